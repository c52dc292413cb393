/*
 * Opens NewVodActivity for the tapped grid cell, passing the item's name as VOD_NAME and its type
 * id as a string in VOD_ID. position indexes NewTopMenuActivity.items directly, so that list must
 * match the grid's order.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cdv.nanan.mobilestation.Activity.vod.NewVodActivity;

class NewTopMenuItemClickListener implements AdapterView.OnItemClickListener {
    final LoginCheckHandler owner;

    NewTopMenuItemClickListener(LoginCheckHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("VOD_NAME", NewTopMenuActivity.items.get(position).getName());
        intent.putExtra("VOD_ID", String.valueOf(NewTopMenuActivity.items.get(position).getTypeId()));
        intent.setClass(owner.activity, NewVodActivity.class);
        owner.activity.startActivity(intent);
    }
}
