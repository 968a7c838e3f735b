/*
 * Wires the two TextView fields of AboutUsFragment to the views with ids header_content and
 * desrcriptioncontent in the inflated layout. ButterKnife.bind in onCreateView creates it, and
 * unbind does nothing.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
	@Override
	public void unbind() {
	}
	public AboutUsFragment_ViewBinding(AboutUsFragment aboutUsFragment, View view) {
		aboutUsFragment.tv_headerContent =  Utils.findRequiredViewAsType(view, R.id.header_content, "field 'tv_headerContent'", TextView.class);
		aboutUsFragment.desrcriptioncontent =  Utils.findRequiredViewAsType(view, R.id.desrcriptioncontent, "field 'desrcriptioncontent'", TextView.class);
	}
}
