/*
 * Decides what happens when a column content item is chosen, using a JSON play reply and the item
 * type fixed at construction. route parses the reply and, when its url is non-empty, does one of
 * three things: it shows and starts HomeActivity's shared static player with a host prefix chosen
 * by type, opens the article detail screen, or opens a web view. An empty url shows the reply's
 * msg in an alert instead. The reply's status picks between the per-type branch ("1") and a
 * generic playback branch that also loads a thumbnail. status lives in a static field, so the last
 * routed reply's value stays visible to other code.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.BitmapDownloadTask;
import cdv.nanan.mobilestation.tools.UiHelper;

import java.util.Map;

/**
 * 栏目内容项内容跳转处理
 */
public class ContentRouter {

    /**
     * Overwritten by every route call, and set to null when the reply has no status key.
     */
    public static String status;

    /**
     * Used to start activities and show dialogs. openNewsDetail casts it to Activity, so it must
     * be one whenever type is "article".
     */
    private Context context;
    /**
     * Read only to size the audio cover in the mp3 branch.
     */
    private int screenWidth;
    /**
     * Compared with "vod", "live", "mp3", "AD", "special", "article", "link" and "wlink". With
     * status "1" and a non-empty url, any other value does nothing.
     */
    private String type;
    private String name;
    private String subtitle;

    public ContentRouter(Context ctx, String type, int screenWidth, String name, String subtitle) {
        this.context = ctx;
        this.type = type;
        this.screenWidth = screenWidth;
        this.name = name;
        this.subtitle = subtitle;
    }

    /**
     * Routes one item using the map parsed from json. The "url" entry must be non-null, since
     * equals() is called on it.
     */
    public void route(String json, int position, int listPosition, String newsMode) {
        String vodAddress;
        String adUrl;
        String apic;
        String message;
        String shareUrl;
        String thumb;
        Map urlMap;

        Intent intent = null;

        // The parsed object is used as a Map, and each value is cast to String. A non-string value
        // under one of these keys throws ClassCastException.
        urlMap = com.alibaba.fastjson.JSON.parseObject(json);

        vodAddress = (String) urlMap.get("url");
        adUrl = (String) urlMap.get("adurl");
        apic = (String) urlMap.get("apic");
        shareUrl = (String) urlMap.get("shareurl");
        message = (String) urlMap.get("msg");
        thumb = (String) urlMap.get("thumb");
        status = (String) urlMap.get("status");

        Log.v("url1-", "url1=" + vodAddress + " adurl=" + adUrl + " " + type + "  " + status);
        // 使用状态来进行判断

        if (status != null && status.equals("1")) {

            // Reached only when status is "1". A missing or different status goes to the else
            // branch below, which ignores type. url must be present, because equals is called on
            // it.
            if (!vodAddress.equals("")) {

                // Hides the audio cover so it does not sit over a video. The mp3 branch makes it
                // visible again further down.
                if (HomeActivity.audioCover != null && HomeActivity.audioCover.isShown()) {
                    HomeActivity.audioCover.setVisibility(View.GONE);
                }

                if (!HomeActivity.videoPlayerLayout.isShown()) {
                    HomeActivity.videoPlayerLayout.setVisibility(View.VISIBLE);
                    HomeActivity.playerSurface.setVisibility(View.VISIBLE);
                    HomeActivity.playerTitleBar.setVisibility(View.VISIBLE);
                }
                // vod and live differ only in host prefix and playType. Both also show
                // controllerLayout, which the mp3, AD and special branches leave as it is.
                if (type.equals("vod")) {

                    if (!HomeActivity.playerLayout.isShown()) {
                        HomeActivity.playerLayout.setVisibility(View.VISIBLE);
                    }

                    if (!HomeActivity.playerSurface.isShown()) {
                        HomeActivity.playerSurface.setVisibility(View.VISIBLE);

                    }
                    HomeActivity.controllerLayout.setVisibility(View.VISIBLE);
                    HomeActivity.isPlaying = true;
                    HomeActivity.playType = "vod";

                    HomeActivity.startPlay("http://vod-cdn.example" + vodAddress,
                            adUrl, apic, shareUrl);
                } else if (type.equals("live")) {

                    if (!HomeActivity.playerLayout.isShown()) {
                        HomeActivity.playerLayout.setVisibility(View.VISIBLE);
                    }

                    if (!HomeActivity.playerSurface.isShown()) {
                        HomeActivity.playerSurface.setVisibility(View.VISIBLE);

                    }
                    HomeActivity.controllerLayout.setVisibility(View.VISIBLE);
                    HomeActivity.isPlaying = true;
                    HomeActivity.playType = "live";

                    HomeActivity.startPlay("http://live-cdn.example" + vodAddress,
                            adUrl, apic, shareUrl);

                } else if (type.equals("mp3")) {

                    if (!HomeActivity.playerLayout.isShown()) {
                        HomeActivity.playerLayout.setVisibility(View.VISIBLE);
                    }

/* 设置对应的参数 */
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) HomeActivity.audioCover.getLayoutParams();
                    // Sets the cover height to 48/128 of the screen width by multiplying before
                    // dividing. With a width of 1080, 48*1080 = 51840 and 51840/128 = 405. Writing
                    // 48/128 first would give 0 in integer arithmetic.
                    lp.height = 48 * screenWidth / 128;

                    HomeActivity.audioCover.setLayoutParams(lp);

                    HomeActivity.audioCover.setVisibility(View.VISIBLE);
                    if (!HomeActivity.playerSurface.isShown()) {
                        HomeActivity.playerSurface.setVisibility(View.VISIBLE);

                    }

                    // mp3, AD and special do not assign HomeActivity.playType, so it keeps
                    // whatever value the previous route call set.
                    HomeActivity.isPlaying = true;

                    HomeActivity.startPlay("http://vod-cdn.example" + vodAddress,
                            adUrl, apic, shareUrl);

                } else if (type.equals("AD")) {

                    if (!HomeActivity.playerLayout.isShown()) {
                        HomeActivity.playerLayout.setVisibility(View.VISIBLE);
                    }

                    if (!HomeActivity.playerSurface.isShown()) {
                        HomeActivity.playerSurface.setVisibility(View.VISIBLE);

                    }

                    HomeActivity.isPlaying = true;

                    HomeActivity.startPlay("http://vod-cdn.example" + vodAddress,
                            adUrl, apic, shareUrl);
                } else if (type.equals("special")) {

                    if (!HomeActivity.playerLayout.isShown()) {
                        HomeActivity.playerLayout.setVisibility(View.VISIBLE);
                    }

                    if (!HomeActivity.playerSurface.isShown()) {
                        HomeActivity.playerSurface.setVisibility(View.VISIBLE);

                    }

                    HomeActivity.isPlaying = true;

                    HomeActivity.startPlay("http://vod-cdn.example" + vodAddress,
                            adUrl, apic, shareUrl);
                } else if (type.equals("article")) {
                    // Articles leave the player alone. newsMode is passed on as the THENEWURL
                    // extra.
                    openNewsDetail(listPosition, position, newsMode, shareUrl);
                } else if (type.equals("link") || type.equals("wlink")) {
                    // link and wlink hand the raw url, with no host prefix, to the web view
                    // screen.
                    intent = new Intent();
                    intent.setClass(context, webViewActivity.class);
                    intent.putExtra("HTMLPATH", vodAddress);
                    context.startActivity(intent);
                }

            } else {
                UiHelper.showAlertDialog(context, message);
            }
        } else {

            // 状态不为1
            if (!vodAddress.equals("")) {
                // When status is not "1", the type is ignored: playback always uses the vod host,
                // and showThumb is set.
                if (!HomeActivity.playerLayout.isShown()) {
                    HomeActivity.playerLayout.setVisibility(View.VISIBLE);
                }

                if (!HomeActivity.playerSurface.isShown()) {
                    HomeActivity.playerSurface.setVisibility(View.VISIBLE);

                }

                HomeActivity.playerSurface.setVisibility(View.VISIBLE);

                HomeActivity.isPlaying = true;
                HomeActivity.showThumb = true;
                // The thumb path is passed as is, without a host prefix. The download runs
                // asynchronously while playback starts right away on the next line.
                new BitmapDownloadTask(HomeActivity.thumbView).execute(thumb);
                HomeActivity.startPlay("http://vod-cdn.example" + vodAddress,
                        adUrl, apic, shareUrl);
            } else {
                UiHelper.showAlertDialog(context, message);
            }
        }

    }

    /**
     * 打开栏目文章详情
     */
    private void openNewsDetail(int listPosition, int position, String newsMode, String shareUrl) {

        // The new screen receives the list position, the item position, newsMode and the share
        // address under these extra keys.
        Intent intent = new Intent();
        intent.setClass(context, HomeTypeNewsActivity.class);
        intent.putExtra("LstPosition", listPosition);
        intent.putExtra("THEPosition", position);
        intent.putExtra("THENEWURL", newsMode);

        intent.putExtra("ShareUrl", shareUrl);

        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

        context.startActivity(intent);

		/* 转场动画效果 */
        int currentapiVersion = Integer.valueOf(Build.VERSION.SDK);
        // Build.VERSION.SDK is the API level as a string, which is why it is parsed here.
        // overridePendingTransition exists only from API level 5, hence the check.
        if (currentapiVersion >= 5) {
            ((Activity) context).overridePendingTransition(R.anim.room_in, 0);
        }

    }
}
