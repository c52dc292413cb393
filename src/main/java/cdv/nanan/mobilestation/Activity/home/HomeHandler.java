/*
 * Applies results to the home screen on the handler's thread. Background tasks fill fields of
 * HomeActivity and then send a message code, and each code builds the matching adapter, toast,
 * dialog or listener from those fields. LoadDataTask sends 2, 3, 9 or 15, ResultFetchTask sends
 * 10, PraiseStatusTask sends 18 or 19, and PraiseTask sends 15 or 20. A sender must set the fields
 * a code reads before sending that code. Several codes also install the click and selection
 * listeners that start the next round of background work.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.CommonUtils;
import cdv.nanan.mobilestation.tools.ImageLoaderHolder;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.widget.AdGalleryAdapter;
import cdv.nanan.mobilestation.widget.HomeGalleryItemAdapter;
import cdv.nanan.mobilestation.widget.HomeGalleryLiveAdapter;
import cdv.nanan.mobilestation.widget.LiveGalleryAdapter;
import cdv.nanan.mobilestation.widget.LivePosterAdapter;
import cdv.nanan.mobilestation.widget.SimpleTitleAdapter;
import cdv.nanan.mobilestation.widget.TvGuideProgramAdapter;
import cdv.nanan.mobilestation.widget.UGallery;
import cdv.nanan.mobilestation.widget.XListAdapter;

class HomeHandler extends Handler {
	final HomeActivity activity;

	HomeHandler(final HomeActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Resolves both paths and compares their parent directories; appending ".mp4" to downloadDir
	 * gives the same kind of path that message 13 builds. With downloadDir "/d/", a title "a"
	 * gives /d/a.mp4 with parent /d, which matches. A title "../a" resolves to /a.mp4 with parent
	 * /, which does not. Any IOException counts as no match.
	 */
	private boolean isInDownloadDir(String fileName) {
		try {
			File base = new File(activity.downloadDir + ".mp4").getCanonicalFile().getParentFile();
			File target = new File(fileName).getCanonicalFile().getParentFile();
			return base != null && base.equals(target);
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

		case 0:
			activity.initHomeData();
			break;

		case 1:
			// channelType picks the layout: 1 fills the program gallery, while 2 and 3 fill the
			// poster gallery with different adapters and click listeners; other values do nothing.
			switch (activity.channelType) {
			case 1:
				// For live content, the date and the current program index come from the first
				// list's now-time before the adapter is built.
				if (activity.isLive) {
					String caldate = activity.programList.get(0).getNowTime();
					activity.displayDate = CommonUtils.formatTimestamp(caldate,
							activity.dateFormat);
					activity.currentProgramIndex = activity.findCurrentProgramIndex();
				}
				// A null program list only raises a toast; the adapter is still built with it.
				if (activity.programList.get(0).getPrograms() == null) {
					UiHelper.showToast(activity, activity.emptyProgramMessage);
				}
				activity.programAdapter = new TvGuideProgramAdapter(activity, activity.programList
						.get(0).getPrograms(), activity.displayDate,
						activity.isLive, activity.currentProgramIndex);
				activity.programGallery.setAdapter(activity.programAdapter);
				// A live current index above 0 selects the item after it, so index 3 selects 4.
				// Otherwise item 1 is selected when there are at least two programs.
				if (activity.isLive && activity.currentProgramIndex > 0) {
					activity.programGallery.setSelection(activity.currentProgramIndex + 1, true);
				} else if (activity.programList.get(0).getPrograms() != null
						&& activity.programList.get(0).getPrograms().size() > 1) {
					activity.programGallery.setSelection(1);
				}
				break;
			case 2:
				activity.posterAdapter = new LivePosterAdapter(activity.programList.get(0)
						.getPrograms(), activity);
				activity.posterGallery.setAdapter(activity.posterAdapter);
				activity.posterGallery.setSelection(1, true);
				activity.posterGallery.setOnItemClickListener(new LiveItemClickListener(
						HomeHandler.this));
				break;
			case 3:
				if (activity.programList.get(0).getPrograms() != null
						&& !activity.programList.get(0).getPrograms().isEmpty()) {
					activity.audioAdapter = new LiveGalleryAdapter(
							activity.programList.get(0).getPrograms(), activity);
					activity.posterGallery.setAdapter(activity.audioAdapter);
					activity.posterGallery.setSelection(1, true);
					String title = activity.programList.get(0).getPrograms()
							.get(0).getTitle();
					// A title of the form "A+B" puts A in titleText and B in subtitleText; any
					// other number of parts leaves both unchanged.
					String[] titleParts = title.split("\\+");
					if (titleParts.length == 2) {
						activity.titleText.setText(titleParts[0]);
						activity.subtitleText.setText(titleParts[1]);
					}

					activity.posterGallery.setOnItemClickListener(new PlayItemClickListener(
							HomeHandler.this));
				}

				break;
			}
			break;

		case 2:
			UiHelper.showToast(activity, activity.loadFailMessage);
			break;

		case 3:
			// Search results (LoadDataTask) take the place of the section's items.
			if (NewUserSearchActivity.imageLoader == null) {
				NewUserSearchActivity.imageLoader = ImageLoaderHolder.getInstance(activity);
			}
			// The adapter gets a copy of the first section's entries and is stored in the static
			// listAdapter, which AdapterUpdateHandler's message 0 refreshes.
			HomeActivity.listAdapter = new HomeGalleryItemAdapter(new ArrayList(activity.sectionList.get(0).getEntries()), activity);
			activity.sectionGallery.setAdapter(HomeActivity.listAdapter);
			break;

		case 4:
			activity.titleAdapter = new SimpleTitleAdapter(activity,
					activity.titleList);
			activity.titleGallery.setAdapter(activity.titleAdapter);
			new Thread(activity.titleLoader).start();
			break;

		case 5:
			activity.showSectionData();
			break;

		case 6:
			activity.showColumnContent();
			break;
		case 7:
			if (HomeActivity.bufferingView.isShown()) {
				HomeActivity.bufferingView.setVisibility(View.GONE);
			}

			break;
		case 8:
			UiHelper.showToast(activity, activity.loadFailMessage);
			break;

		case 9:
			// The loading view may be null here; it is hidden before the no-data dialog appears.
			if (activity.loadingView != null && activity.loadingView.isShown()) {
				activity.loadingView.setVisibility(View.GONE);
			}
			UiHelper.showAlertDialog(activity, activity.noDataMessage);
			break;

		case 10:
			// Routes contentResult, filled by ResultFetchTask, using the content type and the ad
			// index saved by the click handler.
			new ContentRouter(activity, HomeActivity.contentType, HomeActivity.screenWidth,
					activity.currentTitle, activity.routeOption).route(
					activity.contentResult, activity.selectedAdIndex, 0, "");
			break;

		case 11:
			if (activity.programGallery.isShown()) {
				activity.programGallery.setVisibility(View.GONE);
			}
			if (activity.posterGallery.isShown()) {
				activity.posterGallery.setVisibility(View.GONE);
			}
			final HomeGalleryLiveAdapter gadapter = new HomeGalleryLiveAdapter(
					activity.moduleList, activity);
			activity.moduleGallery.setAdapter(gadapter);

			activity.moduleGallery
					.setOnItemClickListener(new ModuleItemClickListener(
							HomeHandler.this));
			break;

		case 12:
			final XListAdapter XAdapter = new XListAdapter(activity,
					activity.newsList);
			activity.newsListView.setAdapter(XAdapter);
			activity.onNewsLoaded();
			break;

		case 13:
			activity.downloadFileName = activity.downloadDir + HomeActivity.playTitle
					+ ".mp4";
			// A file name whose title leads outside downloadDir gets a toast and no download.
			// Otherwise the task receives the URL, the file name and "1".
			if (!isInDownloadDir(activity.downloadFileName)) {
				UiHelper.showToast(activity, "该视频无法下载");
				break;
			}
			final VideoDownloadTask getDown = new VideoDownloadTask(
					activity);
			getDown.execute(activity.downloadUrl,
					activity.downloadFileName, "1");
			break;

		case 14:
			UiHelper.showToast(activity, "该视频无法下载");
			break;

		case 15:
			UiHelper.showToast(activity, activity.requestFailMessage);
			break;
		case 16:
			activity.adGallery = (UGallery) activity
					.findViewById(R.id.home_ad_gallery);
			activity.adAdapter = new AdGalleryAdapter(activity, activity.adList);
			activity.adGallery.setAdapter(activity.adAdapter);
			activity.adGallery.setOnItemClickListener(new CategoryItemClickListener(
					HomeHandler.this));
			HomeActivity.homeShowLayout = (RelativeLayout) activity
					.findViewById(R.id.relative_home_show);
			activity.pointLayout = (LinearLayout) activity
					.findViewById(R.id.point_layout);
			// Old dots are removed first so that a repeated message 16 does not add a second row.
			// One dot per ad is then added, with the first one lit.
			activity.pointLayout.removeAllViews();
			activity.pointViews = new ImageView[activity.adList.size()];
			for (int i = 0; i < activity.adList.size(); i++) {
				// 初始化点
				activity.pointViews[i] = new ImageView(activity);
				// 如果是当前图片则把这个点加亮，也就是高亮点显示当前点
				if (i == 0) {
					activity.pointViews[i]
							.setBackgroundResource(R.drawable.selectedflag);
				} else {
					activity.pointViews[i]
							.setBackgroundResource(R.drawable.unselectedflag);
				}
				// 添加点部局到LinearLayout
				activity.pointLayout.addView(activity.pointViews[i]);
			}

			activity.adGallery
					.setOnItemSelectedListener(new GalleryPageSelectedListener(
							HomeHandler.this));

			break;

		case 18:
			// Codes 18 and 19 set the unpraised or praised look and show the count in brackets,
			// such as "(12)".
			Log.v("Praised", "没点过");
			HomeActivity.isPraised = false;
			HomeActivity.praiseButton.setBackgroundResource(R.drawable.clicksupport_btn_selector_nomal);
			HomeActivity.praiseCountText.setText("(" + HomeActivity.praiseCount + ")");
			HomeActivity.praiseCountText.setTextColor(activity.getResources().getColor(R.color.tv_gray2));
			break;
		case 19:
			Log.v("Praised", "点过");
			HomeActivity.isPraised = true;
			HomeActivity.praiseButton.setBackgroundResource(R.drawable.clicksupport_btn_selector_press);
			HomeActivity.praiseCountText.setText("(" + HomeActivity.praiseCount + ")");
			HomeActivity.praiseCountText.setTextColor(Color.RED);
			break;
		case 20:
			// PraiseTask sends 20 both when an earlier praise blocks a new one and after a
			// successful one. It leaves isPraised false on success, so this branch shows success
			// and sets it true.
			if (HomeActivity.isPraised) {
				UiHelper.showToastWithDuration(activity, "不能重复点赞", 200);
			} else {
				UiHelper.showToastWithDuration(activity, "点赞成功", 200);
				HomeActivity.praiseButton.setBackgroundResource(R.drawable.clicksupport_btn_selector_press);
				HomeActivity.praiseCountText.setText("(" + HomeActivity.praiseCount + ")");
				HomeActivity.praiseCountText.setTextColor(Color.RED);
				HomeActivity.isPraised = true;
			}
			break;
		default:
			break;
		}
	}
}
