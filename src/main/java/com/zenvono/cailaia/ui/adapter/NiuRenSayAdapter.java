/*
 * Fills a list of posts topped by a single header row whose label depends on whether the posts are
 * the viewer's own. Position 0 is the header and position n shows posts.get(n - 1), so getCount,
 * getItem, getItemViewType and bindPost all rely on that one-row offset. getView creates or reuses
 * a row for each view type, keeps a NiuRenSayHeaderHolder or a PostViewHolder as the row's tag,
 * and bindPost writes the post's title, content, time and counts. The adapter also acts as the
 * click listener for reply buttons, and its onClick only logs.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.NiuRenSayModel;
import com.zenvono.cailaia.util.FormatUtils;
import com.zenvono.cailaia.util.Logger;

import java.util.List;

public class NiuRenSayAdapter extends BaseAdapter implements View.OnClickListener {

	private LayoutInflater inflater;
	private List<NiuRenSayModel> posts;
	private Context context;
	private boolean isOwnSpeak;

	public NiuRenSayAdapter(Context context, List<NiuRenSayModel> posts, boolean isOwnSpeak) {
		inflater = LayoutInflater.from(context);
		this.posts = posts;
		this.context = context;
		this.isOwnSpeak = isOwnSpeak;
	}

	private void bindPost(PostViewHolder holder, final int index) {
		// index is a list position, not a post index, so index 1 reads posts.get(0).
		NiuRenSayModel post = posts.get(index - 1);
		holder.contentView.setTextColor(this.context.getResources().getColor(R.color.normal_gray));
		// getPostType must not return null, since a switch on a null String throws
		// NullPointerException.
		switch (post.getPostType()) {
		case "2":
			holder.titleView.setText(FormatUtils.emptyIfBlank(post.getTitle()));
			// The #name code# prefix and its two trailing spaces are coloured as one span. For
			// name X and code 123 the prefix is "#X123#  ", which is 8 characters long, so the
			// span covers positions 0 to 7.
			String str = "#" + FormatUtils.emptyIfBlank(post.getStockName()) + FormatUtils.emptyIfBlank(post.getStockCode()) + "#" + "  ";
			String con = FormatUtils.emptyIfBlank(post.getContent());
			Logger.log("con" + con, 2);
			SpannableStringBuilder style = new SpannableStringBuilder(str + con);
			style.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.normal_navy)), 0, str.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.contentView.setText(style);
			break;

		default:
			holder.titleView.setText(FormatUtils.emptyIfBlank(post.getTitle()));
			holder.contentView.setText(FormatUtils.emptyIfBlank(post.getContent()));
			break;
		}
		holder.timeView.setText(FormatUtils.formatTimestamp(post.getPostTime(), 2));
		holder.likeView.setText(FormatUtils.formatWithUnit(post.getLikeTotal(), 3));
		holder.replyCountView.setText(FormatUtils.formatWithUnit(post.getReplyTotal(), 3));
	}

	public void setPosts(List<NiuRenSayModel> newPosts) {
		Logger.log("addAllNiuRenSayModel", 2);
		this.posts = newPosts;
		notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		// With VIEW_TYPE_COUNT at 2 this gives one header row plus the posts, so 3 posts produce 4
		// rows. Because the field is a non-final static, changing it also changes the row count.
		return VIEW_TYPE_COUNT - 1 + posts.size();
	}

	@Override
	public Object getItem(int index) {
		return index == 0 ? null : posts.get(index - 1);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	/**
	 * These are final fields with constant initializers, so getView can use them as case labels.
	 * getItemViewType must return values below getViewTypeCount.
	 */
	public final int TYPE_HEADER = 0;
	public final int TYPE_ITEM = 1;

	@Override
	public int getItemViewType(int position) {
		switch (position) {
		case 0:
			return TYPE_HEADER;
		default:
			return TYPE_ITEM;
		}
	}

	public static int VIEW_TYPE_COUNT = 2;

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {

		NiuRenSayHeaderHolder header = null;
		PostViewHolder holder = null;
		final int viewType = getItemViewType(index);

		if (convertView == null) {
			switch (viewType) {
			case TYPE_HEADER:
				header = new NiuRenSayHeaderHolder();
				convertView = inflater.inflate(R.layout.niu_ren_say_list_header, parent, false);
				header.labelView = (TextView) convertView.findViewById(R.id.niu_ren_say_header_label);
				if (isOwnSpeak) {
					header.labelView.setText("说说");
				} else {
					header.labelView.setText("他说");
				}
				convertView.setTag(header);
				break;

			default:
				holder = new PostViewHolder();
				convertView = inflater.inflate(R.layout.niu_ren_say_list_item, parent, false);

				holder.timeView = (TextView) convertView.findViewById(R.id.niu_ren_say_time);
				holder.titleView = (TextView) convertView.findViewById(R.id.niu_ren_say_title);
				holder.likeView = (TextView) convertView.findViewById(R.id.niu_ren_say_like_count);
				holder.replyButton = (TextView) convertView.findViewById(R.id.niu_ren_say_reply_button);
				holder.replyCountView = (TextView) convertView.findViewById(R.id.niu_ren_say_reply_count);
				holder.contentView = (TextView) convertView.findViewById(R.id.niu_ren_say_content);

				// Every post row shares this adapter as its reply-button listener, so onClick can
				// tell buttons apart only by view id.
				holder.replyButton.setOnClickListener(this);
				convertView.setTag(holder);

				bindPost(holder, index);
				break;
			}
		} else {
			switch (viewType) {
			case TYPE_HEADER:
				header = (NiuRenSayHeaderHolder) convertView.getTag();
				if (isOwnSpeak) {
					header.labelView.setText("说说");
				} else {
					header.labelView.setText("他说");
				}
				break;

			default:
				holder = (PostViewHolder) convertView.getTag();
				bindPost(holder, index);
				break;
			}
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public void onClick(View view) {
		// Dispatch is by view id alone, so the position of the clicked row is not known here.
		switch (view.getId()) {
		case R.id.niu_ren_say_reply_button:
			Logger.log("回复", 2);
			break;

		case R.id.niu_ren_say_like_button:
			Logger.log("点赞", 2);
			break;
		}

	}

}
