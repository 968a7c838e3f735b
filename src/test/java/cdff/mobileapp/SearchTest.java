/*
 * Robolectric tests that sign a member in through AppHost and check the search, online, new-member
 * and match lists against the members the web service returns. Helpers open each screen, wait
 * until its RecyclerView or ListView has laid out rows, then read the trimmed texts. Tests tap
 * rows or editors, idle the main looper so posted work runs, and assert which usernames appear.
 * Most tests start the server with AppHost.server() before signing in, either directly or through
 * openSearchAs. Two more helpers call the web service over HTTP to sign other members in or out.
 */
package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

    /** Lets the calls still on their way arrive, so that nothing of this test runs in the next one. */
    @After
    public void settle() {
        AppHost.settle();
    }

    /** Grace (free member, seeking men, United States) opens the search screen from the home screen's header. */
    private static Activity openSearchAsGrace() throws Exception {
        return openSearchAs("gracehope", "grace-pass-1");
    }

    /**
     * Starts the server before signing in, so tests that open search through here need not call
     * AppHost.server() themselves. The online tests call it directly because openOnlineAsGrace
     * does not.
     */
    private static Activity openSearchAs(String username, String password) throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs(username, password);
        // The header's chat_icon is what opens the search container; the class assertion below
        // fails if that tap leads anywhere else.
        home.findViewById(R.id.chat_icon).performClick();
        Activity search = AppHost.followNextActivity();
        assertEquals(SearchResultContainer.class, search.getClass());
        return search;
    }

    /** The texts the list under the view shows once it has rows (a page, or the no-results header), trimmed. */
    private static List<String> listTexts(View root, int listId) {
        // Polls until the list exists, has an adapter and has laid out at least one child. It
        // looks the list up again on each pass because the view may not be in the hierarchy yet
        // when polling starts.
        AppHost.runUntil(() -> {
            RecyclerView list = root.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        });
        // Runs posted work such as pending binds, so every laid-out row holds its final text
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (String text : AppHost.visibleTexts(root.findViewById(listId))) {
            // Rows may pad their text with whitespace, and the assertions compare exact usernames.
            texts.add(text.trim());
        }
        return texts;
    }

    @Test
    public void basicSearchFindsTheMembersOfTheSavedFiltersAndBlursThoseBeyondAFreeMembersLimit() throws Exception {
        Activity search = openSearchAsGrace();
        // The basic list lives under fl_home_container, while the advanced results use tempProfile
        // with the same list id.
        List<String> texts = listTexts(search.findViewById(R.id.fl_home_container), R.id.rvAllProfileAdvance2);
        // Men in the United States; Daniel (Canada), Samuel (United Kingdom) and the women are left out.
        assertTrue(texts.containsAll(List.of("michaelj", "peterk", "jamesr", "lukeo")));
        assertFalse(texts.contains("danielw") || texts.contains("samuelb") || texts.contains("ruthann"));
        // A free member sees the first three in full; the fourth comes blurred and offers the subscription.
        RecyclerView list = search.findViewById(R.id.rvAllProfileAdvance2);
        // Adapter position 0 is the row that carries the filter footer, so members start at 1. The
        // first three members (positions 1 to 3) show in full, and position 4, the fourth member,
        // is blurred.
        View blurred = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.blur_container);
        assertEquals(View.VISIBLE, blurred.getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.blur_container).getVisibility());
        blurred.performClick();
        // getNextStartedActivity reads the intent the tap queued; Robolectric does not actually
        // run the billing activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicSubscriptionBillingListDialogActivity.class.getName(), next.getComponent().getClassName());
        // The popup title names the member whose blurred row was tapped.
        assertEquals("Upgrade to meet lukeo", next.getBundleExtra("user_bundle").getString("popup_title"));
    }

    @Test
    public void adjustingTheBasicFiltersChangesTheList() throws Exception {
        Activity search = openSearchAsGrace();
        listTexts(search.findViewById(R.id.fl_home_container), R.id.rvAllProfileAdvance2);
        RecyclerView list = search.findViewById(R.id.rvAllProfileAdvance2);
        // The footer of row 0 opens the basic filter form in place of the list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.footer_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back leaves the form for the list; the member opens it again.
        search.findViewById(R.id.back_label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the form is closed, its state spinner is no longer in the hierarchy, so
        // findViewById returns null.
        assertEquals(null, search.findViewById(R.id.spn_BS_State));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.footer_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.choose(search, R.id.spn_BS_State, "Texas");
        // tv_SV_Off applies the chosen filters, and the list reloads with the new state.
        search.findViewById(R.id.tv_SV_Off).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = listTexts(search.findViewById(R.id.fl_home_container), R.id.rvAllProfileAdvance2);
        assertTrue(texts.containsAll(List.of("michaelj", "jamesr")));
        assertFalse(texts.contains("peterk") || texts.contains("lukeo"));
    }

    @Test
    public void aSearchThatFindsNoOneOffersToAdjustTheFilters() throws Exception {
        Activity search = openSearchAsGrace();
        listTexts(search.findViewById(R.id.fl_home_container), R.id.rvAllProfileAdvance2);
        RecyclerView list = search.findViewById(R.id.rvAllProfileAdvance2);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.footer_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No matching member lives in New York, so the list holds only the no-results row with its
        // two prompts.
        AppHost.choose(search, R.id.spn_BS_State, "New York");
        search.findViewById(R.id.tv_SV_Off).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = listTexts(search.findViewById(R.id.fl_home_container), R.id.rvAllProfileAdvance2);
        assertTrue(texts.containsAll(List.of("Adjust your filters", "See active profiles")));
        assertFalse(texts.contains("michaelj"));
    }

    /** Taps the row of a list view once the list shows it. */
    private static void tapRow(Activity activity, int listId, int position) {
        ListView rows = activity.findViewById(listId);
        // performItemClick needs the child view at that position, so this waits until the list has
        // laid out more children than the index. The tall screen lets every row get laid out.
        AppHost.runUntil(() -> rows.getAdapter() != null && rows.getChildCount() > position);
        // The position also serves as the row id; the tests read only the position.
        rows.performItemClick(rows.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void advancedSearchAppliesTheFiltersChosenInTheEditorsAndKeepsThemWhenAsked() throws Exception {
        Activity search = openSearchAsGrace();
        ((ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppHost.settle();
        // Drinks: only members who never drink.
        tapRow(search, R.id.filterListView, 5);
        AppHost.runUntil(() -> search.findViewById(R.id.options_list) != null);
        ListView options = search.findViewById(R.id.options_list);
        AppHost.runUntil(() -> options.getChildCount() == 3);
        ((CheckBox) options.getChildAt(0).findViewById(R.id.chkbox)).setChecked(true);
        // submit_layout closes the editor and writes the choice into row 5 of the filter list.
        search.findViewById(R.id.submit_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView filters = search.findViewById(R.id.filterListView);
        assertEquals("Never", ((TextView) filters.getChildAt(5).findViewById(R.id.item_value)).getText().toString());
        // onButton runs the advanced search, and its results appear under tempProfile.
        search.findViewById(R.id.onButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = listTexts(search.findViewById(R.id.tempProfile), R.id.rvAllProfileAdvance2);
        assertTrue(texts.contains("michaelj"));
        assertFalse(texts.contains("peterk") || texts.contains("jamesr") || texts.contains("lukeo"));
        // Kept: the search screen opened again starts from these filters.
        Activity again = AppHost.launch(SearchResultContainer.class, search.getIntent());
        texts = listTexts(again.findViewById(R.id.fl_home_container), R.id.rvAllProfileAdvance2);
        assertTrue(texts.contains("michaelj"));
        assertFalse(texts.contains("peterk"));
    }

    @Test
    public void theGenderAndHeightEditorsShowWhatIsChosenAndSaved() throws Exception {
        Activity search = openSearchAs("danielw", "daniel-pass-2");
        ((ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppHost.settle();
        tapRow(search, R.id.filterListView, 0);
        AppHost.runUntil(() -> search.findViewById(R.id.mainListView) != null);
        ListView genders = search.findViewById(R.id.mainListView);
        AppHost.runUntil(() -> genders.getChildCount() == 2);
        // Daniel's saved filter is Female, the second row.
        genders.getChildAt(0).findViewById(R.id.rb_simple).performClick();
        search.findViewById(R.id.advMainLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView filters = search.findViewById(R.id.filterListView);
        assertEquals("Male", ((TextView) filters.getChildAt(0).findViewById(R.id.item_value)).getText().toString());
        // No heights are saved yet: the height editor opens at the first height.
        tapRow(search, R.id.filterListView, 3);
        // Waits for both the spinner and its adapter, since the selected position is only
        // meaningful once items are bound.
        AppHost.runUntil(() -> search.findViewById(R.id.spinner_to_height) != null
                && ((Spinner) search.findViewById(R.id.spinner_to_height)).getAdapter() != null);
        // Lets any pending selection from saved values apply before the position is read.
        AppHost.settle();
        assertEquals(0, ((Spinner) search.findViewById(R.id.spinner_to_height)).getSelectedItemPosition());
    }

    /** Opens the USER tab, types the username and taps Search. */
    private static void searchUsername(Activity search, String username) {
        ((ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.runUntil(() -> search.findViewById(R.id.username_search_FTV) != null);
        ((TextView) search.findViewById(R.id.username_search_FTV)).setText(username);
        search.findViewById(R.id.search_button_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchByUsernameFindsTheMembersWhoseNameHoldsIt() throws Exception {
        Activity search = openSearchAsGrace();
        // The query is upper case while usernames are lower case, so the expected hits show the
        // match ignores case. A name without "an" in it, such as jamesr, is not expected.
        searchUsername(search, "AN");
        List<String> texts = listTexts(search.findViewById(R.id.search_result_container), R.id.search_results_rv);
        // Whatever the saved filters (Daniel lives in Canada, Hannah is a woman); not Ruth, whose account is suspended.
        assertTrue(texts.containsAll(List.of("danielw", "hannahl")));
        assertFalse(texts.contains("jamesr") || texts.contains("ruthann"));
        // The first row leads back to the username box.
        RecyclerView list = search.findViewById(R.id.search_results_rv);
        // txt_retry on the first row removes the results and brings back the username box, so the
        // list id no longer resolves.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, search.findViewById(R.id.search_results_rv));
    }

    @Test
    public void anEmptyUsernameIsNotSearchedAndAnUnknownOneFindsNoOne() throws Exception {
        Activity search = openSearchAsGrace();
        // A query of only spaces counts as empty: a toast appears and no results list is created.
        searchUsername(search, "  ");
        assertEquals("Please enter username for search", ShadowToast.getTextOfLatestToast());
        assertEquals(null, search.findViewById(R.id.search_results_rv));
        // Calling the helper again on the same activity reselects the USER tab before typing.
        searchUsername(search, "nobodyhere");
        List<String> texts = listTexts(search.findViewById(R.id.search_result_container), R.id.search_results_rv);
        assertTrue(texts.containsAll(List.of("Adjust your filters", "See active profiles")));
    }

    /** Another member signs in (or out) on their own device: a call to the web service as their app makes it. */
    private static void session(String operation, String query, String body) throws Exception {
        // The base URL comes from the api.base.url system property. The operation and query are
        // appended as given, without encoding.
        HttpURLConnection call = (HttpURLConnection) new URL(System.getProperty("api.base.url")
                + "zz_pg_redirect_native_url.php?web_service_request=" + operation + query).openConnection();
        // A request with a body is sent as POST, and one without a body as GET.
        call.setRequestMethod(body == null ? "GET" : "POST");
        if (body != null) {
            call.setDoOutput(true);
            call.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, call.getResponseCode());
        // Reads the whole response so the server has finished the call before the test goes on.
        call.getInputStream().readAllBytes();
    }

    private static void signIn(String username, String password) throws Exception {
        // The login body is JSON built by concatenation, with u_username and u_password fields.
        session("zz_pg_login_func.php", "", "{\"u_username\":\"" + username + "\",\"u_password\":\"" + password + "\"}");
    }

    /** Grace opens the online lists from the home screen's header, on the given tab. */
    private static Activity openOnlineAsGrace(int tab) throws Exception {
        // Does not start the server, so callers must call AppHost.server() first.
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        // The header's favorite_icon opens the screen with the online and new-member tabs.
        home.findViewById(R.id.favorite_icon).performClick();
        Activity online = AppHost.followNextActivity();
        ((ViewPager) online.findViewById(R.id.viewPager)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return online;
    }

    @Test
    public void onlineNowListsTheMembersSignedInWhomTheFiltersFind() throws Exception {
        AppHost.server();
        // These sign-ins go straight to the web service, apart from the app's own session.
        signIn("michaelj", "michael-pass-4");
        signIn("samuelb", "samuel-pass-6");
        Activity online = openOnlineAsGrace(0);
        List<String> texts = listTexts(online.findViewById(R.id.fl_online_now), R.id.recyclerView);
        // Samuel is online but lives in the United Kingdom; Peter matches but is not signed in.
        assertTrue(texts.contains("michaelj"));
        assertFalse(texts.contains("samuelb") || texts.contains("peterk"));
    }

    @Test
    public void onlineTodayListsWhoSignedInTodayEvenIfGoneSince() throws Exception {
        AppHost.server();
        signIn("jamesr", "james-pass-7");
        // Signing out again leaves the member signed in earlier today but not online now.
        session("zz_pg_logout.php", "&sess_uid=2004", null);
        Activity online = openOnlineAsGrace(1);
        assertTrue(listTexts(online.findViewById(R.id.fl_online_today), R.id.recyclerView).contains("jamesr"));
        List<String> now = listTexts(online.findViewById(R.id.fl_online_now), R.id.recyclerView);
        assertFalse(now.contains("jamesr"));
        // With nobody matching online now, the list shows only its no-results row. listTexts waits
        // for that row to appear.
        assertTrue(now.contains("See active profiles"));
    }

    @Test
    public void newMembersComeNewestFirst() throws Exception {
        AppHost.server();
        Activity online = openOnlineAsGrace(2);
        List<String> texts = listTexts(online.findViewById(R.id.fl_filter), R.id.search_result_list);
        List<String> names = new ArrayList<>(texts);
        // retainAll keeps the order the list showed and drops everything but the candidate names.
        // danielw is among the candidates but is left out by the country filter, so the result
        // holds four names, newest first.
        names.retainAll(List.of("michaelj", "peterk", "jamesr", "lukeo", "danielw"));
        assertEquals(List.of("lukeo", "jamesr", "peterk", "michaelj"), names);
    }

    @Test
    public void adjustingTheFiltersOfTheNewMembersListChangesIt() throws Exception {
        AppHost.server();
        Activity online = openOnlineAsGrace(2);
        // Waits for the first load so the adjust_filters control is present before it is tapped.
        listTexts(online.findViewById(R.id.fl_filter), R.id.search_result_list);
        online.findViewById(R.id.adjust_filters).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new-member filter form uses the same state spinner and apply control as basic
        // search.
        AppHost.choose(online, R.id.spn_BS_State, "Texas");
        online.findViewById(R.id.tv_SV_Off).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = listTexts(online.findViewById(R.id.fl_filter), R.id.search_result_list);
        assertTrue(texts.containsAll(List.of("jamesr", "michaelj")));
        assertFalse(texts.contains("lukeo") || texts.contains("peterk"));
    }

    @Test
    public void myMatchesListsTheMembersOfTheOtherGenderAndBlursThoseBeyondAFreeMembersLimit() throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        // Opens the drawer and follows its My Matches entry to the matches activity.
        Activity matches = AppHost.fromDrawer(home, "My Matches");
        List<String> texts = listTexts(matches.findViewById(R.id.frameContainer), R.id.interest_rv);
        // Men from every country are included, unlike basic search; women are excluded.
        assertTrue(texts.containsAll(List.of("danielw", "michaelj", "peterk", "samuelb", "jamesr", "lukeo")));
        assertFalse(texts.contains("hannahl") || texts.contains("ruthann"));
        RecyclerView list = matches.findViewById(R.id.interest_rv);
        // This list has no filter row, so positions 0 to 2 are the three members shown in full and
        // position 3 is the first blurred one.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.relativeLayout_blur).getVisibility());
        View blurred = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.relativeLayout_blur);
        assertEquals(View.VISIBLE, blurred.getVisibility());
        blurred.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicSubscriptionBillingListDialogActivity.class.getName(), next.getComponent().getClassName());
    }
}
