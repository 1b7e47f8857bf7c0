/*
 * Receives block-screen events: a "more" tap with its group index, and a hot-grid tap with a cell
 * position and grid index 0 or 1.
 */
package com.zenvono.cailaia.ui.adapter;

public interface OnBlockActionListener {
	public void onClickMore(int type);
	public void onGridHotsClick(int position, int index);
}
