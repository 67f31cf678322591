/*
 * Chooses each row's layout from its bean's type: getItemViewType returns it, onCreateViewHolder
 * inflates item_setting_divider with a DividerViewHolder for type 1 and item_setting_menu with a
 * ViewHolder for any other value, and onBindViewHolder fills only menu rows but gives every row a
 * click listener. The list is held by reference.
 */
package com.renmerel.sskd.me.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.callback.OnItemClickListener;
import com.renmerel.sskd.entity.been.SettingMenuBeen;

import java.util.List;

/**
 * Settings rows. Type 1 rows are blank separators, type 0 rows show the menu text and, on the
 * right, its description (the cache size on the clear-cache row). Every row reports its index in
 * the list, separators included, so the positions match SettingActivity.onItemClick.
 */
public class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only this value selects the separator layout; a type of 0, 2 or anything else gets a menu
     * row.
     */
    private static final int TYPE_DIVIDER = 1;

    Context mContext;
    List<SettingMenuBeen> mDatas;
    OnItemClickListener mListener;

    public SettingAdapter(Context cxt, List<SettingMenuBeen> mDatas) {
        this.mContext = cxt;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DIVIDER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_setting_divider, parent, false);
            return new DividerViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_setting_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast below holds because onCreateViewHolder built a ViewHolder for every type other
        // than TYPE_DIVIDER; the two checks must compare the same constant.
        if (getItemViewType(position) != TYPE_DIVIDER) {
            SettingMenuBeen been = mDatas.get(position);
            ViewHolder menuHolder = (ViewHolder) holder;
            menuHolder.tvMenu.setText(been.getMenu());
            menuHolder.tvMenuDesc.setText(been.getMenuDesc());
        }
        // Set on every bind, so a recycled row reports the position it was last bound to; for
        // example, tapping the fourth row reports 3.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // Views are assigned by SettingAdapter$ViewHolder_ViewBinding
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMenu;
        TextView tvMenuDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvMenu and tvMenuDesc before onBindViewHolder writes to them.
            ButterKnife.bind(this, itemView);
        }
    }

    // A separator has no views to fill.
    static class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
