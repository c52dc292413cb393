/*
 * Supplies the live-program gallery, inflating a new cell for each position and showing the
 * GuideProgram's picture. It takes that picture from HomeActivity's static liveBitmaps map by
 * position when present. Otherwise it shows the URL-keyed bitmapCache entry or its placeholder and
 * starts a GalleryImageLoadTask to fill liveBitmaps for that position. Both maps are static on
 * HomeActivity, so their contents are shared with any other code using them.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cdv.nanan.mobilestation.Activity.home.HomeActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.GuideProgram;

import java.util.List;

public class LiveGalleryAdapter extends BaseAdapter {
    public static final BaseAdapter emptyAdapter = null;
    /**
     * Holds only the image view from the most recent getView call; each call overwrites it.
     */
    private ImageView imageView;
    private Context context;
    private List items;
    boolean loaded;
    int[] icons;
    /**
     * Likewise holds only the most recent URL built by getView.
     */
    private String url;

    public LiveGalleryAdapter(List items, Context context) {
        this.loaded = false;
        this.icons = new int[]{R.drawable.weather, R.drawable.calendar, R.drawable.information};
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.home_gallery_live_item3, null);
        if (view != null) {
            this.imageView = (ImageView) view.findViewById(R.id.live_im);
        }
        // getThumb is appended to a fixed image host; the result is also the bitmap cache key.
        this.url = "http://images.example:8083" + ((GuideProgram) this.items.get(position)).getThumb();
        // liveBitmaps is keyed by boxed position, while bitmapCache below is keyed by the full
        // URL.
        if (HomeActivity.liveBitmaps.containsKey(Integer.valueOf(position))) {
            this.imageView.setImageBitmap(HomeActivity.liveBitmaps.get(Integer.valueOf(position)));
        } else {
            Bitmap defaultOne = HomeActivity.bitmapCache.get(this.url);
            if (defaultOne == null) {
                defaultOne = HomeActivity.bitmapCache.get("background_non_load");
            }
            this.imageView.setImageBitmap(defaultOne);
            new GalleryImageLoadTask(HomeActivity.liveBitmaps, this.imageView, position).execute(new String[]{this.url});
        }
        return view;
    }
}
