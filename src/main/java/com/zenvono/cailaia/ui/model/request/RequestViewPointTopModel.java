/*
 * Describes a request with no parameters: toMap always returns a new, empty map.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class RequestViewPointTopModel extends BaseRequestModel {

	public RequestViewPointTopModel() {
	}

	@Override
	public void setSign(String mToken) {

	}

	@Override
	public LinkedHashMap<String, String> toMap() {
		// A fresh map is made on each call, so entries a caller adds don't carry over to later
		// calls.
		final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		return map;
	}

}
