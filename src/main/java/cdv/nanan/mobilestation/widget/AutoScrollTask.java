/*
 * Timer task that posts message 1 to the gallery's auto-scroll handler on each run.
 */
package cdv.nanan.mobilestation.widget;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask
{
  final UGallery gallery;

  AutoScrollTask(UGallery gallery)
  {
    this.gallery = gallery;
  }

  public void run()
  {
    this.gallery.autoScrollHandler.sendEmptyMessage(1);
    }
}
