package cdv.nanan.mobilestation.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import cdv.nanan.mobilestation.R;

public class UiHelper
{
	/**
	 * Built once with the first context passed in and reused by every later call.
	 */
	static Dialog progressDialog;
	/**
	 * One shared toast, so repeated calls replace its text instead of queueing new toasts.
	 */
	private static Toast toast;

	public static String buildRetUrl(Context context, String id, String dt, String uid)
	{
		// sec is read from the CDV_SECMD preferences file, keyed by the stored user name; a
		// missing entry gives an empty string.
		String ret = "http://cms.example:8083/cms/index.php?r=NanAnMobile/ret"+
				"&id="+ id + "&type="+ dt + "&uid="+ uid +"&terminusType=1&version="+AppConfig.appVersion+
		        "&sec="+PrefsHelper.getPref(context, "CDV_SECMD",(String)(PrefsHelper.getLoginInfo(context).get("userName")) );
		
		return ret;
	}

	/**
	 * Hides the shared dialog but keeps it, so the next showProgress from the same screen shows the
	 * same instance.
	 */
	public static void dismissProgress()
	{
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
	}
	
	public static void showProgress(Context context)
	{
		// A dialog made for another screen can't show over this one, so each screen gets its own.
		if (progressDialog == null
				|| ((android.content.ContextWrapper) progressDialog.getContext()).getBaseContext() != context)
		{
			progressDialog = new Dialog(context,R.style.MyDialog);

			progressDialog.setContentView(R.layout.view_dialog_progressbar);
		}

		if (context != null)
		{
			progressDialog.show();
		}
	}

	public static void showToast(Context context, String text)
	{
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();		
	}

	/**
	 * duration is used only when the toast is first created; later calls change only the text and
	 * keep the first duration.
	 */
	public static void showToastWithDuration(Context context, String text, int duration)
	{
		if (toast == null)
		{
			toast = Toast.makeText(context, text, duration);
		}
		else
		{
			toast.setText(text);
		}

		toast.show();
	}
	
	public static void showConfirmDialog(Context context, String text)
	{
		 // 确认 is on the negative button and 取消 on the positive one; both only dismiss.
		 new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert).setTitle("提示").setMessage(text).setNegativeButton(
				 "确认", new ConfirmClickListener()).
				 setPositiveButton("取消", new CancelClickListener()).
				 create().show();
	}
	
	public static void showAlertDialog(Context context, String text)
	{
		 new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert).setTitle("提示").setMessage(text).setPositiveButton(
				 "确定", new OkClickListener()).
				 create().show();
	}
}
