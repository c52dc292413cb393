package cdv.nanan.mobilestation.Activity.serial;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cdv.nanan.mobilestation.widget.GalleryImageLoadTask;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.c.SeriesCategory;
import cdv.nanan.mobilestation.tools.PrefsHelper;

/**
 * Grid adapter over SerialActivity.channels. Thumbnails are looked up in activity.params by grid
 * position.
 */
class SerialAdapter extends BaseAdapter {
	final SerialActivity activity;
	
	SerialAdapter(SerialActivity activity) {
		this.activity=activity;
	}

	public int getCount() {
		return this.activity.channels.size();
	}

	public Object getItem(int position) {
		return this.activity.channels.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated only when no recycled view is passed in.
		if (convertView == null) {
			convertView = PrefsHelper.inflateView(this.activity, R.layout.threater_menu, null);
		}
		SeriesCategory item = (SeriesCategory)this.activity.channels.get(position);
		ImageView iv = (ImageView)convertView.findViewById(R.id.img);
		TextView tv = (TextView)convertView.findViewById(R.id.name);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		// On a cache miss, a download starts each time the row is bound, until an entry exists for
		// that position; meanwhile a recycled row shows no picture, and only its own download
		// fills it (the view is tagged with its position).
		iv.setTag(position);
		if (this.activity.params.containsKey(position)) {
			iv.setImageBitmap((Bitmap)this.activity.params.get(position));
		} else {
			iv.setImageBitmap(null);
			GalleryImageLoadTask task = new GalleryImageLoadTask(this.activity.params, iv, position);
			task.execute(new String[] { item.getImageUrl() });
		}
		tv.setText(((SeriesCategory)this.activity.channels.get(position)).getName());
		return convertView;
	}

}
