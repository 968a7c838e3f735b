/*
 * Shows the list of live chat rooms and opens a conversation when one is tapped. Setup runs in
 * onActivityCreated, after the view exists. It reads the user from the hosting LiveChatContainer,
 * handles ad consent and the banner for user type "0", and removes the list margins for type "1".
 * It then fetches the room list when online and the smiley list regardless. Both are asynchronous
 * Retrofit calls whose callbacks fill fields later: the room callback installs the adapter, and
 * the smiley callback fills smilies, which openFragment hands to the conversation screen.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import listeners.RoomClickListener;

import app.adapters.ChatRoomAdapter;
import app.api.ApiClient;
import app.api.ApiService;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.LiveChatRoom;
import cdff.mobileapp.Model.RoomListResponseModel;
import cdff.mobileapp.Model.SmilyModel;
import cdff.mobileapp.container.LiveChatContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import com.google.android.ump.FormError;

public class GroupChatListFragment
        extends Fragment
        implements RoomClickListener {
    /**
     * Retrofit service created at the start of onActivityCreated; both request methods need it set
     * before they run.
     */
    ApiService apiService;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView recyclerView;
    private ChatRoomAdapter roomAdapter;
    /**
     * userId, userType and accessToken are filled from the hosting LiveChatContainer, with
     * accessToken receiving the container's getUserGender value; firebaseToken comes from
     * preferences. The first three stay null if the host is not a LiveChatContainer.
     */
    String userId, userType, accessToken, firebaseToken;
    /**
     * Raw list set by the smiley request's success callback; null until that response arrives, and
     * left as it was if the request fails or its body is missing.
     */
    ArrayList smilies;
    private ConsentManager consentManager;

    /**
     * Static accessors let the anonymous callback in loadChatRooms read and replace the private
     * list and adapter fields.
     */
    static RecyclerView getRecyclerView(GroupChatListFragment fragment) {
        return fragment.recyclerView;
    }

    static ChatRoomAdapter getRoomAdapter(GroupChatListFragment fragment) {
        return fragment.roomAdapter;
    }

    static void setRecyclerView(GroupChatListFragment fragment, RecyclerView recyclerView) {
        fragment.recyclerView = recyclerView;
    }

    static void setRoomAdapter(GroupChatListFragment fragment, ChatRoomAdapter chatRoomAdapter) {
        fragment.roomAdapter = chatRoomAdapter;
    }

    /**
     * Adds the given fragment to frm_subFragment_container, with the room under "crgrpid" and the
     * current smiley list under "smiles". Using add keeps existing fragments in that container,
     * and the back-stack entry lets Back remove the conversation again.
     */
    private void openFragment(Fragment fragment, LiveChatRoom chatRoom) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelable("crgrpid", chatRoom);
        // If the smiley request has not completed yet, smilies is still null and the conversation
        // screen receives null for this key.
        bundle.putParcelableArrayList("smiles", smilies);
        transaction.add(R.id.frm_subFragment_container, fragment);
        // Arguments are attached before commit, so the fragment has them once the transaction
        // executes and it is created.
        fragment.setArguments(bundle);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Requests the smiley list asynchronously, so smilies is filled some time after
     * onActivityCreated returns; nothing here waits for it or retries.
     */
    private void loadSmilies() {
        apiService.fetchSmilyList("TRUE", "30.4", "1", userId, "10", "28", "undefined", "", "zz_pg_app_dropdown_test.php", "smiles").enqueue(new Callback() {
                                                                                                                                                @Override
                                                                                                                                                public void onFailure(Call apiCall, Throwable throwable) {
                                                                                                                                                    // Failures are dropped silently: smilies keeps its
                                                                                                                                                    // previous value and no error is shown to the user.
                                                                                                                                                    try {
                                                                                                                                                        apiCall.cancel();
                                                                                                                                                        return;
                                                                                                                                                    } catch (Exception e) {
                                                                                                                                                        return;
                                                                                                                                                    }
                                                                                                                                                }

                                                                                                                                                @Override
                                                                                                                                                public void onResponse(Call apiCall, Response retrofitResponse) {
                                                                                                                                                    try {
                                                                                                                                                        // A null body makes getList throw and the catch
                                                                                                                                                        // returns quietly, so smilies is only replaced from
                                                                                                                                                        // a parsed response.
                                                                                                                                                        SmilyModel listResponseModel = (SmilyModel) retrofitResponse.body();
                                                                                                                                                        GroupChatListFragment.this.smilies = (ArrayList) listResponseModel.getList();
                                                                                                                                                        return;
                                                                                                                                                    } catch (Exception e) {
                                                                                                                                                        return;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }

        );
    }

    private void initRecyclerView() {
        // Requires the view from onCreateView; onActivityCreated runs after it, so getView is
        // non-null here.
        this.recyclerView = this.getView().findViewById(R.id.rvViewChatRoomList);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the service and the consent manager must exist before the consent
        // request, loadChatRooms and loadSmilies below use them.
        this.apiService = ApiClient.getClient().create(ApiService.class);
        this.consentManager = ConsentManager.getInstance(this.getActivity().getApplicationContext());
        // Publishes this fragment as the shared primary store; onDestroyView clears it only while
        // it still points here.
        AppUiUtils.primaryStore = this;
        try {
            // If the host activity is not a LiveChatContainer, the cast throws, this catch
            // swallows it and the user fields stay null. The equalsIgnoreCase in the margin check
            // then throws as well and its stack trace is printed.
            LiveChatContainer liveChatContainer = (LiveChatContainer) this.getActivity();
            this.userId = liveChatContainer.getUserId();
            this.userType = liveChatContainer.getUserType();
            this.accessToken = liveChatContainer.getUserGender();
            // Only user type "0" goes through consent and ads; the consent request reports back
            // asynchronously through onConsentInfoUpdated.
            if (this.userType.equalsIgnoreCase("0")) {
                this.consentManager.requestConsent(this.getActivity(), consentInfo -> this.onConsentInfoUpdated(consentInfo));
                Log.d("usertype", "" + this.userType);
                // Checked immediately, so the banner is loaded here only if consent already
                // permits ads. Consent granted later through the callback initializes MobileAds
                // but does not load this banner.
                if (this.consentManager.canRequestAds()) {
                    BaseAdView adView = new AdView(this.getActivity());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(this.getResources().getString(R.string.google_ad_common));
                    // The banner actually displayed is the AdView declared in the fragment layout;
                    // it is made visible and sent a fresh request.
                    AdView bannerAdView = this.getView().findViewById(R.id.adView);
                    bannerAdView.setVisibility(View.VISIBLE);
                    bannerAdView.loadAd(new AdRequest.Builder().build());
                }
            }
        } catch (Exception exception) {
        }
        try {
            // For user type "1", the list's current width and height are copied into new
            // RelativeLayout parameters whose four margins are zero, removing any margin the
            // layout gave it.
            if (this.userType.equalsIgnoreCase("1")) {
                ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(((RecyclerView) this.getView().findViewById(R.id.rvViewChatRoomList)).getLayoutParams());
                layoutParams.setMargins(0, 0, 0, 0);
                ((RecyclerView) this.getView().findViewById(R.id.rvViewChatRoomList)).setLayoutParams(layoutParams);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        this.gridLayoutManager = new GridLayoutManager(this.getActivity(), 2);
        // Token sent with the room-list request; the default is used when no token has been
        // stored.
        this.firebaseToken = PrefsUtils.getString(this.getActivity(), "firebase_token", "");
        this.initRecyclerView();
        try {
            // Only the room list depends on connectivity. When offline, the user gets the
            // no-internet dialog and no adapter is installed, while the smiley request below is
            // still made.
            if (new NetworkChecker(this.getActivity()).isConnected()) {
                this.loadChatRooms();
            } else {
                AppUiUtils.showNoInternetDialog(this.getActivity());
            }
        } catch (Exception exception) {
            // empty catch block
        }
        this.loadSmilies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the container adds it; onActivityCreated relies on
        // rvViewChatRoomList and adView being in this layout.
        return inflater.inflate(R.layout.fragment_chat_room_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Records a screen view each time the fragment resumes; any tracking failure is
            // ignored.
            AnalyticsTracker.INSTANCE.trackScreen(this.getActivity(), "/nativeApp/GroupChatListScreen");
        } catch (Exception exception) {
            // empty catch block
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only delegates to the superclass; visibility changes trigger nothing extra here.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onRoomClicked(LiveChatRoom chatRoom) {
        try {
            this.openFragment(new LiveChatConversationFragment(), chatRoom);
            return;
        } catch (Exception exception) {
            return;
        }
    }

    /**
     * Consent callback. When consentInfo is non-null, its error code and message are logged; the
     * ads check below runs in both cases.
     */
    private void onConsentInfoUpdated(FormError consentInfo) {
        if (consentInfo != null) {
            Log.d("CONSENT", String.format("%s: %s", Integer.valueOf(consentInfo.getErrorCode()), consentInfo.getMessage()));
        }
        if (this.consentManager.canRequestAds()) {
            // Initialization starts only once consent allows ads; the listener's callback does
            // nothing, so nothing here waits for it to finish.
            MobileAds.initialize(this.getActivity(), new AdsInitListener(this));
        }
    }

    private void loadChatRooms() {
        // The progress dialog shown here is closed in both callbacks.
        AppUiUtils.showProgressDialog(this.getActivity());
        this.apiService.fetchRoomList("TRUE", "30.4", "1", this.userId, "10", "28", "zz_pg_chat_room_list.php", this.userId, "", this.firebaseToken).enqueue(new Callback() {

                                                                                                                                                                 @Override
                                                                                                                                                                 public void onFailure(Call apiCall, Throwable throwable) {
                                                                                                                                                                     try {
                                                                                                                                                                         apiCall.cancel();
                                                                                                                                                                         AppUiUtils.dismissDialog();
                                                                                                                                                                         return;
                                                                                                                                                                     } catch (Exception e) {
                                                                                                                                                                         return;
                                                                                                                                                                     }
                                                                                                                                                                 }

                                                                                                                                                                 @Override
                                                                                                                                                                 public void onResponse(Call apiCall, Response retrofitResponse) {
                                                                                                                                                                     // Dismissed before anything else, so the dialog
                                                                                                                                                                     // closes even when the body is null or building the
                                                                                                                                                                     // list throws.
                                                                                                                                                                     AppUiUtils.dismissDialog();
                                                                                                                                                                     try {
                                                                                                                                                                         // A null body, which Retrofit gives for an HTTP
                                                                                                                                                                         // error status, leaves the list without an adapter
                                                                                                                                                                         // and shows no message.
                                                                                                                                                                         if (retrofitResponse.body() != null) {
                                                                                                                                                                             // The view is looked up again because the response
                                                                                                                                                                             // can arrive long after setup. If the view was
                                                                                                                                                                             // destroyed meanwhile, getView returns null, the
                                                                                                                                                                             // lookup throws and the catch drops the response.
                                                                                                                                                                             GroupChatListFragment.setRecyclerView(GroupChatListFragment.this, (RecyclerView) GroupChatListFragment.this.getView().findViewById(R.id.rvViewChatRoomList));
                                                                                                                                                                             // The rooms are shown as a single vertical column
                                                                                                                                                                             // with a LinearLayoutManager.
                                                                                                                                                                             GroupChatListFragment.getRecyclerView(GroupChatListFragment.this).setLayoutManager(new LinearLayoutManager(GroupChatListFragment.this.getActivity()));
                                                                                                                                                                             GroupChatListFragment.getRecyclerView(GroupChatListFragment.this).setHasFixedSize(true);
                                                                                                                                                                             // The adapter receives the activity, the
                                                                                                                                                                             // RecyclerView itself and the rooms parsed into
                                                                                                                                                                             // RoomListResponseModel.liveChatRooms; each
                                                                                                                                                                             // successful response installs a fresh adapter.
                                                                                                                                                                             GroupChatListFragment.setRoomAdapter(GroupChatListFragment.this, new ChatRoomAdapter(GroupChatListFragment.this.getActivity(), GroupChatListFragment.getRecyclerView(GroupChatListFragment.this), ((RoomListResponseModel) retrofitResponse.body()).liveChatRooms));
                                                                                                                                                                             GroupChatListFragment.getRecyclerView(GroupChatListFragment.this).setAdapter(GroupChatListFragment.getRoomAdapter(GroupChatListFragment.this));
                                                                                                                                                                             return;
                                                                                                                                                                         }
                                                                                                                                                                         return;
                                                                                                                                                                     } catch (Exception e) {
                                                                                                                                                                         return;
                                                                                                                                                                     }
                                                                                                                                                                 }
                                                                                                                                                             }

        );
    }

    @Override
    public void onDestroyView() {
        // Cleared only if it still points at this fragment, so a newer instance that has already
        // registered itself is not wiped out.
        if (AppUiUtils.primaryStore == this) {
            AppUiUtils.primaryStore = null;
        }
        super.onDestroyView();
    }

}
