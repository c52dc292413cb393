/*
 * Shows play history in a list. onCreate inflates the layout, hooks the back button to
 * PlayRecordFinishClickListener and starts loadTask on a worker thread. bindAdapter puts a fresh
 * PlayRecordAdapter on the list, so it needs recordList, which onCreate assigns.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.DataHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class PlayRecordActiviy extends Activity {
		/**
		 * Static, so the records outlive each activity instance and every instance shares them.
		 */
		static List<HistoryRecord> records=new ArrayList();
		private ListView recordList;
		private PlayRecordAdapter recordAdapter;
		private Button backButton;
		public static  String playTitle="";
		public static String playUrl="";
		String requestUrl;
		String recordType;
		String recordTitle;
		String userId;

		DataHelper dataStore=new DataHelper();

		@SuppressWarnings("unused")
		final void bindAdapter()
		{
			recordAdapter=new PlayRecordAdapter(this);
			recordList.setAdapter(recordAdapter);
			
		}
		 Handler handler=new PlayRecordHandler(this);
		 Runnable loadTask=new PlayRecordLoader(this);
		 
		 Runnable syncTask=new PlayRecordItemLoader(this);
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.top_menu_playrecord);
		
			recordList=(ListView)findViewById(R.id.play_list);
			backButton=(Button)findViewById(R.id.download_btn_back);
			backButton.setOnClickListener(new PlayRecordFinishClickListener(this));
		
			// Loading starts after the list and back button exist.
			new Thread(this.loadTask).start();
			
		}



}
