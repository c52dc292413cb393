/*
 * Copies each buffering progress update from the MediaPlayer into the bufferPercentage field of
 * MyVideoView.
 */
package cdv.nanan.mobilestation.widget;

import android.media.MediaPlayer;

class VideoBufferingListener
  implements MediaPlayer.OnBufferingUpdateListener
{
  final MyVideoView view;

  VideoBufferingListener(MyVideoView view)
  {
    this.view = view;
  }

  public void onBufferingUpdate(MediaPlayer mp, int percent)
  {
    this.view.bufferPercentage = percent;
  }
}
