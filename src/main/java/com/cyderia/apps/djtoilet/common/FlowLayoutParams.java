/*
 * Layout params holding the pixel gaps FlowLayout adds after each child and to each row's height;
 * the base width and height are fixed at zero.
 */
package com.cyderia.apps.djtoilet.common;

import android.view.ViewGroup;

public final class FlowLayoutParams extends ViewGroup.LayoutParams
{

    public FlowLayoutParams(int horizontalSpacing, int verticalSpacing)
    {
        super(0, 0);
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    public final int horizontalSpacing;
    public final int verticalSpacing;
}
