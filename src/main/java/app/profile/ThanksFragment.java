/*
 * Uses the framework android.app Fragment classes rather than AndroidX. The response parcelable is
 * read in onCreateView. onActivityCreated then hides three views, fills message_1 to message_5 and
 * wires the back button. A tap pops every back-stack entry, and only when a response was received
 * does it open HomeContainer with the member's id, type and gender before finishing the current
 * activity.
 */
package app.profile;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cdff.mobileapp.Model.FirstStepResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.HomeContainer;

/**
 * Shows the thank-you text carried in the "Response" argument, with a button that clears the back
 * stack and opens the home screen.
 */
public class ThanksFragment extends Fragment {

    FirstStepResponseModel response;
    TextView backButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            try {
                // If the argument is absent or of another type, response stays null. The message
                // views then keep their layout text, and back only clears the stack.
                response = arguments.getParcelable("Response");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return inflater.inflate(R.layout.fragment_thanks, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().findViewById(R.id.message).setVisibility(View.GONE);
        getView().findViewById(R.id.username).setVisibility(View.GONE);
        getView().findViewById(R.id.notice).setVisibility(View.GONE);

        // Each message is set in its own try, so a null response or missing view skips only that
        // line and the others still fill.
        try {
            ((TextView) getView().findViewById(R.id.message_1)).setText(response.u_thanks_message1);
        } catch (Exception ex) {
        }
        try {
            ((TextView) getView().findViewById(R.id.message_2)).setText(response.u_thanks_message2);
        } catch (Exception ex) {
        }
        try {
            ((TextView) getView().findViewById(R.id.message_3)).setText(response.u_thanks_message3);
        } catch (Exception ex) {
        }
        try {
            ((TextView) getView().findViewById(R.id.message_4)).setText(response.u_thanks_message4);
        } catch (Exception ex) {
        }
        try {
            ((TextView) getView().findViewById(R.id.message_5)).setText(response.u_thanks_message5);
        } catch (Exception ex) {
        }
        backButton = getView().findViewById(R.id.back);
        backButton.setOnClickListener(view -> {
            FragmentManager fm = getFragmentManager();
            // popBackStack is asynchronous, so the count does not drop inside the loop: with three
            // entries, i runs 0 to 2 and queues three pops.
            for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                fm.popBackStack();
            }
            // Without a response the stack is still cleared, but no new screen opens.
            if (response != null) {
                openHome(response);
            }
        });
    }

    /**
     * The home screen of the member just registered. HomeFragment needs its host, HomeContainer (it looks up the app
     * bar's tiles there), so home opens in it with the bundle HomeContainer reads, and registration closes.
     */
    private void openHome(FirstStepResponseModel member) {
        Bundle userBundle = new Bundle();
        userBundle.putString("user_id", member.getUId());
        // user_type takes the member's ad-free subscription value, not a separate type field.
        userBundle.putString("user_type", member.getUAdFreeServiceSubscription());
        userBundle.putString("user_gender", member.getUGender());
        startActivity(new Intent(getActivity(), HomeContainer.class).putExtra("userbundle", userBundle));
        // Called after startActivity, so the home screen is already requested when this activity
        // ends.
        getActivity().finish();
    }

    /**
     * Adds the fragment over fragment_holder and records the transaction on the back stack so a
     * back press removes it.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_holder, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
