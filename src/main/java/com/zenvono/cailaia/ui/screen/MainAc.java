/*
 * Hosts five bottom-tab fragments in one container, numbered 1 to 5 in the order home, market,
 * stock, circle, me. Tab clicks and TabChangeEvent posts both go through selectTab, which stores
 * the index in currentTab and calls updateFragmentVisibility. updateFragmentVisibility looks the
 * fragments up again by tag, commits one transaction that adds, attaches or shows the selected
 * fragment, then commits a second that hides every other visible one. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.zenvono.cailaia.ui.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.analytics.agent.AnalyticsAgent;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.ypy.eventbus.EventBus;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.event.TabChangeEvent;
import com.zenvono.cailaia.ui.fragment.CircleFragment;
import com.zenvono.cailaia.ui.fragment.HomeFragment;
import com.zenvono.cailaia.ui.fragment.MarketFragment;
import com.zenvono.cailaia.ui.fragment.MineFragment;
import com.zenvono.cailaia.ui.fragment.MyStockFragment;
import com.zenvono.cailaia.ui.widget.AdjustRadioButton;

import java.util.ArrayList;
import java.util.Arrays;

public class MainAc extends BaseActivity implements View.OnClickListener{
    private MineFragment mineFragment;
    private HomeFragment homeFragment;
    private MyStockFragment myStockFragment;
    private CircleFragment circleFragment;
    private MarketFragment marketFragment;
    /**
     * Shared by updateFragmentVisibility and the show methods; a new transaction is begun before
     * each group of changes, so the show methods are only valid between that begin and its commit.
     */
    private FragmentTransaction fragmentTransaction;
    @ViewInject(R.id.tab_home)
    AdjustRadioButton homeTabButton;
    @ViewInject(R.id.tab_market)
    AdjustRadioButton marketTabButton;
    @ViewInject(R.id.tab_stock)
    AdjustRadioButton stockTabButton;
    @ViewInject(R.id.tab_circle)
    AdjustRadioButton circleTabButton;
    @ViewInject(R.id.tab_me)
    AdjustRadioButton meTabButton;

    /**
     * Selected tab index, 1 to 5. Any other value matches no case in updateFragmentVisibility, so
     * nothing is shown and every visible tab fragment is hidden.
     */
    public int currentTab = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainAc.class));
    }

    /**
     * Example: currentTab 3 with home and stock already added and home visible. The list holds all
     * five, stock is removed from it and shown in the first commit, and home, the only visible
     * fragment left in the list, is hidden in the second.
     */
    private void updateFragmentVisibility(){
        FragmentManager fragmentManager=getSupportFragmentManager();
        // Re-reading by tag keeps the fields in step with the FragmentManager, for example after
        // the activity is recreated and the fields start out null. The show methods then attach or
        // show the existing fragment instead of adding a second one under the same tag.
        restoreFragments(fragmentManager);
        fragmentTransaction=fragmentManager.beginTransaction();
        // Built before any show method runs, so it holds only fragments that already exist, with
        // null for the rest; null entries are skipped when hiding.
        ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>(Arrays.asList(homeFragment,marketFragment,
                myStockFragment, circleFragment, mineFragment));
        switch (currentTab) {
            case 1:
                homeTabButton.setChecked(true);
                fragments.remove(homeFragment);
                showHomeFragment();
                break;
            case 2:
                marketTabButton.setChecked(true);
                fragments.remove(marketFragment);
                showMarketFragment();
                break;
            case 3:
                stockTabButton.setChecked(true);
                fragments.remove(myStockFragment);
                showMyStockFragment();
                break;
            case 4:
                circleTabButton.setChecked(true);
                showCircleFragment();
                fragments.remove(circleFragment);
                break;
            case 5:
                meTabButton.setChecked(true);
                showMineFragment();
                fragments.remove(mineFragment);
                break;
        }
        // commitAllowingStateLoss lets the commit run even after the activity's state has been
        // saved; in that case the change is not kept if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
        fragmentTransaction=fragmentManager.beginTransaction();
        for (Fragment fragment:fragments) {
            if (fragment != null && fragment.isVisible()) {
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Acts only when the index changes, so clicking the current tab again does nothing.
     */
    private void selectTab(int tabIndex) {
        if (tabIndex != currentTab) {
            currentTab = tabIndex;
            updateFragmentVisibility();
        }
    }

    private void restoreFragments(FragmentManager fragmentManager) {
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home");
        marketFragment = (MarketFragment) fragmentManager.findFragmentByTag("market");
        myStockFragment = (MyStockFragment) fragmentManager.findFragmentByTag("stock");
        circleFragment = (CircleFragment) fragmentManager.findFragmentByTag("circle");
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag("me");
    }

    /**
     * A fragment not yet created is added under the tag that restoreFragments looks up. A detached
     * one is attached again, and otherwise it is shown, which undoes an earlier hide. The four
     * methods below follow the same pattern.
     */
    private void showHomeFragment() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            fragmentTransaction.add(R.id.context_container, homeFragment, "home");
        } else {
            if (homeFragment.isDetached()) {
                fragmentTransaction.attach(homeFragment);
            } else {
                fragmentTransaction.show(homeFragment);
            }
        }
    }

    private void showMarketFragment() {
        if (marketFragment == null) {
            marketFragment = new MarketFragment();
            fragmentTransaction.add(R.id.context_container, marketFragment, "market");
        } else {
            if (marketFragment.isDetached()) {
                fragmentTransaction.attach(marketFragment);
            } else {
                fragmentTransaction.show(marketFragment);
            }
        }
    }

    private void showMyStockFragment() {
        if (myStockFragment == null) {
            myStockFragment = new MyStockFragment();
            fragmentTransaction.add(R.id.context_container, myStockFragment, "stock");
        } else {
            if (myStockFragment.isDetached()) {
                fragmentTransaction.attach(myStockFragment);
            } else {
                fragmentTransaction.show(myStockFragment);
            }
        }
    }

    private void showCircleFragment() {
        if (circleFragment == null) {
            circleFragment = new CircleFragment();
            fragmentTransaction.add(R.id.context_container, circleFragment, "circle");
        } else {
            if (circleFragment.isDetached()) {
                fragmentTransaction.attach(circleFragment);
            } else {
                fragmentTransaction.show(circleFragment);
            }
        }
    }

    private void showMineFragment() {
        if (mineFragment == null) {
            mineFragment = new MineFragment();
            fragmentTransaction.add(R.id.context_container, mineFragment, "me");
        } else {
            if (mineFragment.isDetached()) {
                fragmentTransaction.attach(mineFragment);
            } else {
                fragmentTransaction.show(mineFragment);
            }
        }
    }

    @Override
    protected void findview() {
        // All five tab buttons share this activity's onClick, which maps their ids to tab indexes.
        homeTabButton.setOnClickListener(this);
        stockTabButton.setOnClickListener(this);
        circleTabButton.setOnClickListener(this);
        meTabButton.setOnClickListener(this);
        marketTabButton.setOnClickListener(this);
    }

    @Override
    protected void init() {
        needCatchKeycodeBack = true;
        CLAApplication.isPushEnabled = true;
        // Calls updateFragmentVisibility directly rather than selectTab, because selectTab(1)
        // would do nothing while currentTab still holds its default of 1.
        currentTab = CLAApplication.sessionCount;
        updateFragmentVisibility();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                selectTab(1);
                break;
            case R.id.tab_market:
                selectTab(2);
                break;
            case R.id.tab_stock:
                selectTab(3);
                break;
            case R.id.tab_circle:
                selectTab(4);
                break;
            case R.id.tab_me:
                selectTab(5);
                break;
        }
    }

    @Override
    public void processMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ViewUtils.inject fills the @ViewInject fields, and
        // findview and init use those fields, so these calls must stay in this order.
        setContentView(R.layout.ac_main);
        AnalyticsAgent.setDebugMode(false);
        ViewUtils.inject(this);
        CLAApplication.getInstance().onLowMemory();
        EventBus.getDefault().register(this);
        findview();
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread because of the method's name. The tab index is
     * read from CLAApplication.sessionCount, not from the event.
     */
    public void onEventMainThread(TabChangeEvent event) {
        selectTab(CLAApplication.sessionCount);
    }
}
