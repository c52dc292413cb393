/*
 * Handles MediaPlayer errors for MyVideoView: it logs the codes, hides the media controller and
 * offers the error to the view's own error listener, then reports the error as handled.
 */
package cdv.nanan.mobilestation.widget;

import android.media.MediaPlayer;
import android.util.Log;

class VideoErrorListener
  implements MediaPlayer.OnErrorListener
{
  final MyVideoView view;

  VideoErrorListener(MyVideoView view)
  {
    this.view = view;
  }

  public boolean onError(MediaPlayer mp, int what, int extra)
  {
    Log.d(this.view.logTag, "Error: " + what + "," + extra);
    if (this.view.mediaController != null)
      this.view.mediaController.hide();
    if (((this.view.onErrorListener == null) || (!this.view.onErrorListener.onError(this.view.mediaPlayer, what, extra))) && (this.view.getWindowToken() != null))
    {
      this.view.context.getResources();
    }
    return true;
  }
}
