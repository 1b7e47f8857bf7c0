/*
 * Callbacks PortfolioAdapter forwards: a portfolio selection and a header title tap.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;

public interface PortfolioActionListener {

	public void onItemSelected(int position);

	public void onItemViewClick(int position, View view);
}
