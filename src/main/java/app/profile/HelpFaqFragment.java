/*
 * Fetches the help FAQ list and shows it as an expandable list, with one group per question and
 * its answer as the only child. loadFaqs turns the response into an ordered title list and a
 * question-to-answers map for HtmlListAdapter. The user type from the host MenuContainer decides
 * between a banner ad ("0") and zeroed list margins ("1"). Tapping a group scrolls to it and swaps
 * its arrow icon, and onResume reports the screen to analytics.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.adapters.HtmlListAdapter;
import app.api.ApiClient;
import app.api.ApiService;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.HelpFqResponseModel;
import cdff.mobileapp.container.MenuContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpFaqFragment extends Fragment {
    ApiService apiService;
    String firebaseToken;

    /**
     * Raw server response, kept after each successful load.
     */
    List<HelpFqResponseModel> faqResponses;

    ExpandableListView faqListView;
    ExpandableListAdapter faqAdapter;
    /**
     * Question texts in server order; these become the group rows.
     */
    List<String> questionTitles;
    /**
     * Keyed by question text. Two items with the same question produce two titles, but the map
     * keeps only the later answer, so both groups show it.
     */
    HashMap<String, List<String>> answersByQuestion;

    String userType;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        try {
            // Requires the host activity to be MenuContainer. Any other host throws, the catch
            // logs it, and userType stays null, so the check at the margin step throws too and is
            // caught there.
            userType = ((MenuContainer) getActivity()).getUserType();
            if (userType.equalsIgnoreCase("0")) {
                Log.d("usertype", "" + this.userType);
                BaseAdView mAdView = new AdView(getActivity());
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(getResources().getString(R.string.help_banner_ad_unit_id));

                // Unlike the account settings screen, ads here are initialized and loaded without
                // a consent check.
                MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                AdView adView = getView().findViewById(R.id.adView);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Records this screen as the current page in preferences.
        PrefsUtils.putString(getContext(), "sharedpref_currentpage", "accountsetting_help-faq");

        faqListView = (ExpandableListView) getView().findViewById(R.id.help_faq_list);

        try {
            // Copies the list's current layout params into RelativeLayout params with zero
            // margins, so size is kept and only the margins change. The cast requires the list's
            // parent to be a RelativeLayout.
            if (userType.equalsIgnoreCase("1")) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((ExpandableListView) getView().findViewById(R.id.help_faq_list)).getLayoutParams());
                layoutParams.setMargins(0, 0, 0, 0);
                ((ExpandableListView) getView().findViewById(R.id.help_faq_list)).setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //load faqs
        try {
            // Without a connection only a dialog appears and the list stays without an adapter.
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            if (networkChecker.isConnected()) {
                loadFaqs();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {
        }

        // This method is called when the group is expanded
        faqListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {


            }
        });
        // This method is called when the group is collapsed
        faqListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {


            }
        });

        // Returning false leaves child clicks to the default handling.
        faqListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                return false;
            }
        });

        // Listview Group click listener
        faqListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            // This runs before the default expand or collapse, because it returns false. A group
            // that is expanded when tapped is collapsed and gets the up arrow, and a collapsed one
            // is expanded and gets the down arrow.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                parent.smoothScrollToPosition(groupPosition);

                if (parent.isGroupExpanded(groupPosition)) {
                    // Every group row must contain a faq_toggle view, or the cast result is null
                    // and the next call throws.
                    ImageView imageView = (ImageView) v.findViewById(R.id.faq_toggle);
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
                } else {
                    ImageView imageView = (ImageView) v.findViewById(R.id.faq_toggle);
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }

                return false;
            }
        });
    }

    /**
     * onActivityCreated looks up the list and ad views in this layout, so it must contain
     * help_faq_list and adView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.help_faq_fragment_item, container, false);
        return view;
    }

    /**
     * Sends the FAQ request with fixed parameters and a user id of "0", then fills the list from
     * the reply.
     */
    private void loadFaqs() {
        AppUiUtils.showProgressDialog(getActivity());
        Call<List<HelpFqResponseModel>> call = apiService.fetchHelpFaq("TRUE",
                "30.4", "1", "0", "10", "28", "zz_pg_faq.php",
                "0", "", firebaseToken);
        call.enqueue(new Callback<List<HelpFqResponseModel>>() {
            @Override
            public void onResponse(Call<List<HelpFqResponseModel>> call, Response<List<HelpFqResponseModel>> response) {
                AppUiUtils.dismissDialog();
                try {
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        Log.e("HELPFAQ", gson.toJson(response.body()));
                        // A null body leaves the previous adapter, or none, in place.
                        if (response.body() != null) {
                            questionTitles = new ArrayList<String>();
                            answersByQuestion = new HashMap<String, List<String>>();

                            questionTitles = new ArrayList<String>();

                            faqResponses = response.body();

                            // Each item becomes one title plus a one-element answer list. For
                            // example, items (q "A", a "x") and (q "B", a "y") give titles [A, B]
                            // and map A→[x], B→[y].
                            for (int i = 0; i < faqResponses.size(); i++) {
                                List<String> answers = new ArrayList<String>();
                                answers.add(faqResponses.get(i).faq_answer);

                                answersByQuestion.put(faqResponses.get(i).faq_question, answers);
                                questionTitles.add(faqResponses.get(i).faq_question);
                            }

                            // A new adapter is built on every successful response, replacing any
                            // earlier one.
                            faqAdapter = new HtmlListAdapter(getActivity(), questionTitles, answersByQuestion);
                            faqListView.setAdapter(faqAdapter);
                        }
                    }
                } catch (Exception e) {
                    Log.e("HELPFAQ", "Failed to show FAQ response", e);
                }
            }

            @Override
            public void onFailure(Call<List<HelpFqResponseModel>> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reads the static tracker on each resume. If it is null, the call throws and the
            // catch skips tracking silently.
            AnalyticsTracker analyticsTracker = AnalyticsTracker.analytics;
            analyticsTracker.trackScreen(getActivity(), "/nativeApp/HelpAndFaqScreen");
        } catch (Exception e) {
        }
    }

}
