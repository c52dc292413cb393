package cdv.nanan.mobilestation.widget;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler
{
  final UGallery gallery;

  AutoScrollHandler(UGallery gallery)
  {
    this.gallery = gallery;
  }

  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    // Only what == 1 scrolls; other messages are ignored.
    switch (msg.what)
    {
    default:
      return;
    case 1:
    }
    // at the last item step back to the left, otherwise advance to the right
    if (this.gallery.getSelectedItemPosition() >= this.gallery.getCount() - 1)
    {
      // 21 and 22 are the D-pad left and right key codes; no KeyEvent is passed.
      this.gallery.onKeyDown(21, null);
      return;
    }
    this.gallery.onKeyDown(22, null);
  }
}
