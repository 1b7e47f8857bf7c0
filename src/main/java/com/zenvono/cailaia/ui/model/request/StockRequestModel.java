/*
 * Carries a string of product codes and optional field names for a quote request and maps them to
 * two parameters.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class StockRequestModel extends BaseRequestModel {

	private String fields;
	/**
	 * This field is public as well as settable, so code can assign it directly without the setter.
	 */
	public String prodCodes;

	public StockRequestModel() {

	}

	public StockRequestModel(String prodCodes) {
		this.prodCodes = prodCodes;
	}

	public String getFields() {
		return fields;
	}

	public String getProdCodes() {
		return prodCodes;
	}

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setProdCodes(String prodCodes) {
		this.prodCodes = prodCodes;
	}

	@Override
	public void setSign(String mToken) {

	}

	@Override
	public LinkedHashMap<String, String> toMap() {
		final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("prodCodes", prodCodes);
		// If fields was never set, it goes in as a null value.
		map.put("fields", fields);
		return map;
	}

}
