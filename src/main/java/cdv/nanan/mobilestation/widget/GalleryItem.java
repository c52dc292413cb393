/*
 * A horizontal Gallery of one home column's items that handles its own item taps. A special goes
 * straight to the detail page; any other item is recorded as the current play target in
 * HomeActivity's static fields, and then two background threads start. One fetches the item's play
 * information and, on success, signals praiseHandler with message 10; the other runs
 * PraiseCountLoader. The two threads run in no fixed order.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

import cdv.nanan.mobilestation.Activity.home.HomeActivity;
import cdv.nanan.mobilestation.Activity.home.VideoLauncher;
import cdv.nanan.mobilestation.data.ColumnItem;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.DataHelper;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One home column's row of items. A tap loads the item's play information and routes it (play, article,
 * link), or opens the detail page of a special, and shows the item's praise state.
 */
@SuppressWarnings("deprecation")
public class GalleryItem extends Gallery implements AdapterView.OnItemClickListener {
	ArrayList items;
	ArrayList categories;
	int position;
	GalleryItemAdapter itemAdapter;
	Map<Integer, Bitmap> loadedBitmaps = new HashMap<Integer, Bitmap>();
	Context context;
	Handler praiseHandler = new PraiseHandler(this);
	ValueHolder praiseResult;
	ApiClient praiseService = new ApiClient();
	String routerSource;
	String routerOption;
	String routerTarget = "";
	String selectedItem;
	int selectedIndex;

	public GalleryItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Builds itemAdapter but does not attach it to this gallery.
	 */
	void initAdapter(Context context, int[] textIds, int[] imageIds) {
		itemAdapter = new GalleryItemAdapter(this, context, textIds, imageIds);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// The index maps straight into items, which must hold ColumnItem objects in adapter order.
		final ColumnItem item = (ColumnItem) items.get(index);
		final String itemId = String.valueOf(item.getId());
		if (item.getType().equals("specials")) {
			new VideoLauncher(context).launchDetail(item.getFlag(), itemId, item.getType());
			// Returning here leaves selectedIndex, the router fields and HomeActivity untouched.
			return;
		}
		selectedIndex = index;
		routerSource = item.getType();
		routerOption = item.getTitle();
		HomeActivity.playName = itemId;
		HomeActivity.playType = item.getType();
		HomeActivity.playTitle = item.getTitle();
		HomeActivity.playTitleText.setText(item.getTitle());
		// A guest sends uid "0"; a logged-in user sends the stored preference value.
		final String uid = AppConfig.isLoggedIn ? PrefsHelper.getPref(context, "CDV_loginxml", "CDV_ORLOGIN") : "0";
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Written on the worker thread; praiseHandler is signalled only after a non-null
				// write, so a failed fetch sends nothing.
				selectedItem = new DataHelper().fetch(UiHelper.buildRetUrl(context, itemId, item.getType(), uid));
				if (selectedItem != null)
					praiseHandler.sendEmptyMessage(10);
			}
		}).start();
		new Thread(new PraiseCountLoader(this)).start();
	}
}
