/*
 * Feeds a gallery with the SectionItem entries of the Catalog at sections[0]; getCount returns 0
 * if that catalog or its item list is null. Each getView inflates a new row, sets the title and
 * picks a type icon from the item's type string. The image is set in two steps: first the shared
 * HomeActivity.bitmapCache entry for the full URL, or its placeholder. Then this adapter's
 * position-keyed bitmapCache entry is used if present; otherwise a GalleryImageLoadTask is started
 * with that cache, the view and the position. The imageView, nameView and typeIcon fields always
 * point at the row built last.
 */
package cdv.nanan.mobilestation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cdv.nanan.mobilestation.Activity.home.HomeActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.Catalog;
import cdv.nanan.mobilestation.data.SectionItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the items of the Catalog at index 0 of sections; each item is a SectionItem.
 */
public class HomeGalleryAdapter extends BaseAdapter {
	/**
	 * Only index 0 is read, and it must hold a Catalog.
	 */
	private ArrayList sections;
	private ImageView imageView;
	private TextView nameView;
	private ImageView typeIcon;
	private Context context;
	public final static BaseAdapter NULL_ADAPTER = null;
	@SuppressLint("UseSparseArrays")
	public HashMap bitmapCache = new HashMap();

	public HomeGalleryAdapter(ArrayList sections, Context context) {

		this.sections = sections;
		this.context = context;
	}

	public int getCount() {
		// sections must be non-empty; get(0) on an empty list throws instead of returning 0.
		if (sections.get(0) == null)
			return 0;
		if (((Catalog) sections.get(0)).getItems() == null)
			return 0;
		return ((Catalog) sections.get(0)).getItems().size();
	}

	public Object getItem(int i) {
		return ((Catalog) sections.get(0)).getItems().get(i);
	}

	public long getItemId(int i) {

		return i;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = null;

		// convertView is ignored, so every call inflates a new row and overwrites the three view
		// fields.
		v = LayoutInflater.from(context).inflate(R.layout.home_gallery_item,
				null);
		if (v != null) {
			nameView = (TextView) v.findViewById(R.id.tv2);
			imageView = (ImageView) v.findViewById(R.id.im2);
			typeIcon = (ImageView) v.findViewById(R.id.im_type);

		}
		// The full URL is both the key for the shared bitmapCache lookup below and the address
		// handed to the load task.
		String imgUrl = "http://media-cdn.example:8083"
				+ ((Catalog) sections.get(0)).getItems().get(
						position).getThumb();

		Log.v("imgUrl", imgUrl);
		// Load Picture
		String name1 = ((Catalog) sections.get(0)).getItems().get(
				position).getTitle();
		String category = ((Catalog) sections.get(0)).getItems().get(
				position).getType();

		// category must be non-null. "live" and "vod" share the video icon, and any unmatched type
		// gets the page icon.
		if (category.equals("live") || category.equals("vod")) {
			typeIcon.setImageResource(R.drawable.img_type_video);

		} else if (category.equals("specials")) {
			typeIcon.setImageResource(R.drawable.img_type_specils);

		} else if (category.equals("mp3")) {
			typeIcon.setImageResource(R.drawable.img_type_mp3);

		} else {

			typeIcon.setImageResource(R.drawable.img_type_page);
		}
		nameView.setText(name1);

		Bitmap bit = HomeActivity.bitmapCache.get(imgUrl);
		
		if (bit == null) {
			// "background_non_load" is the placeholder key; if it is also missing, a null bitmap
			// is set.
			bit = HomeActivity.bitmapCache.get("background_non_load");
		}
			imageView.setImageBitmap(bit);
	
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// A bitmap in the adapter's own cache replaces the shared one set above. For example, with
		// position 2 already cached, that bitmap is shown and no task starts.
		if (bitmapCache.containsKey(position)) {
			imageView.setImageBitmap((Bitmap) bitmapCache.get(position));
		} else {
			new GalleryImageLoadTask(this.bitmapCache, imageView,
					position).execute(imgUrl);
		}
		
		return v;
	}

}
