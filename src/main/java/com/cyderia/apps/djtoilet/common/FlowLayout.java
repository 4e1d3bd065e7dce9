/*
 * ViewGroup that places children left to right and wraps to a new row when the next child would
 * pass the width. onMeasure measures every visible child, runs the same wrapping to find the total
 * height, and stores the row height in lineHeight. onLayout then uses that one height for every
 * row. Children must carry FlowLayoutParams, since both passes cast to it.
 */
package com.cyderia.apps.djtoilet.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup
{

    public FlowLayout(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
    }

    protected boolean checkLayoutParams(LayoutParams layoutparams)
    {
        // Only FlowLayoutParams are accepted, matching the casts in both layout passes.
        return layoutparams instanceof FlowLayoutParams;
    }

    protected LayoutParams generateDefaultLayoutParams()
    {
        // Children added without params get 1 px of spacing on each axis.
        return new FlowLayoutParams(1, 1);
    }

    /**
     * Uses lineHeight from the last onMeasure, so measuring must come first. Children that are GONE
     * take no space.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        int childCount = getChildCount();
        int width = right - left;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for(int index = 0; index < childCount; index++)
        {
            View view = getChildAt(index);
            if(view.getVisibility() != View.GONE)
            {
                int childWidth = view.getMeasuredWidth();
                int childHeight = view.getMeasuredHeight();
                FlowLayoutParams flowlayoutparams = (FlowLayoutParams)view.getLayoutParams();
                // Example: with width 300, x at 210 and a 100 px child, 310 passes the width, so
                // the child starts a new row at the left padding.
                if(x + childWidth > width)
                {
                    x = getPaddingLeft();
                    y = y + lineHeight;
                }
                view.layout(x, y, x + childWidth, y + childHeight);
                // Horizontal spacing follows every child, including the last one in a row.
                x = x + (childWidth + flowlayoutparams.horizontalSpacing);
            }
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With assertions enabled an UNSPECIFIED width throws AssertionError, so the parent must
        // bound the width.
        assert widthMode != MeasureSpec.UNSPECIFIED;
        // Inner width and height without padding; the inner width is also what
        // setMeasuredDimension reports.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int childCount = getChildCount();
        int maxHeight = 0;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int childHeightSpec;
        // Children are capped at the available height; otherwise their height is unbounded.
        if(MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
            childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        else
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for(int index = 0; index < childCount; index++)
        {
            View view = getChildAt(index);
            if(view.getVisibility() != View.GONE)
            {
                FlowLayoutParams flowlayoutparams = (FlowLayoutParams)view.getLayoutParams();
                // Each child may be at most the inner width wide.
                view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), childHeightSpec);
                int childWidth = view.getMeasuredWidth();
                // Tallest child so far plus its vertical spacing. It is kept across all rows
                // rather than reset per row.
                maxHeight = Math.max(maxHeight, view.getMeasuredHeight() + flowlayoutparams.verticalSpacing);
                int newX = x;
                int newY = y;
                if(newX + childWidth > width)
                {
                    newX = getPaddingLeft();
                    // Same wrap test as onLayout, so both passes break rows at the same children.
                    newY = y + maxHeight;
                }
                x = newX + (childWidth + flowlayoutparams.horizontalSpacing);
                y = newY;
            }
        }
        lineHeight = maxHeight;
        // UNSPECIFIED takes the content height. AT_MOST takes the smaller of content and limit: a
        // limit of 500 with y 130 and row 65 gives 195. EXACTLY keeps the given size minus
        // padding.
        if(MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
            height = y + maxHeight;
        else
        if(MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST && y + maxHeight < height)
            height = y + maxHeight;
        setMeasuredDimension(width, height);
    }

    /**
     * Row height carried from onMeasure to onLayout.
     */
    private int lineHeight;

}
