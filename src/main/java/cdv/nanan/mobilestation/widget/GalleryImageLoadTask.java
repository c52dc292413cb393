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

	@SuppressWarnings("unchecked")
	public GalleryImageLoadTask(Map bitmaps, ImageView imageView, Object key) {
		super(imageView);
		this.bitmaps = bitmaps;
		this.key = key;
	}

	@Override
	protected void showBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			bitmaps.put(key, bitmap);
			super.showBitmap(bitmap);
		}
	}
}
