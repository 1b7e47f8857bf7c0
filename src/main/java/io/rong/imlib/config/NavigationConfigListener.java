/*
 * Implements IConfigListener while holding the NavigationConfigManager that created it; it
 * declares no methods of its own.
 */
package io.rong.imlib.config;

import io.rong.imlib.IConfigListener;

public class NavigationConfigListener implements IConfigListener {

	final NavigationConfigManager manager;

	public NavigationConfigListener(NavigationConfigManager manager) {
		this.manager = manager;
	}

}
