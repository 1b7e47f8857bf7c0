/*
 * Lists the trades of a stock position with direction, price and time. On first use getView
 * inflates a row and tags it with a TradeViewHolder, and bindTrade then fills the row from the
 * trade. Direction code 0 gets red styling and one label; any other code gets blue styling and the
 * other label. clear and addTrades edit the caller's list in place before redrawing.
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

import com.zenvono.cailaia.ui.model.StockPositionTrade;

import java.text.SimpleDateFormat;
import java.util.List;

public class StockTradeAdapter extends BaseAdapter {

	private Context context;
	private Resources resources;
	private List<StockPositionTrade> trades;
	
	/**
	 * HH is the 24-hour clock.
	 */
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
	
	public StockTradeAdapter(Context context, List<StockPositionTrade> trades) {
		this.context = context;
		this.trades = trades;
		// Fetched once here so each bind can read colours without looking up resources again.
		this.resources = context.getResources();
	}
	
	private void bindTrade(TradeViewHolder vh, StockPositionTrade trade) {
		vh.priceView.setText(trade.getTxnPrice().setScale(2).toString());
		vh.timeView.setText(timeFormat.format(trade.getTxnTime()));
		// Only 0 selects the red style; every other value falls to the blue branch.
		if (trade.getEntrustBS() == 0) {
			vh.directionView.setTextColor(resources.getColor(R.color.font_red));
			vh.directionView.setBackgroundResource(R.drawable.shape_block_red);
			vh.directionView.setText("\u4e70\u5165");
		} else {
			vh.directionView.setTextColor(resources.getColor(R.color.font_blue));
			vh.directionView.setBackgroundResource(R.drawable.shape_block_blue);
			vh.directionView.setText("\u5356\u51fa");
		}
	}
	
	public void clear() {
		trades.clear();
		notifyDataSetChanged();
	}
	
	public void addTrades(List<StockPositionTrade> list) {
		trades.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return trades.size();
	}

	@Override
	public Object getItem(int position) {
		return trades.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StockPositionTrade trade = trades.get(position);
		View retview;
		if (convertView == null) {
			TradeViewHolder vh = new TradeViewHolder();
			retview = LayoutInflater.from(context).inflate(R.layout.item_stock_position_history, null);
			vh.directionView = (TextView)retview.findViewById(R.id.stock_position_bs);
			vh.priceView = (TextView)retview.findViewById(R.id.stock_position_txn_price);
			vh.timeView = (TextView)retview.findViewById(R.id.stock_position_txn_time);
			retview.setTag(vh);
		} else {
			retview = convertView;
		}
		// Both paths read the holder from the tag, which works because every row this adapter
		// inflates is tagged before it is returned.
		bindTrade((TradeViewHolder) retview.getTag(), trade);
		return retview;
	}
}
