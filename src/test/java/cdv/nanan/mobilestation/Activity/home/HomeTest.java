/*
 * Robolectric tests drive HomeActivity against the stub station server and the simulated Device
 * started before each test. They tap galleries, send broadcasts and fake touch gestures, then poll
 * with waitFor until the outcome shows up: the activity's fields, its static player state, a
 * toast, RecordStore or the stub's request log. Each test gets fresh stores and a newly set-up
 * activity whose strips have all loaded, and the activity is taken through pause, stop and destroy
 * afterwards. Tests that change the stub's shared station data put the old values back in a
 * finally block, so the next test sees the data unchanged.
 */
package cdv.nanan.mobilestation.Activity.home;

import static cdv.nanan.mobilestation.TestSupport.nextStarted;
import static cdv.nanan.mobilestation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cdv.nanan.mobilestation.Activity.database.RecordStore;
import cdv.nanan.mobilestation.Activity.vod.NewVodActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.GuideProgram;
import cdv.nanan.mobilestation.tools.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.text.SimpleDateFormat;
import java.util.Date;

import cdv.nanan.mobilestation.TestSupport;
import stubs.Device;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends cdv.nanan.mobilestation.StationTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        TestSupport.freshStores();
        Device.start();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // All four conditions are needed because tests index straight into columnsLayout rows,
        // moduleGallery and sectionGallery; starting before loading ends would find empty strips,
        // and taps would land on missing children. The static video view's surface is shown only
        // once this has passed.
        waitFor(() -> home.columnsLayout.getChildCount() == 3 && home.adList != null && home.moduleList != null
                && home.sectionGallery.getChildCount() > 0);
        Device.showSurface(HomeActivity.videoView);
    }

    @After
    public void closeHome() {
        // Running the whole lifecycle down to destroy ends this activity before the next test's
        // setup builds another one over the same static HomeActivity fields.
        controller.pause().stop().destroy();
    }

    /**
     * Finds the child view that currently shows the adapter position and clicks it through
     * performItemClick, so the item-click listener gets the same view, position and id as a real
     * tap, with the position doubling as the id. If no child shows that position, item stays null
     * and the click is still delivered with a null view.
     */
    private static void tap(android.widget.AdapterView<?> gallery, int position) {
        View item = null;
        for (int i = 0; i < gallery.getChildCount(); i++)
            if (gallery.getPositionForView(gallery.getChildAt(i)) == position)
                item = gallery.getChildAt(i);
        gallery.performItemClick(item, position, position);
    }

    /**
     * Returns null instead of throwing while the file can't be read, so it can sit inside a
     * waitFor condition during a download; Arrays.equals against null is then false and the wait
     * goes on.
     */
    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /**
     * A channel tap loads asynchronously, so this waits for both the guide list and the play URL;
     * callers can then read either one at once.
     */
    private void tapChannel(int position) throws InterruptedException {
        tap(home.channelGallery, position);
        waitFor(() -> home.programList != null && HomeActivity.playUrl != null);
    }

    @Test
    public void channelStripStartsWithTheHomePageThenTheChannels() {
        // Position 0 of the channel strip is the home-page entry and live channels start at
        // position 1; the adapter's item 1 is the channel name string itself.
        assertEquals("掌上首页", ((TextView) home.channelGallery.getChildAt(0).findViewById(R.id.home_tvguid_title_text)).getText());
        assertEquals("综合频道", ((TextView) home.channelGallery.getChildAt(1).findViewById(R.id.home_tvguid_title_text)).getText());
        assertEquals(3, home.channelGallery.getChildCount());
        assertEquals("综合频道", home.channelAdapter.getItem(1));
    }

    @Test
    public void aStationWithOnlyAudioChannelsShowsTheLoadFailure() throws Exception {
        // Marks every live channel as audio in the shared stub data, saving each old type so the
        // finally block restores them even if the wait times out.
        com.alibaba.fastjson.JSONArray live = stub.station.data.getJSONArray("live");
        String[] types = new String[live.size()];
        for (int i = 0; i < live.size(); i++) {
            types[i] = live.getJSONObject(i).getString("type");
            live.getJSONObject(i).put("type", "audio");
        }
        try {
            // A second HomeActivity is built because the one from openHome already loaded with the
            // unchanged data.
            Robolectric.buildActivity(HomeActivity.class).setup();
            waitFor(() -> "数据加载失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            for (int i = 0; i < live.size(); i++)
                live.getJSONObject(i).put("type", types[i]);
        }
    }

    @Test
    public void homePageShowsColumnsAndReloadsOnTheHomeBackBroadcast() throws Exception {
        assertEquals("新闻", ((TextView) home.columnsLayout.getChildAt(0).findViewById(R.id.home_list_title)).getText());
        // Counts the requests made so far, so that only requests sent after the broadcast are
        // searched for the content route.
        int before = stub.requests.size();
        home.sendBroadcast(new Intent("CQ_MOBILE_STATION_HOMEBACKs_BOREAD"));
        waitFor(() -> {
            // Locks the request list because the stub's server thread appends to it while this
            // stream reads it.
            synchronized (stub.requests) {
                return stub.requests.subList(before, stub.requests.size()).stream()
                        .anyMatch(r -> "NanAnMobile/content".equals(r.get("route")));
            }
        });
    }

    /**
     * Sends down at y 0, a move to y 600 and an up at y 600 to homeView: a full pull released at
     * its furthest point, which should start a content load.
     */
    private void pull() {
        for (int[] event : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}})
            home.homeView.onTouchEvent(MotionEvent.obtain(0, 0, event[0], 0, event[1], 0));
    }

    @Test
    public void aPullTakenBackUpBeforeReleaseLoadsNothing() throws Exception {
        int before = stub.requests.size();
        // The move returns to y 0 before the up, so the pull is released where it began and no
        // content request may follow.
        for (int[] event : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}})
            home.homeView.onTouchEvent(MotionEvent.obtain(0, 0, event[0], 0, event[1], 0));
        // The sleep and Device.run() give any load the gesture might have started time to reach
        // the stub before the log is checked.
        Thread.sleep(500);
        Device.run();
        synchronized (stub.requests) {
            assertTrue(stub.requests.subList(before, stub.requests.size()).stream().noneMatch(r -> "NanAnMobile/content".equals(r.get("route"))));
        }
    }

    @Test
    public void aPullThatFailsEndsSoTheNextPullLoads() throws Exception {
        // With the stub stopped, the pull's content request fails and must end in the
        // network-failure toast.
        stub.stop();
        pull();
        waitFor(() -> "网络请求失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The new stub is assigned to the shared field, so the request checks below read its log
        // and not the stopped one's.
        stub = StubServer.start();
        // The header slides back out of sight (the host draws no frames: each computeScroll is one), though the
        // load failed while the header was still opening.
        waitFor(() -> {
            home.homeView.computeScroll();
            return ((android.widget.LinearLayout.LayoutParams) home.homeView.getChildAt(0).getLayoutParams()).topMargin == -60;
        });
        // Pulls again and again until the new stub logs a content request, showing the failed pull
        // left the view able to start another load.
        waitFor(() -> {
            pull();
            return stub.requests.stream().anyMatch(r -> "NanAnMobile/content".equals(r.get("route")));
        });
    }

    /**
     * Waits for the next started intent and builds HomeTypeNewsActivity from it, so the test can
     * read which article it was given; the one-element array carries the intent out of the lambda.
     */
    private HomeTypeNewsActivity openedReader() throws InterruptedException {
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = nextStarted()) != null);
        return Robolectric.buildActivity(HomeTypeNewsActivity.class, opened[0]).setup().get();
    }

    @Test
    public void anAdOpensItsOwnArticleWhateverSectionTabIsShown() throws Exception {
        // Title tab 1 leaves two section items, yet ad position 2 must still open article 1003,
        // its own article, whatever the section strip holds.
        tap(home.titleGallery, 1);
        waitFor(() -> home.sectionGallery.getAdapter().getCount() == 2);
        tap(home.adGallery, 2);
        assertEquals("1003", openedReader().articleId);
    }

    @Test
    public void aSectionItemPlaysAndASearchResultInItsPlaceOpensItsArticle() throws Exception {
        tap(home.sectionGallery, 0);
        // Section item 0 plays the 1001 media URL in the inline player. After the search broadcast
        // the strip holds one result in that place, and tapping it opens article 1003 in the
        // reader instead of playing.
        waitFor(() -> "http://vod-cdn.example/media/1001.mp4".equals(HomeActivity.playUrl));
        assertEquals("南安新闻 第一期", HomeActivity.playTitleText.getText().toString());
        home.sendBroadcast(new Intent("SEARCH_SEND_MESSAGE_CDV").putExtra("SEARCH", "城市"));
        waitFor(() -> home.sectionGallery.getAdapter().getCount() == 1);
        tap(home.sectionGallery, 0);
        assertEquals("1003", openedReader().articleId);
    }

    @Test
    public void aSpecialsSearchResultInTheSectionStripOpensItsDetailPage() throws Exception {
        // Adds a specials-type entry with catid 4; a search for its exact title leaves it alone in
        // the section strip, and a tap must start VideoDetailActivity with its id.
        stub.station.data.getJSONArray("videos").add(new com.alibaba.fastjson.JSONObject().fluentPut("id", "4001")
                .fluentPut("catid", "4").fluentPut("type", "specials").fluentPut("title", "石亭专题").fluentPut("thumb", "").fluentPut("url", ""));
        home.sendBroadcast(new Intent("SEARCH_SEND_MESSAGE_CDV").putExtra("SEARCH", "石亭专题"));
        waitFor(() -> home.sectionGallery.getAdapter().getCount() == 1);
        tap(home.sectionGallery, 0);
        Intent detail = nextStarted();
        assertEquals(cdv.nanan.mobilestation.Activity.serial.VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4001", detail.getStringExtra("id"));
    }

    @Test
    public void theVideoReportsItsLengthAndBufferingShowsWhileTheNextItemLoads() throws Exception {
        tap(home.adGallery, 0);
        // The seek bar's maximum is the length in milliseconds: 60000 ms shows as 00:01:00. After
        // resetPlayer the buffering view must be visible while the next item loads.
        waitFor(() -> HomeActivity.seekBar.getMax() == 60000);
        assertEquals("00:01:00", HomeActivity.totalTimeText.getText().toString());
        HomeActivity.resetPlayer();
        waitFor(() -> HomeActivity.bufferingView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aColumnRowAndAChannelPlayUnderTheirOwnTitleAndId() throws Exception {
        tap(home.adGallery, 0);
        // Each play is written to RecordStore under its id and kind, vod for on-demand items and
        // live for channels, with the title of the item that was tapped.
        waitFor(() -> RecordStore.getInstance(home).getPlayRecord("1001", "vod") != null);
        // Row 0 of the columns holds its own inner gallery; its position 1 plays item 1002.
        tap((android.widget.AdapterView<?>) home.columnsLayout.getChildAt(0).findViewById(R.id.item_gallery), 1);
        waitFor(() -> RecordStore.getInstance(home).getPlayRecord("1002", "vod") != null);
        assertEquals("南安新闻 第二期", RecordStore.getInstance(home).getPlayRecord("1002", "vod").getTitle());
        tapChannel(1);
        waitFor(() -> RecordStore.getInstance(home).getPlayRecord("1", "live") != null);
        assertEquals("综合频道", RecordStore.getInstance(home).getPlayRecord("1", "live").getTitle());
    }

    @Test
    public void adCarouselHasADotPerAdAndATapPlaysTheAd() throws Exception {
        // One dot per ad: three ads give three dots.
        assertEquals(3, home.pointLayout.getChildCount());
        tap(home.adGallery, 0);
        waitFor(() -> "http://vod-cdn.example/media/1001.mp4".equals(HomeActivity.playUrl));
        // While the preroll runs, playUrl already names the main video and playImage holds the
        // ad's path.
        assertTrue(HomeActivity.isPrerollPlaying);
        assertEquals("/media/ad.mp4", HomeActivity.playImage);
    }

    @Test
    public void liveChannelShowsTodaysGuideWithTheProgrammeOnAirAndPlaysItsStream() throws Exception {
        tapChannel(1);
        assertEquals(View.VISIBLE, home.programGallery.getVisibility());
        assertEquals("http://live-cdn.example/live/101.m3u8", HomeActivity.playUrl);
        // Guide start times are Unix seconds, so the clock is divided by 1000. The programme at
        // currentProgramIndex must have started, and the next one, if there is one, must not have
        // started yet.
        long now = System.currentTimeMillis() / 1000;
        java.util.List<GuideProgram> guide = home.programList.get(0).getPrograms();
        int onAir = home.currentProgramIndex;
        assertTrue(Long.parseLong(guide.get(onAir).getStartTime()) <= now);
        assertTrue(onAir == guide.size() - 1 || now < Long.parseLong(guide.get(onAir + 1).getStartTime()));
        // The adapter puts one entry before the guide, so guide item 0 is adapter item 1, and nine
        // items mean eight programmes.
        assertEquals(9, home.programAdapter.getCount());
        assertEquals(guide.get(0), home.programAdapter.getItem(1));
    }

    @Test
    public void guideDaySwitchLoadsAnEarlierDayAndPlaysItsProgrammeBack() throws Exception {
        tapChannel(1);
        // Guide-strip position 0 opens the date popup; date_1 is the button for the day before
        // today.
        tap(home.programGallery, 0);
        assertTrue(home.datePopup.isShowing());
        home.datePopup.getContentView().findViewById(R.id.date_1).performClick();
        String yesterday = CommonUtils.addDays(new Date(), -1, "yyyy-MM-dd");
        // Yesterday's midnight in the default time zone as Unix seconds. The reloaded guide's
        // first programme must start exactly there, and the adapter must again hold nine items.
        long dayStart = new SimpleDateFormat("yyyy-MM-dd").parse(yesterday).getTime() / 1000;
        waitFor(() -> String.valueOf(dayStart).equals(((GuideProgram) home.programList.get(0).getPrograms().get(0)).getStartTime())
                && home.programAdapter.getCount() == 9);
        assertEquals(yesterday, home.programDate);
        tap(home.programGallery, 1);
        // A past programme plays from a replay URL made from the same 101 as the live stream path
        // and the programme's start time.
        waitFor(() -> ("http://vod-cdn.example/replay/101-" + dayStart + ".mp4").equals(HomeActivity.playUrl));
    }

    @Test
    public void otherChannelShowsItsPosterGallery() throws Exception {
        // Channel position 2 has no guide: the test expects the poster gallery shown and the
        // programme gallery gone.
        tap(home.channelGallery, 2);
        waitFor(() -> home.posterAdapter != null);
        assertEquals(View.VISIBLE, home.posterGallery.getVisibility());
        assertEquals(View.GONE, home.programGallery.getVisibility());
    }

    @Test
    public void inlinePlayerPlaysThePrerollThenTheVideoAndKeepsTheHistory() throws Exception {
        tap(home.adGallery, 0);
        // While the preroll plays, the progress layout stays hidden. Moving the shadow clock on by
        // 61 seconds lets the preroll run out, so the main video prepares, shows its progress
        // layout and is recorded.
        waitFor(() -> HomeActivity.isPrepared);
        assertEquals(View.GONE, HomeActivity.progressLayout.getVisibility());
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(61));
        waitFor(() -> !HomeActivity.isPrerollPlaying && HomeActivity.isPrepared);
        assertEquals(View.VISIBLE, HomeActivity.progressLayout.getVisibility());
        waitFor(() -> RecordStore.getInstance(home).getPlayRecord("1001", "vod") != null);
    }

    @Test
    public void praiseCountsOnceAndIsRemembered() throws Exception {
        tap(home.adGallery, 1);
        // Waits for both the playing name and a loaded praise count, because praiseButton needs
        // them. The second click must get the refusal toast, and the stub's counter for vod/1002
        // must stay at 1.
        waitFor(() -> "1002".equals(HomeActivity.playName) && HomeActivity.praiseCount != null);
        HomeActivity.praiseButton.performClick();
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("(1)", HomeActivity.praiseCountText.getText().toString());
        HomeActivity.praiseButton.performClick();
        waitFor(() -> "不能重复点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, (int) stub.station.praise.get("vod/1002"));
    }

    @Test
    public void downloadSavesThePlayingVideo() throws Exception {
        tap(home.adGallery, 0);
        waitFor(() -> "1001".equals(HomeActivity.playName));
        home.findViewById(R.id.home_download).performClick();
        // The saved file is named after the playing title in the activity's downloadDir. The wait
        // ends only when its bytes match the stub's file and the downloader, keyed by the
        // media-cdn URL, has stopped.
        File saved = new File(home.downloadDir, HomeActivity.playTitle + ".mp4");
        byte[] video = Files.readAllBytes(new File(StubServer.DIR, "www/media/1001.mp4").toPath());
        waitFor(() -> saved.exists() && Arrays.equals(video, read(saved))
                && !HomeActivity.downloaders.get("http://media-cdn.example:8083/media/1001.mp4").isDownloading());
    }

    @Test
    public void modulesOpenTheWeatherPageAndTheSchedule() throws Exception {
        // Module 0 loads the weather page into the web container; module 2 shows the schedule view
        // with three news entries.
        tap(home.moduleGallery, 0);
        assertEquals(View.VISIBLE, home.webContainer.getVisibility());
        assertEquals("http://cdn.station.example:8083/mobile/weather.html", shadowOf(home.webView).getLastLoadedUrl());
        tap(home.moduleGallery, 2);
        waitFor(() -> home.newsList != null && home.newsListView.getAdapter() != null);
        assertEquals(3, home.newsList.size());
        assertEquals(View.VISIBLE, home.scheduleView.getVisibility());
    }

    @Test
    public void moduleStripShowsEveryModuleWithItsKindsIconFlingsToTheLastAndReportsAnEmptyOne() throws Exception {
        com.alibaba.fastjson.JSONArray modules = stub.station.data.getJSONObject("modules").getJSONArray("data");
        // A copy of the stub's module list, so the finally block can put back exactly the original
        // entries after they are appended to and cleared.
        java.util.List<Object> given = new java.util.ArrayList<>(modules);
        try {
            // The list ends with nine modules: the three given ones, one more copy of module 0 and
            // five of module 2. The fourth child is therefore the extra module 0 and must show the
            // weather icon.
            modules.add(modules.getJSONObject(0));
            for (int i = 0; i < 5; i++)
                modules.add(modules.getJSONObject(2));
            home.refresh();
            waitFor(() -> home.moduleGallery.getAdapter().getCount() == 9 && home.moduleGallery.getChildCount() == 9);
            View fourth = home.moduleGallery.getChildAt(3);
            assertEquals(R.drawable.weather, shadowOf(fourth.findViewById(R.id.live_im).getBackground()).getCreatedFromResId());
            // A quick flick to the left runs on to the last module.
            long t = android.os.SystemClock.uptimeMillis();
            // Each row is action, time offset and x: down at x 200, moves to 160 and 120 ten
            // milliseconds apart, up at 80 after 30 ms. This is a fast leftward fling that must
            // settle on position 8, the last module.
            for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0, 200}, {MotionEvent.ACTION_MOVE, 10, 160}, {MotionEvent.ACTION_MOVE, 20, 120}, {MotionEvent.ACTION_UP, 30, 80}})
                home.moduleGallery.onTouchEvent(MotionEvent.obtain(t, t + e[1], e[0], e[2], 10, 0));
            waitFor(() -> home.moduleGallery.getSelectedItemPosition() == 8);
            // An empty module list after refresh must bring the load-failure toast.
            modules.clear();
            home.refresh();
            waitFor(() -> "数据加载失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            modules.clear();
            modules.addAll(given);
        }
    }

    @Test
    public void columnsMenuAndSearchOpenTheirScreens() throws Exception {
        // Row 1's button opens NewVodActivity with VOD_ID 2. Clicking row 2 itself starts an
        // intent whose Homemuchplay extra is 2.
        home.columnsLayout.getChildAt(1).findViewById(R.id.home_list_btn).performClick();
        Intent vod = nextStarted();
        assertEquals(NewVodActivity.class.getName(), vod.getComponent().getClassName());
        assertEquals("2", vod.getStringExtra("VOD_ID"));
        home.columnsLayout.getChildAt(2).performClick();
        assertEquals(2, nextStarted().getIntExtra("Homemuchplay", -1));
        home.findViewById(R.id.home_btn_menu).performClick();
        assertEquals(NewTopMenuActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.home_btn_search).performClick();
        assertEquals(UserSearchActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A search broadcast swaps the static list adapter for a HomeGalleryItemAdapter holding
        // three results; the class is matched by simple name.
        home.sendBroadcast(new Intent("SEARCH_SEND_MESSAGE_CDV").putExtra("SEARCH", "海边"));
        waitFor(() -> HomeActivity.listAdapter != null && HomeActivity.listAdapter.getCount() == 3
                && HomeActivity.listAdapter.getClass().getSimpleName().equals("HomeGalleryItemAdapter"));
    }
}
