/*
 * Shows GuideProgram posters in a gallery. Each getView inflates a new poster row and prefers the
 * bitmap stored under that position in HomeActivity.posterBitmaps. If none is there, it shows the
 * shared bitmapCache entry for the full thumbnail URL, or the placeholder. It then starts a
 * GalleryImageLoadTask with posterBitmaps, the view and the position. A null list gives zero rows.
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

public class LivePosterAdapter extends BaseAdapter {
	private List items;
	private ImageView posterView;
	private String imageUrl;
	private Context context;

	public LivePosterAdapter(List items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// With a null list, the position itself is returned, boxed as an Integer.
		return items != null ? items.get(position) : position;

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		v = LayoutInflater.from(context).inflate(R.layout.home_gallery_live_item3,
				null);
		if (v != null)
			posterView = (ImageView) v.findViewById(R.id.live_im);
		// items must hold GuideProgram objects; the URL keys the bitmapCache lookup and is passed
		// to the load task.
		imageUrl = "http://media-cdn.example:8083"
				+ ((GuideProgram) items.get(position)).getThumb();
		posterView.setScaleType(ImageView.ScaleType.FIT_XY);
		// posterBitmaps is keyed by position, so a cached poster is tied to a slot rather than to
		// a program.
		if (HomeActivity.posterBitmaps.containsKey(position)) {
			posterView
					.setImageBitmap(HomeActivity.posterBitmaps.get(position));
		} else {
			Bitmap bit = HomeActivity.bitmapCache
					.get(imageUrl);

			if (bit == null) {
				bit = HomeActivity.bitmapCache.get("background_non_load");
			}
			posterView.setImageBitmap(bit);
			new GalleryImageLoadTask(HomeActivity.posterBitmaps, posterView, position)
					.execute(imageUrl);
		}
		return v;
	}

}
