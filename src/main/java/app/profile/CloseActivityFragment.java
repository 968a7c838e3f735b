/*
 * Shows a close screen built on the framework android.app.Fragment and finishes its host activity
 * when the close view is tapped, after hiding the pager, tab layout and app bar in its own view.
 */
package app.profile;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cdff.mobileapp.R;

public class CloseActivityFragment extends Fragment {
    TextView closeButton;

    private void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These views are looked up inside this fragment's own inflated view, so
        // close_activity_screen must contain all three ids, or findViewById returns null and the
        // call throws.
        getView().findViewById(R.id.vp_pager).setVisibility(View.GONE);
        getView().findViewById(R.id.tab_layout).setVisibility(View.GONE);
        getView().findViewById(R.id.appbar).setVisibility(View.GONE);

        closeButton = getView().findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.close_activity_screen, container, false);
    }
}
