package cdv.nanan.mobilestation.widget;

import android.content.Intent;
import android.view.View;

import cdv.nanan.mobilestation.Activity.vod.NewVodActivity;
import cdv.nanan.mobilestation.data.HomeColumn;

 class VodClickListener implements View.OnClickListener {

         final VodListAdapter adapter;
          private final int position;

         VodClickListener(VodListAdapter vodListAdapter, int position) {


             this.adapter = vodListAdapter;
             this.position=position;
         }

         /**
          * Opens NewVodActivity, passing getName as VOD_NAME and getCatId as VOD_ID. The
          * list is read at click time, so the position must still be valid then.
          */
         public void onClick(View view) {

             Intent intent = new Intent();
             String id =  ((HomeColumn) adapter.items.get(position)).getCatId();
             intent.putExtra("VOD_NAME", ((HomeColumn) adapter.items.get(position)).getName());
             intent.putExtra("VOD_ID", id);
             intent.setClass(adapter.context, NewVodActivity.class);
             adapter.context.startActivity(intent);
     }
 }
