/*
 * Shows one announcement or news item passed in as a serialized StockNews extra, with a title
 * chosen by the content type. start writes the extras and onParcingBundle reads them back.
 * onCreate then fills the title, content, source and a shortened date built by formatDate.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.MarketTyle;
import com.zenvono.cailaia.ui.model.StockNews;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StockNewsDetailActivity extends BaseActivity {
	@ViewInject(R.id.title)
	private TitleLayout titleLayout;
	@ViewInject(R.id.tv_stock_news_title)
	private TextView titleView;
	@ViewInject(R.id.tv_stock_news_date)
	private TextView dateView;
	@ViewInject(R.id.tv_stock_news_content)
	private TextView contentView;
	@ViewInject(R.id.tv_stock_news_source)
	private TextView mediaView;
	
	private StockNews news;
	private MarketTyle contentType;
	private String titleText;
	

	
	/**
	 * Builds a short date from the first yyyy-m-d match and the first h:m match, so "2014-03-05
	 * 08:07:00" becomes "3月5日 08:07". Either part is left out when it is not found, so text with
	 * neither gives an empty string.
	 */
	private String formatDate(String dateStr){
		
		StringBuffer result = new StringBuffer();
		// 将日期拆分成 2014 10 20
		Pattern pattern = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");
		Matcher matcher = pattern.matcher(dateStr);

		String month;
		String day;
		if (matcher.find()) {
			month = matcher.group(2);
			// 去除月份0
			month = month.replaceFirst("^0+(?!$)", "");

			day = matcher.group(3);
			// 该组字符去除0
			day = day.replaceFirst("^0+(?!$)", "");
			result.append(month).append("月").append(day).append("日").append(" ");
		}

		// 将时间拆分成 18:56
		pattern = Pattern.compile("(\\d{1,2}):(\\d{1,2})");
		matcher = pattern.matcher(dateStr);

		String hour;
		String minus;
		if (matcher.find()) {
			hour = matcher.group(1);
			minus = matcher.group(2);
			result.append(hour).append(":").append(minus);
		}
		
		return result.toString();
	}
	
	/**
	 * 公告新闻详细入口
	 * @param activity
	 * @param type
	 * @param news
	 */
	public static void start(Activity activity, MarketTyle type, StockNews news){
		Intent intent = new Intent(activity, StockNewsDetailActivity.class);
		// StockNews travels as a Serializable extra; onParcingBundle reads both keys back.
		intent.putExtra("stock_news", news);
		intent.putExtra("contentType", type);
		activity.startActivity(intent);
	}
	
	@Override
	protected void findview() {
	}

	@Override
	protected void init() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_stock_news_detail);
		ViewUtils.inject(this);
		titleLayout.setTitleText(titleText);
		titleLayout.setOnClick(new StockNewsDetailListener(this));
		
		// news and titleText must already be set by onParcingBundle when this runs. The source
		// line is cleared when the media value is blank.
		titleView.setText(news.getTitle());
		contentView.setText(news.getContent());
		if(!StringUtils.isBlank(news.getMedia())){
			mediaView.setText("来源: " + news.getMedia());
		}else{
			mediaView.setText("");
		
		}
		
		String dateStr = news.getDate();
		String dateString = formatDate(dateStr);
		
		dateView.setText(dateString);
	}



	@Override
	public void processMessage(Message msg) {

	}

	@Override
	public void onParcingBundle(Bundle bundle) {
		super.onParcingBundle(bundle);
		news = (StockNews) bundle.getSerializable("stock_news");
		contentType = (MarketTyle) bundle.getSerializable("contentType");
		// A missing or non-NEWS content type shows 公告; NEWS shows 要闻.
		titleText = "公告";
		if(contentType == MarketTyle.NEWS){
			titleText = "要闻";
		}
	}

}
