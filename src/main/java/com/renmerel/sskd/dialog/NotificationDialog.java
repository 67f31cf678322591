/*
 * Pop-up with a title and a body that shows itself during construction. The body passes through
 * Html.fromHtml, so markup in it renders as formatting while the title stays plain text.
 * setContent can replace both texts later with the same handling, and the cancel view dismisses
 * the dialog.
 */
package com.renmerel.sskd.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmerel.sskd.R;

public class NotificationDialog extends BaseDialog {
    Context mContext;
    TextView mtvContent, mtvTitle;

    public NotificationDialog(Context context, String title, String content) {
        super(context);
        mContext = context;
        init(title, content);
    }

    /**
     * Callable at any time after construction, since the constructor has already looked up both
     * TextViews. For example, content "<b>Hi</b>" shows "Hi" in bold.
     */
    public void setContent(String title,String content) {
        mtvTitle.setText(title);
        mtvContent.setText(Html.fromHtml(content));
    }

    private void init(String title, String content) {
        // setDialogOnBottom is not called here, so the window keeps BaseDialog's centre gravity.
        BaseDialog dialog = setDialogView(R.layout.dialog_notification).setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).setAnimations(R.style.myDialogAnim);
        dialog.show();
        //点击对话框以外的空白部分，则窗体消失
        setCanceledOnTouchOutside(true);

        View mbtCancel = findViewById(R.id.btn_cancel);
        mtvTitle = findViewById(R.id.tv_notification_title);
        mtvContent = findViewById(R.id.tv_notification_content);
        mtvTitle.setText(title);
        mtvContent.setText(Html.fromHtml(content));

        mbtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
