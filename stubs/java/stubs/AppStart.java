package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: a stand-in for the device. It runs the stub server and the app on Robolectric, opens the
 * manifest's launcher activity as Android does and prints what each screen that opens shows. Then it
 * takes a user's actions, one a line (from the arguments, else standard input), and prints toasts too:
 * {@code click <text or view id>}, {@code type <view id> <text>}, {@code back}, {@code network wifi|mobile|none},
 * {@code restart}, {@code quit}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private Activity current;
    private Activity printed;
    private String printedText;
    /** The screens opened and not finished, the one on top first: a finished screen shows the one below. */
    private final java.util.Deque<Activity> screens = new java.util.ArrayDeque<>();
    private AlertDialog shownDialog;
    private android.widget.Toast shownToast;
    private final java.util.Set<View> surfaces = new java.util.HashSet<>();

    public static void main(String[] args) throws Exception {
        List<String> commands = new ArrayList<>(Arrays.asList(args));
        if (commands.isEmpty()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            for (String line; (line = in.readLine()) != null; )
                commands.add(line);
        }
        System.setProperty("start.commands", String.join("\n", commands));
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures())
            System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StubServer stub = StubServer.start();
        FtpStub ftp = new FtpStub(21, new java.io.File("target/ftp"));
        Device.start();
        setNetwork("wifi");
        launch();
        for (String command : System.getProperty("start.commands").split("\n")) {
            command = command.trim();
            if (command.isEmpty())
                continue;
            System.out.println("> " + command);
            if (command.equals("quit"))
                break;
            else if (command.equals("restart"))
                launch();
            else if (command.equals("back"))
                current.onBackPressed();
            else if (command.startsWith("network "))
                setNetwork(command.substring(8));
            else if (command.startsWith("click "))
                click(command.substring(6));
            else if (command.startsWith("type "))
                type(command.substring(5));
            settle();
        }
        ftp.stop();
        stub.stop();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private void setNetwork(String kind) {
        NetworkInfo network = kind.equals("none") ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                kind.equals("wifi") ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED);
        // The network is set on the shadow ConnectivityManager and the change broadcast is sent
        // from here, where on a device the system sends it.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void launch() throws Exception {
        open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() creates, starts and resumes the new screen, but the screen below is not paused
        // or stopped, unlike on Android.
        current = Robolectric.buildActivity(type, intent).setup().get();
        screens.push(current);
    }

    /** Lets the app's threads and messages run, then shows what opened (once it has had time to load). */
    private void settle() throws Exception {
        for (int round = 0; round < 2 && (round == 0 || current != printed); round++) {
            for (int i = 0; i < 40; i++) {
                Device.run();
                Thread.sleep(50);
            }
            Device.run();
            Intent next;
            // Only this app's activities are opened. Anything aimed at another package is printed
            // and never started, where Android would hand it to that app.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName()))
                    open(next);
                else
                    System.out.println("Started outside the app: " + next.getAction() + " " + next.getData() + " " + next.getType());
            }
            if (current.isFinishing()) {
                screens.removeIf(Activity::isFinishing);
                // The screen below becomes current again without onRestart or onResume being
                // called.
                if (!screens.isEmpty())
                    current = screens.peek();
            }
            showSurfaces(current.getWindow().getDecorView());
        }
        String shown = render(current.getWindow().getDecorView(), "  ");
        if (current != printed || !shown.equals(printedText)) {
            System.out.print("== Screen " + current.getClass().getSimpleName() + (current == printed ? " (changed)" : "") + "\n" + shown);
            printed = current;
            printedText = shown;
        }
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != shownToast) {
            shownToast = toast;
            System.out.println("Toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing() && dialog != shownDialog) {
            shownDialog = dialog;
            print("Dialog " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage(), dialog.getWindow().getDecorView());
        }
    }

    private View root() {
        return shownDialog != null && shownDialog.isShowing() ? shownDialog.getWindow().getDecorView()
                : current.getWindow().getDecorView();
    }

    private void click(String label) {
        View target = find(root(), label);
        if (target == null) {
            System.out.println("Nothing to click: " + label);
            return;
        }
        // A row or gallery item without a listener of its own is a tap on its list's item.
        for (View item = target; !target.hasOnClickListeners() && item.getParent() instanceof View; item = (View) item.getParent())
            if (item.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) item.getParent();
                int position = list.getPositionForView(item);
                list.performItemClick(item, position, list.getItemIdAtPosition(position));
                return;
            }
        if (target.hasOnClickListeners() || target.isClickable()) {
            target.performClick();
            return;
        }
        // Anything else gets a finger's tap at its middle, which the screen hands to the view that takes it there
        // (a video view that shows its controls, a tab around a label); the lift reaches it only if one took the touch.
        long now = android.os.SystemClock.uptimeMillis();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        if (root().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0)))
            root().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A video view's surface comes up once the view is on screen. */
    private void showSurfaces(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Each SurfaceView's surface is reported created once and then kept; it is never destroyed
        // when the view hides or leaves, as it would be on a device.
        if (view instanceof android.view.SurfaceView && surfaces.add(view))
            Device.showSurface((android.view.SurfaceView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            showSurfaces(((ViewGroup) view).getChildAt(i));
    }

    /** Types the text into the field with that view id, as a keyboard does. */
    private void type(String idAndText) {
        // setText puts the whole text in at once, with no key events or input method, unlike a
        // real keyboard.
        String[] parts = idAndText.split(" ", 2);
        View field = find(root(), parts[0]);
        if (field instanceof TextView)
            ((TextView) field).setText(parts.length > 1 ? parts[1] : "");
        else
            System.out.println("No field to type into: " + parts[0]);
    }

    private static View find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if ((view instanceof TextView && label.equals(((TextView) view).getText().toString()))
                || (view.getId() > 0 && label.equals(idName(view))))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void print(String title, View root) {
        System.out.print("== " + title + "\n" + render(root, "  "));
    }

    /** What the view shows, a line per text, button, field, progress bar and image. */
    private static String render(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return "";
        StringBuilder shown = new StringBuilder();
        String id = view.getId() > 0 ? idName(view) : null;
        if (view instanceof Button)
            shown.append(indent + "[" + ((Button) view).getText() + "]" + (view.isEnabled() ? "" : " (disabled)") + "\n");
        else if (view instanceof android.widget.EditText)
            shown.append(indent + "(field " + id + ": " + ((TextView) view).getText() + " / " + ((TextView) view).getHint() + ")\n");
        else if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            shown.append(indent + ((TextView) view).getText() + "\n");
        else if (view instanceof ProgressBar)
            shown.append(indent + "progress " + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax() + "\n");
        else if (view instanceof ImageView)
            shown.append(indent + "(image" + (id != null ? " " + id : "") + (view.isEnabled() ? "" : ", current") + ")\n");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                shown.append(render(((ViewGroup) view).getChildAt(i), indent));
        return shown.toString();
    }
}
