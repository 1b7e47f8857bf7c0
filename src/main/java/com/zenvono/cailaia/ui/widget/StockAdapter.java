/*
 * Lists stocks by name and code, one row for each entry of the list passed in. Each row is
 * inflated from the suggestion layout and reused through StockViewHolder.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.StockModel;

import java.util.List;

/**
 * @Description 推荐股票的适配器
 */
public class StockAdapter extends BaseAdapter {

    final TradeBlockControl control;

    private Context context;
    private List<StockModel> stocks;

    /**
     * The list is kept by reference, not copied, so changes to it appear after the caller notifies
     * the adapter.
     */
    public StockAdapter(TradeBlockControl ctrl, Context context, List stocks) {
        control = ctrl;
        this.context = context;
        this.stocks = stocks;
    }

    @Override
    public int getCount() {
        return stocks.size();
    }

    @Override
    public Object getItem(int i) {
        return stocks.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        StockViewHolder holder;
        // Recycled rows reuse the holder from the view tag instead of looking up their children
        // again.
        if (convertView == null) {
            holder = new StockViewHolder(this);
            // Inflating with a null parent means the layout parameters of the row's root in XML
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.view_stock_sugguest, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.stock_sug_name);
            holder.codeView = (TextView) convertView.findViewById(R.id.stock_sug_code);
            convertView.setTag(holder);
        } else {
            holder = (StockViewHolder) convertView.getTag();
        }

        // Name and code come from the same list entry at position i.
        holder.nameView.setText(stocks.get(i).getProdName());
        holder.codeView.setText(stocks.get(i).getProdCode());
        return convertView;
    }
}
