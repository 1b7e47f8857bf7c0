/*
 * Plain holder for navigation settings filled in by NavigationConfigManager from stored JSON: a
 * configure flag, a participant limit, a refresh interval, a distance filter and a list of
 * conversation type codes. Fields left unset keep the Java defaults of false, 0 and null.
 */
package io.rong.imlib.config;

public class NavigationConfig {
	private boolean configure;
	private int maxParticipant;
	private int refreshInterval;
	private int distanceFilter;
	private int[] conversationTypes;

	public void setMaxParticipant(int maxParticipant) {
		this.maxParticipant = maxParticipant;
	}

	public void setConfigure(boolean configure) {
		this.configure = configure;
	}

	public void setConversationTypes(int[] conversationTypes) {
		this.conversationTypes = conversationTypes;
	}

	public boolean isConfigure() {
		return configure;
	}

	public int getMaxParticipant() {
		return maxParticipant;
	}

	public void setRefreshInterval(int refreshInterval) {
		this.refreshInterval = refreshInterval;
	}

	public int getRefreshInterval() {
		return refreshInterval;
	}

	public void setDistanceFilter(int distanceFilter) {
		this.distanceFilter = distanceFilter;
	}

	public int getDistanceFilter() {
		return distanceFilter;
	}

	/**
	 * Returns the same array reference the setter stored, so changes made by a caller are visible
	 * through this getter.
	 */
	public int[] getConversationTypes() {
		return conversationTypes;
	}

}
