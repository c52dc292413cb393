package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.android.sdksandbox.flags.FeatureFlags;
import com.android.sdksandbox.flags.Flags;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.time.Instant;

/**
 * Stand-in for the device's own part, for the start and the tests: a clock that shows the real time and runs on,
 * mounted storage with free space, time passing on the main thread while it runs the app's messages (so
 * animations end), a video view's surface coming up, and media that plays and reports its size.
 * It also turns off the SDK 35 host's SDK-sandbox activity flag, which makes Robolectric's host fail to launch an
 * activity hosted in another (ActivityGroup's LocalActivityManager, as the share hub's tabs are).
 */
public final class Device {
    private static Thread clock;
    /** How far the device's clock runs ahead of the real time: each jump a test or run() makes is kept. */
    private static long ahead;

    private Device() {
    }

    /** The device is on: its clock shows the real time and runs on, its storage is mounted with room, media plays. */
    public static void start() {
        synchronized (Device.class) {
            if (clock == null) {
                clock = new Thread(() -> {
                    while (true) {
                        keepTime();
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }, "device clock");
                clock.setDaemon(true);
                clock.start();
            }
        }
        keepTime();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage reports these fixed block counts, half of them free, whatever the host disk
        // holds.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        mediaPlays();
        sandboxActivitiesOff();
    }

    /** Flags.sandboxActivitySdkBasedContext() answers false, the other flags as before; wrapped once per sandbox. */
    private static void sandboxActivitiesOff() {
        FeatureFlags flags = ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS");
        if (Proxy.isProxyClass(flags.getClass()))
            return;
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", Proxy.newProxyInstance(FeatureFlags.class.getClassLoader(),
                new Class<?>[] {FeatureFlags.class}, (proxy, method, args) ->
                        method.getName().equals("sandboxActivitySdkBasedContext") ? Boolean.FALSE : method.invoke(flags, args)));
    }

    private static synchronized void keepTime() {
        long lag = Instant.now().toEpochMilli() + ahead - SystemClock.uptimeMillis();
        if (lag > 0)
            ShadowSystemClock.advanceBy(Duration.ofMillis(lag));
        else
            ahead -= lag;
    }

    /** Runs the main thread's due messages, letting a few milliseconds pass after each, as a device would. */
    public static void run() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most 3000 tasks run per call, each followed by 4 ms of clock time, rather than time
        // running on its own.
        for (int i = 0; i < 3000 && !looper.isIdle(); i++) {
            looper.runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(4));
        }
    }

    /** Media at any address plays for a minute and, once it plays, reports a 640x360 picture. */
    private static void mediaPlays() {
        // Every source, even a missing file or an unreachable address, plays for 60 seconds and
        // reports 640x360. A real MediaPlayer reads both from the media and reports an error on a
        // bad source.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
            info.scheduleEventAtOffset(1, (player, shadow) -> {
                MediaPlayer.OnVideoSizeChangedListener listener = ReflectionHelpers.getField(player, "mOnVideoSizeChangedListener");
                if (listener != null)
                    listener.onVideoSizeChanged(player, 640, 360);
            });
            return info;
        });
    }

    /** The surface of a video view comes up, as it does once the view is on screen. */
    public static void showSurface(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceCreated(holder);
    }
}
