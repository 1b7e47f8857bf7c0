/*
 * Shows stocks as rows of name, code and an add button whose selected state mirrors each stock's
 * isAdd flag. Every bind attaches a new StockAddClickListener for that row position. That listener
 * routes clicks through notifyStockClicked to the single OnStockCodeListener set by setListener.
 * Views are recycled through a StockViewHolder stored as the row's tag.
 */
package com.zenvono.cailaia.ui.adapter;

import com.zenvono.cailaia.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvono.cailaia.ui.model.StockModel;

import java.util.List;

/**
 * 股票列表
 */
public class StockListAdapter2 extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Package-private so StockAddClickListener can read the stock at click time. The list is
	 * shared with the caller, not copied.
	 */
	List<StockModel> stocks;
	private OnStockCodeListener listener = null;
	
	public StockListAdapter2(Context context, List<StockModel> stocks) {
		this.inflater = LayoutInflater.from(context);
		this.stocks = stocks;
	}
	
	/**
	 * Does nothing while no listener is set, so clicks before setListener are dropped.
	 */
	protected void notifyStockClicked(int position, StockModel model) {
		if (listener != null) {
			listener.getStockCode(position, model);
		}
	} 
	
	public void setListener(OnStockCodeListener listener) {
		this.listener = listener;
	}
	

	@Override
	public int getCount() { return stocks.size(); }

	@Override
	public Object getItem(int position) { return stocks.get(position); }

	@Override
	public long getItemId(int position) { return position; }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		StockViewHolder viewholder;
		if (convertView == null) {
			viewholder = new StockViewHolder(this);
			convertView = inflater.inflate(R.layout.item_search, null);
			viewholder.nameView = (TextView) convertView.findViewById(R.id.stock_name);
			viewholder.codeView = (TextView) convertView.findViewById(R.id.stock_code);
			viewholder.addButton = (ImageView) convertView.findViewById(R.id.add_stock);
			convertView.setTag(viewholder);
		} else {
			viewholder = (StockViewHolder) convertView.getTag();
		}
		
		viewholder.nameView.setText(stocks.get(position).getProdName());
		viewholder.codeView.setText(stocks.get(position).getProdCode());
		// Replaced on every bind, so a recycled button reports its current position rather than
		// the row it showed before.
		viewholder.addButton.setOnClickListener(new StockAddClickListener(this, position));
		if ( stocks.get(position).isAdd() ) {
			viewholder.addButton.setSelected(true);
		} else {
			viewholder.addButton.setSelected(false);
		}
		return convertView;
	}
}
