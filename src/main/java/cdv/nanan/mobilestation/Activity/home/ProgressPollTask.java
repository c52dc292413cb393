/*
 * Polls playback every 300 ms until the stored position reaches the total duration. It sends
 * message 2 with a fresh position once the player is prepared, and message 4 while it is not
 * prepared and the buffering view is hidden. An interrupt ends the loop.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.os.Message;

class ProgressPollTask implements Runnable {

    ProgressPollTask() {
        super();
    }

    @Override
    public void run() {
        // 播放进度及播放缓冲进度改变时的事件
        while (HomeActivity.currentPosition < HomeActivity.totalDuration) {

            Message message = new Message();
            if (!!!HomeActivity.isPrepared) {
                // When not prepared and the buffering view is already shown, what stays 0, which
                // PlayerProgressHandler ignores.
                if (!!!HomeActivity.bufferingView.isShown()) {
                    message.what = 4;
                }
            } else {
                HomeActivity.currentPosition = HomeActivity.videoView.getCurrentPosition();
                message.what = 2;
            }
            HomeActivity.progressHandler.sendMessage(message);
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }

        }
    }
}
