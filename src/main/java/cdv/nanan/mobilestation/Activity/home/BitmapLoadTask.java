/*
 * Loads one video entry's thumbnail off the UI thread. doInBackground turns the untyped AsyncTask
 * params into a VideoEntry array and calls loadBitmap. loadBitmap reads the image bytes from a
 * local file when one exists for the thumb address, and downloads them otherwise. Either way the
 * decoded bitmap goes into HomeActivity.bitmapCache under that address, and a message with what
 * set to 0 goes to the activity's imageHandler. The returned bitmap then passes through
 * onPostExecute to onBitmapLoaded.
 */
package cdv.nanan.mobilestation.Activity.home;

import java.util.Arrays;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Message;

import cdv.nanan.mobilestation.data.VideoEntry;
import cdv.nanan.mobilestation.tools.FileUtils;
import cdv.nanan.mobilestation.tools.HttpDownloader;

/**
 * Loads an entry's image, from local file storage if present, otherwise from the network.
 */
class BitmapLoadTask extends AsyncTask {
    /**
     * Gives the downloader its context and supplies the imageHandler that is told once a bitmap
     * has been cached.
     */
    final HomeActivity activity;

    BitmapLoadTask(final HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only params[0] is read. Any exception or OutOfMemoryError is printed and swallowed. In that
     * case no message is sent, and the caller gets whatever bitmap was decoded before the failure,
     * possibly null.
     */
    protected Bitmap loadBitmap(VideoEntry... params) {
        final VideoEntry entry = params[0];
        byte[] imges = null;
        Bitmap bitmap = null;
        try {

            // The thumb address is the key for the file on disk and for HomeActivity.bitmapCache.
            final String keyName = "http://media-cdn.example:8083" + entry.getThumb();

            if (!FileUtils.fileExists(keyName)) {
                final HttpDownloader httpDownloader = new HttpDownloader();
                imges = httpDownloader.download(activity, keyName);
                bitmap = BitmapFactory.decodeByteArray(imges, 0, imges.length);

                HomeActivity.bitmapCache.put(keyName, bitmap);

                // Saved after caching, so the next load for this entry takes the file branch.
                FileUtils.saveFile(keyName, imges);

            } else {

                imges = FileUtils.readFile(keyName);
                BitmapFactory.Options options = new BitmapFactory.Options();

                // RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, which
                // halves the memory a cached thumbnail takes. The cost is that the alpha channel
                // is dropped.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;
                bitmap = BitmapFactory.decodeByteArray(imges, 0, imges.length,
                        options);
                HomeActivity.bitmapCache.put(keyName, bitmap);
            }
            // The message carries no bitmap, only its what code, so the image itself has to be
            // taken from bitmapCache.
            Message msg = new Message();
            msg.what = 0;
            activity.imageHandler.sendMessage(msg);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    protected void onBitmapLoaded(Bitmap result) {
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Arrays.copyOf with VideoEntry[].class copies the Object[] params into a typed array. An
        // element that is not a VideoEntry throws ArrayStoreException.
        return this.loadBitmap(Arrays.copyOf(params, params.length, VideoEntry[].class));
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        this.onBitmapLoaded((Bitmap) result);
    }
}
