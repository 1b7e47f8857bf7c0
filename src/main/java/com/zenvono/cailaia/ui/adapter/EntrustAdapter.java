/*
 * Shows a list of stock orders with their time, price, quantity, side label and a cancel button
 * whose state follows the order status. getView creates or reuses a row and its EntrustViewHolder,
 * then bindView fills it and attaches a CancelClickListener that carries the row index. A click
 * goes from that listener to notifyCancel and then to the OnCancelClickListener set with
 * setCancelListener; when none is set, the click does nothing. setEntrusts swaps in a new list and
 * asks the list view to redraw.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.TradeVtxnListEntrustModel;
import com.zenvono.cailaia.util.DateFormatUtils;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

public class EntrustAdapter extends BaseAdapter {
	
	private OnCancelClickListener cancelListener = null;
	
	private Context context;
	private List<TradeVtxnListEntrustModel> entrusts;
	private DecimalFormat format;
	
	private Resources resources;
	
	/**
	 * The list must not be null, since getCount and getView read it without a check; the adapter
	 * keeps this list object itself, not a copy.
	 */
	public EntrustAdapter(Context context, List<TradeVtxnListEntrustModel> entrustModels) {
		this.context = context;
		this.entrusts = entrustModels;
		resources = context.getResources();
		format = new DecimalFormat("0.00");
	}
	
	protected void notifyCancel(int index) {
		if (cancelListener != null) {
			cancelListener.onCancelClick(index);
		}
	}
	
	public void setCancelListener(OnCancelClickListener listener) {
		cancelListener = listener;
	}
	
	protected void bindView(TradeVtxnListEntrustModel model, EntrustViewHolder holder, int index) {
		// Populate view by model
		holder.nameView.setText(model.getStockName());
		// getEntrustTime must hold a decimal count of milliseconds since the epoch, because
		// Long.parseLong throws NumberFormatException on anything else.
		holder.timeView.setText(DateFormatUtils.formatCompactDate(new Date(Long.parseLong(model.getEntrustTime()))));
		holder.priceView.setText(model.getEntrustPrice() + "");
		holder.quantityView.setText(model.getEntrustQuantity() + "");
		
		// Side 0 gets the orange buy label; any other value, not only 1, gets the blue sell label.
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
		
		// Statuses 1, 2 and 3 each disable the button with their own label, while 0 and any
		// unknown status leave it enabled as a cancel button. Every branch sets the background,
		// the text and the enabled state, because a recycled row may still carry the previous
		// order's state.
		switch (model.getStatus()) {
		case 1:
			holder.cancelButton.setBackgroundResource(R.color.bundle_button_disabled); 
			holder.cancelButton.setText(R.string.entrust_button_busy);
			holder.cancelButton.setEnabled(false);
			break;
		case 2:
			holder.cancelButton.setBackgroundResource(R.color.bundle_button_disabled); 
			holder.cancelButton.setText(R.string.entrust_button_cancelled);
			holder.cancelButton.setEnabled(false);
			break;
		case 3:
			holder.cancelButton.setBackgroundResource(R.color.bundle_button_disabled); 
			holder.cancelButton.setText(R.string.entrust_button_filled);
			holder.cancelButton.setEnabled(false);
			break;
		case 0:
		default:
			holder.cancelButton.setBackgroundResource(R.drawable.login_button_bg);
			holder.cancelButton.setText(R.string.entrust_button_cancel);
			holder.cancelButton.setEnabled(true);
			break;
		}
		
		// A new listener is made on each bind, so a recycled button reports this row's index
		// rather than the index it was first bound to.
		holder.cancelButton.setOnClickListener(new CancelClickListener(this, index));
	}

	public void setEntrusts(List<TradeVtxnListEntrustModel> entrusts) {
		this.entrusts = entrusts;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entrusts.size();
	}

	@Override
	public Object getItem(int index) {
		return entrusts.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		
		TradeVtxnListEntrustModel model = entrusts.get(index);
		EntrustViewHolder holder;
		
		if (convertView == null) {
			// Create view holder
			holder = new EntrustViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.entrust_info, null);
			
			holder.nameView = (TextView) convertView.findViewById(R.id.entrust_list_stock_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.entrust_list_time);
			holder.bsLabel = (TextView) convertView.findViewById(R.id.entrust_list_bs_label);
			holder.priceView = (TextView) convertView.findViewById(R.id.entrust_list_price);
			holder.quantityView = (TextView) convertView.findViewById(R.id.entrust_list_quantity);
			holder.cancelButton = (Button) convertView.findViewById(R.id.entrust_list_cancel);
			
			convertView.setTag(holder);
		}
		else {
			holder = (EntrustViewHolder) convertView.getTag();
		}
		
		bindView(model, holder, index);
		
		return convertView;
	}

}
