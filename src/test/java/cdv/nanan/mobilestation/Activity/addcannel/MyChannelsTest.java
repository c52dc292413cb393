/*
 * Walks a signed-in user on Wi-Fi through adding a channel by name, seeing it listed when the
 * channel screen is reopened, playing it, and deleting it in edit mode. Each screen is built by
 * Robolectric from the intent the previous screen started, and background work is awaited with
 * waitFor instead of being assumed finished.
 */
package cdv.nanan.mobilestation.Activity.addcannel;

import static cdv.nanan.mobilestation.TestSupport.nextStarted;
import static cdv.nanan.mobilestation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;


@RunWith(RobolectricTestRunner.class)
public class MyChannelsTest extends cdv.nanan.mobilestation.StationTest {
    @Test
    public void addListPlayAndDeleteOwnChannels() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Signs in with a stored login number plus the logged-in flag.
        PrefsHelper.putPref(app, "CDV_loginxml", "CDV_ORLOGIN", "13800000001");
        AppConfig.isLoggedIn = true;
        // Gives the connectivity service an active, connected Wi-Fi network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        channels.findViewById(R.id.add_cannl).performClick();
        // The add screen is built from the intent that the add button started.
        addNewActivity add = Robolectric.buildActivity(addNewActivity.class, nextStarted()).setup().get();
        ((EditText) add.findViewById(R.id.add_c_editText)).setText("综合频道");
        add.findViewById(R.id.add_c_post).performClick();
        waitFor(add::isFinishing);

        ChannelActivity reopened = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        // A fresh ChannelActivity, not the first one, must show the added channel, so the list has
        // to come from saved state.
        waitFor(() -> reopened.listView.getAdapter() != null && reopened.listView.getAdapter().getCount() == 1);
        reopened.listView.performItemClick(null, 0, 0);
        assertEquals("http://live-cdn.example/live/101.m3u8", nextStarted().getStringExtra("path"));

        reopened.findViewById(R.id.channel_btn_contro).performClick();
        waitFor(() -> reopened.listView.getChildCount() == 1);
        // The delete button of the only row is pressed after the control button switches the list
        // to its editing rows.
        reopened.listView.getChildAt(0).findViewById(R.id.button2).performClick();
        // Deletion must clear both the stub's user channels and the displayed list.
        waitFor(() -> stub.station.userChannels.isEmpty() && reopened.displayedChannels.isEmpty());
    }
}
