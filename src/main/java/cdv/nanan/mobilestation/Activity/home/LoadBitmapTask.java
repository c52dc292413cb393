/*
 * Background task that loads the thumbnail of the first SectionItem passed to execute. It reads a
 * local file when one is present and downloads over HTTP otherwise, then puts the decoded Bitmap
 * into the shared HomeActivity.bitmapCache under its full URL. imageHandler gets message 0 only
 * after that store, and any exception or OutOfMemoryError skips the message and yields null.
 */
package cdv.nanan.mobilestation.Activity.home;

import java.util.Arrays;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Message;

import cdv.nanan.mobilestation.data.SectionItem;
import cdv.nanan.mobilestation.tools.FileUtils;
import cdv.nanan.mobilestation.tools.HttpDownloader;

class LoadBitmapTask extends AsyncTask {
	final HomeActivity activity;

	LoadBitmapTask(HomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Uses the thumb path of the first SectionItem. The image comes from the local file if one
	 * exists; otherwise it is downloaded and then saved.
	 */
	protected Bitmap loadBitmap(SectionItem[] items) {
		Bitmap bt = null;
		try {
			String url = "http://media-cdn.example:8083" + items[0].getThumb();
			byte[] data = null;

			// 本地没有缓存时从网络下载并保存
			if (!FileUtils.fileExists(url)) {
				HttpDownloader http = new HttpDownloader();
				data = http.download(activity, url);
				bt = BitmapFactory.decodeByteArray(data, 0, data.length);
				HomeActivity.bitmapCache.put(url, bt); 
				FileUtils.saveFile(url, data);
			} else {
				data = FileUtils.readFile(url);
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Local files decode as RGB_565, two bytes per pixel instead of four, so a 200x200
				// thumbnail takes 80,000 bytes rather than 160,000.
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				options.inPurgeable = true;
				options.inInputShareable = true;
				bt = BitmapFactory.decodeByteArray(data, 0, data.length,options);
				HomeActivity.bitmapCache.put(url, bt);

			}
			Message msg = new Message();
			msg.what = 0;
			activity.imageHandler.sendMessage(msg);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bt;
	}

	protected void showBitmap(Bitmap bt) {
		super.onPostExecute(bt);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();

	}

	@Override
	protected Object doInBackground(Object... params) {
		// Arrays.copyOf re-types the Object params as SectionItem[]. A param of another type
		// throws ArrayStoreException here, outside loadBitmap's catch.
		return loadBitmap(Arrays.copyOf(params, params.length, SectionItem[].class));
	}

	@Override
	protected void onPostExecute(Object bt) {
		showBitmap((Bitmap) bt);
	}

}
