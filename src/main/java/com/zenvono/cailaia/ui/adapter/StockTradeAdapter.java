package com.zenvono.cailaia.ui.adapter;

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
		this.resources = context.getResources();
	}
	
	private void bindTrade(TradeViewHolder vh, StockPositionTrade trade) {
		// BigDecimal.setScale without a rounding mode throws ArithmeticException if rounding would
		// be needed.
		vh.priceView.setText(trade.getTxnPrice().setScale(2).toString());
		vh.timeView.setText(timeFormat.format(trade.getTxnTime()));
		// A direction of 0 gets one color, background and label, and any other value gets the
		// second set.
		if (trade.getEntrustBS() == 0) {
			vh.directionView.setTextColor(resources.getColor(2131361826));
			vh.directionView.setBackgroundResource(2130837783);
			vh.directionView.setText("\u4e70\u5165");
		} else {
			vh.directionView.setTextColor(resources.getColor(2131361822));
			vh.directionView.setBackgroundResource(2130837780);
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
			retview = LayoutInflater.from(context).inflate(2130968700, null);
			vh.directionView = (TextView)retview.findViewById(2131427900);
			vh.priceView = (TextView)retview.findViewById(2131427901);
			vh.timeView = (TextView)retview.findViewById(2131427902);
			retview.setTag(vh);
		} else {
			retview = convertView;
		}
		// The holder is always read from the tag, which the inflated path sets before this line.
		bindTrade((TradeViewHolder) retview.getTag(), trade);
		return retview;
	}
}
