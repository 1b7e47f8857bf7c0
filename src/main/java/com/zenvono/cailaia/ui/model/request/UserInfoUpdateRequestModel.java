/*
 * Collects the profile fields a user may change (nickname, old and new password, personal
 * signature) and maps them to request parameters. The class also declares Serializable. Fields
 * never set go into the map as null values.
 */
package com.zenvono.cailaia.ui.model.request;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class UserInfoUpdateRequestModel extends BaseRequestModel implements Serializable {
	private String nickName;
	private String oldPass;// 旧的密码
	private String newPass;
	private String personalSign;// 签名

	public String getNickName() {
		return nickName;
	}

	public String getPersonalSign() {
		return personalSign;
	}

	public void setNewPass(final String pass) {
		newPass = pass;
	}

	public void setNickName(final String nickName) {
		this.nickName = nickName;
	}

	public void setOldPass(final String pass) {
		oldPass = pass;
	}

	public void setPersonalSign(final String sign) {
		personalSign = sign;
	}

	@Override
	public void setSign(final String userToken) {
	}

	@Override
	public LinkedHashMap<String, String> toMap() {
		final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("nickName", nickName);
		map.put("oldPass", oldPass);
		// The new password is sent under the key "password", not "newPass".
		map.put("password", newPass);
		map.put("personalSign", personalSign);

		return map;
	}

}
