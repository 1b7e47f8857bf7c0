/*
 * Builds a like request for a post. The constructor reads the user token from AppPrefs and hands
 * it to putHeader, and toMap sends the post id plus a terminal type. A Context is needed at
 * construction time for the token lookup.
 */
package com.zenvono.cailaia.ui.model.request;

import android.content.Context;

import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;

import java.util.LinkedHashMap;

public class LikePostRequestModel extends BaseRequestModel {
	private int idPost;
	private String terminalType;
	private String userToken;

	public LikePostRequestModel(Context context) {
		this.userToken = AppPrefs.getInstance(context).getUserToken();
		this.putHeader("userToken", this.userToken);
	}

	public int getIdPost() {
		return this.idPost;
	}

	public String getTerminalType() {
		return this.terminalType;
	}

	public void setIdPost(int idPost) {
		this.idPost = idPost;
	}

	public void setSign(String sign) {

	}

	public void setTerminalType(String terminalType) {

		this.terminalType = terminalType;
	}

	public LinkedHashMap<String, String> toMap() {
		LinkedHashMap map = new LinkedHashMap();
		map.put("idPost", "" + this.idPost);
		// Sends ApiConfig.platformName rather than the terminalType field, so setTerminalType
		// affects only the getter.
		map.put("terminalType", ApiConfig.platformName);
		return map;
	}
}
