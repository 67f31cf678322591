/* Stand-in for the AndroidPicker library (cn.qqtheme.framework.picker), which is not served: the
 * common part of the pickers, a dialog with a cancel and a submit word on top and the picker's
 * wheels (android NumberPickers) below. The dialog is made on the first show() and kept, so the
 * submit button, and any listener the app puts on it, stay the same across shows. The submit
 * button's own listener closes the dialog. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public abstract class WheelPicker {

    protected final Activity mActivity;
    private AlertDialog mDialog;
    private TextView mSubmitButton;

    protected WheelPicker(Activity activity) {
        mActivity = activity;
    }

    /** The wheels, in a row. */
    protected abstract View makeCenterView();

    /** Puts the wheels on the current selection before the dialog shows. */
    protected abstract void updateWheels();

    public void show() {
        if (mDialog == null) {
            LinearLayout root = new LinearLayout(mActivity);
            root.setOrientation(LinearLayout.VERTICAL);
            LinearLayout top = new LinearLayout(mActivity);
            top.setOrientation(LinearLayout.HORIZONTAL);
            TextView cancel = makeTopButton("取消");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            mSubmitButton = makeTopButton("确定");
            mSubmitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            top.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            top.addView(mSubmitButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(top);
            root.addView(makeCenterView());
            mDialog = new AlertDialog.Builder(mActivity).setView(root).create();
        }
        updateWheels();
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /** The "确定" word; there is one only after the first show(). */
    public TextView getSubmitButton() {
        return mSubmitButton;
    }

    private TextView makeTopButton(String text) {
        TextView button = new TextView(mActivity);
        button.setText(text);
        button.setTextColor(Color.parseColor("#FF8800"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                mActivity.getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /** An empty wheel that tells listener each change of its value. */
    protected NumberPicker makeWheel(NumberPicker.OnValueChangeListener listener) {
        NumberPicker wheel = new NumberPicker(mActivity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setOnValueChangedListener(listener);
        return wheel;
    }

    /** Gives a wheel new names and puts it on index; an empty list shows one blank entry. */
    protected static void setWheelItems(NumberPicker wheel, List<String> items, int index) {
        String[] names = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(index);
    }

    protected static LinearLayout.LayoutParams wheelParams() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }
}
