/*
 * Handles a tap on a grid item in HomeDatileActivity. "specials" opens VideoDetailActivity and
 * "article" opens the news detail. Every other type builds a play info URL and runs
 * activity.loadTask on a new thread, and its reply is later handled as message 10 by
 * DetailHandler. The item's type and id are first stored in the static currentKey and
 * currentTitle, which that handler passes to the player launcher.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cdv.nanan.mobilestation.Activity.serial.VideoDetailActivity;
import cdv.nanan.mobilestation.data.ColumnItem;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.UiHelper;

class DetailItemClickListener implements AdapterView.OnItemClickListener {
    final HomeDatileActivity activity;

    DetailItemClickListener(final HomeDatileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.itemTitle = ((ColumnItem) activity.itemList.get(position)).getTitle();// 获取视频的名称

        // title holds the item's numeric id as a string, not its title text. It serves both as the
        // "id" extra and as the id in the play info URL.
        String itemType = ((ColumnItem) activity.itemList.get(position)).getType();
        String title = Integer
                .toString(((ColumnItem) activity.itemList.get(position)).getId());

        HomeDatileActivity.currentKey = itemType;
        HomeDatileActivity.currentTitle = title;

        if (itemType.equals("specials")) {
            Intent intent = new Intent();
            intent.putExtra("id", title);
            intent.putExtra("type", itemType);

            intent.setClass(activity, VideoDetailActivity.class);

            activity.startActivity(intent);

        } else if (itemType.equals("article")) {
            // The selected column index and the tapped position are passed, with "yes" as the news
            // mode.
            activity.openNewsDetail(activity.selectedIndex, position, "yes");
        } else {

            // playType is set only for these four values. Any other value keeps the previous one.
            if (itemType.equals("live")) {
                activity.playType = "live";
            } else if (itemType.equals("vod")) {
                activity.playType = "vod";
            } else if (itemType.equals("mp3")) {
                activity.playType = "mp3";
            } else if (itemType.equals("special")) {
                activity.playType = "special";
            }
            // The stored login data is read from preferences, but the empty-string override below
            // replaces it whenever the user is not logged in.
            String loginXml = activity.getPrefString("CDV_loginxml", "CDV_ORLOGIN");
            // Login data is sent only when AppConfig.isLoggedIn is set; otherwise an empty string is
            // used.
            if (!AppConfig.isLoggedIn) {
                loginXml = "";
            }
            // Stored on the activity, where the worker thread reads it. It must therefore be set
            // before the thread starts.
            activity.playInfoUrl = UiHelper.buildRetUrl(activity, title, itemType,
                    loginXml);

            // 启动后处理异步操作，点击播放视频，广告处理操作

            Thread loadThread = new Thread(activity.loadTask);
            // Each tap starts a new thread that runs the same shared runnable instance.
            loadThread.start();

        }
    }

}
