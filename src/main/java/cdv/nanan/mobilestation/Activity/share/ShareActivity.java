/*
 * Hosts the sharing screen as an ActivityGroup that embeds UserUploadActivity's window into its
 * main layout. initViews wires both tab layouts and the update button to one shared
 * ShareTabClickListener, and the back button to this class. The user-upload tab starts
 * highlighted, and the embedded activity is started under the id "UserUploadActivity". showAlert
 * offers confirm and cancel choices through separate listeners.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;

public class ShareActivity extends ActivityGroup implements View.OnClickListener {
	private Button backButton;
	Button updateButton;
    LayoutInflater inflater;//用来加载View
    int currentTab = 0;//当前tab
	Intent userIntent ;
	View userView ;//加载进来的View.getDecorView() 
    RelativeLayout titleBar;//上方标题条
    RelativeLayout shareMain;//主界面中布局
    RelativeLayout userLayout;//切换到ActivityGroup——userActivity 的点击按钮
    RelativeLayout myLayout;//切换到ActivityGroup——MyActivity 的点击按钮
    TextView userUploadText;//全部上传视频按钮文字
    TextView myUploadText;//我的上传内容按钮文字
    
    //分享主窗体切换_监听器
  	private View.OnClickListener tabClickListener = new ShareTabClickListener(this);

	
	private void initViews() {	
        titleBar = (RelativeLayout) this.findViewById(R.id.layout_title_bar);
        shareMain= (RelativeLayout) this.findViewById(R.id.layout_share_main);
        userLayout = (RelativeLayout) this.findViewById(R.id.share_back_layout1);
        myLayout = (RelativeLayout) this.findViewById(R.id.share_back_layout2);
		backButton = (Button) this.findViewById(R.id.share_btn_back);
        inflater = this.getLayoutInflater();
        userUploadText = (TextView) this.findViewById(R.id.tv_user_upload);
        myUploadText = (TextView) this.findViewById(R.id.tv_my_upload);
        updateButton = (Button) this.findViewById(R.id.share_btn_update);
        userLayout.setOnClickListener(tabClickListener);
        myLayout.setOnClickListener(tabClickListener);
        updateButton.setOnClickListener(tabClickListener);
		backButton.setOnClickListener(this);
        // The user tab is highlighted at start to match the page that is embedded below.
        userLayout.setBackgroundColor(getResources().getColor(R.color.danblue));
        userIntent = new Intent(ShareActivity.this, cdv.nanan.mobilestation.Activity.share.UserUploadActivity.class);//加载userActivity
		// The embedded activity's decor view is added to shareMain; -1 for width and height is
		// MATCH_PARENT, so it fills the main area.
		userView=getLocalActivityManager().startActivity("UserUploadActivity", userIntent).getDecorView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1,-1);//全屏
        shareMain.addView(userView, params);
	}
    
    //提示对话框
    public void showAlert(String extraString){
    	// Confirm sits on the negative button and goes to LoginDialogListener; cancel uses the
    	// neutral slot.
    	new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
    	.setTitle("提示").setMessage(extraString).setNegativeButton("确定",new LoginDialogListener(this)).setNeutralButton("取消",new CancelDialogListener(this)).create().show();
    }
    
	@Override
	public void onClick(View v) {
		// Only backButton is registered with this listener, so any click here closes the screen.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_main);
        initViews();
	}

}
