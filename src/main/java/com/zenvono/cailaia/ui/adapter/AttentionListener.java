/*
 * Callback pair that hands a GroupModel over for sending or withdrawing attention.
 */
package com.zenvono.cailaia.ui.adapter;

import com.zenvono.cailaia.ui.model.GroupModel;

public interface AttentionListener {

    public abstract void sendAttention(GroupModel model);

    public abstract void sendUnAttention(GroupModel model);
}
