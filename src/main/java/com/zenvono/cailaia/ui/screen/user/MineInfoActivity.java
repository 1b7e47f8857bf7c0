/*
 * Shows the profile passed in by launch: nickname, signature, auth title, mobile number and
 * portrait, with the portrait frame chosen by member type. onParcingBundle reads the NiuRenModel
 * from the intent and init reads its fields, so init needs user to be set first. Tapping nickname
 * or signature opens UserInfoEditActivity for a result, and onActivityResult writes the returned
 * text back into the view. Tapping the phone row opens UserBindingPhoneActivity.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.NiuRenModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.CircleImageView;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.AppUtils;
import com.zenvono.cailaia.util.Logger;

/**
 * 我的信息
 * 
 */
public class MineInfoActivity extends BaseActivity {

	@ViewInject(R.id.title_layout)
	TitleLayout titleLayout;

	@ViewInject(R.id.nick_name_text)
	TextView nickNameView;

	@ViewInject(R.id.phone_binding)
	LinearLayout phoneLayout;

	@ViewInject(R.id.phone_layout_text)
	TextView phoneView;
	
	@ViewInject(R.id.signature_text)
	TextView signatureView;
	
	@ViewInject(R.id.auth_title_text)
	TextView authTitleView;

	@ViewInject(R.id.portrait_image)
	CircleImageView portraitView;

	private NiuRenModel user;
	
	public int visitCount=0;

	public static void launch(Activity activity, NiuRenModel user) {
		Intent launcher = new Intent(activity, MineInfoActivity.class);
		// Sent as a Serializable extra under userInfo, which onParcingBundle casts back.
		launcher.putExtra("userInfo", user);
		activity.startActivity(launcher);
	}

	@Override
	protected void findview() {

	}

	@Override
	protected void init() {
		// Unless AppUtils.isNullOrEmptyOrNullString flags the mobile, the phone row is made
		// unclickable, so binding is offered only while no number is shown.
		if (!AppUtils.isNullOrEmptyOrNullString(user.getMobile())) {
			phoneLayout.setClickable(false);
		}
		String nickName = user.getNickName();
		nickNameView.setText(nickName);
		
		signatureView.setText(user.getSignature());
		authTitleView.setText(user.getAuthTitle());

		phoneView.setText(user.getMobile());

		// Loading, empty-URI and failure states all show the default portrait; RGB_565 stores two
		// bytes per pixel instead of four and drops alpha.
		ImageLoader.getInstance().displayImage(user.getPortraitUrl(), portraitView,
				new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.portrait_default_img)
						.showImageForEmptyUri(R.drawable.portrait_default_img)
						.showImageOnFail(R.drawable.portrait_default_img).cacheInMemory(true).cacheOnDisc(true)
						.bitmapConfig(Bitmap.Config.RGB_565).build());
		
		// Member type 1 gets the special frame; every other value gets the normal one.
		switch (user.getMemberType()) {
		case 1:
			portraitView.setSpecialMember();
			break;

		default:
			portraitView.setNormalMember();
			break;
		}

	}
	
	@Override
	public void onParcingBundle(Bundle buddle){
		super.onParcingBundle(buddle);
		user = (NiuRenModel) buddle.getSerializable("userInfo");
	}

	@OnClick({ R.id.nick_name_binding, R.id.signature_binding, R.id.phone_binding })
	public void mClick(View view) {

		switch (view.getId()) {
		case R.id.nick_name_binding:
			Logger.log("nick name : "+user.getNickName()+user.getNickNameModifyFlag(), 2);
			UserInfoEditActivity.launchForResult(this, UserInfoEditActivity.UserProperty.NICK_NAME, user.getNickName(), 1);
			break;
		case R.id.signature_binding:
			UserInfoEditActivity.launchForResult(this, UserInfoEditActivity.UserProperty.SIGNATURE, user.getSignature(), 2);
			break;
		case R.id.phone_binding:
			UserBindingPhoneActivity.launch(mContext);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns without any change when there is no result intent or no key extra.
		if (data == null) {
			return;
		}
		String key = data.getExtras().getString("key");
		if (key == null) {
			return;
		}
		// Branches on resultCode, not requestCode: 1 updates the nickname text and 2 the
		// signature. Only the views change; the user model keeps its old values.
		switch (resultCode) {
		case 1:
			nickNameView.setText(key);
			break;
		case 2:
			signatureView.setText(key);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_info);
		ViewUtils.inject(this);

		titleLayout.setTitleText("个人信息");
		titleLayout.setOnClick(new MineInfoTitleListener(this));

		findview();
		init();
	}

	@Override
	public void processMessage(Message msg) {

	}
	
	@Override
	protected void onResume(){
		super.onResume();
		visitCount=0;
	}

}
