package com.renmerel.sskd.me.withdrawrecord;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.been.WithDrawRecordBeen;
import com.renmerel.sskd.utils.NumberUtil;

import java.util.List;

/**
 * Withdrawal records: amount, time and status. A failed record (status 2) shows a re-withdraw
 * button that hands its index in the list to the OnWithdrawListener.
 */
public class WithDrawRecordAdapter extends RecyclerView.Adapter<WithDrawRecordAdapter.ViewHolder> {
    Context mContext;
    List<WithDrawRecordBeen> mDatas;
    OnWithdrawListener mListener;

    public WithDrawRecordAdapter(Context cxt, List<WithDrawRecordBeen> mDatas) {
        this.mContext = cxt;
        this.mDatas = mDatas;
    }

    public void setOnWithdrawListener(OnWithdrawListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        WithDrawRecordBeen been = mDatas.get(position);
        // For example, 200 cents shows as "2.00元".
        holder.tvMoney.setText(NumberUtil.getMoneyNumber(been.getMoney()) + "元");
        holder.tvTime.setText(been.getTime());
        // Every branch sets the button's visibility, since recycled holders would otherwise keep
        // the previous record's state.
        switch (been.getStatus()) {
            case 0:
                holder.tvStatus.setText("提现中");
                holder.btnRewithdraw.setVisibility(View.GONE);
                break;
            case 1:
                holder.tvStatus.setText("已到账");
                holder.btnRewithdraw.setVisibility(View.GONE);
                break;
            default:
                holder.tvStatus.setText("提现失败");
                holder.btnRewithdraw.setVisibility(View.VISIBLE);
                break;
        }
        holder.btnRewithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onWithdraw(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Asked to submit the failed record at position again.
     */
    public interface OnWithdrawListener {
        void onWithdraw(int position);
    }

    // Views are assigned by WithDrawRecordAdapter$ViewHolder_ViewBinding
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;
        TextView tvTime;
        TextView tvStatus;
        Button btnRewithdraw;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
