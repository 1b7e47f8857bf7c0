/*
 * Shows NiuRenRecommendModel entries one per row, with stock name, code, weekly yield and
 * recommend date. Rows are reused through a RecommendItemHolder kept in the view tag. updateItems
 * swaps the list and redraws, and the list must be non-null because getCount reads its size.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.NiuRenRecommendModel;
import com.zenvono.cailaia.util.FormatUtils;

import java.util.List;

public class NiuRenRecommendAdapter extends BaseAdapter {
	private Context context;
	private List<NiuRenRecommendModel> items;

	public NiuRenRecommendAdapter(Context context,
			List<NiuRenRecommendModel> items) {
		this.context = context;
		this.items = items;
	}

	public void updateItems(List<NiuRenRecommendModel> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids are not stable when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendItemHolder itemHolder = null;
		// A new row inflates the layout and finds its four text views once; a reused row gets them
		// back from its tag.
		if (convertView == null) {
			itemHolder = new RecommendItemHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.myniuren_recommend_item, null);
			itemHolder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			itemHolder.codeView = (TextView) convertView
					.findViewById(R.id.code);
			itemHolder.yieldView = (TextView) convertView
					.findViewById(R.id.yield);
			itemHolder.dateView = (TextView) convertView
					.findViewById(R.id.date);
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (RecommendItemHolder) convertView.getTag();
		}
		// Name and code pass through FormatUtils.emptyIfBlank, and the yield text comes from
		// FormatUtils.formatWithUnit with 2 as its second argument.
		itemHolder.nameView
				.setText(FormatUtils.emptyIfBlank(items.get(position).getStockName()));
		itemHolder.codeView
				.setText(FormatUtils.emptyIfBlank(items.get(position).getStockCode()));
		itemHolder.yieldView.setText(FormatUtils.formatWithUnit(
				items.get(position).getWeekYield(), 2));
		// The color follows the sign checks: stock_red when isPositive, stock_teal when isNegative
		// and stock_neutral otherwise. It is set on every bind so a recycled row never keeps the
		// previous row's color.
		if (FormatUtils.isPositive(items.get(position).getWeekYield())) {
			itemHolder.yieldView.setTextColor(context.getResources().getColor(R.color.stock_red));
		} else if (FormatUtils.isNegative(items.get(position).getWeekYield())) {
			itemHolder.yieldView.setTextColor(context.getResources().getColor(R.color.stock_teal));
		} else {
			itemHolder.yieldView.setTextColor(context.getResources().getColor(R.color.stock_neutral));
		}
		// The date is shown in the form FormatUtils.formatShortDate returns.
		itemHolder.dateView.setText(FormatUtils.formatShortDate(items.get(position)
				.getRecommendDate()));
		return convertView;
	}

}
