/*
 * Shows an About Us page whose header and description arrive as HTML from the server. Once the
 * fragment's activity is created, it builds the API service. If the network is up it sends one
 * request; otherwise it shows a no-internet dialog. The callback hides the progress dialog, then
 * either opens the maintenance screen, when the reply carries a non-empty maintenance message, or
 * fills the two bound text views. Those views are bound in onCreateView, and analytics records the
 * screen on every resume.
 */
package cdff.mobileapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.b.AboutUsResponse;
import cdff.mobileapp.container.ServerMaintenanceContainer;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.AnalyticsTracker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsFragment extends Fragment {
	@BindView(R.id.header_content)
	TextView tv_headerContent;
	@BindView(R.id.desrcriptioncontent)
	TextView desrcriptioncontent;
	ApiService apiService;
	String userToken;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The service must exist before loadAboutUs runs, because that method enqueues its request
		// on it.
		this.apiService = ApiClient.getClient().d(ApiService.class);
		// Any exception from the connectivity check or the request setup is swallowed, which
		// leaves the page empty.
		try {
			if(new NetworkChecker(K()).isConnected()) {
				this.loadAboutUs();
				return;
			}

			DialogUtils.showNoInternetDialog(K());
		}
		catch(Exception e) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_prelogintermsandprivacy, container, false);
		ButterKnife.bind(this, view);
		Bundle args = this.getArguments();
		if(args != null) {
			try {
				args.getString("pageName", "");
			}
			catch(Exception e) {
			}
		}

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsTracker.Companion.trackScreen(this.K(), "/nativeApp/About_us");
	}

	private void loadAboutUs() {
		// The progress dialog stays up until one of the two callbacks hides it.
		DialogUtils.showProgress(K());
		apiService.getAboutUs("TRUE", "26.7", "1", "", "10", "28", "zz_pg_aboutus.php", "0", "aboutus", "",
				userToken)
				.enqueue(new Callback<AboutUsResponse>() {
					@Override
					public void onFailure(Call<AboutUsResponse> call, Throwable t) {
						try {
							call.cancel();
							DialogUtils.hideProgress();
						} catch (Exception ignored) {
						}
					}

					@Override
					public void onResponse(Call<AboutUsResponse> call, Response<AboutUsResponse> response) {
						DialogUtils.hideProgress();
						try {
							if (response.isSuccessful()) {
								if (response.a() != null) {
									// A non-empty maintenance message means the server is down
									if(!response.a().maintenanceMessage.equalsIgnoreCase("")){
										openMaintenance();
									}else{
										// The header is set in its own try so that a failure there
										// still lets the description be filled.
										try {
											// Html.fromHtml turns the server's markup into styled
											// text before it is shown.
											tv_headerContent.setText
											(
											 Html.fromHtml(response.a().header.toString())
											);
										}catch (Exception e){}
										desrcriptioncontent.setText
										(
										 Html.fromHtml(response.a().description.toString())
										);
									}
								}
							}
						} catch (Exception ignored) {}
					}
				});
	}
	private void openMaintenance(){
		// Starts the maintenance screen, then calls finish() on K().
		Intent newScreenIntent = new Intent(K(), ServerMaintenanceContainer.class);
		startActivity(newScreenIntent);
		K().finish();
	}
}
