/*
 * Handles a delete tap on one row. It takes the row's channel id from the third '+' part, builds
 * the delete URL, records the position and starts ChannelDeleter on a new thread. The row is
 * removed only after ChannelHandler sees a success reply.
 */
package cdv.nanan.mobilestation.Activity.addcannel;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final ChannelAdapter adapter;
    private final int position;

    DeleteClickListener(ChannelAdapter m, int position) {
        super();
        adapter = m;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.currentChannelParts = ((String) adapter.activity.displayedChannels.get(position)).split("\\+");
        adapter.activity.currentChannelId = adapter.activity.currentChannelParts[2];
        adapter.activity.deleteUrl = "http://channel.example:8083/cms/index.php?r=NanAnMobile/Delechannel&id="
                + adapter.activity.currentChannelId;
        adapter.activity.currentPosition = position;
        new Thread(adapter.activity.dleteRunnable).start();
    }
}
