/*
 * Feeds a list of F10 title strings to a list view, one row per string, and reuses recycled rows
 * through a holder kept in each row's tag.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvono.cailaia.R;

import java.util.ArrayList;

/**
 * f10标题适配器类
 */
public class F10Adapter extends BaseAdapter{
    private LayoutInflater inflater;
    private ArrayList<String> items;
    final F10Activity activity;

    public F10Adapter(F10Activity activity,Context context, ArrayList<String> items){
	this.activity = activity;
	this.inflater = LayoutInflater.from(context);
	this.items = items;
    }

    @Override
    public int getCount() {
	// A null list gives zero rows, so the list asks for no rows and getView's items.get is not
	// reached.
	return items==null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
	return items==null? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
	// The row id is simply the position.
	return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	F10ViewHolder holder;
	// A new row is inflated and its text and image views are looked up once, then stored in the
	// tag. A recycled row hands them back through getTag, so no lookup repeats.
	if(convertView == null){
	    holder = new F10ViewHolder(this);
	    /*获取item资源*/
	    convertView = inflater.inflate(R.layout.adapter_f10_view_item, null);
	    /*设置文本*/
	    holder.textView = (TextView)convertView.findViewById(R.id.f10_item_textview_1);
	    /* 设置图片 */
	    holder.imageView = (ImageView)convertView.findViewById(R.id.f10_item_imageview_1);
	    convertView.setTag(holder);
	}else{
	    holder = (F10ViewHolder)convertView.getTag();
	}
	/*获取TextView设置数据项目标题*/
	holder.textView.setText(items.get(position).toString());
	
	return convertView;
    }
    
}
