/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.zenvono.cailaia.ui.model;

public class GeniusModel {
}
