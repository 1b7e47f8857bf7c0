/*
 * Carries a device id and a member code and exposes them as an ordered parameter map for a query.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class SelfOptionsRequestModel extends BaseRequestModel {
	public SelfOptionsRequestModel() {

	}

	/** 设备号 */
	private String deviceId;

	/** 用户代码 */
	private String memberCode;

	public String getDeviceId() {
		return deviceId;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	@Override
	public void setSign(String mToken) {

	}

	@Override
	public LinkedHashMap<String, String> toMap() {
		// Unset fields go in as null values, so both keys are always present in the map.
		final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("deviceId", deviceId);
		map.put("memberCode", memberCode);
		return map;
	}

}
