/*
 * Clickable span for the agreement link text on LoginActivity: a tap opens the in-app web page for
 * the agreement URL with its title, and the link is drawn in the agreement color at the activity's
 * text size with no underline.
 */
package com.zenvono.cailaia.ui.screen.splash;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.web.MyWebViewAc;

/**
 * 协议页面连接
 */
class AgreementSpan extends ClickableSpan{
    final LoginActivity activity;

    AgreementSpan(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View widget) {
        MyWebViewAc.start(this.activity.mContext,
                this.activity.mResource.getString(R.string.url_agreement),
                this.activity.mResource.getString(R.string.sync_data_agreement));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default link styling is applied first, so the color, size and underline set below
        // override it.
        super.updateDrawState(ds);
        ds.setColor(this.activity.mResource.getColor(R.color.agreement_link_color));
        ds.setTextSize(this.activity.textSize);
        ds.setUnderlineText(false);
    }
}
