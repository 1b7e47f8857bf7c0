/*
 * Receives the clicked header tab view that CircleListAdapter passes on from onMoreClick.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;

public interface MoreButtonListener
{
	public void onMoreBtnClick(View view);
}
