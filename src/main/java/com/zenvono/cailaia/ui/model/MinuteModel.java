/*
 * Holds one point of an intraday minute series: last and average price, amount and volume kept as
 * strings, and the minute timestamp. Setting minTime also derives an HH:mm label, so minTimeHHmm
 * is filled only through setMinTime.
 */
package com.zenvono.cailaia.ui.model;

import com.zenvono.cailaia.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MinuteModel {
	private static SimpleDateFormat formatyMdHm = new SimpleDateFormat(
			"yyyyMMddHHmm");
	private static SimpleDateFormat formatHm = new SimpleDateFormat("HH:mm");
	private String amount;
	private float avgPx;
	private float lastPx;
	private String minTime;
	private String minTimeHHmm;
	private String volumn;

	public String getAmount() {
		return amount;
	}

	public float getAvgPx() {
		return avgPx;
	}

	public float getLastPx() {
		return lastPx;
	}

	public long getLongVolumn() {
		// A blank volumn gives 0. Any other non-numeric text makes Long.parseLong throw
		// NumberFormatException.
		return StringUtils.isBlank(volumn) ? 0 : Long.parseLong(volumn);
	}

	public String getMinTime() {
		return minTime;
	}

	public String getMinTimeHHmm() {
		return minTimeHHmm;
	}

	public String getVolumn() {
		return volumn;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setAvgPx(float avgPx) {
		this.avgPx = avgPx;
	}

	public void setLastPx(float lastPx) {
		this.lastPx = lastPx;
	}

	public void setMinTime(String minTime) {
		this.minTime = minTime;
		// A yyyyMMddHHmm value ending in 0930 yields 09:30. Text that cannot be parsed gives 00:00
		// instead of an exception.
		try {
			Date d = formatyMdHm.parse(minTime);
			minTimeHHmm = formatHm.format(d);
		} catch (ParseException e) {
			minTimeHHmm = "00:00";
		}

	}

	public void setVolumn(long volumn) {
		this.volumn = volumn + "";
	}
	public void setVolumn(String volumn) {
		this.volumn = volumn;
	}
}
