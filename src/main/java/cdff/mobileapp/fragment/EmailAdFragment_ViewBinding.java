/*
 * Connects the eight annotated view fields of EmailAdFragment to views in the inflated layout; it
 * is the Unbinder that ButterKnife.bind returns. The constructor looks up each id in source and
 * casts it to the field's type. findRequiredViewAsType throws when an id is missing or the view
 * has another type, so the layout must contain all eight views, including both WebViews and the
 * rate button. unbind clears each field so the fragment no longer refers to the views.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class EmailAdFragment_ViewBinding implements Unbinder {
    private EmailAdFragment target;

    public EmailAdFragment_ViewBinding(EmailAdFragment target, View source) {
        this.target = target;

        target.tv_fromUser = Utils.findRequiredViewAsType(source, R.id.fromUser, "field 'tv_fromUser'", TextView.class);
        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'tv_subject'", TextView.class);
        target.tv_headerContent = Utils.findRequiredViewAsType(source, R.id.header_content, "field 'tv_headerContent'", TextView.class);
        target.desrcriptioncontent = Utils.findRequiredViewAsType(source, R.id.desrcriptioncontent, "field 'desrcriptioncontent'", WebView.class);
        target.desrcriptioncontent1 = Utils.findRequiredViewAsType(source, R.id.desrcriptioncontent1, "field 'desrcriptioncontent1'", WebView.class);
        target.iv_adImage = Utils.findRequiredViewAsType(source, R.id.adImage, "field 'iv_adImage'", ImageView.class);
        target.iv_messageImage = Utils.findRequiredViewAsType(source, R.id.messageImage, "field 'iv_messageImage'", ImageView.class);
        target.show_rate_app_btn = Utils.findRequiredViewAsType(source, R.id.show_rate_app_btn, "field 'show_rate_app_btn'", Button.class);
    }

    @Override
    public void unbind() {
        EmailAdFragment target = this.target;
        // A repeated unbind sees target already null and returns without touching the fragment.
        if (target == null) {
            return;
        }
        this.target = null;

        target.tv_fromUser = null;
        target.tv_subject = null;
        target.tv_headerContent = null;
        target.desrcriptioncontent = null;
        target.desrcriptioncontent1 = null;
        target.iv_adImage = null;
        target.iv_messageImage = null;
        target.show_rate_app_btn = null;
    }

}
