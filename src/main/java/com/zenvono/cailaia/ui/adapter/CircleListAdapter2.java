/*
 * Binds a list of CircleListModel posts into recycled list rows and caches each row's views in a
 * CircleItemHolder. getView inflates or reuses a row and then picks a layout by post type. Type 3
 * rows show only a styled header beside the type icon. Every other type shows the avatar, header,
 * counts, like state and body text, with the body built by bindContent. Taps on the action area go
 * to LikeClickListener2 and avatar taps go to OwnerClickListener2; both read this adapter's
 * package-visible list, resources, context and handler.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.zenvono.cailaia.ui.widget.CircleImageView;
import com.zenvono.cailaia.util.AppUtils;
import com.zenvono.cailaia.util.DateFormatUtils;

import java.util.List;

public class CircleListAdapter2 extends BaseAdapter {

	/**
	 * Package-visible so the click listeners can read and update the same list, resources, context
	 * and handler that getView uses.
	 */
	List<CircleListModel> items = null;
	Context context = null;
	Resources resources = null;
	/**
	 * Receives the like messages sent by LikeClickListener2.
	 */
	Handler handler = null;
	/**
	 * When true, stock posts show the bare content instead of the styled subject-plus-content
	 * text.
	 */
	private boolean plainMode = false;

	public CircleListAdapter2(Context context, List<CircleListModel> items,
			Handler handler) {
		super();
		this.context = context;
		this.resources = context.getResources();
		this.items = items;
		this.handler = handler;
	}

	/**
	 * Fills the title and content views for a non-system post. It sets the title's visibility on
	 * every call, which also resets it on a recycled row. The content must be non-null because its
	 * length is read first.
	 */
	private void bindContent(CircleListModel item, CircleItemHolder holder) {
		String content = item.getContent();
		// Long content is cut to 100 characters plus "...": a 150-char content becomes 103 chars,
		// and so does one of exactly 100.
		if (content.length() >= 100) {
			content = content.substring(0, 100) + "...";
		}
		// Type 2 posts with a stock name show a stock subject instead of a title; type 2 posts
		// without one follow the same title rule as every other type.
		if (item.getPostType() == 2) {
			if (AppUtils.isNullOrEmptyOrNullString(item.getStockName())) {
				if (AppUtils.isNullOrEmptyOrNullString(item.getTitle())) {
					holder.titleView.setVisibility(View.GONE);
					holder.contentView.setText(content);
				} else {
					holder.titleView.setVisibility(View.VISIBLE);
					holder.titleView.setText(item.getTitle());
					holder.contentView.setText(content);
				}
			} else {
				// post related to a stock
				holder.titleView.setVisibility(View.GONE);
				if (plainMode) {
					holder.contentView.setText(content);
				} else {
					// The spans treat the first subject.length() characters of the formatted text
					// as the subject and the rest as content. For a 6-char subject, 0..6 gets the
					// subject style and 6..end the content style.
					String subject = String.format(
							resources.getString(R.string.circle_post_subject),
							item.getStockName());
					String text = String.format(
							resources.getString(R.string.circle_post_content),
							subject, content);
					SpannableString spanText = new SpannableString(text);
					spanText.setSpan(new TextAppearanceSpan(context,
							R.style.circle_stockremark_subject), 0,
							subject.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					spanText.setSpan(
							new TextAppearanceSpan(context,
									R.style.circle_stockremark_content),
							subject.length(), text.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.contentView.setText(spanText, BufferType.SPANNABLE);
				}
			}
		} else {
			if (AppUtils.isNullOrEmptyOrNullString(item.getTitle())) {
				holder.titleView.setVisibility(View.GONE);
				holder.contentView.setText(content);
			} else {
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(item.getTitle());
				holder.contentView.setText(content);
			}
		}
	}

	/**
	 * Replaces the whole list and redraws; the listeners look rows up in this list by position.
	 */
	public void setItems(List<CircleListModel> items) {
		this.items = items;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// items must be non-null here, since the constructor and setItems store the list as given.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids change whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CircleItemHolder holder = null;
		// A new row looks up each child once and stores the holder in the view tag, so later
		// reuses skip findViewById.
		if (convertView == null) {
			holder = new CircleItemHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.circleitem2, null);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.avatar);
			holder.typeIcon = (ImageView) convertView
					.findViewById(R.id.typeIcon);
			holder.headerView = (TextView) convertView.findViewById(R.id.header);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.content);
			holder.tagLayout = (LinearLayout) convertView
					.findViewById(R.id.tagLayout);
			holder.actionLayout = (LinearLayout) convertView
					.findViewById(R.id.actionLayout);
			holder.replyButton = (TextView) convertView
					.findViewById(R.id.reply);
			holder.likeButton = (TextView) convertView.findViewById(R.id.like);
			holder.replyCountView = (TextView) convertView
					.findViewById(R.id.replyCount);
			holder.likeCountView = (TextView) convertView
					.findViewById(R.id.likeCount);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.divider = (View) convertView.findViewById(R.id.divider);
			LayoutParams likeIconParam = holder.likeButton.getLayoutParams();
			// The like and reply buttons scale from a 45-wide base on a 1080-wide screen. With
			// screenWidth 720 the width is 45*720/1080 = 30 and the height is 30*42/45 = 28.
			likeIconParam.width = (45 * CLAApplication.screenWidth) / 1080;
			likeIconParam.height = likeIconParam.width * 42 / 45;
			LayoutParams replyIconParam = holder.replyButton.getLayoutParams();
			replyIconParam.width = (45 * CLAApplication.screenWidth) / 1080;
			replyIconParam.height = replyIconParam.width * 42 / 45;
			convertView.setTag(holder);
		} else {
			holder = (CircleItemHolder) convertView.getTag();
		}
		CircleListModel item = items.get(position);
		// The first row hides its divider; every other row shows it again, because a recycled row
		// may have been the first one.
		if (position == 0) {
			// in first line, neither draw top line
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		// System messages hide the avatar and every interactive part and show only the styled
		// header.
		if (item.getPostType() == 3) {
			// system message
			holder.typeIcon.setVisibility(View.VISIBLE);
			holder.avatar.setVisibility(View.INVISIBLE);
			// The first getContent().length() characters get the top style and the formatted time
			// after them gets the bottom style. This assumes circle_post_time puts its first
			// argument first.
			String displayText = String.format(
					resources.getString(R.string.circle_post_time),
					item.getContent(),
					DateFormatUtils.formatMonthDayTime(item.getPostTime()));
			SpannableString text = new SpannableString(displayText);
			text.setSpan(new TextAppearanceSpan(context,
					R.style.circle_systemmsg_top),
					0, item.getContent().length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			text.setSpan(new TextAppearanceSpan(context,
					R.style.circle_systemmsg_btm),
					item.getContent().length(), text.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.headerView.setText(text, BufferType.SPANNABLE);
			holder.tagLayout.setVisibility(View.GONE);
			holder.actionLayout.setVisibility(View.GONE);
			holder.replyButton.setVisibility(View.GONE);
			holder.likeButton.setVisibility(View.GONE);
			holder.titleView.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.GONE);
		} else {
			// A recycled row may come from a system message, so this branch shows every view that
			// branch hid; bindContent sets the title's visibility.
			holder.typeIcon.setVisibility(View.INVISIBLE);
			holder.avatar.setVisibility(View.VISIBLE);
			holder.tagLayout.setVisibility(View.VISIBLE);
			holder.actionLayout.setVisibility(View.VISIBLE);
			holder.replyButton.setVisibility(View.VISIBLE);
			holder.likeButton.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.VISIBLE);
			String displayText = String.format(
					resources.getString(R.string.circle_post_time),
					item.getOwnerName(),
					DateFormatUtils.formatMonthDayTime(item.getPostTime()));
			SpannableString text = new SpannableString(displayText);
			// Same split as the system header, measured on the owner name, which must be non-null.
			text.setSpan(new TextAppearanceSpan(context,
					R.style.circle_systemmsg_top),
					0, item.getOwnerName().length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			text.setSpan(new TextAppearanceSpan(context,
					R.style.circle_systemmsg_btm),
					item.getOwnerName().length(), text.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.headerView.setText(text, BufferType.SPANNABLE);
			holder.replyButton.setBackgroundDrawable(resources
					.getDrawable(R.drawable.circle_icon_reply));
			// Appending "" turns the int count into text for setText.
			holder.replyCountView.setText(item.getReplyTotal() + "");
			holder.likeCountView.setText(item.getLikeTotal() + "");
			// The default avatar appears while loading, for an empty URI and on failure. The image
			// is cached in memory and on disk, and RGB_565 uses 2 bytes per pixel instead of
			// ARGB_8888's 4.
			ImageLoader.getInstance().displayImage(item.getOwnerPortraitUrl(),
					holder.avatar,
					new DisplayImageOptions.Builder()
							.showImageOnLoading(R.drawable.defaultavatar2)
							.showImageForEmptyUri(R.drawable.defaultavatar2)
							.showImageOnFail(R.drawable.defaultavatar2)
							.cacheInMemory(true).cacheOnDisc(true)
							.bitmapConfig(Bitmap.Config.RGB_565).build());
			// The badge shows only when the member type is exactly "1"; any other value clears a
			// badge left over from a recycled row.
			if (!AppUtils.isNullOrEmptyOrNullString(item.getMemberType())
					&& "1".equals(item.getMemberType())) {
				holder.avatar.showMemberBadge();
			} else {
				holder.avatar.hideMemberBadge();
			}
			// A flag of 1 means liked; it picks the filled icon, and every other value picks the
			// empty one.
			if (item.getLikeFlag() == 1) {
				holder.likeButton.setBackgroundDrawable(resources
						.getDrawable(R.drawable.circle_icon_like));
			} else {
				holder.likeButton.setBackgroundDrawable(resources
						.getDrawable(R.drawable.circle_icon_unlike));
			}
			bindContent(item, holder);
			final TextView likeV = holder.likeButton;
			final TextView likeCountV = holder.likeCountView;
			holder.likeButton.setTag(item);
			holder.likeCountView.setTag(item);
			// New listeners are made on every bind, so each holds this row's current position,
			// item and views rather than those of the item the recycled row showed before. The
			// like listener sits on the whole action layout.
			holder.actionLayout.setOnClickListener(new LikeClickListener2(this,
					position, likeV, item, likeCountV));
			holder.avatar.setOnClickListener(new OwnerClickListener2(this,
					item));
		}
		return convertView;
	}
}
