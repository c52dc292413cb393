/*
 * Turns a JSON reply into a list of categories: each object in the top-level "type" array becomes
 * a SeriesCategory, and the list is wrapped in a VideoListResult for the callback.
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

public class CategoryListTask extends JsonRequestTask {

	private List categories = new ArrayList();

	public CategoryListTask(Context context, String url, Map params,
			TaskCallback callback) {
		super(context, url, params, callback);
	}

	@Override
	public VideoListResult parseResponse(String response) {
		
		// Runs on the background thread inside request; invalid JSON or a missing "type" array
		// throws here or at size(), and request turns that into onError(2).
		JSONObject obj = JSON.parseObject(response);
		Log.i("TEST","obj"+obj);
		JSONArray jsonArray = obj.getJSONArray("type");
		Log.i("TEST","jsonArray="+jsonArray.size());
		
		for (int i = 0; i < jsonArray.size(); i++) {
			JSONObject temp = (JSONObject) jsonArray.get(i);
			String type_name = temp.getString("type_name");
			Log.i("TEST","type_name="+type_name);
			String thumb = temp.getString("thumb");
			Log.i("TEST","thumb="+thumb);
			String  catid  = temp.getString("catid");
			Log.i("TEST","catid="+catid);
			
			// The constructor takes name, catid, thumb, not the order the fields are read above.
			categories.add( new SeriesCategory(type_name, catid, thumb));
		}
		VideoListResult result = new VideoListResult();
		result.setItems(categories);
		return result;
	}

}
