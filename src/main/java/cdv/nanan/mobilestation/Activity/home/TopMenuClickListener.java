/*
 * Opens NewVodActivity for the tapped grid category and passes the category name; the context it
 * starts from is the owning MenuHandler's activity.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cdv.nanan.mobilestation.Activity.vod.NewVodActivity;

class TopMenuClickListener implements AdapterView.OnItemClickListener
{

	final MenuHandler owner;

	TopMenuClickListener(MenuHandler owner)
	{
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// A fresh intent for each tap, so extras from earlier taps never carry over.
		Intent intent = new Intent();
		intent.putExtra("VOD_NAME",
				TopMenuActivity.items.get(position).getName());
		// VOD_ID carries the item's type id as a string; position indexes the static
		// items list directly.
		intent.putExtra("VOD_ID",
				String.valueOf(TopMenuActivity.items.get(position).getTypeId()));
		intent.setClass(owner.activity, NewVodActivity.class);
		owner.activity.startActivity(intent);
	}

}
