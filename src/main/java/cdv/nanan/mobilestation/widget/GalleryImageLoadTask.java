/*
 * Caches each non-null bitmap under key in the shared map before deciding whether to show it, so a
 * later lookup finds it even if this cell has moved on; a null result is neither cached nor shown.
 */
package cdv.nanan.mobilestation.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cdv.nanan.mobilestation.tools.BitmapDownloadTask;

import java.util.Map;

/**
 * Loads a picture, shows it and keeps it in the owner's cache under the key the owner looks it up by
 * (a cell's position or the picture's address), so it shows at once the next time.
 */
public class GalleryImageLoadTask extends BitmapDownloadTask {
	private final Map<Object, Bitmap> bitmaps;
	private final Object key;
	private final ImageView imageView;

	/**
	 * Unchecked: the map's key type must agree with the tags set on the view, since equals decides
	 * the match and an Integer never equals a String.
	 */
	@SuppressWarnings("unchecked")
	public GalleryImageLoadTask(Map bitmaps, ImageView imageView, Object key) {
		super(imageView);
		this.bitmaps = bitmaps;
		this.key = key;
		this.imageView = imageView;
	}

	@Override
	protected void showBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			bitmaps.put(key, bitmap);
			// A recycled cell now tagged with another key keeps the picture meant for it.
			if (imageView.getTag() == null || imageView.getTag().equals(key))
				super.showBitmap(bitmap);
		}
	}
}
