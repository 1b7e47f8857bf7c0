/*
 * A RelativeLayout that swaps among three inflated layouts by state: 0 an add button, 1 a
 * group-name editor with cancel and finish, 2 the group's name, yield and asset with delete and
 * invest. showView, advance and setPosition change state; wired buttons report clicks to one
 * OnAddGroupClickListener, and bindModel fills the state-2 texts.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.VirtualGroupModel;
import com.zenvono.cailaia.util.Logger;

import java.text.DecimalFormat;

public class AddGroupControl extends RelativeLayout implements View.OnClickListener {
	private Context context;
	/**
	 * Current state, 0 to 2; showView only stores values in that range.
	 */
	private int position = 0;// 将自定义控件分为几种大的情况，修改此标志，用来显示

	private OnAddGroupClickListener listener = null;

	private TextView editGroupName;// 组合名称输入框

	private TextView groupNameText;// 组合名称

	private TextView yieldText;// 收益显示

	private TextView assetText;// 最终资产显示

	/**
	 * Two fixed decimals, so a yield of 0.0123 renders as 1.23%.
	 */
	private DecimalFormat format;

	/**
	 * Yield text colors, read once from resources in the constructor.
	 */
	private int colorUp;

	private int colorDown;

	private int colorFlat;

	private ImageView addIcon;

	public AddGroupControl(Context context) {
		this(context, null, 0);
	}

	public AddGroupControl(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AddGroupControl(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		format = new DecimalFormat("0.00");
		colorUp = this.context.getResources().getColor(R.color.red);
		colorDown = this.context.getResources().getColor(R.color.green);
		colorFlat = this.context.getResources().getColor(R.color.text_black);
		// Builds the state-0 layout at once, so a new control starts on the add button.
		showView(position);
	}

	// 调用onclick的联动事件
	private void dispatchClick(View view) {
		if (this.listener != null) {
			listener.onAddGroupClick(view);
		}
	}

	/**
	 * 状态的变更
	 */
	public void advance() {
		// Moves to the next state; from state 2 showView rejects 3, so the layout stays as it is.
		position++;
		showView(position);
	}

	/**
	 * 初始化显示
	 */
	public void showView(int position) {
		// Out-of-range values return before anything changes, keeping the current layout and
		// views.
		if (position < 0 || position >= 3) {
			return;
		}

		this.position = position;

		// Clears the previous state's views first; otherwise each inflate would add a second
		// layout on top.
		if (getChildCount() != 0) {
			removeAllViewsInLayout();
		}

		switch (position) {
		case 0:
			// 状态为0，进行创建组合的样式
			LayoutInflater.from(context).inflate(R.layout.address_add_group_layout, this);
			findViewById(R.id.ib_add).setOnClickListener(this);
			addIcon = (ImageView) findViewById(R.id.ib_add);
			ViewGroup.LayoutParams layoutParams = addIcon.getLayoutParams();
			// Scales the icon from 100 px on a 1080-px-wide screen and keeps it square; a 720-px
			// screen gives 720*100/1080 = 66 with integer division.
			layoutParams.width = CLAApplication.screenWidth * 100 / 1080;
			layoutParams.height = layoutParams.width;
			addIcon.setLayoutParams(layoutParams);
			break;
		case 1:
			// 状态为1，进行组合名称编辑的样式
			LayoutInflater.from(context).inflate(R.layout.address_edit_group_name, this);
			// 组合名称输入控件
			editGroupName = (TextView) findViewById(R.id.edit_group_name_text);
			findViewById(R.id.bt_cancel).setOnClickListener(this);
			findViewById(R.id.bt_finish).setOnClickListener(this);
			break;
		case 2:
			// 状态为2，进行组合名称设置的样式
			LayoutInflater.from(context).inflate(R.layout.address_group_info_layout, this);
			findViewById(R.id.ib_delete_group).setOnClickListener(this);
			findViewById(R.id.ib_invest_group).setOnClickListener(this);
			groupNameText = (TextView) findViewById(R.id.group_name_text);
			yieldText = (TextView) findViewById(R.id.group_reward_text);
			assetText = (TextView) findViewById(R.id.group_total_asset_text);
			break;
		default:
			Logger.log("AddGroupControl showView default", 1);
			break;
		}
	}
	
	public void bindModel(VirtualGroupModel groupModel) {
		if (groupModel != null) {
			// Uses views found in state 2, so the control must be in that state first; a null
			// model leaves the texts unchanged.
			groupNameText.setText("[" + groupModel.getPortfolioName() + "]");
			int color;
			if (groupModel.getDailyYield() > 0) {
				color = colorUp;
			} else if (groupModel.getDailyYield() < 0) {
				color = colorDown;
			} else {
				color = colorFlat;
			}
			yieldText.setTextColor(color);
			assetText.setTextColor(color);
			// The same color goes to both texts; a yield of -0.005 shows as -0.50% in the down
			// color.
			yieldText.setText(format.format(groupModel.getDailyYield() * 100) + "%");
			assetText.setText("" + groupModel.getTotalAsset());
		}
	}

	// 获取EditGroupName
	public TextView getEdit_gname() {
		return editGroupName;
	}

	public String getGroupName() {
		// Returns an empty string until state 1 has created the editor, and trims spaces around
		// the typed name.
		return editGroupName == null ? "" : editGroupName.getText().toString().trim();
	}

	public OnAddGroupClickListener getOnAddGroupClickListener() {
		return this.listener;
	}

	public int getPosition() {
		return position;
	}

	@Override
	public void onClick(View view) {
		Logger.log(" AddGroupControl onClick ", 0);
		dispatchClick(view);
	}

	public void setOnAddGroupClickListener(OnAddGroupClickListener listener) {
		this.listener = listener;
	}

	/**
	 * 状态的变更
	 */
	public void setPosition(int position) {
		// Delegates to showView, so values outside 0 to 2 are ignored.
		showView(position);
	}
}
