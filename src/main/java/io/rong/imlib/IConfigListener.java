package io.rong.imlib;

/**
 * Marks a listener of the navigation configuration (NavigationConfigListener).
 */
public interface IConfigListener {
}
