/*
 * Runs the registration request off the main thread: it posts the phone field to registerUrl,
 * parses the body only when postForm returns 1, writes the result into the activity's fields, and
 * always sends a message whose what is that status, so the handler runs even on failure.
 */
package cdv.nanan.mobilestation.Activity.register;

import android.os.Message;

import cdv.nanan.mobilestation.tools.HttpPostClient;
import cdv.nanan.mobilestation.tools.JsonParser;

class RegisterRunnable implements Runnable {

	private final MemberRegistrationActivity activity;

	RegisterRunnable(MemberRegistrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		HttpPostClient httpClient = new HttpPostClient();
		int status = httpClient.postForm(activity.registerUrl, activity.requestKeys, activity.requestValues);

		String body = httpClient.getBody();
		msg.what = status;
		if (status == 1) {// 请求成功
			JsonParser jsonParser = new JsonParser();
			if (activity.lastSec != null) {
				activity.resultList = jsonParser.parseJsonArray(body, activity.responseKeys, activity.lastSec);
			} else {
				activity.resultFields = jsonParser.parseJsonFields(body, activity.responseKeys);
			}

		}
		activity.handler.sendMessage(msg);
	}

}
