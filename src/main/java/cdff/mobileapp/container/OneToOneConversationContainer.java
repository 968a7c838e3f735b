package cdff.mobileapp.container;

import app.profile.ChatFragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import cdff.mobileapp.BaseActivity;
import cdff.mobileapp.R;
import cdff.mobileapp.Model.MessageListResponseModel;

/**
 * Hosts the one-to-one conversation (ChatFragment). The "user_bundle" extra ("user_id",
 * "user_type", "user_gender", "msglistmodel") becomes the fragment's arguments.
 */
public class OneToOneConversationContainer extends BaseActivity {

    Bundle userBundle;

    private void addChatFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        fragment.setArguments(userBundle);
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        // The bundle holds a MessageListResponseModel, so it needs the app's class loader.
        getIntent().setExtrasClassLoader(MessageListResponseModel.class.getClassLoader());
        userBundle = getIntent().getBundleExtra("user_bundle");
        if (userBundle != null) {
            userBundle.setClassLoader(MessageListResponseModel.class.getClassLoader());
        }
        if (savedInstanceState == null) {
            addChatFragment(new ChatFragment());
        }
    }
}
