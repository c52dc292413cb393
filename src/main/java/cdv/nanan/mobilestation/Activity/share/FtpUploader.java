/*
 * Uploads one local file to an FTP server, resumes from the size already stored there, and reports
 * progress through a UI handler. The caller runs connect first, then startUpload, which enters the
 * target directory, compares remote and local sizes, and chooses a skip, a resume or a fresh
 * upload. resumeUpload then streams the bytes. The running flag, read between 1 KB blocks, lets
 * stopUpload end the copy. disconnect closes any open transfer stream before dropping the
 * connection.
 */
package cdv.nanan.mobilestation.Activity.share;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.PrintCommandListener;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;

import cdv.nanan.mobilestation.Activity.database.RecordStore;
import cdv.nanan.mobilestation.b.UploadItem;

/**
 * Ftp上传工具类
 *
 */

public class FtpUploader {
	private Context context;
	public FTPClient ftpClient = new FTPClient();
	public UploadItem uploadTarget = new UploadItem();
	private OutputStream outputStream;
	private int progress = 0;
	/**
	 * Cleared by stopUpload and never set back, so a stopped uploader copies no further data.
	 */
	private boolean running = true;

	public FtpUploader() {
		ftpClient.addProtocolCommandListener(new PrintCommandListener(new PrintWriter(System.out)));
	}

	private void notifyUploadFinished() {
		RecordStore.getInstance(this.context);
	}

	/**
	 * Expects a logged-in client from connect. username becomes the item's category, and password
	 * names the remote directory, which is created when changing into it fails. The remote file
	 * name is item.getPath(), while the bytes come from path.
	 */
	public String startUpload(Context context,String path, String username, String password,Handler uiHandler,UploadItem item) throws IOException {
		this.context = context;
		this.uploadTarget = item;
		uploadTarget.setCategory(username);
		Log.i("FTP", "设置PassiveMode传输");
		this.ftpClient.enterLocalPassiveMode();
// 设置以二进制流的方式传输
		this.ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
		Log.i("FTP", " 设置以二进制流的方式传输");
		this.ftpClient.setControlEncoding("GBK");
		Log.i("FTP", " 设置编码格式");
		File f = new File(path);
		String filename = item.getPath();
		if (!ftpClient.changeWorkingDirectory(password)) {
// 创建目录
			if (ftpClient.makeDirectory(password)) {
				ftpClient.changeWorkingDirectory(password);
			}
		}
		long remoteSize = 0;
		Log.i("FTP", "检查远程是否存在文件");
		// The lookup uses the name's GBK bytes re-read as ISO-8859-1, while the upload and the
		// delete use the name unchanged.
		String remotePath= new String(filename.getBytes("GBK"), "iso-8859-1");
		FTPFile[] files = ftpClient.listFiles(remotePath);
// 检查远程是否存在文件
		if (files.length == 1) {
			remoteSize = files[0].getSize();
			File localfile = new File(path);
			long localSize = localfile.length();
			if (remoteSize == localSize) {
				Log.i("FTP", "远程存在文件");
				return "文件已经存在";
			} else if (remoteSize > localSize) {
				Log.i("FTP",
						"服务器文件大 remoteSize=" + remoteSize + "localSize="
								+ localSize);
				return "远程文件大于本地文件";
			}
			Log.i("FTP", "尝试移动文件内读取指针,实现断点续传");
			String result = resumeUpload(filename, localfile, ftpClient, remoteSize, uiHandler);
			Log.i("FTP", "尝试移动文件内读取指针,实现断点续传 result=" + result);
			Log.i("FTP", "断点续传没有成功，则删除服务器上文件，重新上传");
			// A failed resume deletes the remote copy and starts over from offset 0. If the delete
			// fails, nothing is re-sent.
			if (result == "断点上传失败") {
				String remoteFile = filename;
				if (!ftpClient.deleteFile(remoteFile)) {
					Log.i("FTP", "删除失败");
					return "删除文件失败";
				} else {
					String retryResult = resumeUpload(filename, localfile, ftpClient, 0, uiHandler);
					Log.i("FTP", "删除成功 result=" + retryResult);
					return retryResult;
				}
			}
			return result;
		}
		File localfile = new File(path);
		return resumeUpload(filename, localfile, ftpClient, 0, uiHandler);
	}

	/**
	 * Copies localfile from remoteSize onward in 1 KB blocks. Each time currentSize / step
	 * changes, it sends code 1 with arg1 set to the new progress. The returned string tells resume
	 * from fresh and success from failure, as completePendingCommand reports.
	 */
	public String resumeUpload(String remoteFile, File localfile,
							   FTPClient ftpClient, long remoteSize,
							   Handler uiHandler) throws IOException {
		long fileSize = localfile.length();
		// Progress counts hundredths. A 250,000-byte file gives step 2,500, and a resume at
		// 100,000 bytes starts at 40, so the first message carries 41.
		long step = fileSize / 100;
		// files under 100 bytes would otherwise give a zero step
		if (step == 0) {
			step = 1;
		}
		long process = 0;
		long currentSize = 0;
		RandomAccessFile ra = new RandomAccessFile(localfile, "r");
		Log.i("FTP", "ra.length=" + ra.length());
		Log.i("FTP", "remoteSize=" + remoteSize);
		if (remoteSize > 0) {
			Log.i("FTP", "开始断点续传");
			ftpClient.setRestartOffset(remoteSize);
			process = remoteSize / step;
			Log.i("FTP", "开始断点续传 process=" + process);
			ra.seek(remoteSize);
			currentSize = remoteSize;
		}
		// Opened after the restart offset is set, so the offset goes with this transfer.
		this.outputStream = ftpClient.appendFileStream(remoteFile);
		byte[] b = new byte[1024];
		int length = 0;
		// The flag is checked after each read, so once stopped the loop ends without writing that
		// block. The stream is still closed and the server's reply still read.
		while ((length = ra.read(b)) != -1 && isRunning()) {
			outputStream.write(b, 0, length);
			currentSize = currentSize + length;
			if (currentSize / step != process) {
				process = currentSize / step;
				this.setProgress((int) process);
				Message msg = Message.obtain();
				msg.what = 1;
				msg.arg1 = (int) process;
				uiHandler.sendMessage(msg);
			}
		}
		outputStream.flush();
		ra.close();
		outputStream.close();
		boolean result = ftpClient.completePendingCommand();
		if (result) {
			this.notifyUploadFinished();
		}
		if (remoteSize > 0) {
			return result ? "断点上传成功" : "断点上传失败";
		}
		return result ? "全新上传成功" : "全新上传失败";
	}

	public void setProgress(int process) {
		this.progress = process;
	}

	/** Stops the upload in progress; the part already sent stays on the server for a later resume. */
	public void stopUpload() throws IOException {
		running = false;
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Returns true only for a positive greeting and a successful login. A negative greeting
	 * disconnects, while a failed login leaves the connection open.
	 */
	public boolean connect(String remoteServer, int port,
						   String userName,String password) throws IOException {
		Log.i("FTP", "开始连接服务器");
		ftpClient.connect(remoteServer, port);
		ftpClient.setControlEncoding("GBK");
		boolean success = false;
		if (FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
			if (ftpClient.login(userName,password)) {
				Log.i("FTP", "连接服务器成功");
				success = true;
			}
		} else {
			Log.i("FTP", "连接服务器失败");
			disconnect();
		}
		return success;
	}

	public void disconnect() throws IOException {
		if (ftpClient.isConnected()) {
			if (this.outputStream != null) {
				outputStream.flush();
				this.outputStream.close();
			}
			ftpClient.disconnect();
			Log.i("FTP", "断开连接");
		}
	}

}
