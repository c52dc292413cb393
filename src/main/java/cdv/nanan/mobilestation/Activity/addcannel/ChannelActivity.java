/*
 * Shows the logged-in user's channel list. ChannelLoader fetches it on a worker thread, and
 * ChannelHandler renders it on the main thread through ChannelAdapter. The activity holds the
 * shared state: the raw reply, the fetched entries, the saved order and the rows shown. Each entry
 * is one string of name, stream, id and time joined by '+'. A saved order is those strings joined
 * by ',' and stored in preferences under the user id. The edit toggle shows pin and delete buttons
 * on each row, and their listeners reorder or delete rows and write the new order back.
 */
package cdv.nanan.mobilestation.Activity.addcannel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;

import cdv.nanan.mobilestation.Activity.home.HomeActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.play.VideoPlayerLauncher;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.DataHelper;
import cdv.nanan.mobilestation.tools.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class ChannelActivity extends Activity implements OnClickListener,
        OnItemClickListener {
    private Button addButton, backButton, controlButton;
    Button topButton;
    ListView listView;
    ChannelAdapter adapter;
    /**
     * Shared by ChannelLoader and ChannelDeleter for their requests.
     */
    DataHelper http = new DataHelper();
    /**
     * Written by ChannelLoader on its worker thread, then read by ChannelHandler for message 0.
     */
    String responseBody;
    String channelListUrl;
    /**
     * Static so addNewActivity and the listeners can read it. It is set in onCreate and is also
     * the preference key for the saved order.
     */
    public static String userId;
    // 请求收心列表数据
    List channelItems = new ArrayList();// 接口里的所有频道列表
    /**
     * Saved entries in saved order; only onCreate fills it.
     */
    List localOrder = new ArrayList();;// 本地数据设置后的排序
    /**
     * Rows the adapter shows. ChannelHandler reassigns it on each fetch, and the pin and delete
     * handling edit it in place.
     */
    List displayedChannels = new ArrayList();// 显示在listview上面的数组
    // 是否去访问本地频道顺序的标志
    boolean useLocalOrder;
    // ///编辑模式////
    boolean editMode;
    String deleteUrl;
    String deleteResponse;
    /**
     * Row index of the pending delete, used once the server reply arrives.
     */
    int currentPosition;
    /**
     * Split parts of the last entry bound by the adapter or read for a delete; index 2 is the
     * channel id.
     */
    String[] currentChannelParts;
    String currentChannelId;
    /**
     * The handler is created with the activity on the main thread, so the worker runnables post
     * their results back to that thread.
     */
    Runnable myRunnable = new ChannelLoader(this);
    Runnable dleteRunnable = new ChannelDeleter(this);
    Handler handler = new ChannelHandler(this);

    /*** 读取存储的数值 */
    public String getPreference(String preferenceName, String key) {
        SharedPreferences preference = getSharedPreferences(preferenceName, 0);
        String preferenceKeyName = preference.getString(key, null);
        return preferenceKeyName;
    }

    /*** 保存键值对 */
    public void putPreference(String prefrenceName, String key, String key_name) {
        SharedPreferences preference = getSharedPreferences(prefrenceName, 0);
        Editor edit = preference.edit();
        edit.putString(key, key_name);
        edit.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_cannl: { // 添加新频道
                startActivity(new Intent(this, addNewActivity.class));
                break;
            }
            case R.id.channel_btn_back: { // 返回首页
                finish();
                break;
            }
            case R.id.channel_btn_contro: { // 编辑
                // Flipping the flag does not redraw anything; setting the adapter again rebinds
                // every row so the buttons appear or hide.
                editMode = !editMode;
                listView.setAdapter(adapter);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_channel);
        addButton = (Button) findViewById(R.id.add_cannl);
        backButton = (Button) findViewById(R.id.channel_btn_back);
        controlButton = (Button) findViewById(R.id.channel_btn_contro);
        listView = (ListView) findViewById(R.id.listView1);
        addButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        controlButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        adapter = new ChannelAdapter(this);
        // Without login nothing is fetched and the list stays empty.
        if (AppConfig.isLoggedIn) {
            userId = getPreference("CDV_loginxml", "CDV_ORLOGIN");
            channelListUrl = "http://channel.example:8083/cms/index.php?r=NanAnMobile/listchannel&uid=" + userId;
            // Example: 'A+S+7+T,B+S+9+T' splits into two saved entries; a null or empty value
            // leaves the server order as it is.
            String savedOrder = getPreference("LISTCANNLE", userId);
            if (savedOrder != null && !savedOrder.equals("")) {
                String[] parts = savedOrder.split(",");
                for (int i = 0; i < parts.length; i++) {
                    localOrder.add(i, parts[i]);
                }
                useLocalOrder = true;
                new Thread(myRunnable).start();
            } else {
                useLocalOrder = false;
                new Thread(myRunnable).start();
            }
        } else {
            UiHelper.showConfirmDialog(this, "请先登录!");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Example: 'News+S+7+T' gives the name at parts[0] and the stream at parts[1].
        String parts[] = ((String) displayedChannels.get(position)).split("\\+");
        // Only Wi-Fi starts the player. Any other type shows a toast.
        if (HomeActivity.getNetworkType(this) == ConnectivityManager.TYPE_WIFI) {
            // The launcher receives the stream first, then the name.
            new VideoPlayerLauncher(this, parts[1], parts[0]);
        } else {
            UiHelper.showToast(this, "仅wifi下可用");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is set even if no order was saved. In that case localOrder is empty, and every
        // fetched entry is appended in server order.
        useLocalOrder = true;
        // Both lists are cleared first; otherwise ChannelHandler would add the new entries beside
        // the old ones.
        displayedChannels.removeAll(displayedChannels);
        channelItems.removeAll(channelItems);
        new Thread(myRunnable).start();
    }
}
