/*
 * Builds info tiles from the HomeModule members of the GroupInfo at dataList[0], choosing one of
 * three layouts by each member's type string. getItemViewType maps "weater" to 0, "clendar" to 1
 * and everything else to 2, and getView inflates the matching layout. Type 0 shows the temperature
 * with a ℃ suffix and the status text; type 1 shows today's weekday and month-day; type 2 shows an
 * empty text. Types 0 and 2 use the type number to index iconResIds for the icon background. No
 * row is recycled, and the view fields hold only the row built last.
 */
package cdv.nanan.mobilestation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.GroupInfo;
import cdv.nanan.mobilestation.data.HomeModule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Adapter over the members of the GroupInfo at index 0 of dataList; each member is a HomeModule whose
 * type picks the layout.
 */
public class HomeGalleryLiveAdapter extends BaseAdapter {
	/**
	 * Only the element at index 0 is read, and it must be a GroupInfo.
	 */
	private ArrayList dataList;
	private Context context;
	public static final BaseAdapter NULL_ADAPTER = null;
	/**
	 * getView tests viewTypeShixu while getItemViewType returns viewTypeShixuDefault; the third
	 * branch matches because both equal 2.
	 */
	final int viewTypeShixu = 2;
	final int viewTypeWeather = 0;
	final int viewTypeCalendar = 1;
	final int viewTypeShixuDefault = 2;
	/**
	 * Indices line up with the view type numbers; getView never reads the calendar entry at 1.
	 */
	int[] iconResIds = { R.drawable.weather, R.drawable.calendar,
			R.drawable.information };
	private ImageView liveImage;
	@SuppressLint("UseSparseArrays")
	private String itemName;
	private TextView descView;
	private TextView dateView;
	private TextView tempView;
	private TextView weekdayView;
	private String weekday;
	private TextView zsView;
	
	


	public HomeGalleryLiveAdapter(ArrayList dataList, Context context) {
		this.dataList = dataList;
		this.context = context;
	}

	public int getCount() {
		// dataList must be non-empty, since get(0) on an empty list throws; a null group or a null
		// member list gives 0 rows.
		if (dataList.get(0) == null)
			return 0;
		if (((GroupInfo) dataList.get(0)).getMembers() == null)
			return 0;
		return ((GroupInfo) dataList.get(0)).getMembers().size();
	}

	public Object getItem(int i) {
		return ((GroupInfo)dataList.get(0)).getMembers().get(i);
	}
public long getItemId(int i) {
		
		return i;
	}

	
	// 返回每个条目的类型标号
	public int getItemViewType(int position) {
		// The type must be non-null. Unknown types fall through to the same type as "shixu",
		// since both constants are 2.
		String moduleType = ((GroupInfo)dataList.get(0)).getMembers().get(position).getType();
		if (moduleType.equals("weater"))
			return viewTypeWeather;

		else if (moduleType.equals("clendar"))
			return viewTypeCalendar;
		else if (moduleType.equals("shixu"))
			return viewTypeShixuDefault;
		return viewTypeShixuDefault;
	}

	@SuppressLint("SimpleDateFormat")
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		// getItemViewType only returns 0, 1 or 2, so one of the three branches below always
		// assigns v.
		int type = getItemViewType(position);

		if (type == viewTypeWeather) {

			v = LayoutInflater.from(context).inflate(
					R.layout.home_gallery_live_item, null);
			if (v != null) {
				liveImage = (ImageView) v.findViewById(R.id.live_im);
				tempView = (TextView) v.findViewById(R.id.weather_textView1);
				descView = (TextView) v.findViewById(R.id.weather_textView2);
			}
			itemName = ((GroupInfo)dataList.get(0)).getMembers().get(position).getThumb();
			String itemDesc = ((GroupInfo)dataList.get(0)).getMembers().get(position).getStatus();
			String itemTemp = ((GroupInfo)dataList.get(0)).getMembers().get(position).getTemperature();
			// The temperature string is shown as is with a suffix; for example, "23" becomes
			// "23℃".
			tempView.setText(itemTemp + "℃");
			descView.setText(itemDesc);
			liveImage.setScaleType(ImageView.ScaleType.FIT_XY);
			// iconResIds holds one icon per view type.
			liveImage.setBackgroundResource(iconResIds[type]);
		} else if (type == viewTypeCalendar) {
			v = LayoutInflater.from(context).inflate(
					R.layout.home_gallery_live_item1, null);
			if (v != null) {
				weekdayView = (TextView) v
						.findViewById(R.id.calendar_textView1);
				dateView = (TextView) v.findViewById(R.id.calendar_textView2);

			}
			// Uses the device's current time rather than any member field, so the calendar tile
			// shows today's date.
			Date date = new Date();
			SimpleDateFormat sdtpFormat = new SimpleDateFormat("yyyy-MM-dd");
			// With this pattern, 7 March is shown as "03月07日".
			SimpleDateFormat sdfFormat = new SimpleDateFormat("MM月dd日");
			String sdtpString = sdtpFormat.format(date);
			String dateString = sdfFormat.format(date);

			try {

				// Formatting and reparsing with yyyy-MM-dd gives midnight of the same day, so "E"
				// yields today's weekday name in the default locale.
				Date mdate = sdtpFormat.parse(sdtpString);

				SimpleDateFormat sdf = new SimpleDateFormat("E");

				weekday = sdf.format(mdate);

			} catch (ParseException e) {

				// If parsing fails, weekday keeps the value from an earlier calendar row, or null
				// on the first one.
				e.printStackTrace();

			}
			weekdayView.setText(weekday);
			dateView.setText(dateString);

		} else if (type == viewTypeShixu) {

			v = LayoutInflater.from(context).inflate(
					R.layout.home_gallery_live_item2, null);
			if (v != null) {
				liveImage = (ImageView) v.findViewById(R.id.live_im);
				zsView = (TextView) v.findViewById(R.id.zs_textView1);

			}
			itemName = ((GroupInfo)dataList.get(0)).getMembers().get(position).getThumb();
			((GroupInfo)dataList.get(0)).getMembers().get(position).getTemperature();
			// This tile's text is cleared; only the icon carries content.
			zsView.setText("");
			liveImage.setScaleType(ImageView.ScaleType.FIT_XY);
			liveImage.setBackgroundResource(iconResIds[type]);
		}
		return v;
	}
	
}
