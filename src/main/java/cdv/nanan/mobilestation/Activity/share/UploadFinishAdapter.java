package cdv.nanan.mobilestation.Activity.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;

public class UploadFinishAdapter extends BaseAdapter {
    final UploadFinishActivity activity;
    
	public UploadFinishAdapter(UploadFinishActivity activity) {
		this.activity = activity;
	}
	
	public int getCount() {
		return activity.items.size();
	}

	public Object getItem(int arg0) {
		return arg0;
	}

	public long getItemId(int arg0) {
		return arg0;       
	}

	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ItemViewHolder holder = new ItemViewHolder(this.activity);
		LayoutInflater inflater = LayoutInflater.from(this.activity);
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.share_upload_listitem, null);
		holder.titleView = (TextView)layout.findViewById(R.id.share_upload_list_title);
		holder.timeView = (TextView)layout.findViewById(R.id.share_upload_list_content);
		holder.sizeView = (TextView)layout.findViewById(R.id.share_upload_list_name);
		holder.statusView = (TextView)layout.findViewById(R.id.share_upload_list_time);
		holder.titleView.setText(activity.items.get(arg0).getTitle());
		holder.timeView.setText("内容介绍："+activity.items.get(arg0).getContent());
		holder.statusView.setText("上传时间："+activity.items.get(arg0).getContent());
		return layout;
	}
}
