/*
 * Builds grid cells for HomeDatileActivity.itemList. Each cell shows the item's title and a first
 * image taken from HomeActivity.bitmapCache, or that cache's placeholder entry. The image is then
 * replaced by a bitmap from the activity's cacheMap, or a GalleryImageLoadTask is started with
 * cacheMap, the image view and a key, to load the image from the item's address.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdv.nanan.mobilestation.widget.GalleryImageLoadTask;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.ColumnItem;

public class GridAdapter extends BaseAdapter {

    final HomeDatileActivity activity;

    public GridAdapter(final HomeDatileActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {

        // Follows whatever list itemList points to at call time. DetailSelectListener swaps the
        // list and sets a new adapter each time.
        return activity.itemList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the ColumnItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is not used: a new holder and a new layout are created on every call.
        ViewHolder holder = new ViewHolder(activity);

        LinearLayout viewx = (LinearLayout) LayoutInflater.from(activity).inflate(
                R.layout.vod_gridview_cont, null);

        holder.title = (TextView) viewx.findViewById(R.id.vod_grid_text);
        holder.image = (ImageView) viewx.findViewById(R.id.vod_grid_img);

        holder.title.setText(((ColumnItem) activity.itemList.get(position)).getTitle());
        String imageUrl = "http://client-cdn.example:8083"
                + ((ColumnItem) activity.itemList.get(position)).getThumb();

        Log.i("img", "imageUrl=" + imageUrl);

        // The key is the host prefix plus the thumb path. A miss falls back to the
        // "background_non_load" entry, and null is set when that is missing too.
        Bitmap bitmap = HomeActivity.bitmapCache.get(imageUrl);

        if (bitmap == null) {
            bitmap = HomeActivity.bitmapCache.get("background_non_load");
        }

        holder.image.setImageBitmap(bitmap);
        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        // selectedKey is overwritten with every position drawn. The cacheMap key joins column,
        // position and page count, so column "1", position 3 and page 0 give "130".
        activity.selectedKey = Integer.toString(position);

        if (activity.cacheMap.containsKey(activity.selectedIndexText + activity.selectedKey
                + Integer.toString(activity.pageCount))) {
            holder.image.setImageBitmap((Bitmap) activity.cacheMap.get(activity.selectedIndexText
                    + activity.selectedKey + Integer.toString(activity.pageCount)));

        } else {
            GalleryImageLoadTask queryTask = new GalleryImageLoadTask(activity.cacheMap,
                    holder.image, activity.selectedIndexText + activity.selectedKey
                    + Integer.toString(activity.pageCount));
            queryTask.execute(imageUrl);
        }

        return viewx;
    }

}
