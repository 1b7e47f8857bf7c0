/*
 * Lists people with their contact name, nickname, avatar and an attention checkbox. updateData
 * swaps in the models and a map of contact names keyed by each model's mobile MD5 value, then
 * refreshes. getView binds each row and stores the row position as the tag of both the checkbox
 * and the avatar. The adapter handles both clicks itself: toggling the checkbox updates the model
 * and reports to the AttentionChangeListener, and tapping the avatar opens that member's user
 * screen.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.LookWhoInModel;
import com.zenvono.cailaia.ui.screen.user.UserActivity;
import com.zenvono.cailaia.ui.widget.CircleImageView;
import com.zenvono.cailaia.util.FormatUtils;

import java.util.List;
import java.util.Map;

public class LookWhoInAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Set only by updateData, which therefore has to run before any row is bound.
     */
    private Map<String, String> contactNames;
    private Context context;
    private List<LookWhoInModel> models;
    /**
     * Must be set before a checkbox is clicked, since onClick calls it without a null check.
     */
    private AttentionChangeListener attentionListener;

    public LookWhoInAdapter(Context context, List<LookWhoInModel> models) {
        this.context = context;
        this.models = models;
    }

    /**
     * Rebinds every field, including the checkbox state from isAttent, so a recycled row keeps
     * nothing from the person it showed before.
     */
    private void bindView(LookWhoInViewHolder holder, int position) {
        LookWhoInModel model = models.get(position);
        holder.contactView.setText("手机通讯录-" + FormatUtils.formatValue(contactNames.get(model.getMobileMd5())));
        holder.nameView.setText(FormatUtils.formatValue(model.getNickName()));
        holder.checkBox.setChecked(model.isAttent());
        ImageLoader.getInstance().displayImage(model.getPortraitUrl(), holder.avatarView,
                new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.mipmap.icon_user_photo_default)
                        .showImageForEmptyUri(R.mipmap.icon_user_photo_default)
                        .showImageOnFail(R.mipmap.icon_user_photo_default)
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build());
        // Only memberType 1 shows the member mark.
        switch (model.getMemberType()) {
            case 1:
                holder.avatarView.showMemberMark();
                break;
            default:
                holder.avatarView.hideMemberMark();
                break;
        }
    }

    public void setAttentionListener(AttentionChangeListener listener) {
        attentionListener = listener;
    }

    public void updateData(List<LookWhoInModel> models, Map<String, String> contacts) {
        this.models = models;
        this.contactNames = contacts;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LookWhoInViewHolder holder = null;
        if (null == convertView) {
            holder = new LookWhoInViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_look_who_in_item, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_lookwho_checkbox);
            holder.contactView = (TextView) convertView.findViewById(R.id.item_lookwho_contact);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_lookwho_name);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.item_lookwho_avatar);
            // Listeners are attached only when a row is inflated, because this adapter is the one
            // listener for all rows; the position tags are refreshed on every bind.
            holder.checkBox.setTag(position);
            holder.avatarView.setTag(position);
            holder.checkBox.setOnClickListener(this);
            holder.avatarView.setOnClickListener(this);
            convertView.setTag(holder);
            bindView(holder, position);
        } else {
            holder = (LookWhoInViewHolder) convertView.getTag();
            // Re-tagging keeps onClick pointing at the right model once the row is recycled for
            // another position.
            holder.checkBox.setTag(position);
            holder.avatarView.setTag(position);
            bindView(holder, position);
        }
        return convertView;
    }

    /**
     * @描述:头像和关注复选框的点击事件，通过控件ID区分
     */
    @Override
    public void onClick(View arg0) {
        // The tag is the Integer row position set in getView, parsed back from its string form.
        int position = Integer.parseInt(arg0.getTag().toString());
        LookWhoInModel model = models.get(position);
        switch (arg0.getId()) {
            case R.id.item_lookwho_checkbox:
                CheckBox checkBox = (CheckBox) arg0;
                // The model is updated first so that a later rebind keeps the new state; then the
                // listener receives the state and the member code.
                model.setIsAttent(checkBox.isChecked());
                attentionListener.onAttentionChanged(checkBox.isChecked(), models.get(position).getMemberCode());
                break;
            case R.id.item_lookwho_avatar:
                UserActivity.launch(context, model.getMemberCode());
                break;
            default:
                break;
        }
    }
}
