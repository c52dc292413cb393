/*
 * Fetches the article list from articleHtml on a worker thread. It sends 10 when the list is
 * ready, 2 when the request succeeded but returned no list, and 15 when the request failed.
 * jsonHelper and articleList are written before each message.
 */
package cdv.nanan.mobilestation.Activity.home;

import java.util.ArrayList;

import cdv.nanan.mobilestation.tools.ValueHolder;

class NewsListRunnable implements Runnable {
    final HomeTypeNewsActivity activity;

    NewsListRunnable(final HomeTypeNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.jsonHelper = (ValueHolder) activity.networkHelper.fetchUrl(activity.articleHtml);

        if (activity.jsonHelper.ok) {
            // 获取对应的文章信息
            activity.articleList = (ArrayList) activity.jsonHelper.value;
            if (activity.articleList != null) {
                activity.uiHandler.sendEmptyMessage(10);
            } else {
                activity.uiHandler.sendEmptyMessage(2);
            }

        } else {
            activity.uiHandler.sendEmptyMessage(15);
        }

    }

}
