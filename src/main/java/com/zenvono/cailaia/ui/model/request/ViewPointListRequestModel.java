/*
 * Holds a page number and a page size for a viewpoint list request and writes them as string
 * parameters. The user token is attached separately as a header, read from stored preferences when
 * setUserToken is called.
 */
package com.zenvono.cailaia.ui.model.request;

import android.content.Context;

import com.zenvono.cailaia.cache.AppPrefs;

import java.util.LinkedHashMap;

public class ViewPointListRequestModel extends BaseRequestModel {
	public ViewPointListRequestModel() {

	}

	private int pageNum;
	private int pageCount;

	public int getPageCount() {
		return pageCount;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageCount(final int count) {
		pageCount = count;
	}

	public void setPageNum(final int num) {
		pageNum = num;
	}

	@Override
	public void setSign(final String userToken) {
	}

	/**
	 * The header is present only if this is called before the request is sent; the token is read
	 * at call time, so a later change to the stored token is not picked up.
	 */
	public void setUserToken(final Context context) {
		this.putHeader("userToken", AppPrefs.getInstance(context).getUserToken());
	}

	@Override
	public LinkedHashMap<String, String> toMap() {
		final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("pageNum", pageNum + "");
		map.put("pageCount", pageCount + "");
		return map;
	}

}
