/*
 * Builds one grid cell for each entry in the static NewTopMenuActivity.items. Each cell shows the
 * item's name and a thumbnail from the client host plus the item's thumb path. Thumbnails are
 * looked up by position in the shared HomeActivity.bitmapCache, and a miss starts a
 * GalleryImageLoadTask given that cache, the image view and the position. getItem and getItemId
 * both return the position itself.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdv.nanan.mobilestation.widget.GalleryImageLoadTask;
import cdv.nanan.mobilestation.R;

public class TopMenuGridAdapter extends BaseAdapter {
    final NewTopMenuActivity activity;

    public TopMenuGridAdapter(NewTopMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return NewTopMenuActivity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder and layout are made on every call; convertView is not reused.
        TopMenuGridHolder gridHolder = new TopMenuGridHolder(
                activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.home_top_gridview_menu, null);
        gridHolder.titleView = (TextView) layout
                .findViewById(R.id.home_grid_text);
        gridHolder.imageView = (ImageView) layout.findViewById(R.id.home_grid_img);
        String mimgUrl = "http://client.station.example:8083" + NewTopMenuActivity.items.get(position).getThumb();
        gridHolder.titleView.setText(NewTopMenuActivity.items.get(position).getName());
        gridHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // 已缓存的图片直接显示，否则异步加载
        if (HomeActivity.bitmapCache.containsKey(position)) {

            gridHolder.imageView.setImageBitmap(HomeActivity.bitmapCache.get(position));

        } else {
            new GalleryImageLoadTask(HomeActivity.bitmapCache, gridHolder.imageView,
                    position).execute(mimgUrl);
        }
        return layout;

    }

}
