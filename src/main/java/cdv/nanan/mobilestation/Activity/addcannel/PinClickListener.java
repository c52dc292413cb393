/*
 * Moves the tapped row to the top, rebinds the list with a new adapter and saves the new order
 * comma-joined under the user id. Example: rows A, B, C with C pinned become C, A, B, and 'C,A,B'
 * is stored; later fetches that use the saved order show rows in this order.
 */
package cdv.nanan.mobilestation.Activity.addcannel;

import android.view.View;

class PinClickListener implements View.OnClickListener {
    final ChannelAdapter adapter;
    private final int position;

    PinClickListener(ChannelAdapter m, int position) {
        super();
        adapter = m;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String channel = (String) adapter.activity.displayedChannels.get(position);
        adapter.activity.displayedChannels.remove(position);
        adapter.activity.displayedChannels.add(0, channel);
        adapter.activity.listView.setAdapter(new ChannelAdapter(adapter.activity));
        String joinedChannels = "";
        for (int i = 0; i < adapter.activity.displayedChannels.size(); i++) {
            if (i == 0) {
                joinedChannels = joinedChannels + (String) adapter.activity.displayedChannels.get(i);
            } else {
                joinedChannels = joinedChannels + "," + (String) adapter.activity.displayedChannels.get(i);
            }
        }
        adapter.activity.putPreference("LISTCANNLE", ChannelActivity.userId, joinedChannels);
    }
}
