/*
 * Turns numbered messages into UI changes on a news article screen: the praise button's look,
 * toasts, sharing, loading the article page and showing the first article. Codes 1 and 4 show the
 * unpraised look and code 5 the praised look. Code 6 handles a praise tap and refuses it while
 * activity.praised is true. Code 9 parses activity.articleSource as JSON, builds
 * activity.articleHtml and starts loadTask only for status "1". Code 10 fills the header and web
 * view from articleList and then starts shareTask.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;

import java.util.Map;

class HomeTypeNewsHandler extends Handler {
    final HomeTypeNewsActivity activity;
    /**
     * Body of the first article from the most recent code 10; it is read only in that case.
     */
    private String htmlContent;

    HomeTypeNewsHandler(HomeTypeNewsActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"ResourceAsColor", "ShowToast"})
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other code matches no case and does nothing.
        switch (msg.what) {
            // 未点赞状态
            case 1:
            case 4:
                HomeTypeNewsActivity.praiseButton.setBackgroundResource(R.drawable.clicksupport_btn_selector_nomal);
                HomeTypeNewsActivity.praiseCountView.setText("(" + activity.praiseCount + ")");
                HomeTypeNewsActivity.praiseCountView.setTextColor(activity.getResources().getColor(R.color.tv_gray2));
                activity.praised = false;
                break;
            case 2:
                UiHelper.showToast(activity, "数据为空");
                break;
            // 提交分享
            case 3:
                activity.shareHelper.shareWebPage(activity.shareUrl, activity.articleTitle, activity.articleTitle);
                break;
            // 已点赞状态
            case 5:
                HomeTypeNewsActivity.praiseButton.setBackgroundResource(R.drawable.clicksupport_btn_selector_press);
                HomeTypeNewsActivity.praiseCountView.setText("(" + activity.praiseCount + ")");
                HomeTypeNewsActivity.praiseCountView.setTextColor(Color.RED);
                activity.praised = true;
                break;
            // 点赞
            case 6:
                // praised is also written by codes 1, 4 and 5, so a tap's result depends on which
                // of those arrived last; the count shown is praiseCount as it stands, since this
                // handler never changes it.
                if (activity.praised){
                    UiHelper.showToastWithDuration(activity, "不能重复点赞", 200);
                }else {
                    UiHelper.showToastWithDuration(activity, "点赞成功", 200);

                    HomeTypeNewsActivity.praiseButton.setBackgroundResource(R.drawable.clicksupport_btn_selector_press);
                    HomeTypeNewsActivity.praiseCountView.setText("(" + activity.praiseCount + ")");
                    HomeTypeNewsActivity.praiseCountView.setTextColor(Color.RED);
                    activity.praised = true;
                }

                break;
            case 9:
                // map里装的是url、状态和提示信息
                Map map = com.alibaba.fastjson.JSON.parseObject(activity.articleSource);
                // The reply's url is relative and gets the client host prefixed; the uid is the
                // login value and sec comes from the CDV_SECMD preference, looked up with the
                // logged-in userName.
                activity.articleHtml = "http://client.station.example:8083" + (String) map.get("url") + "&uid=" + activity.userLogin + "&sec=" + PrefsHelper.getPref(activity, "CDV_SECMD", (String) PrefsHelper.getLoginInfo(activity).get("userName"));
                String status = (String) map.get("status");
                String message = (String) map.get("msg");
                // The reply must contain status, since equals is called on it directly; any status
                // other than "1" shows the server's msg in an alert.
                if (status.equals("1")) {
                    new Thread(activity.loadTask).start();
                } else {
                    UiHelper.showAlertDialog(activity, message);
                }
                break;
            case 10:
                activity.contentScroll.scrollTo(0,0);
                htmlContent = activity.articleList.get(0).getContent();
                // Math.random() is in [0,1), so with 5 colors the product is below 5 and the cast
                // gives 0 to 4; praiseColors must not be empty.
                int position = (int) (activity.praiseColors.length * Math.random());
                activity.topLayout.setBackgroundColor(activity.praiseColors[position]);
                activity.titleView.setText(activity.articleList.get(0).getTitle());
                activity.articleTitle = activity.articleList.get(0).getTitle();
                activity.timeView.setText(activity.articleList.get(0).getPublished());
                // The body is loaded as an HTML string with no base URL rather than fetched from a
                // link.
                activity.webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
                // Started last so articleTitle and the other fields above are set before the share
                // task runs.
                new Thread(activity.shareTask).start();
                break;
            case 15:
                UiHelper.showToast(activity, "网络连接出错，请稍后重试！");
                break;
        }
    }
}
