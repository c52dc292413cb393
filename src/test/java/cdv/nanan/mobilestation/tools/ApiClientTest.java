/*
 * Runs each family of JSON replies through ApiClient and ResponseParser against a stub server on
 * port 8083, the port that the expected URLs carry. Every call returns a ValueHolder, whose ok
 * flag and value are checked. The list helper asserts ok before casting the value. One call
 * reports through a Handler instead of returning, so the main looper is idled to deliver it. The
 * last two tests feed the parser replies directly to check that bad shapes and failing status
 * codes come back as not ok.
 */
package cdv.nanan.mobilestation.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cdv.nanan.mobilestation.Activity.home.ItemInfo;
import cdv.nanan.mobilestation.Activity.vod.VodInfo;
import cdv.nanan.mobilestation.b.Episode;
import cdv.nanan.mobilestation.b.ReorderItem;
import cdv.nanan.mobilestation.b.SeriesDetail;
import cdv.nanan.mobilestation.data.Catalog;
import cdv.nanan.mobilestation.data.GuideDay;
import cdv.nanan.mobilestation.data.ScheduleItem;
import cdv.nanan.mobilestation.data.NewsArticle;
import cdv.nanan.mobilestation.data.VodListItem;
import cdv.nanan.mobilestation.data.GroupInfo;
import cdv.nanan.mobilestation.data.HomeColumn;
import cdv.nanan.mobilestation.data.VideoPage;
import cdv.nanan.mobilestation.data.VideoType;
import cdv.nanan.mobilestation.data.LiveChannel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.StubServer;

/** Each family of JSON shapes, through ApiClient, DataHelper and ResponseParser against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private static StubServer stub;
    private final ApiClient api = new ApiClient();

    @BeforeClass
    public static void startStub() throws Exception {
        stub = StubServer.start(8083);
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(Object result) {
        ValueHolder holder = (ValueHolder) result;
        assertTrue(holder.ok);
        return (List<T>) holder.value;
    }

    @Test
    public void homeShapes() throws Exception {
        List<LiveChannel> channels = list(api.getChannels());
        assertEquals("综合频道", channels.get(0).getName());
        assertEquals("101", channels.get(0).getLiveId());
        assertEquals("audio", channels.get(2).getType());

        List<GuideDay> guide = list(api.getProgram("2026-12-14", "101"));
        // Program start times are Unix seconds: the day's midnight in the default time zone, plus
        // six hours (21,600 s) for the second program.
        long dayStart = new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-14").getTime() / 1000;
        assertEquals("早间新闻", guide.get(0).getPrograms().get(1).getTitle());
        assertEquals(String.valueOf(dayStart + 6 * 3600), guide.get(0).getPrograms().get(1).getStartTime());
        assertNull(guide.get(0).getPrograms().get(1).getThumb());

        List<HomeColumn> columns = list(api.getContentByUid(""));
        assertEquals("新闻", columns.get(0).getName());
        // Home column items carry numeric ids, while the section items below carry string ids.
        assertEquals(1001, columns.get(0).getItems().get(0).getId());
        assertEquals("article", columns.get(0).getItems().get(2).getType());

        List<Catalog> section = list(api.getContent(2));
        assertEquals("2", section.get(0).getCount());
        assertEquals("2001", section.get(0).getItems().get(0).getId());

        List<GroupInfo> modules = list(api.getIndex());
        // The module type is kept as the stub spells it.
        assertEquals("weater", modules.get(0).getMembers().get(0).getType());
        assertEquals("18~25", modules.get(0).getMembers().get(0).getTemperature());

        List<ScheduleItem> schedule = list(api.getSequence(1, 5));
        assertEquals(2, schedule.size());
        assertEquals("停水通知", schedule.get(0).getTitle());

        List<ItemInfo> ads = list(api.getRecommend());
        assertEquals("http://media.example:8083/images/v1002.png", ads.get(1).getThumb());

        List<ReorderItem> order = list(api.getRanking("7"));
        assertEquals("影视", order.get(1).getName());
    }

    @Test
    public void videoShapes() throws Exception {
        List<VideoType> types = list(api.getTypes(""));
        assertEquals(2, types.get(1).getTypeId());

        List<VodListItem> page = list(api.getCategoryList(1, 1, 15));
        assertEquals(2, page.size());
        // The total is a string on each page item, 3 in all, though only 2 come back for this
        // page.
        assertEquals("3", page.get(0).getTotal());
        assertEquals("1002", page.get(0).getId());

        // The search term is padded with spaces; it still finds three hits, two on this page of
        // size 2.
        List<VideoPage> hits = list(api.searchPaged(" 海边 ", 0, 2));
        assertEquals("3", hits.get(0).getTotal());
        assertEquals(2, hits.get(0).getEntries().size());
        assertEquals("2001", hits.get(0).getEntries().get(0).getId());

        List<SeriesDetail> detail = list(api.submitReturn("2001", "teleplay", "0"));
        assertEquals("海边的家", detail.get(0).getTitle());
        assertEquals("2102", detail.get(0).getItems().get(1).getId());

        ValueHolder download = (ValueHolder) api.getVideoDownload("vod", "1001", RuntimeEnvironment.getApplication());
        assertEquals("/media/1001.mp4", download.value);

        Map<Integer, Object> published = new HashMap<>();
        // loadContentPage posts its result with what set to the number passed, 9 here, and the
        // main looper is idled to deliver it.
        api.loadContentPage(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                published.put(msg.what, msg.obj);
            }
        }, 9);
        shadowOf(Looper.getMainLooper()).idle();
        VodInfo info = (VodInfo) ((ValueHolder) published.get(9)).value;
        assertEquals("http://video-cdn.example:8083/mobile/v3001.png", info.getThumbUrl());

        List<VideoType> picks = list(api.getJcdb());
        assertEquals(2, picks.get(1).getTypeId());

        List<NewsArticle> article = list(api.fetchUrl("http://client.station.example:8083/cms/index.php?r=NanAnMobile/news&contentid=1003"));
        assertEquals("城市建设新进展", article.get(0).getTitle());
    }

    @Test
    public void praiseCountsAreKeptAndOnlyStatusOneSucceeds() {
        // Mode 0 only reads the count and mode 1 adds one, so the count stays at 1 after the read
        // that follows.
        assertEquals("0", ((ValueHolder) api.praise(RuntimeEnvironment.getApplication(), "vod", "2102", 0)).value);
        assertEquals("1", ((ValueHolder) api.praise(RuntimeEnvironment.getApplication(), "vod", "2102", 1)).value);
        assertEquals("1", ((ValueHolder) api.praise(RuntimeEnvironment.getApplication(), "vod", "2102", 0)).value);

        ResponseParser parser = new ResponseParser();
        // Only status 1 counts as success; status 0 fails whatever the message says.
        assertFalse(((ValueHolder) parser.parseStatusMessage("{\"status\":\"0\",\"msg\":\"5\"}")).ok);
    }

    @Test
    public void malformedOrMistypedRepliesFailTheParse() {
        ResponseParser parser = new ResponseParser();
        assertFalse(((ValueHolder) parser.parseLiveChannels(null)).ok);
        assertFalse(((ValueHolder) parser.parseLiveChannels("<html>")).ok);
        // A well-formed reply whose fields have unexpected types still fails rather than producing
        // channels.
        assertFalse(((ValueHolder) parser.parseLiveChannels("{\"live\":[{\"type_name\":\"a\",\"id\":1}]}")).ok);
        assertFalse(((ValueHolder) parser.parseVodPage("{\"total\":\"1\"}")).ok);
        assertFalse(((ValueHolder) parser.parseUploads("{\"status\":\"1\",\"data\":[]}")).ok);
        ValueHolder failed = (ValueHolder) parser.parseHomeColumns("{}");
        assertFalse(failed.ok);
        // The failed value is the error text, which must contain this code.
        assertTrue(((String) failed.value).contains("274"));
    }
}
