/*
 * Fetches the signed-in user's saved advanced-search settings, fills a fixed list of filter rows
 * with readable summaries, and lets the user open an editor for each row or launch the search. The
 * flow starts in onActivityCreated, which builds the rows and the adapter before calling
 * loadPrecheck. That response stores precheckModel and starts independent dropdown requests, and
 * each of their callbacks writes a label into a row by position and refreshes the adapter. Editors
 * receive precheckModel and the stored option lists, and edits return through onFilterChanged,
 * which swaps in the new model and recomputes one row. Row positions, editor tags and option-list
 * fields are shared state that every method must keep aligned.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import listeners.FilterChangeListener;

import app.adapters.FilterAdapter;
import app.api.ApiClient;
import app.api.ApiService;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AdvanceFilterModel;
import cdff.mobileapp.Model.AdvancePreCheckResponseModel;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the advanced-search filters as fixed rows, each showing a summary of the current selection
 * taken from precheckModel. Tapping a row opens its editor screen, which reports changes back
 * through onFilterChanged.
 */
public class AdvanceFilterFragment2 extends Fragment implements FilterChangeListener {

    /**
     * Created once in onActivityCreated before loadPrecheck runs. Every request in this class goes
     * through it, so it must be set before any loader is called.
     */
    ApiService apiService;

    /**
     * Read from the "LoggedInUserID" argument in onCreateView, and null when no arguments were
     * given. It is sent with each request and copied into the bundles of the search screen and of
     * every editor except Church.
     */
    String userId;
    String userGender;

    /**
     * Also read from the arguments. The value "0" is the only one that turns on the banner ad in
     * onActivityCreated, and the value is forwarded to every editor and to the search screen.
     */
    String userType;

    /**
     * The current saved filter settings. It stays null until a successful precheck response or an
     * onFilterChanged call. Every row label, editor bundle and search launch reads whichever model
     * is held at that moment.
     */
    AdvancePreCheckResponseModel precheckModel;

    ListView filterListView;
    FilterAdapter filterAdapter;

    /**
     * Backing list handed to FilterAdapter. Loaders change a row by fetching its item through
     * filterAdapter.getItem and setting its itevalue, so rows are edited in place and only a later
     * notify call makes the list redraw them.
     */
    ArrayList<AdvanceFilterModel> filterItems = new ArrayList<>();

    ArrayList genderOptions;
    /**
     * Church attendance options, filled by loadChurchAttendance and read again when an editor
     * reports "Church". Until that response arrives the field is null, so the Church update in
     * onFilterChanged throws and the row is left unchanged.
     */
    ArrayList churchOptions;

    /**
     * Despite its name, it holds the option list returned for the "country" dropdown, which
     * updateLocationLabel uses to turn a country key into its display label.
     */
    ArrayList cityOptions;

    /**
     * This field and the ones down to childrenHaveSelections each hold the EList options of one
     * multi-select attribute, as returned to loadDropdown. They have two readers: the matching
     * editor receives the list as "AdvMultiCheck", and updateMultiLabel uses it to map the keys in
     * an edited model back to labels.
     */
    ArrayList drinkSelections;
    ArrayList intentSelections;

    ArrayList ethnicitySelections;
    ArrayList hairColorSelections;
    ArrayList eyeColorSelections;
    ArrayList smokeSelections;

    ArrayList bodyTypeSelections;

    ArrayList denominationSelections;
    ArrayList educationSelections;
    ArrayList maritalSelections;
    ArrayList childrenWantSelections;
    ArrayList childrenHaveSelections;

    /**
     * Both are filled from the one "height" response by separate getList calls, so the minimum and
     * maximum sides look up labels among the options of the same response.
     */
    List minHeightOptions;
    List maxHeightOptions;

    /**
     * The two buttons open the search screen with "On" or "Off" as the rememberme argument, and
     * both check connectivity first.
     */
    TextView onButton;
    TextView offButton;

    /**
     * Read from preferences under "firebase_token", with "" as the default, before loadPrecheck is
     * called, because the precheck request sends it.
     */
    String firebaseToken;

    /**
     * Adds the editor on top of the R.id.tempProfile container instead of replacing what is there,
     * and records the transaction on the back stack. Pressing back then removes the editor and
     * shows these rows again, with this fragment still in place.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.add(R.id.tempProfile, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Opens the search screen with this fragment's current settings and identity in its arguments.
     * It tags the source as "fromadvfilter" and passes rememberme through unchanged. Unlike
     * showFragment, it does not put the transaction on the back stack.
     */
    private void showFragmentWithArgs(Fragment fragment, String rememberme){
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.add(R.id.tempProfile, fragment);
        Bundle bundle = new Bundle();
        bundle.putString("fromFragment", "fromadvfilter");
        bundle.putString("rememberme", rememberme);
        bundle.putParcelable("AdvPrecheck", precheckModel);
        bundle.putString("LoggedInUserID", userId);
        bundle.putString("LoggedInUserType", userType);
        bundle.putString("LoggedInUserGender", userGender);
        fragment.setArguments(bundle);
        ft.commit();
    }

    /**
     * Joins the elements as strings with a bare comma: ["3","7","9"] gives "3,7,9", and an empty
     * list gives "". A null list or a non-String element throws inside the try. That is caught, so
     * the text built up to that point is returned.
     */
    private String joinList(List list){
        String str = "";
        try {
            // The comma is appended after every element except the last, so the result has no
            // trailing comma.
            for (int i = 0; i <= (list.size() - 1); i++) {
                if(i != (list.size() - 1)) {
                    str = str + (String) list.get(i) + ",";
                }else{
                    str = str + (String) list.get(i);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return str;
    }

    private void loadPrecheck(){
        // Asks the server for the saved advanced-search settings of userId. The fixed arguments go
        // unchanged on every call, together with userGender and firebaseToken. Retrofit on Android
        // runs the callback on the main thread, which is why it can touch the adapter directly.
        apiService.fetchAdvancePreCheck("TRUE", String.valueOf(30.4),"1", userId, "10", "28", "zz_pg_advance_search_precheck.php", userGender, "",firebaseToken).enqueue(new Callback<AdvancePreCheckResponseModel>() {
            @Override
            public void onResponse(Call<AdvancePreCheckResponseModel> call, Response<AdvancePreCheckResponseModel> response) {
                // The body is read before the success check. For an unsuccessful response,
                // precheckModel keeps its previous value, which is null on the first load, yet the
                // dropdown loads below still run.
                AdvancePreCheckResponseModel preCheck = null;
                try {
                    preCheck = response.body();
                    try {
                        if (response.isSuccessful()) {
                            precheckModel = preCheck;
                        }
                    }catch (Exception e){}

                    // The loads below start requests whose responses can arrive in any order. Each
                    // callback writes only its own row and refreshes the adapter, so no ordering
                    // between them is needed. loadDropdown reads precheckModel before sending only
                    // for "ethnicity". With a null model, the earlier calls are sent, that one
                    // throws into the outer catch, and everything after it is skipped.
                    loadDropdown("drink");
                    loadDropdown("looking_for");
                    loadDropdown("smoke");
                    loadDropdown("body_type");
                    loadDropdown("denomination");
                    loadDropdown("edu_level");
                    loadDropdown("marital");
                    loadDropdown("ethnicity");
                    loadDropdown("hair_color");
                    loadDropdown("eye_color");
                    loadDropdown("children_want");
                    loadDropdown("children_have");

                    // loadGender and loadChurchAttendance each show a progress dialog and read
                    // precheckModel while building their requests.
                    loadGender();
                    loadChurchAttendance();

                    // Wrapped separately so that a failure here is printed and the age and
                    // restriction rows are still filled. loadCountry reads
                    // precheckModel.getuCountry() before sending, while loadHeight does not.
                    try {
                        loadHeight();
                        loadCountry();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try{
                        String ageText = "";
                        // Row 1 reads "<from> to <to>", so 25 and 40 give "25 to 40". A null model
                        // throws, and the row keeps its previous text.
                        ageText = precheckModel.getAgeFrom() + " to " + precheckModel.getAgeTo();
                        AdvanceFilterModel am = (AdvanceFilterModel) filterAdapter.getItem(1);
                        am.itevalue = ageText;
                    }catch (Exception e){}

                    // Row 17 lists the active restrictions. Each flag counts only when it equals
                    // "1", ignoring case. The two sentences are appended with no separator, so
                    // with both flags set they run together in one string. With neither set, the
                    // row is emptied.
                    String restTxt = "";
                    try{
                        if(precheckModel.getAgeRestriction().equalsIgnoreCase("1")){
                            restTxt = restTxt + "Only show people I can contact";
                        }
                    }catch (Exception e){}
                    try{
                        if(precheckModel.getPhotoOnly().equalsIgnoreCase("1")){
                            restTxt = restTxt + "Only show results of members with photos";
                        }
                    }catch (Exception e){}
                    try{
                        AdvanceFilterModel am = (AdvanceFilterModel) filterAdapter.getItem(17);
                        am.itevalue = restTxt;
                    }catch (Exception e){}

                    // Makes the list redraw its rows so that the age and restriction text written
                    // above appears.
                    filterAdapter.notifyDataSetInvalidated();

                }catch (Exception e){}

            }

            @Override
            public void onFailure(Call<AdvancePreCheckResponseModel> call, Throwable throwable) {
                try{
                    // On a network failure the call is cancelled and nothing else happens. There
                    // is no retry and no message, and no row summary is filled.
                    call.cancel();
                }catch (Exception e){}
            }
        });
    }

    /**
     * Requests the church attendance options, sending the saved attendance key, and fills row 16
     * with the label of that key. A progress dialog is shown before sending and dismissed in both
     * onResponse and onFailure, so both paths close it.
     */
    private void loadChurchAttendance(){
        AppUiUtils.showProgressDialog(getContext());
        apiService.fetchEthnicityGet("TRUE", String.valueOf(30.4),"1", userId, "10", "28", precheckModel.getuChurchAttendance(), "advance_search","zz_pg_app_dropdown_test.php","church_attendance").enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                AppUiUtils.dismissDialog();
                EthnicityModel ethnicityModel = null;
                try {
                    ethnicityModel = response.body();

                    try {
                        // The options are stored first, so onFilterChanged can reuse them for
                        // "Church" even if the label lookup below fails.
                        churchOptions = (ArrayList) ethnicityModel.getList();
                        // collectKeys and collectValues walk the same list in the same order, so a
                        // position found in keys picks the matching label in values.
                        List<String> keys = collectKeys(churchOptions);
                        List<String> values = collectValues(churchOptions);

                        if(keys.contains(precheckModel.getuChurchAttendance())) {
                            int indx = indexOfString(keys, precheckModel.getuChurchAttendance());
                            AdvanceFilterModel gm = (AdvanceFilterModel) filterAdapter.getItem(16);
                            gm.itevalue = values.get(indx);
                        }else{
                            // A saved key that is not among the options, including an empty one,
                            // shows the first option's label. An empty option list makes
                            // values.get(0) throw, and the row stays as it was.
                            AdvanceFilterModel gm = (AdvanceFilterModel) filterAdapter.getItem(16);
                            gm.itevalue = values.get(0);
                        }

                    }catch (Exception e){}

                    // Runs even when the lookup above failed, because that failure is caught in
                    // its own block.
                    filterAdapter.notifyDataSetChanged();

                }catch (Exception e){}
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable throwable) {
                try{
                    call.cancel();
                    AppUiUtils.dismissDialog();
                }catch (Exception e){}
            }
        });

    }

    /**
     * Requests the country options, sending the saved country key. The key the server reports back
     * as selected is passed to updateLocationLabel to build row 2.
     */
    private void loadCountry(){
        apiService.fetchEthnicityGet("TRUE", String.valueOf(30.4),"1", userId, "10", "28", precheckModel.getuCountry(), "basic_search","zz_pg_app_dropdown_test.php","country").enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                EthnicityModel ethnicityModel = null;

                try {
                    ethnicityModel = response.body();
                    // Stored before the label is built, because updateLocationLabel reads
                    // cityOptions rather than taking the list as a parameter.
                    cityOptions = (ArrayList) ethnicityModel.getList();
                    // A null selected item throws here, and the catch leaves row 2 unfilled. By
                    // then cityOptions has already been set.
                    String cntyVal = ethnicityModel.getSelectedItem().toString();

                    updateLocationLabel(cntyVal);

                }catch (Exception e){}
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable throwable) {
                try{
                    call.cancel();
                }catch (Exception e){}
            }
        });
    }

    /**
     * Requests the options of the one attribute named by getFor and writes the labels of the saved
     * keys into that attribute's row. A getFor value that no branch handles still sends the
     * request, but only the refresh at the end runs.
     */
    private void loadDropdown(String getFor){
        // "undefined" is sent for every attribute except ethnicity, which sends its saved keys
        // comma-joined by joinList, such as "3,7".
        String chips = "undefined";
        if(getFor.equalsIgnoreCase("ethnicity")){
            chips = joinList(precheckModel.getuEthnicity());
        }
        apiService.fetchEthnicityGet("TRUE", String.valueOf(30.4),"1", userId, "10", "28", chips, "advance_search","zz_pg_app_dropdown_test.php",getFor).enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                EthnicityModel ethnicityModel = null;

                try {
                    ethnicityModel = response.body();

                    // Each branch below repeats the same mapping for one attribute and differs
                    // only in the field, the precheck getter and the row index. Keep those three
                    // in step with buildFilterItems, openFilterScreen and onFilterChanged.
                    if(getFor.equalsIgnoreCase("drink")) {
                        try {
                            // The options are stored before the label loop, so the Drink editor
                            // receives them even if the saved keys are null and the loop throws.
                            drinkSelections = (ArrayList) ethnicityModel.getList();

                            String drinkName = "";
                            String drnkName = "";

                            // The outer loop follows the saved keys and the inner loop the
                            // options, so labels come out in saved-key order, not option order.
                            // Saved ["2","1"] with options 1→"A" and 2→"B" gives "B, A". A key
                            // matching no option adds nothing, and matching ignores case.
                            for(int k=0; k <= (precheckModel.getuDrink().size() - 1); k++){
                                for(int d=0; d <= (drinkSelections.size() - 1); d++){
                                    if(((EList) drinkSelections.get(d)).getKey().equalsIgnoreCase(precheckModel.getuDrink().get(k))){

                                        // The first label is added bare and each later one gets ",
                                        // " in front, so no leading separator appears.
                                        if(drinkName != ""){
                                            drnkName = ", " + ((EList) drinkSelections.get(d)).getValue();
                                            drinkName = drinkName + drnkName;
                                        }else{
                                            drnkName = ((EList) drinkSelections.get(d)).getValue();
                                            drinkName = drinkName + drnkName;
                                        }
                                    }
                                }
                            }

                            // Row 5 is Drinks in buildFilterItems. An empty saved list writes an
                            // empty string here rather than keeping the old text.
                            AdvanceFilterModel mm = (AdvanceFilterModel) filterAdapter.getItem(5);
                            mm.itevalue = drinkName;

                        }catch (Exception e){}
                    }else if(getFor.equalsIgnoreCase("looking_for")){
                        try {
                            // looking_for fills the Intent row, which is row 4. Its options are
                            // the list the Intent editor receives and the one updateMultiLabel
                            // uses for the "Intent" tag.
                            intentSelections = (ArrayList) ethnicityModel.getList();

                            String looking_for = "";
                            String looking_for1 = "";

                            for(int k=0; k <= (precheckModel.getuLookingFor().size() - 1); k++){
                                for(int d=0; d <= (intentSelections.size() - 1); d++){
                                    if(((EList) intentSelections.get(d)).getKey().equalsIgnoreCase(precheckModel.getuLookingFor().get(k))){
                                        if(looking_for != ""){
                                            looking_for1 = ", " + ((EList) intentSelections.get(d)).getValue();
                                            looking_for = looking_for + looking_for1;
                                        }else{
                                            looking_for1 = ((EList) intentSelections.get(d)).getValue();
                                            looking_for = looking_for + looking_for1;
                                        }
                                    }
                                }
                            }

                            AdvanceFilterModel mm = (AdvanceFilterModel) filterAdapter.getItem(4);
                            mm.itevalue = looking_for;

                        }catch (Exception e){}
                    }else if(getFor.equalsIgnoreCase("body_type")){
                        try {
                            // Body type fills row 7 even though its branch comes after
                            // looking_for. Branch order has no effect, because each callback sees
                            // only the getFor it was created with.
                            bodyTypeSelections = (ArrayList) ethnicityModel.getList();

                            String body_type = "";
                            String body_type1 = "";

                            for(int k=0; k <= (precheckModel.getuBodyType().size() - 1); k++){
                                for(int d=0; d <= (bodyTypeSelections.size() - 1); d++){
                                    if(((EList) bodyTypeSelections.get(d)).getKey().equalsIgnoreCase(precheckModel.getuBodyType().get(k))){
                                        if(body_type != ""){
                                            body_type1 = ", " + ((EList) bodyTypeSelections.get(d)).getValue();
                                            body_type = body_type + body_type1;
                                        }else{
                                            body_type1 = ((EList) bodyTypeSelections.get(d)).getValue();
                                            body_type = body_type + body_type1;
                                        }
                                    }
                                }
                            }

                            AdvanceFilterModel mm = (AdvanceFilterModel) filterAdapter.getItem(7);
                            mm.itevalue = body_type;

                        }catch (Exception e){}
                    }else if(getFor.equalsIgnoreCase("smoke")){
                        try {
                            // Smoke maps getuSmoke() through its options into row 6, so the three
                            // things to keep together for it are smokeSelections, getuSmoke and
                            // index 6.
                            smokeSelections = (ArrayList) ethnicityModel.getList();

                            String smoke = "";
                            String smoke1 = "";

                            for(int k=0; k <= (precheckModel.getuSmoke().size() - 1); k++){
                                for(int d=0; d <= (smokeSelections.size() - 1); d++){
                                    if(((EList) smokeSelections.get(d)).getKey().equalsIgnoreCase(precheckModel.getuSmoke().get(k))){
                                        if(smoke != ""){
                                            smoke1 = ", " + ((EList) smokeSelections.get(d)).getValue();
                                            smoke = smoke + smoke1;
                                        }else{
                                            smoke1 = ((EList) smokeSelections.get(d)).getValue();
                                            smoke = smoke + smoke1;
                                        }
                                    }
                                }
                            }

                            AdvanceFilterModel mm = (AdvanceFilterModel) filterAdapter.getItem(6);
                            mm.itevalue = smoke;

                        }catch (Exception e){}
                    }else if(getFor.equalsIgnoreCase("denomination")){
                        try {
                            denominationSelections = (ArrayList) ethnicityModel.getList();

                            String denomination = "";
                            String denomination1 = "";

                            // Denomination reads its saved keys from getuDenominationIndex, the
                            // same getter onFilterChanged uses for the "Denomination" tag, and
                            // writes row 8.
                            for(int k=0; k <= (precheckModel.getuDenominationIndex().size() - 1); k++){
                                for(int d=0; d <= (denominationSelections.size() - 1); d++){
                                    if(((EList) denominationSelections.get(d)).getKey().equalsIgnoreCase(precheckModel.getuDenominationIndex().get(k))){
                                        if(denomination != ""){
                                            denomination1 = ", " + ((EList) denominationSelections.get(d)).getValue();
                                            denomination = denomination + denomination1;
                                        }else{
                                            denomination1 = ((EList) denominationSelections.get(d)).getValue();
                                            denomination = denomination + denomination1;
                                        }
                                    }
                                }
                            }

                            AdvanceFilterModel mm = (AdvanceFilterModel) filterAdapter.getItem(8);
                            mm.itevalue = denomination;
                        }catch (Exception e){}

                    }else if(getFor.equalsIgnoreCase("edu_level")){
                        try {
                            educationSelections = (ArrayList) ethnicityModel.getList();

                            String education = "";
                            String education1 = "";

                            // Education reads getuEduLevel and writes row 9. In onFilterChanged
                            // its branch comes after MaritalStatus, but it still targets row 9.
                            for(int k=0; k <= (precheckModel.getuEduLevel().size() - 1); k++){
                                for(int d=0; d <= (educationSelections.size() - 1); d++){
                                    if(((EList) educationSelections.get(d)).getKey().equalsIgnoreCase(precheckModel.getuEduLevel().get(k))){
                                        if(education != ""){
                                            education1 = ", " + ((EList) educationSelections.get(d)).getValue();
                                            education = education + education1;
                                        }else{
                                            education1 = ((EList) educationSelections.get(d)).getValue();
                                            education = education + education1;
                                        }
                                    }
                                }
                            }

                            AdvanceFilterModel mm = (AdvanceFilterModel) filterAdapter.getItem(9);
                            mm.itevalue = education;
                        }catch (Exception e){}
                    }else if(getFor.equalsIgnoreCase("marital")){
                        try {
                            maritalSelections = (ArrayList) ethnicityModel.getList();

                            String marital = "";
                            String marital1 = "";

                            // Marital reads getuMarital and writes row 10, whose editor tag is
                            // "MaritalStatus".
                            for(int k=0; k <= (precheckModel.getuMarital().size() - 1); k++){
                                for(int d=0; d <= (maritalSelections.size() - 1); d++){
                                    if(((EList) maritalSelections.get(d)).getKey().equalsIgnoreCase(precheckModel.getuMarital().get(k))){
                                        if(marital != ""){
                                            marital1 = ", " + ((EList) maritalSelections.get(d)).getValue();
                                            marital = marital + marital1;
                                        }else{
                                            marital1 = ((EList) maritalSelections.get(d)).getValue();
                                            marital = marital + marital1;
                                        }
                                    }
                                }
                            }

                            AdvanceFilterModel mm = (AdvanceFilterModel) filterAdapter.getItem(10);
                            mm.itevalue = marital;

                        }catch (Exception e){}
                    }else if(getFor.equalsIgnoreCase("ethnicity")){
                        try {
                            // Ethnicity is the only attribute whose saved keys were also sent as
                            // the request's chips argument. Its label is still built locally from
                            // the returned options, and it goes to row 11.
                            ethnicitySelections = (ArrayList) ethnicityModel.getList();

                            String ethnicity = "";
                            String ethnicity1 = "";

                            for(int k=0; k <= (precheckModel.getuEthnicity().size() - 1); k++){
                                for(int d=0; d <= (ethnicitySelections.size() - 1); d++){
                                    if(((EList) ethnicitySelections.get(d)).getKey().equalsIgnoreCase(precheckModel.getuEthnicity().get(k))){
                                        if(ethnicity != ""){
                                            ethnicity1 = ", " + ((EList) ethnicitySelections.get(d)).getValue();
                                            ethnicity = ethnicity + ethnicity1;
                                        }else{
                                            ethnicity1 = ((EList) ethnicitySelections.get(d)).getValue();
                                            ethnicity = ethnicity + ethnicity1;
                                        }
                                    }
                                }
                            }

                            AdvanceFilterModel mm = (AdvanceFilterModel) filterAdapter.getItem(11);
                            mm.itevalue = ethnicity;

                        }catch (Exception e){}
                    }else if(getFor.equalsIgnoreCase("hair_color")){
                        try {
                            hairColorSelections = (ArrayList) ethnicityModel.getList();

                            String hairColor = "";
                            String hairColor1 = "";

                            // Hair color writes row 12, and eye color below writes row 13. Their
                            // editor tags contain a space, "Hair Color" and "Eye Color", and
                            // onFilterChanged matches them ignoring case.
                            for(int k=0; k <= (precheckModel.getuHairColor().size() - 1); k++){
                                for(int d=0; d <= (hairColorSelections.size() - 1); d++){
                                    if(((EList) hairColorSelections.get(d)).getKey().equalsIgnoreCase(precheckModel.getuHairColor().get(k))){
                                        if(hairColor != ""){
                                            hairColor1 = ", " + ((EList) hairColorSelections.get(d)).getValue();
                                            hairColor = hairColor + hairColor1;
                                        }else{
                                            hairColor1 = ((EList) hairColorSelections.get(d)).getValue();
                                            hairColor = hairColor + hairColor1;
                                        }
                                    }
                                }
                            }

                            AdvanceFilterModel mm = (AdvanceFilterModel) filterAdapter.getItem(12);
                            mm.itevalue = hairColor;

                        }catch (Exception e){}
                    }else if(getFor.equalsIgnoreCase("eye_color")){
                        try {
                            eyeColorSelections = (ArrayList) ethnicityModel.getList();

                            String eyeColor = "";
                            String eyeColor1 = "";

                            for(int k=0; k <= (precheckModel.getuEyeColor().size() - 1); k++){
                                for(int d=0; d <= (eyeColorSelections.size() - 1); d++){
                                    if(((EList) eyeColorSelections.get(d)).getKey().equalsIgnoreCase(precheckModel.getuEyeColor().get(k))){
                                        if(eyeColor != ""){
                                            eyeColor1 = ", " + ((EList) eyeColorSelections.get(d)).getValue();
                                            eyeColor = eyeColor + eyeColor1;
                                        }else{
                                            eyeColor1 = ((EList) eyeColorSelections.get(d)).getValue();
                                            eyeColor = eyeColor + eyeColor1;
                                        }
                                    }
                                }
                            }

                            AdvanceFilterModel mm = (AdvanceFilterModel) filterAdapter.getItem(13);
                            mm.itevalue = eyeColor;

                        }catch (Exception e){}
                    }else if(getFor.equalsIgnoreCase("children_want")){
                        try {
                            childrenWantSelections = (ArrayList) ethnicityModel.getList();

                            String childrenWant = "";
                            String childrenWant1 = "";

                            // children_want writes row 14 and children_have below writes row 15.
                            // Their editor tags are "WantChildren" and "HasChildren".
                            for(int k=0; k <= (precheckModel.getuChildrenWant().size() - 1); k++){
                                for(int d=0; d <= (childrenWantSelections.size() - 1); d++){
                                    if(((EList) childrenWantSelections.get(d)).getKey().equalsIgnoreCase(precheckModel.getuChildrenWant().get(k))){
                                        if(childrenWant != ""){
                                            childrenWant1 = ", " + ((EList) childrenWantSelections.get(d)).getValue();
                                            childrenWant = childrenWant + childrenWant1;
                                        }else{
                                            childrenWant1 = ((EList) childrenWantSelections.get(d)).getValue();
                                            childrenWant = childrenWant + childrenWant1;
                                        }
                                    }
                                }
                            }

                            AdvanceFilterModel mm = (AdvanceFilterModel) filterAdapter.getItem(14);
                            mm.itevalue = childrenWant;

                        }catch (Exception e){}
                    }else if(getFor.equalsIgnoreCase("children_have")){
                        try {
                            childrenHaveSelections = (ArrayList) ethnicityModel.getList();

                            String heving_children = "";
                            String heving_children1 = "";

                            for(int k=0; k <= (precheckModel.getuChildrenHave().size() - 1); k++){
                                for(int d=0; d <= (childrenHaveSelections.size() - 1); d++){
                                    if(((EList) childrenHaveSelections.get(d)).getKey().equalsIgnoreCase(precheckModel.getuChildrenHave().get(k))){
                                        if(heving_children != ""){
                                            heving_children1 = ", " + ((EList) childrenHaveSelections.get(d)).getValue();
                                            heving_children = heving_children + heving_children1;
                                        }else{
                                            heving_children1 = ((EList) childrenHaveSelections.get(d)).getValue();
                                            heving_children = heving_children + heving_children1;
                                        }
                                    }
                                }
                            }

                            AdvanceFilterModel mm = (AdvanceFilterModel) filterAdapter.getItem(15);
                            mm.itevalue = heving_children;

                        }catch (Exception e){}
                    }

                    // Runs after whichever branch matched, even when that branch threw, including
                    // on a null body, because each branch catches its own errors.
                    filterAdapter.notifyDataSetChanged();

                }catch (Exception e){
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable throwable) {
                try{
                    // After a failure the row and its option field stay as they were, so an editor
                    // opened later for that row gets a null list.
                    call.cancel();
                }catch (Exception e){}
            }
        });
    }

    /**
     * Requests the height options without a saved key, then builds row 3 from precheckModel's two
     * height keys.
     */
    private void loadHeight(){
        apiService.fetchEthnicityGet("TRUE", String.valueOf(30.4),"1", userId, "10", "28", "undefined", "advance_search","zz_pg_app_dropdown_test.php","height").enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                EthnicityModel ethnicityModel = null;
                try {
                    ethnicityModel = response.body();

                    // A null body throws on the first assignment, so neither field is set.
                    minHeightOptions = ethnicityModel.getList();
                    maxHeightOptions = ethnicityModel.getList();

                }catch (Exception e){}
                // A separate block, so the label is still attempted after a failed assignment.
                // With null option lists it throws, the error is swallowed, and row 3 stays as it
                // was.
                try {
                    updateHeightLabel();
                }catch (Exception e){}

            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable throwable) {
                try{
                    call.cancel();
                }catch (Exception e){}
            }
        });
    }

    /**
     * Requests the gender options, sending the saved seeking value, and fills row 0. A progress
     * dialog is shown before sending and closed in both callbacks.
     */
    private void loadGender(){
        AppUiUtils.showProgressDialog(getContext());
        apiService.fetchEthnicityGet("TRUE", String.valueOf(30.4),"1", userId, "10", "28", precheckModel.getuSeeking(), "basic_search","zz_pg_app_dropdown_test.php","gender").enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                AppUiUtils.dismissDialog();
                EthnicityModel ethnicityModel = null;

                try {
                    ethnicityModel = response.body();
                    try {
                        genderOptions = (ArrayList) ethnicityModel.getList();
                        // Row 0 shows the saved getuSeeking text as it stands, not a label looked
                        // up in genderOptions. An empty value shows "Female". A null value throws
                        // and is caught, and the refresh below still runs.
                        if(precheckModel.getuSeeking().equalsIgnoreCase("")) {
                            AdvanceFilterModel gm = (AdvanceFilterModel) filterAdapter.getItem(0);
                            gm.itevalue = "Female";
                        }else{
                            AdvanceFilterModel gm = (AdvanceFilterModel) filterAdapter.getItem(0);
                            gm.itevalue = precheckModel.getuSeeking();
                        }

                    }catch (Exception e){}
                    filterAdapter.notifyDataSetChanged();
                }catch (Exception e){}

            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable throwable) {
                try{
                    call.cancel();
                    AppUiUtils.dismissDialog();
                }catch (Exception e){}
            }
        });
    }

    /**
     * Returns the keys of an EList list in list order. An element of another type throws
     * ClassCastException and a null list throws NullPointerException, and both reach the caller.
     */
    private ArrayList collectKeys(List dropList){
        ArrayList<String> keys = new ArrayList<>();
        keys.clear();
        for (EList e : (List<EList>) dropList){
            keys.add(e.getKey());
        }

        return keys;
    }

    /**
     * Same walk as collectKeys but collecting values, so index i in both results describes the
     * same option. Options (1,"A") and (2,"B") give keys ["1","2"] and values ["A","B"].
     */
    private ArrayList collectValues(List dropList){
        ArrayList<String> values = new ArrayList<>();
        values.clear();
        for (EList e : (List<EList>) dropList){
            values.add(e.getValue());
        }

        return values;
    }

    // Returns the matching index, or the list size when nothing matches
    private int indexOfString(List array, String searchFor){
        // Each element is trimmed and compared ignoring case, so searching keys ["1"," 2 "] for
        // "2" gives 1. A null searchFor matches nothing and gives the size, 2.
        int indx = 0;
        try {
            for (; indx <= (array.size() - 1); indx++) {
                if (((String) array.get(indx)).trim().equalsIgnoreCase(searchFor)) {
                    return indx;
                }
            }
        }catch (ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        }
        return indx;
    }

    /**
     * Needs getView() to be non-null, so it can run only after onCreateView has returned the
     * inflated layout, which is why onActivityCreated calls it.
     */
    private void bindViews(){
        filterListView = getView().findViewById(R.id.filterListView);
        onButton = getView().findViewById(R.id.onButton);
        offButton = getView().findViewById(R.id.offButton);
    }

    /**
     * position is the clicked row, passed from onItemClick, and each branch opens the
     * editor for that row. The list editors receive, as "AdvMultiCheck", the options stored by
     * loadDropdown; if the row is tapped before that response arrives, the list passed is null.
     * Each LayoutName value must equal the tag handled in onFilterChanged, for example "Body
     * Type", "MaritalStatus" and "WantChildren".
     */
    private void openFilterScreen(AdapterView<?> parent, View view, int position){
        // Gender opens the same editor class as Church, told apart by LayoutName "Gender". The
        // editor receives precheckModel, which is still null if the row is tapped before the
        // precheck response.
        if(position == 0){
            Fragment f = new AdvancedFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LayoutName", "Gender");
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 1){
            // The age, location and height editors get no LayoutName. onFilterChanged handles
            // their changes under the tags "fromAge" or "toAge", "fromLocation", and "fromHeight"
            // or "toHeight".
            Fragment f = new AgeFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 2){
            Fragment f = new AdvancedLocationFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 3){
            Fragment f = new AdvancedFilterHeightFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 16){
            // Church is tested out of row order, but positions are matched exactly, so branch
            // order does not matter. Its bundle leaves out the LoggedInUserID and
            // LoggedInUserGender that the other editors get.
            Fragment f = new AdvancedFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LayoutName", "Church");
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserType", userType);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 4){
            // Rows 4 to 15 all open AdvancedFilterListFragment, and only LayoutName and the option
            // list change between them. A position outside 0 to 17 matches no branch and opens
            // nothing.
            Fragment f = new AdvancedFilterListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LayoutName", "Intent");
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            bundle.putParcelableArrayList("AdvMultiCheck", intentSelections);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 5){
            Fragment f = new AdvancedFilterListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LayoutName", "Drink");
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            bundle.putParcelableArrayList("AdvMultiCheck", drinkSelections);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 6){
            Fragment f = new AdvancedFilterListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LayoutName", "Smoke");
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            bundle.putParcelableArrayList("AdvMultiCheck", smokeSelections);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 7){
            Fragment f = new AdvancedFilterListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LayoutName", "Body Type");
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            bundle.putParcelableArrayList("AdvMultiCheck", bodyTypeSelections);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 8){
            Fragment f = new AdvancedFilterListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LayoutName", "Denomination");
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            bundle.putParcelableArrayList("AdvMultiCheck", denominationSelections);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 9){
            Fragment f = new AdvancedFilterListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LayoutName", "Education");
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            bundle.putParcelableArrayList("AdvMultiCheck", educationSelections);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 10){
            Fragment f = new AdvancedFilterListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LayoutName", "MaritalStatus");
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            bundle.putParcelableArrayList("AdvMultiCheck", maritalSelections);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 11){
            Fragment f = new AdvancedFilterListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LayoutName", "Ethnicity");
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            bundle.putParcelableArrayList("AdvMultiCheck", ethnicitySelections);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 12){
            Fragment f = new AdvancedFilterListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LayoutName", "Hair Color");
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            bundle.putParcelableArrayList("AdvMultiCheck", hairColorSelections);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 13){
            Fragment f = new AdvancedFilterListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LayoutName", "Eye Color");
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            bundle.putParcelableArrayList("AdvMultiCheck", eyeColorSelections);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 14){
            Fragment f = new AdvancedFilterListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LayoutName", "WantChildren");
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            bundle.putParcelableArrayList("AdvMultiCheck", childrenWantSelections);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 15){
            Fragment f = new AdvancedFilterListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LayoutName", "HasChildren");
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            bundle.putParcelableArrayList("AdvMultiCheck", childrenHaveSelections);
            f.setArguments(bundle);
            showFragment(f);
        }else if(position == 17){
            // Restrictions opens its own editor class. When that tag comes back, onFilterChanged
            // rebuilds row 17 from getAgeRestriction and getPhotoOnly.
            Fragment f = new AdvancedFilterRestrictionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LayoutName", "Restrictions");
            bundle.putParcelable("AdvPrecheck", precheckModel);
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("LoggedInUserGender", userGender);
            f.setArguments(bundle);
            showFragment(f);
        }

    }

    /**
     * Row positions are fixed by this array's order: 0 Gender, 1 Age, 2 Location, 3 Height, 4
     * Intent, 5 Drinks, 6 Smoke, 7 Body Type, 8 Denomination, 9 Education, 10 Marital Status, 11
     * Ethnicity, 12 Hair Color, 13 Eye Color, 14 Want Children, 15 Has Children, 16 Church
     * Attendance, 17 Restrictions. The loaders, openFilterScreen and onFilterChanged all address
     * rows by these numbers. Inserting or reordering an entry means updating every getItem index
     * and every position branch to match.
     */
    private void buildFilterItems(){
        String[] _filterItems = {"Gender", "Age", "Location", "Height", "Intent", "Drinks", "Smoke", "Body Type", "Denomination", "Education", "Marital Status", "Ethnicity", "Hair Color", "Eye Color", "Want Children", "Has Children", "Church Attendance", "Restrictions"};

        // Cleared first, so a second call replaces the rows instead of appending another set of
        // eighteen.
        filterItems.clear();
        for(int f=0; f <= _filterItems.length -1; f++){
            AdvanceFilterModel am = new AdvanceFilterModel();
            // itemcode is the position as text, "0" to "17", matching the index the rest of the
            // class uses.
            am.itemcode = ""+f+"";
            am.itemname = _filterItems[f];
            filterItems.add(am);
        }

    }

    /**
     * filterListView must already be bound. If construction throws, filterAdapter stays null, and
     * every later row update then fails inside its caller's catch.
     */
    private void setupAdapter(){
        try {
            filterAdapter = new FilterAdapter(filterItems, getContext());
            filterListView.setAdapter(filterAdapter);
        }catch (Exception e){}
    }

    /**
     * Row 3 reads "<min> to <max>", each side being the label whose key equals getuHeight() or
     * getuHeight2(). The last matching option wins, and an unmatched side is empty, giving for
     * example " to 6'2"". The apostrophe and quote entities are turned back into characters, so
     * 5&#039;10&quot; becomes 5'10". A null option list makes size() throw out of this method, and
     * the callers catch it.
     */
    private void updateHeightLabel(){
        // Both sides start as empty strings, so an unmatched key leaves that side blank instead of
        // printing null.
        String heightText1 = "";
        String heightText2 = "";

        for(int i=0; i <= minHeightOptions.size() - 1; i++){
            try {
                if(precheckModel.getuHeight().equalsIgnoreCase(((EList)minHeightOptions.get(i)).getKey())){
                    heightText1 = ((EList)minHeightOptions.get(i)).getValue();
                }
            }catch (Exception e){}
        }

        for(int h=0; h <= maxHeightOptions.size() -1; h++){
            try {
                if(precheckModel.getuHeight2().equalsIgnoreCase(((EList)maxHeightOptions.get(h)).getKey())){
                    heightText2 = ((EList)maxHeightOptions.get(h)).getValue();
                }
            }catch (Exception e){}
        }

        // Not wrapped in a try, so a failure here propagates to the loadHeight callback or to
        // onFilterChanged, and both catch it.
        AdvanceFilterModel am = (AdvanceFilterModel) filterAdapter.getItem(3);
        am.itevalue = heightText1.replace("&#039;","'").replace("&quot;","\"") + " to " + heightText2.replace("&#039;","'").replace("&quot;","\"");
        filterAdapter.notifyDataSetInvalidated();
    }

    /**
     * Builds row 2 as city, state and country label joined by " ,", skipping empty parts. City
     * "C", state "S" and a country key whose label is "N" give "C ,S ,N". With only state and
     * country, the row reads "S ,N".
     */
    private void updateLocationLabel(String currentCountry){
        ArrayList<String> keys = collectKeys(cityOptions);
        ArrayList<String> values = collectValues(cityOptions);

        // The last option whose trimmed key matches currentCountry, ignoring case, wins, and no
        // match leaves the country part out. A null cityOptions throws from collectKeys before
        // anything is written.
        String country = "";
        for(int i=0; i <= keys.size() -1; i++){
            if(keys.get(i).trim().toString().equalsIgnoreCase(currentCountry)){
                country = values.get(i);
            }
        }

        String locationText = "";
        try {
            // A null city or state throws inside its own block, so that part is left out while the
            // rest is still added.
            if(!precheckModel.getuCity().equalsIgnoreCase("")){
                locationText = locationText + precheckModel.getuCity();
            }
        }catch (Exception e){}

        try {
            if (!precheckModel.getuState().equalsIgnoreCase("")) {
                if (locationText != "") {
                    locationText = locationText + " ," + precheckModel.getuState();
                } else {
                    locationText = locationText + precheckModel.getuState();
                }
            }
        }catch (Exception e){}

        try {
            if(!country.equalsIgnoreCase("")) {
                if (locationText != "") {
                    locationText = locationText + " ," + country;
                } else {
                    locationText = locationText + country;
                }
            }

            // Row 2 is written even when the text is empty, which clears any earlier location.
            AdvanceFilterModel am = (AdvanceFilterModel) filterAdapter.getItem(2);
            am.itevalue = locationText;
        }catch (Exception e){}

        filterAdapter.notifyDataSetInvalidated();

    }

    /**
     * Rebuilds one multi-select row from an edited model's keys, with the same saved-key order and
     * ", " separator as the loadDropdown branches. Keys ["2","1"] with options 1→"A" and 2→"B"
     * give "B, A". indx must be the row that belongs to values.
     */
    private void updateMultiLabel(List keys, ArrayList values, int indx){
        String lblTxt = "";

        // If values is still null because its dropdown never loaded, or keys is null, the loop
        // throws at once. The catch leaves lblTxt as "", so the row is cleared rather than kept.
        try {
            for(int i=0; i <= keys.size() - 1; i++) {
                for(int v=0; v <= values.size() - 1; v++) {
                    if (((EList)values.get(v)).getKey().equalsIgnoreCase((String)keys.get(i))) {
                        // Only the first matched label is added without a separator.
                        if(lblTxt == "" && lblTxt.equalsIgnoreCase("")){
                            lblTxt = lblTxt + ((EList)values.get(v)).getValue();
                        }else{
                            lblTxt = lblTxt + ", " + ((EList)values.get(v)).getValue();
                        }
                    }
                }
            }
        }catch (Exception e){}

        try{
            AdvanceFilterModel am = (AdvanceFilterModel) filterAdapter.getItem(indx);
            am.itevalue = lblTxt;
        }catch (Exception e){}

        // Outside the try, so the list refreshes even when the row write fails.
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Runs after onCreateView, so the arguments have been read and the layout exists. The order
     * matters: apiService must exist before loadPrecheck, and bindViews, buildFilterItems and
     * setupAdapter must run before any request so that callbacks find the adapter and its rows.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        apiService = ApiClient.getInstance().create(ApiService.class);

        // Publishes this instance in a static field, which onDestroyView clears only if it still
        // points at this instance.
        AppUiUtils.tertiaryStore = this;

        bindViews();
        buildFilterItems();
        setupAdapter();

        // Only userType "0" gets the banner. For any other type, or a null type, the ad view keeps
        // the visibility set in the layout.
        if(userType!=null && userType.equalsIgnoreCase("0"))
        {
            Log.d("usertype",""+userType);
            BaseAdView adView = new AdView(getContext());
            adView.setAdSize(AdSize.BANNER);
            String ad_id = getResources().getString(R.string.banner_ad_unit_id);
            adView.setAdUnitId(ad_id);
            MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // The banner that loads is the layout's view with id adViewAdvnceFilterFragment2, made
            // visible and given a default request. MobileAds.initialize runs with a listener that
            // does nothing, and loading does not wait for it.
            AdView mAdView = (AdView)getView().findViewById(R.id.adViewAdvnceFilterFragment2);
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // Read before loadPrecheck, which sends it.
        firebaseToken = PrefsUtils.getString(getContext(), "firebase_token", "");

        try {
            // Offline at start, this shows the no-internet dialog and sends no request, so the
            // rows show no summaries. The click handlers below are still attached.
            NetworkChecker nc = new NetworkChecker(getContext());
            if (nc.isConnected()) {
                loadPrecheck();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {
        }

        // position is the clicked row, which openFilterScreen maps to an editor screen.
        filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openFilterScreen(parent, view, position);
            }
        });

        // Both buttons recheck connectivity at click time, then open AdvanceSearchFragment with
        // the precheckModel held at that moment. Off passes "Off" as rememberme.
        offButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NetworkChecker nc = new NetworkChecker(getContext());
                    if (nc.isConnected()) {
                        showFragmentWithArgs(new AdvanceSearchFragment(), "Off");
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {
                }
            }

        });

        // On passes "On" and otherwise does the same as the Off handler.
        onButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NetworkChecker nc = new NetworkChecker(getContext());
                    if (nc.isConnected()) {
                        showFragmentWithArgs(new AdvanceSearchFragment(), "On");
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {
                }
            }

        });
    }

    /**
     * Reads the three identity values from the arguments before the layout is inflated. A missing
     * key leaves its field null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if(getArguments() != null){
            try {
                userId = getArguments().getString("LoggedInUserID");
                userType = getArguments().getString("LoggedInUserType");
                userGender = getArguments().getString("LoggedInUserGender");
            }catch (Exception e){}
        }

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.advancefilterlistfragment_layout, container, false);
    }

    /**
     * Called with the edited settings and a tag naming the editor. The model is replaced before
     * the tag is examined, so every later editor, search launch and label uses the new model, even
     * when the tag matches nothing.
     */
    @Override
    public void onFilterChanged(AdvancePreCheckResponseModel newPrecheck, String from) {
        precheckModel = newPrecheck;
        try {
            // The tags are compared ignoring case and must equal the LayoutName each editor was
            // opened with. Each multi-select branch pairs a getter, an option field and a row
            // index, and these must match the loadDropdown branch for the same attribute.
            if(from.equalsIgnoreCase("Intent")){
                updateMultiLabel(precheckModel.getuLookingFor(), intentSelections, 4);
            }else if(from.equalsIgnoreCase("Drink")){
                updateMultiLabel(precheckModel.getuDrink(), drinkSelections, 5);
            }else if(from.equalsIgnoreCase("Smoke")){
                updateMultiLabel(precheckModel.getuSmoke(), smokeSelections, 6);
            }else if(from.equalsIgnoreCase("Body Type")){
                updateMultiLabel(precheckModel.getuBodyType(), bodyTypeSelections, 7);
            }else if(from.equalsIgnoreCase("Denomination")){
                updateMultiLabel(precheckModel.getuDenominationIndex(), denominationSelections, 8);
            }else if(from.equalsIgnoreCase("MaritalStatus")){
                updateMultiLabel(precheckModel.getuMarital(), maritalSelections, 10);
            }else if(from.equalsIgnoreCase("Education")){
                updateMultiLabel(precheckModel.getuEduLevel(), educationSelections, 9);
            }else if(from.equalsIgnoreCase("Ethnicity")){
                updateMultiLabel(precheckModel.getuEthnicity(), ethnicitySelections, 11);
            }else if(from.equalsIgnoreCase("Hair Color")){
                updateMultiLabel(precheckModel.getuHairColor(), hairColorSelections, 12);
            }else if(from.equalsIgnoreCase("Eye Color")){
                updateMultiLabel(precheckModel.getuEyeColor(), eyeColorSelections, 13);
            }else if(from.equalsIgnoreCase("WantChildren")){
                updateMultiLabel(precheckModel.getuChildrenWant(), childrenWantSelections, 14);
            }else if(from.equalsIgnoreCase("HasChildren")){
                updateMultiLabel(precheckModel.getuChildrenHave(), childrenHaveSelections, 15);
            }else if(from.equalsIgnoreCase("Restrictions")){

                // Each flag counts only when it is "1", and the texts join with no separator. A
                // null flag throws out of the whole method, leaving row 17 unchanged.
                String restTxt = "";
                if(precheckModel.getAgeRestriction().equalsIgnoreCase("1")){
                    restTxt = restTxt + "Only show people I can contact";
                }
                if(precheckModel.getPhotoOnly().equalsIgnoreCase("1")){
                    restTxt = restTxt + "Only show results of members with photos";
                }

                AdvanceFilterModel am = (AdvanceFilterModel) filterAdapter.getItem(17);
                am.itevalue = restTxt;

                filterAdapter.notifyDataSetInvalidated();

            }else if(from.equalsIgnoreCase("Gender")){

                // Unlike loadGender, there is no "Female" fallback here, so an empty seeking value
                // empties row 0.
                AdvanceFilterModel gm = (AdvanceFilterModel) filterAdapter.getItem(0);
                gm.itevalue = precheckModel.getuSeeking();

                filterAdapter.notifyDataSetInvalidated();

            }else if(from.equalsIgnoreCase("Church")){
                // Uses the churchOptions stored by loadChurchAttendance. As at load, an unmatched
                // key shows the first option's label.
                List<String> keys = collectKeys(churchOptions);
                List<String> values = collectValues(churchOptions);

                if(keys.contains(precheckModel.getuChurchAttendance())) {
                    int indx = indexOfString(keys, precheckModel.getuChurchAttendance());
                    AdvanceFilterModel gm = (AdvanceFilterModel) filterAdapter.getItem(16);
                    gm.itevalue = values.get(indx);
                }else{
                    AdvanceFilterModel gm = (AdvanceFilterModel) filterAdapter.getItem(16);
                    gm.itevalue = values.get(0);
                }

                filterAdapter.notifyDataSetInvalidated();

            }else if(from.equalsIgnoreCase("fromAge") || from.equalsIgnoreCase("toAge")){
                // A change at either end of the age range rebuilds the whole "<from> to <to>"
                // text.
                String ageText = precheckModel.getAgeFrom() + " to " + precheckModel.getAgeTo();
                AdvanceFilterModel am = (AdvanceFilterModel) filterAdapter.getItem(1);
                am.itevalue = ageText;

                filterAdapter.notifyDataSetInvalidated();
            }else if(from.equalsIgnoreCase("fromHeight") || from.equalsIgnoreCase("toHeight")){
                updateHeightLabel();
            }else if(from.equalsIgnoreCase("fromLocation")){
                // Uses the saved country key from the new model, trimmed, whereas the first load
                // used the key the country response marked as selected. A null country throws and
                // leaves row 2 unchanged.
                updateLocationLabel(precheckModel.getuCountry().trim().toString());
            }
        }catch (Exception e1){}
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reports the screen to analytics each time the fragment resumes. A failure, such as a
            // null analytics field, is swallowed.
            AnalyticsTracker.analytics.trackScreen(getActivity(), "/nativeApp/AdvancedFilterGenderFilterScreen");
        }catch (Exception e){}
    }

    @Override
    public void onDestroyView() {
        // Clears the static reference only when it still points at this instance, so a newer
        // fragment that registered itself in the meantime keeps its registration. The check runs
        // before super.onDestroyView.
        if (AppUiUtils.tertiaryStore == this) {
            AppUiUtils.tertiaryStore = null;
        }
        super.onDestroyView();
    }
}
