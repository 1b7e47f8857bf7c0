/*
 * Callbacks for an index change and a plain click.
 */
package com.zenvono.cailaia.ui.widget;

public interface MinuteListener {
	
	public abstract void onIndexChanged(int index);
	
	public abstract void onOnlyClick();
}
