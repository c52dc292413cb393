/*
 * Helpers that the app tests share. They run the simulated device until a condition holds, reset
 * the app's static stores between tests, and fake a long press. They also add videos to the stub
 * catalogue and take the next started activity.
 */
package cdv.nanan.mobilestation;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.Device;

public final class TestSupport {
    private TestSupport() {
    }

    /** Lets the app run until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 25 ms make the ten seconds; the device is run before each check, so a
        // condition already met returns at once.
        for (int i = 0; i < 400; i++) {
            Device.run();
            if (done.getAsBoolean())
                return;
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /**
     * Each test has a new application and data folder, while the app's stores keep the context they were first
     * given, as one process does: start them anew, with the shared progress dialog.
     */
    public static void freshStores() throws ReflectiveOperationException {
        // A singleton is recognised as a static field whose type is its own class; setting it to
        // null makes the next getInstance build it on the new context.
        for (Class<?> store : new Class<?>[]{cdv.nanan.mobilestation.Activity.database.RecordStore.class,
                cdv.nanan.mobilestation.videodown.DownloadDao.class})
            for (java.lang.reflect.Field field : store.getDeclaredFields())
                if (field.getType() == store) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
        // The shared progress dialog belongs to the activity of an earlier test's process.
        java.lang.reflect.Field dialog = cdv.nanan.mobilestation.tools.UiHelper.class.getDeclaredField("progressDialog");
        dialog.setAccessible(true);
        dialog.set(null, null);
    }

    /** A finger pressed and held on a list row's free corner (its top right), as on a phone: the list decides whether it is a long press. */
    public static void longPress(android.widget.AbsListView list, int position) {
        Device.run();
        // The row is found by its offset from the first visible position, so the item at that
        // position must be on screen.
        android.view.View row = list.getChildAt(position - list.getFirstVisiblePosition());
        long now = android.os.SystemClock.uptimeMillis();
        // Only the down event is sent; the list decides on a long press from the elapsed time
        // alone.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN,
                row.getRight() - 2, row.getTop() + 2, 0));
        // The finger stays down past the long-press timeout.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(
                android.view.ViewConfiguration.getTapTimeout() + android.view.ViewConfiguration.getLongPressTimeout()));
    }

    /** Adds a video to the stub station's catalogue, playing the first news clip. */
    public static void addVideo(stubs.StubServer stub, String id, String catid, String type, String title) {
        // The catalogue is a JSON array held by the stub, so the video is served from the next
        // request on, with an empty thumbnail.
        stub.station.data.getJSONArray("videos").add(new com.alibaba.fastjson.JSONObject().fluentPut("id", id)
                .fluentPut("catid", catid).fluentPut("type", type).fluentPut("title", title).fluentPut("thumb", "")
                .fluentPut("url", "/media/1001.mp4"));
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        Device.run();
        // getNextStartedActivity removes the Intent it returns, so each started activity is seen
        // once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
