/*
 * Callback that receives the order book level a user selected.
 */
package com.zenvono.cailaia.ui.widget;

import com.zenvono.cailaia.ui.model.GrpModel;

/**
 * @Description 点击买一至买五或卖五至卖一回调接口
 */
public interface GrpModelSelectListener {
    public void onModelSelected(GrpModel model);
}
