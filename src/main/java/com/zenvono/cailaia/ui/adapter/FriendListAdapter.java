/*
 * Backs the friend list with FriendModel rows grouped by the first letter of each friend's sort
 * letters. getView binds the name, the portrait and a special or normal avatar mark. It then gets
 * the row's letter from getSectionForPosition and the first row with that letter from
 * getPositionForSection. Only that first row shows the letter header, so rows with the same letter
 * form one visible group only when the caller keeps them adjacent. setFriends swaps the data and
 * triggers a redraw.
 */
package com.zenvono.cailaia.ui.adapter;

import com.zenvono.cailaia.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvono.cailaia.ui.model.FriendModel;
import com.zenvono.cailaia.ui.widget.CircleImageView;
import com.zenvono.cailaia.util.FormatUtils;

import java.util.List;

/**
 * 好友列表
 */
public class FriendListAdapter extends BaseAdapter implements SectionIndexer {

	/**
	 * Null until set, so the constructor or setFriends must supply a list before the list view
	 * calls getCount.
	 */
	private List<FriendModel> friends = null;
	private Context context;

	public FriendListAdapter(Context context, List<FriendModel> list) {
		this.context = context;
		this.friends = list;
	}

	/**
	 * 更新数据
	 * @param list
	 */
	public void setFriends(List<FriendModel> list) {
		this.friends = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		// A linear scan from the top, so each header check in getView costs up to one pass over
		// the list. The section is compared as a char code with the upper-cased first sort letter;
		// for example, section 66 matches a friend whose sort letters start with 'b' or 'B'.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = friends.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		// No friend starts with that letter. Since -1 never equals a row position, getView then
		// shows no header.
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the first char's code without upper-casing, so 'A' gives 65. The sort letters
		// must not be empty, or charAt(0) throws.
		return friends.get(position).getSortLetters().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View retview;
		FriendModel item = this.friends.get(position);
		FriendViewHolder viewholder = null;
		if (convertView == null) {
			viewholder = new FriendViewHolder();
			retview = LayoutInflater.from(context).inflate(R.layout.item, null);
			viewholder.nameView = (TextView) retview.findViewById(R.id.title);
			viewholder.avatarView = (CircleImageView) retview.findViewById(R.id.niu_img);
			viewholder.letterView = (TextView) retview.findViewById(R.id.catalog);
			viewholder.divider = retview.findViewById(R.id.friends_divider_line_bottom);
			viewholder.letterRow = retview.findViewById(R.id.friends_divider_line_top);
			// The reuse path in getView reads this tag back as a FriendViewHolder.
			retview.setTag(viewholder);
		} else {
			retview = convertView;
			viewholder = (FriendViewHolder) retview.getTag();
		}

		// 设置name
		viewholder.nameView.setText(FormatUtils.emptyIfBlank(this.friends.get(position).getMemberName()));
		
		// The portrait uses the default photo while loading, for an empty URL and on failure.
		// Bitmaps are cached in memory and on disk, and RGB_565 stores two bytes per pixel instead
		// of the four of ARGB_8888.
		ImageLoader.getInstance().displayImage(this.friends.get(position).getPortraitUrl(), viewholder.avatarView,
				new DisplayImageOptions.Builder()
					.showImageOnLoading(R.mipmap.icon_user_photo_default)
					.showImageForEmptyUri(R.mipmap.icon_user_photo_default)
					.showImageOnFail(R.mipmap.icon_user_photo_default)
					.cacheInMemory(true)
					.cacheOnDisc(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build()
		);
		
		// Set on every bind so a recycled avatar drops the mark of its previous friend: type 1 is
		// special, anything else is normal.
		switch (this.friends.get(position).getMemberType()) {
		case 1: viewholder.avatarView.markSpecial(); break;
		default: viewholder.avatarView.markNormal();
		}

		// 每个首字母分组的第一项显示字母行，其余项隐藏字母行并显示分隔线
		int currentPositionSection = getSectionForPosition(position);
		// Example: with sort letters A, A, B in rows 0 to 2, row 1 maps to section 65, whose first
		// row is 0, so it hides its header. Row 2 maps to 66, whose first row is 2, so it shows
		// 'B'.
		if (position == getPositionForSection(currentPositionSection)) {
			viewholder.letterView.setVisibility(View.VISIBLE);
			viewholder.letterRow.setVisibility(View.VISIBLE);
			viewholder.letterView.setText(item.getSortLetters());
		} else {
			viewholder.letterRow.setVisibility(View.GONE);
			viewholder.divider.setVisibility(View.VISIBLE);
			viewholder.letterView.setVisibility(View.GONE);
		}

		// 绑定每个联系人的数据
		viewholder.nameView.setText(this.friends.get(position).getMemberName());

		return retview;
	}
}
