/*
 * Feeds a list view with one row per AllNiuRenModel, showing name, auth title, personal sign and a
 * round portrait. The portrait is loaded through the shared ImageLoader, with a default photo
 * while loading, for an empty URL and on failure. The first time a row is built, getView inflates
 * it and stores a PortraitHolder as its tag; when the list hands back a recycled row, getView
 * reads the holder from that tag. Member type 1 marks the portrait special and any other type
 * marks it normal. setUsers swaps the backing list and asks the list to redraw.
 */
package com.zenvono.cailaia.ui.adapter;

import com.zenvono.cailaia.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvono.cailaia.ui.model.AllNiuRenModel;
import com.zenvono.cailaia.ui.widget.CircleImageView;

import java.util.List;

public class AllUsersAdapter extends BaseAdapter {
	
	/**
	 * Held by reference and read on every count and bind; setUsers replaces it. It must not be
	 * null, since getCount calls size() on it.
	 */
	private List<AllNiuRenModel> users;
	private Context context;
	
	public AllUsersAdapter(Context context, List<AllNiuRenModel> users) {
		this.context = context;
		this.users = users;
	}
	
	public void setUsers(List<AllNiuRenModel> users) {
		this.users = users;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so after setUsers an id follows the slot in the
		// list, not the user.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup group) {
		if (convertView == null) {
			PortraitHolder holder = new PortraitHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_all_niu_ren_item, null);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.niu_img);
			holder.nameView = (TextView) convertView.findViewById(R.id.niu_name);
			holder.codeView = (TextView) convertView.findViewById(R.id.niu_head);
			holder.dateView = (TextView) convertView.findViewById(R.id.niu_title);
			holder.nameView.setText(users.get(position).getMemberName());
			holder.codeView.setText(users.get(position).getAuthTitle());
			holder.dateView.setText(users.get(position).getPersonalSign());
			ImageLoader.getInstance().displayImage(users.get(position).getPortraitUrl(), holder.avatar,
					new DisplayImageOptions.Builder()
						.showImageOnLoading(R.mipmap.icon_user_photo_default)
						.showImageForEmptyUri(R.mipmap.icon_user_photo_default)
						.showImageOnFail(R.mipmap.icon_user_photo_default)
						.cacheInMemory(true)
						.cacheOnDisc(true)
						.bitmapConfig(Bitmap.Config.RGB_565).build()
			);
			// The else branch reads this tag back, so it must be set before the row is returned.
			convertView.setTag(holder);

			switch (this.users.get(position).getMemberType()) {
			case 1: holder.avatar.markSpecial(); break;
			default: holder.avatar.markNormal();
			}

		} else {
			// A recycled row carries the holder set when it was inflated, so no findViewById
			// lookups are repeated.
			PortraitHolder holder = (PortraitHolder) convertView.getTag();
			holder.nameView.setText(users.get(position).getMemberName());
			holder.codeView.setText(users.get(position).getAuthTitle());
			holder.dateView.setText(users.get(position).getPersonalSign());
			ImageLoader.getInstance().displayImage(users.get(position).getPortraitUrl(), holder.avatar,
					new DisplayImageOptions.Builder()
						.showImageOnLoading(R.mipmap.icon_user_photo_default)
						.showImageForEmptyUri(R.mipmap.icon_user_photo_default)
						.showImageOnFail(R.mipmap.icon_user_photo_default)
						.cacheInMemory(true)
						.cacheOnDisc(true)
						.bitmapConfig(Bitmap.Config.RGB_565).build()
			);
		}
		// Runs on both paths so a recycled row never keeps the mark of the user it showed before.
		// For example, a row reused from a type-1 user for a type-2 user is set back to normal.
		switch (this.users.get(position).getMemberType()) {
		case 1: ((PortraitHolder) convertView.getTag()).avatar.markSpecial(); break;
		default: ((PortraitHolder) convertView.getTag()).avatar.markNormal();
		}
		return convertView;
	}
}
