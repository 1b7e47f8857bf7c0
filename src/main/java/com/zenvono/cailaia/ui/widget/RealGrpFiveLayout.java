/*
 * Shows the buy and sell sides of a quote as two non-scrolling lists, each backed by a
 * GrpModelAdapter over a list of GrpModel rows built from a RealModel. The constructor inflates
 * the layout, injects the two lists and attaches click listeners that receive this layout. It then
 * binds an empty RealModel, so both adapters exist before any other method runs. Later quotes go
 * through refreshData, which refills the same two lists and notifies the adapters, and item clicks
 * come back through dispatchItemClick to the registered GrpModelSelectListener.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.GrpModel;
import com.zenvono.cailaia.ui.model.RealModel;

import java.util.ArrayList;
import java.util.List;

public class RealGrpFiveLayout extends RelativeLayout
{
    GrpModelAdapter bidAdapter;
    GrpModelAdapter offerAdapter;

    List<GrpModel> bidModels;
    List<GrpModel> offerModels;

    private Context context;
    @ViewInject(R.id.block_offer_list)
    private NoScrollListview offerList;
    @ViewInject(R.id.block_bid_list)
    private NoScrollListview bidList;

    private String placeholder = "";

    private GrpModelSelectListener itemClickListener = null;

    public RealGrpFiveLayout(Context context) {
        this(context, null);
    }

    public RealGrpFiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bidModels = new ArrayList<GrpModel>();
        offerModels = new ArrayList<GrpModel>();
        LayoutInflater.from(context).inflate(R.layout.block_real_grp_five, this);
        ViewUtils.inject(this);

        //Init List views.

        bidList.setOnItemClickListener(new FirstListItemClickListener(this));
        offerList.setOnItemClickListener(new SecondListItemClickListener(this));
        // Binding an empty model here is what makes bidAdapter and offerAdapter non-null, which
        // clearSelection, refreshData and setSelectedAble all rely on.
        bindData(new RealModel());
    }

    public void clearSelection() {
        GrpModel.setSelected(false, bidModels);
        GrpModel.setSelected(false, offerModels);
        bidAdapter.notifyDataSetInvalidated();
        offerAdapter.notifyDataSetInvalidated();
    }

    protected void dispatchItemClick(GrpModel selectedModel) {
        // With no listener registered the click is dropped.
        if (itemClickListener != null)
            itemClickListener.onModelSelected(selectedModel);
    }
    /**
     * Appends to the existing lists and builds new adapters; unlike refreshData it does not clear
     * first, so rows from earlier bindings stay in the lists.
     */
    public void bindData(RealModel realModel) {
        bidModels.addAll(GrpModel.toGrpModelList("买", realModel.getBidGrp()));
        offerModels.addAll(GrpModel.toGrpModelList("卖", realModel.getOfferGrp()));

        bidAdapter = new GrpModelAdapter(this, context, bidModels, realModel.getPreClosePx());
        offerAdapter = new GrpModelAdapter(this, context, offerModels, realModel.getPreClosePx());

        bidList.setAdapter(bidAdapter);
        offerList.setAdapter(offerAdapter);
    }

    public void refreshData(RealModel realModel) {
        // The previous close is handed to both adapters before the rows are rebuilt.
        bidAdapter.setPrice(realModel.getPreClosePx());
        offerAdapter.setPrice(realModel.getPreClosePx());

        // Clears and refills the list objects that bindData passed to the adapters, instead of
        // creating new ones, before notifying them.
        bidModels.clear();
        offerModels.clear();
        bidModels.addAll(GrpModel.toGrpModelList("买", realModel.getBidGrp()));
        offerModels.addAll(GrpModel.toGrpModelList("卖", realModel.getOfferGrp()));

        bidAdapter.notifyDataSetChanged();
        offerAdapter.notifyDataSetChanged();
    }
    public void setOnGrpItemClickListener(GrpModelSelectListener listener) {
        this.itemClickListener = listener;
    }

    public void setSelectedAble(boolean enable) {
        bidAdapter.setShowSelection(enable);
        offerAdapter.setShowSelection(enable);
    }
}
