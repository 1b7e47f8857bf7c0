/*
 * Empty class R; the resource ID constants live in the separate R$-named classes.
 */
package com.zenvono.cailaia;

public final class R {
}
