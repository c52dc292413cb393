package cdv.nanan.mobilestation.c;

import android.content.Context;
import android.util.Log;

import com.a.a.a_2;
import com.a.a.b_2;
import com.a.a.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


public class VideoListTask extends JsonRequestTask {

	private List items = new ArrayList();

	public VideoListTask(Context context, String url, Map params, TaskCallback callback) {
		super(context, url, params, callback);
	}

	@Override
	public VideoListResult parseResponse(String response) {
		e_2 obj = a_2.b(response);
		Log.i("TEST","obj="+obj);
		String total = obj.e("total");
		
		b_2 jsonArray = obj.d("content");
	
		
		for (int i = 0; i < jsonArray.size(); i++) {
			e_2 temp = (e_2) jsonArray.get(i);
			
			String title = temp.e("title");
			String id = temp.e("id");
			String playtime = temp.e("playtime");
			String type = temp.e("type");
			String filename = temp.e("filename");
			String thumb = temp.e("thumb");
			String lenth = temp.e("lenth");
			String time = temp.e("time");
			items.add(new ChannelItem(
					total,title,id,playtime,type,filename,thumb,lenth,time));
			
		}
		VideoListResult result = new VideoListResult();
		result.setItems(items);
		return result;
	}
}
