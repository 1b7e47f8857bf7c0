/*
 * Single callback that receives the clicked View.
 */
package com.zenvono.cailaia.ui.widget;

import android.view.View;

public interface OnAddGroupClickListener {
	
	public void onAddGroupClick(View view);
}
