/*
 * Callback that receives the position of a row whose cancel button was clicked.
 */
package com.zenvono.cailaia.ui.adapter;

public interface OnCancelClickListener {
	public void onCancelClick(int position);
}
