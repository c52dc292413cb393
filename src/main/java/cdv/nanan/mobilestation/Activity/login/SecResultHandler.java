/*
 * Runs on the UI thread after a sec request. For response code 1 with a single-object reply,
 * status 1 stores the returned sec under the current account in the CDV_SECMD preferences, where
 * the next login picks it up, sets MemberLoginActivity.smsCodeSent to false and informs the user.
 * Any other status shows a failure toast. Other response codes are ignored.
 */
package cdv.nanan.mobilestation.Activity.login;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.HashMap;

class SecResultHandler extends Handler {
    final MemberLoginActivity activity;

    SecResultHandler(MemberLoginActivity memberLoginActivity) {
        this.activity = memberLoginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what carries the HTTP client's response code, not a message type.
        if (msg.what == 1) {
            if (this.activity.secResultList != null) {
                int listSize = this.activity.secResultList.size();
                int fieldCount = this.activity.secResultNames.length;
                String resultText = "";
                for (int i = 0; i < listSize; i++) {
                    for (int j = 0; j < fieldCount; j++) {
                        resultText = new StringBuilder(
                                String.valueOf(resultText)).append(
                                this.activity.secResultNames[j]).append(":").append(
                                ((HashMap) this.activity.secResultList.get(i)).get(this.activity.secResultNames[j])).append("\n").toString();
                    }
                    resultText = resultText + "\n";
                }
                if (!resultText.equals("")) {
                    String sec = (String) ((HashMap) this.activity.secResultList.get(0)).get(this.activity.secResultNames[3]);
                }
            }
            if (this.activity.secResponse != null) {
                // Status is at index 0, per secResultNames; on success, index 1 holds the sec
                // value.
                if (this.activity.secResponse[0].equals("1")) {
                    String secString = this.activity.secResponse[1];
                    this.activity.putPrefString("CDV_SECMD", this.activity.account, secString);
                    MemberLoginActivity.smsCodeSent = false;
                    Toast.makeText(this.activity, "验证成功，密码随后将发送至您的手机", Toast.LENGTH_LONG).show();
                } else {
                    // On failure, the second parsed field (the one named sec) is appended to the
                    // failure toast.
                    String message = this.activity.secResponse[1];
                    Toast.makeText(this.activity, "验证失败:" + message, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
