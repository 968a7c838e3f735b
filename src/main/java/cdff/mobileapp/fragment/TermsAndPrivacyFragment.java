/*
 * Shows either the terms or the privacy page, fetched from the server and rendered as HTML, with
 * header controls to go back or return to the landing screen. onCreateView binds the views and
 * reads the "pageName" argument. onActivityCreated then creates the ApiService, wires the logo and
 * both back controls and hides the menu image. For "terms" or "privacy" it checks connectivity and
 * calls loadPageContent with the matching script name. The response header and description arrive
 * Base64-encoded; each is decoded as UTF-8 and set on its TextView.
 */
package cdff.mobileapp.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.model.AboutUsResponse;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;

import java.nio.charset.Charset;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndPrivacyFragment extends Fragment {
  @BindView(R.id.text_back)
  TextView tv_back;
  @BindView(R.id.header_content)
  TextView tv_headerContent;
  @BindView(R.id.menu_image)
  ImageView iv_menu_image;
  @BindView(R.id.logo_image)
  ImageView iv_logo_image;
  @BindView(R.id.desrcriptioncontent)
  TextView desrcriptioncontent;
  @BindView(R.id.btn_back)
  ImageView iv_back;

  ApiService apiService;
  String pageName;
  String sessionToken;
  String deviceToken;

  /**
   * The hosting layout must have R.id.loginsignup_container; the fragment is added on top of what
   * is there, and the transaction goes on the back stack without a name.
   */
  private void addFragmentToBackStack(Fragment fragment) {

    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
    fragmentTransaction.add(R.id.loginsignup_container, fragment);
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }

  /**
   * The progress dialog is hidden in both callbacks. The header is decoded in its own try block,
   * so a bad header still lets the description show, while a failure on the description leaves
   * that view unchanged.
   */
  private void loadPageContent(String url) {

    DialogUtils.showProgressDialog(getActivity());
    apiService.getPageContent("TRUE", "26.7", "1", "0", "10", "28", url, sessionToken, "", deviceToken).enqueue(new Callback<AboutUsResponse>() {
      @Override
      public void onFailure(Call<AboutUsResponse> response, Throwable throwable) {

        try {
          response.cancel();
          DialogUtils.hideProgressDialog();
        } catch (Exception e) {
        }
      }

      @Override
      public void onResponse(Call<AboutUsResponse> response, Response<AboutUsResponse> apiResponse) {

        DialogUtils.hideProgressDialog();
        try {
          if (apiResponse.isSuccessful() && apiResponse.body() != null) {

            try {
              byte[] data = Base64.decode(apiResponse.body().header, Base64.DEFAULT);
              String text = new String(data, Charset.forName("UTF-8"));
              tv_headerContent.setText(Html.fromHtml(text));
            } catch (Exception e) {
            }

            byte[] data1 = Base64.decode(apiResponse.body().description, Base64.DEFAULT);
            String text1 = new String(data1, Charset.forName("UTF-8"));

            desrcriptioncontent.setText(Html.fromHtml(text1));
          }
        } catch (Exception e) {
        }
      }
    });
  }

  /**
   * popBackStack only enqueues a pop, so the count does not drop inside the loop and one pop is
   * queued per entry; with 3 entries, 3 pops run before the LandingFragment is added.
   */
  private void goToHomeScreen() {

    FragmentManager fm = getFragmentManager();
    for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {

      fm.popBackStack();
    }
    addFragmentToBackStack(new LandingFragment());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    apiService = ApiClient.getClient().create(ApiService.class);

    iv_logo_image.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        goToHomeScreen();
      }
    });

    iv_menu_image.setVisibility(View.GONE);
    tv_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        getFragmentManager().popBackStack();
      }
    });
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getFragmentManager().popBackStack();
      }
    });

    // Names match case-insensitively, and any other value loads nothing. The fragment must be
    // created with an arguments bundle, as pageName is only set from it.
    if (pageName.equalsIgnoreCase("terms")) {

      try {
        NetworkChecker networkChecker = new NetworkChecker(getActivity());
        // Without a connection a dialog is shown and no request is made.
        if (!networkChecker.isConnected()) {
          DialogUtils.showNoInternetDialog(getActivity());
          return;
        }
        loadPageContent("zz_pg_terms.php");
      } catch (Exception e) {

      }


    } else if (pageName.equalsIgnoreCase("privacy")) {

      try {
        NetworkChecker networkChecker = new NetworkChecker(getActivity());
        if (!networkChecker.isConnected()) {
          DialogUtils.showNoInternetDialog(getActivity());
          return;
        }
        loadPageContent("zz_pg_privacy_policy.php");
      } catch (Exception e) {

      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_termsandprivacy, container, false);
    ButterKnife.bind(this, view);

    Bundle bundle = this.getArguments();
    if (bundle != null) {
      try {

        // A bundle without the key gives an empty string, which matches neither page.
        pageName = bundle.getString("pageName", "");
      } catch (Exception e) {
      }
    }
    return view;
  }

}
