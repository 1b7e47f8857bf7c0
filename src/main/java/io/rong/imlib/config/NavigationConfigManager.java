/*
 * Loads navigation settings lazily. getConfig reads a string saved under the key navigation in the
 * private navigation SharedPreferences, parses it, and caches the resulting NavigationConfig. The
 * string is an XML document whose root children named location hold JSON text with the settings.
 * getListener must run before getConfig, because it supplies the Context that getConfig reads
 * preferences from.
 */
package io.rong.imlib.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class NavigationConfigManager {
	private static final String TAG = NavigationConfigManager.class
			.getSimpleName();
	private static NavigationConfigManager instance;
	private static NavigationConfigListener listener;
	private Context context;
	private NavigationConfig config;

	/**
	 * Created on the first call and reused for all later calls.
	 */
	public static NavigationConfigManager getInstance() {
		if (instance == null) {
			instance = new NavigationConfigManager();
		}
		return instance;
	}

	/**
	 * Returns null if the XML cannot be parsed or no location child has a text value. If several
	 * location children exist, each one builds a fresh config, so the last one wins. Invalid JSON
	 * still yields a NavigationConfig, holding defaults or whatever was set before the failure.
	 */
	private NavigationConfig parseConfig(String data) {
		NavigationConfig config = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// Rejecting DOCTYPE declarations stops the parser from processing DTDs and external
			// entities; a parser without this feature is used unchanged.
			factory.setFeature(
					"http://apache.org/xml/features/disallow-doctype-decl",
					true);
		} catch (ParserConfigurationException e) {
			// the platform parser may not support this feature
		}
		DocumentBuilder b = null;
		Document doc = null;
		// Any parse or I/O failure is only printed, leaving doc null so the method returns null.
		try {
			b = factory.newDocumentBuilder();
			ByteArrayInputStream input = new ByteArrayInputStream(
					data.getBytes("utf-8"));
			doc = b.parse(input);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		if (doc != null) {
			Element root = doc.getDocumentElement();
			NodeList list = root.getChildNodes();
			// Only direct children of the root are examined; text nodes between elements are
			// passed over because their names never match.
			for (int i = 0; i < list.getLength(); i++) {
				Node node = list.item(i);
				String nodeName = node.getNodeName();
				if (nodeName != null && nodeName.equals("location")) {
					// Only the first child is read, so an empty element, or one whose first child
					// is an element, gives null and is skipped.
					String nodeValue = node.getFirstChild() != null ? node.getFirstChild().getNodeValue() : null;
					if (nodeValue != null) {
						config = new NavigationConfig();
						try {
							JSONObject jsonLocation = new JSONObject(nodeValue);
							// Each key is applied only when present, so absent keys leave their
							// defaults untouched.
							if (jsonLocation.has("configure")) {
								config.setConfigure(jsonLocation
										.optBoolean("configure"));
							}
							// Example: {"conversationTypes":[1,3,"x"]} gives {1,3,0}, because
							// optInt returns 0 for entries it cannot read as numbers; a non-array
							// value is skipped.
							if (jsonLocation.optJSONArray("conversationTypes") != null) {
								JSONArray cArr = jsonLocation
										.optJSONArray("conversationTypes");
								int[] conversationTypes = new int[cArr.length()];
								for (int j = 0; j < cArr.length(); j++) {
									conversationTypes[j] = cArr.optInt(j);
								}
								config.setConversationTypes(conversationTypes);
							}
							if (jsonLocation.has("maxParticipant")) {
								config.setMaxParticipant(jsonLocation
										.optInt("maxParticipant"));
							}
							if (jsonLocation.has("refreshInterval")) {
								config.setRefreshInterval(jsonLocation
										.optInt("refreshInterval"));
							}
							if (jsonLocation.has("distanceFilter")) {
								config.setDistanceFilter(jsonLocation
										.optInt("distanceFilter"));
							}
						} catch (JSONException e) {
							Log.e(TAG, "parse : " + e.getMessage());
						}
					}
				} else if (nodeName != null && nodeName.equals("msgAck")) {
					String nodeValue = node.getFirstChild() != null ? node.getFirstChild().getNodeValue() : null;
					if (nodeValue != null) {
						try {
							JSONObject json = new JSONObject(nodeValue);
						} catch (JSONException e) {
							Log.e(TAG, "parse : " + e.getMessage());
						}
					}
				}
			}
		}
		return config;
	}

	/**
	 * One listener is shared by all callers, but each call replaces the stored Context, so
	 * getConfig uses the most recent one.
	 */
	public NavigationConfigListener getListener(Context context) {
		if (listener == null) {
			listener = new NavigationConfigListener(this);
		}
		this.context = context;
		return listener;
	}

	public NavigationConfig getConfig() {
		// Parsing happens only while config is null. Once a config is cached, later changes to the
		// stored string are ignored; an empty or missing entry leaves config null, so the next
		// call reads again.
		if (config == null) {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("navigation", Context.MODE_PRIVATE);
			String navigationConfig = sharedPreferences.getString("navigation",
					"");
			if (!TextUtils.isEmpty(navigationConfig)) {
				config = parseConfig(navigationConfig);
			}
		}
		return config;
	}
}
