/*
 * Lets a user edit the church name and church attendance in their profile and send the change to
 * the server. On activity creation it reads the user id and type, shows a banner ad for type "0",
 * loads the profile and wires the save and cancel buttons; the views must already be bound by
 * onCreateView. A loaded profile triggers the attendance dropdown request: its labels fill the
 * spinner, and a parallel list of values maps each spinner position back to the value stored in
 * the profile. Saving posts a JSON map of the edited fields and, on success, pops the fragment and
 * resets the current-page preference.
 */
package cdff.mobileapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.model.DropdownItem;
import cdff.mobileapp.model.DropdownListResponse;
import cdff.mobileapp.model.UserProfile;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditChurchInfoFragment extends Fragment {

  /**
   * Created in onActivityCreated; all three requests below use it, so none of them may start
   * before that point.
   */
  ApiService apiService;
  @BindView(R.id.spinner_churchattendance)
  Spinner spinner_churchattendance;
  /**
   * Values of the dropdown items, in the same order as the labels shown in the spinner, so a
   * spinner position picks the value stored in the profile.
   */
  ArrayList<String> attendanceNames;
  List<DropdownItem> attendanceList;
  /**
   * Spinner position last chosen or matched; it can equal the list size when no value matched (see
   * findAttendanceIndex).
   */
  int selectedPosition = 0;
  /**
   * Null until loadProfile gets a response without an error; the button and spinner handlers wrap
   * their profile accesses in try blocks that swallow the resulting exception.
   */
  UserProfile profile;
  String userId, userType, firebaseToken;
  @BindView(R.id.edittext_churchname)
  EditText edittxt_churchname;
  @BindView(R.id.txtHeading)
  TextView txt_heading;
  @BindView(R.id.savebtn)
  TextView btn_save;
  @BindView(R.id.cancelbtn)
  TextView btn_cancel;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    try {
      // If the cast fails, the catch below swallows it: userId and userType stay null, the ad is
      // skipped, and the code after the try still runs.
      MyProfileContainerActivity mProfileActivity = (MyProfileContainerActivity) K();
      userId = mProfileActivity.getUserId();
      userType = mProfileActivity.getUserType();
      mProfileActivity.getPageSource();

      // Only user type "0" gets the banner; the comparison ignores case, and a null type skips it.
      if (userType != null && userType.equalsIgnoreCase("0")) {
        Log.d("usertype", "" + userType);
        BaseAdView adView;
        adView = new AdView(K());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.admob_unit_id));

        MobileAds.initialize(K(), new OnInitializationCompleteListener() {
          @Override
          public void onInitializationComplete(InitializationStatus initializationStatus) {
          }
        });
        // The banner shown is the AdView from the inflated layout; getView() is non-null here
        // because onActivityCreated runs after onCreateView has returned the layout.
        AdView mAdView = getView().findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
      }
    } catch (Exception e) {
    }


    apiService = ApiClient.getClient(K()).create(ApiService.class);

    // The stored push token, or an empty string when none is stored, is sent with the profile load
    // and save requests.
    firebaseToken = PrefsHelper.getString(K(), "firebase_token", "");

    // Marks this screen as current in preferences; closeAndResetPage overwrites the marker when
    // the user leaves through cancel or a successful save.
    PrefsHelper.putString(getContext(), "sharedpref_currentpage", "editprofile_churchinfo");

    try {
      NetworkChecker mChecker = new NetworkChecker(K());
      // Without a connection no request is made, so profile stays null and the save handler below
      // posts only the fields that do not need it.
      if (mChecker.isConnected() == true) {
        loadProfile();
      } else {
        DialogUtils.showNoInternetDialog(K());
      }
    } catch (Exception e) {

    }

    // Cancel discards the edits: it only pops the fragment and resets the page marker, and sends
    // no request.
    btn_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        closeAndResetPage();
      }
    });

    btn_save.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        HashMap<String, String> postparams = new HashMap<String, String>();
        try {
          postparams.clear();
        } catch (Exception e) {

        }
        try {
          // Each field has its own try, so one failure still lets the others and the save run. If
          // profile has not loaded yet, the church name and edit type are still put before the
          // profile setter throws, while the attendance is left out.
          postparams.put("u_church_name", edittxt_churchname.getText().toString().trim());

          profile.setChurchName(edittxt_churchname.getText().toString().trim());
        } catch (Exception e) {

        }
        try {

          postparams.put("u_edit_type", "ChurchInfo");

          profile.setEditType("ChurchInfo");
        } catch (Exception e) {
        }
        try {
          postparams.put("u_church_attendance", profile.churchAttendance);
        } catch (Exception e) {
        }
        // The connection is checked again at save time; with no connection the map is dropped and
        // only the no-internet dialog shows.
        try {
          NetworkChecker mChecker = new NetworkChecker(K());
          if (mChecker.isConnected() == true) {
            saveProfile(postparams);
          } else {
            DialogUtils.showNoInternetDialog(K());
          }
        } catch (Exception e) {

        }
      }
    });


  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      try {
        bundle.getInt("position", 0);
      } catch (Exception e) {
      }
    }

    View layout = inflater.inflate(R.layout.edit_church_info_fragment, container, false);
    // Binding must happen here, before onActivityCreated touches the buttons and fields;
    // ButterKnife fills them through EditChurchInfoFragment_ViewBinding.
    ButterKnife.bind(this, layout);

    return layout;
  }


  /**
   * Fetches the user's profile and, only when the response carries no error, stores it, fills the
   * church name field and then requests the attendance options, so the dropdown is never requested
   * without a profile.
   */
  private void loadProfile() {
    DialogUtils.showLoader(K());
    Call < UserProfile > mCall = apiService.getProfile("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_login_func.php", userId, "1", "", firebaseToken);
    mCall.enqueue(new Callback < UserProfile > () {

      @Override
      public void onResponse(final Call < UserProfile > call, final Response < UserProfile > response) {
        // The loader is hidden before the body is inspected, so it also closes when the body is
        // null or carries an error.
        DialogUtils.hideLoader();

        try {
          if (response.body().getError() == null) {

            profile = response.body();
            try {
              // The server sends this value Base64-encoded
              byte[] datacontent = Base64.decode(profile.getEncodedValue().toString(), Base64.DEFAULT);
              String decodedString = new String(datacontent, Charset.forName("UTF-8"));
              profile.setDecodedValue(decodedString);
              // Decoding and the name field share one try: a bad encoded value leaves the field
              // unfilled, but the attendance request still starts.
              edittxt_churchname.setText(profile.getChurchName().toString());
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            loadAttendanceOptions();
          }
        } catch (Exception e) {

        }

      }


      // On a network failure the loader closes and profile stays null.
      @Override
      public void onFailure(final Call < UserProfile > call, final Throwable t) {
        try {
          Log.e("URL", call.request().url().toString());
          call.cancel();
          DialogUtils.hideLoader();
        } catch (Exception e) {

        }

      }
    });
  }

  /**
   * Sends the edited fields as a JSON object built from postparams, e.g. {u_edit_type=ChurchInfo}
   * becomes {"u_edit_type":"ChurchInfo"}; the Gson dump of profile goes only to the log and is not
   * part of the request.
   */
  private void saveProfile(HashMap <String ,
          String > postparams) {

    DialogUtils.showLoader(K());
    Gson gson = new Gson();
    RequestBody body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            (new JSONObject(postparams)).toString());

    String input = gson.toJson(profile);
    Log.e("SSS", input.toString());
    Call < UserProfile > mCall = apiService.editProfile("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_edit_profile.php", userId, "", firebaseToken, body);
    mCall.enqueue(new Callback < UserProfile > () {

      @Override
      public void onResponse(final Call < UserProfile > call, final Response < UserProfile > response) {
        DialogUtils.hideLoader();

        Log.d("saveurl==", call.request().url().toString());
        Log.d("saveres==", new Gson().toJson(response.body()));
        try {
          // An unsuccessful HTTP status does nothing here, not even an alert; the user stays on
          // the page.
          if (response.isSuccessful() == true) {
            if (response.body().getError() == null) {
              closeAndResetPage();
            } else {
              try {
                // A non-empty logout flag sends the user to LoginContainer with a cleared task. A
                // null flag throws inside this try and skips only the redirect, so the message
                // alert below can still show.
                if ((response.body().getError().getLogoutFlag().toString()).equalsIgnoreCase("") == false) {
                  DialogUtils.hideLoader();
                  Intent mIntent = new Intent(K(), LoginContainer.class);
                  Bundle mBundle = new Bundle();
                  mBundle.putString("fromActivity", "logout");
                  mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  mIntent.putExtras(mBundle);
                  startActivity(mIntent);
                }
              } catch (Exception e) {
              }

              // A null message passes the first test but fails the second, so neither a null nor
              // an empty message shows an alert.
              if (!"".equals(response.body().getError().getMessage()) && response.body().getError().getMessage() != null) {
                DialogUtils.showAlert(K(), response.body().getError().getMessage());
              }
            }

          }
        } catch (Exception e) {
        }

      }

      @Override
      public void onFailure(final Call < UserProfile > call, final Throwable t) {
        try {
          Log.e("URL", call.request().url().toString());
          call.cancel();
          DialogUtils.hideLoader();
        } catch (Exception e) {

        }

      }
    });
  }

  private void loadAttendanceOptions() {

    // Requests the church attendance options; it is started only from loadProfile's success path,
    // so profile is set when the callback below reads it.
    Call < DropdownListResponse > mCall = apiService.getDropdownList("TRUE", "26.7", "1", userId, "10", "28", "null", "edit_profile", "zz_pg_app_dropdown_test.php", "church_attendance");
    mCall.enqueue(new Callback < DropdownListResponse > () {

      @Override
      public void onResponse(final Call < DropdownListResponse > call, final Response < DropdownListResponse > response) {
        try {
          // Labels and values are built from the same item list in the same order, which keeps
          // spinner position i paired with value i.
          attendanceList = response.body().getItems();
          ArrayList<String> attendance_labels = getAttendanceLabels(attendanceList);

          attendanceNames = getAttendanceNames(attendanceList);

          //Creating the ArrayAdapter instance having the attendance label list

          ArrayAdapter < String > aa = new ArrayAdapter < String > (K(), android.R.layout.simple_spinner_item, attendance_labels);
          aa.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
          spinner_churchattendance.setOnItemSelectedListener(attendanceSelectListener);
          spinner_churchattendance.setAdapter(aa);
        } catch (Exception exc) {

        }
        try {

          // Matches the profile's stored value against the item values. With values ["Weekly",
          // "Monthly"] and stored "monthly" the index is 1. With no match it is 2, the list size,
          // so setSelection is skipped, get(2) throws and is printed, and the stored value stays
          // unchanged.
          selectedPosition = findAttendanceIndex(attendanceNames, profile.getChurchAttendance());
          if (selectedPosition < attendanceNames.size()) {
            spinner_churchattendance.setSelection(selectedPosition);
          }
          // On a match this rewrites the stored value with the item's own spelling, e.g. "monthly"
          // becomes "Monthly".
          profile.setChurchAttendance(attendanceNames.get(selectedPosition));
        } catch (Exception e) {
          e.printStackTrace();
        }

      }


      @Override
      public void onFailure(final Call < DropdownListResponse > call, final Throwable t) {

        // On failure the spinner gets no adapter, so no attendance can be picked and the profile
        // keeps its loaded value.
        call.cancel();


      }
    });
  }

  //Performing action onItemSelected and onNothing selected
  AdapterView.OnItemSelectedListener attendanceSelectListener = new AdapterView.OnItemSelectedListener() {
    // Each pick copies the value at the same index into profile, so the save posts the item's
    // value rather than the label the user saw.
    @Override
    public void onItemSelected(AdapterView < ?> arg0, View arg1, int position, long id) {
      try {
        selectedPosition = position;
        profile.setChurchAttendance(attendanceNames.get(selectedPosition));

      } catch (Exception e) {

      }
    }

    @Override
    public void onNothingSelected(AdapterView < ?> arg0) {

    }
  };

  /**
   * Collects the item values in list order; a null list throws, and the caller's try absorbs it.
   */
  private ArrayList<String> getAttendanceNames(List <DropdownItem> attendance_list) {

    ArrayList<String> attendance_name = new ArrayList<String>();
    attendance_name.clear();
    for (DropdownItem item: attendance_list) {

      attendance_name.add(item.getValue());
    }

    return attendance_name;
  }

  private ArrayList<String> getAttendanceLabels(List <DropdownItem> attendance_list) {

    ArrayList<String> attendance_labels = new ArrayList<String>();
    attendance_labels.clear();
    for (DropdownItem item: attendance_list) {

      attendance_labels.add(item.getLabel());
    }

    return attendance_labels;
  }

  /**
   * Linear search ignoring case that returns the first matching index. It returns
   * attendance_names.size() when nothing matches or the wanted name is null, so an empty list
   * gives 0; a null list throws NullPointerException to the caller.
   */
  private int findAttendanceIndex(ArrayList<String> attendance_names, String leavereason_name) {

    int i = 0;
    try {
      for (i = 0; i <= (attendance_names.size() - 1); i++) {
        // Only the list entry is trimmed; the profile value is compared as given.
        if (attendance_names.get(i).trim().equalsIgnoreCase(leavereason_name) == true) {

          break;
        }
      }
    } catch (ArrayIndexOutOfBoundsException e) {
      e.printStackTrace();
    }
    return i;

  }

  private void markOtherPage() {
    PrefsHelper.putString(K(), "sharedpref_currentpage", "othrpage");
  }

  /**
   * Pops this fragment off the parent's back stack and marks the current page as another page;
   * both cancel and a successful save end here.
   */
  private void closeAndResetPage() {
    getParentFragmentManager().popBackStack();


    markOtherPage();

  }

  @Override
  public void onResume() {
    super.onResume();
    try {
      // The screen path embeds the user id, e.g. user "42" gives
      // /nativeApp/42/EditChurchInfoScreen; userId is set in onActivityCreated, which runs before
      // onResume.
      AnalyticsTracker.INSTANCE.trackScreen(K(), "/nativeApp/" + userId + "/EditChurchInfoScreen");
    } catch (Exception e) {

    }

  }
}
