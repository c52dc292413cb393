/*
 * Entry screen that picks between two paths using the first-start flag in preferences: a paged
 * welcome tour, or the main layout with a connectivity receiver. On the tour path it computes and
 * stores the device id once and posts it, with the phone model and OS release, on a background
 * thread; success comes back to the handler as message 3. The pager reports page changes through
 * onPageChanged, which moves the disabled dot marking the current page. The start button records
 * the flag and opens the home screen.
 */
package cdv.nanan.mobilestation.Activity.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.DataHelper;
import cdv.nanan.mobilestation.tools.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

public class NavigationActivity extends Activity implements OnPageChangeListener {
    private static String userType = "3";
    private static String phoneModel = Build.MODEL;
    private static String platformType = Build.VERSION.RELEASE;
    private NavigationLayout scrollLayout;
    private LinearLayout dotLayout;
    private Button startButton;
    private int dotCount;
    private ImageView[] dots;
    private int currentIndex;
    private SharedPreferences prefs;
    private ConnectionChangeReceiver connectionReceiver;
    /**
     * Request fields for the stats post. They are filled in initUniqueId before statsRunnable
     * starts and then read on the worker thread.
     */
    Map params = new HashMap();
    DataHelper statsClient = new DataHelper();
    @SuppressLint({"HandlerLeak"})
    Handler handler = new NavigationHandler(this);
    Runnable statsRunnable = new StatsRunnable(this);

    private View.OnClickListener clickListener = new StartClickListener(this);

    @Override
    protected void onStop() {
        super.onStop();
        // The receiver exists only when the main-layout path ran, so the check avoids
        // unregistering one that was never registered.
        if (connectionReceiver != null)
            unregisterReceiver(connectionReceiver);
        finish();
    }

    private void initUniqueId() {
        this.prefs = getSharedPreferences("Unique", 0);
        // The id is computed, saved and reported only while none is stored yet, so the stats post
        // runs just the first time through.
        if (this.prefs.getString("unique_id", null) == null) {
            DeviceIdUtil.computeUniqueId();
            String uniqueId = DeviceIdUtil.getUniqueId();
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString("unique_id", uniqueId);
            editor.commit();
            this.params.put("userType", userType);
            this.params.put("machineId", this.prefs.getString("unique_id", null));
            this.params.put("phoneModel", phoneModel);
            this.params.put("platformType", platformType);
            // The post runs off the main thread, and its outcome reaches handler.
            new Thread(this.statsRunnable).start();
        }
    }

    private void initViews() {
        this.scrollLayout = ((NavigationLayout) findViewById(R.id.ScrollLayout));
        this.dotLayout = ((LinearLayout) findViewById(R.id.llayout));
        this.startButton = ((Button) findViewById(R.id.startBtn));
        this.startButton.setOnClickListener(this.clickListener);
        // dotLayout must hold at least one ImageView child per page of scrollLayout, because dot i
        // is taken as its i-th child.
        this.dotCount = this.scrollLayout.getChildCount();
        this.dots = new ImageView[this.dotCount];
        for (int i = 0; i < this.dotCount; i++) {
            this.dots[i] = ((ImageView) this.dotLayout.getChildAt(i));
            this.dots[i].setEnabled(true);
            this.dots[i].setTag(Integer.valueOf(i));
        }
        this.currentIndex = 0;
        // A disabled dot marks the current page; every other dot stays enabled.
        this.dots[this.currentIndex].setEnabled(false);
        this.scrollLayout.setOnPageChangeListener(this);
    }

    private void setCurrentPage(int page) {
        // Ignores out-of-range pages and the page already marked. For example, with 3 dots, pages
        // 0 to 2 are accepted and a repeat of currentIndex changes nothing.
        if ((page < 0) || (page > this.dotCount - 1) || (this.currentIndex == page)) {
            return;
        }
        this.dots[this.currentIndex].setEnabled(true);
        this.dots[page].setEnabled(false);
        this.currentIndex = page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty first-start flag selects the welcome tour; StartClickListener sets the flag
        // when the tour is finished.
        if (PrefsHelper.getFirstStartFlag(this)
                .equals("")) {
            setContentView(R.layout.welcome);
            initUniqueId();
            initViews();
        } else {
            setContentView(R.layout.nai_main);
            registerNetworkReceiver();
        }
    }

    private void registerNetworkReceiver() {
        this.connectionReceiver = new ConnectionChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // Connectivity changes reach ConnectionChangeReceiver while it is registered; onStop
        // unregisters it.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(this.connectionReceiver, intentFilter);
    }

    @Override
    public void onPageChanged(int page) {
        setCurrentPage(page);
    }

    /**
     * The negative button finishes the activity, and the positive button runs a version check
     * through RetryDialogListener.
     */
    public void showExitDialog(String msg) {
        new AlertDialog.Builder(this).setIcon(17301543).setTitle("提示").setMessage(msg).setNegativeButton("退出",
                new ExitDialogListener(this))
                .setPositiveButton("确定",
                        new RetryDialogListener(this))
                .create().show();
    }

    /**
     * The negative button dismisses the dialog and finishes the activity, and the positive button
     * opens the home screen.
     */
    public void showRetryDialog(String msg) {
        new AlertDialog.Builder(this).setIcon(17301543).setTitle("提示").setMessage(msg).setNegativeButton("取消",
                new CancelDialogListener(this))
                .setPositiveButton("确定",
                        new HomeDialogListener(this))
                .create().show();
    }
}
