/*
 * Picks the pre-login page from the title extra with case-insensitive comparisons, so "about us"
 * or "HELP/FAQ" match too, and adds it into R.id.container of the blank layout through the support
 * fragment manager.
 */
package cdff.mobileapp.container;

import app.profile.AboutUsFragment;
import app.profile.ContactUsFragment2;
import app.profile.HelpFaqFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cdff.mobileapp.BaseActivity;
import cdff.mobileapp.R;

/**
 * Pages reachable before login, chosen by the "Title" extra: "About Us", "Help/FAQ" (or
 * "Help/FQ") and "Contact Us". Any other title leaves the screen empty.
 */
public class PreLoginMenuContainer extends BaseActivity {

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        String title = getIntent().getStringExtra("Title");
        // On a restored instance the fragment manager brings back the fragment that was already
        // added, so adding again would stack a second copy; a missing title is treated like an
        // unknown one.
        if (savedInstanceState != null || title == null) {
            return;
        }
        if (title.equalsIgnoreCase("About Us")) {
            showFragment(new AboutUsFragment());
        } else if (title.equalsIgnoreCase("Help/FAQ") || title.equalsIgnoreCase("Help/FQ")) {
            showFragment(new HelpFaqFragment());
        } else if (title.equalsIgnoreCase("Contact Us")) {
            showFragment(new ContactUsFragment2());
        }
    }
}
