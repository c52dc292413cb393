/*
 * Sends an implicit broadcast with one fixed action, reaching any receiver registered for that
 * exact action.
 */
package cdv.nanan.mobilestation.tools;

import android.content.Context;
import android.content.Intent;

public class BroadcastSender {
    public static void sendHomeBackBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("CQ_MOBILE_STATION_HOMEBACKs_BOREAD");
        context.sendBroadcast(intent);
    }
}
