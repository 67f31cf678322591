/*
 * Base for the app's dialogs. Each constructor takes the window, gives it a transparent
 * background, turns off closing on outside taps and centres it. Builder-style methods return this,
 * so subclasses can chain layout, size, animation and bottom placement.
 */
package com.renmerel.sskd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog extends Dialog {
    private Window window = null;
    protected WindowManager.LayoutParams attr = null;

    public BaseDialog(Context context) {
        super(context);
        window = getWindow();
        init();
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        window = getWindow();
        init();
    }

    /**
     * Runs from both constructors once window is set. attr is the window's own params object,
     * which setSize and setDialogOnBottom later edit.
     */
    private void init() {
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);

        attr = window.getAttributes();
        attr.gravity = Gravity.CENTER;

    }

    public BaseDialog setDialogView(int layoutID) {
        setContentView(layoutID);
        return this;
    }

    public BaseDialog setSize(int w, int h) {
        attr.width = w;
        attr.height = h;
        window.setAttributes(attr);
        return this;
    }

    public BaseDialog setAnimations(int animID) {
        window.setWindowAnimations(animID);
        return this;
    }

    /**
     * Only edits attr and does not call setAttributes. The subclasses call it before show().
     */
    public BaseDialog setDialogOnBottom() {
        attr.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        return this;
    }
}
