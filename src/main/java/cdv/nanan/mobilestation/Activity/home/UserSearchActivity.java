/*
 * A search screen with a text field, a drop-down of past searches kept in the "history"
 * preference, ten preset items and two buttons. A term comes either from a preset item or from the
 * field, which is first moved to the front of the history. returnResult then broadcasts the term
 * under action SEARCH_SEND_MESSAGE_CDV and closes the screen. onCreate starts simpleRunnable on a
 * new thread and shows the static progressDialog, which dismissProgressDialog closes. Leaving
 * without a term, by the back key or by the finish button with an empty field, sends the home-back
 * broadcast instead.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.BroadcastSender;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;

import java.util.ArrayList;
import java.util.List;

public class UserSearchActivity extends Activity implements
		View.OnClickListener {
	
	/** 搜索项 */
	private TextView home_search_1, home_search_2, home_search_3, home_search_4,
			home_search_5, home_search_6, home_search_7, home_search_8, home_search_9,
			home_search_10;
	/** 『搜索按钮』按钮 */
	private ImageButton bSearch;
	/** 用户输入 */
	private AutoCompleteTextView tvSearchContent;
	private Button btnSearchFinish;

	/**
	 * Static and shared by all instances; each showProgressDialog call replaces it.
	 */
	static Dialog progressDialog;

	// 历史记录显示
	List<TextView> mRoot = new ArrayList<TextView>();

	List<String> resultList = new ArrayList<String>();

	ValueHolder rh = new ValueHolder();
	ApiClient nh = new ApiClient();
	
	// mutli-thread, data load and display
	Runnable simpleRunnable = new SearchLoadTask(this);
	Handler loadhandler = new SearchHandler(this);

	/**
	 * 绑定各个组件
	 */
	private void bindViews() {
		// 视图初始化
		{
			home_search_1 = (TextView) findViewById(R.id.home_search_1);
			home_search_2 = (TextView) findViewById(R.id.home_search_2);
			home_search_3 = (TextView) findViewById(R.id.home_search_3);
			home_search_4 = (TextView) findViewById(R.id.home_search_4);
			home_search_5 = (TextView) findViewById(R.id.home_search_5);
			home_search_6 = (TextView) findViewById(R.id.home_search_6);
			home_search_7 = (TextView) findViewById(R.id.home_search_7);
			home_search_8 = (TextView) findViewById(R.id.home_search_8);
			home_search_9 = (TextView) findViewById(R.id.home_search_9);
			home_search_10 = (TextView) findViewById(R.id.home_search_10);
			mRoot.add(home_search_1);
			mRoot.add(home_search_2);
			mRoot.add(home_search_3);
			mRoot.add(home_search_4);
			mRoot.add(home_search_5);
			mRoot.add(home_search_6);
			mRoot.add(home_search_7);
			mRoot.add(home_search_8);
			mRoot.add(home_search_9);
			mRoot.add(home_search_10);
			
			// 绑定自动补全组件
			tvSearchContent = (AutoCompleteTextView) findViewById(R.id.actvSearch);
			// setupHistoryDropdown works on the tvSearchContent field, so the field must be
			// assigned first.
			setupHistoryDropdown(tvSearchContent);
			tvSearchContent.setOnClickListener(this);
		}

		// 绑定各个button实例
		bSearch = (ImageButton) findViewById(R.id.ibSearch);

		btnSearchFinish = (Button) findViewById(R.id.home_btn_serach_finish);
		bSearch.setOnClickListener(this);
		btnSearchFinish.setOnClickListener(this);

	}

	private void setupHistoryDropdown(AutoCompleteTextView view) {
		SharedPreferences shared = getSharedPreferences("network_url", MODE_PRIVATE);
		// The history is one comma-separated string, newest first. With no stored value, the
		// drop-down offers the single default text.
		String content = shared.getString("history", "暂无搜索记录");
		
		// ArrayList 判断大小，右部呈现
		ArrayAdapter adapter;
		// split drops the trailing empty piece, so "b,a," gives two entries. Above 20 entries,
		// only the 20 newest are kept.
		String history[] = content.split(",");
		if (history.length > 20) {
			String[] newest = new String[20];
			for (int i = 0; i < newest.length; i++) {
				newest[i] = history[i];
			}
			adapter = new ArrayAdapter(this,
					R.layout.search_item, newest);
		} else {
			adapter = new ArrayAdapter(this,
					R.layout.search_item, history);
		}
		
		// 历史记录适配器
		tvSearchContent.setAdapter(adapter);
		tvSearchContent.setOnFocusChangeListener(new SearchFocusListener(this));
	}

	/**
	 * Receivers get the term in the "SEARCH" extra, and finish closes the screen right after the
	 * broadcast.
	 */
	private void returnResult(String newest) {
		Intent intent = new Intent();
		intent.putExtra("SEARCH", newest);
		intent.setAction("SEARCH_SEND_MESSAGE_CDV");
		this.sendBroadcast(intent);
		
		finish();
	}

	private void showProgressDialog() {
		progressDialog = new Dialog(UserSearchActivity.this,
				R.style.MyDialog);
		progressDialog.setContentView(R.layout.view_dialog_progressbar);

		if (progressDialog != null) {
			progressDialog.show();
		}
	}

	private void saveHistory(AutoCompleteTextView view) {
		// 将输入框内容写入Preference
		String newest = view.getText().toString();
		SharedPreferences shared = getSharedPreferences("network_url", MODE_PRIVATE);
		String history = shared.getString("history", "");
		// The term is moved or added to the front, so a term used again is not stored twice.
		StringBuilder sb = new StringBuilder(history);
		// Terms are matched whole: "b" is not found in "ab,".
		if (!("," + history).contains("," + newest + ",")) {
			sb.insert(0, newest + ",");
			shared.edit().putString("history", sb.toString()).commit();
		} else {
			// index 选择str在sb中的起始位置
			int index = ("," + sb).indexOf("," + newest + ",");
			sb.delete(index, index + newest.length() + 1);
			sb.insert(0, newest + ",");
			shared.edit().putString("history", sb.toString()).commit();
		}
	}
	
	/**
	 * Null-checked because progressDialog is set only once showProgressDialog has run.
	 */
	final void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
	@Override
	public void onClick(View v) {
		String s = null;
		if (v instanceof TextView) {
			TextView tv = (TextView) v;
			s = tv.getText().toString();
		}

		switch (v.getId()) {
		case R.id.ibSearch:
			// The drop-down opens on every press. An empty field stops here, with nothing saved or
			// sent.
			tvSearchContent.showDropDown();
			if (tvSearchContent.length() != 0) {
				saveHistory(tvSearchContent);
				// The raw text is saved while the trimmed text is sent, so a field of only spaces
				// is saved but gets the empty-content toast.
				String newest = tvSearchContent.getText().toString().trim();
				if (!newest.equals("")) {
					returnResult(newest);
				} else {
					UiHelper.showToast(this, "内容为空");
				}
			}
			break;
		case R.id.actvSearch:
			tvSearchContent.showDropDown();
			break;
		// Each preset item sends its own text without touching the history.
		case R.id.home_search_1:
			returnResult(home_search_1.getText().toString());
			break;
		case R.id.home_search_2:
			returnResult(home_search_2.getText().toString());
			break;
		case R.id.home_search_3:
			returnResult(home_search_3.getText().toString());
			break;
		case R.id.home_search_4:
			returnResult(home_search_4.getText().toString());
			break;
		case R.id.home_search_5:
			returnResult(home_search_5.getText().toString());
			break;
		case R.id.home_search_6:
			returnResult(home_search_6.getText().toString());
			break;
		case R.id.home_search_7:
			returnResult(home_search_7.getText().toString());
			break;
		case R.id.home_search_8:
			returnResult(home_search_8.getText().toString());
			break;
		case R.id.home_search_9:
			returnResult(home_search_9.getText().toString());
			break;
		case R.id.home_search_10:
			returnResult(home_search_10.getText().toString());
			break;
		// 取消按钮
		case R.id.home_btn_serach_finish:
			// With text, the finish button acts like the search button. Only an empty field leaves
			// through the home-back broadcast.
			if (tvSearchContent.length() != 0) {
				saveHistory(tvSearchContent);
				String newest = tvSearchContent.getText().toString().trim();
				if (!newest.equals("")) {
					returnResult(newest);
				} else {
					UiHelper.showToast(this, "内容为空");
				}
			} else {
				BroadcastSender.sendHomeBackBroadcast(this);
				
				UserSearchActivity.this.finish();
				// overridePendingTransition exists from API level 5, hence the check on the SDK
				// string. 0 means no enter animation.
				int currentVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
				if (currentVersion >= 5) {
					overridePendingTransition(0, R.anim.room_out);

				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 初始化方法，用于控制界面显现
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature must come before setContentView, and bindViews after it so that
		// findViewById finds the views.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉窗口标题
		setContentView(R.layout.tv_search);

		// 绑定各个组件
		bindViews();

		// multi-thread
		Thread thread_image = new Thread(simpleRunnable);
		thread_image.start();
		
		showProgressDialog();
	}

	/* 监听返回键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			// Back sends the home-back broadcast and finishes, then still passes the key on to the
			// default handling.
			BroadcastSender.sendHomeBackBroadcast(this);	
			
			UserSearchActivity.this.finish();
		}

		return super.onKeyDown(keyCode, event);
	}
	
}
