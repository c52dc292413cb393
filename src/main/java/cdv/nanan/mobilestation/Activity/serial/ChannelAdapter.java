package cdv.nanan.mobilestation.Activity.serial;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cdv.nanan.mobilestation.widget.GalleryImageLoadTask;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.c.SeriesVideo;
import cdv.nanan.mobilestation.tools.PrefsHelper;

/**
 * Grid adapter over channleActivity.videoItems. Thumbnails are looked up in thumbCache by grid
 * position.
 */
class ChannelAdapter extends BaseAdapter {

	final channleActivity activity;
	
	ChannelAdapter(channleActivity activity) {
		this.activity=activity;
	}

	public int getCount() {
		return activity.videoItems.size();
	}

	public Object getItem(int position) {
		return activity.videoItems.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated only when no recycled view is passed in.
		if (convertView == null) {
			convertView = PrefsHelper.inflateView(this.activity, R.layout.threater_menu, null);
		}
		SeriesVideo item = this.activity.videoItems.get(position);
		ImageView iv = (ImageView)convertView.findViewById(R.id.img);
		TextView tv = (TextView)convertView.findViewById(R.id.name);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		// On a cache miss, a download starts each time the row is bound, until an entry exists for
		// that position; meanwhile a recycled row shows no picture, and only its own download
		// fills it (the view is tagged with its position).
		iv.setTag(position);
		if (this.activity.thumbCache.containsKey(position)) {
			iv.setImageBitmap((Bitmap)this.activity.thumbCache.get(position));
		} else {
			iv.setImageBitmap(null);
			GalleryImageLoadTask task = new GalleryImageLoadTask(this.activity.thumbCache, iv, position);
			task.execute(new String[] { item.getImageUrl() });
		}
		tv.setText(this.activity.videoItems.get(position).getName());
		return convertView;
	}

}
