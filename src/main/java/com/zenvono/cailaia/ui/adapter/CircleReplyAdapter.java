/*
 * Feeds a list view with the replies of one circle post, drawing each reply as an avatar, a styled
 * name-and-time line and a body that may quote the member being answered. An empty reply list
 * still yields one row, a bare TextView tagged 0, so the list never shows nothing. Rows for real
 * replies carry a ReplyViewHolder as their tag and are recycled through it. Avatars load through
 * Universal Image Loader and get a ReplyAvatarClickListener bound to that row's reply. setReplies
 * swaps the whole list and asks the view to redraw.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.CircleDetailModel;
import com.zenvono.cailaia.util.AppUtils;
import com.zenvono.cailaia.util.DateFormatUtils;

import java.util.List;

public class CircleReplyAdapter extends BaseAdapter
{
  /**
   * Package-visible so ReplyAvatarClickListener can start the user screen from it.
   */
  Context context;
  private LayoutInflater inflater;
  private List<CircleDetailModel.RepliesEntity> replies;
  private Resources resources;

  public CircleReplyAdapter(Context context, List<CircleDetailModel.RepliesEntity> replies)
  {
    this.context = context;
    this.resources = this.context.getResources();
    this.replies = replies;
    this.inflater = LayoutInflater.from(this.context);
  }

  public CircleDetailModel.RepliesEntity getReply(int position)
  {
    return this.replies.get(position);
  }

  /**
   * Reports one row for an empty list so the placeholder built in getView appears; otherwise there
   * is one row per reply.
   */
  public int getCount()
  {
    if (this.replies.size() == 0)
      return 1;
    return this.replies.size();
  }

  public Object getItem(int position)
  {
    return getReply(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (this.replies.size() == 0)
    {
      convertView = new TextView(this.context, null);
      convertView.setTag(Integer.valueOf(0));
    }
    else
    {
      ReplyViewHolder holder;
      // the placeholder shown for an empty list is tagged with 0 and is not reused as a reply row
      if ((convertView != null) && (convertView.getTag() != Integer.valueOf(0)))
      {
        holder = (ReplyViewHolder)convertView.getTag();
      }
      else
      {
        // A fresh row is inflated when nothing can be recycled or the offered view is the
        // empty-list placeholder.
        convertView = this.inflater.inflate(R.layout.item_user_replay, null);
        holder = new ReplyViewHolder(this);
        holder.avatar = ((com.zenvono.cailaia.ui.widget.CircleImageView)convertView.findViewById(R.id.civ_circle_of_user));
        holder.nameView = ((TextView)convertView.findViewById(R.id.tv_circle_of_user_name));
        holder.contentView = ((TextView)convertView.findViewById(R.id.tv_circle_of_user_dynamic));
        convertView.setTag(holder);
      }
      CircleDetailModel.RepliesEntity reply = this.replies.get(position);
      // Loading, empty-URL and failed loads all show the same default portrait; RGB_565 uses two
      // bytes per pixel instead of four, and results are cached in memory and on disk.
      ImageLoader.getInstance().displayImage(reply.getPortraitUrlReply(), holder.avatar, new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.mr_touxiang).showImageForEmptyUri(R.mipmap.mr_touxiang).showImageOnFail(R.mipmap.mr_touxiang).cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build());
      // Only a member type of exactly "1" shows the member mark; the else branch clears it so a
      // recycled avatar does not keep the mark from an earlier reply.
      if ((!AppUtils.isNullOrEmptyOrNullString(reply.getMemberTypeReply())) && ("1".equals(reply.getMemberTypeReply())))
        holder.avatar.showMemberMark();
      else
        holder.avatar.hideMemberMark();
      SpannableString nameText = new SpannableString(String.format(this.resources.getString(R.string.circle_of_user_name), reply.getNameReply(), DateFormatUtils.formatMonthDayTime(reply.getCrtTime())));
      // The spans assume the formatted text starts with the reply name: for a name "abc" the name
      // style covers 0 to 3 and the time style covers 3 to the end. Flag 33 is
      // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
      nameText.setSpan(new TextAppearanceSpan(this.context, R.style.StyleShowUserNameTagReply), 0, reply.getNameReply().length(), 33);
      nameText.setSpan(new TextAppearanceSpan(this.context, R.style.StyleShowTimeTag), reply.getNameReply().length(), nameText.length(), 33);
      holder.nameView.setText(nameText, TextView.BufferType.SPANNABLE);
      // With no referenced member name, the plain reply text is shown in black; otherwise the
      // quoting form is built below.
      if (AppUtils.isNullOrEmptyOrNullString(reply.getRefMbrname()))
      {
        holder.contentView.setTextColor(this.resources.getColor(R.color.text_black));
        holder.contentView.setText(reply.getReplyContent());
      }
      else
      {
        String str = String.format(this.resources.getString(R.string.circle_of_user_show_replay), reply.getRefMbrname(), reply.getReplyContent());
        SpannableString contentText = new SpannableString(str);
        // The offsets assume the format puts two characters before the member name: for a name of
        // length 4 the spans run 0 to 2, 2 to 6 and 6 to the end.
        contentText.setSpan(new TextAppearanceSpan(this.context, R.style.StyleShowReplayTag), 0, 2, 33);
        contentText.setSpan(new TextAppearanceSpan(this.context, R.style.StyleShowReplayNameTag), 2, reply.getRefMbrname().length() + 2, 33);
        contentText.setSpan(new TextAppearanceSpan(this.context, R.style.StyleShowReplyContentTag2), reply.getRefMbrname().length() + 2, str.length(), 33);
        holder.contentView.setText(contentText, TextView.BufferType.SPANNABLE);
      }
      // A new listener per bind keeps a recycled avatar pointing at the reply now shown in that
      // row.
      holder.avatar.setOnClickListener(new ReplyAvatarClickListener(this, reply));
    }
    return convertView;
  }

  /**
   * The new list is read by all later getCount and getView calls; notifyDataSetChanged makes the
   * list view ask for them again.
   */
  public void setReplies(List<CircleDetailModel.RepliesEntity> replies)
  {
    this.replies = replies;
    super.notifyDataSetChanged();
  }
}
