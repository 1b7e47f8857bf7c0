/*
 * Single-method callback fired when a reconnect is triggered.
 */
package io.rong.push;

public interface ReconnectListener {
    void onTrigger();
}
