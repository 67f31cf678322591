/*
 * Counts vertical swipes inside this frame by comparing the touch-down and touch-up y positions.
 * On every finger lift it reports the running down and up totals to a listener. It only observes
 * events in dispatchTouchEvent and always passes them on, so children still receive the same
 * touches.
 */
package com.renmerel.sskd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 该布局特点：
 * 自适应所有继承该布局的滑动，当用户有上滑或者下滑的行为时，回调给上层
 */
public class CountSlideView extends FrameLayout {

    float y1, y2;
    /**
     * Running totals for the view's lifetime; nothing resets them.
     */
    int mSlideDown = 0;
    int mSlideUp = 0;
    onSlideListener mOnSlideListener;
    public CountSlideView(Context context) {
        super(context);
    }

    public CountSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSlideListener(onSlideListener listener) {
        mOnSlideListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //当点下屏幕时
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            y1 = ev.getY();
        }
        //当松开屏幕时
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            y2 = ev.getY();
            //向上滑动
            if (y1 - y2 > 50) {
                mSlideUp++;
             //向下滑动
            } else if (y2 - y1 > 50){
                mSlideDown++;
            }
            // Fires on every lift, including taps, with unchanged totals in that case.
            if(mOnSlideListener != null){
                mOnSlideListener.onSlide(mSlideDown, mSlideUp);
            }
        }
        // The event is not consumed, so normal dispatch to children continues.
        return super.dispatchTouchEvent(ev);
    }

    public interface onSlideListener {
        /**
         * 返回向下，向上滑动的次数
         * @param down
         * @param up
         */
        void onSlide(int down, int up);
    }
}
