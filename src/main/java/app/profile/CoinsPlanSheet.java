/*
 * Fills a bottom sheet with the member's remaining coins and a vertical list of the given plans.
 * The sheet acts as the adapter's presenter, so a tapped plan comes back through onPlanSelected,
 * which closes the sheet before handing the plan on.
 */
package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CoinsPlanAdapter;

import cdff.mobileapp.Model.CoinsPlanItem;
import cdff.mobileapp.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import listeners.CoinsPlanListener;

/**
 * Bottom sheet that offers the coins plans when the member's coins don't pay for a gift. The plan the member taps
 * goes to the listener (the chat), which buys it; the sheet closes.
 */
public class CoinsPlanSheet extends BottomSheetDialogFragment implements CoinsPlanListener {

    Context context;
    FragmentManager fragmentManager;
    List<CoinsPlanItem> plans;
    String remainingCoins;
    CoinsPlanListener listener;

    /**
     * Everything the sheet shows is passed in here and kept in fields until onViewCreated uses it.
     */
    public CoinsPlanSheet(Context context, FragmentManager fragmentManager, List<CoinsPlanItem> plans, String remainingCoins) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.plans = plans;
        this.remainingCoins = remainingCoins;
    }

    /**
     * Must be set before a plan can be tapped, since onPlanSelected forwards to this listener.
     */
    public void setListener(CoinsPlanListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_coins_plan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.coins_balance)).setText(getString(R.string.chat_coins_left, remainingCoins));
        RecyclerView planList = view.findViewById(R.id.coins_plan_list);
        planList.setLayoutManager(new LinearLayoutManager(context));
        CoinsPlanAdapter adapter = new CoinsPlanAdapter(context, planList, plans, "");
        // The sheet itself receives the adapter's plan taps.
        adapter.setPresenter(this);
        planList.setAdapter(adapter);
    }

    @Override
    public void onPlanSelected(CoinsPlanItem plan) {
        // The sheet closes before the plan is forwarded.
        dismiss();
        listener.onPlanSelected(plan);
    }
}
