/*
 * Shows a list of executed trades, each with its stock name, time, price, quantity, amount and a
 * buy or sell label. getView creates or reuses a row and its DealViewHolder, which is stored as
 * the row's tag, and bindView copies one model into it. setDeals swaps in a new list and asks the
 * list view to redraw.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.TradeVtxnListDealModel;
import com.zenvono.cailaia.util.DateFormatUtils;

import java.util.Date;
import java.util.List;

/**
 * Adapter for displaying deal informtions.
 */
public class TradeDealAdapter extends BaseAdapter {
	
	 private Context context;
	 private List<TradeVtxnListDealModel> deals;
	 private Resources resources;
	 
	 /**
	  * deals must not be null, because getCount and getView read it without a check.
	  */
	 public TradeDealAdapter(Context context, List<TradeVtxnListDealModel> deals) {
		 this.context = context;
		 this.deals = deals;
		 this.resources = context.getResources();
	 }
	 
	 private void bindView(DealViewHolder holder, TradeVtxnListDealModel model) {
		 holder.stockName.setText(model.getStockName());
		 // getTxnTime must be a decimal millisecond timestamp, because Long.parseLong throws
		 // NumberFormatException otherwise.
		 holder.time.setText(DateFormatUtils.formatCompactDate(new Date(Long.parseLong(model.getTxnTime()))));
		 holder.price.setText(model.getTxnPrice());
		 holder.quantity.setText(model.getTxnQuantity());
		 
		 // Side 0 is buy and every other value shows the sell label. Text colour, background and
		 // text are all set on each bind, so a recycled row drops its old side.
		 if (model.getEntrustBs() == 0) {
			 holder.bsLabel.setTextColor(resources.getColor(R.color.normal_orange));
			 holder.bsLabel.setBackgroundResource(R.drawable.promotion_positive_icon);
			 holder.bsLabel.setText("买入");
		 }
		 else {
			 holder.bsLabel.setTextColor(resources.getColor(R.color.deep_blue));
			 holder.bsLabel.setBackgroundResource(R.drawable.promotion_negative_icon);
			 holder.bsLabel.setText("卖出");
		 }
		 
		// Appending an empty string turns the amount into text whatever its type.
		holder.amount.setText(model.getTxnAmount() + "");
	 }
	 
	 public void setDeals(List<TradeVtxnListDealModel> deals) {
		 this.deals = deals;
		 super.notifyDataSetChanged();
	 }
	 
	@Override
	public int getCount() {
		return deals.size();
	}

	@Override
	public Object getItem(int index) {
		return deals.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		
		TradeVtxnListDealModel deal = deals.get(index);
		DealViewHolder holder;
		
		if (convertView == null) {
			holder = new DealViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.deal_info, null);
			
			holder.amount = (TextView) convertView.findViewById(R.id.deal_amount);
			holder.quantity = (TextView) convertView.findViewById(R.id.deal_quantity);
			holder.price = (TextView) convertView.findViewById(R.id.deal_price);
			holder.time = (TextView) convertView.findViewById(R.id.deal_time);
			holder.stockName = (TextView) convertView.findViewById(R.id.deal_stock_name);
			holder.bsLabel = (TextView) convertView.findViewById(R.id.deal_bs_label);
			
			convertView.setTag(holder);
		}
		else {
			holder = (DealViewHolder) convertView.getTag();
		}
		
		bindView(holder, deal);
		
		return convertView;
	}

}
