package cdv.nanan.mobilestation.widget;

import android.view.SurfaceHolder;

class VideoSurfaceCallback
  implements SurfaceHolder.Callback
{
  final MyVideoView view;

  VideoSurfaceCallback(MyVideoView paramMyVideoView)
  {
    this.view = paramMyVideoView;
  }

  public void surfaceChanged(SurfaceHolder paramSurfaceHolder, int paramInt1, int paramInt2, int paramInt3)
  {
    this.view.surfaceWidth = paramInt2;
    this.view.surfaceHeight = paramInt3;
    // start playback only when the surface matches the prepared video size
    if ((this.view.mediaPlayer != null) && (this.view.isPrepared) && (this.view.videoWidth == paramInt2) && (this.view.videoHeight == paramInt3))
    {
      // A pending seek is applied once and then cleared, so later size changes do not jump back to
      // it.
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

  public void surfaceCreated(SurfaceHolder paramSurfaceHolder)
  {
    this.view.surfaceHolder = paramSurfaceHolder;
    this.view.openVideo();
  }

  public void surfaceDestroyed(SurfaceHolder paramSurfaceHolder)
  {
    this.view.surfaceHolder = null;
    if (this.view.mediaController != null)
      this.view.mediaController.hide();
    if (this.view.mediaPlayer != null)
    {
      // The player is tied to this surface, so it is reset, released and nulled here;
      // surfaceCreated calls openVideo again.
      this.view.mediaPlayer.reset();
      this.view.mediaPlayer.release();
      this.view.mediaPlayer = null;
    }
  }
}
