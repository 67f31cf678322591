package com.renmerel.sskd.dialog;

import android.content.Context;

import com.renmerel.sskd.R;

/**
 * Small centred spinner shown while a request runs. Touches outside do not close it; the back key
 * does.
 */
public class MyLoadingDialog extends BaseDialog {

    public MyLoadingDialog(Context context, int theme) {
        super(context, theme);
        setDialogView(R.layout.dialog_loading);
    }
}
