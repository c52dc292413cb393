/*
 * Screen with a text field and a submit button for adding a channel by name. On submit it fills
 * params with the user id and the typed name. When the user is logged in and the name is not
 * empty, it starts AddChannelTask on a new thread. AddChannelHandler then shows the server message
 * and closes the screen.
 */
package cdv.nanan.mobilestation.Activity.addcannel;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.DataHelper;
import cdv.nanan.mobilestation.tools.UiHelper;

import java.util.HashMap;
import java.util.Map;

public class addNewActivity extends Activity implements OnClickListener {
    private Button submitButton;
    private EditText nameEditText;
    String responseBody;
    Runnable myRunnable = new AddChannelTask(this);
    Handler handler = new AddChannelHandler(this);
    DataHelper http = new DataHelper();
    String addUrl;
    /**
     * Reused across submits; each submit overwrites the same two keys before any request.
     */
    Map params = new HashMap();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_c_post: {
                String contentString = nameEditText.getText().toString();
                addUrl = "http://channel.example:8083/cms/index.php?r=NanAnMobile/addchannel";
                // Reads the static id that ChannelActivity set in onCreate.
                params.put("uid", ChannelActivity.userId);
                params.put("name", contentString);
                if (AppConfig.isLoggedIn) {
                    // Only an exactly empty name is refused; a name made of spaces is still sent.
                    if (contentString.equals("")) {
                        Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                    } else {
                        // The request runs off the main thread, and its reply comes back through
                        // handler.
                        new Thread(myRunnable).start();
                    }

                } else {
                    UiHelper.showConfirmDialog(this, "请登录！");
                }

                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 标题隐藏
        setContentView(R.layout.addcannel);
        submitButton = (Button) findViewById(R.id.add_c_post);
        nameEditText = (EditText) findViewById(R.id.add_c_editText);
        submitButton.setOnClickListener(this);
    }
}
