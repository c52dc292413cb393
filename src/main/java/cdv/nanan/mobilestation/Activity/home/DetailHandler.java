/*
 * Turns message codes from worker threads into UI work on HomeDatileActivity. Code 0 fills the
 * title gallery, 1 fills the grid and hides the progress dialog, 3 and 15 show toasts, and 10
 * parses playReply and starts a player. Workers only write fields on the activity before sending a
 * code, so the handler reads whatever those fields hold when the message arrives.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.os.Handler;
import android.os.Message;

import cdv.nanan.mobilestation.play.VideoPlayerLauncher;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.widget.ColumnTitleAdapter;

import java.util.Map;

class DetailHandler extends Handler {
    final HomeDatileActivity activity;

    DetailHandler(final HomeDatileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 0:

                activity.galleryAdapter = new ColumnTitleAdapter(activity, activity.homeList, activity.selectedIndex);
                activity.titleGallery.setAdapter(activity.galleryAdapter);

                // 设置当前显示位置
                if (activity.selectedIndex > 3) {
                    // Indexes 0 to 3 leave the gallery where it is. Larger indexes jump to the
                    // selected title without animation.
                    activity.titleGallery.animateScroll = false;
                    activity.titleGallery.targetPosition = activity.selectedIndex;
                    activity.titleGallery.scrollToTarget();
                }

                break;

            case 1:

                activity.gridView.setAdapter(new GridAdapter(activity));
                UiHelper.dismissProgress();
                break;

            case 3:
                UiHelper.showToast(activity, "暂无数据");
                break;
            case 10:
                // 解析播放地址
                Map urlMap = com.alibaba.fastjson.JSON.parseObject(activity.playReply);

                // The reply must contain url, because equals is called on it below. An empty
                // string means there is nothing to play, and only msg is shown.
                String vodUrl = (String) urlMap.get("url");
                String adUrl = (String) urlMap.get("adurl");
                String pic = (String) urlMap.get("apic");
                String message = (String) urlMap.get("msg");
                String shareUrl = (String) urlMap.get("shareurl");

                if (!vodUrl.equals("")) {

                    // 根据类型判断是直播还是点播
                    if (activity.playType.equals("vod")) {

                        // vod, mp3 and special build the same launcher with the vod host plus the
                        // item key, title, ad, picture and share data stored on the activity.
                        new VideoPlayerLauncher(activity, "http://vod-cdn.example"
                                + vodUrl, activity.itemTitle, HomeDatileActivity.currentKey,
                                HomeDatileActivity.currentTitle, adUrl, pic, shareUrl);
                    } else if (activity.playType.equals("live")) {
                        // Live uses the shorter constructor, so no ad, picture or share data is
                        // passed.
                        new VideoPlayerLauncher(activity, "http://live-cdn.example"
                                + vodUrl, activity.itemTitle);
                    } else if (activity.playType.equals("mp3")) {
                        new VideoPlayerLauncher(activity, "http://vod-cdn.example"
                                + vodUrl, activity.itemTitle, HomeDatileActivity.currentKey,
                                HomeDatileActivity.currentTitle, adUrl, pic, shareUrl);
                    } else if (activity.playType.equals("special")) {
                        // Any playType outside these four starts no player and shows nothing.
                        new VideoPlayerLauncher(activity, "http://vod-cdn.example"
                                + vodUrl, activity.itemTitle, HomeDatileActivity.currentKey,
                                HomeDatileActivity.currentTitle, adUrl, pic, shareUrl);
                    }

                } else {// 就提示信息或其他操作，不需要播放视频
                    UiHelper.showAlertDialog(activity, message);
                }

                break;
            case 15:
                UiHelper.showToast(activity, "网络错误，请检查您的网络");
                break;
            default:
                break;

        }
    }

}
