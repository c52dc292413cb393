/*
 * Runs on the thread whose looper it was built on and turns the outcome of a registration request
 * into toasts and a stored value. msg.what carries the status from the request, and only status 1
 * is acted on; any other value ends after the log line.
 */
package cdv.nanan.mobilestation.Activity.register;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

class RegisterHandler extends Handler {
	private final MemberRegistrationActivity activity;

	RegisterHandler(MemberRegistrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		int status = msg.what;
		Log.i("SIZE", "线程执行结束，并成功返回" + " what=" + status);
		if (status == 1) {// 请求成功
			if (activity.resultList != null) {
				int resultSize = activity.resultList.size();
				Log.i("SIZE", "size=" + resultSize);
				String result = "";
				// Each list item is a map; for every response key this appends a line such as
				// status:<value>, then a blank line between items.
				for (int i = 0; i < resultSize; i++) {
					for (int j = 0, len = activity.responseKeys.length; j < len; j++) {
						result += activity.responseKeys[j] + ":" + ((HashMap) activity.resultList.get(i)).get(activity.responseKeys[j]) + "\n";
					}
					result += "\n";
					Log.i("SIZE", "result=" + result);
				}

				if (!result.equals("")) {
					String secMD = (String) ((HashMap) activity.resultList.get(0)).get(activity.responseKeys[3]);
					Log.i("SIZE", "secMD=" + secMD);
					Toast.makeText(activity, "恭喜你注册成功，密码随后将发送至您的手机", Toast.LENGTH_LONG).show();
				}
			}

			if (activity.resultFields != null) {
				int resultLen = activity.resultFields.length;
				String sec = null, resultMsg = null;
				String resultStatus = activity.resultFields[0];
				// Fields follow responseKeys order. On status "1" the sec value is stored under
				// the registered phone number in the CDV_SECMD file; any other status shows msg in
				// the failure toast.
				if (resultStatus.equals("1")) {
					sec = activity.resultFields[1];
					resultMsg = activity.resultFields[2];
					// 将该变量存入SharedPreferences用于本地保存
					// 手机号phoneNumber作为key,sec作为value
					// CDV_SECMD是文件名
					activity.savePreference("CDV_SECMD", activity.phoneNumber, sec);
					// 获取保存的数据
					String seccc = activity.getPreference("CDV_SECMD", activity.phoneNumber);
					Toast.makeText(activity, "验证成功，验证码随后将发送至您的手机", Toast.LENGTH_LONG).show();

				} else {
					resultMsg = activity.resultFields[2];
					Log.i("SIZE", "失败Msg=" + resultMsg);
					Toast.makeText(activity, "验证失败:" + resultMsg, Toast.LENGTH_LONG).show();
				}
			}

		}

	}
}
