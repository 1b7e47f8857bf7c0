/*
 * Forwards a click on a row's cancel button to its adapter, together with the row position the
 * listener was created for.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	
	final EntrustAdapter adapter;
	final int position;
	
	CancelClickListener(EntrustAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.notifyCancel(position);
	}

}
