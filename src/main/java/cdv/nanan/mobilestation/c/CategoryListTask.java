package cdv.nanan.mobilestation.c;

import android.content.Context;
import android.util.Log;

import com.a.a.a_2;
import com.a.a.b_2;
import com.a.a.e_2;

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
		
		e_2 obj = a_2.b(response);
		Log.i("TEST","obj"+obj);
		b_2 jsonArray = obj.d("type");
		Log.i("TEST","jsonArray="+jsonArray.size());
		
		for (int i = 0; i < jsonArray.size(); i++) {
			e_2 temp = (e_2) jsonArray.get(i);
			String type_name = temp.e("type_name");
			Log.i("TEST","type_name="+type_name);
			String thumb = temp.e("thumb");
			Log.i("TEST","thumb="+thumb);
			String  catid  = temp.e("catid");
			Log.i("TEST","catid="+catid);
			
			categories.add( new VideoItem(type_name, catid, thumb));
		}
		VideoListResult result = new VideoListResult();
		result.setItems(categories);
		return result;
	}

}
