/*
 * Assigns the six header and content views of the terms and privacy screen to the matching
 * TermsAndPrivacyFragment fields by id. It throws an IllegalStateException naming the field when
 * an id is missing or of another type; unbind changes nothing.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class TermsAndPrivacyFragment_ViewBinding implements Unbinder {
    public TermsAndPrivacyFragment_ViewBinding(TermsAndPrivacyFragment target, View source) {
        // Several ids differ from their field names, such as header_content for tv_headerContent
        // and text_back for tv_back.
        target.tv_headerContent = Utils.findRequiredViewAsType(source, R.id.header_content, "field 'tv_headerContent'", TextView.class);
        target.desrcriptioncontent = Utils.findRequiredViewAsType(source, R.id.desrcriptioncontent, "field 'desrcriptioncontent'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'iv_back'", ImageView.class);
        target.iv_logo_image = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'iv_logo_image'", ImageView.class);
        target.iv_menu_image = Utils.findRequiredViewAsType(source, R.id.menu_image, "field 'iv_menu_image'", ImageView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'tv_back'", TextView.class);
    }

    @Override
    public void unbind() {
    }

}
