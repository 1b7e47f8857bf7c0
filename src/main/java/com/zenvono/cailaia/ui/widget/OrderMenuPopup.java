/*
 * Full-screen popup that shows one of three order-type menus, chosen by the type passed to the
 * constructor: 0 for buy, 1 for sell, 3 for common. Any other type gives an empty view with no
 * listeners. A click on a menu entry is mapped to a pair of indexes and handed to the registered
 * ClickValueListener, and the popup then closes. toggleDropDown opens the popup below an anchor
 * view, or closes it if it is already showing.
 */
package com.zenvono.cailaia.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenvono.cailaia.R;

/**
 * @Description 指令菜单列表
 */
public class OrderMenuPopup extends PopupWindow implements View.OnClickListener{

    /**
     * Menu view inflated for the type; click listeners are later looked up in this same view.
     */
    private View contentView;
    private LayoutInflater inflater;

    private int screenWidth;
    private int screenHeight;

    private int type;

    public static OrderMenuPopup instance = null;


    public OrderMenuPopup(Activity activity, int type) {
        super(activity);
        this.inflater = LayoutInflater.from(activity);
        this.type = type;
        // This local inflater from the system service shadows the field and is the one used to
        // build the content.
        LayoutInflater inflater = (LayoutInflater) activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflateContent(inflater, type);
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();


        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // With focus, outside touch and the background set below, a tap outside the content
        // dismisses the popup.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x33000000);
        // 设置PopWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.order_menu_popup);

        // Must run after the content is inflated, because each entry is found by id in it; the
        // type has to be the one used for inflating.
        bindClickListeners(contentView, type);

    }

    /**
     * Picks the layout for the menu type; type 2 and any unknown type get a blank view.
     */
    protected View inflateContent(LayoutInflater inflater, int type) {
        View view;
        switch(type) {
            case 0:
                view = inflater.inflate(R.layout.view_buy_method, null);
                break;
            case 1:
                view = inflater.inflate(R.layout.view_sell_method, null);
                break;
            case 3:
                view = inflater.inflate(R.layout.view_common_method, null);
                break;
            default:
                view = new View(inflater.getContext());
                break;
        }

        return view;
    }

    public void toggleDropDown(View view) {
        if (!this.isShowing()) {
            // The horizontal offset is half the anchor's layout width, e.g. 200 px shifts the menu
            // 100 px right; MATCH_PARENT (-1) gives 0 through integer division.
            this.showAsDropDown(view,view.getLayoutParams().width/2,0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Each id must exist in the layout chosen for the same type, since setOnClickListener is
     * called directly on the lookup result.
     */
    protected void bindClickListeners(View view, int type) {
        switch (type) {
            case 0:
                view.findViewById(R.id.menu_buy_priority).setOnClickListener(this);
                view.findViewById(R.id.menu_one_cancel).setOnClickListener(this);
                view.findViewById(R.id.menu_one_others_cancel).setOnClickListener(this);
                view.findViewById(R.id.menu_ioc).setOnClickListener(this);
                view.findViewById(R.id.menu_buy_balance).setOnClickListener(this);
                view.findViewById(R.id.menu_sell_down).setOnClickListener(this);
                break;
            case 1:
                view.findViewById(R.id.menu_sell_priority).setOnClickListener(this);
                view.findViewById(R.id.menu_one_common).setOnClickListener(this);
                view.findViewById(R.id.menu_one_others).setOnClickListener(this);
                view.findViewById(R.id.menu_sell_balance).setOnClickListener(this);
                break;
            case 3:
                view.findViewById(R.id.menu_ipo).setOnClickListener(this);
                view.findViewById(R.id.menu_a5).setOnClickListener(this);
                view.findViewById(R.id.menu_a3_5).setOnClickListener(this);
                view.findViewById(R.id.menu_better_five).setOnClickListener(this);
                break;
        }
    }

    /**
     * Holds a single listener; a later setClickListener replaces it, and with null nothing is
     * notified.
     */
    ClickValueListener clickListener;
    public void setClickListener(ClickValueListener listener) {
        this.clickListener = listener;
    }

    public void notifyClickValue(int itemIndex, int valueIndex) {
        if (clickListener != null)
            clickListener.getClickValue(itemIndex, valueIndex);
    }

    @Override
    public void onClick(View v) {
        // Buy entries report group 0 with items 0 to 5, sell entries group 1 with items 0, 1, 3
        // and 4, and common entries group 3 with items 1 to 4; every case dismisses, and
        // menu_eight_up or an unknown id only dismisses.
        switch (v.getId()) {

            // 普通类
            case R.id.menu_ipo:
                notifyClickValue(3, 1);
                this.dismiss();
                break;
            case R.id.menu_a5:
                notifyClickValue(3, 2);
                this.dismiss();
                break;
            case R.id.menu_a3_5:
                notifyClickValue(3, 3);
                this.dismiss();
                break;
            case R.id.menu_better_five:
                notifyClickValue(3, 4);
                this.dismiss();
                break;
            // 卖出类
            case R.id.menu_sell_priority:
                notifyClickValue(1, 0);
                this.dismiss();
                break;
            case R.id.menu_one_common:
                notifyClickValue(1, 1);
                this.dismiss();
                break;
            case R.id.menu_one_others:
                notifyClickValue(1, 3);
                this.dismiss();
                break;
            case R.id.menu_sell_balance:
                notifyClickValue(1, 4);
                this.dismiss();
                break;
            // 买入类
            case R.id.menu_buy_priority:
                notifyClickValue(0, 0);
                this.dismiss();
                break;
            case R.id.menu_one_cancel:
                notifyClickValue(0, 1);
                this.dismiss();
                break;
            case R.id.menu_one_others_cancel:
                notifyClickValue(0, 2);
                this.dismiss();
                break;
            case R.id.menu_ioc:
                notifyClickValue(0, 3);
                this.dismiss();
                break;
            case R.id.menu_buy_balance:
                notifyClickValue(0, 4);
                this.dismiss();
                break;
            case R.id.menu_sell_down:
                notifyClickValue(0, 5);
                this.dismiss();
                break;
            case R.id.menu_eight_up:
                this.dismiss();
                break;
            default:
                this.dismiss();
                break;
        }
    }
}
