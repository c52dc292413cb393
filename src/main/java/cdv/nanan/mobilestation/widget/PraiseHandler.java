/*
 * Applies praise results, on the handler's thread, to HomeActivity's static button and count text.
 * Message 4 shows the normal button and gray count and clears isPraised; message 5 shows the
 * pressed button and red count and sets isPraised. Message 10 routes the GalleryItem's selected
 * item through a new ContentRouter, and other messages are ignored.
 */
package cdv.nanan.mobilestation.widget;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cdv.nanan.mobilestation.Activity.home.HomeActivity;
import cdv.nanan.mobilestation.Activity.home.ContentRouter;
import cdv.nanan.mobilestation.R;

class PraiseHandler extends Handler
{
  final GalleryItem gallery;

  PraiseHandler(GalleryItem galleryItem)
  {
    this.gallery = galleryItem;
  }

  @SuppressLint({"ResourceAsColor"})
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    switch (msg.what)
    {
    case 4:
        Log.v("Praised", "没点过");
        HomeActivity.praiseButton.setBackgroundResource(R.drawable.clicksupport_btn_selector_nomal);
        HomeActivity.praiseCountText.setText("(" + HomeActivity.praiseCount + ")");
        HomeActivity.praiseCountText.setTextColor(this.gallery.context.getResources().getColor(R.color.tv_gray2));
        HomeActivity.isPraised = false;
        break;
    case 5:
        Log.v("Praised", "点过");
        HomeActivity.praiseButton.setBackgroundResource(R.drawable.clicksupport_btn_selector_press);
        HomeActivity.praiseCountText.setText("(" + HomeActivity.praiseCount + ")");
        // -65536 is 0xFFFF0000, opaque red, as an ARGB int.
        HomeActivity.praiseCountText.setTextColor(-65536);
        HomeActivity.isPraised = true;
        break;
    case 10:
        // selectedItem, selectedIndex, position and the router fields are read from the
        // GalleryItem when the message is handled, not when it was sent.
        new ContentRouter(this.gallery.context, this.gallery.routerSource, HomeActivity.screenWidth, this.gallery.routerOption, this.gallery.routerTarget).route(this.gallery.selectedItem, this.gallery.selectedIndex, this.gallery.position, "yes");
        break;
    default:
        break;
    }
  }
}
