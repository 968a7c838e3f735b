package cdff.mobileapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

/**
 * EditProfileFragment Binding
 *
 */
public class EditProfileFragment_ViewBinding implements Unbinder {
    private EditProfileFragment target;

    /**
     * The list must have the id edit_profile_recycler. onActivityCreated looks up the same id again to reset its
     * margins.
     */
    public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
        this.target = target;
        target.rcv = Utils.findRequiredViewAsType(source, R.id.edit_profile_recycler, "field 'rcv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EditProfileFragment target = this.target;
        if (target == null) return;
        this.target = null;
        target.rcv = null;
    }
}
