/*
 * Adds a category strip above the inherited grid. onCreate lets the parent build the grid, turns
 * paging off, shows the strip and starts VodLoadRunnable to fetch the categories. Tapping a
 * category records its index, gives the strip a new adapter marked with that index, and starts
 * loadItemsRunnable for that category's items.
 */
package cdv.nanan.mobilestation.Activity.vod;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.widget.TvGuideTitleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * VOD with its category strip: the categories come from the server, and the tapped one's items show in
 * the grid below.
 */
public class VodActivity extends NewVodActivity implements OnGalleryItemSelectedListener {
    String userId;
    /**
     * These fields hide the parent's fields of the same names, so code in NewVodActivity keeps
     * using its own runnable and handler objects.
     */
    Runnable playUrlRunnable = new VodPlayUrlRunnable(this);
    Runnable loadItemsRunnable = new VodPageRunnable(this);
    Handler handler = new VodActivityHandler(this);
    ArrayList categories;
    int selectedIndex;
    TvGuideTitleAdapter titleAdapter;
    GalleryWidgetAdapterView titleGallery;
    AdapterView contentGrid;
    Map itemCache = new HashMap();
    String cacheGroup = "vod";
    int cacheIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, which has already started its own page load if a VOD_ID
        // extra was present.
        canLoadMore = false;
        // The grid built by the parent is reused as this screen's content view.
        contentGrid = grid;
        titleGallery = (GalleryWidgetAdapterView) findViewById(R.id.vod_category_gallery);
        titleGallery.setVisibility(View.VISIBLE);
        titleGallery.setOnGalleryItemSelectedListener(this);
        userId = PrefsHelper.getPref(this, "CDV_loginxml", "CDV_ORLOGIN");
        new Thread(new VodLoadRunnable(this)).start();
    }

    @Override
    public void onItemSelected(AdapterView parent, View item, int position, long id) {
        selectedIndex = position;
        cacheIndex = position;
        // A fresh adapter is built on each tap so the strip can draw the chosen position as
        // selected.
        titleAdapter = new TvGuideTitleAdapter(this, categories, position);
        titleGallery.setAdapter(titleAdapter);
        titleGallery.setSelection(position);
        new Thread(loadItemsRunnable).start();
    }
}
