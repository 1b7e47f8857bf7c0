/*
 * Handles taps on the bid list by making the tapped bid level the only selected entry across the
 * bid and offer lists. It then redraws both lists and forwards the model through the layout's
 * dispatchItemClick.
 */
package com.zenvono.cailaia.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.zenvono.cailaia.ui.model.GrpModel;

/**
 * @Description 买一至买五选择监听器
 */
class FirstListItemClickListener implements AdapterView.OnItemClickListener{

    final RealGrpFiveLayout layout;

    FirstListItemClickListener(RealGrpFiveLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        GrpModel model = layout.bidModels.get(position);
        // Both lists are cleared first, so one level stays selected across the two sides.
        GrpModel.setSelected(false, layout.bidModels);
        GrpModel.setSelected(false, layout.offerModels);
        model.setIsSelected(true);


        layout.bidAdapter.notifyDataSetInvalidated();
        layout.offerAdapter.notifyDataSetInvalidated();
        layout.dispatchItemClick(model);
    }

}
