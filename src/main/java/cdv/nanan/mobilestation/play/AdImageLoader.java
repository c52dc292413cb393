package cdv.nanan.mobilestation.play;

import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

 /**
  * Loads the ad picture from the media host plus picUrl on its own thread, then posts 4 to
  * imageHandler. If the load throws, adBitmap stays null and pausing shows no ad overlay.
  */
 class AdImageLoader extends Thread {
    final NewVideoPlayerActivity activity;

    AdImageLoader(NewVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Define URL where image is located
            URL url = new URL("http://media-api.example:8083" + NewVideoPlayerActivity.picUrl);
            try {
				/* Open a new URL and get the InputStream to load data from it. */
                activity.adBitmap = BitmapFactory.decodeStream(url.openStream());
                Message msg = new Message();
                msg.what = 4;
                activity.imageHandler.sendMessage(msg);
            } catch (IOException e) {
                // Catch any exceptions that might occur
                e.printStackTrace();
            }
        } catch (MalformedURLException e) {
            // Catch any exceptions that might occur
            e.printStackTrace();
        }
    }
}
