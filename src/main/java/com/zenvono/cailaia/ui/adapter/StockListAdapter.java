/*
 * Shows a flat list of blocks, one row per model. The right-hand figure depends on a column type,
 * given at construction as a string resource id. getView recycles rows through StockItemViewHolder
 * and passes binding to bindRow. bindRow asks getValueByColumn for the figure and colours it by
 * its sign. The industry type drops the code and price, and every other type shows them.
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

import java.util.List;

public class StockListAdapter extends BaseAdapter {
	private List<StockBlockModel> items;
	private Context context;
	private LayoutInflater inflater;
	private int columnType;
	private int flatColor, fallColor, riseColor;

	/**
	 * type is compared against string resource ids and -1, so callers pass an id such as
	 * R.string.market_list_huanshou, or -1 for the change rate.
	 */
	public StockListAdapter(Context context, List<StockBlockModel> items,
			int type) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.columnType = type;
		flatColor = context.getResources().getColor(R.color.value_level_flat);
		fallColor = context.getResources().getColor(R.color.value_level_down);
		riseColor = context.getResources().getColor(R.color.value_level_up);
	}

	public StockBlockModel getModel(int position) {
		// Indexes the list directly, so a position outside 0 to size - 1 throws
		// IndexOutOfBoundsException.
		return items.get(position);
	}

	/**
	 * Turnover ratio is shown for the turnover list and amplitude for the amplitude list. Change rate
	 * is shown for the other titles and for -1. Any other id shows "0.00".
	 */
	protected String getValueByColumn(StockBlockModel model, int column_type) {
		String value;
		// For example, R.string.market_list_zhenfu returns the amplitude text. An unrelated id
		// returns "0.00", which bindRow shows as "0.00%" in the flat colour.
		switch (column_type) {
		case R.string.market_list_gainian:
			value = model.getPxChangeRate();
			break;
		case R.string.market_list_hangye:
			value = model.getPxChangeRate();
			break;
		case R.string.market_list_diyue:
			value = model.getPxChangeRate();
			break;
		case R.string.market_list_rupan:
			value = model.getPxChangeRate();
			break;
		case R.string.market_list_huanshou:
			value = model.getTurnoverRatio();
			break;
		case R.string.market_list_zhenfu:
			value = model.getAmplitude();
			break;
		case -1:
			value = model.getPxChangeRate();
			break;
		default:
			value = "0.00";
			break;
		}
		return value;
	}

	/**
	 * The industry list hides the code with GONE, which frees its space, and the price with
	 * INVISIBLE, which keeps its space. All other columns show both and tint the price to match
	 * the rate.
	 */
	protected void bindRow(int position, StockItemViewHolder holder) {
		String value;
		// Only the industry id takes the reduced layout; every other value, including -1, goes to
		// default.
		switch (columnType) {
		case R.string.market_list_hangye:
			holder.nameText.setText(items.get(position).getProdName());
			// columnType is fixed for the adapter's life, so every row takes the same branch, and
			// recycled rows never need their visibility restored.
			holder.codeText.setVisibility(View.GONE);
			holder.priceText.setVisibility(View.INVISIBLE);

			value = getValueByColumn(items.get(position), columnType);

			// Float.valueOf throws NumberFormatException on non-numeric text. For example, "3.2"
			// shows "+3.2%" in the rise colour.
			Float value1 = Float.valueOf(value);
			String valueText0 = value + "%";
			if (value1 > 0) {
				valueText0 = "+" + valueText0;
				holder.rateText.setTextColor(riseColor);
			} else if (value1 < 0) {
				holder.rateText.setTextColor(fallColor);
			} else {
				holder.rateText.setTextColor(flatColor);
			}
			holder.rateText.setText(valueText0);
			break;
		default:
			holder.nameText.setText(items.get(position).getProdName());
			holder.codeText.setText(items.get(position)
					.getStockCode());
			holder.priceText.setText(""
					+ items.get(position).getLastPx());

			// The figure comes from the column type, while the price always shows the last price.
			value = getValueByColumn(items.get(position), columnType);

			// For example, an amplitude of "-1.05" shows "-1.05%" and tints both rate and price
			// with the fall colour, while "0" shows "0%" in the flat colour.
			Float value2 = Float.valueOf(value);
			String valueText1 = value + "%";
			if (value2 > 0) {
				valueText1 = "+" + valueText1;
				holder.rateText.setTextColor(riseColor);
				holder.priceText.setTextColor(riseColor);
			} else if (value2 < 0) {
				holder.rateText.setTextColor(fallColor);
				holder.priceText.setTextColor(fallColor);
			} else {
				holder.rateText.setTextColor(flatColor);
				holder.priceText.setTextColor(flatColor);
			}
			holder.rateText.setText(valueText1);
			break;
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getModel(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StockItemViewHolder holder = null;
		if (convertView == null) {
			holder = new StockItemViewHolder(this);
			// Uses the same row layout and view ids as the plain rows of StockBlockAdapter.
			convertView = inflater.inflate(R.layout.block_item_child, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.block_child_name);
			holder.codeText = (TextView) convertView
					.findViewById(R.id.block_child_code);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.block_child_price);
			holder.rateText = (TextView) convertView
					.findViewById(R.id.block_child_rate);
			convertView.setTag(holder);

		} else {
			holder = (StockItemViewHolder) convertView.getTag();
		}
		// Binding runs for both fresh and recycled views, so a reused row always shows the current
		// position's data.
		bindRow(position, holder);

		return convertView;
	}
}
