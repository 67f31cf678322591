/*
 * Reward pop-up that shows a coin count followed by 金币, plus one confirm button. The button
 * dismisses the dialog and then calls an optional OnClickListener. The dialog shows itself during
 * construction while number is still 0, so the label first reads "0金币" until setNumber rewrites
 * it.
 */
package com.renmerel.sskd.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renmerel.sskd.R;

public class RegisterSuccessDialog extends BaseDialog {
    Button mbtnSuccess;
    TextView mtvNumber;
    int number = 0;
    RegisterSuccessDialog.OnClickListener listener;

    public RegisterSuccessDialog(Context context) {
        super(context);
        init();
    }

    public RegisterSuccessDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    /**
     * Stores the value and refreshes the label once it has been looked up. For example,
     * setNumber(50) shows "50金币".
     */
    public void setNumber(int number) {
        this.number = number;
        if (mtvNumber != null) {
            mtvNumber.setText(number + "金币");
        }
    }

    public void setListener(RegisterSuccessDialog.OnClickListener listener) {
        this.listener = listener;
    }

    private void init() {
        BaseDialog dialog = setDialogView(R.layout.dialog_register_success).setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).setAnimations(R.style.myDialogAnim);
        dialog.show();
        //点击对话框以外的空白部分，则窗体消失
        setCanceledOnTouchOutside(true);

        mbtnSuccess = findViewById(R.id.btn_submit);
        mtvNumber = findViewById(R.id.tv_reward_money);
        mtvNumber.setText(number + "金币");

        mbtnSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Dismissal happens before the callback. Without a listener the button only closes
                // the dialog.
                if (listener != null)
                    listener.onClick();
            }
        });
    }

    /**
     * Has no arguments and fires only from the confirm button, after dismissal.
     */
    public interface OnClickListener {
        void onClick();
    }
}
