/*
 * Supplies the cells of one hot-block grid, each showing a block's name and its change rate
 * coloured by sign. StockBlockAdapter builds one per grid row it binds, hands it a list through
 * setItems and lends it the rise, fall and flat colours it loaded. Cells are recycled through a
 * GridItemViewHolder kept in each view's tag.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.StockBlockModel;
import com.zenvono.cailaia.util.Logger;

import java.util.List;

public class GridStockAdapter extends BaseAdapter {
	private List<StockBlockModel> items;
	final StockBlockAdapter owner;
	private LayoutInflater inflater;
	private Context context;

	public GridStockAdapter(StockBlockAdapter outer, Context context) {
		super();
		this.owner = outer;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * Only the reference is stored. getCount reads the list directly, so it must be set before the
	 * grid is given this adapter.
	 */
	public void setItems(List<StockBlockModel> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// A grid holding an empty list shows no cells.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Logger.logWarning("context,  getView");
		GridItemViewHolder holder = null;
		if (convertView == null) {
			holder = new GridItemViewHolder(this);
			convertView = View.inflate(context, R.layout.block_hots_item, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.block_child_name);
			holder.rateText = (TextView) convertView
					.findViewById(R.id.block_child_rate);
			convertView.setTag(holder);
		} else {
			holder = (GridItemViewHolder) convertView.getTag();
		}
		if (items != null) {

			holder.nameText.setText(items.get(position).getProdName());

			String rate = items.get(position).getPxChangeRate();
			// Float.valueOf throws NumberFormatException if the rate text is not numeric. Only the
			// sign of the parsed value is used; the text shown is the original string.
			Float value = Float.valueOf(rate);
			String valueText = rate + "%";
			// For example, "1.25" becomes "+1.25%" in the rise colour, "-0.40" stays "-0.40%" in
			// the fall colour, and "0.00" shows "0.00%" in the flat colour.
			if (value > 0) {
				valueText = "+" + valueText;
				holder.rateText.setTextColor(owner.riseColor);
			} else if (value < 0) {
				holder.rateText.setTextColor(owner.fallColor);
			} else {
				holder.rateText.setTextColor(owner.flatColor);
			}
			holder.rateText.setText(valueText);
		}
		return convertView;
	}

}
