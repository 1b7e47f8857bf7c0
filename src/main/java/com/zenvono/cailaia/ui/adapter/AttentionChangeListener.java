/*
 * Callback that reports a changed attention checkbox state together with a member code.
 */
package com.zenvono.cailaia.ui.adapter;

public interface AttentionChangeListener {

    public abstract void onAttentionChanged(boolean isChecked, String memberCode);

}
