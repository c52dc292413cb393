/*
 * Drives the main screen from onCreate, which binds the views, registers two broadcast receivers
 * and a repeating timer, and starts the first background loads; the show methods below put loaded
 * results on screen. Loaders are wrapped by serial so only one runs at a time, because they share
 * the result holders and list fields. Player views and playback state are static so helpers
 * without an activity can reach them, with instance pointing at the live screen. A gallery tap
 * rebuilds catalogList, sets the play fields and requestUrl and fetches content; startPlay resets
 * the player, starts it, and spawns poster, history and praise threads.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.GuideProgram;
import cdv.nanan.mobilestation.data.VideoEntry;
import cdv.nanan.mobilestation.data.Catalog;
import cdv.nanan.mobilestation.data.GuideDay;
import cdv.nanan.mobilestation.data.ScheduleItem;
import cdv.nanan.mobilestation.data.GroupInfo;
import cdv.nanan.mobilestation.data.VideoPage;
import cdv.nanan.mobilestation.data.VideoType;
import cdv.nanan.mobilestation.data.SectionItem;
import cdv.nanan.mobilestation.data.LiveChannel;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.CommonUtils;
import cdv.nanan.mobilestation.tools.DataHelper;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;
import cdv.nanan.mobilestation.videodown.FileDownloader;
import cdv.nanan.mobilestation.widget.AdGalleryAdapter;
import cdv.nanan.mobilestation.widget.ChannelTitleAdapter;
import cdv.nanan.mobilestation.widget.Home_GalleryAdapterView;
import cdv.nanan.mobilestation.widget.LiveGalleryAdapter;
import cdv.nanan.mobilestation.widget.LivePosterAdapter;
import cdv.nanan.mobilestation.widget.MyVideoView;
import cdv.nanan.mobilestation.widget.OnListLoadListener;
import cdv.nanan.mobilestation.widget.SimpleTitleAdapter;
import cdv.nanan.mobilestation.widget.TvGuideProgramAdapter;
import cdv.nanan.mobilestation.widget.UGallery;
import cdv.nanan.mobilestation.widget.VodListAdapter;
import cdv.nanan.mobilestation.widget.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * The main screen: the channel strip ("掌上首页" and the live channels), the home page (ads, service
 * modules, sections and columns, pull to refresh), a live channel's guide with its days, and the inline
 * player with praise and download.
 */
public class HomeActivity extends Activity implements Refreshable, OnListLoadListener, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener {
    /**
     * Set in onCreate and never cleared here; startPlay and resetPlayer dereference it, so they
     * need onCreate to have run, and a later onCreate replaces it.
     */
    private static HomeActivity instance;

    // The player and the views the helpers reach without an activity.
    static View videoPlayerLayout;
    static View playerLayout;
    static MyVideoView videoView;
    static View playerSurface;
    static View playerTitleBar;
    static View controllerLayout;
    static View progressLayout;
    static View loadingLayout;
    static View loadingProgress;
    static View bufferingView;
    static ImageView audioCover;
    static ImageView thumbView;
    static ImageView posterImage;
    static View audioPlayerLayout;
    static SeekBar seekBar;
    static View playPauseButton;
    static TextView totalTimeText;
    public static TextView playTitleText;
    static TextView titleView;
    static TextView titleText;
    public static View praiseButton;
    public static TextView praiseCountText;
    static RelativeLayout homeShowLayout;

    // What is playing.
    public static boolean isPlaying;
    /**
     * Set by startPlay when adUrl is non-null and non-empty; the ad then plays first, and the
     * completion listener is built with the main url.
     */
    static boolean isPrerollPlaying;
    static boolean isPrepared;
    static boolean keepControlsShown;
    /**
     * resetPlayer zeroes currentPosition but leaves totalDuration; onDestroy zeroes totalDuration.
     */
    static int currentPosition;
    static int totalDuration;
    /** Runs ProgressPollTask while what plays is shorter than the last length: it shows buffering while the next loads. */
    static Thread progressPoll;
    /**
     * Set from the tapped item's type in onItemClick; the download button copies it into
     * requestType, and playName into pageId.
     */
    public static String playType;
    public static String playName;
    public static String playTitle;
    /**
     * startPlay stores its four arguments here in order: playUrl the main url, playImage the
     * preroll path, playInfo the poster path, playExtra the share page.
     */
    static String playUrl;
    static String playImage;
    static String playInfo;
    static String playExtra;
    public static String praiseCount;
    public static boolean isPraised;
    static boolean showThumb;
    static String contentType;
    static boolean fromAdClick;
    public static int screenWidth;
    /**
     * Written by the poster thread in startPlay, which then sends message 4 to posterHandler; it
     * holds the new picture only once that message arrives.
     */
    static Bitmap posterBitmap;

    // Channel, guide and page state.
    static String nativeId;
    static String channelTypeName;
    static String pageType;
    static String pageId;
    static String requestType;
    static boolean pageLoaded;
    static String liveChannelUrl;
    static String liveChannelParam;
    static boolean searchChanged;
    /**
     * onResume clears needRefresh and reordered together and calls refresh once if either was set.
     */
    public static boolean needRefresh;
    public static boolean reordered;

    // Lists and caches shared with the other screens.
    public static ArrayList columnList;
    /** What the reader walks and a specials tap reads: the tapped gallery's items (asCatalog). */
    public static ArrayList<Catalog> catalogList;
    /** The selected section tab's content. */
    static ArrayList<Catalog> currentModules;
    /**
     * Replaced by showColumnContent each time a section's items are shown.
     */
    static BaseAdapter listAdapter;
    /**
     * Keys may be any object; onCreate stores the placeholder under "background_non_load". Being
     * static, these maps outlive a destroyed activity.
     */
    public static HashMap<Object, Bitmap> bitmapCache = new HashMap<Object, Bitmap>();
    public static HashMap<Integer, Bitmap> liveBitmaps = new HashMap<Integer, Bitmap>();
    public static HashMap<Integer, Bitmap> posterBitmaps = new HashMap<Integer, Bitmap>();
    public static HashMap<String, FileDownloader> downloaders = new HashMap<String, FileDownloader>();
    /**
     * refreshHandler below is this same handler object, not a second one.
     */
    static Handler progressHandler = new PlayerProgressHandler();
    static Handler refreshHandler = progressHandler;

    // Views of this screen.
    TryRefreshableView homeView;
    Home_GalleryAdapterView channelGallery;
    Home_GalleryAdapterView programGallery;
    Home_GalleryAdapterView posterGallery;
    Home_GalleryAdapterView moduleGallery;
    Home_GalleryAdapterView titleGallery;
    Home_GalleryAdapterView sectionGallery;
    UGallery adGallery;
    LinearLayout pointLayout;
    ImageView[] pointViews;
    LinearLayout columnsLayout;
    XListView newsListView;
    View webContainer;
    WebView webView;
    View scheduleView;
    View loadingView;
    View boardView;
    TextView subtitleText;
    TextView timeText;
    PopupWindow datePopup;
    Context dialogContext = this;

    // Adapters.
    ChannelTitleAdapter channelAdapter;
    TvGuideProgramAdapter programAdapter;
    LivePosterAdapter posterAdapter;
    LiveGalleryAdapter audioAdapter;
    SimpleTitleAdapter titleAdapter;
    AdGalleryAdapter adAdapter;

    // Handlers, tasks and services.
    Handler homeHandler = new HomeHandler(this);
    Handler imageHandler = new AdapterUpdateHandler(this);
    Handler downloadHandler = new DownloadMessageHandler(this);
    Handler posterHandler = new ImageUpdateHandler();
    Handler repeatHandler = new PlaybackProgressHandler(this);
    Runnable repeatTask = new RepeatRunnable(this);
    /**
     * Starts true; startPlay clears it before posting repeatTask, and resetPlayer and onDestroy
     * set it back.
     */
    boolean repeatStopped = true;
    /**
     * The one monitor serial takes, so every wrapped loader on every thread queues on it.
     */
    private final Object loaderLock = new Object();
    /**
     * Each loader is wrapped once and reused, so starting two threads on the same runnable runs
     * them one after the other, not together.
     */
    Runnable loadProgramsRunnable = serial(new LoadProgramListTask(this));
    Runnable loadHomeRunnable = serial(new HomeLoadTask(this));
    Runnable loadHomeListRunnable = serial(new LoadSecondaryListTask(this));
    Runnable titleLoader = serial(new HomeListLoader(this));
    Runnable fetchPageRunnable = serial(new FetchStringTask(this));
    /**
     * Not wrapped by serial, so it can run while a serialised loader holds the lock.
     */
    Runnable contentLoader = new ResultFetchTask(this);
    Runnable scheduleLoader = serial(new LoadListTask(this));
    Runnable searchRunnable = serial(new LoadDataTask(this));
    /**
     * All four names refer to one ApiClient instance, so any state it keeps is shared among them.
     */
    ApiClient dataService = new ApiClient();
    ApiClient apiClient = dataService;
    ApiClient serverApi = dataService;
    ApiClient dataLoader = dataService;
    DataHelper contentClient = new DataHelper();
    /**
     * Filled by the loaders; serial keeps two of them from writing at once.
     */
    ValueHolder result;
    ValueHolder loadResult;
    ValueHolder requestResult;
    ValueHolder detailHolder;
    String contentResult;
    /**
     * A daemon timer from onCreate (first run after 3000 ms, then every 5000 ms), cancelled in
     * onDestroy.
     */
    private Timer controlTimer;
    private final SearchReceiver searchReceiver = new SearchReceiver(this);
    private final RefreshReceiver refreshReceiver = new RefreshReceiver(this);

    // Loaded data.
    ArrayList<LiveChannel> channelList;
    ArrayList<GuideDay> programList;
    HashMap<String, ArrayList<GuideDay>> programCache = new HashMap<String, ArrayList<GuideDay>>();
    ArrayList<GroupInfo> moduleList;
    /**
     * showColumnContent stores each section's modules under its index as text, e.g. selectedIndex
     * 2 under "2"; showing the same section again overwrites the entry.
     */
    HashMap<String, ArrayList> moduleCache = new HashMap<String, ArrayList>();
    ArrayList<ItemInfo> adList;
    ArrayList<ScheduleItem> newsList;
    ArrayList<VideoType> titleList;
    ArrayList<VideoPage> sectionList;
    ArrayList<SectionItem> pendingImageItems = new ArrayList<SectionItem>();
    ArrayList pendingIconItems = new ArrayList();

    // Guide and page selections.
    String channelKey;
    String dayKey;
    /**
     * Taken from CommonUtils.getToday when the activity is constructed, not when a guide opens.
     */
    String programDate = CommonUtils.getToday();
    String displayDate;
    String oneDayAgo;
    String twoDaysAgo;
    String threeDaysAgo;
    String fourDaysAgo;
    String fiveDaysAgo;
    String sixDaysAgo;
    /**
     * Captured at construction; prepareDropdown counts back from it, so the date labels follow
     * construction time, not the time the popup opens.
     */
    Date baseDate = new Date();
    String dateFormat = "yyyy-MM-dd";
    boolean isLive;
    int channelType;
    int currentProgramIndex;
    String channelName;
    int channelIndex;
    int selectedIndex;
    int pageIndex;
    String navKey;
    int selectedAdIndex;
    String currentTitle;
    String routeOption = "";
    String requestUrl;
    String downloadUrl;
    /**
     * Computed once at construction, ending in a slash so a file name can be appended directly.
     */
    String downloadDir = Environment.getExternalStorageDirectory().getPath() + "/cdv/";
    String downloadFileName;
    String selectedName;
    String searchText;
    String lastSearchText;
    int listCategory = 0;
    int accessId = 20;
    String serverBaseUrl;
    String emptyProgramMessage = "暂无节目单";
    String loadFailMessage = "数据加载失败";
    String noDataMessage = "没有找到相关内容";
    String requestFailMessage = "网络请求失败，请稍后再试";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        // Must come before anything that reaches the static helpers, since they read instance.
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Each onCreate decodes the placeholder again and replaces the cached one under the same
        // key.
        bitmapCache.put("background_non_load", BitmapFactory.decodeResource(getResources(), R.drawable.background_non_load));

        titleView = (TextView) findViewById(R.id.home_title);
        channelGallery = (Home_GalleryAdapterView) findViewById(R.id.home_channel_gallery);
        videoPlayerLayout = findViewById(R.id.home_video_layout);
        playerLayout = findViewById(R.id.home_player);
        videoView = (MyVideoView) findViewById(R.id.home_video_view);
        playerSurface = videoView;
        playerTitleBar = findViewById(R.id.home_player_title);
        playTitleText = (TextView) findViewById(R.id.home_play_title);
        controllerLayout = findViewById(R.id.home_controller);
        progressLayout = findViewById(R.id.home_progress);
        loadingLayout = findViewById(R.id.home_loading);
        loadingProgress = findViewById(R.id.home_loading_progress);
        bufferingView = findViewById(R.id.home_buffering);
        audioCover = (ImageView) findViewById(R.id.home_audio_cover);
        thumbView = (ImageView) findViewById(R.id.home_thumb);
        posterImage = (ImageView) findViewById(R.id.home_poster);
        seekBar = (SeekBar) findViewById(R.id.home_seekbar);
        playPauseButton = findViewById(R.id.home_play_pause);
        timeText = (TextView) findViewById(R.id.home_time);
        totalTimeText = (TextView) findViewById(R.id.home_total_time);
        praiseButton = findViewById(R.id.home_praise);
        praiseCountText = (TextView) findViewById(R.id.home_praise_count);
        audioPlayerLayout = findViewById(R.id.home_audio_layout);
        boardView = findViewById(R.id.home_board);
        titleText = (TextView) findViewById(R.id.home_audio_title);
        subtitleText = (TextView) findViewById(R.id.home_audio_subtitle);
        programGallery = (Home_GalleryAdapterView) findViewById(R.id.home_program_gallery);
        posterGallery = (Home_GalleryAdapterView) findViewById(R.id.home_poster_gallery);
        homeView = (TryRefreshableView) findViewById(R.id.home_view);
        // homeView's scrollView is set by hand here, before setOnTouchListener is called on it
        // below.
        homeView.scrollView = (ScrollView) findViewById(R.id.home_scroll);
        loadingView = findViewById(R.id.home_page_loading);
        moduleGallery = (Home_GalleryAdapterView) findViewById(R.id.home_module_gallery);
        webContainer = findViewById(R.id.home_web_container);
        webView = (WebView) findViewById(R.id.home_web);
        scheduleView = findViewById(R.id.home_schedule);
        newsListView = (XListView) findViewById(R.id.home_schedule_list);
        titleGallery = (Home_GalleryAdapterView) findViewById(R.id.home_section_titles);
        sectionGallery = (Home_GalleryAdapterView) findViewById(R.id.home_section_gallery);
        columnsLayout = (LinearLayout) findViewById(R.id.home_columns);

        homeView.setRefreshListener(this);
        homeView.scrollView.setOnTouchListener(new TouchHideListener(this));
        newsListView.setXListViewListener(this);
        videoView.setOnTouchListener(new ControlToggleListener());
        programGallery.setOnItemClickListener(new DropdownItemClickListener(this));
        programGallery.setOnTouchListener(new DismissPopupListener(this));
        titleGallery.setOnItemClickListener(new HomeItemClickListener(this));
        sectionGallery.setOnItemSelectedListener(new SpinnerSelectListener(this));
        // sectionGallery uses this activity's onItemClick, so a section tap goes through asCatalog
        // and contentLoader.
        sectionGallery.setOnItemClickListener(this);
        findViewById(R.id.home_web_close).setOnClickListener(new HideViewClickListener(this));
        seekBar.setOnSeekBarChangeListener(this);
        // Menu, search, play/pause, praise and download all use onClick, which tells them apart by
        // view id.
        for (int id : new int[]{R.id.home_btn_menu, R.id.home_btn_search, R.id.home_play_pause, R.id.home_praise,
                R.id.home_download})
            findViewById(id).setOnClickListener(this);

        // Both receivers are unregistered in onDestroy, so they live exactly as long as this
        // screen.
        registerReceiver(searchReceiver, new IntentFilter("SEARCH_SEND_MESSAGE_CDV"));
        registerReceiver(refreshReceiver, new IntentFilter("CQ_MOBILE_STATION_HOMEBACKs_BOREAD"));
        controlTimer = new Timer(true);
        controlTimer.schedule(new RefreshTimerTask(this), 3000, 5000);
        // The three first loads start on separate threads, but serial makes them run one after
        // another, in whichever order they take the lock.
        new Thread(serial(new LoadChannelListTask(this))).start();
        new Thread(serial(new LoadCoListTask(this))).start();
        new Thread(serial(new DataLoadTask(this))).start();
    }

    /**
     * Each parser hands every reply back in one holder, to be read before its next call, and the loaders share
     * the result fields: one loader runs at a time.
     */
    Runnable serial(final Runnable loader) {
        // Every call returns a new Runnable, but all lock the same loaderLock; a loader that
        // blocks holds up every other one, and Java monitors are reentrant, so a wrapped loader
        // that runs another wrapped one on the same thread does not deadlock.
        return new Runnable() {
            @Override
            public void run() {
                synchronized (loaderLock) {
                    loader.run();
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags are cleared before refresh, so the next onResume does not repeat it unless
        // one is set again.
        if (needRefresh || reordered) {
            needRefresh = false;
            reordered = false;
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        // The receivers, timer and repeat flag are dealt with before the player is released, and
        // super.onDestroy runs last.
        unregisterReceiver(searchReceiver);
        unregisterReceiver(refreshReceiver);
        controlTimer.cancel();
        repeatStopped = true;
        totalDuration = 0;
        videoView.releasePlayer();
        super.onDestroy();
    }

    /** The channels are loaded: fill the strip and show the home page. */
    void initHomeData() {
        channelAdapter = new ChannelTitleAdapter(this, channelList);
        channelGallery.setAdapter(channelAdapter);
        channelGallery.setOnItemClickListener(new ChannelItemClickListener(this));
        // A simulated tap on position 0 with a null view and id 0, so the first strip entry opens
        // without user input.
        channelGallery.performItemClick(null, 0, 0);
    }

    /** The index in today's guide of the programme on air at the server's time. */
    int findCurrentProgramIndex() {
        // Needs programList to be non-empty and the server time and start times to be decimal
        // strings; otherwise get or parseLong throws.
        long now = Long.parseLong(programList.get(0).getNowTime());
        ArrayList<GuideProgram> programmes = (ArrayList<GuideProgram>) programList.get(0).getPrograms();
        // Keeps the last index whose start is at or before now, e.g. starts 100, 200, 300 with now
        // 250 give index 1; if none has started, or the programme list is null, the result is 0.
        int current = 0;
        for (int i = 0; programmes != null && i < programmes.size(); i++)
            if (Long.parseLong(programmes.get(i).getStartTime()) <= now)
                current = i;
        return current;
    }

    /** The home columns are loaded (code 5). */
    void showSectionData() {
        // The adapter only inflates rows; each row goes straight into the LinearLayout, so all
        // columns are built at once and none are recycled.
        VodListAdapter columns = new VodListAdapter(this, null, columnList, new int[]{R.id.home_list_title}, null);
        // Clearing first keeps a reload from appending a second set of rows.
        columnsLayout.removeAllViews();
        for (int i = 0; i < columns.getCount(); i++) {
            View row = columns.getView(i, null, columnsLayout);
            // The tag is the row's index; onClick sees an Integer tag and opens HomeDatileActivity
            // with it as "Homemuchplay".
            row.setTag(i);
            row.setOnClickListener(this);
            columnsLayout.addView(row);
        }
    }

    /** The selected section's items are loaded (code 6). */
    void showColumnContent() {
        // The list is stored by reference, so later changes to currentModules also show in the
        // cache.
        moduleCache.put(Integer.toString(selectedIndex), currentModules);
        listAdapter = new cdv.nanan.mobilestation.widget.HomeGalleryAdapter(currentModules, this);
        sectionGallery.setAdapter(listAdapter);
    }

    /** One catalog whose items line up with a gallery's ads, section items or search results. */
    static ArrayList<Catalog> asCatalog(List<?> shown) {
        ArrayList<SectionItem> items = new ArrayList<SectionItem>();
        // shown must not be null; an empty list gives one catalog with no items.
        for (Object entry : shown) {
            // A SectionItem entry is kept as is; any other entry gets a new item, which stays
            // empty if the entry is neither ItemInfo nor VideoEntry, so positions still match the
            // gallery.
            SectionItem item = entry instanceof SectionItem ? (SectionItem) entry : new SectionItem();
            if (entry instanceof ItemInfo) {
                item.setId(((ItemInfo) entry).getId());
                item.setTitle(((ItemInfo) entry).getTitle());
                item.setType(((ItemInfo) entry).getType());
                item.setFlag(((ItemInfo) entry).getFlag());
            } else if (entry instanceof VideoEntry) {
                item.setId(((VideoEntry) entry).getId());
                item.setTitle(((VideoEntry) entry).getTitle());
                item.setType(((VideoEntry) entry).getType());
                item.setFlag(""); // a search result names no kind: its detail page is VideoDetailActivity
            }
            // One item per entry, so item i is gallery position i.
            items.add(item);
        }
        Catalog catalog = new Catalog();
        catalog.setItems(items);
        ArrayList<Catalog> catalogs = new ArrayList<Catalog>();
        catalogs.add(catalog);
        return catalogs;
    }

    /** A section item, or a search result in its place: it plays, opens its article or its detail page, as an ad does. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<Object> shown = new ArrayList<Object>();
        // Copies every adapter item, not only the tapped one, so catalogList matches the whole
        // gallery.
        for (int i = 0; i < parent.getAdapter().getCount(); i++)
            shown.add(parent.getAdapter().getItem(i));
        catalogList = asCatalog(shown);
        // position indexes the single catalog that asCatalog builds.
        SectionItem item = catalogList.get(0).getItems().get(position);
        playName = item.getId();
        playType = item.getType();
        playTitle = currentTitle = item.getTitle();
        // Every item needs a non-null type here, since equals is called on it; "specials" opens
        // its detail page from the flag and returns before the player or request fields change.
        if (playType.equals("specials")) {
            new VideoLauncher(this).launchDetail(item.getFlag(), playName, playType);
            return;
        }
        // The pattern must match the whole type, so only vod, live, mp3 and the singular special
        // stop playback and retitle the player.
        if (playType.matches("vod|live|mp3|special")) {
            resetPlayer();
            playTitleText.setText(currentTitle);
        }
        contentType = playType;
        selectedAdIndex = position;
        // Sends the stored login value when logged in and "0" otherwise; contentLoader then
        // fetches the url on a new thread.
        requestUrl = UiHelper.buildRetUrl(this, playName, playType,
                AppConfig.isLoggedIn ? PrefsHelper.getPref(this, "CDV_loginxml", "CDV_ORLOGIN") : "0");
        new Thread(contentLoader).start();
    }

    /** The schedule list is loaded (code 12). */
    void onNewsLoaded() {
        newsListView.stopRefresh();
        newsListView.stopLoadMore();
        // The millisecond clock divided by 1000 gives whole seconds, passed as text and shown as
        // HH:mm.
        newsListView.setRefreshTime(CommonUtils.formatTimestamp(String.valueOf(System.currentTimeMillis() / 1000), "HH:mm"));
    }

    /** The date popup of the guide: today and the six days before. */
    void prepareDropdown() {
        View content = LayoutInflater.from(this).inflate(R.layout.home_date_popup, null);
        // labels[0] stays null; the today button keeps its layout text, which is why setText skips
        // index 0.
        String[] labels = new String[7];
        // Day d is baseDate minus d days as MM-dd, e.g. d = 1 is the day before baseDate.
        for (int day = 1; day < 7; day++)
            labels[day] = CommonUtils.addDays(baseDate, -day, "MM-dd");
        oneDayAgo = labels[1];
        twoDaysAgo = labels[2];
        threeDaysAgo = labels[3];
        fourDaysAgo = labels[4];
        fiveDaysAgo = labels[5];
        sixDaysAgo = labels[6];
        int[] buttons = {R.id.date_today, R.id.date_1, R.id.date_2, R.id.date_3, R.id.date_4, R.id.date_5, R.id.date_6};
        // Listeners match buttons by index, 0 for today and 1 to 6 for the days back, so the two
        // arrays must stay the same length.
        View.OnClickListener[] listeners = {new CategoryClickListener(this), new YesterdayClickListener(this),
                new TwoDaysAgoClickListener(this), new ThreeDaysAgoClickListener(this), new FourDaysAgoClickListener(this),
                new FiveDaysAgoClickListener(this), new SixDaysAgoClickListener(this)};
        for (int i = 0; i < buttons.length; i++) {
            TextView button = (TextView) content.findViewById(buttons[i]);
            if (i > 0)
                button.setText(labels[i]);
            button.setOnClickListener(listeners[i]);
        }
        // The last argument makes the popup focusable, so it takes key focus while shown.
        datePopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * A non-null serverBaseUrl is the whole test; HomeActivity itself does not assign it.
     */
    boolean isLocalServer() {
        return serverBaseUrl != null;
    }

    /** A section item has settled under the finger: load its neighbours' pictures. */
    void onChannelSelected() {
        // Each call starts a new thread that is not serialised.
        new Thread(new NeighborPreloadTask(this)).start();
    }

    @Override
    public void refresh() {
        // The home load runs on its own thread, then finishRefresh is posted to homeHandler so the
        // pull indicator closes on that handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The pull ends with the home load, whether it failed or not.
                loadHomeRunnable.run();
                homeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        homeView.finishRefresh();
                    }
                });
            }
        }).start();
        // These three start alongside the home load and queue on loaderLock with it, so they may
        // finish before or after finishRefresh.
        new Thread(loadHomeListRunnable).start();
        new Thread(serial(new LoadCoListTask(this))).start();
        new Thread(serial(new DataLoadTask(this))).start();
    }

    /**
     * Builds a new dialog on every call, so repeated messages stack up.
     */
    void showMessage(String message) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage(message)
                .setPositiveButton("确定", new DismissClickListener(this)).create().show();
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Gives -1 when no network is active, otherwise the ConnectivityManager type constant such
        // as TYPE_WIFI or TYPE_MOBILE.
        return info == null ? -1 : info.getType();
    }

    /**
     * Plays url inline, after the preroll adUrl when there is one; apic is the picture shown when paused and
     * shareUrl the page a share points at. The play is kept in the history and its praise state shown.
     */
    static void startPlay(String url, String adUrl, String apic, String shareUrl) {
        // Resetting first clears the previous player, the repeat flag and the progress before the
        // new paths are stored.
        resetPlayer();
        playUrl = url;
        playImage = adUrl;
        playInfo = apic;
        playExtra = shareUrl;
        loadingLayout.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(new VideoPreparedListener());
        // An empty adUrl counts as none, so "" plays url directly.
        isPrerollPlaying = adUrl != null && !adUrl.equals("");
        if (isPrerollPlaying) {
            // The listener is given url, so the main video can follow once the preroll completes.
            videoView.setOnCompletionListener(new ReplayOnCompletionListener(url));
            // adUrl is appended to a fixed prefix, so it must be a path, not a full url.
            videoView.setVideoPath("http://video-cdn.example" + adUrl);
        } else {
            videoView.setVideoPath(url);
        }
        videoView.start();
        isPlaying = true;
        // Captured once so the poster thread keeps using this screen even if instance changes
        // meanwhile.
        final HomeActivity activity = instance;
        // Only a non-empty apic is fetched; a failed download gives null data, which leaves
        // posterBitmap unchanged and sends no message.
        if (apic != null && !apic.equals(""))
            new Thread(new Runnable() {
                @Override
                public void run() {
                    byte[] data = new cdv.nanan.mobilestation.tools.HttpDownloader().download(activity, "http://media-api.example:8083" + apic);
                    if (data != null) {
                        posterBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        activity.posterHandler.sendEmptyMessage(4);
                    }
                }
            }).start();
        new Thread(new SaveHistoryTask()).start();
        // The praise check queues with the loaders on loaderLock; the history save above does not.
        new Thread(activity.serial(new PraiseStatusTask(activity))).start();
        // repeatTask is posted only after repeatStopped has been cleared.
        activity.repeatStopped = false;
        activity.repeatHandler.post(activity.repeatTask);
    }

    /** Stops what is playing and clears its progress. */
    static void resetPlayer() {
        videoView.releasePlayer();
        // Needs instance from onCreate, as do timeText and the other views used below.
        instance.repeatStopped = true;
        currentPosition = 0;
        isPlaying = false;
        isPrerollPlaying = false;
        isPrepared = false;
        keepControlsShown = false;
        seekBar.setProgress(0);
        instance.timeText.setText("");
        totalTimeText.setText("");
        // The play picture matches the stopped state that the lines above set.
        playPauseButton.setBackgroundResource(R.drawable.newplay);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.home_btn_menu) {
            startActivity(new Intent(this, NewTopMenuActivity.class));
        } else if (id == R.id.home_btn_search) {
            startActivity(new Intent(this, UserSearchActivity.class));
        } else if (id == R.id.home_play_pause) {
            // The toggle follows the view's own isPlaying, not the static isPlaying flag.
            if (videoView.isPlaying()) {
                videoView.pause();
                keepControlsShown = true;
                playPauseButton.setBackgroundResource(R.drawable.newplay);
            } else {
                videoView.start();
                keepControlsShown = false;
                playPauseButton.setBackgroundResource(R.drawable.newpause);
            }
        } else if (id == R.id.home_praise) {
            new Thread(serial(new PraiseTask(this))).start();
        } else if (id == R.id.home_download) {
            // Download copies the playing item's type and id into the shared request fields, then
            // fetches its page on a serialised thread.
            requestType = playType;
            pageId = playName;
            new Thread(fetchPageRunnable).start();
        } else if (view.getTag() instanceof Integer) {
            startActivity(new Intent(this, HomeDatileActivity.class).putExtra("Homemuchplay", (Integer) view.getTag()));
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only user drags seek; calls to setProgress pass fromUser as false and are ignored.
        if (fromUser)
            videoView.seekTo(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onRefresh() {
        // A pull on the schedule list reruns the schedule loader on a new, serialised thread.
        new Thread(scheduleLoader).start();
    }

    @Override
    public void onLoadMore() {
    }
}
