/*
 * Handles taps in the home channel list. Row 0 restores the home view and reloads its data on two
 * new threads. Any other row takes channelList entry position-1, sets the channel type and cache
 * keys, then shows the live guide, the audio poster gallery or the other-channel posters. Guide
 * data comes from programCache when present and is otherwise fetched by loadProgramsRunnable.
 * Every channel row ends by writing the static page fields on HomeActivity and starting
 * contentLoader on a new thread.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;

import cdv.nanan.mobilestation.data.GuideDay;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.CommonUtils;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.widget.LiveGalleryAdapter;
import cdv.nanan.mobilestation.widget.LivePosterAdapter;
import cdv.nanan.mobilestation.widget.TvGuideProgramAdapter;

@SuppressLint("ResourceAsColor")
class ChannelItemClickListener implements AdapterView.OnItemClickListener {

	final HomeActivity activity;

	ChannelItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// The tapped row is highlighted before either branch runs, and notifyDataSetChanged
		// redraws the list with it.
		activity.channelAdapter.setSelectedPosition(position);
		activity.channelAdapter.notifyDataSetChanged();
		// Row 0 is the home entry, so channels are shifted by one: tapping row 3 reads channelList
		// index 2.
		if (position == 0) {

			// The active flag is set only when the home view was hidden, so repeated taps on row 0
			// leave it unchanged.
			if (!activity.homeView.isShown()) {
				activity.homeView.active = true;
				activity.homeView.setVisibility(View.VISIBLE);
				
			}
			if (activity.programGallery.isShown()) {
				activity.programGallery.setVisibility(View.GONE);
			}
			if (activity.posterGallery.isShown()) {
				activity.posterGallery.setVisibility(View.GONE);
			}

			// Both loaders start at once on separate threads, with no order between them.
			new Thread(activity.loadHomeRunnable).start();
			new Thread(activity.loadHomeListRunnable).start();

		} else {
			// 获取节目列表的nativeid
			HomeActivity.nativeId = activity.channelList
					.get(position - 1).getLiveId();
			
			// The channel type is "live", "oth" or "audio". Null gives type 4. Any other
			// string leaves channelType and isLive as they were.
			HomeActivity.channelTypeName = activity.channelList
					.get(position - 1).getType();

			// 获取频道类型：直播台・其他台・听台
			if (HomeActivity.channelTypeName != null) {
				if (HomeActivity.channelTypeName.equals("live")) {
					activity.isLive = true;
					activity.channelType = 1;

				} else if (HomeActivity.channelTypeName.equals("oth")) {
					activity.isLive = false;
					activity.channelType = 2;

				} else if (HomeActivity.channelTypeName.equals("audio")) {
					activity.isLive = false;
					activity.channelType = 3;

				}
			} else {
				activity.isLive = false;
				activity.channelType = 4;

			}

			// channelKey is the list index as text and dayKey "0" means today, so channel index 2
			// uses the cache key "20".
			activity.channelKey = Integer.toString(position - 1);
			activity.dayKey = "0";
			// 直播台
			if (activity.channelType == 1) {
				
				if (HomeActivity.audioPlayerLayout.isShown()) {
					HomeActivity.audioPlayerLayout.setVisibility(View.GONE);
				}
				if (!HomeActivity.videoPlayerLayout.isShown()) {
					HomeActivity.videoPlayerLayout.setVisibility(View.VISIBLE);
				}
				activity.homeView.setVisibility(View.GONE);
				activity.programGallery.setVisibility(View.VISIBLE);
				activity.posterGallery.setVisibility(View.GONE);
				// programDate is set to today before the cache check, so a cache miss loads
				// today's guide.
				activity.programDate = CommonUtils.getToday();
				if (activity.programCache.containsKey(activity.channelKey
						+ activity.dayKey)) {

					// ArrayList.clone gives a shallow copy, so changes to programList's structure
					// leave the cached list alone while the GuideDay objects stay shared.
					activity.programList = (ArrayList<GuideDay>) (activity.programCache
							.get(activity.channelKey + activity.dayKey))
							.clone();
					activity.currentProgramIndex = activity.findCurrentProgramIndex();
					activity.programAdapter = new TvGuideProgramAdapter(
							activity,
							activity.programList.get(0)
									.getPrograms(),
							activity.programDate, activity.isLive,
							activity.currentProgramIndex);
					activity.programGallery.setAdapter(activity.programAdapter);
					activity.programAdapter.notifyDataSetChanged();
					
					// At index 0 the gallery keeps its default selection; otherwise the selection
					// is one past the index, so index 5 selects item 6.
					if (activity.currentProgramIndex > 0) {
						activity.programGallery
								.setSelection(activity.currentProgramIndex + 1, true);
					}
				} else {
					new Thread(activity.loadProgramsRunnable).start();
				}
			}
			// 听台
			else if (activity.channelType == 3) {
				// 设置默认的播放图片高度
				android.widget.FrameLayout.LayoutParams main_p = (android.widget.FrameLayout.LayoutParams) HomeActivity.audioPlayerLayout.getLayoutParams();
				// The audio area is 48/128 of the screen width with integer division: a width of
				// 1080 gives 1080 * 48 / 128 = 405.
				int height = HomeActivity.screenWidth * 48 / 128;
				main_p.height = height;
				HomeActivity.audioPlayerLayout.setLayoutParams(main_p);
				HomeActivity.audioPlayerLayout.setVisibility(View.VISIBLE);
				HomeActivity.videoPlayerLayout.setVisibility(View.GONE);
				activity.posterGallery.setVisibility(View.VISIBLE);
				activity.homeView.setVisibility(View.GONE);
				activity.programGallery.setVisibility(View.GONE);
				if (activity.programCache.containsKey(activity.channelKey
						+ activity.dayKey)) {
					activity.programList = (ArrayList<GuideDay>) (activity.programCache
							.get(activity.channelKey + activity.dayKey))
							.clone();

					activity.audioAdapter = new LiveGalleryAdapter(
							activity.programList.get(0)
									.getPrograms(), activity );
					activity.posterGallery.setAdapter(activity.audioAdapter);
					activity.posterGallery.setSelection(1, true);
					
					String programTitle = activity.programList.get(0)
							.getPrograms().get(0).getTitle();
					String [] titleParts;
					// 标题格式为 "标题+副标题"
					titleParts = programTitle.split("\\+");
					if ( titleParts.length == 2 )
					{
						activity.titleText.setText(titleParts[0]);
						activity.subtitleText.setText(titleParts[1]);
					}
					
				} else {
					new Thread(activity.loadProgramsRunnable).start();
				}
			}
			// 其他台
			else if (activity.channelType == 2) {
				if (HomeActivity.audioPlayerLayout.isShown()) {
					HomeActivity.audioPlayerLayout.setVisibility(View.GONE);
				}
				if (!HomeActivity.videoPlayerLayout.isShown()) {
					HomeActivity.videoPlayerLayout.setVisibility(View.VISIBLE);
				}
				activity.homeView.setVisibility(View.GONE);
				activity.programGallery.setVisibility(View.GONE);
				activity.posterGallery.setVisibility(View.VISIBLE);
				if (activity.programCache.containsKey(activity.channelKey
						+ activity.dayKey)) {

					activity.programList = (ArrayList<GuideDay>) (activity.programCache
							.get(activity.channelKey + activity.dayKey))
							.clone();
					activity.posterAdapter = new LivePosterAdapter(
							activity.programList.get(0)
									.getPrograms(), activity);
					activity.posterGallery.setAdapter(activity.posterAdapter);
					activity.posterGallery.setSelection(1, true);

				} else {
					new Thread(activity.loadProgramsRunnable).start();
				}
			}

			else if (activity.channelType == 4) {
				// Type 4 only shows a toast and leaves the views as they were. The name, page
				// fields and content load below still run.
				UiHelper.showToast(activity, "公告模版");
			}

			activity.channelName = activity.channelList
					.get(position - 1).getName();
			
			// The header title changes only for a non-empty name, while playTitleText below is
			// always set.
			if (!activity.channelName.equals("")) {
				HomeActivity.titleView.setText(activity.channelName);
			}
			String channelId = activity.channelList
					.get(position - 1).getId();

			// pageLoaded is cleared before contentLoader starts.
			HomeActivity.pageLoaded = false;

			// The stored login flag is used only when AppConfig.isLoggedIn is true. Otherwise "0" is
			// always sent.
			String loginFlag = PrefsHelper.getPref(activity, "CDV_loginxml", "CDV_ORLOGIN");
			
			if (!AppConfig.isLoggedIn) {
				loginFlag = "0";
			} 
			HomeActivity.pageType = "live";
			HomeActivity.pageId = channelId;
			// The history and the praise read the playing item's id and title.
			HomeActivity.playName = channelId;
			HomeActivity.playTitleText.setText(activity.channelName);
			HomeActivity.requestType = HomeActivity.pageType;
			// The URL is built from the channel id, the "live" type and the login flag, and is
			// stored in requestUrl before the loader thread starts.
			String retUrl = UiHelper.buildRetUrl(activity, channelId, "live", loginFlag);
			activity.requestUrl = retUrl;
			HomeActivity.contentType = "live";
			new Thread(activity.contentLoader).start();

		}
	}
}
