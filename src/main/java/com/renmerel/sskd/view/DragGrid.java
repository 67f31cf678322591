package com.renmerel.sskd.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * GridView whose items can be reordered: a long press lifts the item, which then follows the
 * finger, and each time it passes over another item the adapter is asked to swap the two. Like
 * OtherGridView it shows all its rows inside a ScrollView.
 * <p>
 * The adapter must implement {@link DragAdapter}. The grid uses its own OnItemLongClickListener,
 * so callers must not set another one.
 */
public class DragGrid extends GridView {

    /**
     * Implemented by the adapter of a DragGrid.
     */
    public interface DragAdapter {
        /**
         * 把from位置的条目移到to位置，并刷新(notifyDataSetChanged)
         */
        void exchange(int from, int to);
    }

    /**
     * Position the lifted item currently has in the adapter, or INVALID_POSITION when nothing is
     * dragged.
     */
    private int mDragPosition = INVALID_POSITION;
    private Bitmap mDragBitmap;
    /**
     * The item view left empty in the grid while its picture is dragged.
     */
    private View mHiddenView;
    private int mTouchX, mTouchY;
    /**
     * Where inside the item the finger went down, so the picture keeps that spot under the finger.
     */
    private int mOffsetX, mOffsetY;
    private Paint mDragPaint = new Paint();

    public DragGrid(Context context) {
        super(context);
        init();
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDragPaint.setAlpha(200);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return startDrag(view, position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mTouchX = (int) ev.getX();
        mTouchY = (int) ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    private boolean startDrag(View view, int position) {
        if (!(getAdapter() instanceof DragAdapter) || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        mDragBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(mDragBitmap));
        mOffsetX = mTouchX - view.getLeft();
        mOffsetY = mTouchY - view.getTop();
        mDragPosition = position;
        hideDragView();
        // Keeps an enclosing ScrollView from taking the moves of the drag.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While dragging, the item views get no touches: every move goes to onTouchEvent.
        if (mDragBitmap != null) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragBitmap == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition(mTouchX, mTouchY);
                if (position != INVALID_POSITION && position != mDragPosition) {
                    ((DragAdapter) getAdapter()).exchange(mDragPosition, position);
                    mDragPosition = position;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
        }
        return true;
    }

    private void stopDrag() {
        mDragBitmap = null;
        mDragPosition = INVALID_POSITION;
        if (mHiddenView != null) {
            mHiddenView.setVisibility(View.VISIBLE);
            mHiddenView = null;
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        invalidate();
    }

    /**
     * After a swap the children are bound again, so the empty slot moves to the view that now
     * shows the dragged position.
     */
    private void hideDragView() {
        if (mHiddenView != null) {
            mHiddenView.setVisibility(View.VISIBLE);
            mHiddenView = null;
        }
        View view = getChildAt(mDragPosition - getFirstVisiblePosition());
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
            mHiddenView = view;
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (mDragBitmap != null) {
            hideDragView();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mDragBitmap != null) {
            canvas.drawBitmap(mDragBitmap, mTouchX - mOffsetX, mTouchY - mOffsetY, mDragPaint);
        }
    }
}
