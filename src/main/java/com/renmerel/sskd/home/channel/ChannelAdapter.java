/*
 * Backs both channel grids of the channel screen with a list owned by the caller, building each
 * cell through a ViewHolder kept in the cell's tag. When the grid reports a drag, exchange moves
 * one channel from its old index to the new one in that shared list and redraws, but only after
 * setEdit(true) has been called.
 */
package com.renmerel.sskd.home.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.been.ChannelItemBeen;
import com.renmerel.sskd.view.DragGrid;

import java.util.List;

/**
 * One channel name per grid cell. The list is stored as passed in, not copied, so the activity
 * moves channels between its lists and then notifies the adapters.
 */
public class ChannelAdapter extends BaseAdapter implements DragGrid.DragAdapter {
    Context mContext;
    List<ChannelItemBeen> mDatas;
    /**
     * Dragging reorders the channels only in edit mode.
     */
    boolean mIsEdit = false;

    public ChannelAdapter(Context cxt, List<ChannelItemBeen> mDatas) {
        this.mContext = cxt;
        this.mDatas = mDatas;
    }

    public void setEdit(boolean isEdit) {
        this.mIsEdit = isEdit;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public ChannelItemBeen getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a channel's id changes whenever channels move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new cell; otherwise the recycled cell already carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_channel, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mDatas.get(position).getName());
        return convertView;
    }

    @Override
    public void exchange(int from, int to) {
        if (!mIsEdit) {
            return;
        }
        // Removing then inserting shifts the channels in between: with A,B,C,D, exchange(0,2)
        // removes A to leave B,C,D and inserts it at 2, giving B,C,A,D.
        ChannelItemBeen been = mDatas.remove(from);
        mDatas.add(to, been);
        notifyDataSetChanged();
    }

    // Views are assigned by ChannelAdapter$ViewHolder_ViewBinding
    static class ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
