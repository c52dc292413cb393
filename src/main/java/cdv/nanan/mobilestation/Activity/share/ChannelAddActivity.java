/*
 * Collects a channel name and address from two text fields. The back button closes the screen. The
 * add button checks that both fields are non-empty and shows a toast if either is blank.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.UiHelper;

public class ChannelAddActivity extends Activity implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.share_add_back:
			finish();
			break;
		case R.id.share_add_btn:
			// The text is not trimmed, so input made only of spaces counts as filled and shows no
			// toast.
			if (nameInput.getText().toString().equals("") || urlInput.getText().toString().equals("")) {
				UiHelper.showToast(this, "地址或名字不能为空");
			}
			break;
		default:
			break;
		}
		
		
	}
	
	private EditText nameInput;
	private EditText urlInput;
	private Button addButton;
	private Button backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_channel_add);
		
		nameInput = (EditText) findViewById(R.id.share_add_name);
		urlInput = (EditText) findViewById(R.id.share_add_url);
		addButton = (Button) findViewById(R.id.share_add_btn);
		backButton = (Button) findViewById(R.id.share_add_back);
		// Both buttons share this activity's onClick, which dispatches on the view id.
		addButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		
	}

}
