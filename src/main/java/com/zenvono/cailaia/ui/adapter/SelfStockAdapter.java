/*
 * Lists the user's saved stocks below one header row: position 0 is the header, and position k
 * shows stocks.get(k - 1). Tapping the header container makes ArrowToggleListener take the next
 * state from nextArrowType, store it in arrowType and pass it to the RangeTypeListener. The header
 * icon follows arrowType the next time getView binds position 0. Stock rows tint their change
 * badge by the sign of the rate, and show a halted label for suspended, halted, or
 * ended-with-zero-volume stocks.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.SelfStockModel;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class SelfStockAdapter extends BaseAdapter {
	private List<SelfStockModel> stocks;
	private Context context;
	private LayoutInflater inflater;
	private int flatColor, riseColor, fallColor;
	/**
	 * Running counter behind nextArrowType; only its value mod 3 is handed out, and it is separate
	 * from arrowType.
	 */
	private int arrowState = 0;
	/**
	 * getItemViewType returns the literals 0 and 1, which equal the first two of these constants.
	 */
	public static int TYPE_HEADER = 0, TYPE_ITEM = 1, TYPE_EXTRA = 2;
	/**
	 * Header icon state read in getView: 1 shows the up icon, 2 the down icon, and any other value
	 * hides it. It is written by setArrowType and by the header click listener.
	 */
	int arrowType = 0;
	DecimalFormat priceFormat;
	/**
	 * Stays null until setListener is called; dispatchRangeType skips the call while it is null.
	 */
	private RangeTypeListener listener = null;

	public SelfStockAdapter(Context context, List<SelfStockModel> model) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.stocks = model;
		flatColor = context.getResources().getColor(R.color.item_price_normal);
		riseColor = context.getResources().getColor(R.color.value_level_up);
		fallColor = context.getResources().getColor(R.color.value_level_down);
		priceFormat = new DecimalFormat("0.00");
	}

	/**
	 * From a fresh adapter, successive calls return 1, 2, 0, 1, 2, and so on. setArrowType does
	 * not move the counter. Once the counter reaches Integer.MAX_VALUE, the next call resets it to
	 * 0 before incrementing, so it never overflows.
	 */
	public int nextArrowType() {
		if (Integer.MAX_VALUE == arrowState)
			arrowState = 0;
		++arrowState;
		return arrowState % 3;
	}

	/**
	 * Package-visible so ArrowToggleListener can trigger it after updating arrowType.
	 */
	protected void dispatchRangeType(int type) {
		if (listener != null) {
			listener.getRangeTyle(type);
		}
	}

	public void setListener(RangeTypeListener listener) {
		this.listener = listener;
	}

	/**
	 * Only the reference changes. Callers must still notify the adapter before the list redraws
	 * with the new stocks.
	 */
	public void setStocks(List<SelfStockModel> stocks) {
		this.stocks = stocks;
	}

	public void setArrowType(int arrowType) {
		this.arrowType = arrowType;
	}

	@Override
	public int getCount() {
		// The extra slot is the header, so an empty stock list still gives a count of 1 and shows
		// only the header.
		return stocks.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The header has no model. For example, position 3 returns stocks.get(2).
		return position < 1 ? null : stocks.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		// Position 0 maps to 0 and position k to k - 1; for example, positions 0 and 1 both give
		// id 0.
		return position < 1 ? position : position - 1;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values from getItemViewType, because the list keeps a
		// separate pool of recycled views for each type.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		switch (position) {
		case 0:
			return 0;
		default:
			return 1;
		}
	}

	@Override
	public void notifyDataSetInvalidated() {
		super.notifyDataSetInvalidated();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The list only hands back a convertView of the same type, so the tag cast in the else
		// branch matches the holder built for that type.
		int type = getItemViewType(position);
		HeaderViewHolder2 headerViewHolder = null;
		SelfStockViewHolder itemViewHolder = null;
		if (convertView == null) {
			switch (type) {
			case 0:
				headerViewHolder = new HeaderViewHolder2(this);
				convertView = inflater.inflate(R.layout.item_title_self_stock,
						null);
				headerViewHolder.titleView = (TextView) convertView
						.findViewById(R.id.item_self_stock_title);
				headerViewHolder.priceView = (TextView) convertView
						.findViewById(R.id.item_self_stock_price);
				headerViewHolder.changeView = (TextView) convertView
						.findViewById(R.id.item_self_stock_price_range);
				headerViewHolder.container = (RelativeLayout) convertView
						.findViewById(R.id.item_self_stock_price_range_container);
				headerViewHolder.iconView = (ImageView) convertView
						.findViewById(R.id.item_self_stock_icon);
				convertView.setTag(headerViewHolder);
				break;
			default:
				itemViewHolder = new SelfStockViewHolder(this);
				convertView = inflater.inflate(R.layout.item_self_stock, null);
				itemViewHolder.nameText = (TextView) convertView
						.findViewById(R.id.user_self_stock_name);
				itemViewHolder.codeText = (TextView) convertView
						.findViewById(R.id.user_self_stock_code);
				itemViewHolder.priceText = (TextView) convertView
						.findViewById(R.id.user_self_stock_price);
				itemViewHolder.changeText = (TextView) convertView
						.findViewById(R.id.user_self_stock_price_range);
				convertView.setTag(itemViewHolder);
				break;
			}

		} else {
			switch (type) {
			case 0:
				headerViewHolder = (HeaderViewHolder2) convertView.getTag();
				break;
			default:
				itemViewHolder = (SelfStockViewHolder) convertView.getTag();
				break;
			}
		}

		switch (type) {
		case 0:
			ViewGroup.LayoutParams layoutParams2 = headerViewHolder.iconView
					.getLayoutParams();
			// The size follows CLAApplication.screenWidth with integer division. A width of 1080
			// gives a 45 by 63 icon, and 720 gives 30 by 42.
			layoutParams2.width = CLAApplication.screenWidth * 45 / 1080;
			layoutParams2.height = layoutParams2.width * 63 / 45;
			headerViewHolder.iconView.setLayoutParams(layoutParams2);
			if (1 == arrowType) {
				headerViewHolder.iconView.setVisibility(View.VISIBLE);
				headerViewHolder.iconView.setBackgroundResource(R.drawable.bg_self_up);
			} else if (2 == arrowType) {
				headerViewHolder.iconView.setVisibility(View.VISIBLE);
				headerViewHolder.iconView.setBackgroundResource(R.drawable.bg_self_down);
			} else {
				// INVISIBLE keeps the icon's space, so the header layout does not shift between
				// states.
				headerViewHolder.iconView.setVisibility(View.INVISIBLE);
			}
			Logger.log("getRangeTyle arrowTyle: " + arrowType, 0);
			// A fresh listener is attached on each bind; setOnClickListener replaces any earlier
			// one on the container.
			headerViewHolder.container
					.setOnClickListener(new ArrowToggleListener(this));
			break;
		default:
			// Subtracting 1 skips the header row.
			SelfStockModel model = stocks.get(position - 1);
			// The parsed change only decides the badge colour and the plus sign; the badge text is
			// the raw rate string.
			float change = StringUtils.parseFloatOrDefault(model
					.getPxChangeRate(), 0.0F);
			itemViewHolder.nameText.setText(model.getStockName());
			itemViewHolder.codeText.setText(model.getStockCode());
			itemViewHolder.priceText.setText(model.getLastPx());
			// Trade status is checked before the rate sign. ENDTR counts as halted only when the
			// volume parses to zero, while SUSP and HALT always do. All three show the same label
			// on the flat colour.
			if ("ENDTR".equals(model.getTradeStatus())
					&& 0 == StringUtils.parseFloatOrDefault(model.getVolum(), 0.0F)) {
				itemViewHolder.changeText.setText("停盘");
				itemViewHolder.changeText.setBackgroundColor(flatColor);
			}else if ("SUSP".equals(model.getTradeStatus())) {// 停盘状态
				itemViewHolder.changeText.setText("停盘");
				itemViewHolder.changeText.setBackgroundColor(flatColor);
			}else if ("HALT".equals(model.getTradeStatus())) {// 停盘状态
				itemViewHolder.changeText.setText("停盘");
				itemViewHolder.changeText.setBackgroundColor(flatColor);
			}
			else if (change > 0) {
				// A positive rate gains a leading plus, so "1.5" shows "+1.5%" on the rise colour.
				itemViewHolder.changeText.setText("+"
						+ model.getPxChangeRate() + "%");
				itemViewHolder.changeText.setBackgroundColor(riseColor);
			} else if (change < 0) {
				// A negative rate string already carries its minus sign, so "-2.1" shows "-2.1%"
				// on the fall colour.
				itemViewHolder.changeText.setText(model.getPxChangeRate()
						+ "%");
				itemViewHolder.changeText.setBackgroundColor(fallColor);
			} else {
				// Zero, for example "0.00", shows "0.00%" on the flat colour.
				itemViewHolder.changeText.setText(model.getPxChangeRate()
						+ "%");
				itemViewHolder.changeText.setBackgroundColor(flatColor);
			}
			break;
		}

		return convertView;
	}
}
