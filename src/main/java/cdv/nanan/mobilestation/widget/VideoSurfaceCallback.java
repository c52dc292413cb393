/*
 * Ties MyVideoView's playback to the lifetime of its surface. Creation stores the holder and opens
 * the video, and a size change starts playback once the surface matches the prepared video.
 * Destruction hides the controller and releases the player.
 */
package cdv.nanan.mobilestation.widget;

import android.view.SurfaceHolder;

class VideoSurfaceCallback
  implements SurfaceHolder.Callback
{
  final MyVideoView view;

  VideoSurfaceCallback(MyVideoView view)
  {
    this.view = view;
  }

  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
  {
    this.view.surfaceWidth = width;
    this.view.surfaceHeight = height;
    // start playback only when the surface matches the prepared video size
    if ((this.view.mediaPlayer != null) && (this.view.isPrepared) && (this.view.videoWidth == width) && (this.view.videoHeight == height))
    {
      // A pending seek is applied once and then cleared, so later surface changes do not seek
      // again.
      if (this.view.seekWhenPrepared != 0)
      {
        this.view.mediaPlayer.seekTo(this.view.seekWhenPrepared);
        this.view.seekWhenPrepared = 0;
      }
      this.view.mediaPlayer.start();
      if (this.view.mediaController != null)
        this.view.mediaController.show();
    }
  }

  public void surfaceCreated(SurfaceHolder holder)
  {
    this.view.surfaceHolder = holder;
    this.view.openVideo();
  }

  public void surfaceDestroyed(SurfaceHolder holder)
  {
    this.view.surfaceHolder = null;
    if (this.view.mediaController != null)
      this.view.mediaController.hide();
    if (this.view.mediaPlayer != null)
    {
      // The player is released and set to null, so later callbacks such as surfaceChanged skip the
      // playback branch.
      this.view.mediaPlayer.reset();
      this.view.mediaPlayer.release();
      this.view.mediaPlayer = null;
    }
  }
}
