/*
 * Drives the home screens under Robolectric against a stub started before each test: the menu grid
 * and its buttons, search with paging, the article reader, column reordering, settings, play
 * history, the column grid and the search picker. Tests sign in by storing a login and setting
 * AppConfig.isLoggedIn, then act through views as a user would. They read started intents with
 * nextStarted and wait for background loads with waitFor before asserting.
 */
package cdv.nanan.mobilestation.Activity.home;

import static cdv.nanan.mobilestation.TestSupport.nextStarted;
import static cdv.nanan.mobilestation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cdv.nanan.mobilestation.Activity.database.RecordStore;
import cdv.nanan.mobilestation.Activity.vod.NewVodActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.play.NewVideoPlayerActivity;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest extends cdv.nanan.mobilestation.StationTest {
    @org.junit.Before
    public void freshStores() throws Exception {
        cdv.nanan.mobilestation.TestSupport.freshStores();
        stubs.Device.start();
    }

    private static void signIn() {
        PrefsHelper.putPref(app(), "CDV_loginxml", "CDV_ORLOGIN", "13800000001");
        AppConfig.isLoggedIn = true;
    }

    @Test
    public void menuShowsCategoriesOpensOneAndSignsOut() throws Exception {
        signIn();
        NewTopMenuActivity menu = Robolectric.buildActivity(NewTopMenuActivity.class).setup().get();
        // The menu grid is a static field of NewTopMenuActivity, read through the class; three
        // categories must be loaded before the click.
        waitFor(() -> NewTopMenuActivity.gridView.getAdapter() != null && NewTopMenuActivity.gridView.getAdapter().getCount() == 3);
        // Item 1, the second category, must open NewVodActivity with its name as VOD_NAME.
        NewTopMenuActivity.gridView.performItemClick(null, 1, 1);
        Intent vod = nextStarted();
        assertEquals(NewVodActivity.class.getName(), vod.getComponent().getClassName());
        assertEquals("电视剧", vod.getStringExtra("VOD_NAME"));
        // Signing out must clear both the flag and the stored login, so reordering then asks the
        // user to log in first.
        menu.findViewById(R.id.home_visibilit_btn_logout).performClick();
        assertFalse(AppConfig.isLoggedIn);
        assertEquals("", PrefsHelper.getPref(app(), "CDV_loginxml", "CDV_ORLOGIN"));
        menu.findViewById(R.id.home_visibilit_btn_reorder).performClick();
        assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals label,
     * returning null if none matches, so buttons can be found by their visible text instead of by
     * id.
     */
    private static android.view.View labelled(android.view.View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()))
            return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = labelled(((android.view.ViewGroup) view).getChildAt(i), label);
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    public void menuButtonsOpenWhatTheirLabelsSay() throws Exception {
        signIn();
        NewTopMenuActivity menu = Robolectric.buildActivity(NewTopMenuActivity.class).setup().get();
        android.view.View root = menu.getWindow().getDecorView();
        labelled(root, "我的订单").performClick();
        // The order page's address must carry the signed-in number as uid.
        assertTrue(nextStarted().getStringExtra("HTMLPATH").contains("r=NanAnMobile/myorde&uid=13800000001"));
        labelled(root, "分享").performClick();
        assertEquals(cdv.nanan.mobilestation.Activity.share.ShareActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Both upload buttons must lead to the same MyUploadActivity.
        for (String label : new String[]{"我的上传", "拍摄上传"}) {
            labelled(root, label).performClick();
            assertEquals(cdv.nanan.mobilestation.Activity.share.MyUploadActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void searchResultsLoadTheNextPageOnAPull() throws Exception {
        // 16 hits is one more than the first page of 15, so the second page holds exactly one.
        for (int i = 1; i <= 16; i++)
            cdv.nanan.mobilestation.TestSupport.addVideo(stub, "90" + i, "9", "vod", "渔港夜景 " + i);
        NewUserSearchActivity search = Robolectric.buildActivity(NewUserSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.actvSearch)).setText("渔港夜景");
        search.findViewById(R.id.ibSearch).performClick();
        GridView results = search.findViewById(R.id.gridview);
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 15);
        // Down at y 0 and up at y 300 make a 300 px downward drag, sent straight to the handlers
        // with no MOVE in between.
        search.refreshView.onInterceptTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        search.refreshView.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 300, 0));
        waitFor(() -> results.getAdapter().getCount() == 16);
        // The grid stays where the new page starts, not back at the top.
        assertTrue(results.getFirstVisiblePosition() > 0);
        // The second page request must repeat the keyword and start at offset 15, right after the
        // first page.
        assertTrue(stub.requests.stream().anyMatch(r -> "渔港夜景".equals(r.get("msg")) && "15".equals(r.get("start"))));
    }

    @Test
    public void anArticleFoundBySearchStepsToTheNextArticleOfTheResults() throws Exception {
        // Hits 9101 and 9103 are articles with a video between them, so stepping to the next
        // article must skip 9102.
        for (String[] found : new String[][]{{"9101", "article"}, {"9102", "vod"}, {"9103", "article"}})
            cdv.nanan.mobilestation.TestSupport.addVideo(stub, found[0], "9", found[1], "港口夜话 " + found[0]);
        NewUserSearchActivity search = Robolectric.buildActivity(NewUserSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.actvSearch)).setText("港口夜话");
        search.findViewById(R.id.ibSearch).performClick();
        GridView results = search.findViewById(R.id.gridview);
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 3);
        results.performItemClick(null, 0, 0);
        Intent[] opened = new Intent[1];
        // The condition also keeps the intent it found, so the reader can be built from it.
        waitFor(() -> (opened[0] = nextStarted()) != null);
        HomeTypeNewsActivity reader = Robolectric.buildActivity(HomeTypeNewsActivity.class, opened[0]).setup().get();
        assertEquals("9101", reader.articleId);
        reader.findViewById(R.id.home_news_next).performClick();
        assertEquals("9103", reader.articleId);
        // The step must also fetch the new article's content from the stub.
        waitFor(() -> stub.requests.stream().anyMatch(r -> "9103".equals(r.get("id"))));
    }

    @Test
    public void reorderMovesAColumnToTheTopAndSavesTheOrder() throws Exception {
        signIn();
        ReorderActivity reorder = Robolectric.buildActivity(ReorderActivity.class).setup().get();
        waitFor(() -> reorder.listView.getAdapter() != null && reorder.items.size() == 3);
        ListAdapter rows = reorder.listView.getAdapter();
        // Row 2 after the headers is the third column; its reorder button is clicked on a view
        // taken straight from the adapter.
        rows.getView(reorder.listView.getHeaderViewsCount() + 2, null, reorder.listView).findViewById(R.id.reorder_button).performClick();
        Object top = reorder.items.get(0);
        cdv.nanan.mobilestation.TestSupport.longPress(reorder.listView, reorder.listView.getHeaderViewsCount());
        // Waits until a different object is first in the items, showing the long press rearranged
        // the list.
        waitFor(() -> reorder.items.get(0) != top);
        reorder.findViewById(R.id.recoil_btn_save).performClick();
        waitFor(reorder::isFinishing);
        // The saved order is stored on the stub per user, keyed by the signed-in number.
        assertEquals("1|3|2", stub.station.columnOrder.get("13800000001"));
    }

    @Test
    public void settingsShowVersionSwitchOfflineAndOpenTheAboutPage() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("版本号：1.0", ((TextView) settings.findViewById(R.id.version_number)).getText().toString());
        // The check compares with the value from before the click, so it holds whether offline
        // mode starts on or off.
        boolean offline = AppConfig.isOffline;
        settings.findViewById(R.id.main_myslipswitch).performClick();
        assertEquals(!offline, AppConfig.isOffline);
        settings.findViewById(R.id.setting_about).performClick();
        Intent about = nextStarted();
        // The about intent is fed to webViewActivity to check the address its WebView loaded last.
        webViewActivity page = Robolectric.buildActivity(webViewActivity.class, about).setup().get();
        assertEquals("http://nac.example:8083/cms/index.php?r=NanAnMobile/about",
                shadowOf((WebView) page.findViewById(R.id.home_buy_webview)).getLastLoadedUrl());
    }

    @Test
    public void playHistoryListsNewestFirstAndReplays() throws Exception {
        RecordStore store = RecordStore.getInstance(app());
        // Makes sure the play-record table exists before any rows go in.
        RecordStore.createPlayRecordTable(store.getDatabase());
        store.insertPlayRecord(new HistoryRecord("1001", "vod", "", "", "", "南安新闻 第一期", "", "12-14 08:00"));
        store.insertPlayRecord(new HistoryRecord("2101", "vod", "", "", "", "海边的家 第1集", "", "12-15 09:00"));
        PlayRecordActiviy history = Robolectric.buildActivity(PlayRecordActiviy.class).setup().get();
        ListView list = history.findViewById(R.id.play_list);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // The later record, 2101, must come first, showing newest-first order.
        assertEquals("海边的家 第1集", ((TextView) list.getChildAt(0).findViewById(R.id.tv_play_name)).getText());
        list.getChildAt(0).findViewById(R.id.btn_start_paly).performClick();
        waitFor(() -> {
            Intent started = nextStarted();
            // Replaying must start the player with a path ending in that record's media file.
            return started != null && NewVideoPlayerActivity.class.getName().equals(started.getComponent().getClassName())
                    && started.getStringExtra("path").endsWith("/media/2101.mp4");
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void articleReaderLoadsPraisesOnceAndSteps() throws Exception {
        // Fills the static column list from the ValueHolder the API client returns.
        HomeActivity.columnList = (ArrayList) ((ValueHolder) new ApiClient().getContentByUid("")).value;
        // LstPosition and THEPosition pick a column and an item within it; item 2 of column 0 must
        // be the article whose title is awaited below.
        Intent open = new Intent(app(), HomeTypeNewsActivity.class).putExtra("THENEWURL", "yes")
                .putExtra("LstPosition", 0).putExtra("THEPosition", 2);
        HomeTypeNewsActivity reader = Robolectric.buildActivity(HomeTypeNewsActivity.class, open).setup().get();
        TextView title = reader.findViewById(R.id.home_news_Title);
        waitFor(() -> "城市建设新进展".equals(title.getText().toString()));
        reader.findViewById(R.id.home_news_praise).performClick();
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        reader.findViewById(R.id.home_news_praise).performClick();
        waitFor(() -> "不能重复点赞".equals(ShadowToast.getTextOfLatestToast()));
        // After two taps the stub counts exactly one praise for article 1003, so the repeat tap is
        // not counted.
        assertEquals(1, (int) stub.station.praise.get("article/1003"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void columnGridShowsAColumnAndPlaysAnItem() throws Exception {
        HomeActivity.columnList = (ArrayList) ((ValueHolder) new ApiClient().getContentByUid("")).value;
        Intent open = new Intent(app(), HomeDatileActivity.class).putExtra("Homemuchplay", 1);
        // A grid opened and closed before: the loading dialog of the next one belongs to that one.
        Robolectric.buildActivity(HomeDatileActivity.class, open).setup().pause().stop().destroy();
        HomeDatileActivity grid = Robolectric.buildActivity(HomeDatileActivity.class, open).setup().get();
        assertEquals(3, grid.gridView.getAdapter().getCount());
        // The latest dialog must be built on the live grid's context and be dismissed by the time
        // its items are shown.
        assertEquals(grid, ((android.content.ContextWrapper) org.robolectric.shadows.ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        grid.gridView.performItemClick(null, 1, 1);
        waitFor(() -> {
            Intent started = nextStarted();
            return started != null && "http://vod-cdn.example/media/2101.mp4".equals(started.getStringExtra("path"));
        });
    }

    @Test
    public void searchPickerOffersHotTermsRefusesAnEmptyTermAndSendsTheTermHome() throws Exception {
        List<String> sent = new ArrayList<>();
        // Records every term broadcast with the SEARCH_SEND_MESSAGE_CDV action, to see what the
        // picker sends home.
        app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getStringExtra("SEARCH"));
            }
        }, new IntentFilter("SEARCH_SEND_MESSAGE_CDV"));
        UserSearchActivity picker = Robolectric.buildActivity(UserSearchActivity.class).setup().get();
        TextView firstHot = picker.findViewById(R.id.home_search_1);
        waitFor(() -> "南安新闻 第一期".equals(firstHot.getText().toString()));
        ((EditText) picker.findViewById(R.id.actvSearch)).setText("  ");
        picker.findViewById(R.id.ibSearch).performClick();
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
        assertTrue(!picker.isFinishing() && sent.isEmpty());
        ((EditText) picker.findViewById(R.id.actvSearch)).setText("海边");
        picker.findViewById(R.id.ibSearch).performClick();
        // A real term must be broadcast and the picker must finish.
        waitFor(() -> sent.contains("海边") && picker.isFinishing());
    }

    @Test
    public void searchResultsRefuseAnEmptyKeywordAndShowTheHits() throws Exception {
        NewUserSearchActivity search = Robolectric.buildActivity(NewUserSearchActivity.class).setup().get();
        // Searching with an empty box must show an alert asking for a keyword.
        search.findViewById(R.id.ibSearch).performClick();
        assertEquals("请输入要搜索的关键字", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ((EditText) search.findViewById(R.id.actvSearch)).setText("新闻");
        search.findViewById(R.id.ibSearch).performClick();
        GridView results = search.findViewById(R.id.gridview);
        // The keyword must return two results, and the request must carry it as msg.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 2);
        assertTrue(stub.requests.stream().anyMatch(r -> "新闻".equals(r.get("msg"))));
    }
}
