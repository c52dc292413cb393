/*
 * Shows one category's items in a grid and pages them in from the server. onCreate clears the
 * shared static items list, attaches the adapter with its click and scroll listeners, and starts
 * loadMoreRunnable on a thread when VOD_ID is present. The play and loading fields are
 * package-visible so the helper runnables, listeners and handler can work on this activity's state
 * and post results back through handler.
 */
package cdv.nanan.mobilestation.Activity.vod;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cdv.nanan.mobilestation.Activity.home.HomeTypeNewsActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.DataHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One VOD category (extras VOD_NAME, VOD_ID) as a grid, a page at a time as it is scrolled; an item plays,
 * opens its detail page or its article.
 */
public class NewVodActivity extends Activity implements View.OnClickListener {
    /**
     * This list is static and shared by every instance, so opening this screen wipes whatever a
     * previous instance left in it.
     */
    public static List items = new ArrayList();
    static String itemType;
    static String itemId;
    String playTitle = "";
    String playType = "";
    String playInfoUrl;
    String playInfo;
    DataHelper playClient = new DataHelper();
    Runnable playUrlRunnable = new FetchPlayUrlRunnable(this);
    Handler handler = new NewVodMessageHandler(this);
    ApiClient dataClient = new ApiClient();
    ValueHolder listResult;
    String categoryId;
    int start = 0;
    int pageSize = 15;
    boolean canLoadMore = false;
    ArrayList pageItems;
    Runnable loadMoreRunnable = new LoadMoreRunnable(this);
    VodGridAdapter gridAdapter;
    /**
     * Holds bitmaps for the life of the activity; nothing in this class removes entries.
     */
    Map<Object, Bitmap> imageCache = new HashMap<Object, Bitmap>();
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_vod_main);
        ((TextView) findViewById(R.id.vod_title)).setText(getIntent().getStringExtra("VOD_NAME"));
        findViewById(R.id.vod_back).setOnClickListener(this);
        // The list is cleared before the adapter is attached, so the grid never shows items left
        // by an earlier screen.
        items.clear();
        grid = (GridView) findViewById(R.id.vod_grid);
        gridAdapter = new VodGridAdapter(this);
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener(new NewVodItemClickListener(this));
        grid.setOnScrollListener(new LoadMoreScrollListener(this));
        categoryId = getIntent().getStringExtra("VOD_ID");
        // Without VOD_ID no page is requested here and the grid stays empty unless a subclass
        // loads its own data.
        if (categoryId != null)
            new Thread(loadMoreRunnable).start();
    }

    /** Opens the article at itemPos of the list that mode names (see HomeTypeNewsActivity). */
    void openArticle(int listPos, int itemPos, String mode) {
        Intent intent = new Intent(this, HomeTypeNewsActivity.class);
        intent.putExtra("LstPosition", listPos);
        intent.putExtra("THEPosition", itemPos);
        intent.putExtra("THENEWURL", mode);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        startActivity(intent);
        // room_in animates the incoming screen, and 0 leaves the outgoing screen without
        // animation.
        overridePendingTransition(R.anim.room_in, 0);
    }

    @Override
    public void onClick(View view) {
        // The only view given this listener is the back button, so any click finishes the screen.
        finish();
    }
}
