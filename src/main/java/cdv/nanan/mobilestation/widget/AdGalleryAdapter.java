/*
 * Feeds an endlessly repeating gallery of ad pictures. It reports a practically unbounded count
 * and maps each position back onto the real item list by remainder. For each cell it either shows
 * a cached bitmap or starts a GalleryImageLoadTask, which is handed the shared cache, the image
 * view and the wrapped index.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cdv.nanan.mobilestation.Activity.home.ItemInfo;
import cdv.nanan.mobilestation.R;

import java.util.HashMap;
import java.util.List;

public class AdGalleryAdapter extends BaseAdapter {
    /**
     * Bitmaps keyed by wrapped item index; it is checked before a load starts and passed to every
     * load task this adapter creates.
     */
    public HashMap bitmapCache;
    private Context context;
    private List items;

    public AdGalleryAdapter(Context context, List items) {
        this.bitmapCache = new HashMap();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE lets the gallery scroll as if endless; positions are folded back in
        // getView.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // Returns the size of the item list, not an item, for every position.
        return Integer.valueOf(this.items.size());
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.home_gallery_ad, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.ad_img);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // the count is unbounded, so wrap the position onto the real items
        int index = position % this.items.size();
        // Example: with 3 items, position 7 gives index 1, so the same picture repeats every 3
        // positions; an empty list makes this remainder divide by zero.
        String url = ((ItemInfo) this.items.get(index)).getThumb();
        // Each call inflates a new view; a picture not loaded yet starts a load task with the
        // wrapped index.
        if (this.bitmapCache.containsKey(index)) {
            imageView.setImageBitmap((android.graphics.Bitmap) this.bitmapCache.get(index));
        } else {
            new GalleryImageLoadTask(this.bitmapCache, imageView, index).execute(new String[]{url});
        }
        return view;
    }
}
