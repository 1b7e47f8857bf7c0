/*
 * Lists historical trades with stock name, formatted time, price, quantity, amount and a direction
 * badge. On first use getView inflates a row with a TradeListViewHolder tag and reuses it
 * afterwards, and bindTrade fills every field from the trade. Direction code 0 gets red styling
 * and any other code gets green. clear and addTrades edit the caller's list in place and redraw.
 */
package com.zenvono.cailaia.ui.adapter;

import com.zenvono.cailaia.R;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvono.cailaia.ui.model.VtradeList;
import com.zenvono.cailaia.util.DateFormatUtils;

import java.util.List;

public class TradeListAdapter extends BaseAdapter {

	private Context context;
	private Resources resources;
	/**
	 * Shared with the caller, not copied, so clear and addTrades change the caller's list too.
	 */
	private List<VtradeList> trades;
	
	public TradeListAdapter(Context context, List<VtradeList> trades) {
		this.context = context;
		this.trades = trades;
		this.resources = context.getResources();
	}
	
	private void bindTrade(TradeListViewHolder vh, VtradeList trade) {
		vh.nameView.setText(trade.getStockName());
		vh.timeView.setText(DateFormatUtils.formatDate(trade.getTxnTime().getTime()));
		vh.priceView.setText(trade.getTxnPrice().toString());
		// Concatenating with an empty string hands setText a String; an int passed directly would
		// be read by TextView as a resource id.
		vh.quantityView.setText(trade.getTxnQuantity() + "");
		
		// 0 selects the red styling; every other value falls to the green branch.
		if (trade.getEntrustBs() == 0) {
			vh.directionView.setTextColor(resources.getColor(R.color.font_red));
			vh.directionView.setBackgroundResource(R.drawable.shape_block_red);
			vh.directionView.setText("\u4e70\u5165");
		} else {
			vh.directionView.setTextColor(resources.getColor(R.color.font_green));
			vh.directionView.setBackgroundResource(R.drawable.shape_block_green);
			vh.directionView.setText("\u5356\u51fa");
		}
		vh.amountView.setText(trade.getTxnAmount().setScale(2).toString());
	}
	
	public void clear() {
		trades.clear();
		notifyDataSetChanged();
	}
	
	public void addTrades(List<VtradeList> list) {
		trades.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() { return trades.size(); }

	@Override
	public Object getItem(int position) { return trades.get(position); }

	@Override
	public long getItemId(int position) { return position; }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VtradeList trade = trades.get(position);
		View retview;
		if (convertView == null) {
			TradeListViewHolder vh = new TradeListViewHolder();
			retview = LayoutInflater.from(context).inflate(R.layout.item_stock_history, null);
			vh.amountView = (TextView)retview.findViewById(R.id.his_trade_amount);
			vh.quantityView = (TextView)retview.findViewById(R.id.his_trade_volumn);
			vh.priceView = (TextView)retview.findViewById(R.id.his_trade_price);
			vh.timeView = (TextView)retview.findViewById(R.id.his_stock_code);
			vh.nameView = (TextView)retview.findViewById(R.id.his_stock_name);
			vh.directionView = (TextView)retview.findViewById(R.id.his_trade_type);
			retview.setTag(vh);
		} else {
			retview = convertView;
		}
		// Works on both paths because each row inflated here gets its holder tag before it is
		// returned.
		bindTrade((TradeListViewHolder) retview.getTag(), trade);
		return retview;
	}
}
