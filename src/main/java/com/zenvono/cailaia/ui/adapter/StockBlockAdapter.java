/*
 * Feeds an expandable list of six fixed block groups whose titles come from string resources.
 * Groups 0 and 1 each have a single child row holding a grid, which a new GridStockAdapter fills
 * from the first or second list. Groups 2 to 5 have one plain row per block from the third to
 * sixth lists. Each setter stores its list in a field and in childrenByGroup under its group
 * index, and a list must be set before its group is counted or drawn. Header "more" taps and grid
 * cell taps are relayed to one OnBlockActionListener.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.StockBlockModel;
import com.zenvono.cailaia.ui.widget.NoScrollGridView;

import java.util.HashMap;
import java.util.List;

public class StockBlockAdapter extends BaseExpandableListAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Its six entries fix getGroupCount. Their order matches the six setters and the group indexes
	 * used by getChildType and getChildrenCount.
	 */
	private final String[] groupTitles;
	/**
	 * Maps a group index to its list. getChildView reads groups 2 to 5 from here, while the grids
	 * read the first and second list fields.
	 */
	private HashMap<Integer, List<StockBlockModel>> childrenByGroup;
	private List<StockBlockModel> firstBlockList, secondBlockList;
	private List<StockBlockModel> thirdBlockList, fourthBlockList;
	private List<StockBlockModel> fifthBlockList, sixthBlockList;
	/**
	 * Package-visible so each GridStockAdapter can colour its cells with the same three colours.
	 */
	int flatColor, fallColor, riseColor;
	/**
	 * Null until setListener; both dispatch methods skip the call while it is null.
	 */
	private OnBlockActionListener listener;

	public StockBlockAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		groupTitles = new String[] {
				context.getResources().getString(R.string.block_title_hots),
				context.getResources().getString(R.string.block_title_area),
				context.getResources().getString(R.string.block_title_industry),
				context.getResources().getString(R.string.block_title_index),
				context.getResources().getString(R.string.block_title_gain),
				context.getResources().getString(R.string.block_title_fall) };
		childrenByGroup = new HashMap<Integer, List<StockBlockModel>>();
		flatColor = context.getResources().getColor(R.color.value_level_flat);
		fallColor = context.getResources().getColor(R.color.value_level_down);
		riseColor = context.getResources().getColor(R.color.value_level_up);
	}

	/**
	 * Children carry no item object. Their models can be reached through getChildrenMap by group
	 * index and child index.
	 */
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildType(int groupPosition, int childPosition) {
		// Groups 0 and 1 use type 0, the grid row; groups 2 and above use type 1, the plain row.
		// For example, group 3 gives 1.
		return groupPosition > 1 ? 1 : 0;
	}

	@Override
	public int getChildTypeCount() {
		// Must match the two values getChildType returns, so recycled child views are only reused
		// for rows of the same type.
		return 2;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		int type = getChildType(groupPosition, childPosition);
		GridViewHolder gridViewHolder = null;
		ChildViewHolder holder = null;
		// Both holders are created for a new view, but only the one for this type is filled and
		// stored in the tag.
		if (convertView == null) {
			gridViewHolder = new GridViewHolder(this);
			holder = new ChildViewHolder(this);
			switch (type) {
			case 0:
				convertView = inflater.inflate(R.layout.block_item_hots_grid,
						null);
				gridViewHolder.gridView = (NoScrollGridView) convertView
						.findViewById(R.id.block_item_hots);
				convertView.setTag(gridViewHolder);
				break;
			default:
				convertView = inflater.inflate(R.layout.block_item_child, null);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.block_child_name);
				holder.codeText = (TextView) convertView
						.findViewById(R.id.block_child_code);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.block_child_price);
				holder.rateText = (TextView) convertView
						.findViewById(R.id.block_child_rate);
				convertView.setTag(holder);
				break;
			}
		} else {
			switch (type) {
			case 0:
				gridViewHolder = (GridViewHolder) convertView.getTag();
				break;
			default:
				holder = (ChildViewHolder) convertView.getTag();
				break;
			}
		}
		// A new GridStockAdapter is built on every bind, even for a recycled grid view, and it
		// replaces the grid's earlier adapter and click listener.
		GridStockAdapter adapter;
		switch (type) {
		case 0:
			adapter = new GridStockAdapter(this, context);
			// Type 0 only occurs for groups 0 and 1, so the else branch always means group 1.
			if (groupPosition == 0) {
				adapter.setItems(firstBlockList);
				gridViewHolder.gridView.setAdapter(adapter);
				gridViewHolder.gridView
						.setOnItemClickListener(new GridHotsClickListener(this));
				// Each branch breaks on its own. Without these breaks, control would fall into the
				// plain-row binding, where holder is null for a grid row.
				break;
			} else {
				adapter.setItems(secondBlockList);
				gridViewHolder.gridView.setAdapter(adapter);
				gridViewHolder.gridView.setOnItemClickListener(new GridHotsSecondClickListener(this));
				break;
			}
		default:
			// A row is bound only once its group's list is stored in the map; until then, a
			// recycled row keeps the texts it already showed.
			if (this.childrenByGroup.containsKey(groupPosition)) {
				List<StockBlockModel> items = childrenByGroup.get(groupPosition);
				holder.nameText.setText(items.get(childPosition).getProdName());
				holder.codeText.setText(items.get(childPosition)
						.getStockCode());
				// Concatenating with an empty string turns getLastPx's result into text, whatever
				// its type.
				holder.priceText.setText(""
						+ items.get(childPosition).getLastPx());

				String rate = items.get(childPosition).getPxChangeRate();
				// Float.valueOf throws NumberFormatException on non-numeric text. For example,
				// "-0.80" shows "-0.80%" and tints both the rate and the price with the fall
				// colour, while "2.10" shows "+2.10%" in the rise colour.
				Float value = Float.valueOf(rate);
				String valueText = rate + "%";
				if (value > 0) {
					valueText = "+" + valueText;
					holder.rateText.setTextColor(riseColor);
					holder.priceText.setTextColor(riseColor);
				} else if (value < 0) {
					holder.rateText.setTextColor(fallColor);
					holder.priceText.setTextColor(fallColor);
				} else {
					holder.rateText.setTextColor(flatColor);
					holder.priceText.setTextColor(flatColor);
				}
				holder.rateText.setText(valueText);
			}
			break;
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Groups 0 and 1 always report one child, the grid row, whatever their list size. Groups 2
		// to 5 report their list's size, so those lists must be set first. Any other index returns
		// 6, though getGroupCount limits indexes to 0 through 5.
		switch(groupPosition){
		case 0:
		case 1:
			return 1;
		case 2:
			return thirdBlockList.size();
		case 3:
			return fourthBlockList.size();
		case 4:
			return fifthBlockList.size();
		case 5:
			return sixthBlockList.size();
		default :
			return 6;
		}
	}

	public Object getGroup(int groupPosition) {
		// The group object is its title, read through the bounds-checked getGroupTitle.
		return getGroupTitle(groupPosition);
	}

	public int getGroupCount() {
		return groupTitles.length;
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder2 holder = null;
		if (convertView == null) {
			holder = new GroupViewHolder2(this);
			convertView = inflater.inflate(R.layout.block_item_group, null);
			holder.backgroundImage = (ImageView) convertView
					.findViewById(R.id.block_group_bg);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.block_group_title);
			holder.clickLayout = (RelativeLayout) convertView
					.findViewById(R.id.block_group_click_more);
			holder.arrowImage = (ImageView) convertView
					.findViewById(R.id.block_group_arrow);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder2) convertView.getTag();
		}
		// groupTitles is indexed directly here, so groupPosition must be between 0 and 5.
		holder.titleText.setText(groupTitles[groupPosition]);
		ViewGroup.LayoutParams layoutParams = holder.backgroundImage
				.getLayoutParams();
		// Both images scale with CLAApplication.screenWidth, and each step uses integer division.
		// At 1080 the background is 37 by 20 and the arrow 37 by 12. At 720 they become 24 by 12
		// and 24 by 7.
		layoutParams.width = CLAApplication.screenWidth * 37 / 1080;
		layoutParams.height = layoutParams.width * 20 / 37;
		holder.backgroundImage.setLayoutParams(layoutParams);
		
		ViewGroup.LayoutParams layoutParams1 = holder.arrowImage
				.getLayoutParams();
		layoutParams1.width = CLAApplication.screenWidth * 37 / 1080;
		layoutParams1.height = layoutParams1.width * 12 / 37;
		holder.arrowImage.setLayoutParams(layoutParams1);

		// A new listener is built on each bind because a recycled header may now stand for a
		// different group.
		holder.clickLayout.setOnClickListener(new MoreClickListener(this, groupPosition));
		// The background image is switched on every bind, so a recycled header never keeps another
		// group's expansion state.
		if (isExpanded)
			holder.backgroundImage.setBackgroundResource(R.drawable.bg_block_title_up);
		else
			holder.backgroundImage.setBackgroundResource(R.drawable.bg_block_title_down);
		return convertView;
	}

	public String getGroupTitle(int groupPosition) {
		// Indexes past the last title return an empty string instead of throwing.
		if (groupPosition > groupTitles.length - 1)
			return "";
		return groupTitles[groupPosition];
	}

	public boolean hasStableIds() {
		// Ids are plain positions, so they are reported as not stable.
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Returns the live map itself. Changes made through it are seen by getChildView on the next
	 * bind.
	 */
	public HashMap<Integer, List<StockBlockModel>> getChildrenMap() {
		return childrenByGroup;
	}

	/**
	 * Package-visible so the two grid click listeners can call it with grid index 0 or 1.
	 */
	protected void dispatchGridHotsClick(int position, int index) {
		if (this.listener != null) {
			listener.onGridHotsClick(position, index);
		}
	}
	
	protected void dispatchClickMore(int groupIndex) {
		if (this.listener != null) {
			listener.onClickMore(groupIndex);
		}
	}

	public void setListener(OnBlockActionListener listener) {
		this.listener = listener;
	}

	/**
	 * None of these setters notifies the adapter, so callers must refresh the list to see a new
	 * list. Group 0's list reaches the grid through a new GridStockAdapter on the next bind.
	 */
	public void setFirstBlockList(List<StockBlockModel> firstBlockList) {
		this.firstBlockList = firstBlockList;
		childrenByGroup.put(0, firstBlockList);
	}

	public void setSecondBlockList(List<StockBlockModel> secondBlockList) {
		this.secondBlockList = secondBlockList;
		childrenByGroup.put(1, secondBlockList);
	}

	/**
	 * The size of this list becomes group 2's child count.
	 */
	public void setThirdBlockList(List<StockBlockModel> thirdBlockList) {
		this.thirdBlockList = thirdBlockList;
		childrenByGroup.put(2, thirdBlockList);
	}

	public void setFourthBlockList(List<StockBlockModel> fourthBlockList) {
		this.fourthBlockList = fourthBlockList;
		childrenByGroup.put(3, fourthBlockList);
	}

	public void setFifthBlockList(List<StockBlockModel> fifthBlockList) {
		this.fifthBlockList = fifthBlockList;
		childrenByGroup.put(4, fifthBlockList);
	}

	public void setSixthBlockList(List<StockBlockModel> sixthBlockList) {
		this.sixthBlockList = sixthBlockList;
		childrenByGroup.put(5, sixthBlockList);
	}

}
