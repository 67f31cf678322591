/*
 * Update prompt that cannot be cancelled. init inflates the layout and finds the views.
 * setVersionInfo and setListener must come before show(), because show() runs showInfoView, which
 * fills in the description and picks the buttons. Both update buttons open the version URL with
 * ACTION_VIEW, hand the download to whichever app handles it, and leave the dialog open. Cancel
 * calls cancelUpdate and dismisses.
 */
package com.renmerel.sskd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.been.VersionBeen;
import com.renmerel.sskd.utils.UpdateApkUtil;

public class UpdateDialog extends Dialog {
    Button mbtnSubmit,mbtnCancel,mbtnMustUpdate;
    TextView mtvContent;

    VersionBeen mVersionInfo;
    UpdateApkUtil.OnUpdateListener mListener;

    public UpdateDialog(Context context) {
        super(context);
        init(context);
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public void setVersionInfo(VersionBeen versionInfo) {
        this.mVersionInfo = versionInfo;
    }

    public void setListener(UpdateApkUtil.OnUpdateListener listener) {
        this.mListener = listener;
    }

    private void init(Context context) {
        // Blocks both the back key and outside taps. The only dismiss in this class sits behind
        // the optional cancel button, so a forced update stays on screen.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_update);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        mbtnMustUpdate = findViewById(R.id.btn_submit);
        mbtnSubmit = findViewById(R.id.btn_optional_submit);
        mbtnCancel = findViewById(R.id.btn_optional_cancel);
        mtvContent = findViewById(R.id.tv_content);
    }

    private void showInfoView() {
        // Without version info this returns early, and the buttons get no click handlers from this
        // class.
        if (mVersionInfo == null || mbtnSubmit == null)
            return;

        // For example, optional 0 shows only btn_submit, while optional 1 or any other value shows
        // btn_optional_submit and btn_optional_cancel.
        if (mVersionInfo.getOptional() == 0) {
            mbtnMustUpdate.setVisibility(View.VISIBLE);
            mbtnCancel.setVisibility(View.GONE);
            mbtnSubmit.setVisibility(View.GONE);
        } else {
            mbtnMustUpdate.setVisibility(View.GONE);
            mbtnSubmit.setVisibility(View.VISIBLE);
            mbtnCancel.setVisibility(View.VISIBLE);
        }

        mtvContent.setText(mVersionInfo.getDesc());

        mbtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadByWeb(mVersionInfo.getUrl());
            }
        });

        mbtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setListener is required whenever the update is
                // optional.
                mListener.cancelUpdate();
                dismiss();
            }
        });

        mbtnMustUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadByWeb(mVersionInfo.getUrl());
            }
        });
    }

    /**
     * Info is applied after super.show() on every call, so showing again re-reads mVersionInfo and
     * re-binds the buttons.
     */
    @Override
    public void show() {
        super.show();
        showInfoView();
    }

    /**
     * If parsing the URL or starting the activity throws, for example when no app handles the URL,
     * the exception is caught and dropped and the dialog stays open.
     */
    private void downloadByWeb(String downloadUrl) {
        try {
            Log.i("updateUrl", downloadUrl);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(downloadUrl);
            intent.setData(content_url);
            getContext().startActivity(intent);
        } catch (Exception e) {
        }
    }
}
