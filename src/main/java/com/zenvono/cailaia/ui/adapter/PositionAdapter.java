/*
 * Lists stock holdings under one fixed header row, colours profit and rate by their sign, and can
 * show each row's selection as its background. Position 0 is the header and position n shows
 * stocks.get(n - 1), a mapping that getCount, getItem and getView all follow. getView first
 * creates or reuses a row for its view type, keeping a PositionViewHolder as the tag of item rows,
 * and then fills item rows from the stock. The header layout gets no data.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.GroupStockModel;
import com.zenvono.cailaia.util.AppUtils;
import com.zenvono.cailaia.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Adapter for displaying stock positions.
 */
public class PositionAdapter extends BaseAdapter {
	
	private Context context;
	private List<GroupStockModel> stocks = null;
	
	private DecimalFormat format;
	
	/**
	 * Resolved once in the constructor, so getView does not look colours up for every row.
	 */
	private int profitColor, lossColor, flatColor;
	
	// Whether the selection state of rows is shown as background
	private boolean showChecks = false;
	
	public PositionAdapter(Context context, List<GroupStockModel> stocks) {
		this.context = context;
		this.stocks = stocks;
		
		format = new DecimalFormat("0.00");
		
		profitColor = context.getResources().getColor(R.color.normal_orange);
		lossColor = context.getResources().getColor(R.color.normal_blue);
		flatColor = context.getResources().getColor(R.color.normal_gray);
	}
	
	/**
	 * Takes effect on the next getView call, because no redraw is requested here.
	 */
	public void setShowChecks(boolean show) {
		showChecks = show;
	}

	@Override
	public int getCount() {
		// One extra row is added for the header: 3 stocks give 4 rows, and position 2 maps to
		// stocks.get(1).
		return stocks.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The header position has no model, so it returns null.
		return position > 0 ? stocks.get(position - 1) : null;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}
	
	private static final int TYPE_HEADER = 0;
	private static final int TYPE_ITEM = 1;
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		switch (position) {
		case 0:
			return TYPE_HEADER;
		default:
			return TYPE_ITEM;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		PositionViewHolder holder = null;
		
		// Computed once, so the creation, reuse and binding switches below all agree on the row
		// kind.
		final int viewType = getItemViewType(position);
		
		if (convertView == null) {
			switch (viewType) {
			case TYPE_HEADER:
				convertView = LayoutInflater.from(context)
					.inflate(R.layout.position_list_header, null);
				break;
			default:
				holder = new PositionViewHolder(this);
				convertView = LayoutInflater.from(context)
						.inflate(R.layout.position_list_item, null);
				
				holder.nameView = (TextView) convertView.findViewById(R.id.position_stock_name);
				holder.shareRatioView = (TextView) convertView.findViewById(R.id.position_share_ratio);
				holder.profitView = (TextView) convertView.findViewById(R.id.position_profit);
				holder.rateView = (TextView) convertView.findViewById(R.id.position_rate);
				holder.quantityView = (TextView) convertView.findViewById(R.id.position_quantity);
				holder.availQuantityView = (TextView) convertView.findViewById(R.id.position_avail_quantity);
				holder.lastPriceView = (TextView) convertView.findViewById(R.id.position_last_price);
				holder.costView = (TextView) convertView.findViewById(R.id.position_cost);
				holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.position_row_layout);
				
				convertView.setTag(holder);
			}
		} else {
			switch (viewType) {
			case TYPE_HEADER:
				break;
			default:
				holder = (PositionViewHolder) convertView.getTag();
				break;
			}
		}
		
		switch (viewType) {
		case TYPE_HEADER:
			break;
		default:
			GroupStockModel stock = stocks.get(position - 1);
			
			// Populate view
			holder.nameView.setText(stock.getStockName());
			holder.shareRatioView.setText(stock.getShippingSpace() + "%");
			holder.profitView.setText(AppUtils.addThousandSeparators(stock.getProfitsOrLosses()));
			// A cost at or below zero after parsing, with 0.0f passed as the fallback, shows the
			// default rate text instead of a percentage.
			if (StringUtils.parseFloatOrDefault(stock.getCostCarry(), 0.0f) <= 0.0f) {
				// Invalid CostCarry, i.e. has no profit rate
				holder.rateView.setText(context.getResources().getString(R.string.group_error_profit_rate_default));
			}
			else {
				holder.rateView.setText(stock.getProfitsOrLossesRate() + "%");
			}
			holder.quantityView.setText(AppUtils.addThousandSeparators(stock.getQuantity() + ""));
			holder.availQuantityView.setText(AppUtils.addThousandSeparators(stock.getAvailQuantity() + ""));
			holder.lastPriceView.setText(AppUtils.addThousandSeparators(stock.getLastPrice()));
			holder.costView.setText(AppUtils.addThousandSeparators(stock.getCostCarry()));
			
			// Determine text color
			// Profit -> Orange
			// Loss -> Blue
			// Flat -> Gray
			int textColor;
			// For example, a rate of "-1.5" parses below zero and takes lossColor, while "0" takes
			// flatColor.
			if (StringUtils.parseFloatOrDefault(stock.getProfitsOrLossesRate(), 0.0f) > 0.0f) {
				textColor = profitColor;
			} else if (StringUtils.parseFloatOrDefault(stock.getProfitsOrLossesRate(), 0.0f) < 0.0f) {
				textColor = lossColor;
			} else {
				textColor = flatColor;
			}
			// Both views get the same colour, and that colour is chosen from the rate, not from
			// the profit amount.
			holder.profitView.setTextColor(textColor);
			holder.rateView.setTextColor(textColor);
			
			// Highlight selected rows
			if (showChecks) {
				// When showChecks is false, the background is left as the row layout already has
				// it.
				if (stock.isSelected()) {
					holder.rowLayout.setBackgroundResource(R.color.row_selected_bg);
				} else {
					holder.rowLayout.setBackgroundResource(R.color.list_row_selector);
				}
			}
			
			break;
		}

		return convertView;
	}
}
