/*
 * Renders one side of the order book, showing each level's name, price and volume. Each price is
 * colored against the latest price: green below it, red above it, and the flat color when equal.
 * Rows reuse cached views through GrpViewHolder. A selected row gets its own background once
 * setShowSelection(true) is called. setPrice only changes the reference price, so rows recolor
 * when they are next drawn.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.GrpModel;
import com.zenvono.cailaia.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @Description 买卖盘适配器
 */
public class GrpModelAdapter extends BaseAdapter {

    /**
     * Reference price for coloring; it is 0 when no latest price is given, so then every positive
     * level price shows in the up color.
     */
    private float currentPrice = 0;
    private Context context;
    private List<GrpModel> models;
    /**
     * Off by default, so rows keep their layout background until setShowSelection(true) is called.
     */
    private boolean showSelection = false;
    private int upColor;
    private int downColor;
    private int flatColor;

    private DecimalFormat decimalFormat;

    final RealGrpFiveLayout layout;

    /**
     *
     * @param layout: 买卖盘
     * @param context： 上下文
     * @param models： 买入或卖出的委托列表
     * @param currentPrice：最新价
     */
    public GrpModelAdapter(RealGrpFiveLayout layout, Context context, List models, String currentPrice) {
        this.layout = layout;
        this.context =context;
        upColor = context.getResources().getColor(R.color.red);
        downColor = context.getResources().getColor(R.color.green);
        flatColor = context.getResources().getColor(R.color.flat);
        this.models = models;
        // One decimal place, used for volumes shown in units of ten thousand.
        decimalFormat = new DecimalFormat("0.0");
        // A blank latest price falls back to 0; non-blank text that is not a number makes
        // parseFloat throw.
        if (!StringUtils.isBlank(currentPrice)) {
            this.currentPrice = Float.parseFloat(currentPrice);
        } else {
            this.currentPrice = 0;
        }
    }

    @Override
    public int getCount() {
        return models.size();
    }

    public GrpModel getModel(int index) {
        return models.get(index);
    }

    @Override
    public Object getItem(int i) {
        return getModel(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        GrpViewHolder holder;

        // 初始化视图
        if (convertView == null) {
            // For a new row, the layout is inflated once and its child views are cached in a
            // holder stored as the view tag, so recycled rows skip findViewById.
            holder = new GrpViewHolder(this);
            convertView = View.inflate(context, R.layout.view_grp_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.grp_tyle_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.grp_last_px);
            holder.volumeView = (TextView) convertView.findViewById(R.id.grp_vol);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.layout_grp_item);
            convertView.setTag(holder);
        } else {
            holder = (GrpViewHolder) convertView.getTag();
        }


        // 获取指定位置模型
        GrpModel model = models.get(i);

        // 绑定视图数据
        holder.nameView.setText(model.getTyle());
        holder.priceView.setText(model.getLasePx());

        // Volumes of 10000 or more are shown in units of 万 (ten thousand) with one decimal, e.g.
        // 123456 gives '12.3万'; smaller volumes show the raw text.
        long vol = StringUtils.parseLongSafe(model.getVol()) ;
        if (vol >= 10000) {
            double volToText = vol / 10000.0;
            holder.volumeView.setText(decimalFormat.format(volToText) + "万");
        } else {
            holder.volumeView.setText(model.getVol());
        }

        // A level priced below the latest price uses downColor, above it upColor, and equal
        // flatColor; the level price is parsed each time and must be numeric.
        if (currentPrice > Float.parseFloat(model.getLasePx())) {
            holder.priceView.setTextColor(downColor);
        } else if (currentPrice < Float.parseFloat(model.getLasePx())) {
            holder.priceView.setTextColor(upColor);
        } else {
            holder.priceView.setTextColor(flatColor);
        }

        // 是否显示选择状态
        if (showSelection) {
            // 选择操作
            if (model.isSelected()) {
                holder.rootLayout.setBackgroundResource(R.drawable.btn_white_bg_normal);
            } else {
                holder.rootLayout.setBackgroundResource(R.drawable.more_bg_normal);
            }
        }

        return convertView;
    }


    /**
     * Uses the same blank-to-0 rule as the constructor and does not notify the list itself.
     */
    public void setPrice(String price) {
        if (!StringUtils.isBlank(price)) {
            this.currentPrice = Float.parseFloat(price);
        } else {
            this.currentPrice = 0;  // 最新价
        }
    }


    /**
     * 默认不显示选中操作
     * @param show
     */
    public void setShowSelection(boolean show) {
        this.showSelection = show;
    }
}
