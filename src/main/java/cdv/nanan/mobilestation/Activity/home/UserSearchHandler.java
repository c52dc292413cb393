/*
 * Applies search results and item launches to NewUserSearchActivity, driven by codes from
 * UserSearchLoader and UserSearchDetailLoader. Codes 3 and 4 append the first page entry's results
 * to the static results list and rebuild the grid adapter over the whole list. Code 4 also
 * re-enables the footer, which code 6 disables. Code 2 reports that nothing was found and
 * re-enables the footer. Code 10 parses detailReply as JSON and opens the item by itemCategory:
 * "vod", "live", "mp3" and "special" start VideoPlayerLauncher on the vod host, "article" goes
 * through ContentRouter, and "link" opens webViewActivity.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cdv.nanan.mobilestation.play.VideoPlayerLauncher;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.widget.HomeGalleryItemAdapter;

import java.util.Map;

class UserSearchHandler extends Handler {
    final NewUserSearchActivity activity;

    UserSearchHandler(NewUserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any code not listed matches no case and does nothing.
        switch (msg.what) {
            case 2:
                Toast.makeText(activity, "没有搜索到相关信息", 200).show();
                UiHelper.showAlertDialog(activity, "没有搜索到相关信息");
                activity.refreshView.setFooterEnabled(true);
                break;

            case 3:
                // Selection moves past the last row shown before this page only when earlier pages
                // exist; it is set once the new adapter is in, which would otherwise reset it.
                int shown = NewUserSearchActivity.results.size();

                // Only pendingItems.get(0) is read; its entries are added after those already
                // shown, so pages pile up until UserSearchLoader clears results for a new search.
                for (int i = 0; i < activity.pendingItems.get(0).getEntries().size(); i++) {
                    NewUserSearchActivity.results.add(activity.pendingItems.get(0).getEntries().get(i));

                }

                NewUserSearchActivity.pullView = new HomeGalleryItemAdapter(
                        NewUserSearchActivity.results, activity);
                NewUserSearchActivity.pullView.notifyDataSetChanged();
                activity.resultGrid.setAdapter(NewUserSearchActivity.pullView);
                activity.resultGrid.setOnItemClickListener(activity);
                if (shown != 0) {
                    // Example: with 15 rows already shown, the second page ends with
                    // setSelection(16).
                    activity.resultGrid.setSelection(shown + 1);
                }
                break;

            case 4:
                // Same append as case 3, used when the page is short; the footer is re-enabled
                // afterwards.
                shown = NewUserSearchActivity.results.size();

                for (int i = 0; i < activity.pendingItems.get(0).getEntries().size(); i++) {
                    NewUserSearchActivity.results.add(activity.pendingItems.get(0).getEntries().get(i));

                }

                NewUserSearchActivity.pullView = new HomeGalleryItemAdapter(
                        NewUserSearchActivity.results, activity);
                NewUserSearchActivity.pullView.notifyDataSetChanged();
                activity.resultGrid.setAdapter(NewUserSearchActivity.pullView);
                activity.resultGrid.setOnItemClickListener(activity);
                if (shown != 0) {
                    activity.resultGrid.setSelection(shown + 1);
                }

                activity.refreshView.setFooterEnabled(true);
                break;


            case 6:
                // UserSearchLoader sends this straight after code 3 for a full page.
                activity.refreshView.setFooterEnabled(false);
                break;

            case 10:
                // map里装的是当前的url
                Map map = com.alibaba.fastjson.JSON.parseObject(activity.detailReply);
                String url = (String) map.get("url");
                String adUrl = (String) map.get("adurl");
                String apic = (String) map.get("apic");
                String message = (String) map.get("msg");
                String shareUrl = (String) map.get("shareurl");
                // An empty url does nothing, and no msg is shown.
                if (!url.equals("")) {
                    // An itemCategory matching none of these does nothing.
                    if (activity.itemCategory.equals("vod")) {
                        new VideoPlayerLauncher(activity, "http://vod.station.example" + url,
                                activity.itemTitle, NewUserSearchActivity.selectedType, NewUserSearchActivity.selectedId, adUrl, apic, shareUrl);
                    } else if (activity.itemCategory.equals("live")) {
                        new VideoPlayerLauncher(activity, "http://vod.station.example" + url,
                                activity.itemTitle, NewUserSearchActivity.selectedType, NewUserSearchActivity.selectedId, adUrl, apic, shareUrl);
                    } else if (activity.itemCategory.equals("mp3")) {
                        new VideoPlayerLauncher(activity, "http://vod.station.example" + url,
                                activity.itemTitle, NewUserSearchActivity.selectedType, NewUserSearchActivity.selectedId, adUrl, apic, shareUrl);
                    } else if (activity.itemCategory.equals("special")) {
                        new VideoPlayerLauncher(activity, "http://vod.station.example" + url,
                                activity.itemTitle, NewUserSearchActivity.selectedType, NewUserSearchActivity.selectedId, adUrl, apic, shareUrl);
                    } else if (activity.itemCategory.equals("article")) {
                        // For articles the whole detailReply, the selected position and the
                        // "search_article" tag go to ContentRouter.route; the url goes to its
                        // constructor.
                        new ContentRouter(activity, activity.itemCategory,
                                0, activity.itemTitle, url).route(activity.detailReply, activity.selectedPosition,
                                0, "search_article");
                        Log.v("url1", url);

                    } else if (activity.itemCategory.equals("link")) {
                        // Links open the url unprefixed in webViewActivity under the "HTMLPATH" extra.
                        Intent intent = new Intent(activity, webViewActivity.class);
                        intent.putExtra("HTMLPATH", url);
                        activity.startActivity(intent);
                    }
                }

                break;
        }
    }
}
