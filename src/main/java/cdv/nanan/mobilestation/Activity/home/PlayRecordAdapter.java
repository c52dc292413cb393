/*
 * Supplies the play-record list from the shared static PlayRecordActiviy.records and shows it
 * newest first. It maps list position p to records index size - p - 1. Each row gets a play button
 * whose listener receives the list position, not the record index, and applies the same mapping
 * itself.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;

class PlayRecordAdapter extends BaseAdapter {
    /**
     * Record index of the last row built by getView; each call overwrites it.
     */
    int position;
    final PlayRecordActiviy activity;

    PlayRecordAdapter(PlayRecordActiviy activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return PlayRecordActiviy.records.size();
    }

    // 记录按倒序显示，最新的在最前
    @Override
    public Object getItem(int position) {
        // With 3 records, position 0 gives index 2 and position 2 gives index 0.
        return PlayRecordActiviy.records.get(PlayRecordActiviy.records.size() - position - 1);
    }

    @Override
    public long getItemId(int position) {
        // playId must be numeric, or Long.parseLong throws NumberFormatException.
        return Long.parseLong(PlayRecordActiviy.records
                .get(PlayRecordActiviy.records.size() - position - 1).getPlayId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(activity).inflate(
                R.layout.top_menu_playrecord_list_item, null);
        TextView nameView = (TextView) view.findViewById(R.id.tv_play_name);
        TextView timeView = (TextView) view.findViewById(R.id.tv_click_time);
        Button button = (Button) view.findViewById(R.id.btn_start_paly);
        this.position = PlayRecordActiviy.records.size() - position - 1;
        nameView.setText(PlayRecordActiviy.records.get(this.position).getTitle());
        timeView.setText(PlayRecordActiviy.records.get(this.position).getTime());
        button.setOnClickListener(new PlayRecordItemClickListener(this,
                position));
        return view;
    }


}
