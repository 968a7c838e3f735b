/*
 * Edits four background fields of the profile. onViewCreated reads the user from
 * MyProfileContainerActivity, wires Back and Save, and calls loadProfile when online. loadProfile
 * copies the stored keys into selected and then calls loadOptions for each field; each
 * OptionAdapter reports taps back through onOptionChosen, which updates selected. save needs all
 * four keys, posts them as JSON, and on success close notifies parentListener and pops this page.
 * A single field index ties DROPDOWNS, PROFILE_KEYS, RECYCLERS, selected and the stored array in
 * loadProfile together.
 */
package app.profile;

import app.adapters.OptionAdapter;

import app.api.ApiClient;
import app.api.ApiService;

import app.listeners.OptionSelectListener;

import listeners.ParentCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.List;

/**
 * Edits the background fields of the basic profile: marital status, ethnicity, religion and
 * education. It loads the profile, then one option list per field, and saves all four together
 * through the edit endpoint, then tells the parent page to refresh and closes.
 */
public class BasicEditFragment2 extends Fragment implements OptionSelectListener {

    /**
     * Dropdown names, in screen order, with the profile key each one saves under.
     */
    private static final String[] DROPDOWNS = {"marital", "ethnicity", "denomination", "edu_level"};
    /**
     * Index i here and in RECYCLERS and selected belongs to DROPDOWNS[i], so all four arrays must
     * keep length four and the same order. For example, index 2 is the list "denomination", shown
     * in religionRecycler and saved as "u_denomination_index".
     */
    private static final String[] PROFILE_KEYS = {"u_marital", "u_ethnicity", "u_denomination_index", "u_edu_level"};
    /**
     * The RecyclerView each field's option list is shown in.
     */
    private static final int[] RECYCLERS = {R.id.maritalRecycler, R.id.ethnicityRecycler, R.id.religionRecycler,
            R.id.educationRecycler};

    /**
     * Created in onViewCreated and used by every request on this page.
     */
    ApiService apiService;
    /**
     * userId stays null when the host is not MyProfileContainerActivity, because the failed cast
     * is caught.
     */
    String userId, firebaseToken;
    /**
     * Set by whoever opens this page. If it is never set, close only pops the back stack.
     */
    ParentCallback parentListener;

    /**
     * Chosen keys by field; "" means nothing chosen yet (the server's "0" counts as unset too).
     */
    final String[] selected = {"", "", "", ""};

    /**
     * Must be called before the page closes for the parent to refresh.
     */
    public void setParentListener(ParentCallback listener) {
        this.parentListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.background_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the current page as the basic edit; close sets the marker back to "othrpage".
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "editprofile_basic");
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        try {
            // A different host throws ClassCastException, which the catch swallows.
            userId = ((MyProfileContainerActivity) getActivity()).getUserId();
        } catch (Exception e) {
        }
        // Back leaves without saving, but close still asks the parent to refresh.
        view.findViewById(R.id.back_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        view.findViewById(R.id.save_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // When offline, no profile or options are loaded, so a later save finds every field empty
        // and shows the error line.
        if (new NetworkChecker(getActivity()).isConnected()) {
            loadProfile();
        } else {
            AppUiUtils.showNoInternetDialog(getActivity());
        }
    }

    private void loadProfile() {
        // Dismissed in both the reply and the failure callback.
        AppUiUtils.showProgressDialog(getActivity());
        apiService.fetchLoginDetails("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_login_func.php", userId, "1", "",
                firebaseToken).enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                AppUiUtils.dismissDialog();
                LoginResponseModel profile = response.body();
                // Option lists are requested only after a usable profile, so an error here leaves
                // every list empty.
                if (profile == null || profile.getErrorMsg() != null) {
                    return;
                }
                // Stored in the same order as DROPDOWNS.
                String[] stored = {profile.uMarital, profile.uEthnicity, profile.uDenominationIndex, profile.uEduLevel};
                for (int i = 0; i < DROPDOWNS.length; i++) {
                    // A null or "0" value keeps "", so save will demand a choice; for example,
                    // uMarital "0" leaves selected[0] as "" and no marital row marked.
                    if (stored[i] != null && !stored[i].equalsIgnoreCase("0")) {
                        selected[i] = stored[i];
                    }
                    // Runs for every field, whether or not a value is stored. The four requests
                    // run side by side and their replies may fill the lists in any order.
                    loadOptions(i);
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }
        });
    }

    /**
     * Fills field index's list and marks the stored choice, matched on the option key.
     */
    private void loadOptions(final int index) {
        // The last parameter, the dropdown name, picks which option list the server returns.
        apiService.fetchEthnicityGet("TRUE", "30.4", "1", userId, "10", "28", "null", "edit_profile",
                "zz_pg_app_dropdown.php", DROPDOWNS[index]).enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                // getView() is null when the page was closed before the reply arrived; the reply
                // is then dropped.
                if (response.body() == null || response.body().getList() == null || getView() == null) {
                    return;
                }
                List<EList> options = response.body().getList();
                // DROPDOWNS[index] is passed as the list name, and onOptionChosen matches that
                // name back to the field.
                OptionAdapter optionAdapter = new OptionAdapter(getActivity(), DROPDOWNS[index], options);
                optionAdapter.setListener(BasicEditFragment2.this);
                // The option key is trimmed and compared without case to the stored key. When
                // several options match, the last one stays marked.
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).getKey() != null && options.get(i).getKey().trim().equalsIgnoreCase(selected[index])) {
                        optionAdapter.setSelectedIndex(i);
                    }
                }
                RecyclerView recyclerView = getView().findViewById(RECYCLERS[index]);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(optionAdapter);
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                call.cancel();
            }
        });
    }

    @Override
    public void onOptionChosen(EList option, String listName) {
        // A case-insensitive match of the list name to a field; a name that matches no field
        // changes nothing.
        for (int i = 0; i < DROPDOWNS.length; i++) {
            if (DROPDOWNS[i].equalsIgnoreCase(listName)) {
                // The tapped option's key replaces any earlier choice for that field.
                selected[i] = option.getKey();
            }
        }
    }

    /**
     * Every field needs a value; otherwise the error line shows and nothing is sent.
     */
    private void save() {
        TextView errorText = getView().findViewById(R.id.error_text);
        HashMap<String, String> map = new HashMap<>();
        // Stops at the first empty field. For example, with marital and ethnicity chosen but
        // religion empty, the error line shows and the partly built map is dropped.
        for (int i = 0; i < DROPDOWNS.length; i++) {
            if (selected[i].isEmpty()) {
                errorText.setVisibility(View.VISIBLE);
                return;
            }
            map.put(PROFILE_KEYS[i], selected[i]);
        }
        errorText.setVisibility(View.GONE);
        // Fixed markers sent together with the four field keys.
        map.put("u_edit_type", "BasicDetail");
        map.put("basic_detail_section_type", "background");
        // Checked only after validation, so missing values are reported even when offline.
        if (!new NetworkChecker(getActivity()).isConnected()) {
            AppUiUtils.showNoInternetDialog(getActivity());
            return;
        }
        AppUiUtils.showProgressDialog(getActivity());
        // The map becomes one JSON object holding the four profile keys and the two markers.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());
        apiService.updateLoginSettings("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_edit_profile.php", userId, "",
                firebaseToken, body).enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                AppUiUtils.dismissDialog();
                LoginResponseModel reply = response.body();
                if (reply == null) {
                    return;
                }
                // Success closes the page and refreshes the parent. A non-empty error message
                // opens the login screen in a new task with "fromActivity" set to "logout". An
                // empty error message leaves the page open, with the dialog dismissed.
                if (reply.getErrorMsg() == null) {
                    close();
                } else if (reply.getErrorMsg().getError_msg() != null && !reply.getErrorMsg().getError_msg().isEmpty()) {
                    Intent intent = new Intent(getActivity(), LoginContainer.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fromActivity", "logout");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }
        });
    }

    /**
     * The parent refreshes first, then this page leaves the back stack.
     */
    private void close() {
        // The parent is notified before the pop, while this page is still attached.
        if (parentListener != null) {
            parentListener.triggerParentFunction();
        }
        getParentFragmentManager().popBackStack();
        // Runs after the pop is requested and resets the current-page marker set in onViewCreated.
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");
    }
}
