/*
 * Background runnable that posts the login form to the activity's loginUrl and hands the outcome
 * to loginHandler on that handler's thread. The message's what is the client's response code. Only
 * code 1 triggers JSON parsing, which fills loginResultList when loginKey is set and loginResult
 * otherwise; the handler reads both later.
 */
package cdv.nanan.mobilestation.Activity.login;

import android.os.Message;

import cdv.nanan.mobilestation.tools.HttpPostClient;
import cdv.nanan.mobilestation.tools.JsonParser;

class LoginRequestTask implements Runnable {
    final MemberLoginActivity activity;

    LoginRequestTask(MemberLoginActivity memberLoginActivity) {
        this.activity = memberLoginActivity;
    }

    @Override
    public void run() {
        Message msg = this.activity.loginHandler.obtainMessage();
        HttpPostClient client = new HttpPostClient();
        int responseCode = client.postForm(this.activity.loginUrl, this.activity.loginParamNames, this.activity.loginParams);
        String responseContent = client.getBody();
        msg.what = responseCode;
        if (responseCode == 1) {
            JsonParser parser = new JsonParser();
            if (this.activity.loginKey != null) {
                this.activity.loginResultList = parser.parseJsonArray(responseContent, this.activity.loginResultNames, this.activity.loginKey);
            } else {
                this.activity.loginResult = parser.parseJsonFields(responseContent, this.activity.loginResultNames);
            }
        }
        // The message is sent for every response code, so the handler always runs.
        this.activity.loginHandler.sendMessage(msg);
    }
}
