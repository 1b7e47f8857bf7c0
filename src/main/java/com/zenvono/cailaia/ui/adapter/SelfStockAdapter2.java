/*
 * Lists the user's chosen stocks, each row with a name, a selection checkbox and two action icons.
 * The adapter changes no selection itself: clicks pass through small listener objects into
 * notifySelectionChanged or notifyOptionSelected, which forward to the OnStockItemActionListener
 * when one is set. Checkbox state is copied from each model's isSelected flag at every bind. Icon
 * and checkbox sizes are scaled to the screen width on each bind.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.SelfStockModel;

import java.util.ArrayList;

public class SelfStockAdapter2 extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-visible so StockCheckClickListener can read the current selection flag.
     */
    ArrayList<SelfStockModel> stocks;
    private OnStockItemActionListener listener = null;

    public SelfStockAdapter2(Context context, ArrayList<SelfStockModel> stocks) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.stocks = stocks;
    }

    /**
     * Events raised while no listener is set are dropped.
     */
    public void notifyOptionSelected(int index, int option) {
        if (listener != null) {
            listener.onOptionSelected(index, option);
        }
    }

    public void notifySelectionChanged(int index, boolean selected) {
        if(listener != null) {
            listener.onSelectionChanged(index, selected);
        }
    }

    public void setActionListener(OnStockItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps in a new list and redraws; a changed selection flag shows on screen only after a
     * redraw such as this one.
     */
    public void setStocks(ArrayList<SelfStockModel> stocks) {
        this.stocks = stocks;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.stocks.size();
    }

    @Override
    public Object getItem(int position) {
        return stocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StockViewHolder2 holder;
        if(convertView == null) {
            holder = new StockViewHolder2(this);
            convertView = inflater.inflate(R.layout.item_view_self_stock2, null);
            holder.nameView = (TextView)convertView.findViewById(R.id.tv_stock_name);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_content);
            holder.actionOneView = (ImageView)convertView.findViewById(R.id.iv_action_1);
            holder.actionTwoView = (ImageView)convertView.findViewById(R.id.iv_action_2);

            convertView.setTag(holder);
        } else {
            holder = (StockViewHolder2)convertView.getTag();
        }
        //初始化控件内容
        holder.nameView.setText(stocks.get(position).getStockName());

        // 选择框初始化
        if(stocks.get(position).isSelected()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // Listeners are recreated per bind with the current position, so a recycled row reports
        // its present index. The checkbox's own toggle on click is overwritten by the model flag
        // at the next bind.
        holder.checkBox.setOnClickListener(new StockCheckClickListener(this, position));
        holder.actionOneView.setOnClickListener(new StockFirstActionClickListener(this, position));
        holder.actionTwoView.setOnClickListener(new StockSecondActionClickListener(this, position));
        ViewGroup.LayoutParams firstParams = holder.actionOneView.getLayoutParams();
        // Width scales 135 px per 1080 px of screen and height keeps a 135:86 ratio; on a 720 px
        // screen integer division gives 90 by 57.
        firstParams.width = CLAApplication.screenWidth * 135/1080;
        firstParams.height = firstParams.width * 86 / 135;
        holder.actionOneView.setLayoutParams(firstParams);
        ViewGroup.LayoutParams layoutParams = holder.actionTwoView.getLayoutParams();
        layoutParams.width = CLAApplication.screenWidth * 135 / 1080;
        layoutParams.height = layoutParams.width * 86 / 135;
        holder.actionTwoView.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams params3 = holder.checkBox.getLayoutParams();
        // The checkbox is square at 45 px per 1080 px of screen, so 30 px on a 720 px screen.
        params3.width = CLAApplication.screenWidth * 45 / 1080;
        params3.height = params3.width;
        holder.checkBox.setLayoutParams(params3);
        return convertView;
    }

    @Override
    public void onClick(View v) {

    }
}
