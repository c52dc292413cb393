/*
 * Keeps the row of indicator dots in step with the ad gallery, lighting the dot of the selected ad
 * and dimming the rest.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import cdv.nanan.mobilestation.R;

class GalleryPageSelectedListener implements OnItemSelectedListener {
	final HomeHandler handler;

	GalleryPageSelectedListener(final HomeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The selected index wraps the same way as in the click handler: with 3 ads, position 7
		// lights dot 1 and dims dots 0 and 2, and the lit dot is re-set on each pass.
		for (int i = 0; i < handler.activity.adList.size(); i++) {
			// 图片改变事件要响应的事件，把当前点加亮并且把其它位置上的点的背景变暗
			handler.activity.pointViews[position
					% handler.activity.adList.size()]
					.setBackgroundResource(R.drawable.selectedflag);

			if ((position % handler.activity.adList.size()) != i) {
				handler.activity.pointViews[i
						% handler.activity.adList.size()]
						.setBackgroundResource(R.drawable.unselectedflag);
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
