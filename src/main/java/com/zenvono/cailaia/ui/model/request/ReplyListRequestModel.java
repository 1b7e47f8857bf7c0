/*
 * Requests a page of replies to a post. The constructor reads the user token from AppPrefs and
 * passes it to putHeader, and toMap writes the post id, search direction, count and start reply id
 * as decimal text. All four are ints, so any that were never set go out as "0". The token is kept
 * in a field but is used only in the constructor.
 */
package com.zenvono.cailaia.ui.model.request;

import android.content.Context;

import com.zenvono.cailaia.cache.AppPrefs;

import java.util.LinkedHashMap;

public class ReplyListRequestModel extends BaseRequestModel {

	private int idPost;
	private int searchDirection;
	private int dataCount;
	private int startReplyId;
	private String userToken;



	public ReplyListRequestModel(Context context) {

		this.userToken = AppPrefs.getInstance(context).getUserToken();
		this.putHeader("userToken", this.userToken);
	}

	public int getDataCount() {
		return this.dataCount;
	}

	public int getIdPost() {
		return this.idPost;
	}

	public int getSearchDirection() {
		return this.searchDirection;
	}

	public int getStartReplyId() {
		return this.startReplyId;
	}

	public void setDataCount(int dataCount) {
		this.dataCount = dataCount;
	}

	public void setIdPost(int idPost) {
		this.idPost = idPost;
	}

	public void setSearchDirection(int searchDirection) {
		this.searchDirection = searchDirection;
	}

	public void setSign(String sign) {

	}

	public void setStartReplyId(int startReplyId) {
		this.startReplyId = startReplyId;
	}

	public LinkedHashMap<String, String> toMap() {
		LinkedHashMap map = new LinkedHashMap();
		// Concatenation turns each int into text, so idPost 42 gives "42".
		map.put("idPost", "" + this.idPost);
		map.put("searchDirection", "" + this.searchDirection);
		map.put("dataCount", "" + this.dataCount);
		map.put("startReplyId", "" + this.startReplyId);
		return map;
	}
}
