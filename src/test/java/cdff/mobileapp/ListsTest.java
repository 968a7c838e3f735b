/*
 * Robolectric tests of the member interaction lists: winks received and sent, viewed me, favorites
 * in three directions and super likes, checked against the local web service. Each test calls
 * AppHost.server() and seeds the returned WebService with interact(kind, from, to) before a member
 * opens a screen. The member reaches the screen either by tapping a home view (openFromHome) or
 * through a link given to SplashActivity (openLink). The rows helpers then read each row's visible
 * texts in adapter order, so the assertions compare names, dates and labels by position.
 * Interactions use ids, and the assertions expect 1001 to show as gracehope, 1002 as danielw and
 * 2005 as hannahl.
 */
package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.profile.SuperLikeListFragment;
import app.profile.WinkSentFragment;
import cdff.mobileapp.container.FavoriteContainerActivity;
import cdff.mobileapp.container.OnlineContainerActivity;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperLikeListContainerActivity;
import cdff.mobileapp.container.SuperlikeContainer;
import cdff.mobileapp.container.ViewedMeContainerActivity;
import cdff.mobileapp.container.WinkContainerActivity;
import cdff.mobileapp.utility.PrefsUtils;
import webservice.WebService;

/** The interaction lists: winks, viewed me, favorites and super likes, and the home counts they refresh. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /** Lets the calls still on their way arrive, so that nothing of this test runs in the next one. */
    @After
    public void settle() {
        AppHost.settle();
    }
    /**
     * Formatted once when the class loads, with the default locale, in the same month/day/year
     * pattern the wink rows print for an interaction made during the test.
     */
    private static final String TODAY = new SimpleDateFormat("MM/dd/yyyy").format(new Date());

    /** The texts of each row of the list, once it shows rows, scrolling to each as a member would. */
    private static List<List<String>> rows(View root, int listId) {
        // The list is looked up under the given root, so the caller chooses whether a whole window
        // or one fragment's view is searched.
        RecyclerView list = root.findViewById(listId);
        // This waits for an adapter and at least one laid-out child, so a list that stays empty
        // never meets the condition; empty screens are checked through shown() instead.
        AppHost.runUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        List<List<String>> rows = new ArrayList<>();
        // The bound is the adapter's item count, not the child count, so rows beyond the first
        // screen are read too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A per-iteration copy, because the lambda below can only capture an effectively final
            // local.
            int position = i;
            // A view holder exists only for a row that has been laid out, so each position is
            // scrolled into view first and then waited for, since findViewHolderForAdapterPosition
            // returns null until layout has run.
            list.scrollToPosition(position);
            AppHost.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            rows.add(AppHost.visibleTexts(list.findViewHolderForAdapterPosition(position).itemView));
        }
        return rows;
    }

    /**
     * Searches the whole window through the decor view, so ids in any part of the activity's
     * layout are found.
     */
    private static List<List<String>> rows(Activity activity, int listId) {
        return rows(activity.getWindow().getDecorView(), listId);
    }

    /** The view of the pager's fragment of this class. */
    private static View page(Activity activity, Class<? extends Fragment> page) {
        // A one-element array, so the lambda can store the view it finds for the code after the
        // wait.
        View[] view = new View[1];
        AppHost.runUntil(() -> {
            // Scans every fragment the support manager holds on each poll. The last instance of
            // the class wins, and the cast requires the activity to be a FragmentActivity.
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f)) {
                    view[0] = f.getView();
                }
            }
            // A fragment that is attached but has not yet inflated its view has a null view, so
            // the wait goes on until the view exists.
            return view[0] != null;
        });
        return view[0];
    }

    private static String shown(View root, int id) {
        // isShown needs the view and all of its ancestors to be visible, so text inside a hidden
        // empty-state layout is not read early; the id must belong to a TextView for the cast
        // below.
        AppHost.runUntil(() -> root.findViewById(id).isShown());
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the page of a link (e-mail or push) as a member who logged in before. */
    private static Activity openLink(String username, String password, String page) {
        // Logging in first leaves a session in place, so the splash handles the link as it would
        // for a returning member.
        AppHost.loginAs(username, password);
        // Drops the activities started by the login, so followNextActivity picks up the one
        // started by the splash for the link.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Only the path after the host differs between links, for example "wink_sent.php" or
        // "favorites.php"; the splash picks the screen from it.
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/" + page)));
        return AppHost.followNextActivity();
    }

    /** Logs in and taps the home screen's view with this id. */
    private static Activity openFromHome(String username, String password, int id) {
        Activity home = AppHost.loginAs(username, password);
        // Home views may appear only after their data arrives, so the click waits until the view
        // is shown.
        AppHost.runUntil(() -> home.findViewById(id).isShown());
        home.findViewById(id).performClick();
        return AppHost.followNextActivity();
    }

    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent off Robolectric's queue, and the loop goes on
        // until one names a component. Intents without a component are removed and skipped, which
        // LoginTest's nextStartedIntent does not do.
        AppHost.runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    @Test
    public void aWinkSentFromAProfileShowsInTheOtherMembersReceivedWinks() throws Exception {
        // A plain server with no seeded interactions; the wink in this test is made through the
        // UI.
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        // The trailing space is part of the name text as the home match list shows it, and the
        // same string picks the row below.
        AppHost.runUntil(() -> AppHost.visibleTexts(home.findViewById(R.id.heartsRecyclerView)).contains("danielw "));
        RecyclerView matches = home.findViewById(R.id.heartsRecyclerView);
        // Every laid-out child whose texts hold the name is clicked, and the profile opened by
        // that click is followed next.
        for (int i = 0; i < matches.getChildCount(); i++) {
            if (AppHost.visibleTexts(matches.getChildAt(i)).contains("danielw ")) {
                matches.getChildAt(i).performClick();
            }
        }
        Activity profile = AppHost.followNextActivity();
        AppHost.runUntil(() -> profile.findViewById(R.id.imagview_wink).isShown());
        profile.findViewById(R.id.imagview_wink).performClick();
        // Waits for the confirmation dialog, which shows that the wink request has been answered
        // before the other member logs in.
        AppHost.dialogWith(R.id.tv_alert_title);

        Activity winks = openFromHome("danielw", "daniel-pass-2", R.id.layout_wink);
        assertTrue(winks instanceof WinkContainerActivity);
        List<String> row = rows(winks, R.id.lv_winkList).get(0);
        assertEquals("gracehope", row.get(0));
        // The location is one text with newline-separated city, state and country.
        assertTrue(row.contains("Austin\nTexas\nUnited States"));
        assertTrue(row.toString(), row.contains(TODAY));
        assertTrue(row.containsAll(List.of("Wink", "Favorite", "Message", "Super like", "Delete")));
        // The ad view stays hidden for danielw, unlike the free member in the last test, whose
        // winks screen shows it.
        assertFalse(winks.findViewById(R.id.adView).isShown());
    }

    @Test
    public void theWinkSentLinkListsTheMembersWinkedAtNewestFirstWithThoseWhoWinkedBack() throws Exception {
        WebService server = AppHost.server();
        // danielw (1002) winks at gracehope and then at hannahl, and grace winks back. The
        // expected order puts hannahl first, because the later wink is newest.
        server.interact("wink", "1002", "1001");
        server.interact("wink", "1002", "2005");
        server.interact("wink", "1001", "1002");
        Activity winks = openLink("danielw", "daniel-pass-2", "wink_sent.php");
        assertTrue(winks instanceof WinkContainerActivity);
        List<List<String>> rows = rows(winks, R.id.content_recycleview);
        assertEquals("hannahl", rows.get(0).get(0));
        // Only a member who also winked at danielw gets the "Winked back" label, so hannahl's row
        // must lack it.
        assertFalse(rows.get(0).contains("Winked back"));
        assertEquals("gracehope", rows.get(1).get(0));
        assertTrue(rows.get(1).containsAll(List.of("Winked back", "You winked:", TODAY)));
    }

    @Test
    public void aSuperLikeWithoutCreditsFromTheWinkSentListOffersThemForTheMemberOfTheRow() throws Exception {
        WebService server = AppHost.server();
        server.interact("wink", "1002", "2005");
        // Sets danielw's super like credits to zero on the server, so the tap in the row leads to
        // the purchase screen instead of sending a super like.
        server.member("1002").addProperty("superlikes_count", 0);
        Activity winks = openLink("danielw", "daniel-pass-2", "wink_sent.php");
        // Called only for its waiting, so that position 0 has a view holder when it is read below.
        rows(winks, R.id.content_recycleview);
        RecyclerView list = winks.findViewById(R.id.content_recycleview);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cupid_button_matches).performClick();
        Intent offer = nextStarted();
        assertEquals(SuperlikeContainer.class.getName(), offer.getComponent().getClassName());
        // The extra carries hannahl's id (2005) from the tapped row, tying the offer to that row's
        // member.
        assertEquals("2005", offer.getStringExtra("fromuserid"));
    }

    @Test
    public void openingTheWinksListMarksTheWinksSeenAndRefreshesTheCounts() throws Exception {
        WebService server = AppHost.server();
        // A wink and a profile view from grace to danielw, so both drawer counters have something
        // to count before the list is opened.
        server.interact("wink", "1001", "1002");
        server.interact("view", "1001", "1002");
        Activity winks = openFromHome("danielw", "daniel-pass-2", R.id.layout_wink);
        rows(winks, R.id.lv_winkList);
        // The default of -1 keeps a missing key from passing. The wait ends only once opening the
        // list has stored a zero wink count.
        AppHost.runUntil(() -> PrefsUtils.getInt(winks, "drawar_wink_count", -1) == 0);
        winks.findViewById(R.id.menu_button).performClick();
        DrawerLayout drawerLayout = winks.findViewById(R.id.drawer_layout);
        AppHost.runUntil(() -> {
            // Drawer opening is animated; computeScroll advances the slide on each poll so that
            // isDrawerOpen can turn true.
            drawerLayout.computeScroll();
            return drawerLayout.isDrawerOpen(5);
        });
        ExpandableListView drawer = winks.findViewById(R.id.expandableListView);
        // Clicking an expanded group would collapse it, so the click is made only when group 1 is
        // closed.
        if (!drawer.isGroupExpanded(1)) {
            drawer.performItemClick(null, 1, 1);
        }
        // The winks counter is cleared because that list was just opened, while Viewed Me still
        // shows its one unseen view.
        assertEquals("", counter(drawer, "Winks"));
        assertEquals("1", counter(drawer, "Viewed Me"));
    }

    /** The count the drawer row shows, or "" when it shows none. */
    private static String counter(ExpandableListView drawer, String title) {
        View[] row = new View[1];
        AppHost.runUntil(() -> {
            // Searches only the drawer's laid-out children for a row whose texts contain the
            // title, and the last match wins.
            for (int i = 0; i < drawer.getChildCount(); i++) {
                if (AppHost.visibleTexts(drawer.getChildAt(i)).contains(title)) {
                    row[0] = drawer.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        View counter = row[0].findViewById(R.id.counter_text);
        // A hidden counter view means there is no count, which is reported as "" rather than as
        // whatever text the view holds.
        return counter.isShown() ? ((TextView) counter).getText().toString() : "";
    }

    @Test
    public void viewedMeListsTheMembersWhoViewedTheProfile() throws Exception {
        AppHost.server().interact("view", "1001", "1002");
        Activity viewedMe = openFromHome("danielw", "daniel-pass-2", R.id.layout_viewedme);
        assertTrue(viewedMe instanceof ViewedMeContainerActivity);
        List<String> row = rows(viewedMe, R.id.recyclerView).get(0);
        assertEquals("gracehope", row.get(0));
        // The second text ends with the view count in parentheses for the single view recorded,
        // and the two trailing spaces are part of it.
        assertTrue(row.get(1), row.get(1).endsWith("(1)  "));
    }

    @Test
    public void myFavoritesListTheMembersTheMemberFavorited() throws Exception {
        WebService server = AppHost.server();
        // danielw favorites hannahl and then gracehope, and the expected order puts the later
        // favorite, grace, first.
        server.interact("favorite", "1002", "2005");
        server.interact("favorite", "1002", "1001");
        Activity favorites = openLink("danielw", "daniel-pass-2", "favorites.php");
        assertTrue(favorites instanceof FavoriteContainerActivity);
        List<List<String>> rows = rows(favorites, R.id.list22);
        assertEquals("gracehope", rows.get(0).get(0));
        assertEquals("hannahl", rows.get(1).get(0));
    }

    @Test
    public void theFavoritedByLinkListsWhoFavoritedTheMember() throws Exception {
        WebService server = AppHost.server();
        server.interact("favorite", "1001", "1002");
        // A favorite in the other direction is seeded too, so the single expected row shows that
        // the list holds only those who favorited danielw.
        server.interact("favorite", "1002", "2005");
        Activity favorites = openLink("danielw", "daniel-pass-2", "favorite_by.php");
        List<List<String>> rows = rows(favorites, R.id.fav_byrecyclerView);
        assertEquals(1, rows.size());
        assertEquals("gracehope", rows.get(0).get(0));
        // The link opens the favorites pager on its second page, index 1.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) favorites.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void theMutualFavoritesLinkListsOnlyFavoritesBothWays() throws Exception {
        WebService server = AppHost.server();
        server.interact("favorite", "1001", "1002");
        server.interact("favorite", "1002", "1001");
        // Only grace and danielw favorited each other; danielw's one-way favorite of hannahl must
        // not appear.
        server.interact("favorite", "1002", "2005");
        Activity favorites = openLink("danielw", "daniel-pass-2", "mutual_favorites.php");
        List<List<String>> rows = rows(favorites, R.id.content_recycleview);
        assertEquals(1, rows.size());
        assertEquals("gracehope", rows.get(0).get(0));
    }

    @Test
    public void superLikesReceivedShowTheMemberAndTheirMessage() throws Exception {
        WebService server = AppHost.server();
        server.interact("superLike", "1001", "1002");
        // On the home screen, the view with this id opens the super likes list.
        Activity superLikes = openFromHome("danielw", "daniel-pass-2", R.id.search_icon);
        assertTrue(superLikes instanceof SuperLikeListContainerActivity);
        List<String> row = rows(page(superLikes, SuperLikeListFragment.class), R.id.superlikes_recycler).get(0);
        assertEquals("gracehope", row.get(0));
        // The received list prints the date in English as a short month name, day and year after
        // "Sent date : ", unlike the wink rows' numeric date.
        assertTrue(row.toString(), row.contains("Sent date : " + new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(new Date())));
    }

    @Test
    public void theSuperLikesLinkShowsTheSentSuperLikes() throws Exception {
        AppHost.server().interact("superLike", "1002", "2005");
        Activity superLikes = openLink("danielw", "daniel-pass-2", "super_likes.php");
        // The sent super likes are read from the pager page held by WinkSentFragment, not from
        // SuperLikeListFragment.
        List<List<String>> rows = rows(page(superLikes, WinkSentFragment.class), R.id.superlikes_recycler);
        assertEquals("hannahl", rows.get(0).get(0));
    }

    @Test
    public void emptyListsSayWhatTheyWouldShowAndLeadToMembersOnline() throws Exception {
        AppHost.server();
        Activity winks = openFromHome("danielw", "daniel-pass-2", R.id.layout_wink);
        // One winks screen shows two empty states at once, one for received winks and one for sent
        // winks.
        assertEquals("You currently have no Winks.", shown(winks.getWindow().getDecorView(), R.id.emptyText));
        assertEquals("You have not sent any Winks.", shown(winks.getWindow().getDecorView(), R.id.content_txt));

        Activity favorites = openLink("danielw", "daniel-pass-2", "favorites.php");
        View root = favorites.getWindow().getDecorView();
        assertEquals("You have no favorites yet", shown(root, R.id.txtTitle));
        assertEquals("Add members to your favorites from their profiles.", shown(root, R.id.txtDesc));
        assertEquals("See who is online", shown(root, R.id.txt_askMe));
        // The empty favorites screen's link starts the online members screen, as checked on the
        // next started intent.
        root.findViewById(R.id.txt_askMe).performClick();
        assertEquals(OnlineContainerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFreeMemberIsOfferedTheUpgradeOrAVideoBeforeTheWinksAndViewedMeLists() throws Exception {
        WebService server = AppHost.server();
        // Grace (1001) has a wink and a view waiting from danielw, so the checks show that the
        // list stays empty because of the offer, not for lack of data.
        server.interact("wink", "1002", "1001");
        server.interact("view", "1002", "1001");
        Activity winks = openFromHome("gracehope", "grace-pass-1", R.id.layout_wink);
        Dialog offer = AppHost.dialogWith(R.id.subscription);
        assertTrue(((TextView) offer.findViewById(R.id.text)).getText().toString().startsWith("In order to to see your Winks list"));
        assertEquals("No, I don't want to see my Winks List", ((TextView) offer.findViewById(R.id.maybelater)).getText().toString());
        // No rows are laid out while the offer is showing, and the ad view is shown to this
        // member.
        assertEquals(0, ((RecyclerView) winks.findViewById(R.id.lv_winkList)).getChildCount());
        assertTrue(winks.findViewById(R.id.adView).isShown());
        offer.findViewById(R.id.subscription).performClick();
        assertEquals(SubscriptionContainer.class.getName(), nextStarted().getComponent().getClassName());

        Activity viewedMe = openFromHome("gracehope", "grace-pass-1", R.id.layout_viewedme);
        // The Viewed Me screen uses a different dialog; its decline text sits on textviewGotIt,
        // and tapping it closes the whole screen.
        Dialog upsell = AppHost.dialogWith(R.id.textviewGotIt);
        assertEquals("No, I don't want to see my Viewed Me List", ((TextView) upsell.findViewById(R.id.textviewGotIt)).getText().toString());
        upsell.findViewById(R.id.textviewGotIt).performClick();
        assertTrue(viewedMe.isFinishing());
    }
}
