/*
 * A dialog that shows an animated loading icon and an optional message. create stores each new
 * dialog in a static field, and show cancels that stored dialog first if it is visible. The frame
 * animation comes from the icon's background: onCreate reads it, onStart and show start it, and
 * cancel and hide stop it before dismissing.
 */
package com.zenvono.cailaia.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.util.StringUtils;

/**
 * 自定义加载提示窗
 * 
 */
public class LoadingDialog extends Dialog {
	private Context context;
	/**
	 * Holds the most recently created dialog; every call to create overwrites it.
	 */
	private static LoadingDialog instance = null;
	private String message = "";
	private boolean cancelable = true;
	private AnimationDrawable animation;
	private ImageView iconView;
	private TextView messageView;

	private LoadingDialog(Context context, String message, boolean cancelable) {
		super(context, R.style.loadingmenu);
		this.context = context;
		this.message = message;
		this.cancelable = cancelable;
	}

	public static LoadingDialog create(Context context, String message,
			boolean cancelable) {
		instance = new LoadingDialog(context, message, cancelable);
		return instance;
	}

	@Override
	public void cancel() {
		// If cancel runs before onCreate has stored the animation, it is read from the icon
		// background here; with neither set, nothing is stopped.
		if (animation == null && iconView != null) {
			animation = (AnimationDrawable) iconView.getBackground();
			animation.stop();
		} else if (animation != null) {
			animation.stop();
		}
		super.cancel();
	}

	@Override
	public void hide() {
		if (animation == null && iconView != null) {
			animation = (AnimationDrawable) iconView.getBackground();
			animation.stop();
		} else if (animation != null) {
			animation.stop();
		}
		super.hide();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_dialog);
		setCancelable(cancelable);

		iconView = (ImageView) findViewById(R.id.loading_icon);
		messageView = (TextView) findViewById(R.id.loading_text);

		// A blank message leaves whatever text the layout gives the label.
		if (!StringUtils.isBlank(message))
			messageView.setText(message);

		// 获取加载动画
		animation = (AnimationDrawable) iconView.getBackground();

		iconView = (ImageView) findViewById(R.id.loading_icon);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (animation == null) {
			animation = (AnimationDrawable) iconView.getBackground();
			animation.start();
		} else {
			animation.start();
		}
	}

	@Override
	public void show() {
		// instance is the latest dialog from create, so a visible earlier dialog is cancelled
		// before this one appears.
		if (instance.isShowing()) {
			instance.cancel();
		}
		super.show();
		animation.start();
	}
}
