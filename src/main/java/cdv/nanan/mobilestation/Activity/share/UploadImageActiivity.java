/*
 * Shows one image full-size from the path given in the "path" extra, using the shared bitmap
 * cache. A placeholder cached under "background_non_load" is shown first. If the cache holds the
 * path, that bitmap replaces the placeholder; otherwise GalleryImageLoadTask loads it
 * asynchronously into the same view and cache.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import cdv.nanan.mobilestation.widget.GalleryImageLoadTask;
import cdv.nanan.mobilestation.Activity.home.HomeActivity;
import cdv.nanan.mobilestation.R;

public class UploadImageActiivity extends Activity{

	private ImageView imageView;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_image);
		
		imageView = (ImageView) this.findViewById(R.id.upload_imageview);;
		
		Intent intent = this.getIntent();
		String path = ""; 
		if(intent!=null)
		{
			path = intent.getStringExtra("path");
		}
		
		Log.i("image", "path="+path);
		
		// A cache miss falls back to the placeholder, so the view has something to show while the
		// load runs.
		Bitmap local = HomeActivity.bitmapCache.get(path);
		if(local==null)
		{
			local = HomeActivity.bitmapCache.get("background_non_load");
		}
		
		imageView.setImageBitmap(local);
		// FIT_XY stretches the bitmap to the view's bounds without keeping its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    	
		if(HomeActivity.bitmapCache.containsKey(path))
  		{
  			imageView.setImageBitmap(HomeActivity.bitmapCache.get(path)); 
  		}
  		else
  		{
  			// The task gets the cache, the view and the path, so the loaded bitmap can be stored
  			// and shown without another lookup here.
  			GalleryImageLoadTask task = new GalleryImageLoadTask(HomeActivity.bitmapCache, imageView, path);
  			task.execute(path);
  		}
	}
	
	
}
