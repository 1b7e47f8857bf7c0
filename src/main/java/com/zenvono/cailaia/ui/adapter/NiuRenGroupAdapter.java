/*
 * Lists NiuRenGroupModel rows, each with a bracketed name, a change icon and one yield value
 * picked by the current yield type. setData swaps the list and the type together and refreshes the
 * list. getView then shows the month, week, daily or total yield, colored by its sign. Rows are
 * reused through a HeaderViewHolder kept in each row's tag.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.NiuRenGroupModel;
import com.zenvono.cailaia.util.FormatUtils;

import java.util.List;

/**
 * 牛人一级列表的适配器
 */
public class NiuRenGroupAdapter extends BaseAdapter {

    private Context context;
    private List<NiuRenGroupModel> groups;
    /**
     * Starts at 1, which the switch in getView treats as week.
     */
    private int yieldType = 1; // 0-月，1-周，2-日，3-总

    public NiuRenGroupAdapter(Context context, List<NiuRenGroupModel> groups) {
        this.context = context;
        this.groups = groups;
    }

    /**
     * flag becomes the yield type: 0 for month, 2 for daily, 3 for total, and any other value for
     * week.
     */
    public void setData(List<NiuRenGroupModel> groups, int flag) {
        this.groups = groups;
        yieldType = flag;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // groups must not be null, since its size is read directly.
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row already carries its holder in the tag, so findViewById runs only when a
        // row is first inflated.
        HeaderViewHolder holder = null;
        if (view == null) {
            holder = new HeaderViewHolder();
            // Inflated with a null parent, so any layout attributes on the layout's root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_market_header, null);
            holder.iconImage = (ImageView) view.findViewById(R.id.iv_icon);
            holder.titleText = (TextView) view.findViewById(R.id.tv_title);
            holder.countText = (TextView) view.findViewById(R.id.tv_count);

            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }

        holder.titleText.setText("[" + FormatUtils.shorten(FormatUtils.emptyIfBlank(groups.get(position).
                getPortfolioName())) + "]");
        NiuRenGroupModel groupModel = groups.get(position);
        // The icon shows only when changeFlag is exactly 1; any other value hides it.
        holder.iconImage.setVisibility(groupModel.getChangeFlag() == 1 ? View.VISIBLE : View.GONE);
        // Java picks a case by its value, not by its order, so 2 and 3 reach their own cases even
        // though default is written first. A type of 1, or any other unmatched type, shows the
        // week yield.
        switch (yieldType) {
            case 0:
                // 月
                holder.countText.setText(FormatUtils.formatWithUnit(groupModel.getMonthYield(), 2));
                // A positive yield uses upTextColor, a negative one uses downTextColor, and a
                // yield that is neither uses mainForeColor14; every branch below follows this rule
                // for its own field.
                if (FormatUtils.isPositive(groupModel.getMonthYield())) {
                    holder.countText.setTextColor(context.getResources().getColor(R.color.upTextColor));
                } else if (FormatUtils.isNegative(groupModel.getMonthYield())) {
                    holder.countText.setTextColor(context.getResources().getColor(R.color.downTextColor));
                } else {
                    holder.countText.setTextColor(context.getResources().getColor(R.color.mainForeColor14));
                }
                break;
            default: // 周
                holder.countText.setText(FormatUtils.formatWithUnit(groupModel.getWeekYield(), 2));
                if (FormatUtils.isPositive(groupModel.getWeekYield())) {
                    holder.countText.setTextColor(context.getResources().getColor(R.color.upTextColor));
                } else if (FormatUtils.isNegative(groupModel.getWeekYield())) {
                    holder.countText.setTextColor(context.getResources().getColor(R.color.downTextColor));
                } else {
                    holder.countText.setTextColor(context.getResources().getColor(R.color.mainForeColor14));
                }
                break;
            case 2: // 日
                holder.countText.setText(FormatUtils.formatWithUnit(groupModel.getDailyYield(), 2));
                if (FormatUtils.isPositive(groupModel.getDailyYield())) {
                    holder.countText.setTextColor(context.getResources().getColor(R.color.upTextColor));
                } else if (FormatUtils.isNegative(groupModel.getDailyYield())) {
                    holder.countText.setTextColor(context.getResources().getColor(R.color.downTextColor));
                } else {
                    holder.countText.setTextColor(context.getResources().getColor(R.color.mainForeColor14));
                }
                break;
            case 3: // 总
                holder.countText.setText(FormatUtils.formatWithUnit(groupModel.getTotalYield(), 2));
                if (FormatUtils.isPositive(groupModel.getTotalYield())) {
                    holder.countText.setTextColor(context.getResources().getColor(R.color.upTextColor));
                } else if (FormatUtils.isNegative(groupModel.getTotalYield())) {
                    holder.countText.setTextColor(context.getResources().getColor(R.color.downTextColor));
                } else {
                    holder.countText.setTextColor(context.getResources().getColor(R.color.mainForeColor14));
                }
                break;
        }
        return view;
    }
}
