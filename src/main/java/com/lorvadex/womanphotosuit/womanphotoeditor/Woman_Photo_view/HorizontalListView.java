/*
 * Places every adapter item side by side from x = -scroll, each at its measured width and at the
 * full list height. fillIfNeeded rebuilds all the children after the adapter is set or reports a
 * change. onMeasure and onLayout both call it, so whichever runs first creates them. Drags past
 * the touch slop change scroll and shift the existing children directly; onLayout reapplies scroll
 * the next time. Row views are never recycled.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Shows every item of its adapter in one row, scrolled sideways with a finger. A tap on an item
 * goes to the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Starts true so the first measure or layout builds the children.
     */
    private boolean dataChanged = true;
    /**
     * Pixels of content hidden past the left edge, kept between 0 and contentWidth minus the view
     * width.
     */
    private int scroll;
    private int contentWidth;
    private float downX, lastX;
    private boolean moved;
    private final int touchSlop;

    /**
     * Called when the adapter reports a change: it only marks the children stale and asks for
     * layout, where they are rebuilt.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter starts at its first item. Calling onChanged directly forces a rebuild,
        // which clears the children when the new adapter is null.
        scroll = 0;
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        // No selection is kept: getSelectedView is null and setSelection does nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Makes a fresh view for every item after the adapter or its data changed.
     */
    private void fillIfNeeded() {
        if (!dataChanged) {
            return;
        }
        dataChanged = false;
        // The InLayout variants do not trigger another requestLayout while a measure or layout is
        // running.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // No convertView is passed, so the adapter inflates every item anew.
            View child = adapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                // Items without params get their own width and the full list height.
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            // -1 appends, so the child index equals the adapter position, which the tap handling
            // relies on.
            addViewInLayout(child, -1, lp, true);
        }
    }

    private void measureItem(View child, int heightSpec) {
        int w = child.getLayoutParams().width;
        // Only a fixed pixel width is exact; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative,
        // so both let the item pick its own width.
        child.measure(w > 0 ? MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets the width, and an exact height, straight from the specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        // A wrapping height takes the tallest item.
        fillIfNeeded();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureItem(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // Example: the tallest item is 300 px and the limit is 200 px, so the list is 200 px
            // tall.
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        fillIfNeeded();
        int width = right - left;
        int height = bottom - top;
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each item is made exactly as tall as the list.
            measureItem(child, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            contentWidth += child.getMeasuredWidth();
        }
        // Example: content 1000 px wide in a 400 px view allows scroll 0..600; content narrower
        // than the view gives a negative bound, which max turns into 0.
        scroll = Math.max(0, Math.min(scroll, contentWidth - width));
        int x = -scroll;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The list handles every touch itself: drags scroll it, taps pick an item.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                lastX = x;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once past the slop, the gesture stays a drag and can no longer be a tap. lastX
                // is still downX then, so the first step covers the whole distance: a finger that
                // moves 20 px left with a 16 px slop scrolls by 20.
                moved = moved || Math.abs(x - downX) > touchSlop;
                if (moved) {
                    int old = scroll;
                    // lastX - x is positive when the finger moves left, which shows content
                    // further right; this uses the same bounds as onLayout.
                    scroll = Math.max(0, Math.min(scroll + (int) (lastX - x), contentWidth - getWidth()));
                    lastX = x;
                    for (int i = 0; i < getChildCount(); i++) {
                        // Shifts the children by the change in scroll instead of laying them out
                        // again.
                        getChildAt(i).offsetLeftAndRight(old - scroll);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        // Child bounds already include the scroll offset, so x is compared in view
                        // coordinates; i is the adapter position.
                        if (x >= child.getLeft() && x < child.getRight()) {
                            performItemClick(child, i, adapter.getItemId(i));
                            break;
                        }
                    }
                }
                break;
        }
        // Every event is consumed, cancel included, so children never handle touches themselves.
        return true;
    }
}
