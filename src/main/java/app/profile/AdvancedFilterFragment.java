/*
 * Shows a list of radio-style options for one advanced-search field, either the gender sought or
 * church attendance, chosen by the "LayoutName" argument. onCreateView reads the user fields and
 * the precheck model from the arguments. onActivityCreated creates the API service and calls
 * initViews, which fetches the option list over Retrofit; populateRadioButtons then turns the
 * reply into radio rows, with the model's current value pre-checked. A tap on the main layout runs
 * applyFilterSelections, which copies the checked row's key into the precheck model, passes the
 * model to AppUiUtils.tertiaryStore and pops this fragment off the back stack. A banner ad is
 * loaded only when the user type is "0".
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.api.ApiClient;
import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AdvancePreCheckResponseModel;
import cdff.mobileapp.Model.AdvanceRadioButtonModel;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.adapters.AdvanceRadioAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdvancedFilterFragment extends Fragment {
    ApiService apiService;
    RelativeLayout filterLayout;
    TextView titleText;
    AdvanceRadioAdapter radioAdapter;
    ListView listView;
    String layoutName;
    /**
     * Raw EList rows from the gender reply; the click handler passes this list to
     * applyFilterSelections, which uses only its size.
     */
    List genderList;
    List churchList;
    String loggedInUserId;
    String loggedInUserType;
    String loggedInUserGender;
    /**
     * Filter state read to pre-check a row and written back with the chosen key before it is
     * handed to tertiaryStore.
     */
    AdvancePreCheckResponseModel precheckModel;
    /**
     * Backing list for the adapter, cleared and refilled on each populateRadioButtons call, so it
     * only holds the latest reply's rows.
     */
    ArrayList radioItems = new ArrayList();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments every field stays null, and later calls on layoutName or precheckModel
        // throw inside the try blocks that wrap them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                loggedInUserId = bundle.getString("LoggedInUserID");
                loggedInUserType = bundle.getString("LoggedInUserType");
                loggedInUserGender = bundle.getString("LoggedInUserGender");
                layoutName = bundle.getString("LayoutName");
                precheckModel = bundle.getParcelable("AdvPrecheck");
            } catch (Exception ex) {

            }
        }
        return inflater.inflate(R.layout.advance_filter_main_layout, container, false);
    }

    /**
     * Reads each row's checked flag from the adapter at the same index as items, which lines up
     * because populateRadioButtons builds one row per item in order. If several rows are checked
     * the last one wins: with rows 0 and 2 checked, row 2's itemId ends up in the model.
     */
    private void applyFilterSelections(List items) {
        for (int i = 0; i <= items.size() - 1; i++) {
            try {
                if (layoutName.equalsIgnoreCase("Gender")) {
                    if (radioAdapter.getModel(i).checkbox_status) {
                        precheckModel.setuSeeking(radioAdapter.getModel(i).itemId);
                    }
                } else {
                    if (radioAdapter.getModel(i).checkbox_status) {
                        precheckModel.setuChurchAttendance(radioAdapter.getModel(i).itemId);
                    }
                }
            } catch (Exception ex) {

            }

            try {
                for (int i1 = 0; i1 <= radioAdapter.getItems().size() - 1; i1++) {

                }
            } catch (Exception ex) {

            }
        }
        // Runs after the loop, so the listener receives the model with the new value; the null
        // check lets the screen close even when no listener is set.
        try {
            if (AppUiUtils.tertiaryStore != null) {
                AppUiUtils.tertiaryStore.onFilterChanged(precheckModel, layoutName);
            }
        } catch (Exception ex) {

        }
        try {
            closeScreen();
        } catch (Exception ex) {

        }
    }

    /**
     * Shows a progress dialog that is dismissed in both the response and the failure callback. The
     * current uSeeking value is sent with the request.
     */
    private void loadChurchAttendance() {
        AppUiUtils.showProgressDialog(getActivity());
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4", "1", loggedInUserId, "10", "28", precheckModel.getuSeeking(), "advance_search", "zz_pg_app_dropdown_test.php", "church_attendance");
        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> ApiCall, Response<EthnicityModel> response) {
                // Dismissed before parsing so the dialog closes even when the body is null and the
                // lines below throw; in that case no rows are shown.
                AppUiUtils.dismissDialog();
                try {
                    EthnicityModel model = response.body();
                    churchList = model.getList();
                    populateRadioButtons(churchList);
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> ApiCall, Throwable t) {
                try {
                    ApiCall.cancel();
                } catch (Exception e) {

                }
                AppUiUtils.dismissDialog();

            }
        });
    }

    private void loadGenderOptions() {
        AppUiUtils.showProgressDialog(getActivity());
        // Same request as loadChurchAttendance except for the "basic_search" and "gender"
        // arguments; the reply is kept in genderList.
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4", "1", loggedInUserId, "10", "28", precheckModel.getuSeeking(), "basic_search", "zz_pg_app_dropdown_test.php", "gender");
        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> ApiCall, Response<EthnicityModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    EthnicityModel model = response.body();
                    genderList = model.getList();
                    populateRadioButtons(genderList);
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> ApiCall, Throwable t) {
                try {
                    ApiCall.cancel();
                } catch (Exception e) {

                }
                AppUiUtils.dismissDialog();
            }
        });
    }

    private void closeScreen() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * getView() is non-null only after onCreateView, so this must run from onActivityCreated or
     * later. A layout name other than Gender or Church loads nothing and leaves the title text
     * unchanged.
     */
    private void initViews() {

        filterLayout = (RelativeLayout) getView().findViewById(R.id.advMainLayout);
        titleText = (TextView) getView().findViewById(R.id.titleTextview);
        listView = (ListView) getView().findViewById(R.id.mainListView);
        try {
            if (layoutName.equalsIgnoreCase("Gender")) {
                titleText.setText("Gender");
                //Load Gender
                loadGenderOptions();
            } else if (layoutName.equalsIgnoreCase("Church")) {
                titleText.setText("Church Attendance");
                loadChurchAttendance();
            }
        } catch (Exception ex) {

        }
    }

    // True when at least one radio item is already checked
    private boolean hasCheckedItem() {
        for (Object item : radioItems) {
            if (((AdvanceRadioButtonModel) item).checkbox_status) {
                return true;
            }
        }
        return false;
    }

    /**
     * A row is checked when its key matches the model's current value, ignoring case. For example,
     * with uSeeking "2" and keys "1" and "2", only the second row is checked.
     */
    private void populateRadioButtons(List items) {
        radioItems.clear();
        try {
            for (int i = 0; i <= items.size() - 1; i++) {
                AdvanceRadioButtonModel m = new AdvanceRadioButtonModel();
                m.itemId = ((EList) items.get(i)).getKey();
                m.itemname = ((EList) items.get(i)).getValue();
                Random rand = new Random();
                int rand_int1 = rand.nextInt(2);
                if (layoutName.equalsIgnoreCase("Gender")) {
                    if (((EList) items.get(i)).getKey().equalsIgnoreCase(precheckModel.getuSeeking())) {
                        m.checkbox_status = true;
                    } else {
                        m.checkbox_status = false;
                    }
                } else {
                    if (((EList) items.get(i)).getKey().equalsIgnoreCase(precheckModel.getuChurchAttendance())) {
                        m.checkbox_status = true;
                    } else {
                        m.checkbox_status = false;
                    }
                }
                radioItems.add(m);
            }
        } catch (Exception ex) {

        }

        // For Gender, when no key matched, the first row becomes the default; an empty list makes
        // get(0) throw, the exception is caught, and nothing is checked.
        try {
            if (layoutName.equalsIgnoreCase("Gender")) {
                if (!hasCheckedItem()) {
                    ((AdvanceRadioButtonModel) radioItems.get(0)).checkbox_status = true;
                }
            }
        } catch (Exception ex) {

        }
        try {
            if (layoutName.equalsIgnoreCase("Church Attendance")) {
                if (!hasCheckedItem()) {
                    ((AdvanceRadioButtonModel) radioItems.get(0)).checkbox_status = true;
                }
            }
        } catch (Exception ex) {

        }
        try {
            // A new adapter is built on each call, so radioAdapter always wraps the current
            // radioItems that applyFilterSelections reads.
            radioAdapter = new AdvanceRadioAdapter(getActivity(), radioItems);
            listView.setAdapter(radioAdapter);
        } catch (Exception ex) {

        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be created before initViews, because both loaders call apiService.
        apiService = ApiClient.getInstance().create(ApiService.class);

        initViews();

        // The null check comes first so that a missing user type skips the ad block instead of
        // throwing.
        if (loggedInUserType != null && loggedInUserType.equalsIgnoreCase("0")) {
            Log.d("usertype", "" + loggedInUserType);
            AdView mAdView = new AdView(getActivity());
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(getResources().getString(R.string.admob_banner_ad_unit_id));
            MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            AdView adView = (AdView) getView().findViewById(R.id.banner_ad_view);
            adView.setVisibility(View.VISIBLE);
            AdRequest bannerRequest = new AdRequest.Builder().build();
            adView.loadAd(bannerRequest);
        }
        // A tap anywhere on the main layout applies the choice, using the list that matches
        // layoutName.
        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (layoutName.equalsIgnoreCase("Gender")) {
                        applyFilterSelections(genderList);
                    } else {
                        applyFilterSelections(churchList);
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same screen path is recorded for both the Gender and the Church layouts.
        AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/AdvancedFilterGenderFilterScreen");
    }
}
