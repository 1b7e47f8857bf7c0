/*
 * Receives the new header arrow state, 0, 1 or 2, after each tap on the header.
 */
package com.zenvono.cailaia.ui.adapter;

public interface RangeTypeListener {
	public void getRangeTyle(int arrowType);
}
