/*
 * Declares an empty final class with no fields or methods.
 */
package com.renrelor.widget;

public final class EmptyHolder {
}
