/*
 * Feeds a ListView either a plain list of circle posts or, by default, a tab header row followed
 * by rows for one market type: circle posts, news or announcements, or F10 entries. setData or the
 * separate setters fill a list, and marketType chooses which list getCount, getItem and getView
 * read; unless circleOnly is set, every lookup subtracts one for the header. Header tab clicks go
 * to the MoreButtonListener. Like clicks go through LikeClickListener, which updates the shared
 * circleModels entry and posts to the handler. Avatar clicks open the owner's screen.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.CircleListModel;
import com.zenvono.cailaia.ui.model.MarketTyle;
import com.zenvono.cailaia.ui.model.StockNews;
import com.zenvono.cailaia.ui.widget.AdjustRadioButton;
import com.zenvono.cailaia.ui.widget.CircleImageView;
import com.zenvono.cailaia.util.AppUtils;
import com.zenvono.cailaia.util.DateFormatUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 市场列表适配器
 * 
 */
public class CircleListAdapter extends BaseAdapter implements View.OnClickListener
{
	/**
	 * Package-visible so LikeClickListener and OwnerClickListener can reach the context,
	 * resources, handler and circleModels.
	 */
	Context context;
	Resources resources;
	Handler handler;
	List<CircleListModel> circleModels;
	private List<String> f10Items;
	private List<StockNews> newsList;
	/**
	 * When true there is no header row: positions map directly onto circleModels and only view
	 * type 1 is used.
	 */
	private boolean circleOnly;
	/**
	 * Chooses which list the header-mode rows read; the constructor starts it at COMM.
	 */
	private MarketTyle marketType;
	private MoreButtonListener moreListener = null;

	public CircleListAdapter(Context context, Handler handler)
	{
		this.context = context;
		this.resources = context.getResources();
		this.handler = handler;
		this.marketType = MarketTyle.COMM;
	}

	/**
	 * Builds or rebinds one circle post row. A recycled view is reused only if its tag is an
	 * ItemViewHolder, because view type 1 also covers news and F10 rows, whose tags are other
	 * holders.
	 */
	private View bindCircleItem(final int position, View convertView)
	{
		ItemViewHolder holder = null;
		if (null == convertView || !(convertView.getTag() instanceof ItemViewHolder))
		{
			holder = new ItemViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_fg_circle, null);
			holder.avatarImage = (CircleImageView) convertView.findViewById(R.id.message_avatar);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.message_avatar_arrow);
			holder.titleText = (TextView) convertView.findViewById(R.id.message_title);
			holder.priceText = (TextView) convertView.findViewById(R.id.message_value);
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.message_bg);
			holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.message_vote_container);
			holder.nameText = (TextView) convertView.findViewById(R.id.message_name);
			holder.codeText = (TextView) convertView.findViewById(R.id.message_vote);
			holder.valueText = (TextView) convertView.findViewById(R.id.message_vote_count);
			holder.rateText = (TextView) convertView.findViewById(R.id.message_vote_value);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.message_subtitle);
			holder.itemView = convertView.findViewById(R.id.circle_top_view);
			// Scales the two icon views to 45/1080 of the screen width with a 45:42 aspect, using
			// integer division: a 1080-pixel screen gives 45 by 42 and a 720-pixel screen gives 30
			// by 28.
			LayoutParams layoutParams = holder.codeText.getLayoutParams();
			layoutParams.width = CLAApplication.screenWidth * 45 / 1080;
			layoutParams.height = layoutParams.width * 42 / 45;
			layoutParams = holder.nameText.getLayoutParams();
			layoutParams.width = CLAApplication.screenWidth * 45 / 1080;
			layoutParams.height = layoutParams.width * 42 / 45;
			convertView.setTag(holder);
		}
		else
		{
			holder = (ItemViewHolder) convertView.getTag();
		}
		CircleListModel model = circleModels.get(position);
		// The first post row hides its top view and every later row shows it; both branches are
		// needed because a recycled row keeps its last setting.
		if (position == 0)
		{
			holder.itemView.setVisibility(View.GONE);
		}
		else
		{
			holder.itemView.setVisibility(View.VISIBLE);
		}
		// Post type 3 shows only the arrow and a title built from the content plus the date; every
		// other field is hidden.
		if (model.getPostType() == 3)
		{
			holder.arrowImage.setVisibility(View.VISIBLE);
			holder.avatarImage.setVisibility(View.INVISIBLE);
			SpannableString ss = new SpannableString(
					String.format(resources.getString(R.string.fg_circle_item_name_date), model.getContent(), DateFormatUtils.formatMonthDayTime(model.getPostTime())));
			// The name style spans the first content.length() characters, which lines up only when
			// the format string puts the content argument first; the date style covers the rest.
			ss.setSpan(new TextAppearanceSpan(context, R.style.circle_adapter_text_name), 0, model.getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new TextAppearanceSpan(context, R.style.circle_adapter_text_date), model.getContent().length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.titleText.setText(ss, BufferType.SPANNABLE);
			holder.leftLayout.setVisibility(View.GONE);
			holder.rightLayout.setVisibility(View.GONE);
			holder.nameText.setVisibility(View.GONE);
			holder.codeText.setVisibility(View.GONE);
			holder.subtitleText.setVisibility(View.GONE);
			holder.priceText.setVisibility(View.GONE);
		}
		else
		{
			// Everything the type 3 branch hid is shown again because the row may be recycled; the
			// subtitle's visibility is left to bindCircleContent.
			holder.arrowImage.setVisibility(View.INVISIBLE);
			holder.avatarImage.setVisibility(View.VISIBLE);
			holder.leftLayout.setVisibility(View.VISIBLE);
			holder.rightLayout.setVisibility(View.VISIBLE);
			holder.nameText.setVisibility(View.VISIBLE);
			holder.codeText.setVisibility(View.VISIBLE);
			holder.priceText.setVisibility(View.VISIBLE);
			SpannableString ss = new SpannableString(
					String.format(resources.getString(R.string.fg_circle_item_name_date), model.getOwnerName(), DateFormatUtils.formatMonthDayTime(model.getPostTime())));
			ss.setSpan(new TextAppearanceSpan(context, R.style.circle_adapter_text_name), 0, model.getOwnerName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new TextAppearanceSpan(context, R.style.circle_adapter_text_date), model.getOwnerName().length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.titleText.setText(ss, BufferType.SPANNABLE);
			holder.nameText.setBackgroundDrawable(resources.getDrawable(R.mipmap.icon_apprise));
			holder.valueText.setText(model.getReplyTotal() + "");
			holder.rateText.setText(model.getLikeTotal() + "");

			ImageLoader.getInstance().displayImage(model.getOwnerPortraitUrl(), holder.avatarImage,
					new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.icon_user_photo_default).showImageForEmptyUri(R.mipmap.icon_user_photo_default)
							.showImageOnFail(R.mipmap.icon_user_photo_default).cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
							.build());
			// The member mark shows only when memberType is exactly "1"; null, empty or any other
			// value hides it.
			if (AppUtils.isNullOrEmptyOrNullString(model.getMemberType()) || !"1".equals(model.getMemberType()))
			{
				holder.avatarImage.hideMemberMark();
			}
			else
			{
				holder.avatarImage.showMemberMark();
			}

			if (model.getLikeFlag() == 1)
			{
				holder.codeText.setBackgroundDrawable(resources.getDrawable(R.mipmap.icon_good_click_press));
			}
			else
			{
				holder.codeText.setBackgroundDrawable(resources.getDrawable(R.mipmap.icon_good_click_default));
			}

			bindCircleContent(model, holder);
			View marketIcon = holder.codeText;
			TextView marketValue = holder.rateText;
			// The model is also stored as the tag of the like icon and of the like count.
			holder.codeText.setTag(model);
			holder.rateText.setTag(model);
			// Listeners are created on every bind so that each one captures this row's position
			// and model; LikeClickListener also gets the icon and count views to update in place.
			holder.rightLayout.setOnClickListener(new LikeClickListener(this, position, marketIcon, model, marketValue));
			holder.avatarImage.setOnClickListener(new OwnerClickListener(this, model));
		}
		return convertView;
	}

	/**
	 * Content of 100 or more characters is cut to its first 100 plus "...". So 150 characters show
	 * 100 plus the ellipsis, and exactly 100 characters also gain the ellipsis.
	 */
	private void bindCircleContent(CircleListModel model, ItemViewHolder holder)
	{
		String text;
		if (model.getContent().length() >= 100)
		{
			text = model.getContent().substring(0, 100) + "...";
		}
		else
		{
			text = model.getContent();
		}

		// For type 2 posts that name a stock, the title is never shown; in every other case the
		// subtitle appears only when a title is present.
		if (model.getPostType() == 2)
		{
			if (AppUtils.isNullOrEmptyOrNullString(model.getStockName()))
			{
				// 非个股普通观点
				if (AppUtils.isNullOrEmptyOrNullString(model.getTitle()))
				{
					holder.subtitleText.setVisibility(View.GONE);
					holder.priceText.setText(text);
				}
				// 非个股文章
				else
				{
					holder.subtitleText.setVisibility(View.VISIBLE);
					holder.subtitleText.setText(model.getTitle());
					holder.priceText.setText(text);
				}
			}
			else
			{
				holder.subtitleText.setVisibility(View.GONE);
				holder.priceText.setText(text);
			}
		}
		else
		{
			if (AppUtils.isNullOrEmptyOrNullString(model.getTitle()))
			{
				holder.subtitleText.setVisibility(View.GONE);
				holder.priceText.setText(text);
			}
			else
			{
				holder.subtitleText.setVisibility(View.VISIBLE);
				holder.subtitleText.setText(model.getTitle());
				holder.priceText.setText(text);
			}
		}
	}

	/**
	 * Rebinds a news or announcement row; as with circle rows, a recycled view is reused only when
	 * its tag is a StockNewsViewHolder.
	 */
	private View bindNewsItem(final int position, View convertView)
	{
		final StockNews item = newsList.get(position);
		StockNewsViewHolder holder = null;
		if (null == convertView || !(convertView.getTag() instanceof StockNewsViewHolder))
		{
			holder = new StockNewsViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_stock_news, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_stock_news_title);
			holder.dateView = (TextView) convertView.findViewById(R.id.item_stock_news_date);
			convertView.setTag(holder);
		}
		else
		{
			holder = (StockNewsViewHolder) convertView.getTag();
		}
		holder.titleView.setText(item.getTitle());
		String date = item.getDate();
		// When a yyyy-M-d pattern is found, its month and day are shown, which gives MM-dd for a
		// yyyy-MM-dd value. With no match, the date is shown as given.
		Pattern p = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");
		Matcher matcher = p.matcher(date);
		if (matcher.find())
		{
			holder.dateView.setText(matcher.group(2) + "-" + matcher.group(3));
		}
		else
		{
			holder.dateView.setText(date);
		}

		return convertView;
	}

	/**
	 * Rebinds an F10 row with its text from f10Items; the icon view is looked up but not changed
	 * here.
	 */
	private View bindF10Item(final int position, View convertView)
	{
		F10ViewHolder holder = null;
		if (null == convertView || !(convertView.getTag() instanceof F10ViewHolder))
		{
			holder = new F10ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_list_btn, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_f10_title);
			holder.iconView = (ImageView) convertView.findViewById(R.id.item_f10_icon);
			convertView.setTag(holder);
		}
		else
		{
			holder = (F10ViewHolder) convertView.getTag();
		}
		holder.titleView.setText(f10Items.get(position));
		return convertView;
	}

	/**
	 * Forwards a header tab click; with no listener set, the click does nothing.
	 */
	protected void onMoreClick(View v)
	{
		if (null != moreListener)
		{
			moreListener.onMoreBtnClick(v);
		}
	}

	public void setMoreListener(MoreButtonListener listener)
	{
		moreListener = listener;
	}

	/**
	 * Clears all four tabs so that selectTab leaves just one selected, even on a recycled header.
	 */
	public void resetTabs(TabViewHolder holder)
	{
		holder.commTab.setSelected(false);
		holder.newsTab.setSelected(false);
		holder.announceTab.setSelected(false);
		holder.f10Tab.setSelected(false);
	}

	/**
	 * Changes which list is read without calling notifyDataSetChanged, so the caller must refresh
	 * the list.
	 */
	public void setMarketType(MarketTyle marketType)
	{
		this.marketType = marketType;
	}

	/**
	 * A type outside the four cases leaves every tab unselected.
	 */
	public void selectTab(MarketTyle marketType, TabViewHolder holder)
	{
		resetTabs(holder);
		switch (marketType)
		{
		case COMM:
			holder.commTab.setSelected(true);
			break;
		case NEWS:
			holder.newsTab.setSelected(true);
			break;
		case ANNOUNCE_MENT:
			holder.announceTab.setSelected(true);
			break;
		case F10:
			holder.f10Tab.setSelected(true);
			break;
		}
	}

	/**
	 * Like setCircleList and setF10List, this replaces the list without notifying the view.
	 */
	public void setNewsList(List<StockNews> list)
	{
		newsList = list;
	}

	/**
	 * Stores the list in the slot for the given type, makes that type current, then refreshes. The
	 * cast is unchecked, so the elements must match the type: CircleListModel for COMM, StockNews
	 * for NEWS and ANNOUNCE_MENT (which share newsList), and String for F10.
	 */
	public <T> void setData(List<T> list, MarketTyle type)
	{
		if (marketType != type)
		{
			marketType = type;
		}
		switch (type)
		{
		case COMM:
			circleModels = (List<CircleListModel>) list;
			break;
		case NEWS:
		case ANNOUNCE_MENT:
			newsList = (List<StockNews>) list;
			break;
		case F10:
			f10Items = (List<String>) list;
			break;
		}

		super.notifyDataSetChanged();
	}

	public void setCircleOnly(boolean isCircle)
	{
		circleOnly = isCircle;
	}

	public void setCircleList(List<CircleListModel> models)
	{
		circleModels = models;
	}

	public void setF10List(List<String> f10Items)
	{
		this.f10Items = f10Items;
	}

	/**
	 * Without circleOnly, the count is the current list's size plus one header row, so 5 posts
	 * give 6 rows and an empty list gives just the header. A type the switch does not match leaves
	 * the count at 1.
	 */
	@Override
	public int getCount()
	{
		int count = 1;
		if (circleOnly)
		{
			count = circleModels.size();
		}
		else
		{
			switch (marketType)
			{
			case COMM:
				count = circleModels.size() + 2 - 1;
				break;
			case ANNOUNCE_MENT:
			case NEWS:
				count = newsList.size() + 2 - 1;
				break;
			case F10:
				count = f10Items.size() + 2 - 1;
				break;
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position)
	{
		Object obj = null;
		if (circleOnly)
		{
			obj = circleModels.get(position);
		}
		else if (position > 0)
		{
			// Shifts past the header row, as getView does. The header itself gives null.
			position -= 1;
			switch (marketType)
			{
			case COMM:
			default:
				obj = circleModels.get(position);
				break;
			case ANNOUNCE_MENT:
			case NEWS:
				obj = newsList.get(position);
				break;
			case F10:
				obj = f10Items.get(position);
				break;
			}
		}
		return obj;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * Type 0 is the tab header at position 0 and type 1 is every data row, so the list recycles
	 * header views only into the header; circleOnly uses type 1 throughout.
	 */
	@Override
	public int getItemViewType(int position)
	{
		if (circleOnly)
		{
			return 1;
		}

		switch (position)
		{
		case 0:
			return 0;
		default:
			return 1;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		int viewType = getItemViewType(position);
		if (!circleOnly)
		{
			// Shifts past the header before any list lookup, so row 1 shows element 0.
			position -= 1;
			if (viewType == 0)
			{
				TabViewHolder holder = null;
				// No tag check is needed here, since view type 0 is given only header views.
				if (null == convertView)
				{
					holder = new TabViewHolder(this);
					convertView = LayoutInflater.from(context).inflate(R.layout.layout_market_more_btn, null);
					holder.commTab = (AdjustRadioButton) convertView.findViewById(R.id.market_tab_comm);
					holder.newsTab = (AdjustRadioButton) convertView.findViewById(R.id.market_tab_news);
					holder.announceTab = (AdjustRadioButton) convertView.findViewById(R.id.market_tab_announce);
					holder.f10Tab = (AdjustRadioButton) convertView.findViewById(R.id.market_tab_f10);
					convertView.setTag(holder);
				}
				else
				{
					holder = (TabViewHolder) convertView.getTag();
				}
				// Listeners and the selected tab are reapplied on every bind, so a header rebound
				// after setData shows the current marketType.
				holder.commTab.setOnClickListener(this);
				holder.newsTab.setOnClickListener(this);
				holder.announceTab.setOnClickListener(this);
				holder.f10Tab.setOnClickListener(this);
				selectTab(marketType, holder);
			}
			else
			{
				switch (marketType)
				{
				case COMM:
					// With an empty list only the header row exists, so this guard is not reached
					// in normal use.
					if (circleModels.size() != 0)
					{
						convertView = bindCircleItem(position, convertView);
					}

					break;
				case ANNOUNCE_MENT:
				case NEWS:
					if (newsList.size() != 0)
					{
						convertView = bindNewsItem(position, convertView);
					}

					break;
				case F10:
					if (f10Items.size() != 0)
					{
						convertView = bindF10Item(position, convertView);
					}

					break;
				}
			}
		}
		else
		{
			convertView = bindCircleItem(position, convertView);
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount()
	{
		return 2;
	}

	@Override
	public void onClick(View v)
	{
		onMoreClick(v);
	}

}
