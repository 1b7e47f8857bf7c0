/*
 * Holds three text cells, left, center and right, each with an int color; the two-argument
 * constructor leaves center null, and every color starts at 0.
 */
package com.zenvono.cailaia.ui.model;

public class F10ListModel {
    public String left, center, right;
    public int leftColor, centerColor, rightColor;


    public F10ListModel() {
    }

    public F10ListModel(String left, String right) {
        this.left = left;
        this.right = right;
    }

    public F10ListModel(String left, String center, String right) {
        this.left = left;
        this.center = center;
        this.right = right;
    }

}
