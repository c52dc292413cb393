/*
 * Parses a video list reply: each object in "content" becomes a SeriesVideo, collected into a
 * VideoListResult.
 */
package cdv.nanan.mobilestation.c;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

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
		JSONObject obj = JSON.parseObject(response);
		Log.i("TEST","obj="+obj);
		// The top-level total is read once and copied into every SeriesVideo built below.
		String total = obj.getString("total");
		
		JSONArray jsonArray = obj.getJSONArray("content");
	
		
		// A missing "content" array or an element that is not an object throws, and request
		// reports that as onError(2).
		for (int i = 0; i < jsonArray.size(); i++) {
			JSONObject temp = (JSONObject) jsonArray.get(i);
			
			String title = temp.getString("title");
			String id = temp.getString("id");
			String playtime = temp.getString("playtime");
			String type = temp.getString("type");
			String filename = temp.getString("filename");
			String thumb = temp.getString("thumb");
			// The key is read exactly as "lenth".
			String lenth = temp.getString("lenth");
			String time = temp.getString("time");
			items.add(new SeriesVideo(
					total,title,id,playtime,type,filename,thumb,lenth,time));
			
		}
		VideoListResult result = new VideoListResult();
		result.setItems(items);
		return result;
	}
}
