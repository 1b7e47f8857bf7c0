/*
 * Callbacks for a horizontal move, an index change, a click and a zoom.
 */
package com.zenvono.cailaia.ui.widget;

public interface KLineListener {
	public abstract void onMove(int moveX);

	public abstract void onIndexChanged(int index);

	public abstract void onOnlyClick();
	
	public abstract void onZoom(int index);
}
