/*
 * Drives the video screens in a simulated app against the stub station, which the base class
 * starts once for the whole class. Before each test, the app's stores are reset, the static ad
 * flag is cleared and the device is started. Each test then builds an activity from an Intent and
 * polls with waitFor until the asynchronous loads settle. It checks what the app showed or which
 * Intent it started, read through nextStarted. NewVodActivity.items and AppConfig are static, so
 * each test's outcome depends on the resets done here.
 */
package cdv.nanan.mobilestation.Activity.serial;

import static cdv.nanan.mobilestation.TestSupport.nextStarted;
import static cdv.nanan.mobilestation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cdv.nanan.mobilestation.Activity.database.RecordStore;
import cdv.nanan.mobilestation.Activity.vod.NewVodActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.TestSupport;
import cdv.nanan.mobilestation.play.NewVideoPlayerActivity;
import cdv.nanan.mobilestation.play.VideoPlayerLauncher;
import cdv.nanan.mobilestation.tools.PrefsHelper;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXVideoObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.Device;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoTest extends cdv.nanan.mobilestation.StationTest {
    @Before
    public void device() throws Exception {
        TestSupport.freshStores();
        // skipAd is a static flag that outlives a test, so each test starts from false and the
        // player test sees the preroll path.
        cdv.nanan.mobilestation.tools.AppConfig.skipAd = false;
        // Called after the stores are reset and before any activity is built, so each activity
        // starts against the new stores.
        Device.start();
    }

    @Test
    public void detailShowsTheVideoAndItsCommentsAndTakesASignedInComment() throws Exception {
        Intent open = new Intent(app(), VideoDetailActivity.class).putExtra("id", "2001").putExtra("type", "teleplay");
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();
        // Polls until the detail load has filled both the title and the link list, because
        // counting the links before the adapter exists would throw; the stub's teleplay has two
        // episodes, hence 2.
        waitFor(() -> "海边的家".equals(detail.nameText.getText().toString()) && detail.linkList.getAdapter() != null);
        assertEquals(2, detail.linkList.getAdapter().getCount());

        ((EditText) detail.findViewById(R.id.detail_editText)).setText("好看");
        detail.findViewById(R.id.detail_button).performClick();
        // With no account in the login preferences, sending is refused with a dialog and no
        // comment is posted.
        assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // The detail screen reads the signed-in account from this preferences file and key; the
        // second click then posts, and the comment carries this account as its publisher.
        PrefsHelper.putPref(app(), "CDV_loginxml", "CDV_ORLOGIN", "13800000001");
        detail.findViewById(R.id.detail_button).performClick();
        waitFor(() -> detail.comments.size() == 1);
        assertEquals("13800000001", ((cdv.nanan.mobilestation.b.Comment) detail.comments.get(0)).getPublishedBy());
    }

    @Test
    public void commentsPulledAfreshGoOnLoadingFromTheNextPage() throws Exception {
        // Adds 25 comments to video 1002, which load in pages of ten: the description tab shows
        // 10, a refresh brings the list to 20, and load-more reaches 25, whose last page holds
        // only 5, so the paging must continue after the refresh.
        for (int i = 0; i < 25; i++)
            stub.station.comments.add(new com.alibaba.fastjson.JSONObject().fluentPut("id", "c" + i).fluentPut("videoid", "1002")
                    .fluentPut("content", "第" + i + "条").fluentPut("publishedby", "13800000002").fluentPut("time", "2026-12-15 08:00"));
        Intent open = new Intent(app(), VideoDetailActivity.class).putExtra("id", "1002").putExtra("type", "vod");
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();
        // The comments are only loaded once this tab is opened, so the wait comes after the click.
        detail.findViewById(R.id.tab_btn_description).performClick();
        waitFor(() -> detail.comments.size() == 10);
        detail.onRefresh();
        waitFor(() -> detail.comments.size() == 20);
        detail.onLoadMore();
        waitFor(() -> detail.comments.size() == 25);
    }

    @Test
    public void teleplayDetailPlaysAnEpisodeFromItsGrid() throws Exception {
        Intent open = new Intent(app(), VideoDetailActivityOne.class).putExtra("id", "2001").putExtra("type", "teleplay");
        VideoDetailActivityOne detail = Robolectric.buildActivity(VideoDetailActivityOne.class, open).setup().get();
        waitFor(() -> "海边的家".equals(detail.nameText.getText().toString()) && detail.detailGridView.getAdapter() != null);
        assertEquals(2, detail.detailGridView.getAdapter().getCount());
        // Position 1 is the second episode, id 2102, so the player must be sent that episode's
        // media path.
        detail.detailGridView.performItemClick(null, 1, 1);
        waitFor(() -> {
            // nextStarted removes each Intent it returns, so polling drops any Intent started
            // before the player's.
            Intent player = nextStarted();
            return player != null && "http://media.example/media/2102.mp4".equals(player.getStringExtra("path"));
        });
    }

    @Test
    public void vodCategoryShowsItsItemsAndPlaysOneWithItsSharePage() throws Exception {
        Intent open = new Intent(app(), NewVodActivity.class).putExtra("VOD_NAME", "新闻").putExtra("VOD_ID", "1");
        NewVodActivity vod = Robolectric.buildActivity(NewVodActivity.class, open).setup().get();
        GridView grid = vod.findViewById(R.id.vod_grid);
        // The stub's category 1 holds three items; position 1 is video 1002, and its Intent must
        // carry both the media path and the share page.
        waitFor(() -> grid.getAdapter().getCount() == 3);
        grid.performItemClick(null, 1, 1);
        waitFor(() -> {
            Intent player = nextStarted();
            return player != null && "http://vodcdn.example/media/1002.mp4".equals(player.getStringExtra("path"))
                    && "http://cms.example:8083/share/1002.html".equals(player.getStringExtra("shareurl"));
        });
    }

    @Test
    public void vodCategoryLoadsOnePageAtATimeAsTheGridStops() throws Exception {
        // Forty extra videos in category 8 fill pages of 15: the first page gives 15 and the
        // second gives 30, with 10 left for a third page that must never be asked for.
        for (int i = 1; i <= 40; i++)
            TestSupport.addVideo(stub, "80" + i, "8", "vod", "海丝故事 " + i);
        Intent open = new Intent(app(), NewVodActivity.class).putExtra("VOD_NAME", "纪录").putExtra("VOD_ID", "8");
        NewVodActivity vod = Robolectric.buildActivity(NewVodActivity.class, open).setup().get();
        GridView grid = vod.findViewById(R.id.vod_grid);
        // The grid's own scroll listener is private in AbsListView, so it is read by reflection
        // and called directly; state 0 is SCROLL_STATE_IDLE.
        java.lang.reflect.Field listener = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        listener.setAccessible(true);
        android.widget.AbsListView.OnScrollListener scroll = (android.widget.AbsListView.OnScrollListener) listener.get(grid);
        // The grid stops before the first page is in, then twice while the second loads.
        scroll.onScrollStateChanged(grid, 0);
        waitFor(() -> grid.getAdapter().getCount() == 15);
        scroll.onScrollStateChanged(grid, 0);
        scroll.onScrollStateChanged(grid, 0);
        waitFor(() -> grid.getAdapter().getCount() == 30);
        // The two stops while the second page was loading must not have requested a third page,
        // which would start at 30.
        assertTrue(stub.requests.stream().noneMatch(r -> "8".equals(r.get("catid")) && "30".equals(r.get("start"))));
    }

    @Test
    public void aChannelListRequestThatFailsReportsAnErrorOnTheMainThreadAndNoResult() throws Exception {
        java.util.List<String> heard = new java.util.ArrayList<>();
        // Port 1 on the loopback address has no stub behind it, so the request fails and only
        // onError should run.
        new cdv.nanan.mobilestation.c.VideoListTask(app(), "http://127.0.0.1:1/cms/index.php?r=NanAnMobile/pindaolist",
                new java.util.HashMap(), new cdv.nanan.mobilestation.c.TaskCallback() {
            public void onResult(cdv.nanan.mobilestation.c.VideoListResult result) {
                heard.add("result");
            }

            public void onError(int error) {
                heard.add("error " + error + (android.os.Looper.myLooper() == android.os.Looper.getMainLooper() ? " on main" : ""));
            }
        }).execute();
        waitFor(() -> !heard.isEmpty());
        // Gives a late second callback time to arrive, so the assertion also proves that no result
        // follows the error.
        Thread.sleep(200);
        Device.run();
        // Error code 2, delivered on the main looper, and nothing else.
        assertEquals(java.util.Collections.singletonList("error 2 on main"), heard);
    }

    @Test
    public void seriesGridOpensAChannelsVideos() throws Exception {
        SerialActivity series = Robolectric.buildActivity(SerialActivity.class).setup().get();
        GridView channels = series.findViewById(R.id.videos);
        waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 3);
        channels.performItemClick(null, 1, 1);
        Intent channel = nextStarted();
        channleActivity videos = Robolectric.buildActivity(channleActivity.class, channel).setup().get();
        GridView list = videos.findViewById(R.id.channel_videos);
        // The wait includes the first item's thumbnail being in thumbCache, so the image loading
        // has run at least once before the row is recycled.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3 && videos.thumbCache.containsKey(0));
        // A row scrolled off and handed back for an item whose picture isn't in yet shows none, not the last one's.
        videos.thumbCache.remove(1);
        android.view.View row = list.getChildAt(0);
        list.getAdapter().getView(1, row, list);
        assertEquals(null, ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) row.findViewById(R.id.img)).getDrawable()).getBitmap());
        // Position 0 in the channel's list is video 2001, which the detail Intent must name.
        list.performItemClick(null, 0, 0);
        Intent detail = nextStarted();
        assertEquals("2001", detail.getStringExtra("id"));
    }

    @Test
    public void playerPlaysThePrerollThenTheVideoAndKeepsTheHistory() throws Exception {
        // The launcher is given a plain activity and starts the player itself, passing the media
        // URL, title, type, id, preroll path, pause image and share page in that order.
        new VideoPlayerLauncher(Robolectric.buildActivity(android.app.Activity.class).setup().get(), "http://vodcdn.example/media/1001.mp4", "南安新闻 第一期", "vod", "1001", "/media/ad.mp4",
                "/images/pause.png", "http://cms.example:8083/share/1001.html");
        Intent open = nextStarted();
        NewVideoPlayerActivity player = Robolectric.buildActivity(NewVideoPlayerActivity.class, open).setup().get();
        // Device.showSurface is called on the player's surface before its controls are checked.
        Device.showSurface(player.findViewById(R.id.surfaceView1));
        // Each control must be both shown and laid out with a height, not merely present.
        for (int id : new int[]{R.id.surfaceView1, R.id.play_controller_down, R.id.play_controller_share, R.id.play_controller_vodpraise})
            assertTrue(player.findViewById(id).isShown() && player.findViewById(id).getHeight() > 0);
        // The play record is written asynchronously, so its arrival is awaited before the title
        // and share URL are checked.
        waitFor(() -> RecordStore.getInstance(app()).getPlayRecord("1001", "vod") != null);
        assertEquals("南安新闻 第一期", ((TextView) player.findViewById(R.id.titleView)).getText().toString());
        assertTrue(RecordStore.getInstance(app()).getPlayRecord("1001", "vod").getShareUrl().endsWith("1001.html"));

        player.findViewById(R.id.play_controller_share).performClick();
        // Item 1 of the share dialog must send a request with scene 1 whose video URL is the share
        // page, not the media file.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        SendMessageToWX.Req sent = WXAPIFactory.sent.get(WXAPIFactory.sent.size() - 1);
        assertEquals(1, sent.scene);
        assertEquals("http://cms.example:8083/share/1001.html", ((WXVideoObject) sent.message.mediaObject).videoUrl);

        // A language that writes decimals with a comma.
        java.util.Locale given = java.util.Locale.getDefault();
        // A locale that formats decimals with a comma; the download below must still finish with
        // the exact bytes.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            player.findViewById(R.id.play_controller_down).performClick();
        // The download is saved under cdv on external storage, named after the video's title.
        java.nio.file.Path saved = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "cdv/南安新闻 第一期.mp4").toPath();
        byte[] video = java.nio.file.Files.readAllBytes(new java.io.File(StubServer.DIR, "www/media/1001.mp4").toPath());
            // Done once the saved file holds exactly the stub's source bytes; a missing or partial
            // file only keeps the loop waiting.
            waitFor(() -> {
                try {
                    return java.util.Arrays.equals(video, java.nio.file.Files.readAllBytes(saved));
                } catch (java.io.IOException e) {
                    return false;
                }
            });
        } finally {
            // The default locale is JVM-wide, so it is restored even when the wait fails.
            java.util.Locale.setDefault(given);
        }
    }

    @Test
    public void varietyPageShowsTheProgrammeAndPlaysIt() throws Exception {
        cdv.nanan.mobilestation.Activity.vod.VodVarietyActivity variety =
                Robolectric.buildActivity(cdv.nanan.mobilestation.Activity.vod.VodVarietyActivity.class).setup().get();
        TextView title = variety.findViewById(R.id.tv_title);
        waitFor(() -> "周末大舞台".equals(title.getText().toString()));
        variety.findViewById(R.id.btn_tv_play).performClick();
        assertEquals("http://video-cdn.example:8083/media/3001.mp4", nextStarted().getStringExtra("path"));
    }

    @Test
    public void vodCategoryStripSwitchesTheGrid() throws Exception {
        cdv.nanan.mobilestation.Activity.vod.VodActivity vod =
                Robolectric.buildActivity(cdv.nanan.mobilestation.Activity.vod.VodActivity.class).setup().get();
        GridView grid = vod.findViewById(R.id.vod_grid);
        // NewVodActivity.items is static, so the wait checks that its first entry belongs to the
        // first category before switching.
        waitFor(() -> grid.getAdapter().getCount() == 3 && "1001".equals(((cdv.nanan.mobilestation.data.VodListItem) NewVodActivity.items.get(0)).getId()));
        android.widget.AdapterView<?> strip = vod.findViewById(R.id.vod_category_gallery);
        // Strip position 2 is a category whose first item is 3001; position 1 of its grid is an
        // audio file.
        strip.performItemClick(null, 2, 2);
        waitFor(() -> "3001".equals(((cdv.nanan.mobilestation.data.VodListItem) NewVodActivity.items.get(0)).getId()));
        grid.performItemClick(null, 1, 1);
        waitFor(() -> {
            Intent player = nextStarted();
            return player != null && "http://vodcdn.example/media/3002.mp3".equals(player.getStringExtra("path"));
        });
    }
}
