/*
 * Callback for a value change at a position, plus a call that takes a parent and a child position.
 */
package com.zenvono.cailaia.ui.adapter;

public interface ValueChangeListener {
	public void changeValue(int position, int value);

	public void getPopValue(int parentPosition, int childPostion);
}
