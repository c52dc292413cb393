/*
 * Shows a web page, whose address arrives in the HTMLPATH intent extra, inside a
 * JavaScript-enabled WebView. Before loading the page it wipes the WebView cache, the history and
 * the app cache files, and turns caching off. When the activity stops, it blanks the page and
 * drops session cookies. The finish button closes the activity.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import cdv.nanan.mobilestation.R;

import java.io.File;

public class webViewActivity extends Activity implements View.OnClickListener{
	
	 private WebView webView;
	 private Button finishButton;
	 final Context context = this;
	 
	/**
	 * Walks the tree depth-first and deletes each entry last modified before expireTime; a
	 * directory is removed only when File.delete succeeds on it, which requires it to be empty.
	 * Returns the number of successful deletions. A null or non-directory argument returns 0, and
	 * any exception ends the walk and returns the count so far.
	 */
	private int deleteFilesOlderThan(File directory, long expireTime) {
		int deletedFiles = 0;
		if (directory == null || !directory.isDirectory())
			return deletedFiles;

		try {
			for (File file : directory.listFiles()) {
				if (file.isDirectory()) {
					deletedFiles += deleteFilesOlderThan(file, expireTime);
				}
				if (file.lastModified() < expireTime) {
					if (file.delete()) {
						deletedFiles++;
					}
				}
			}
		} catch (Exception ex) {

			ex.printStackTrace();
		}
		return deletedFiles;
	}
	
	public static void clearCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();
    }
	
	public static void clearWebViewCache(WebView webView) {
		webView.clearCache(true);
		// 清除历史记录
		webView.clearHistory();
	}

	@Override
	public void onClick(View v) {
		finish();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_webview_menu);
		String htmlPath;
		htmlPath = getIntent().getStringExtra("HTMLPATH");

		webView = (WebView) findViewById(R.id.home_buy_webview);
		finishButton = (Button) findViewById(R.id.home_btn_menu_finish);
		
		clearWebViewCache(webView);
		// Passing the current time makes every cache file modified before this moment eligible for
		// deletion.
		deleteFilesOlderThan(getCacheDir(), System.currentTimeMillis());
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebChromeClient(new WebViewJsConfirmChromeClient(webViewActivity.this));
		
		webView.loadUrl(htmlPath);
		finishButton.setOnClickListener(this);
		webView.setWebViewClient(new BuyWebViewClient(webViewActivity.this));
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		
		super.onStop();
		// Replaces the page with an empty document so it no longer runs while the activity is not
		// visible.
		webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
		clearCookies(context);
	}

}
