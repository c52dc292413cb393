/*
 * Background runnable that posts the phone number in secParams to secUrl and passes the response
 * code to secHandler as the message's what. Only code 1 is parsed: into secResultList when secKey
 * is set, otherwise into secResponse in secResultNames order (status, sec, msg).
 */
package cdv.nanan.mobilestation.Activity.login;

import android.os.Message;

import cdv.nanan.mobilestation.tools.HttpPostClient;
import cdv.nanan.mobilestation.tools.JsonParser;

class SecRequestTask implements Runnable {
    final MemberLoginActivity activity;

    SecRequestTask(MemberLoginActivity memberLoginActivity) {
        this.activity = memberLoginActivity;
    }

    @Override
    public void run() {
        Message msg = this.activity.secHandler.obtainMessage();
        HttpPostClient client = new HttpPostClient();
        int responseCode = client.postForm(this.activity.secUrl, this.activity.secParamNames, this.activity.secParams);
        String responseContent = client.getBody();
        msg.what = responseCode;
        if (responseCode == 1) {
            JsonParser parser = new JsonParser();
            if (this.activity.secKey != null) {
                this.activity.secResultList = parser.parseJsonArray(responseContent, this.activity.secResultNames, this.activity.secKey);
            } else {
                this.activity.secResponse = parser.parseJsonFields(responseContent, this.activity.secResultNames);
            }
        }
        // The message is sent for every code, so the handler always runs.
        this.activity.secHandler.sendMessage(msg);
    }
}
