/*
 * Sign-in reward pop-up. It shows the coin amount passed to the constructor and offers three
 * shortcuts, each of which dismisses the dialog and then opens another screen:
 * ForwardArticleActivity, ApprenticeActivity with an empty string, or MainActivity with 1. Unlike
 * the BaseDialog subclasses, it extends Dialog directly, sizes itself to wrap content and does not
 * show itself, so the caller must call show().
 */
package com.renmerel.sskd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmerel.sskd.R;
import com.renmerel.sskd.apprentice.ApprenticeActivity;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.me.forward.ForwardArticleActivity;

public class SignDialog extends Dialog {
    TextView mtvCoin;

    /**
     * Fixed at construction. There is no setter, so showing a new amount needs a new dialog.
     */
    int mCoin;

    public SignDialog(Context context, int coin) {
        super(context);
        mCoin = coin;
        init(context);
    }

    private void init(Context context) {
        // Outside taps do not close it. The back key still can, since setCancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialgo_sign);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        mtvCoin = findViewById(R.id.tv_sign_gold);
        ImageView ivCancel = findViewById(R.id.iv_cancel);
        View viewApprentice = findViewById(R.id.lay_apprentice);
        View viewForward = findViewById(R.id.lay_forward);
        View viewRead = findViewById(R.id.lay_read);

        // String.valueOf avoids setText(int), which would treat the number as a string resource
        // ID.
        mtvCoin.setText(String.valueOf(mCoin));

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        viewForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each shortcut dismisses the dialog first. getContext() still returns the
                // dialog's context for the start call afterwards.
                dismiss();
                ForwardArticleActivity.start(getContext());
            }
        });

        viewApprentice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ApprenticeActivity.start(getContext(), "");
            }
        });

        viewRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                MainActivity.start(getContext(), 1);
            }
        });
    }

    /**
     * Only delegates to Dialog.show(). It adds no extra behaviour.
     */
    @Override
    public void show() {
        super.show();
    }
}
