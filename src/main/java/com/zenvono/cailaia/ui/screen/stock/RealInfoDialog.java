/*
 * Shows the detailed quote of one security, passed in the bundle as a RealModel, in one of two
 * layouts: one for an index and one for a single stock. onParcingBundle reads the model and the
 * isIndex flag, onCreate picks the layout from that flag and injects the views, and init fills the
 * views of the branch chosen by the same flag, colouring prices against the previous close.
 * onSaveInstanceState stores the same two keys for recreation.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.RealModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.util.StringUtils;

public class RealInfoDialog extends BaseActivity implements View.OnClickListener {
	
	/** 显示上深综指的最新价内容 */
	@ViewInject(R.id.txt_new_price)
	private TextView lastPx;
	
	/** 显示上深综指的涨跌内容 */
	@ViewInject(R.id.txt_price_ud)
	private TextView pxChange;
	
	/** 显示上深综指的涨跌幅内容 */
	@ViewInject(R.id.txt_price_ud_per)
	private TextView pxChangeRate;
	
	/** 显示上深综指的量比内容 */
	@ViewInject(R.id.index_volratio)
	private TextView indexVolRatio;
	
	/** 显示上深综指的换手率内容 */
	@ViewInject(R.id.index_turnover_ratio)
	private TextView indexTurnOverRatio;
	
	/** 显示上深综指的振幅内容 */
	@ViewInject(R.id.index_amplitude)
	private TextView indexAmplitude;
	
	/** 显示上深综指的昨收内容 */
	@ViewInject(R.id.txt_preclose_price)
	private TextView preClosePx;
	
	/** 上深综指中固定显示 0.00 的内容 */
	@ViewInject(R.id.txt_zero_value_x)
	private TextView zeroValueX;
	
	/** 上深综指中固定显示 0.00 的内容 */
	@ViewInject(R.id.txt_zero_value_y)
	private TextView zeroValueY;
	
	/** 显示上深综指的市值的内容 */
	@ViewInject(R.id.index_stock_val)
	private TextView indexMarketValue;
	
	/** 显示上深综指的今开内容 */
	@ViewInject(R.id.index_stock_open)
	private TextView indexOpenPx;
	
	/** 显示上深综指的最高内容 */
	@ViewInject(R.id.index_stock_heighest)
	private TextView indexHighPx;
	
	/** 显示上深综指的最低内容 */
	@ViewInject(R.id.index_stock_down)
	private TextView indexLowPx;
	
	/** 上深综指中固定显示 0.00 的内容 */
	@ViewInject(R.id.txt_zero_value_d)
	private TextView zeroValueD;
	
	/** 上深综指中固定显示 0.00 的内容 */
	@ViewInject(R.id.txt_zero_value_e)
	private TextView zeroValueE;
	
	/** 显示个股的涨停价的内容 */
	@ViewInject(R.id.did_up_price)
	private TextView upPx;
	
	/** 显示个股的量比内容 */
	@ViewInject(R.id.tv_volume_than)
	private TextView volRatio;
	
	/** 显示个股的换手率内容 */
	@ViewInject(R.id.tv_rate)
	private TextView turnOverRatio;
	
	/** 显示个股的振幅内容 */
	@ViewInject(R.id.did_up_and_down)
	private TextView amplitude;
	
	/** 显示个股的委比内容 */
	@ViewInject(R.id.tv_delegat)
	private TextView entrustRate;
	
	/** 显示个股的总手内容 */
	@ViewInject(R.id.tv_volume)
	private TextView volume;
	
	/** 显示个股的金额内容 */
	@ViewInject(R.id.tv_amount)
	private TextView amount;
	
	/** 显示个股的市盈率内容 */
	@ViewInject(R.id.index_profitrate)
	private TextView peRate;
	
	/** 显示个股的跌停内容 */
	@ViewInject(R.id.did_down_price)
	private TextView downPx;
	
	/** 显示个股的今开内容 */
	@ViewInject(R.id.did_open_count)
	private TextView openPx;
	
	/** 显示个股的最高内容 */
	@ViewInject(R.id.did_heighest_count)
	private TextView highPx;
	
	/** 显示个股的最低内容 */
	@ViewInject(R.id.did_down_count)
	private TextView lowPx;
	
	/** 显示个股的外盘内容 */
	@ViewInject(R.id.tv_out)
	private TextView outerVolume;
	
	/** 显示个股的内盘内容 */
	@ViewInject(R.id.tv_within)
	private TextView innerVolume;
	
	/** 显示个股的市值内容 */
	@ViewInject(R.id.tv_turn)
	private TextView marketValue;
	
	/** 显示个股的市净率内容 */
	@ViewInject(R.id.market_margin)
	private TextView dynPbRate;
	
	/** 显示个股关联的model */
	private RealModel model = null;
	
	/** 是否是上深等指数的代码 */
	private boolean isIndex = false;
	
	@Override
	protected void findview() {
		
	}
	
	@Override
	protected void init() {
		// With no model, the views keep the layout's defaults.
		if (model != null) {
			int downColor = getResources().getColor(R.color.INDEX_DOWN);
			int upColor = getResources().getColor(R.color.INDEX_UP);
			// The previous close is the reference for every up/down colour below.
			float pre = model.getFloatPreClosePx();
			if (!isIndex) { // 个股
				float open = model.getFloatOpenPx();
				float high = model.getFloatHighPx();
				float low = model.getFloatLowPx();
				
				upPx.setText(model.getUpPx());
				volRatio.setText(model.getVolRatio());
				turnOverRatio.setText(model.getTurnOverRatio() + "%");
				amplitude.setText(model.getAmplitude() + "%");
				entrustRate.setText(model.getEntrustRate() + "%");
				// Volume is parsed as a base-10 long and integer-divided by 100 before formatting,
				// e.g. "123456" becomes 1234; a null or non-numeric volume makes parseLong throw.
				volume.setText(StringUtils.formatAmount("" + Long.parseLong(model.getVolume(), 10) / 100, 
						"", 0));
				amount.setText(StringUtils.formatAmount(model.getAmount(), "", 0));
				peRate.setText(model.getPeRate());
				downPx.setText(model.getDownPx());
				openPx.setText(model.getOpenPx());
				highPx.setText(model.getHighPx());
				lowPx.setText(model.getLowPx());
				outerVolume.setText(StringUtils.formatAmount(model.getOuterVolume(), "", 0));
				innerVolume.setText(StringUtils.formatAmount(model.getInnerVolume(), "", 0));
				marketValue.setText(StringUtils.formatAmount(model.getMarketValue(), "", 0));
				dynPbRate.setText(model.getDynPbRate());
				
				// A price strictly above the previous close gets the up colour, and an equal or
				// lower one gets the down colour, e.g. an open of 10.00 against a close of 10.00
				// shows in the down colour.
				int openColor = open > pre ? upColor : downColor;
				openPx.setTextColor(openColor);
				int highColor = high > pre ? upColor : downColor;
				highPx.setTextColor(highColor);
				int lowColor = low > pre ? upColor : downColor;
				lowPx.setTextColor(lowColor);
			} else {
				// For an index the last price decides one colour, shared by price, change and
				// change rate; a last price equal to the close counts as down.
				int lastPrice = pre < model.getFloatLastPx() ? upColor : downColor;
				lastPx.setText(model.getLastPx());
				pxChange.setText(model.getPxChange());
				pxChangeRate.setText(model.getPxChangeRate() + "%");
				lastPx.setTextColor(lastPrice);
				pxChange.setTextColor(lastPrice);
				pxChangeRate.setTextColor(lastPrice);
				indexVolRatio.setText(model.getVolRatio());
				indexTurnOverRatio.setText(model.getTurnOverRatio() + "%");
				indexAmplitude.setText(model.getAmplitude() + "%");
				preClosePx.setText(model.getPreClosePx());
				// These four views have no model field behind them and always show 0.00.
				zeroValueX.setText("0.00");
				zeroValueY.setText("0.00");
				indexOpenPx.setText(model.getOpenPx());
				indexHighPx.setText(model.getHighPx());
				indexLowPx.setText(model.getLowPx());
				zeroValueD.setText("0.00");
				zeroValueE.setText("0.00");
				indexMarketValue.setText(StringUtils.formatAmount(model.getMarketValue(), "", 0));
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.real_pop_back:
			finish();
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 根据标志显示不同的布局
		super.onCreate(savedInstanceState);
		// The layout choice needs isIndex already set from the bundle; the two layouts hold
		// different view ids, and init writes only to those of the matching branch.
		if (isIndex) {
			setContentView(R.layout.index_info);
		} else {
			setContentView(R.layout.act_stockinfo_view);
		}
		ViewUtils.inject(this);
		// Both views share this listener; only real_pop_back matches a case in onClick.
		findViewById(R.id.real_pop_back).setOnClickListener(this);
		findViewById(R.id.title_layout).setOnClickListener(this);
		// init runs after inject because it writes to the injected views.
		init();
	}
	
	@Override
	public void onParcingBundle(Bundle bundle) {
		// A missing PRODCODE leaves model null, so init fills nothing; a missing ISINDEX selects
		// the stock layout.
		model = (RealModel) bundle.getSerializable("PRODCODE");
		isIndex = bundle.getBoolean("ISINDEX", false);
	}
	
	@Override
	public void processMessage(Message msg) {
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Writes the same keys that onParcingBundle reads, for the same security and layout.
		outState.putSerializable("PRODCODE", model);
		outState.putBoolean("ISINDEX", isIndex);
		super.onSaveInstanceState(outState);
	}
}
