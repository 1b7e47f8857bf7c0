/*
 * Reads a view's horizontal geometry: padding and margin sums, widths, and its start and end
 * edges, which swap between left and right with the layout direction. Every method that takes a
 * view returns 0 for a null view except isLayoutRtl, which the edge methods call only after their
 * own null check.
 */
package com.zenvono.cailaia.ui.widget.slidingtab;

import android.support.v4.view.MarginLayoutParamsCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

final class TabViewUtils {
    static int getHorizontalPadding(View target) {
        return target == null ? 0 : target.getPaddingLeft() + target.getPaddingRight();
    }

    static int getLeftEdge(View target) {
        return getEdgeWithMargin(target, false);
    }

    /**
     * Gives the start edge: getRight in right-to-left layout, getLeft otherwise. With useMargin
     * true the edge moves inward by the start padding that getStartMargin returns; for example,
     * left-to-right with left 10 and padding start 4 gives 14.
     */
    static int getEdgeWithMargin(View target, boolean useMargin) {
        return target == null ? 0 : isLayoutRtl(target) ? (useMargin ? target.getRight() - getStartMargin(target) : target.getRight()) : useMargin ? target.getLeft() + getStartMargin(target) : target.getLeft();
    }

    static int getRightEdge(View target) {
        return getEdgeInward(target, false);
    }

    /**
     * Mirrors getEdgeWithMargin for the end edge: getLeft in right-to-left layout, getRight
     * otherwise, moved inward by the end padding when useMargin is true.
     */
    static int getEdgeInward(View target, boolean useMargin) {
        return target == null ? 0 : isLayoutRtl(target) ? (useMargin ? target.getLeft() + getEndMargin(target) : target.getLeft()) : useMargin ? target.getRight() - getEndMargin(target) : target.getRight();
    }

    static int getHorizontalMargins(View target) {
        if (target == null) {
            return 0;
        }
        // The view's layout params must be MarginLayoutParams, or the cast throws
        // ClassCastException. Start plus end equals left plus right in either layout direction.
        ViewGroup.MarginLayoutParams mParam = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        return MarginLayoutParamsCompat.getMarginStart(mParam) + MarginLayoutParamsCompat.getMarginEnd(mParam);
    }

    static int getLayoutMarginStart(View target) {
        return target == null ? 0 : MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) target.getLayoutParams());
    }

    static int getStartMargin(View target) {
        return target == null ? 0 : ViewCompat.getPaddingStart(target);
    }

    static int getLayoutMarginEnd(View target) {
        return target == null ? 0 : MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) target.getLayoutParams());
    }

    static int getEndMargin(View target) {
        return target == null ? 0 : ViewCompat.getPaddingEnd(target);
    }

    static int width(View target) {
        return target == null ? 0 : target.getWidth();
    }

    static int measuredWidth(View target) {
        return target == null ? 0 : target.getMeasuredWidth();
    }

    // layout direction 1 means right-to-left
    static boolean isLayoutRtl(View target) {
        return ViewCompat.getLayoutDirection(target) == 1;
    }
}
