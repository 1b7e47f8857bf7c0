/*
 * A subclass of TabChangeEvent that declares no members of its own.
 */
package com.zenvono.cailaia.ui.event;

public class UiPlaceholder extends TabChangeEvent {
}
