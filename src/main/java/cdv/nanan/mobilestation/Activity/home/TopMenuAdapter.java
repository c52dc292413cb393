/*
 * Grid adapter for the static TopMenuActivity.items category list. Each cell is freshly inflated
 * with the category name and an image built from the thumb path on a fixed image host and port.
 * Images are cached in the shared HomeActivity.bitmapCache, keyed by grid position. A cached
 * bitmap is shown at once; otherwise GalleryImageLoadTask loads the image into the cell.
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

public class TopMenuAdapter extends BaseAdapter
{

	final TopMenuActivity activity;

	public TopMenuAdapter(TopMenuActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		return TopMenuActivity.items.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the position itself rather than the category object.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		GridViewHolder holder = new GridViewHolder(activity);
		LinearLayout layout = (LinearLayout) LayoutInflater
				.from(activity).inflate(
						R.layout.home_top_gridview_menu,
						null);
		holder.titleView = (TextView) layout.findViewById(R.id.home_grid_text);
		holder.imageView = (ImageView) layout.findViewById(R.id.home_grid_img);

		holder.titleView.setText(TopMenuActivity.items.get(position)
				.getName());
		// getThumb() is appended directly after the port, so it has to begin with "/" to form a
		// valid path.
		String unit = "http://img.example:8083"
				+ TopMenuActivity.items.get(position).getThumb();
		holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The cache key is the position, not the URL, so an entry stays tied to whichever category
		// sits at that index.
		if (HomeActivity.bitmapCache.containsKey(position))
		{
			holder.imageView.setImageBitmap(HomeActivity.bitmapCache
					.get(position));
		}
		else
		{
			new GalleryImageLoadTask(HomeActivity.bitmapCache, holder.imageView, position)
					.execute(unit);
		}
		return layout;
	}

}
