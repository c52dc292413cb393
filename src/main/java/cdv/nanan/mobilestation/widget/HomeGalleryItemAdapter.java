/*
 * Shows a flat list of VideoEntry items as gallery tiles. Each getView inflates a new row, sets
 * the title and passes the thumbnail URL to NewUserSearchActivity's shared imageLoader with its
 * imageOptions. backgroundRes is package-visible and is applied as the image background on every
 * row; it is 0 unless set from within the package.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cdv.nanan.mobilestation.Activity.home.NewUserSearchActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.VideoEntry;

import java.util.ArrayList;

public class HomeGalleryItemAdapter extends BaseAdapter {
	private ArrayList items;
	private ImageView imageView;
	private TextView nameView;
	private Context context;
	public static final BaseAdapter NULL_ADAPTER = null;
	/**
	 * Read on each getView call, so a change shows only on rows built afterwards.
	 */
	int backgroundRes;

	public HomeGalleryItemAdapter(ArrayList items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		// items must be non-null; an empty list gives no rows.
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		// convertView is not reused, so nameView and imageView always end up pointing at the
		// latest row.
		v = LayoutInflater.from(context).inflate(R.layout.home_gallery_item,
				null);
		if (v != null) {
			nameView = (TextView) v.findViewById(R.id.tv2);
			imageView = (ImageView) v.findViewById(R.id.im2);
		}

		// Each item must be a VideoEntry: getThumb gives the image path appended to the media
		// host, getTitle the label.
		String imagePath = ((VideoEntry) items.get(position)).getThumb();
		String name = ((VideoEntry) items.get(position)).getTitle();
		// Load Picture
		NewUserSearchActivity.imageLoader.displayImage("http://media-cdn.example:8083"+imagePath, imageView, NewUserSearchActivity.imageOptions);

		nameView.setText(name);

		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setBackgroundResource(backgroundRes);
		return v;
	}

}
