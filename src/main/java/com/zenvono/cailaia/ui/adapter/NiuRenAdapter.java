/*
 * Drives a list whose first three rows are fixed (a ranking header, a four-slot grid of
 * recommended users and a two-part sort filter), followed by one row per GroupModel at groups
 * index position minus three. getView inflates or recycles a row by type and hands group rows to
 * bindYield and then bindItem. onClick routes taps by view id to navigation, watch toggling, yield
 * cycling and the two OrderMenuPopup menus. The filter row's labels and arrows live in static
 * fields so that the dismiss listeners, getClickValue and bindItem can reach them, which means the
 * filter row must be bound before those paths run. Watch changes go out through AttentionListener
 * and sort choices through ValueChangeListener.
 */
package com.zenvono.cailaia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.model.GroupModel;
import com.zenvono.cailaia.ui.model.VipNiuRenModel;
import com.zenvono.cailaia.ui.screen.user.AllNiuRenActivity;
import com.zenvono.cailaia.ui.screen.user.UserActivity;
import com.zenvono.cailaia.ui.widget.CircleImageView;
import com.zenvono.cailaia.ui.widget.ClickValueListener;
import com.zenvono.cailaia.ui.widget.OrderMenuPopup;
import com.zenvono.cailaia.util.FormatUtils;
import com.zenvono.cailaia.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class NiuRenAdapter extends BaseAdapter implements View.OnClickListener, ClickValueListener {

    /**
     * Used for colours and strings, the signed-in uid lookup and starting activities.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stored by reference, not copied, so clear and addGroups change the caller's list too.
     */
    private List<GroupModel> groups;
    /**
     * Built with 1 and 0 respectively, the same two flag values getClickValue branches on.
     */
    private OrderMenuPopup firstPopup;
    private OrderMenuPopup secondPopup;
    /**
     * May be null; refreshVips and the avatar clicks check for null and size before reading it.
     */
    private List<VipNiuRenModel> vipUsers;
    /**
     * Both slot lists stay null until the VIP row is first inflated and are rebuilt each time it
     * is, so refreshVips always writes into the grid currently shown.
     */
    List<CircleImageView> vipAvatars;//推荐牛人的头像
    List<TextView> vipNameViews;//推荐牛人的名字
    private AttentionListener attentionListener;
    private ValueChangeListener valueListener;// 传递参数
    /**
     * Row type ids; getViewTypeCount returns itemTypeCount, so the ids must stay within 0 to 3.
     */
    final public int TYPE_HEADER = 0;
    final public int TYPE_VIP_GRID = 1;
    final public int TYPE_FILTER = 2;
    final public int TYPE_ITEM = 3;
    /**
     * Also used by getCount, where four minus one gives the three fixed rows ahead of the groups.
     */
    public static int itemTypeCount = 4;


    /**
     * The context must be an Activity, because both popups are built from it by a cast; each popup
     * gets its own dismiss listener that restores its label and arrow.
     */
    public NiuRenAdapter(Context context, List<GroupModel> groups, List<VipNiuRenModel> vipUsers) {
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.context = context;
        this.vipUsers = vipUsers;
        firstPopup = new OrderMenuPopup((Activity) inflater.getContext(), 1);
        secondPopup = new OrderMenuPopup((Activity) inflater.getContext(), 0);
        firstPopup.setOnDismissListener(new FirstDismissListener(this,context));
        secondPopup.setOnDismissListener(new SecondDismissListener(this,context));
    }


    /**
     * Fills name slot i and avatar slot i from user i and marks the avatar as VIP. It does nothing
     * while the list is null or empty or while the grid has not been inflated. The slot lists hold
     * four entries, so index i has to stay below four.
     */
    private void refreshVips() {
        if (vipUsers != null && !vipUsers.isEmpty() && vipNameViews != null) {
            for (int i = 0; i < vipUsers.size(); i++) {
                vipNameViews.get(i).setText(vipUsers.get(i).getMemberName());
                // The same loading drawable is shown while loading, for an empty URL and on
                // failure; images are cached in memory and on disk and decoded as RGB_565.
                ImageLoader.getInstance().displayImage(vipUsers.get(i).getPortraitUrl(),
                        vipAvatars.get(i), new DisplayImageOptions.Builder()
                                .showImageOnLoading(R.drawable.ic_loading_btn)
                                .showImageForEmptyUri(R.drawable.ic_loading_btn)
                                .showImageOnFail(R.drawable.ic_loading_btn)
                                .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                                .build());
                vipAvatars.get(i).showVipMark();
            }
        }
    }

    /**
     * Afterwards only the three fixed rows remain: getCount returns 4 + 0 - 1 = 3.
     */
    public void clear() {
        groups.clear();
        notifyDataSetChanged();
    }

    public void setAttentionListener(AttentionListener attentionListener) {
        this.attentionListener = attentionListener;
    }

    /**
     * Fills the text parts of a group row, mapping list position to groups index position - 3
     * (position 3 is groups[0]). getView calls it last, after bindYield and the checkbox state are
     * set.
     */
    void bindItem(GroupViewHolder holder, int position) {
        final GroupModel model = groups.get(position - 3);
        ImageLoader.getInstance().displayImage(model.getMember().getPortraitUrl(), holder.avatarView, new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_loading_btn)
                .showImageForEmptyUri(R.drawable.ic_loading_btn)
                .showImageOnFail(R.drawable.ic_loading_btn)
                .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build());
        // Member type 1 shows the VIP mark and any other value hides it; both branches are needed
        // because a recycled row keeps the previous row's mark.
        switch (model.getMember().getMemberType()) {
            case 1:
                holder.avatarView.showVipMark();
                break;
            default:
                holder.avatarView.hideVipMark();
                break;
        }

        holder.nameView.setText(FormatUtils.emptyIfBlank(model.getMember().getNickName()));
        // The portfolio name is made blank-safe, shortened and wrapped in square brackets.
        holder.titleView.setText("[" + FormatUtils.shorten(FormatUtils.emptyIfBlank(model.getPortfolioName())) + "]");//组合名称

        if(secondLabel == null){
            Log.e("sssssssssssssssssssssss","hhhhjhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh");

        }
        // The time column shows the main stock's update date only when the static secondLabel's
        // text equals the adjustment-time sort string and a main stock exists; otherwise it shows
        // a fixed heading. It reads the static label, so the filter row must already have been
        // built.
        if ("按调仓时间排序".equals(secondLabel.getText()) && model.getMainPositionStock() != null){
            holder.timeView.setText(FormatUtils.formatShortDate(model.getMainPositionStock().getUptTime()));
        }else{
            holder.timeView.setText("重仓股");
        }

        // Without a main position stock, the row shows fixed placeholder name and code texts.
        if (model.getMainPositionStock() == null){
            holder.descView.setText("股票名称");
            holder.tagView.setText("000000");
        }else{
            holder.descView.setText(FormatUtils.emptyIfBlank(model.getMainPositionStock().getStockName()));
            holder.tagView.setText(FormatUtils.emptyIfBlank(model.getMainPositionStock().getStockCode()));
        }
        // The watch count is concatenated to a string first, so emptyIfBlank only ever sees its
        // decimal text.
        holder.statusView.setText(FormatUtils.emptyIfBlank(model.getWatchTotal() + ""));
        // A new StepCheckListener tied to this row's status view is attached on every bind,
        // replacing the one from the row's earlier use.
        holder.checkBox.setOnCheckedChangeListener(new StepCheckListener(this,holder.statusView));
    }

    /**
     * Chooses the yield shown from present_profit: 3 is daily, 2 weekly, 1 monthly and 0 total,
     * and any other value falls back to monthly. The value goes through formatWithUnit and is
     * coloured profit when positive, loss when negative and normal otherwise; the explicit else
     * resets colours left by a recycled row. The yield toggle in onClick stores its choice in
     * present_profit, so later rebinds show the same period.
     */
    public void bindYield(GroupViewHolder holder, GroupModel model) {
        switch (model.getPresent_profit()) {
            case 3:// 日收益
                holder.countView.setText("日收益");
                holder.sizeView.setText(FormatUtils.formatWithUnit(model.getDailyYield(), 2));
                if (FormatUtils.isPositive(model.getDailyYield())) {
                    holder.sizeView.setTextColor(context.getResources().getColor(R.color.profit_color));
                } else if (FormatUtils.isNegative(model.getDailyYield())) {
                    holder.sizeView.setTextColor(context.getResources().getColor(R.color.loss_color));
                } else {
                    holder.sizeView.setTextColor(context.getResources().getColor(R.color.normal_color));
                }
                break;
            case 2:
                holder.countView.setText("周收益");
                holder.sizeView.setText(FormatUtils.formatWithUnit(model.getWeekYield(), 2));
                if (FormatUtils.isPositive(model.getWeekYield())) {
                    holder.sizeView.setTextColor(context.getResources().getColor(R.color.profit_color));
                } else if (FormatUtils.isNegative(model.getWeekYield())) {
                    holder.sizeView.setTextColor(context.getResources().getColor(R.color.loss_color));
                } else {
                    holder.sizeView.setTextColor(context.getResources().getColor(R.color.normal_color));
                }
                break;
            case 1:
                holder.countView.setText("月收益");
                holder.sizeView.setText(FormatUtils.formatWithUnit(model.getMonthYield(), 2));
                if (FormatUtils.isPositive(model.getMonthYield())) {
                    holder.sizeView.setTextColor(context.getResources().getColor(R.color.profit_color));
                } else if (FormatUtils.isNegative(model.getMonthYield())) {
                    holder.sizeView.setTextColor(context.getResources().getColor(R.color.loss_color));
                } else {
                    holder.sizeView.setTextColor(context.getResources().getColor(R.color.normal_color));
                }
                break;
            case 0:// 总收益
                holder.countView.setText("总收益");
                holder.sizeView.setText(FormatUtils.formatWithUnit(model.getTotalYield(), 2));
                if (FormatUtils.isPositive(model.getTotalYield())) {
                    holder.sizeView.setTextColor(context.getResources().getColor(R.color.profit_color));
                } else if (FormatUtils.isNegative(model.getTotalYield())) {
                    holder.sizeView.setTextColor(context.getResources().getColor(R.color.loss_color));
                } else {
                    holder.sizeView.setTextColor(context.getResources().getColor(R.color.normal_color));
                }
                break;
            // An unknown period shows monthly, the same as case 1.
            default:
                holder.countView.setText("月收益");
                holder.sizeView.setText(FormatUtils.formatWithUnit(model.getMonthYield(), 2));
                if (FormatUtils.isPositive(model.getMonthYield())) {
                    holder.sizeView.setTextColor(context.getResources().getColor(R.color.profit_color));
                } else if (FormatUtils.isNegative(model.getMonthYield())) {
                    holder.sizeView.setTextColor(context.getResources().getColor(R.color.loss_color));
                } else {
                    holder.sizeView.setTextColor(context.getResources().getColor(R.color.normal_color));
                }
                break;
        }
    }


    public void setValueListener(ValueChangeListener valueListener) {
        this.valueListener = valueListener;
    }

    /**
     * Refreshes the grid views directly, without notifyDataSetChanged. If the grid is not inflated
     * yet, the new list is shown when the grid is built.
     */
    public void setVipUsers(List<VipNiuRenModel> vipUsers) {
        this.vipUsers = vipUsers;
        refreshVips();
    }

    /**
     * Sets each incoming model's present_profit to type - 1 before appending. For example, type 1
     * gives 0 (total yield in bindYield), type 2 gives 1 (monthly) and type 4 gives 3 (daily).
     */
    public void addGroups(List<GroupModel> list, int type) {
        if (type > 0 || type < 5){
            for (GroupModel model : list){
                model.setPresent_profit(type-1);
            }
        }
        groups.addAll(list);
        this.notifyDataSetChanged();
    }


    /**
     * Handles a popup selection: flag 1 updates the first label and flag 0 the second, after which
     * the choice is reported through valueListener, which must have been set. It writes to the
     * static labels, so the filter row must have been built.
     */
    @Override
    public void getClickValue(int flag, int clickId) {
        if (flag == 1) {
            switch (clickId) {
                case 0:
                    firstLabel.setText(R.string.order_1);
                    break;
                case 1:
                    firstLabel.setText(R.string.order_1_1);
                    break;
                case 3:
                    firstLabel.setText(R.string.order_1_2);
                    break;
                case 4:
                    firstLabel.setText(R.string.order_2);
                    break;
                // clickId 2 and any unknown id fall back to the order_1 text.
                default:
                    firstLabel.setText(R.string.order_1);
                    break;
            }
            valueListener.getPopValue(1, clickId);
        } else if (flag == 0) {
            switch (clickId) {
                case 0:
                    secondLabel.setText(R.string.order_5);
                    // Choosing option 0 in the second filter also moves a first label reading
                    // order_1 to order_1_1, and reports this with changeValue(1, 0) before
                    // getPopValue(0, 0) runs below.
                    if (firstLabel.getText().equals(context.getResources().getString(R.string.order_1))) {
                        firstLabel.setText(R.string.order_1_1);
                        valueListener.changeValue(1, 0);
                    }
                    break;
                case 1:
                    secondLabel.setText(R.string.order_6);
                    break;
                case 2:
                    secondLabel.setText(R.string.order_7);
                    break;
                case 3:
                    secondLabel.setText(R.string.order_8);
                    break;
                case 4:
                    secondLabel.setText(R.string.order_9);
                    break;
                case 5:
                    secondLabel.setText(R.string.order_4);
                    break;
                default:
                    secondLabel.setText(R.string.order_7);
                    break;
            }
            valueListener.getPopValue(0, clickId);
        }
    }

    /**
     * These are static so the dismiss listeners can reach them, and any adapter instance shares
     * them. They are null until the filter row is first built and are reassigned whenever it is
     * inflated or rebound.
     */
    static TextView firstLabel;
    static TextView secondLabel;
    static ImageView firstArrow;
    static ImageView secondArrow;

    /**
     * With 5 groups the count is 4 + 5 - 1 = 8, and positions 3 to 7 map to groups 0 to 4.
     */
    @Override
    public int getCount() {
        // 前三行是头部、推荐牛人和筛选栏，其后才是组合列表
        return itemTypeCount + groups.size()-1;
    }

    /**
     * No row object is returned; group data is read from groups at position - 3, and getItemId
     * simply echoes the position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rotates the arrow about its own centre over 300 ms: reverse turns it from 0 to 180 degrees
     * when a popup opens, and the dismiss listeners pass false to turn it back. fillAfter keeps
     * the final angle once the animation ends.
     */
    void animateArrow(ImageView arrow, boolean reverse) {
        RotateAnimation anim;
        if (reverse) {
            anim = new RotateAnimation(0, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            anim = new RotateAnimation(180, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        anim.setDuration(300);
        anim.setFillAfter(true);
        arrow.startAnimation(anim);
    }


    @Override
    public int getViewTypeCount() {
        return itemTypeCount;
    }

    /**
     * Positions 0, 1 and 2 are the fixed rows; every later position is a group row.
     */
    @Override
    public int getItemViewType(int position) {
        int result = TYPE_ITEM;
        switch (position) {
            case 0:
                result = TYPE_HEADER;
                break;
            case 1:
                result = TYPE_VIP_GRID;
                break;
            case 2:
                result = TYPE_FILTER;
                break;
            default:
                result = TYPE_ITEM;
                break;
        }
        return result;
    }

    /**
     * New views are inflated and wired up by type. Recycled views are rebound only for group and
     * filter rows, while header and grid rows are reused as they are.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final int viewtype = getItemViewType(position);
        View v = convertView;
        GroupViewHolder holder = null;
        LayoutHolder layout = null;
        NewsItemViewHolder headtitle = null;
        if (v == null) {
            switch (viewtype) {
                case TYPE_HEADER:
                    layout = new LayoutHolder();
                    // A tap on the header's container opens the full user list through onClick.
                    v = inflater.inflate(R.layout.vip_rank_layout, null);
                    layout.containerLayout = (LinearLayout) v.findViewById(R.id.rank_container);
                    layout.containerLayout.setOnClickListener(this);
                    v.setTag(layout);
                    break;
                case TYPE_VIP_GRID:
                    Logger.log(" 推荐牛人 列表", 2);
                    v = inflater.inflate(R.layout.vip_grid_layout, null);
                    // Fresh slot lists belong to this newly inflated grid; refreshVips below and
                    // setVipUsers later write into them.
                    vipAvatars = new ArrayList<>();
                    vipNameViews = new ArrayList<>();
                    vipAvatars.add((CircleImageView) v.findViewById(R.id.vip_avatar_1));
                    vipAvatars.add((CircleImageView) v.findViewById(R.id.vip_avatar_2));
                    vipAvatars.add((CircleImageView) v.findViewById(R.id.vip_avatar_3));
                    vipAvatars.add((CircleImageView) v.findViewById(R.id.vip_avatar_4));
                    vipNameViews.add((TextView) v.findViewById(R.id.vip_name_1));
                    vipNameViews.add((TextView) v.findViewById(R.id.vip_name_2));
                    vipNameViews.add((TextView) v.findViewById(R.id.vip_name_3));
                    vipNameViews.add((TextView) v.findViewById(R.id.vip_name_4));
                    // Routes taps on all four avatars and names to onClick.
                    for (int i = 0; i < 4; i++) {
                        vipAvatars.get(i).setOnClickListener(this);
                        vipNameViews.get(i).setOnClickListener(this);
                    }
                    refreshVips();
                    break;
                case TYPE_ITEM:
                    holder = new GroupViewHolder();
                    v = inflater.inflate(R.layout.group_item_layout, null);
                    holder.avatarView = (CircleImageView) v.findViewById(R.id.icon);
                    holder.nameView = (TextView) v.findViewById(R.id.top_title);
                    holder.titleView = (TextView) v.findViewById(R.id.group_name);

                    holder.countView = (TextView) v.findViewById(R.id.count);
                    holder.sizeView = (TextView) v.findViewById(R.id.size);
                    holder.timeView = (TextView) v.findViewById(R.id.time);
                    holder.descView = (TextView) v.findViewById(R.id.group_desc);
                    holder.tagView = (TextView) v.findViewById(R.id.short_code);

                    holder.checkBox = (CheckBox) v.findViewById(R.id.checkbox);
                    // Position tags let onClick find the group behind a tapped checkbox or yield
                    // container; they are reset on every rebind because recycled views move to
                    // other positions.
                    holder.checkBox.setTag(position);
                    holder.statusView = (TextView) v.findViewById(R.id.fans);

                    holder.container = (RelativeLayout) v.findViewById(R.id.right_tab_container);
                    holder.container.setTag(position);
                    holder.checkBox.setTag(position);

                    holder.checkBox.setOnClickListener(this);
                    holder.avatarView.setOnClickListener(this);
                    holder.container.setOnClickListener(this);
                    final GroupModel model = groups.get(position - 3);
                    // The avatar tag carries the member code that the icon click passes to
                    // UserActivity.
                    holder.avatarView.setTag(model.getMember().getMemberCode());
                    bindYield(holder, model);
                    // A null watch flag counts as not watched, and only the exact string "true"
                    // counts as watched.
                    holder.checkBox.setVisibility(View.VISIBLE);
                    //判断是否被关注
                    if (groups.get(position - 3).getIsWatch() == null) {
                        holder.checkBox.setChecked(false);
                    } else {
                        if (groups.get(position - 3).getIsWatch().equals("true")) {
                            holder.checkBox.setChecked(true);
                        } else {
                            holder.checkBox.setChecked(false);
                        }
                    }
                    // 如果是我自己，就不能显示关注按钮
                    if (model.getMember().getMemberCode().equals(AppPrefs.getInstance(context).getUid())) {
                        // For the signed-in user's own group the checkbox is hidden (4 is
                        // View.INVISIBLE) but keeps its space; it was made visible just above so a
                        // recycled row does not stay hidden.
                        holder.checkBox.setVisibility(4);
                    }
                    // bindItem runs last to fill the remaining texts.
                    bindItem(holder, position);
                    v.setTag(holder);
                    break;
                case TYPE_FILTER:
                    headtitle = new NewsItemViewHolder();
                    v = inflater.inflate(R.layout.layout_filter, null);
                    headtitle.subtitleView = (TextView) v.findViewById(R.id.filter_view);
                    headtitle.titleView = (TextView) v.findViewById(R.id.filter_text);
                    headtitle.iconView = (ImageView) v.findViewById(R.id.filter_icon);
                    headtitle.arrowView = (ImageView) v.findViewById(R.id.filter_arrow);

                    // Publishes the filter views to the static fields used by getClickValue,
                    // bindItem and both dismiss listeners.
                    firstLabel = headtitle.subtitleView;
                    secondLabel = headtitle.titleView;
                    firstArrow = headtitle.arrowView;
                    secondArrow = headtitle.iconView;

                    headtitle.leftLayout = (LinearLayout) v.findViewById(R.id.filter_layout1);
                    headtitle.rightLayout = (LinearLayout) v.findViewById(R.id.filter_layout2);
                    headtitle.leftLayout.setOnClickListener(this);
                    headtitle.rightLayout.setOnClickListener(this);
                    v.setTag(headtitle);
                    break;
            }
        } else {
            switch (viewtype) {
                case TYPE_HEADER:
                    break;
                case TYPE_VIP_GRID:
                    break;
                case TYPE_ITEM:
                    // A recycled group row gets the same binding as a new one, using the holder
                    // saved in its tag.
                    holder = (GroupViewHolder) v.getTag();
                    holder.checkBox.setTag(position);
                    holder.container.setTag(position);
                    final GroupModel model = groups.get(position - 3);
                    bindYield(holder, model);
                    holder.avatarView.setTag(model.getMember().getMemberCode());
                    holder.checkBox.setVisibility(View.VISIBLE);
                    if (model.getIsWatch() == null) {
                        holder.checkBox.setChecked(false);
                    } else {
                        if (model.getIsWatch().equals("true")) {
                            holder.checkBox.setChecked(true);
                        } else {
                            holder.checkBox.setChecked(false);
                        }
                    }
                    // 如果是我自己，就不能显示关注按钮
                    if (model.getMember().getMemberCode().equals(AppPrefs.getInstance(context).getUid())) {
                        holder.checkBox.setVisibility(4);
                    }
                    bindItem(holder, position);
                    break;
                case TYPE_FILTER:
                    headtitle = (NewsItemViewHolder) v.getTag();
                    // Repoints the statics at the filter view that is actually on screen.
                    firstLabel = headtitle.subtitleView;
                    secondLabel = headtitle.titleView;
                    firstArrow = headtitle.arrowView;
                    secondArrow = headtitle.iconView;
                    break;
            }
        }
        return v;
    }

    /**
     * Dispatches by view id; this same listener is set on header, grid, filter and group-row
     * views.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rank_container:
                //跳转到全部牛人
                Logger.log("全部牛人", 1);
                AllNiuRenActivity.start(context, 3);

                break;
            case R.id.checkbox://关注
                Logger.log("关注", 1);
                CheckBox checkBox = (CheckBox) v;
                int position = (int) v.getTag();
                // The checkbox tag is the list position, so the model is groups[position - 3].
                final GroupModel model = groups.get(position - 3);
                // A null or "false" flag becomes "true" with the count raised by one and
                // sendAttention; "true" becomes "false" with the count lowered by one and
                // sendUnAttention. attentionListener must be set. The model changes in place, so
                // the next bind shows the new state and count.
                if (model.getIsWatch() == null) {
                    checkBox.setChecked(true);
                    model.setIsWatch("true");
                    attentionListener.sendAttention(model);
                    model.setWatchTotal(model.getWatchTotal() + 1);
                } else {
                    if (model.getIsWatch().equals("true")) {
                        checkBox.setChecked(false);
                        model.setIsWatch("false");
                        model.setWatchTotal(model.getWatchTotal() - 1);
                        attentionListener.sendUnAttention(model);
                    } else {
                        checkBox.setChecked(true);
                        model.setIsWatch("true");
                        model.setWatchTotal(model.getWatchTotal() + 1);
                        attentionListener.sendAttention(model);
                    }
                }
                break;
            // Cycles present_profit 0 to 1 to 2 to 3 and back to 0, that is total, monthly,
            // weekly, daily, then total again; an unknown value goes to monthly. Only the tapped
            // row's views and the model change; for example, a row showing total (0) now shows
            // monthly and stores 1.
            case R.id.right_tab_container:// 增长率切换
                Logger.log("增长率切换", 1);
                Integer position2 = (Integer) v.getTag();
                GroupModel model2 = groups.get(position2 - 3);
                // The count and size views are looked up inside the tapped container.
                TextView countV = (TextView) v.findViewById(R.id.count);
                TextView sizeV = (TextView) v.findViewById(R.id.size);

                switch (model2.getPresent_profit()) {
                    case 0:
                        sizeV.setText(FormatUtils.formatWithUnit(model2.getMonthYield(), 2));
                        countV.setText("月收益");
                        model2.setPresent_profit(1);
                        if (FormatUtils.isPositive(model2.getMonthYield())) {
                            sizeV.setTextColor(context.getResources().getColor(R.color.profit_color));
                        } else if (FormatUtils.isNegative(model2.getMonthYield())) {
                            sizeV.setTextColor(context.getResources().getColor(R.color.loss_color));
                        } else {
                            sizeV.setTextColor(context.getResources().getColor(R.color.normal_color));
                        }
                        break;
                    case 1:
                        sizeV.setText(FormatUtils.formatWithUnit(model2.getWeekYield(), 2));
                        countV.setText("周收益");
                        model2.setPresent_profit(2);
                        if (FormatUtils.isPositive(model2.getWeekYield())) {
                            sizeV.setTextColor(context.getResources().getColor(R.color.profit_color));
                        } else if (FormatUtils.isNegative(model2.getWeekYield())) {
                            sizeV.setTextColor(context.getResources().getColor(R.color.loss_color));
                        } else {
                            sizeV.setTextColor(context.getResources().getColor(R.color.normal_color));
                        }
                        break;
                    case 2:
                        sizeV.setText(FormatUtils.formatWithUnit(model2.getDailyYield(), 2));
                        countV.setText("日收益");
                        model2.setPresent_profit(3);
                        if (FormatUtils.isPositive(model2.getDailyYield())) {
                            sizeV.setTextColor(context.getResources().getColor(R.color.profit_color));
                        } else if (FormatUtils.isNegative(model2.getDailyYield())) {
                            sizeV.setTextColor(context.getResources().getColor(R.color.loss_color));
                        } else {
                            sizeV.setTextColor(context.getResources().getColor(R.color.normal_color));
                        }
                        break;
                    case 3:
                        sizeV.setText(FormatUtils.formatWithUnit(model2.getTotalYield(), 2));
                        countV.setText("总收益");
                        model2.setPresent_profit(0);
                        if (FormatUtils.isPositive(model2.getTotalYield())) {
                            sizeV.setTextColor(context.getResources().getColor(R.color.profit_color));
                        } else if (FormatUtils.isNegative(model2.getTotalYield())) {
                            sizeV.setTextColor(context.getResources().getColor(R.color.loss_color));
                        } else {
                            sizeV.setTextColor(context.getResources().getColor(R.color.normal_color));
                        }
                        break;
                    default:
                        sizeV.setText(FormatUtils.formatWithUnit(model2.getMonthYield(), 2));
                        countV.setText("月收益");
                        model2.setPresent_profit(1);
                        if (FormatUtils.isPositive(model2.getMonthYield())) {
                            sizeV.setTextColor(context.getResources().getColor(R.color.profit_color));
                        } else if (FormatUtils.isNegative(model2.getMonthYield())) {
                            sizeV.setTextColor(context.getResources().getColor(R.color.loss_color));
                        } else {
                            sizeV.setTextColor(context.getResources().getColor(R.color.normal_color));
                        }
                        break;
                }
                break;
            // A tap while the popup is open dismisses it, and FirstDismissListener then restores
            // the colour, icon and rotation. Otherwise the label turns red, the arrow flips up and
            // rotates, and this adapter becomes the popup's click listener so choices return
            // through getClickValue.
            case R.id.filter_layout1:
                if (firstPopup.isShowing()) {
                    firstPopup.dismiss();
                } else {
                    firstLabel.setTextColor(inflater.getContext().getResources().getColor(R.color.custom_red));
                    firstArrow.setImageResource(R.drawable.global_filter_panel_common_arrow_up_icon);
                    firstPopup.toggleDropDown(v);
                    firstPopup.setClickListener(this);
                    animateArrow(firstArrow, true);
                }

                break;
            // Same flow for the second filter, with SecondDismissListener undoing the styling.
            case R.id.filter_layout2:
                if (secondPopup.isShowing()) {
                    secondPopup.dismiss();
                } else {
                    secondLabel.setTextColor(inflater.getContext().getResources().getColor(R.color.custom_red));
                    secondArrow.setImageResource(R.drawable.global_filter_panel_common_arrow_up_icon);
                    secondPopup.toggleDropDown(v);
                    secondPopup.setClickListener(this);
                    animateArrow(secondArrow, true);
                }

                break;
            // Each avatar slot opens the user at the same index, and only when vipUsers has that
            // many entries and the entry is non-null.
            case R.id.vip_avatar_1:
                if (null != vipUsers && !vipUsers.isEmpty() && vipUsers.size() >= 1) {
                    final VipNiuRenModel niuEntity = vipUsers.get(0);
                    if (null != niuEntity) {
                        UserActivity.launch(context, niuEntity.getMemberCode());
                    }
                }
                break;
            case R.id.vip_avatar_2:
                if (null != vipUsers && !vipUsers.isEmpty() && vipUsers.size() >= 2) {
                    final VipNiuRenModel niuEntity = vipUsers.get(1);
                    if (null != niuEntity) {
                        UserActivity.launch(context, niuEntity.getMemberCode());
                    }
                }
                break;
            case R.id.vip_avatar_3:
                if (null != vipUsers && !vipUsers.isEmpty() && vipUsers.size() >= 3) {
                    final VipNiuRenModel niuEntity = vipUsers.get(2);
                    if (null != niuEntity) {
                        UserActivity.launch(context, niuEntity.getMemberCode());
                    }
                }
                break;
            case R.id.vip_avatar_4:
                if (null != vipUsers && !vipUsers.isEmpty() && vipUsers.size() >= 4) {
                    final VipNiuRenModel niuEntity = vipUsers.get(3);
                    if (null != niuEntity) {
                        UserActivity.launch(context, niuEntity.getMemberCode());
                    }
                }
                break;
            // For a group-row avatar, the member code comes from the tag set in getView.
            case R.id.icon:
                Logger.log("牛人头像", 1);
                Intent intent = new Intent(context, UserActivity.class);
                intent.putExtra("memberCode", v.getTag().toString());
                context.startActivity(intent);
                break;
        }
    }


}
