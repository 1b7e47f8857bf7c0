/*
 * Switches a stock page between its minute chart and K-line chart fragments, each stored under an
 * integer tag and paired with a switch button under the same tag. selectChart marks the matching
 * button, hides the other added fragments, adds or shows the chosen one in the container view,
 * tells the listener, and stores the tag through SelfStockCache. Fragments and a non-zero
 * container id must be set before selectChart, or it only logs. For the casts in the apply
 * methods, tag 0 must hold a MinuteFragment and tags 6 to 8 must hold KLineChartFragments.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;

import com.zenvono.cailaia.cache.SelfStockCache;
import com.zenvono.cailaia.ui.fragment.KLineChartFragment;
import com.zenvono.cailaia.ui.fragment.MinuteFragment;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.screen.BaseFragment;
import com.zenvono.cailaia.util.Logger;

import java.util.HashMap;

/**
 * [股票详情页Fragment管理，对分时及K线图的切换]
 *
 */
public class ChartsFragmentManager {
	// 控制Fragment切换
	private FragmentManager fragmentManager = null;
	/**
	 * Shared by every method here: each one begins a fresh transaction and commits it before
	 * returning.
	 */
	private FragmentTransaction transaction;
	// 分时及K线图切换按钮
	private HashMap<Integer,Button> buttons = null;
	// 分时及K线Fragment
	private  HashMap<Integer,BaseFragment> fragments = null;
	private String fragmentTag = "";
	private String codeTag = "";
	private BaseActivity activity = null;
	// Fragment要展示的View容器
	private int containerId = 0;
	// Fragment切换时事件
	private FragmentSelectListener listener = null;

	public ChartsFragmentManager(BaseActivity activity,FragmentManager fragManager){
		this.activity = activity;
		buttons = new HashMap<Integer, Button>();
		fragments = new HashMap<Integer, BaseFragment>();
		this.fragmentManager = fragManager;
	}

	/*** 显示tag标记的Fragment */
	private void showFragment(int index) {
		// index must be a key in fragments. A fragment not yet added is added under the tag
		// Stockfragment plus the index, so index 6 becomes Stockfragment6. The listener is told
		// only when the fragment is added or was hidden, not when it is already showing.
		Fragment f = fragments.get(index);
		transaction = fragmentManager.beginTransaction();
		if (!f.isAdded()) {
			transaction.add(containerId, f, "Stockfragment"+index);
			transaction.show(f);
			// 事件
			notifyListener(index);
		} else if (f.isHidden()) {
			transaction.show(f);
			// 事件
			notifyListener(index);
		}
		transaction.commit();
	}
	
	public void hideAllFragments(){
		transaction = fragmentManager.beginTransaction();
		// Hides every registered fragment in a single transaction.
		for(Integer index : fragments.keySet()){
			transaction.hide(fragments.get(index));
		}
		transaction.commit();
	}

	/***
	 * 同步切换按钮选型与Fragment显示
	 */
	public void selectChart(int index) {
		// A zero container id means none was set, and with no fragments registered there is
		// nothing to show.
		if (containerId != 0 && fragmentManager != null&&fragments.size()!=0) {
			// Buttons and already added fragments are synced first; showFragment then adds the
			// chosen fragment if it was never added.
			updateSelection(index);
			showFragment(index);
			// 记录用户K线图选择
			SelfStockCache.getInstance(activity).setStockType(index);
		} else {
			Logger.log("ChartsFragmentManager  replace_id is "+containerId+" manager null", 0);
		}
	}

	public void setListener(FragmentSelectListener listener) {
		this.listener = listener;
	}

	public void addButton(Integer tag, Button button){
		if(buttons == null){
			setButtons(new HashMap<Integer,Button>());
		}
		// A tag that is already present gets its button replaced; the null check rebuilds the map
		// after setButtons(null).
		buttons.put(tag, button);
	}
	
	public void addFragment(Integer tag, BaseFragment fragment){
		if(fragments == null){
			setFragments(new HashMap<Integer,BaseFragment>());
		}
		// The same rule holds for fragments: a repeated tag replaces the old fragment.
		fragments.put(tag, fragment);
	}

	public void setButtons(HashMap<Integer,Button> buttons) {
		this.buttons = buttons;
	}

	public void applyOnlyClickKline(boolean onlyClickKline){
		if(fragments!=null){
			for(Integer index:fragments.keySet()){
				// Tag 0 is cast to MinuteFragment and tags 6, 7 and 8 to KLineChartFragment; any
				// other tag is logged and skipped.
				switch(index){
				case 0:
					((MinuteFragment)fragments.get(index)).setOnlyClickKline(onlyClickKline);
					break;
				case 6:
				case 7:
				case 8:
					((KLineChartFragment)fragments.get(index)).setOnlyClickKline(onlyClickKline);
					break;
				default:
					Logger.log("ChartsFragmentManager 未知 Fragment",0);
					break;
				}
			}
		}
	}
	
	/***
	 * 更新按钮选项
	 */
	protected void updateSelection(int index){
		transaction = fragmentManager.beginTransaction();
		for(Integer tag:buttons.keySet()){
			// tag is unboxed here, so the values are compared. Only the button whose tag equals
			// index is selected, and every other one is cleared.
			if(tag == index){
				buttons.get(tag).setSelected(true);
			}else{
				buttons.get(tag).setSelected(false);
			}
		}
		for(Integer tag:fragments.keySet()){
		    // Fragments not yet added are left alone here; showFragment adds them.
		    if(fragments.get(tag).isAdded()&&tag != index){
		    	transaction.hide(fragments.get(tag));//隐藏
		    	continue;
		    }
		    if(fragments.get(tag).isAdded()&&tag == index){
		    	transaction.show(fragments.get(tag));//显示
		    	continue;
		    }
		}
		transaction.commit();
	}
	
	public void setFragments(HashMap<Integer,BaseFragment> fragments) {
		this.fragments = fragments;
	}

	public void applyPortrait(boolean isPortrait){
		if(fragments!=null){
			for(Integer index:fragments.keySet()){
				// Uses the same tag to type casts as applyOnlyClickKline.
				switch(index){
				case 0:
					((MinuteFragment)fragments.get(index)).setIsPortrait(isPortrait);
					break;
				case 6:
				case 7:
				case 8:
					((KLineChartFragment)fragments.get(index)).setIsPortrait(isPortrait);
					break;
				default:
					Logger.log("ChartsFragmentManager 未知 Fragment",0);
					break;
				}
			}
		}
	}
	
	/***
	 * 设置展示的View容器
	 */
	public void setContainerId(int containerViewId) {
		this.containerId = containerViewId;
	}

	protected void notifyListener(int type) {
		// Without a listener, a selection goes unreported.
		if (this.listener != null) {
			this.listener.onFragmentSelected(type);
		}
	}

}
