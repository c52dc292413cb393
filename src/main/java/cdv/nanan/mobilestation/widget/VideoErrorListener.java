package cdv.nanan.mobilestation.widget;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Returns true in every case, so MediaPlayer treats the error as handled and does not go on to
 * call its completion listener.
 */
class VideoErrorListener
  implements MediaPlayer.OnErrorListener
{
  final MyVideoView view;

  VideoErrorListener(MyVideoView paramMyVideoView)
  {
    this.view = paramMyVideoView;
  }

  public boolean onError(MediaPlayer paramMediaPlayer, int paramInt1, int paramInt2)
  {
    Log.d(this.view.logTag, "Error: " + paramInt1 + "," + paramInt2);
    if (this.view.mediaController != null)
      this.view.mediaController.hide();
    if (((this.view.onErrorListener == null) || (!this.view.onErrorListener.onError(this.view.mediaPlayer, paramInt1, paramInt2))) && (this.view.getWindowToken() != null))
    {
      this.view.context.getResources();
    }
    return true;
  }
}
