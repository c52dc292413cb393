/*
 * Lists a day's GuideProgram entries under a leading live-back row. Position 0 shows the live_back
 * string and dateText in blue on the live_back background; position p > 0 shows program p - 1 with
 * its title and start time. When showLiveState is true, comparing p with currentIndex + 1 picks
 * past, current or future styling; otherwise every program uses the past style. Rows are recycled
 * through a TvGuideViewHolder kept as the view's tag. Both branches set the background and both
 * text colours, so a recycled row carries no styling from its previous position.
 */
package cdv.nanan.mobilestation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.GuideProgram;
import cdv.nanan.mobilestation.tools.CommonUtils;

import java.util.List;

public class TvGuideProgramAdapter extends BaseAdapter {
	private List programs;

	private Context context;
	private boolean showLiveState;
	/**
	 * Zero-based program index, shown on row currentIndex + 1 because row 0 is the live-back row;
	 * it stays 0 with the four-argument constructor.
	 */
	private int currentIndex;
	private String dateText;
	/**
	 * Nothing in this class sets it, so it stays false and the count is programs.size() + 1.
	 */
	private boolean hideLeadingItem;
	final int viewTypeCount = 2;
	final int typeLiveBack = 0;
	final int typeProgram = 1;

	public TvGuideProgramAdapter(Context context, List programs,
			String dateText, boolean showLiveState) {
		this.context = context;
		this.programs = programs;
		this.dateText = dateText;
		this.showLiveState = showLiveState;
	}

	public TvGuideProgramAdapter(Context context, List programs,
			String dateText, boolean showLiveState, int currentIndex) {
		this.context = context;
		this.programs = programs;
		this.dateText = dateText;
		this.showLiveState = showLiveState;
		this.currentIndex = currentIndex;
	}

	@Override
	public int getCount() {
		// A null list still shows the live-back row.
		if (programs == null)
			return 1;

		return hideLeadingItem ? programs.size() : programs.size() + 1;

	}

	@Override
	public Object getItem(int position) {
		// Both position 0 and a null list return the Integer 1 rather than a program.
		if (programs == null || position == 0)
			return 1;
		return programs.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The type depends only on position. With getViewTypeCount at 2, recycled views are kept
		// apart by type, although both types inflate the same layout.
		return position == 0 ? typeLiveBack : typeProgram;
	}

	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TvGuideViewHolder holder = null;
		if (convertView == null) {
			holder = new TvGuideViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.home_tvguide_adapter_sub_gallery, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.home_tvguid_sub_name);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.home_tvguid_sub_date);
			convertView.setTag(holder);
		} else {
			holder = (TvGuideViewHolder) convertView.getTag();
		}

		switch (getItemViewType(position)) {
		case typeLiveBack:
			holder.dateView.setText(dateText);
			holder.nameView.setText(R.string.live_back);
			holder.nameView.setTextColor(context.getResources().getColor(
					R.color.tv_blue));
			holder.dateView.setTextColor(context.getResources().getColor(
					R.color.tv_blue));

			convertView.setBackgroundResource(R.drawable.live_back);
			break;

		case typeProgram:

			if (showLiveState) {

				// For example, with currentIndex 3, row 4 is current, rows 1 to 3 are past and
				// rows 5 and up are future.
				if (position == currentIndex + 1) {
					convertView.setBackgroundResource(R.drawable.live_now);
					holder.nameView.setTextColor(context.getResources().getColor(
							R.color.tv_gray));
					holder.dateView.setTextColor(context.getResources().getColor(
							R.color.tv_gray));
				} else if (position < currentIndex + 1) {
					convertView.setBackgroundResource(R.drawable.live_old);
					holder.nameView.setTextColor(context.getResources().getColor(
							R.color.tv_gray));
					holder.dateView.setTextColor(context.getResources().getColor(
							R.color.tv_gray));
				} else {
					convertView.setBackgroundResource(R.drawable.live_future);
					holder.nameView.setTextColor(context.getResources().getColor(
							R.color.tv_gray2));
					holder.dateView.setTextColor(context.getResources().getColor(
							R.color.tv_gray2));
				}

			} else {
				convertView.setBackgroundResource(R.drawable.live_old);
				holder.nameView.setTextColor(context.getResources().getColor(
						R.color.tv_gray));
				holder.dateView.setTextColor(context.getResources().getColor(
						R.color.tv_gray));
			}

			if (programs == null || programs.size() < 1) {
				break;
			}
			// position - 1 maps the row to its program; for example, row 1 shows programs[0].
			holder.nameView.setText(((GuideProgram) programs.get(position - 1))
					.getTitle());
			// The getStartTime value is formatted as a timestamp with pattern HH:mm:ss.
			holder.dateView
					.setText(CommonUtils.formatTimestamp(
							((GuideProgram) programs.get(position - 1)).getStartTime(),
							"HH:mm:ss"));

			break;

		default:
			break;
		}

		return convertView;
	}

}
