/*
 * Lists virtual portfolios under one header row: position 0 is the header and position p shows
 * portfolios entry p-1, so the count is the list size plus one. Tapping the header's mode area
 * cycles which yield every row shows, and tapping the header title forwards a click for the
 * selected portfolio. Each row's radio button gets a PortfolioCheckListener, which leaves exactly
 * one portfolio with weight "1", records selectedPosition and redraws. Selection and title clicks
 * reach outside code through the listener given to setListener.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.VirtualGroupModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class PortfolioAdapter extends BaseAdapter implements OnClickListener {

	/**
	 * Picks the yield shown in each row: 0 total, 1 daily, 2 weekly, 3 monthly; onClick advances
	 * it.
	 */
	private int yieldMode = 0;
	private Context context = null;
	private LayoutInflater inflater = null;
	private int upColor;
	private int downColor;
	private int flatColor;
	private DecimalFormat formatter = null;
	ArrayList<VirtualGroupModel> portfolios = null;
	HashMap<Integer, Boolean> checkedMap = null;
	/**
	 * Portfolio index of the last checked row, not its list position. It stays -1 until a row is
	 * checked, and that -1 is what a title click forwards then.
	 */
	int selectedPosition = -1;
	private PortfolioActionListener listener = null;

	public PortfolioAdapter(Context context,
			ArrayList<VirtualGroupModel> portfolios) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.portfolios = portfolios;
		this.upColor = context.getResources().getColor(R.color.stock_red);
		this.downColor = context.getResources().getColor(R.color.stock_teal);
		this.flatColor = context.getResources().getColor(R.color.stock_neutral);
		this.formatter = new DecimalFormat("0.00");
		this.checkedMap = new HashMap<Integer, Boolean>();
	}

	/**
	 * Reads the yield that mode picks for portfolios[index], with unknown modes falling back to
	 * the total. It colors the value by sign and shows it as a percent with two decimals. For
	 * example, 0.0123 becomes "1.23%" in upColor, -0.05 becomes "-5.00%" in downColor, and 0 stays
	 * flatColor.
	 */
	private void bindYieldColor(TextView view, int mode, int index) {
		int color = flatColor;
		double yield = 0;
		switch (mode) {
		case 1:
			yield = portfolios.get(index).getDailyYield();
			if (yield > 0) {
				color = upColor;
			} else if (yield < 0) {
				color = downColor;
			}
			break;
		case 2:
			yield = portfolios.get(index).getWeekYield();
			if (yield > 0) {
				color = upColor;
			} else if (yield < 0) {
				color = downColor;
			}
			break;
		case 3:
			yield = portfolios.get(index).getMonthYield();
			if (yield > 0) {
				color = upColor;
			} else if (yield < 0) {
				color = downColor;
			}
			break;
		case 0:
		default:
			yield = portfolios.get(index).getTotalYield();
			if (yield > 0) {
				color = upColor;
			} else if (yield < 0) {
				color = downColor;
			}
			break;
		}
		view.setText(this.formatter.format(yield * 100) + "%");
		view.setTextColor(color);
	}

	/**
	 * Both forwarders do nothing while no listener is set.
	 */
	protected void onItemSelected(int position) {
		if (this.listener != null) {
			this.listener.onItemSelected(position);
		}
	}

	protected void onItemViewClick(int position, View view) {
		if (this.listener != null) {
			this.listener.onItemViewClick(position, view);
		}
	}

	public void setListener(PortfolioActionListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// The extra row is the header, so an empty list still shows it.
		return portfolios.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The header has no model behind it, so it returns null.
		return position == 0 ? null : portfolios.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is type 0 (header); every other position is type 1 (portfolio row).
		int type = 1;
		switch (position) {
		case 0:
			type = 0;
			break;
		default:
			break;
		}
		return type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PortfolioHeaderHolder headerHolder = null;
		PortfolioItemHolder itemHolder = null;
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
			case 0:
				headerHolder = new PortfolioHeaderHolder(this);
				convertView = inflater.inflate(R.layout.portfolio_header, null);
				headerHolder.titleView = (TextView) convertView
						.findViewById(R.id.portfolio_title);
				headerHolder.modeLayout = (RelativeLayout) convertView
						.findViewById(R.id.yield_mode);
				headerHolder.modeIcon = (ImageView) convertView
						.findViewById(R.id.icon);
				convertView.setTag(headerHolder);
				break;
			case 1:
			default:
				itemHolder = new PortfolioItemHolder(this);
				convertView = inflater.inflate(R.layout.portfolio_item, null);
				itemHolder.nameView = (TextView) convertView
						.findViewById(R.id.portfolio_name);
				itemHolder.checkBox = (RadioButton) convertView
						.findViewById(R.id.check);
				itemHolder.yieldView = (TextView) convertView
						.findViewById(R.id.portfolio_yield);
				convertView.setTag(itemHolder);
				break;
			}
		} else {
			// Two view types keep header and row views in separate recycle pools, so the tag cast
			// always matches the type.
			switch (type) {
			case 0:
				headerHolder = (PortfolioHeaderHolder) convertView.getTag();
				break;
			case 1:
			default:
				itemHolder = (PortfolioItemHolder) convertView.getTag();
				break;
			}
		}

		switch (type) {
		case 0:
			// The adapter itself handles both header clicks and tells them apart by view id in
			// onClick.
			headerHolder.titleView.setOnClickListener(this);
			headerHolder.modeLayout.setOnClickListener(this);
			LayoutParams params = headerHolder.modeIcon.getLayoutParams();
			// With screenWidth 720 the mode icon is 42*720/1080 = 28 wide and 28*48/42 = 32 high.
			params.width = (42 * CLAApplication.screenWidth) / 1080;
			params.height = params.width * 48 / 42;
			headerHolder.modeIcon.setLayoutParams(params);
			break;
		case 1:
		default:
			int index = position - 1;
			// Names are shown inside square brackets.
			itemHolder.nameView.setText("["
					+ portfolios.get(index).getPortfolioName() + "]");
			bindYieldColor(itemHolder.yieldView, yieldMode, index);
			LayoutParams checkBoxParam = itemHolder.checkBox.getLayoutParams();
			// With screenWidth 720 the radio button is 55*720/1080 = 36 square, since integer
			// division drops the fraction.
			checkBoxParam.width = (55 * CLAApplication.screenWidth) / 1080;
			checkBoxParam.height = checkBoxParam.width;
			itemHolder.checkBox.setLayoutParams(checkBoxParam);
			// The selected state comes only from weight "1", which PortfolioCheckListener leaves
			// on exactly one portfolio after a tap.
			if ("1".equals(portfolios.get(index).getWeight())) {
				itemHolder.checkBox.setSelected(true);
			} else {
				itemHolder.checkBox.setSelected(false);
			}
			// The listener gets the portfolio index, which is the list position minus one.
			itemHolder.checkBox.setOnClickListener(new PortfolioCheckListener(this, index));
			break;
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.yield_mode:
			// Each tap advances 0→1→2→3 and then wraps back to 0; the label text is chosen from
			// the new mode.
			yieldMode++;
			if (yieldMode > 3) {
				yieldMode = 0;
			}
			TextView modeText = (TextView) v.findViewById(R.id.text);
			if (yieldMode == 1) {
				modeText.setText("日收益");
			} else if (yieldMode == 2) {
				modeText.setText("周收益");
			} else if (yieldMode == 3) {
				modeText.setText("月收益");
			} else {
				modeText.setText("总收益");
			}
			// Redraws every row so that all yields switch to the new mode.
			notifyDataSetChanged();
			break;
		case R.id.portfolio_title:
			// Forwards selectedPosition, which is -1 if no portfolio has been checked yet.
			onItemViewClick(selectedPosition, v);
			break;
		default:
			break;
		}
	}

}
