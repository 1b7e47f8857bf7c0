/*
 * Callback that receives the tag of a chart fragment when it becomes shown.
 */
package com.zenvono.cailaia.ui.screen.stock;

/**
 * [ Fragment选择事件]
 */
public interface FragmentSelectListener {
	void onFragmentSelected(int type);
}
