/*
 * Shows the notice layout with its header titled 公告; init, findview and processMessage are empty,
 * so setting the title is all this screen does.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.os.Bundle;
import android.os.Message;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.HeaderLayout;

public class PortfolioActivity extends BaseActivity {
    
    /** 标题栏 */
    @ViewInject(R.id.tob_head)
    private HeaderLayout headerLayout;

    @Override
    protected void init() {

    }
    
    @Override
    protected void findview() {
        
    }
    
    @Override
    public void processMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        mBhandler = new ActivityHandler(this);
        // headerLayout is filled by ViewUtils.inject, which must run before setTitleText uses it.
        ViewUtils.inject(this);
        headerLayout.setTitleText("公告");
        init();
        findview();
    }
}
