/*
 * Bottom share sheet with a cancel button and two share targets. Tapping a target reports a type
 * code to OnChoseWeiChatListener: 0 for lay_share_weichat and 1 for lay_share_circle. Building the
 * dialog shows it. A share tap does not dismiss the dialog, so closing it is left to the listener
 * or to cancel.
 */
package com.renmerel.sskd.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renmerel.sskd.R;

public class ShareArticleDialog extends BaseDialog {
    Context mContext;
    Button mbtCancel;

    OnChoseWeiChatListener onChoseWeiChatListener;

    public ShareArticleDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Must be set before either share target is tapped, because the click handlers call the
     * listener without a null check.
     */
    public void setOnChoseWeiChatListener(OnChoseWeiChatListener onChoseWeiChatListener) {
        this.onChoseWeiChatListener = onChoseWeiChatListener;
    }

    private void init() {
        BaseDialog dialog = setDialogView(R.layout.dialog_share_article).setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).setAnimations(R.style.myDialogAnim).setDialogOnBottom();
        dialog.show();
        //点击对话框以外的空白部分，则窗体消失
        setCanceledOnTouchOutside(true);

        mbtCancel = findViewById(R.id.btn_cancel);
        View weiChat = findViewById(R.id.lay_share_weichat);
        View weiChatCircle = findViewById(R.id.lay_share_circle);

        mbtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        weiChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChoseWeiChatListener.onChoseWeiChat(0);
            }
        });

        weiChatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChoseWeiChatListener.onChoseWeiChat(1);
            }
        });
    }

    /**
     * type is 0 or 1, set by the two click handlers in init.
     */
    public interface OnChoseWeiChatListener {
        void onChoseWeiChat(int type);
    }
}
