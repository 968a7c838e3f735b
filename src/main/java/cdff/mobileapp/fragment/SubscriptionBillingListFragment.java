/*
 * Declares the views of a subscription plan screen, bound by id through ButterKnife: a heading and
 * its text, a feature heading with eight feature lines, two original-price labels, four plan
 * buttons with four sale counterparts, and two layouts. The class extends the platform
 * android.app.Fragment and implements both View.OnClickListener and the Play Billing
 * PurchasesUpdatedListener.
 */
package cdff.mobileapp.fragment;

import android.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cdff.mobileapp.R;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class SubscriptionBillingListFragment extends Fragment implements View.OnClickListener, PurchasesUpdatedListener {

    @BindView(R.id.headingText)
    TextView headingText;
    @BindView(R.id.headingContent)
    TextView headingContent;
    @BindView(R.id.featureHeading)
    TextView featureHeading;
    @BindView(R.id.feature1)
    TextView feature1;
    @BindView(R.id.feature2)
    TextView feature2;
    @BindView(R.id.feature3)
    TextView feature3;
    @BindView(R.id.feature4)
    TextView feature4;
    @BindView(R.id.feature5)
    TextView feature5;
    @BindView(R.id.feature6)
    TextView feature6;
    @BindView(R.id.feature7)
    TextView feature7;
    @BindView(R.id.feature8)
    TextView feature8;
    @BindView(R.id.sixmonthriginalprice)
    TextView tv_sixmonthriginalprice;
    @BindView(R.id.threemonthriginalprice)
    TextView tv_threemonthriginalprice;
    @BindView(R.id.btn_selecttwelevemonthplan)
    TextView btn_selecttwelevemonthplan;
    @BindView(R.id.btn_selectsixmonthplan)
    TextView btn_selectsixmonthplan;
    @BindView(R.id.btn_selectthreemonthplan)
    TextView btn_selectthreemonthplan;
    @BindView(R.id.btn_selectweeklyplan)
    TextView btn_selectweeklyplan;
    @BindView(R.id.linear_sale)
    LinearLayout linear_sale;
    @BindView(R.id.linear_withoutSale)
    LinearLayout linear_withoutSale;
    @BindView(R.id.btn_selecttwelevemonthsaleplan)
    TextView btn_selecttwelevemonthsaleplan;
    @BindView(R.id.btn_selectsixmonthsaleplan)
    TextView btn_selectsixmonthsaleplan;
    @BindView(R.id.btn_selectthreemonthsaleplan)
    TextView btn_selectthreemonthsaleplan;
    @BindView(R.id.btn_selectweeklysaleplan)
    TextView btn_selectweeklysaleplan;
    /**
     * The Billing library reports the result of a purchase flow here; with the raw List type the
     * purchases are not typed as Purchase objects.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {

    }

    /**
     * Receives clicks from any view that has this fragment set as its OnClickListener; the clicked
     * view is passed as v.
     */
    @Override
    public void onClick(View v) {

    }
}
