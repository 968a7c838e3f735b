package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cdff.mobileapp.container.DynamicSubscriptionBillingListDialogActivity;
import cdff.mobileapp.container.SearchResultContainer;

/**
 * Discovering members: search (basic, advanced, by username), the online and new member lists with their filters, and
 * my matches, from the start against the replacement web service. A tall screen lays out every member of a page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class SearchTest {

    /** Grace (free member, seeking men, United States) opens the search screen from the home screen's header. */
    private static Activity openSearchAsGrace() throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        home.findViewById(R.id.chat_icon).performClick();
        Activity search = AppHost.followNextActivity();
        assertEquals(SearchResultContainer.class, search.getClass());
        return search;
    }

    /** The texts the list shows once it has rows (a page, or the no-results header), trimmed. */
    private static List<String> listTexts(Activity activity, int listId) {
        AppHost.runUntil(() -> {
            RecyclerView list = activity.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        });
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (String text : AppHost.visibleTexts(activity.findViewById(listId))) {
            texts.add(text.trim());
        }
        return texts;
    }

    private static void choose(Activity activity, int spinnerId, String value) {
        Spinner spinner = activity.findViewById(spinnerId);
        AppHost.runUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).equals(value)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(value + " is not offered");
    }

    @Test
    public void basicSearchFindsTheMembersOfTheSavedFiltersAndBlursThoseBeyondAFreeMembersLimit() throws Exception {
        Activity search = openSearchAsGrace();
        List<String> texts = listTexts(search, R.id.rvAllProfileAdvance2);
        // Men in the United States; Daniel (Canada), Samuel (United Kingdom) and the women are left out.
        assertTrue(texts.containsAll(List.of("michaelj", "peterk", "jamesr", "lukeo")));
        assertFalse(texts.contains("danielw") || texts.contains("samuelb") || texts.contains("ruthann"));
        // A free member sees the first three in full; the fourth comes blurred and offers the subscription.
        RecyclerView list = search.findViewById(R.id.rvAllProfileAdvance2);
        View blurred = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.blur_container);
        assertEquals(View.VISIBLE, blurred.getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.blur_container).getVisibility());
        blurred.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicSubscriptionBillingListDialogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Upgrade to meet lukeo", next.getBundleExtra("user_bundle").getString("popup_title"));
    }

    @Test
    public void adjustingTheBasicFiltersChangesTheList() throws Exception {
        Activity search = openSearchAsGrace();
        listTexts(search, R.id.rvAllProfileAdvance2);
        RecyclerView list = search.findViewById(R.id.rvAllProfileAdvance2);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.footer_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choose(search, R.id.spn_BS_State, "Texas");
        search.findViewById(R.id.tv_SV_Off).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = listTexts(search, R.id.rvAllProfileAdvance2);
        assertTrue(texts.containsAll(List.of("michaelj", "jamesr")));
        assertFalse(texts.contains("peterk") || texts.contains("lukeo"));
    }

    @Test
    public void aSearchThatFindsNoOneOffersToAdjustTheFilters() throws Exception {
        Activity search = openSearchAsGrace();
        listTexts(search, R.id.rvAllProfileAdvance2);
        RecyclerView list = search.findViewById(R.id.rvAllProfileAdvance2);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.footer_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choose(search, R.id.spn_BS_State, "New York");
        search.findViewById(R.id.tv_SV_Off).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = listTexts(search, R.id.rvAllProfileAdvance2);
        assertTrue(texts.containsAll(List.of("Adjust your filters", "See active profiles")));
        assertFalse(texts.contains("michaelj"));
    }
}
