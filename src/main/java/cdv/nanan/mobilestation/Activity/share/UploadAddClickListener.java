/*
 * Handles the three buttons of UploadAddActivity. One opens a file chooser, one validates the form
 * and broadcasts the upload, and one closes the screen.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.content.Intent;
import android.view.View;

import cdv.nanan.mobilestation.tools.FileUtils;
import cdv.nanan.mobilestation.tools.UiHelper;

class UploadAddClickListener implements View.OnClickListener {
	final UploadAddActivity activity;

	UploadAddClickListener(UploadAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (v == activity.selectFileButton)// 选择本地文件按钮
		{
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			// Request code 101 ties this chooser to UploadAddActivity.onActivityResult, which
			// fills the path field.
			intent.setType("video/*,image/*");
			activity.startActivityForResult(intent, 101);
		} else if (v == activity.uploadButton)// 上传按钮
		{
			 // Fields are checked in order: title, then path, then description. The first empty
			 // one shows a dialog, and nothing is sent.
			 if (activity.titleEdit.length() <= 0) {
				 UiHelper.showConfirmDialog(activity, "请填写视频文件名称");
			} else if (activity.pathEdit.length() <= 0) {
				UiHelper.showConfirmDialog(activity, "请选择视频文件");
			} else if (activity.contentEdit.length() <= 0) {
				UiHelper.showConfirmDialog(activity, "请填写视频介绍");
			} else {
				// Only the extension lookup uses the trimmed path; the broadcast sends the path
				// text as typed.
				String dest = FileUtils.getExtension(activity.pathEdit.getText().toString().trim());
				
				// 图片文件mid为"2"，其他文件为"1"
				if(dest.equalsIgnoreCase(".BMP")||dest.equalsIgnoreCase(".JPEG")||dest.equalsIgnoreCase(".JPG")||dest.equalsIgnoreCase(".JP2")||dest.equalsIgnoreCase(".GIF")||
					dest.equalsIgnoreCase(".TIFF")||dest.equalsIgnoreCase(".PNG")||dest.equalsIgnoreCase(".EXIF")||dest.equalsIgnoreCase(".WBMP")||
					dest.equalsIgnoreCase(".MBM"))
					{
						// An extension that equals one of the dotted image names, ignoring case,
						// gets mid "2"; every other result gets "1".
						activity.broadcastUpload(activity.titleEdit.getText().toString(),activity.pathEdit.getText().toString(),
								activity.contentEdit.getText().toString(),"2");
					}
					else
					{
						activity.broadcastUpload(activity.titleEdit.getText().toString(),activity.pathEdit.getText().toString(),
								activity.contentEdit.getText().toString(),"1");
					}
				
				// The screen closes right after the broadcast is sent, so the list screen receives
				// the new task.
				activity.finish();
			}
		}
		else if(v == activity.backButton)
		{
			activity.finish();
		}
	}
}
