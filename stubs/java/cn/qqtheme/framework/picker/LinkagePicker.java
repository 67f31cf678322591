/* Stand-in for the AndroidPicker library (cn.qqtheme.framework.picker), which is not served: a
 * two-level picker, a first wheel and a second wheel whose names depend on the first, both from a
 * DataProvider. The selection follows the wheels as they turn. The type parameter is the type of
 * the selected second item (callers write new LinkagePicker<>(...)); items are made as Item. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class LinkagePicker<Snd extends LinkagePicker.Item> extends WheelPicker {

    /** Gives the names of each level, the app's data. This picker shows two levels, so the third
     * level and isOnlyTwo() are not asked. */
    public interface DataProvider {

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);

        boolean isOnlyTwo();
    }

    /** One picked entry. */
    public static class Item {

        private final String mName;

        public Item(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }

    private final DataProvider mProvider;
    private int mFirstIndex;
    private int mSecondIndex;
    private NumberPicker mFirstWheel, mSecondWheel;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        mProvider = provider;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        mFirstIndex = firstIndex;
        mSecondIndex = secondIndex;
        if (mFirstWheel != null) {
            updateWheels();
        }
    }

    public int getSelectedFirstIndex() {
        return mFirstIndex;
    }

    public int getSelectedSecondIndex() {
        return mSecondIndex;
    }

    @SuppressWarnings("unchecked")
    public Snd getSelectedSecondItem() {
        return (Snd) new Item(mProvider.provideSecondData(mFirstIndex).get(mSecondIndex));
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(mActivity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        mFirstWheel = makeWheel(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mFirstIndex = newVal;
                mSecondIndex = 0;
                setWheelItems(mSecondWheel, mProvider.provideSecondData(mFirstIndex), mSecondIndex);
            }
        });
        mSecondWheel = makeWheel(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mSecondIndex = newVal;
            }
        });
        row.addView(mFirstWheel, wheelParams());
        row.addView(mSecondWheel, wheelParams());
        return row;
    }

    @Override
    protected void updateWheels() {
        setWheelItems(mFirstWheel, mProvider.provideFirstData(), mFirstIndex);
        setWheelItems(mSecondWheel, mProvider.provideSecondData(mFirstIndex), mSecondIndex);
    }
}
