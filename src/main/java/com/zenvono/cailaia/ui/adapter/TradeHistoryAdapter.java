/*
 * Lists past trades by stock name and code, with the total gain or loss coloured by its sign.
 * getView creates or reuses a row with a HistoryViewHolder as its tag, then fills it from
 * history.get(position). setHistory swaps in a new list and asks the list view to redraw.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.TradeHistoryModel;
import com.zenvono.cailaia.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Adapter for displaying trade history.
 */
public class TradeHistoryAdapter extends BaseAdapter {
	
	private Context context;
	private List<TradeHistoryModel> history = null;
	
	/**
	 * Resolved once in the constructor, so binding does not look colours up for each row.
	 */
	private int neutralColor, lossColor, profitColor;
	private DecimalFormat format;

	/**
	 * holdings becomes the list that getCount and getView read, so it must not be null.
	 */
	public TradeHistoryAdapter(Context context, List<TradeHistoryModel> holdings) {
		this.context = context;
		neutralColor = context.getResources().getColor(R.color.light_gray);
		lossColor = context.getResources().getColor(R.color.normal_blue);
		profitColor = context.getResources().getColor(R.color.normal_orange);
		format = new DecimalFormat("0.00");
		
		this.history = holdings;
	}
	
	public void setHistory(List<TradeHistoryModel> history) {
		this.history = history;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return history.size();
	}

	@Override
	public Object getItem(int position) {
		return history.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		HistoryViewHolder holder;
		
		if (convertView == null) {
			holder = new HistoryViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.trade_history_item, null);
			
			holder.nameView = (TextView) convertView.findViewById(R.id.history_stock_name);
			holder.codeView = (TextView) convertView.findViewById(R.id.history_stock_code);
			holder.hiddenView = (TextView) convertView.findViewById(R.id.history_hidden_label);
			holder.totalGlView = (TextView) convertView.findViewById(R.id.history_total_gl);
			
			convertView.setTag(holder);
		}
		else {
			holder = (HistoryViewHolder) convertView.getTag();
		}
		
		TradeHistoryModel model = history.get(position);
		
		// 4 is INVISIBLE (GONE=8)
		holder.hiddenView.setVisibility(4);
		
		holder.nameView.setText(model.getStockName());
		holder.codeView.setText(model.getStockCode());
		holder.totalGlView.setText(model.getTotalGl());
		// The text is shown as given and is parsed only to choose a colour. "12.5" is orange
		// profit, "-3" is blue loss, and "0" or the 0.0f default is light gray.
		float gain = StringUtils.parseFloatOrDefault(model.getTotalGl(), 0.0f);
		if (gain > 0.0f) {
			holder.totalGlView.setTextColor(profitColor);
		} else if (gain < 0.0f) {
			holder.totalGlView.setTextColor(lossColor);
		} else {
			holder.totalGlView.setTextColor(neutralColor);
		}

		return convertView;
	}

}
