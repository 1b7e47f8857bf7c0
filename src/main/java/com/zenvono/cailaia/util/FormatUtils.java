/*
 * Display formatting helpers turn epoch-millisecond timestamps into date strings and numeric
 * strings into values with an optional percent unit. They also check signs, join with commas, test
 * a username pattern and build a phone-to-name map from the device contacts. Bad input mostly
 * degrades to a placeholder, to false or to the input unchanged rather than throwing; exceptions
 * are noted below.
 */
package com.zenvono.cailaia.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {

	public static String truncate(int maxLen, String s) {
		return s.length() > maxLen ? s.substring(0, 6) + "..." : s;
	}

	public static String formatShortDate(String timestamp) {
		return formatTimestamp(timestamp, 1);
	}

	/**
	 * The string is read as epoch milliseconds and formatted in the default time zone: format 1
	 * gives month-day and time, and format 2 adds year and seconds. Blank input yields the
	 * matching dash placeholder. A parse failure is logged and returns the input unchanged, and
	 * any other format code also returns it unchanged.
	 */
	public static String formatTimestamp(String timestamp, int format) {
		String fm = timestamp;
		switch (format) {
		case 1:
			if (timestamp == null || "".equals(timestamp.trim())) {
				fm = "--月--日 --:--";
			} else {
				try {
					long l = Long.parseLong(timestamp);
					Date d = new Date(l);
					fm = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(d);
				} catch (Exception ex) {
					Logger.log(ex.getMessage(), 2);
				}
			}
			break;
		case 2:
			if (timestamp == null || "".equals(timestamp.trim())) {
				fm = "--年--月--日 --:--";
			} else {
				try {
					long l = Long.parseLong(timestamp);
					Date d = new Date(l);
					fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(d);
				} catch (Exception ex) {
					Logger.log(ex.getMessage(), 2);
				}
			}
			break;
		}
		return fm;
	}

	public static String joinWithComma(Set<String> contactIds) {
		StringBuffer sb = new StringBuffer();
		for (String contactId : contactIds) {
			sb.append(contactId + ",");
		}
		// Drops the trailing comma, and an empty set gives "". The order follows the set's
		// iteration order.
		return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
	}

	/**
	 * Contacts are read in ascending display-name order, and each contact that has a number is
	 * queried for its phone rows. Because the map is keyed by normalized number, a number shared
	 * by several contacts keeps the name read last.
	 */
	public static Map<String, String> getContactsByPhone(Context context, Boolean isGeneral) {
		Map<String, String> nameStringHashMap = new HashMap<String, String>();
		Cursor cur = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null,
				ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
		if (cur.moveToFirst()) {
			do {
				String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
				String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
				// 如果存储联系人的电话号码
				if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {

					Cursor cursor = context.getContentResolver().query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
					if (cursor.moveToFirst()) {
						do {
							String phoneNumber = cursor.getString(cursor
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							// The prefixes are removed in order. "+86 555-0100" becomes "
							// 555-0100", and removing hyphens and spaces then gives "5550100".
							phoneNumber = ((String) phoneNumber).replaceAll("^(\\+86)", "");
							phoneNumber = ((String) phoneNumber).replaceAll("^(86)", "");
							phoneNumber = ((String) phoneNumber).replaceAll("\\-", "");
							phoneNumber = ((String) phoneNumber).replaceAll(" ", "");
							phoneNumber = ((String) phoneNumber).trim();
							if (isGeneral) {
								phoneNumber = DensityUtil.formatPhoneNumber(phoneNumber);
							}
							nameStringHashMap.put(phoneNumber, name);
						} while (cursor.moveToNext());
					}
					cursor.close();
				}
			} while (cur.moveToNext());
		}
		cur.close();
		return nameStringHashMap;
	}

	public static String formatValue(String value) {
		return formatWithUnit(value, 3);
	}

	/**
	 * Type 2 reads the value as a fraction and shows it as a two-decimal percentage, so "0.1234"
	 * becomes "12.34%", with "--.--" for unparseable input. Type 1 and any other type, including
	 * the 3 used by formatValue, add no unit. A blank or null value always shows "--.--".
	 */
	public static String formatWithUnit(String value, int type) {
		String finalUnit = "";
		switch (type) {
		case 1:
			finalUnit = "";
			break;
		case 2:
			finalUnit = "%";
			try {
				value = AppUtils.formatTwoDecimals((Float.parseFloat(value) * 100) + "");
			} catch (Exception e) {
				value = "--.--";
				return value;
			}
			break;
		}
		String valueDisplay;
		if (value == null || "".equals(value.trim())) {
			valueDisplay = "--.--";
		} else {
			valueDisplay = value + finalUnit;
		}
		return valueDisplay;
	}

	public static boolean isPositive(String value) {
		boolean positive = false;
		try {
			// Null or unparseable input is false here and in isNegative, and "0" is neither
			// positive nor negative.
			positive = Float.parseFloat(value) > 0 ? true : false;
		} catch (Exception e) {
			return positive;
		}
		return positive;
	}

	public static boolean isNegative(String value) {
		boolean negative = false;
		try {
			negative = Float.parseFloat(value) < 0 ? true : false;
		} catch (Exception e) {
			return negative;
		}
		return negative;
	}

	public static String emptyIfBlank(String in) {
		// Whitespace-only input becomes "", and other input is returned untrimmed.
		if (in == null || "".equals(in.trim())) {
			return "";
		} else {
			return in;
		}
	}

	public static String shorten(String s) {
		// A string longer than six characters becomes its first six plus "...", so "abcdefgh"
		// gives "abcdef...".
		return truncate(6, s);
	}

	public static boolean isValidUsername(String userName) {

		// The whole string must be 6 to 18 ASCII letters or digits, and a null name throws.
		Pattern pattern = Pattern.compile("[0-9A-Za-z]{6,18}");
		Matcher matcher = pattern.matcher(userName);
		return matcher.matches();
	}
}
