/*
 * Lists StockNews items as a title plus a short date. On first use getView inflates a row with a
 * NewsViewHolder, and afterwards it reuses that holder. It then fills in the title and, when the
 * item's date string contains a year-month-day pattern, cuts the date down to its month and day.
 */
package com.zenvono.cailaia.ui.adapter;

import com.zenvono.cailaia.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvono.cailaia.ui.model.StockNews;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StockNewsAdapter extends BaseAdapter {

	/**
	 * Must be a non-null list before the list view calls getCount; setNewsList replaces it and
	 * redraws.
	 */
	private List<StockNews> newsList = null;
	private Context context;
	
	public StockNewsAdapter(Context context, List<StockNews> list) {
		this.context = context;
		this.newsList = list;
	}
	
	public void setNewsList(List<StockNews> list) {
		this.newsList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return newsList.size();
	}

	@Override
	public Object getItem(int position) {
		return newsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		TextView title, date;
		StockNews item = newsList.get(position);
		if (view == null) {
			NewsViewHolder holder = new NewsViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_stock_news, null);
			title = (TextView) view.findViewById(R.id.stock_news_content);
			date = (TextView) view.findViewById(R.id.stock_news_date);
			holder.titleView = title;
			holder.dateView = date;
			view.setTag(holder);
		} else {
			NewsViewHolder holder = (NewsViewHolder) view.getTag();
			title = holder.titleView;
			date = holder.dateView;
		}
		
		title.setText(item.getTitle());
		String strDate = item.getDate();
		// Matches a four-digit year, then a one- or two-digit month and day, separated by hyphens.
		// find() takes the first such run anywhere in the string, so any trailing time text is
		// ignored. Digits are kept as written, so a zero-padded month stays padded.
		Pattern patt = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");
		Matcher matcher = patt.matcher(strDate);
		// With no match the date view shows the date as given.
		boolean match = matcher.find();
		if(match) {
			// show only the month and day part
			date.setText(matcher.group(2) + "-" + matcher.group(3));
		} else {
			date.setText(strDate);
		}
		
		return view;
	}
}
