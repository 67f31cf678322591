/* Stand-in for the AndroidPicker library (cn.qqtheme.framework.picker), which is not served: a picker
 * of one item out of a list of names, one wheel. The selection follows the wheel as it turns. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Arrays;

public class OptionPicker extends WheelPicker {

    private final String[] mItems;
    private int mSelectedIndex;
    private NumberPicker mWheel;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        mItems = items;
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        if (mWheel != null) {
            updateWheels();
        }
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public String getSelectedItem() {
        return mItems[mSelectedIndex];
    }

    @Override
    protected View makeCenterView() {
        mWheel = makeWheel(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mSelectedIndex = newVal;
            }
        });
        return mWheel;
    }

    @Override
    protected void updateWheels() {
        setWheelItems(mWheel, Arrays.asList(mItems), mSelectedIndex);
    }
}
