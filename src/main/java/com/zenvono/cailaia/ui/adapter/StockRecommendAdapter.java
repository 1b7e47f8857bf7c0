/*
 * Displays stock recommendations, each row showing the member's nickname, title, portrait and
 * average weekly yield next to the stock's code and name, its recommended, last, stop-profit and
 * stop-loss prices, and the recommendation id. getView inflates a row once and registers the
 * adapter itself as click listener on the stock name and the portrait. It then binds through
 * bindItem, which also stores the item on the stock name view and the member code on the portrait
 * view. onClick reads those tags back to open the member page or the stock's market page. clear
 * and addRecommendations change the list in place and redraw.
 */
package com.zenvono.cailaia.ui.adapter;

import com.zenvono.cailaia.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvono.cailaia.ui.model.StockRecommendVO;
import com.zenvono.cailaia.ui.screen.stock.MarketActivity;
import com.zenvono.cailaia.ui.screen.user.UserActivity;
import com.zenvono.cailaia.util.FormatUtils;

import java.util.List;

public class StockRecommendAdapter extends BaseAdapter implements View.OnClickListener {
	Context context;
	LayoutInflater inflater;
	/**
	 * This is the caller's list itself, not a copy, so changes made by clear and
	 * addRecommendations are visible to the caller.
	 */
	List<StockRecommendVO> recommendations;

	public StockRecommendAdapter(Context context, List<StockRecommendVO> recommendations) {
		this.recommendations = recommendations;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	
	private void bindItem(RecommendViewHolder vh, StockRecommendVO item) {
		vh.nickNameView.setText(FormatUtils.emptyIfBlank(item.getMember().getNickName()));
		vh.stockCodeView.setText(FormatUtils.emptyIfBlank(item.getStockCode()));
		vh.stockNameView.setText(FormatUtils.emptyIfBlank(item.getStockName()));
		// onClick casts this tag back to StockRecommendVO to open the market page, so it must be
		// refreshed on every bind for recycled rows.
		vh.stockNameView.setTag(item);
		// The prices are formatted with 3 as the second argument, while the weekly yield uses 2
		// and the recommendation id uses 1.
		vh.recommendPriceView.setText(FormatUtils.formatWithUnit(item.getRecommendPrice(), 3));
		vh.authTitleView.setText(FormatUtils.emptyIfBlank(item.getMember().getMemberAuthTitle()));
		vh.stopProfitView.setText(FormatUtils.formatWithUnit(item.getStopProfitPrice(), 3));
		vh.lastPriceView.setText(FormatUtils.formatWithUnit(item.getLastPrice(), 3));
		vh.stopLossView.setText(FormatUtils.formatWithUnit(item.getStopLossPrice(), 3));
		vh.weekYieldView.setText(FormatUtils.formatWithUnit(item.getMember().getAvgWeekYield(), 2));
		// The colour follows the yield's sign: positive is red, negative is green, and anything
		// else is gray.
		if (FormatUtils.isPositive(item.getMember().getAvgWeekYield())) {
			vh.weekYieldView.setTextColor(context.getResources().getColor(R.color.font_red));
		} else if (FormatUtils.isNegative(item.getMember().getAvgWeekYield())) {
			vh.weekYieldView.setTextColor(context.getResources().getColor(R.color.font_green));
		} else {
			vh.weekYieldView.setTextColor(context.getResources().getColor(R.color.font_gray));
		}
		// onClick calls toString on this tag to launch the member page.
		vh.portraitView.setTag(item.getMember().getMemberCode());		
		ImageLoader.getInstance().displayImage(item.getMember().getMemberPortraitUrl(), vh.portraitView,
				new DisplayImageOptions.Builder()
					.showImageOnLoading(R.mipmap.icon_user_photo_default)
					.showImageForEmptyUri(R.mipmap.icon_user_photo_default)
					.showImageOnFail(R.mipmap.icon_user_photo_default)
					.cacheInMemory(true)
					.cacheOnDisc(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build()
		);
		vh.recommendIdView.setText(FormatUtils.formatWithUnit(item.getRecommendationId(), 1));
	}
	
	public StockRecommendVO getRecommendationAt(int position) {
		return recommendations.get(position);
	}
	
	public void clear() {
		recommendations.clear();
		notifyDataSetChanged();
	}
	
	public void addRecommendations(List<StockRecommendVO> list) {
		recommendations.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return recommendations.size();
	}


	@Override
	public Object getItem(int position) {
		return getRecommendationAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		RecommendViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.layout_recom_item, null);
			holder = new RecommendViewHolder();
			holder.timeView = (TextView) view.findViewById(R.id.member_code);
			holder.nickNameView = (TextView) view.findViewById(R.id.nick_name);
			holder.stockCodeView = (TextView) view.findViewById(R.id.stock_code);
			holder.stockNameView = (TextView) view.findViewById(R.id.stock_name);
			holder.recommendPriceView = (TextView) view.findViewById(R.id.recommend_price);
			holder.authTitleView = (TextView) view.findViewById(R.id.member_auth_title);
			holder.stopProfitView = (TextView) view.findViewById(R.id.stop_profit_price);
			holder.lastPriceView = (TextView) view.findViewById(R.id.last_price);
			holder.stopLossView = (TextView) view.findViewById(R.id.stop_loss_price);
			holder.weekYieldView = (TextView) view.findViewById(R.id.week_yield);
			holder.recommendIdView = (TextView) view.findViewById(R.id.recommen_dation_id);
			holder.portraitView = (ImageView) view.findViewById(R.id.member_portrait_url);
			view.setTag(holder);
			
			// Attached only when the row is created. Recycled rows keep these listeners and depend
			// on bindItem refreshing the tags they read.
			holder.stockNameView.setOnClickListener(this);
			holder.portraitView.setOnClickListener(this);
		} else { 
			holder = (RecommendViewHolder) view.getTag();
		}
		StockRecommendVO item = getRecommendationAt(position);
		// A null entry skips binding, leaving the row's views as they were last set.
		if (item != null) {
			bindItem(holder, item);
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id because this one adapter listens on both the
		// portrait and the stock name of every row.
		switch (v.getId()) {
		// portrait: open the member's page
		case R.id.member_portrait_url: {
			Object userCode = v.getTag();
			UserActivity.launch(this.context, userCode.toString());
			break;
		}
		
		// stock name: open the stock's market page
		case R.id.stock_name: {
			StockRecommendVO item = (StockRecommendVO) v.getTag();
			// The cast requires the adapter to have been built with an Activity context; any other
			// Context throws ClassCastException here.
			MarketActivity.start((Activity) this.context, item.getStockCode(), item.getStockMic(), item.getStockName());
			break;
		}
		
		default:
			break;
		}
	}
}
