/*
 * Acts on results for the play-record screen. Code 1, sent once the records are loaded, binds the
 * list. Code 2, sent once the play request returns, parses activity.userId as JSON and starts
 * playback. For status "1" with a non-empty url, recordType chooses the target: "live" uses the
 * live host, "vod", "program", "mp3" and "special" use the vod host, and "link" opens
 * webViewActivity. It reads recordTitle, recordType and the static playTitle and playUrl, which
 * PlayRecordItemClickListener sets before the request starts.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cdv.nanan.mobilestation.play.VideoPlayerLauncher;
import cdv.nanan.mobilestation.tools.UiHelper;

import java.util.Map;

class PlayRecordHandler extends Handler {
    final PlayRecordActiviy activity;

    PlayRecordHandler(PlayRecordActiviy activity) {
        this.activity = activity;
    }

    /**
     * Overriding dispatchMessage runs this ahead of normal routing; the super call at the end
     * still delivers the message to any callback or handleMessage.
     */
    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 1) {
            activity.bindAdapter();
        } else if (msg.what == 2) {
            // map里装的是当前的url
            Map map = com.alibaba.fastjson.JSON.parseObject(activity.userId);
            String url = (String) map.get("url");
            String adUrl = (String) map.get("adurl");
            String apic = (String) map.get("apic");
            String message = (String) map.get("msg");
            String status = (String) map.get("status");
            String shareUrl = (String) map.get("shareurl");
            // status and url must be present in the reply, since equals is called on them
            // directly.
            if (status.equals("1")) {
                if (!url.equals("")) {

                    // recordType is compared against type words; an unknown type does nothing.
                    if (activity.recordType.equals("vod")) {
                        new VideoPlayerLauncher(activity, "http://vod.station.example"
                                + url, activity.recordTitle,
                                PlayRecordActiviy.playTitle, PlayRecordActiviy.playUrl,
                                adUrl, apic, shareUrl);
                    } else if (activity.recordType.equals("program")) {
                        new VideoPlayerLauncher(activity, "http://vod.station.example"
                                + url, activity.recordTitle,
                                PlayRecordActiviy.playTitle, PlayRecordActiviy.playUrl,
                                adUrl, apic, shareUrl);
                    } else if (activity.recordType.equals("live")) {
                        // Only "live" uses the live host.
                        new VideoPlayerLauncher(activity, "http://live.station.example"
                                + url, activity.recordTitle,
                                PlayRecordActiviy.playTitle, PlayRecordActiviy.playUrl,
                                adUrl, apic, shareUrl);
                    } else if (activity.recordType.equals("mp3")) {
                        new VideoPlayerLauncher(activity, "http://vod.station.example"
                                + url, activity.recordTitle,
                                PlayRecordActiviy.playTitle, PlayRecordActiviy.playUrl,
                                adUrl, apic, shareUrl);
                    } else if (activity.recordType.equals("special")) {
                        new VideoPlayerLauncher(activity, "http://vod.station.example"
                                + url, activity.recordTitle,
                                PlayRecordActiviy.playTitle, PlayRecordActiviy.playUrl,
                                adUrl, apic, shareUrl);
                    }else if(activity.recordType.equals("link")){
                        // "link" opens the url unprefixed in webViewActivity.
                        Intent intent = new Intent(activity, webViewActivity.class);
                        intent.putExtra("HTMLPATH",url);
                        activity.startActivity(intent);
                    }
                } else {
                    // An empty url shows the server's msg instead of playing.
                    UiHelper.showAlertDialog(activity, message);

                }
            } else {
                UiHelper.showAlertDialog(activity, message);
            }
        }
        super.dispatchMessage(msg);
    }
}
