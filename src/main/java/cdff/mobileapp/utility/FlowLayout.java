/*
 * ViewGroup that places visible children left to right and wraps to a new row when the next child
 * would pass the width. onMeasure and onLayout repeat the same wrap rule, so the measured height
 * matches the laid-out positions; change both together. Children must carry MarginLayoutParams, or
 * the casts throw.
 */
package cdff.mobileapp.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    private int rowHeight;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The wrap test compares against the full width r - l, with the left padding as the row
        // start.
        int width = r - l;
        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();
        int rowMaxHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // Example with width 300 and no padding: children of width 120 are placed at x 0
                // and 120, then 240 + 120 = 360 > 300 wraps the third child to a new row.
                if (xpos + childWidth + params.leftMargin + params.rightMargin > width) {
                    xpos = getPaddingLeft();
                    ypos += rowMaxHeight;
                    rowMaxHeight = childHeight + params.topMargin + params.bottomMargin;
                } else {
                    rowMaxHeight = Math.max(rowMaxHeight, childHeight + params.topMargin + params.bottomMargin);
                }

                child.layout(
                        xpos + params.leftMargin,
                        ypos + params.topMargin,
                        xpos + params.leftMargin + childWidth,
                        ypos + params.topMargin + childHeight
                );

                xpos += childWidth + params.leftMargin + params.rightMargin;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int totalHeight = 0;

        int count = getChildCount();
        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();
        int rowMaxHeight = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                // Each child may take at most the full width and any height it wants.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

                int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

                // A first child wider than the row also triggers this, but rowMaxHeight is still
                // 0, so it stays on the first row.
                if (xpos + childWidth > width) {
                    xpos = getPaddingLeft();
                    ypos += rowMaxHeight;
                    rowMaxHeight = childHeight;
                } else {
                    rowMaxHeight = Math.max(rowMaxHeight, childHeight);
                }

                xpos += childWidth;
            }
        }

        // The height ends at the bottom of the last row plus the bottom padding; the requested
        // height spec is ignored.
        totalHeight = ypos + rowMaxHeight + getPaddingBottom();

        rowHeight = rowMaxHeight;
        setMeasuredDimension(width, totalHeight);
    }


}
