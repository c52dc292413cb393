/*
 * Wraps the content server's HTTP API. Each public method builds a GET URL on one base address,
 * passes it to DataHelper.fetch and hands the returned text to the matching ResponseParser method.
 * The parsed result comes back as Object, so callers cast it to the type they expect. String query
 * values go through encode, while integers are appended as they are. loadContentPage alone returns
 * nothing and publishes its result through a ResultPublisher instead.
 */
package cdv.nanan.mobilestation.tools;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cdv.nanan.mobilestation.Activity.live.ResultPublisher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApiClient {
    private DataHelper httpHelper = new DataHelper();
    private ResponseParser jsonParser = new ResponseParser();
    private String baseUrl = "http://video-cdn.example:8083";
    
    /**
     * URL-encodes a value as UTF-8, so "a b&c" becomes "a+b%26c". A null value returns null, which
     * string concatenation then writes as the text "null" in the query. The catch returns the raw
     * value only if UTF-8 were unavailable.
     */
    private static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
    
    public Object getIndex() {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/zs";
        String res = httpHelper.fetch(url);
        return jsonParser.parseHomeModules(res);
    }
    
    /**
     * sectionId is appended unencoded, and the raw response is logged before parsing.
     */
    public Object getContent(int sectionId) {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/Get_content&sectionid=" + sectionId;
        String res = httpHelper.fetch(url);
        Log.i("newfla", "res=" + res);
        return jsonParser.parseSections(res);
    }
    
    /**
     * start and length are passed straight through as paging values for the schedule request.
     */
    public Object getSequence(int start, int length) {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/shixu&start=" + start + "&length=" + length;
        String res = httpHelper.fetch(url);
        return jsonParser.parseSchedule(res);
    }
    
    /**
     * The log line rebuilds the same URL so the request can be matched to its result in the log.
     */
    public Object getCategoryList(int catId, int start, int length) {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/list&catid=" + catId + "&start=" + start + "&length=" + length;
        String res = httpHelper.fetch(url);
        Object data = jsonParser.parseVodPage(res);
        Log.v("more", baseUrl + "/cms/index.php?r=NanAnMobile/list&catid=" + catId + "&start=" + start + "&length=" + length);
        return data;
    }
    
    /**
     * The user id comes from the CDV_loginxml preferences under CDV_ORLOGIN. getListVideo uses the
     * same endpoint and parser but takes the uid from the caller and sends clientType=19 rather
     * than type=19.
     */
    public Object getVideoList(Context context) {
        String uid = PrefsHelper.getPref(context, "CDV_loginxml", "CDV_ORLOGIN");
        String url = baseUrl + "/cms/index.php?r=Mobile/listVideo&uid=" + encode(uid) + "&type=19";
        String res = httpHelper.fetch(url);
        return jsonParser.parseUploads(res);
    }
    
    /**
     * An empty stored user id is sent as "0", while a null one passes through encode as null and
     * appears as "userid=null". operate is sent as a decimal number, so 1 gives "&operation=1".
     */
    public Object praise(Context context, String type, String id, int operate) {
        String uid = PrefsHelper.getPref(context, "CDV_loginxml", "CDV_ORLOGIN");
        if (uid != null && uid.length() == 0) {
            uid = "0";
        }
        String url = baseUrl + "/cms/index.php?r=mobile/praise&type=" + encode(type) + "&contentid=" + encode(id) + "&userid=" + encode(uid) + "&operation=" + String.valueOf(operate);
        String res = httpHelper.fetch(url);
        return jsonParser.parseStatusMessage(res);
    }
    
    /**
     * The raw response is logged before it is parsed into reorder items.
     */
    public Object getRanking(String uid) {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/paixu&uid=" + encode(uid);
        String res = httpHelper.fetch(url);
        Log.i("tyyu", "res=" + res);
        return jsonParser.parseReorderItems(res);
    }
    
    /**
     * Both date and liveid are encoded, and the response is parsed as one day's program guide.
     */
    public Object getProgram(String date, String liveid) {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/Program&date=" + encode(date) + "&liveid=" + encode(liveid);
        String res = httpHelper.fetch(url);
        return jsonParser.parseGuideDay(res);
    }
    
    /**
     * type and id select the video, and the stored login user id is added to the request.
     */
    public Object getVideoDownload(String type, String id, Context context) {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/downvideo&type=" + encode(type) + "&id=" + encode(id) + "&uid=" + encode(PrefsHelper.getPref(context, "CDV_loginxml", "CDV_ORLOGIN"));
        String res = httpHelper.fetch(url);
        return jsonParser.parseUrl(res);
    }
    
    public Object submitReturn(String id, String type, String uid) {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/ret&id=" + encode(id) + "&type=" + encode(type) + "&uid=" + encode(uid);
        String res = httpHelper.fetch(url);
        return jsonParser.parseSeriesDetail(res);
    }
    
    /**
     * msg is trimmed first, so "  news " is sent as "news", and a null msg throws
     * NullPointerException here. search() instead passes msg untrimmed and unpaged to the same
     * parser.
     */
    public Object searchPaged(String msg, int start, int length) {
        msg = msg.trim();
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/search&msg=" + encode(msg) + "&start=" + start + "&length=" + length;
        String res = httpHelper.fetch(url);
        return jsonParser.parsePagedVideos(res);
    }
    
    /**
     * Fetches a fixed page rather than a cms query and parses it with the base URL plus "/mobile/"
     * as the second argument. The parser result is cast to ValueHolder and published through a
     * ResultPublisher built from handler and pid.
     */
    public void loadContentPage(Handler handler, int pid) {
        String url = baseUrl + "/mobile/content_m.html";
        String res = httpHelper.fetch(url);
        ResultPublisher resultPublisher = new ResultPublisher(handler, pid);
        new ValueHolder();
        ValueHolder page = (ValueHolder) jsonParser.parseVodDetail(res, baseUrl + "/mobile/");
        resultPublisher.publish(page);
    }
    
    public Object getServerFire() {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/Serfire";
        String res = httpHelper.fetch(url);
        return jsonParser.parseFtpAccount(res);
    }
    
    public Object search(String msg) {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/search&msg=" + encode(msg);
        String res = httpHelper.fetch(url);
        return jsonParser.parsePagedVideos(res);
    }
    
    public Object getCommentList(String id, int start, int length) {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/commentlist&id=" + encode(id) + "&start=" + start + "&length=" + length;
        String res = httpHelper.fetch(url);
        return jsonParser.parseComments(res);
    }
    
    public Object getRecommend() {
        String url = baseUrl + "/cms/index.php?r=mobile/Recommend&clientType=19";
        String res = httpHelper.fetch(url);
        return jsonParser.parseHomeItems(res);
    }
    
    /**
     * Takes a complete URL instead of building one on the base address, logs the raw response and
     * parses it as news.
     */
    public Object fetchUrl(String url) {
        String res = httpHelper.fetch(url);
        Log.i("newt", "res=" + res);
        return jsonParser.parseNews(res);
    }
    
    /** The hot search terms offered by the search screen. */
    public Object loadSuggestions() {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/hotkey";
        String res = httpHelper.fetch(url);
        return jsonParser.parseTitles(res);
    }
    
    public Object getChannels() {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/channels";
        String res = httpHelper.fetch(url);
        return jsonParser.parseLiveChannels(res);
    }
    
    /**
     * siteId is sent as the uid parameter. The log line uses it unencoded, so the logged URL can
     * differ from the request when siteId has special characters.
     */
    public Object getTypes(String siteId) {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/type&uid=" + encode(siteId);
        String res = httpHelper.fetch(url);
        Log.i("vodtest", "s=" + baseUrl + "/cms/index.php?r=NanAnMobile/type&uid=" + siteId);
        Log.i("vodtest", "res=" + res);
        return jsonParser.parseVideoTypes(res);
    }
    
    public Object getJcdb() {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/get_jcdb";
        String res = httpHelper.fetch(url);
        return jsonParser.parseVideoTypesBySection(res);
    }
    
    /**
     * Same pattern as getTypes, with the response parsed into home columns.
     */
    public Object getContentByUid(String uid) {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/content&uid=" + encode(uid);
        String res = httpHelper.fetch(url);
        Log.i("vodtest", "s=" + baseUrl + "/cms/index.php?r=NanAnMobile/content&uid=" + uid);
        Log.i("vodtest", "res=" + res);
        return jsonParser.parseHomeColumns(res);
    }
    
    public Object getUserContent() {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/User_Content";
        String res = httpHelper.fetch(url);
        return jsonParser.parseUserVideos(res);
    }
    
    public Object getMyContent(String uid) {
        String url = baseUrl + "/cms/index.php?r=NanAnMobile/My_Content&uid=" + encode(uid);
        String res = httpHelper.fetch(url);
        return jsonParser.parseMyVideos(res);
    }
    
    /**
     * Like loadContentPage, this reads a fixed page under /mobile/ rather than a cms query.
     */
    public Object getDefaultChannel() {
        String url = baseUrl + "/mobile/default-channel.html";
        String res = httpHelper.fetch(url);
        return jsonParser.parseDefaultChannels(res);
    }
    
    public Object getListVideo(String uid) {
        String url = baseUrl + "/cms/index.php?r=Mobile/listVideo&uid=" + encode(uid) + "&clientType=" + 19;
        String res = httpHelper.fetch(url);
        return jsonParser.parseUploads(res);
    }
}
