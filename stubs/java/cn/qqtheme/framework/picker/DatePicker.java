/* Stand-in for the AndroidPicker library (cn.qqtheme.framework.picker), which is not served: a date
 * picker, three wheels (year, month, day) kept inside the range and to the month's length. The
 * selection follows the wheels as they turn; the getters give it as plain numbers ("1990", "1"). */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePicker extends WheelPicker {

    private int mStartYear = 1900, mStartMonth = 1, mStartDay = 1;
    private int mEndYear = 2100, mEndMonth = 12, mEndDay = 31;
    private int mYear = 2000, mMonth = 1, mDay = 1;

    private NumberPicker mYearWheel, mMonthWheel, mDayWheel;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int year, int month, int day) {
        mStartYear = year;
        mStartMonth = month;
        mStartDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        mEndYear = year;
        mEndMonth = month;
        mEndDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
        if (mYearWheel != null) {
            updateWheels();
        }
    }

    public String getSelectedYear() {
        return String.valueOf(mYear);
    }

    public String getSelectedMonth() {
        return String.valueOf(mMonth);
    }

    public String getSelectedDay() {
        return String.valueOf(mDay);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(mActivity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        mYearWheel = makeWheel(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mYear = newVal;
                updateMonthAndDay();
            }
        });
        mMonthWheel = makeWheel(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mMonth = newVal;
                updateMonthAndDay();
            }
        });
        mDayWheel = makeWheel(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mDay = newVal;
            }
        });
        row.addView(mYearWheel, wheelParams());
        row.addView(mMonthWheel, wheelParams());
        row.addView(mDayWheel, wheelParams());
        return row;
    }

    @Override
    protected void updateWheels() {
        mYearWheel.setMinValue(mStartYear);
        mYearWheel.setMaxValue(mEndYear);
        mYearWheel.setValue(mYear);
        mYear = mYearWheel.getValue();
        updateMonthAndDay();
    }

    /** Narrows the month and day wheels to what the range and the chosen year and month allow. */
    private void updateMonthAndDay() {
        mMonthWheel.setMinValue(mYear == mStartYear ? mStartMonth : 1);
        mMonthWheel.setMaxValue(mYear == mEndYear ? mEndMonth : 12);
        mMonthWheel.setValue(mMonth);
        mMonth = mMonthWheel.getValue();

        int monthDays = new GregorianCalendar(mYear, mMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        mDayWheel.setMinValue(mYear == mStartYear && mMonth == mStartMonth ? mStartDay : 1);
        mDayWheel.setMaxValue(mYear == mEndYear && mMonth == mEndMonth ? Math.min(mEndDay, monthDays) : monthDays);
        mDayWheel.setValue(mDay);
        mDay = mDayWheel.getValue();
    }
}
