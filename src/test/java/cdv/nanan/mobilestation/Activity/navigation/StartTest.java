/*
 * Robolectric tests of NavigationActivity's start paths against the stub server. A first start
 * shows swipeable welcome pages with one dot per page, keeps a device id and posts an install
 * record before opening HomeActivity. Later starts check the network and then the app version,
 * showing a dialog where the user must choose. laterStart sets the first-start flag and the
 * shadow's active network, sets up the activity, sends a connectivity broadcast and returns the
 * dialog that appears. The tests click its buttons and read the next started activity class or
 * intent type.
 */
package cdv.nanan.mobilestation.Activity.navigation;

import static cdv.nanan.mobilestation.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import cdv.nanan.mobilestation.Activity.home.HomeActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.TestSupport;
import cdv.nanan.mobilestation.tools.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends cdv.nanan.mobilestation.StationTest {
    /**
     * Dispatches down, move and up 50 ms apart at the same height, then calls Device.run() so the
     * page change settles before the dots are read.
     */
    private static void swipe(NavigationLayout pages, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 100, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 100, 0));
        stubs.Device.run();
    }

    /** Later start with the given network (null: none); returns the dialog it shows. */
    private static AlertDialog laterStart(NetworkInfo network) throws InterruptedException {
        // With the first-start flag set, no welcome pages are shown, as the end of the first test
        // checks.
        PrefsHelper.setFirstStartFlag(app());
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        Robolectric.buildActivity(NavigationActivity.class).setup();
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * A connected, available NetworkInfo of the given ConnectivityManager type, installed as the
     * active network by the caller.
     */
    private static NetworkInfo network(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    private static String nextStarted() {
        Intent intent = TestSupport.nextStarted();
        // Reduces the next started intent to its component's class name, or to its MIME type when
        // it has no component, as with the installer intent. It returns null when nothing was
        // started.
        return intent == null ? null : intent.getComponent() == null ? intent.getType() : intent.getComponent().getClassName();
    }

    @Test
    public void firstStartShowsWelcomeKeepsDeviceIdPostsStatisticAndOpensHome() throws Exception {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        NavigationLayout pages = activity.findViewById(R.id.ScrollLayout);
        LinearLayout dots = activity.findViewById(R.id.llayout);
        // The dot for the page being shown is disabled: first dot 0, then dot 1 after a swipe from
        // near the right edge to x 10.
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(dots.getChildAt(1).isEnabled());

        swipe(pages, pages.getWidth() - 10, 10);
        assertTrue(dots.getChildAt(0).isEnabled());
        assertFalse(dots.getChildAt(1).isEnabled());

        String id = app().getSharedPreferences("Unique", 0).getString("unique_id", null);
        // The device id is 32 upper-case hex digits kept in the Unique prefs; the install record
        // posted to the stub carries it as machineId.
        assertTrue(id.matches("[0-9A-F]{32}"));
        waitFor(() -> !stub.installs.isEmpty());
        assertEquals(id, stub.installs.get(0).get("machineId"));
        assertEquals("3", stub.installs.get(0).get("userType"));

        activity.findViewById(R.id.startBtn).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
        // After the start button the first start is over, so a new NavigationActivity has no
        // ScrollLayout.
        NavigationActivity later = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        assertNull(later.findViewById(R.id.ScrollLayout));
    }

    @Test
    public void laterStartWithoutNetworkOffersRetryThatOpensHome() throws Exception {
        AlertDialog dialog = laterStart(null);
        assertEquals(app().getString(R.string.Net_not_load), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted());
    }

    @Test
    public void laterStartOnMobileDataWarnsAndQuitOrCheckUpdate() throws Exception {
        AlertDialog warning = laterStart(network(ConnectivityManager.TYPE_MOBILE));
        assertEquals(app().getString(R.string.Net_statu_3g), shadowOf(warning).getMessage());
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting the mobile-data warning leads on to the update dialog; the wait is for any
        // dialog other than the warning itself.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != warning);
        assertEquals("软件更新", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void newerVersionDownloadsWithProgressThenInstalls() throws Exception {
        // Mounted external storage is needed for the download under cdv/download. The test waits
        // for an intent typed as a package archive, then compares the saved file with the stub's
        // apk byte for byte.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AlertDialog update = laterStart(network(ConnectivityManager.TYPE_WIFI));
        assertEquals("软件更新", shadowOf(update).getTitle().toString());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "application/vnd.android.package-archive".equals(nextStarted()));
        File apk = new File(Environment.getExternalStorageDirectory(), "cdv/download/mobilestation.apk");
        assertArrayEquals(Files.readAllBytes(new File(StubServer.DIR, "www/apk/mobilestation.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void skippingTheUpdateOpensHome() throws Exception {
        AlertDialog update = laterStart(network(ConnectivityManager.TYPE_WIFI));
        update.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted());
    }

    @Test
    public void sameVersionGoesStraightHome() throws Exception {
        PackageInfo installed = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        // With the installed versionCode set to 2 through the shadow's mutable package info, the
        // test expects HomeActivity to start with no dialog shown at all.
        installed.versionCode = 2;
        PrefsHelper.setFirstStartFlag(app());
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
        Robolectric.buildActivity(NavigationActivity.class).setup();
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        String[] started = new String[1];
        // nextStarted returns null until the check has finished, so the wait keeps the first
        // non-null result.
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertEquals(HomeActivity.class.getName(), started[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void failedCheckShowsMessage() throws Exception {
        // With the stub stopped the version check fails and must show its failure message. The
        // stub is restarted in finally so the shared field is live again for later tests.
        stub.stop();
        try {
            AlertDialog failed = laterStart(network(ConnectivityManager.TYPE_WIFI));
            assertEquals(app().getString(R.string.Version_detection_fail), shadowOf(failed).getMessage());
        } finally {
            stub = StubServer.start();
        }
    }
}
