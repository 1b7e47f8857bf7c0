/*
 * Holds a device id, a member code and a string of stock ids, and turns them into an ordered
 * parameter map for a save request. The fields start null and are set only through the setters.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class SaveSelfStockRequestModel extends BaseRequestModel {
	public SaveSelfStockRequestModel() {

	}

	/** 设备号 */
	private String deviceId;

	/** 用户代码 */
	private String memberCode;

	/** 自选股代码 */
	private String optIds;

	public String getDeviceId() {
		return deviceId;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public String getOptIds() {
		return optIds;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public void setOptIds(String optIds) {
		this.optIds = optIds;
	}

	@Override
	public void setSign(String mToken) {

	}

	@Override
	public LinkedHashMap<String, String> toMap() {
		// Keys go in as optIds, deviceId, memberCode; an unset field is stored as a null value
		// rather than left out.
		final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("optIds", optIds);
		map.put("deviceId", deviceId);
		map.put("memberCode", memberCode);
		return map;
	}

}
