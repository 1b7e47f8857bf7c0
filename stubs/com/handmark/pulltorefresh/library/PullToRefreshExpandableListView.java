/*
 * Stand-in for the pull-to-refresh library's PullToRefreshExpandableListView (outside code that no
 * registry serves): PullToRefreshBase around a real ExpandableListView, usable in layouts.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs, new ExpandableListView(context));
    }
}
