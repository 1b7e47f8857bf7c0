/*
 * Lists viewpoint posts, each with the owner's avatar and name, a content line that may start with
 * a styled product reference, and a line showing the relative post time and the view count.
 * getView creates or reuses a row with a ViewPointHolder as its tag, then sets every view from
 * viewPoints.get(index). When a portrait URL is present, the avatar loads through Universal Image
 * Loader; otherwise the default avatar drawable is shown. setViewPoints swaps in a new list and
 * asks the list view to redraw.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Spannable;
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
import com.zenvono.cailaia.ui.model.ViewPointListModel;
import com.zenvono.cailaia.ui.widget.CircleImageView;
import com.zenvono.cailaia.util.AppUtils;
import com.zenvono.cailaia.util.DateFormatUtils;

import java.util.List;

public class ViewPointAdapter extends BaseAdapter {
	
    Context context;
    Resources resources;
	List<ViewPointListModel> viewPoints;
	
	public ViewPointAdapter(Context context, List<ViewPointListModel> viewPoints) {
		this.context = context; 
		this.resources = context.getResources();
		this.viewPoints = viewPoints;
	}
	
	public void setViewPoints(List<ViewPointListModel> viewPoints) {
		this.viewPoints = viewPoints;
		super.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return viewPoints.size();
	}

	@Override
	public Object getItem(int index) {
		return viewPoints.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		ViewPointHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewPointHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.view_point_list_item, null);
			viewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.group_point_view_avatar);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.group_point_view_name);
			viewHolder.codeView = (TextView) convertView.findViewById(R.id.group_point_view_code);
			viewHolder.dateView = (TextView) convertView.findViewById(R.id.group_point_view_date);
            viewHolder.yieldView = (TextView) convertView.findViewById(R.id.group_point_view_yield);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewPointHolder) convertView.getTag();
		}
		ViewPointListModel viewPoint = viewPoints.get(index);
		if (AppUtils.isNullOrEmptyOrNullString(viewPoint.getOwnerPortraitUrl())) {
		    viewHolder.avatar.setImageDrawable(resources.getDrawable(R.mipmap.default_user_avatar));
		} else {
		    // The image loads asynchronously. The default avatar shows while loading, for an empty
		    // URI and on failure, and the result is cached in memory and on disk.
		    ImageLoader.getInstance().displayImage(
		        viewPoint.getOwnerPortraitUrl(),
		        viewHolder.avatar, 
		        new DisplayImageOptions.Builder()
		            .showImageOnLoading(R.mipmap.default_user_avatar)
		            .showImageForEmptyUri(R.mipmap.default_user_avatar)
		            .showImageOnFail(R.mipmap.default_user_avatar)
		            .cacheInMemory(true)
		            .cacheOnDisc(true)
		            .bitmapConfig(Bitmap.Config.RGB_565) // Lower memory usage, no ALPHA component
		            .build()
		    );
		}
		
		// Only a member type equal to "1" shows the member mark; null, empty and any other value
		// hide it.
		if (AppUtils.isNullOrEmptyOrNullString(viewPoint.getMemberType()) || !"1".equals(viewPoint.getMemberType())) {
		    viewHolder.avatar.hideMemberMark();
		} else {
		    viewHolder.avatar.showMemberMark();
		}
		// A new listener on each bind ties a recycled avatar to this row's viewpoint instead of
		// the previous one.
		viewHolder.avatar.setOnClickListener(new ViewPointOwnerListener(this, viewPoint));

		viewHolder.nameView.setText(viewPoint.getOwnerName());
		
		// getContent must not be null, since length() is called on it.
		String content = viewPoint.getContent();
		// Content of 100 characters or more is cut to 100 and "..." is appended, so both a
		// 100-character and a 150-character content become 103 characters.
		if (content.length() >= 100) {
		    content = content.substring(0, 100) + "...";
		}
		
		// With no stock name, the code view shows the title if there is one, and the date view
		// holds the plain content. With a stock name, the code view is hidden and the reference
		// and content are merged into one styled line.
		if (AppUtils.isNullOrEmptyOrNullString(viewPoint.getStockName())) {
		    if (AppUtils.isNullOrEmptyOrNullString(viewPoint.getTitle())) {
		        viewHolder.codeView.setVisibility(View.GONE);
		        viewHolder.dateView.setText(content);
		    } else {
		        viewHolder.codeView.setVisibility(View.VISIBLE);
		        viewHolder.codeView.setText(viewPoint.getTitle());
		        viewHolder.dateView.setText(content);
		    }
		} else {
		    viewHolder.codeView.setVisibility(View.GONE);
		    String prodName = String.format(resources.getString(R.string.group_point_view_ref_prod), viewPoint.getStockName());
		    String dateText = String.format(resources.getString(R.string.group_point_view_date), prodName, content);
		    SpannableString styledText = new SpannableString(dateText);
		    
		    // The first span runs from 0 to prodName.length(), which assumes the
		    // group_point_view_date format string puts the product name at its very start.
		    styledText.setSpan(new TextAppearanceSpan(
		        context, R.style.group_post_title_ref), 0, prodName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    styledText.setSpan(new TextAppearanceSpan(
		        context, R.style.group_post_content), prodName.length(), dateText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    
		    viewHolder.dateView.setText(styledText, TextView.BufferType.SPANNABLE);
		}
		
		
		// This view shows the relative post time and the view count through the
		// group_point_view_yield format string.
		viewHolder.yieldView.setText(String.format(context.getResources().getString(R.string.group_point_view_yield),
		    DateFormatUtils.formatRelativeDate(viewPoint.getPostTime()), viewPoint.getViewTotal()));
		
		return convertView;
	}

}
