/*
 * Downloads an image from a URL on a background thread and sets it on the given ImageView on the
 * main thread. Only the first parameter is read as the URL. On a malformed URL or an I/O error,
 * the error is printed and null is set, which clears the view.
 */
package cdv.nanan.mobilestation.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapDownloadTask extends AsyncTask {
    private ImageView imageView;
    
    public BitmapDownloadTask(ImageView imageView) {
        this.imageView = imageView;
    }
    
    protected Bitmap downloadBitmap(String... urls) {
        try {
            URL url = new URL(urls[0]);
            InputStream in = url.openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                // Closing in finally releases the stream even if decoding throws.
                in.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    protected void showBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        imageView.setImageBitmap(bitmap);
    }
    
    protected Object doInBackground(Object[] params) {
        return downloadBitmap((String) params[0]);
    }
    
    protected void onPostExecute(Object result) {
        showBitmap((Bitmap)result);
    }
}
