/*
 * Makes a tapped portfolio the only selected one. It clears the weight on every portfolio, sets
 * "1" on this index and stores the index as selectedPosition. It then passes that portfolio index
 * to the listener and redraws.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenvono.cailaia.ui.model.VirtualGroupModel;

class PortfolioCheckListener implements OnClickListener {

	final PortfolioAdapter adapter;
	final int position;

	PortfolioCheckListener(PortfolioAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		for (VirtualGroupModel vgm : adapter.portfolios) {
			vgm.setWeight("");
		}
		adapter.portfolios.get(position).setWeight("1");
		adapter.selectedPosition = position;
		adapter.onItemSelected(position);
		adapter.notifyDataSetChanged();
	}
}
