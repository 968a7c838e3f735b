/*
 * Runs the third registration step, where the user picks height, body type, hair colour, eye
 * colour, language and marital status from six spinners whose entries come from the server.
 * onCreateView reads the previous step's result and the Facebook details from the arguments.
 * onActivityCreated then creates the API service, reads the stored Firebase token and starts one
 * fetch per dropdown. Each fetch callback stores its item list in a field and fills its spinner,
 * and that spinner's listener records the chosen index in a matching position field. When the user
 * taps continue, submitRegistration turns each list-and-position pair back into an item id, posts
 * them as JSON, and either opens step four or marks the fields the server rejected.
 */
package cdff.mobileapp.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.b.DropdownItem;
import cdff.mobileapp.b.DropdownListResponse;
import cdff.mobileapp.b.FbUserDetail;
import cdff.mobileapp.b.RegistrationResponse;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the continue button, which bindViews registers. The
 * back controls use their own anonymous listeners.
 */
public class RegistrationStep3Fragment extends Fragment implements View.OnClickListener {

    /**
     * ButterKnife fills the spinner fields in onCreateView, so they are null until that call has
     * run.
     */
    @BindView(R.id.spinner_height)
    Spinner spinner_height;

    @BindView(R.id.spinner_bodytype)
    Spinner spinner_bodytype;

    @BindView(R.id.spinner_haircolor)
    Spinner spinner_haircolor;

    @BindView(R.id.spinner_eyecolor)
    Spinner spinner_eyecolor;

    @BindView(R.id.spinner_language)
    Spinner spinner_language;

    @BindView(R.id.spinner_maritalstatus)
    Spinner spinner_maritalstatus;

    /**
     * Created in onActivityCreated. Every load method and submitRegistration dereference it, so
     * none of them may run before that point.
     */
    ApiService apiService;

    /**
     * Each list is set by its load callback and stays null until that response arrives.
     * submitRegistration indexes each one with the matching position field, so list order must
     * match spinner order.
     */
    List<DropdownItem> heights, bodyTypes, hairColors, eyeColors, languages, maritalStatuses;

    /**
     * The previous step's result, taken from the "Response" argument. Only its user id is used
     * here, as u_id.
     */
    RegistrationResponse response;
    TextView continueButton;

    /**
     * Passed through unchanged to the next step under the same "FbUserDetail" key.
     */
    FbUserDetail fbUserDetail;
    /**
     * Read once in onActivityCreated from the "firebase_token" preference and passed as an
     * argument of submitRegistrationStep.
     */
    String firebaseToken;

    public RegistrationStep3Fragment() {

        // Required empty public constructor

    }

    /**
     * Serialises a request body to text for the debug log by writing it into an okio Buffer and
     * reading that back as UTF-8. A null body yields "", and an IOException from writeTo yields
     * the literal "did not work" instead of propagating.
     */
    private String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            // writeTo is only called on a non-null body, because a null body returns early before
            // the buffer is used.
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            // readUtf8 drains the buffer, so the returned string is the whole serialised body.
            final String body = buffer.readUtf8();
            Log.d("requestbody==", "" + body);
            return body;
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Fetches the body-type list asynchronously with the "body_type" key and fills
     * spinner_bodytype when it arrives. The other load methods follow the same pattern with their
     * own key, field, spinner and listener.
     */
    private void loadBodyTypes() {
        Call<DropdownListResponse> call = apiService.getDropdownList("TRUE",
                "26.7", "1", "0", "10", "28", "null",
                "regII", "zz_pg_app_dropdown_test.php", "body_type");
        call.enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                // A failed fetch is only cancelled. No retry or message follows, so the spinner
                // stays empty and bodyTypes stays null.
                call.cancel();
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                try {
                    // If response.a() yields null, getItems throws, the empty catch swallows it
                    // and the spinner is left unfilled.
                    DropdownListResponse resp = response.a();
                    bodyTypes = resp.getItems();
                    // The names keep the server order, so spinner index i always refers to
                    // bodyTypes.get(i). submitRegistration depends on this to turn a position back
                    // into an id.
                    ArrayList<String> bodyTypeNames = toBodyTypeNames(bodyTypes);
                    // spinnertextview styles the closed spinner, and the framework's single-choice
                    // row styles the open dropdown list.
                    ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, bodyTypeNames);
                    aa.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // The listener is what keeps bodyTypePosition current. Without it, submit
                    // would always send the first item's id.
                    spinner_bodytype.setOnItemSelectedListener(bodyTypeListener);
                    spinner_bodytype.setAdapter(aa);
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Maps each item to its getName() in list order, giving one label per item at the same index.
     * A null list throws, and the calling callback's catch absorbs it.
     */
    private ArrayList<String> toEyeColorNames(List<DropdownItem> items) {
        ArrayList<String> eyeColorNames = new ArrayList<String>();
        eyeColorNames.clear();
        for (DropdownItem item : items) {
            eyeColorNames.add(item.getName());
        }

        return eyeColorNames;
    }

    /**
     * Same flow as loadBodyTypes, using the "eye_color" key and filling eyeColors and
     * spinner_eyecolor.
     */
    private void loadEyeColors() {
        Call<DropdownListResponse> call = apiService.getDropdownList("TRUE",
                "26.7", "1", "0", "10", "28", "null",
                "regII", "zz_pg_app_dropdown_test.php", "eye_color");
        call.enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                // On failure, eyeColors stays null and the eye-colour spinner stays empty.
                call.cancel();
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                try {
                    DropdownListResponse resp = response.a();
                    eyeColors = resp.getItems();
                    // Labels stay index-aligned with eyeColors, so eyeColorPosition can be used
                    // directly as an index into that list.
                    ArrayList<String> eyeColorNames = toEyeColorNames(eyeColors);
                    ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, eyeColorNames);
                    aa.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    spinner_eyecolor.setOnItemSelectedListener(eyeColorListener);
                    spinner_eyecolor.setAdapter(aa);
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Builds hair-colour labels in server order, one per item, with no decoding, unlike
     * toHeightNames.
     */
    private ArrayList<String> toHairColorNames(List<DropdownItem> items) {
        ArrayList<String> hairColorNames = new ArrayList<String>();
        hairColorNames.clear();
        for (DropdownItem item : items) {
            hairColorNames.add(item.getName());
        }

        return hairColorNames;
    }

    /**
     * Same flow for the "height" key. The difference is that labels pass through toHeightNames,
     * which rewrites two HTML entities before display.
     */
    private void loadHeights() {
        Call<DropdownListResponse> call = apiService.getDropdownList("TRUE",
                "26.7", "1", "0", "10", "28", "null",
                "regII", "zz_pg_app_dropdown_test.php", "height");
        call.enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                try {
                    DropdownListResponse resp = response.a();
                    heights = resp.getItems();
                    // Only the displayed text is decoded. The stored heights list keeps the raw
                    // items, so ids sent on submit are unaffected.
                    ArrayList<String> heightStrings = toHeightNames(heights);
                    ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, heightStrings);
                    aa.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    spinner_height.setOnItemSelectedListener(heightListener);
                    spinner_height.setAdapter(aa);

                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Builds language labels in the same order as the list, so index i in the spinner is
     * languages.get(i).
     */
    private ArrayList<String> toLanguageNames(List<DropdownItem> items) {
        ArrayList<String> languageNames = new ArrayList<String>();
        languageNames.clear();
        for (DropdownItem item : items) {
            languageNames.add(item.getName());
        }

        return languageNames;
    }

    /**
     * Same flow for the "language" key. This call is the only one that passes "English" in the
     * slot where the other fetches pass "null".
     */
    private void loadLanguages() {
        Call<DropdownListResponse> call = apiService.getDropdownList("TRUE",
                "26.7", "1", "0", "10", "28", "English",
                "regII", "zz_pg_app_dropdown_test.php", "language");
        call.enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                try {
                    DropdownListResponse resp = response.a();
                    languages = resp.getItems();
                    ArrayList<String> languageNames = toLanguageNames(languages);
                    ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, languageNames);
                    aa.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    spinner_language.setOnItemSelectedListener(languageListener);
                    spinner_language.setAdapter(aa);
                    // Preselects index 2, the third entry in server order, whatever its label is.
                    // Once the spinner reports that selection, languageListener sets
                    // languagePosition to 2, so submit sends that item's id unless the user picks
                    // another.
                    spinner_language.setSelection(2);

                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Builds marital-status labels in list order for spinner_maritalstatus.
     */
    private ArrayList<String> toMaritalNames(List<DropdownItem> items) {
        ArrayList<String> maritalNames = new ArrayList<String>();
        maritalNames.clear();
        for (DropdownItem item : items) {
            maritalNames.add(item.getName());
        }

        return maritalNames;
    }

    /**
     * Same flow for the "marital" key, filling maritalStatuses and spinner_maritalstatus.
     */
    private void loadMaritalStatuses() {
        Call<DropdownListResponse> call = apiService.getDropdownList("TRUE",
                "26.7", "1", "0", "10", "28", "null",
                "regII", "zz_pg_app_dropdown_test.php", "marital");
        call.enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                try {
                    DropdownListResponse resp = response.a();
                    maritalStatuses = resp.getItems();
                    // Labels stay index-aligned with maritalStatuses, so maritalPosition can be
                    // used directly as an index into that list.
                    ArrayList<String> maritalStrings = toMaritalNames(maritalStatuses);
                    ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, maritalStrings);
                    aa.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    spinner_maritalstatus.setOnItemSelectedListener(maritalListener);
                    spinner_maritalstatus.setAdapter(aa);

                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Used by loadBodyTypes. It returns labels in item order so that positions map back to
     * bodyTypes.
     */
    private ArrayList<String> toBodyTypeNames(List<DropdownItem> items) {
        ArrayList<String> bodyTypeNames = new ArrayList<String>();
        bodyTypeNames.clear();
        for (DropdownItem item : items) {
            bodyTypeNames.add(item.getName());
        }

        return bodyTypeNames;
    }

    /**
     * Same flow for the "hair_color" key, filling hairColors and spinner_haircolor.
     */
    private void loadHairColors() {
        Call<DropdownListResponse> call = apiService.getDropdownList("TRUE",
                "26.7", "1", "0", "10", "28", "null",
                "regII", "zz_pg_app_dropdown_test.php", "hair_color");
        call.enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                // On failure, hairColors stays null and the hair-colour spinner stays empty.
                call.cancel();
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                try {
                    DropdownListResponse resp = response.a();
                    hairColors = resp.getItems();
                    ArrayList<String> hairColorNames = toHairColorNames(hairColors);
                    ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, hairColorNames);
                    aa.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    spinner_haircolor.setOnItemSelectedListener(hairColorListener);
                    spinner_haircolor.setAdapter(aa);
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Produces the height spinner labels. Decoding happens per item inside the loop, so the output
     * still has one label per item at the same index.
     */
    private ArrayList<String> toHeightNames(List<DropdownItem> items) {
        ArrayList<String> heightNames = new ArrayList<String>();
        heightNames.clear();
        for (DropdownItem item : items) {
            // height labels arrive with HTML-escaped foot and inch marks
            String height = item.getName();
            // Only these two entities are decoded. For example, "5&#039;6&quot;" becomes 5'6", and
            // any other escape is shown as it arrives.
            height = height.replace("&#039;", "'");
            height = height.replace("&quot;", "\"");
            // The decoded label replaces only what is shown. heights itself is not changed.
            heightNames.add(height);
        }

        return heightNames;
    }

    /**
     * Looks up the continue button through getView(), so it has to run after onCreateView has
     * returned a view. onActivityCreated guarantees that.
     */
    private void bindViews() {
        continueButton = (TextView) getView().findViewById(R.id.btn_continue);
        continueButton.setOnClickListener(this);
    }

    /**
     * Sends the chosen ids for step three. It shows the loader, clears old error marks, builds a
     * map of ids from list and position pairs, posts it as JSON, and handles the reply
     * asynchronously.
     */
    private void submitRegistration() {
        DialogUtils.showLoader(getActivity());
        // Clears marks from any earlier attempt, so only errors in the coming reply are shown.
        resetErrorState();
        HashMap<String, Object> inputParams = new HashMap<String, Object>();
        try {
            // If response is null, getUserId throws before any key is added, and the catch below
            // still lets the request go out.
            inputParams.put("u_id", response.getUserId());
            // Turns a spinner position into the server id. For example, picking the third body
            // type sets bodyTypePosition to 2, and bodyTypes.get(2).getId() is sent as
            // u_body_type.
            inputParams.put("u_body_type", bodyTypes.get(bodyTypePosition).getId());
            inputParams.put("u_height", heights.get(heightPosition).getId());
            inputParams.put("u_hair_color", hairColors.get(hairColorPosition).getId());
            inputParams.put("u_eye_color", eyeColors.get(eyeColorPosition).getId());
            inputParams.put("u_marital", maritalStatuses.get(maritalPosition).getId());
            inputParams.put("u_language", languages.get(languagePosition).getId());

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Exception====", "" + e);
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // JSONObject converts the map into one JSON object whose keys are the u_ names above, sent
        // as the UTF-8 request body.
        RequestBody body = RequestBody.create(JSON, (new JSONObject(inputParams)).toString());
        // Only writes the body to the debug log through bodyToString.
        bodyToString(body);
        // Arguments are positional. The stored firebaseToken and the JSON body are the last two.
        Call<RegistrationResponse> call = apiService.submitRegistrationStep("TRUE", "26.7", "1", "0", "10",
                "28", "zz_pg_registration_stepIII.php", "", firebaseToken, body);
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                // A failed call hides the loader without any message, leaving the button usable
                // for another attempt.
                try {
                    call.cancel();
                    DialogUtils.hideLoader();
                } catch (Exception ex) {

                }
            }

            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                // The loader is hidden before any branch, so it closes on every reply, including
                // null and error replies.
                DialogUtils.hideLoader();
                try {
                    // If a() yields null, a toast is shown and the method returns, leaving the
                    // fields in the cleared state from resetErrorState.
                    if (response.a() == null) {
                        Toast.makeText(getActivity(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A reply whose getErrors() is null counts as success, and the reply just
                    // received, not the response field, is forwarded to step four. Inside this
                    // callback the name response refers to the Retrofit parameter, which shadows
                    // the field.
                    if (response.a().getErrors() == null) {
                        RegistrationStep3Fragment.this.showNextStep(new RegistrationStep4Fragment(), response.a());
                    } else {
                        // Each of the six fields is checked independently, so several can be
                        // marked at once. For example, a height error text X is shown as "(X)" and
                        // its frame gets the error background, while fields without an error are
                        // reset to normal.
                        if (response.a().getErrors().getHeightError() != null) {
                            ((TextView) getView().findViewById(R.id.txt_heightError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.txt_heightError)).setText("(" + response.a().getErrors().getHeightError() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.relative_Height)).setBackgroundResource(R.drawable.spinner_rectangle_error);
                        } else {
                            ((TextView) getView().findViewById(R.id.txt_heightError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.relative_Height)).setBackgroundResource(R.drawable.spinner_rectangle);
                        }

                        // Body type follows the same show-or-reset rule, using txt_bodyTypeError
                        // and relative_bodyType.
                        if (response.a().getErrors().getBodyTypeError() != null) {
                            ((TextView) getView().findViewById(R.id.txt_bodyTypeError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.txt_bodyTypeError)).setText("(" + response.a().getErrors().getBodyTypeError() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.relative_bodyType)).setBackgroundResource(R.drawable.spinner_rectangle_error);
                        } else {
                            ((TextView) getView().findViewById(R.id.txt_bodyTypeError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.relative_bodyType)).setBackgroundResource(R.drawable.spinner_rectangle);
                        }

                        // Hair colour follows the same show-or-reset rule, using
                        // txt_hairColorError and relative_hairColor.
                        if (response.a().getErrors().getHairColorError() != null) {
                            ((TextView) getView().findViewById(R.id.txt_hairColorError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.txt_hairColorError)).setText("(" + response.a().getErrors().getHairColorError() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.relative_hairColor)).setBackgroundResource(R.drawable.spinner_rectangle_error);
                        } else {
                            ((TextView) getView().findViewById(R.id.txt_hairColorError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.relative_hairColor)).setBackgroundResource(R.drawable.spinner_rectangle);
                        }

                        // Eye colour follows the same show-or-reset rule, using txt_eyeColorError
                        // and relative_eyeColor.
                        if (response.a().getErrors().getEyeColorError() != null) {
                            ((TextView) getView().findViewById(R.id.txt_eyeColorError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.txt_eyeColorError)).setText("(" + response.a().getErrors().getEyeColorError() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.relative_eyeColor)).setBackgroundResource(R.drawable.spinner_rectangle_error);
                        } else {
                            ((TextView) getView().findViewById(R.id.txt_eyeColorError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.relative_eyeColor)).setBackgroundResource(R.drawable.spinner_rectangle);
                        }

                        // Marital status follows the same show-or-reset rule, using
                        // txt_maritalError and relative_maritalStatus.
                        if (response.a().getErrors().getMaritalError() != null) {
                            ((TextView) getView().findViewById(R.id.txt_maritalError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.txt_maritalError)).setText("(" + response.a().getErrors().getMaritalError() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.relative_maritalStatus)).setBackgroundResource(R.drawable.spinner_rectangle_error);
                        } else {
                            ((TextView) getView().findViewById(R.id.txt_maritalError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.relative_maritalStatus)).setBackgroundResource(R.drawable.spinner_rectangle);
                        }

                        // Language is the last check. Any exception in this callback is swallowed
                        // by the empty catch, including a null getView() once the fragment's view
                        // is gone.
                        if (response.a().getErrors().getLanguageError() != null) {
                            ((TextView) getView().findViewById(R.id.txt_languageError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.txt_languageError)).setText("(" + response.a().getErrors().getLanguageError() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.relative_language)).setBackgroundResource(R.drawable.spinner_rectangle_error);
                        } else {
                            ((TextView) getView().findViewById(R.id.txt_languageError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.relative_language)).setBackgroundResource(R.drawable.spinner_rectangle);
                        }
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    private void initDefaults() {
    }

    /**
     * Hides all six error labels and restores all six normal frames. It runs once when the screen
     * is set up and again before every submit.
     */
    private void resetErrorState() {
        ((TextView) getView().findViewById(R.id.txt_heightError)).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.txt_hairColorError)).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.txt_eyeColorError)).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.txt_bodyTypeError)).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.txt_languageError)).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.txt_maritalError)).setVisibility(View.GONE);

        ((RelativeLayout) getView().findViewById(R.id.relative_Height)).setBackgroundResource(R.drawable.spinner_rectangle);
        ((RelativeLayout) getView().findViewById(R.id.relative_hairColor)).setBackgroundResource(R.drawable.spinner_rectangle);
        ((RelativeLayout) getView().findViewById(R.id.relative_eyeColor)).setBackgroundResource(R.drawable.spinner_rectangle);
        ((RelativeLayout) getView().findViewById(R.id.relative_bodyType)).setBackgroundResource(R.drawable.spinner_rectangle);
        ((RelativeLayout) getView().findViewById(R.id.relative_language)).setBackgroundResource(R.drawable.spinner_rectangle);
        ((RelativeLayout) getView().findViewById(R.id.relative_maritalStatus)).setBackgroundResource(R.drawable.spinner_rectangle);
    }

    /**
     * Passes the reply and fbUserDetail to the next fragment under the "Response" and
     * "FbUserDetail" keys. The transaction uses add rather than replace, so this fragment stays in
     * the container underneath, with its spinner choices intact. Because the transaction is on the
     * back stack, a back press removes the added step.
     */
    private void showNextStep(final Fragment nextFragment, RegistrationResponse response) {
        FragmentManager fragmentManager = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Response", response);
        bundle.putParcelable("FbUserDetail", fbUserDetail);
        nextFragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.add(R.id.loginsignup_container, nextFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Pops the top back-stack entry, so it goes back one level only when this step was itself
     * added through a back-stack transaction.
     */
    private void goBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * Starts at 0, the first spinner item, so submit has an index before any selection event
     * arrives.
     */
    int heightPosition = 0;
    /**
     * Records the selected index for submit and turns the shown label white. The cast is inside a
     * try because getSelectedView() can return null, which would make setTextColor throw.
     */
    AdapterView.OnItemSelectedListener heightListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            heightPosition = position;
            try {
                ((TextView) spinner_height.getSelectedView()).setTextColor(getResources().getColor(R.color.white));
            } catch (Exception ex) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Index into bodyTypes, starting at the first item, read by submitRegistration.
     */
    int bodyTypePosition = 0;
    /**
     * Keeps bodyTypePosition in step with spinner_bodytype and whitens its shown label, with the
     * same guarded cast as heightListener.
     */
    AdapterView.OnItemSelectedListener bodyTypeListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            bodyTypePosition = position;
            try {
                ((TextView) spinner_bodytype.getSelectedView()).setTextColor(getResources().getColor(R.color.white));
            } catch (Exception ex) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Index into hairColors, starting at 0.
     */
    int hairColorPosition = 0;
    /**
     * Updates hairColorPosition on each selection and whitens the selected label.
     */
    AdapterView.OnItemSelectedListener hairColorListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            hairColorPosition = position;
            try {
                ((TextView) spinner_haircolor.getSelectedView()).setTextColor(getResources().getColor(R.color.white));
            } catch (Exception ex) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Index into eyeColors, starting at 0.
     */
    int eyeColorPosition = 0;
    /**
     * Updates eyeColorPosition on each selection and whitens the selected label.
     */
    AdapterView.OnItemSelectedListener eyeColorListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            eyeColorPosition = position;
            try {
                ((TextView) spinner_eyecolor.getSelectedView()).setTextColor(getResources().getColor(R.color.white));
            } catch (Exception ex) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Starts at 0, but becomes 2 once the preselection in loadLanguages is reported.
     */
    int languagePosition = 0;
    /**
     * Updates languagePosition, including for the preselected index 2, and whitens the label.
     */
    AdapterView.OnItemSelectedListener languageListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            languagePosition = position;
            try {
                ((TextView) spinner_language.getSelectedView()).setTextColor(getResources().getColor(R.color.white));
            } catch (Exception ex) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Index into maritalStatuses, starting at 0.
     */
    int maritalPosition = 0;
    /**
     * Updates maritalPosition on each selection and whitens the selected label.
     */
    AdapterView.OnItemSelectedListener maritalListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            maritalPosition = position;
            try {
                ((TextView) spinner_maritalstatus.getSelectedView()).setTextColor(getResources().getColor(R.color.white));
            } catch (Exception ex) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Sets up the screen after the view exists. apiService must be created before the loads start,
     * and bindViews needs getView(), which is available here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient().create(ApiService.class);
        firebaseToken = PrefsHelper.getString(getActivity(),"firebase_token","");
        bindViews();
        // Each thread only calls a load method that enqueues its request and then ends. The six
        // lists can arrive in any order, and each callback touches only its own list and spinner,
        // so they need no ordering among themselves.
        Thread threadHeights = new Thread(new Runnable() {
            @Override
            public void run() {
                loadHeights();
            }
        });
        threadHeights.start();
        Thread threadBody = new Thread(new Runnable() {
            @Override
            public void run() {
                loadBodyTypes();
            }
        });
        threadBody.start();

        Thread threadHair = new Thread(new Runnable() {
            @Override
            public void run() {
                loadHairColors();
            }
        });
        threadHair.start();

        Thread threadEyes = new Thread(new Runnable() {
            @Override
            public void run() {
                loadEyeColors();
            }
        });
        threadEyes.start();

        Thread threadLanguage = new Thread(new Runnable() {
            @Override
            public void run() {
                loadLanguages();
            }
        });
        threadLanguage.start();

        Thread threadMarital = new Thread(new Runnable() {
            @Override
            public void run() {
                loadMaritalStatuses();
            }
        });
        threadMarital.start();
        // Starts the screen with every field in the normal, error-free state.
        resetErrorState();
        initDefaults();

        // The text and image back controls both call goBack, so they behave the same.
        TextView txt_back = (TextView) getView().findViewById(R.id.text_back);
        txt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        ImageView btn_back = (ImageView) getView().findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        ((ImageView) getView().findViewById(R.id.menu_image)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) getView().findViewById(R.id.app_header)).setBackgroundColor(getResources().getColor(R.color.registerHeaderBackground));
    }

    /**
     * Only the continue button is handled. A submit is attempted only when NetworkChecker reports
     * a connection; otherwise the no-connection dialog is shown, and any exception is swallowed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                try {
                    // isConnected is boxed into a Boolean and unboxed again by the if test.
                    Boolean isNetworkAvailable = new NetworkChecker(getActivity()).isConnected();
                    if (isNetworkAvailable) {
                        submitRegistration();
                    } else {
                        DialogUtils.showNoConnectionDialog(getActivity());
                    }
                } catch (Exception ex) {
                }
                break;
        }
    }

    /**
     * Reads the arguments before inflating the layout. A missing bundle leaves response and
     * fbUserDetail null, and a failed read is only printed. ButterKnife.bind then fills the six
     * spinner fields from the new view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            try {
                response = bundle.getParcelable("Response");
                fbUserDetail = bundle.getParcelable("FbUserDetail");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        View view = inflater.inflate(R.layout.fragment_registration_step3, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reports the "/nativeApp/RegistrationStep3" screen to analytics on each resume. A failure
     * there is swallowed so it cannot disturb the screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            AnalyticsTracker.INSTANCE.trackScreen(getActivity(), "/nativeApp/RegistrationStep3");
        } catch (Exception e) {
        }
    }
}
