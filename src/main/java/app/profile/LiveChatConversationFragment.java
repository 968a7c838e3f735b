/*
 * Shows one live chat room's conversation. It loads the room's messages and members once, then
 * polls for new messages every 12 seconds while the screen is resumed. The user can send text with
 * smileys, browse the member list, open a member's profile screen, or leave the room. The room and
 * smiley list come from the fragment arguments in onCreateView, and the user's identity comes from
 * the host activity in onActivityCreated, which then builds the views and starts the first load.
 * The loaded conversation model is shared state: refresh and send append returned messages to it
 * and replace its member list, lastMessageId reads its last message for each request, and a
 * Handler chain started in onResume and stopped by onPause, onDestroy or a successful exit drives
 * the polling.
 */
package app.profile;

import app.adapters.ChatAdapter;
import app.adapters.SmileyAdapter;
import app.adapters.UserListAdapter;

import app.api.ApiClient;
import app.api.ApiService;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.ChatConversationResponseModel;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.ExitChatResponseModel;
import cdff.mobileapp.Model.LiveChatRoom;
import cdff.mobileapp.Model.RoomUser;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.LiveChatContainer;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import app.listeners.ClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * onItemClick(int) inserts a picked smiley into the input, and onItemClick(String) opens a picked
 * member's profile; both are registered with their adapters as this fragment.
 */
public class LiveChatConversationFragment extends Fragment implements View.OnClickListener, SmileyAdapter.SmileyClickListener, ClickListener {

    /**
     * Read from the "crgrpid" argument; its crId goes with every request, and crName and
     * roomsUserCount fill the header before the first load returns.
     */
    LiveChatRoom room;
    /**
     * userId, userType and userGender are copied from the LiveChatContainer host; userId is passed
     * twice in every request, and userType picks the profile icon.
     */
    String userId;
    String userType;
    String userGender;
    /**
     * Read from the "firebase_token" preference and sent with load, refresh and send; exit passes
     * an empty string in its place.
     */
    String firebaseToken;
    ApiService apiService;
    ImageView smilesButton;
    Dialog smilesDialog;
    EditText messageInput;
    /**
     * Taken from sessChatPingCounter of the first loaded conversation, or "0" when that is null or
     * empty. Refresh does not replace conversation, so the same value is sent on every poll and on
     * exit.
     */
    String pingCounter;
    /**
     * Elements are cast to EList when picked, so the "smiles" argument must hold EList items.
     */
    ArrayList smiles;
    /**
     * The same instance posts and removes refreshRunnable, so removeCallbacks here finds the
     * pending post.
     */
    Handler handler = new Handler();
    String[] colors = {"#f1f3f8", "#f1f3f8", "#3e96c4", "#3e96c4", "#006600", "#ff0000"};
    ImageView sendButton;
    private String logTag = "ZZZ..";
    private ChatAdapter messageAdapter;
    /**
     * Null until the first load returns a non-null body; every other method that reads it relies
     * on a catch block or a null check until then.
     */
    private ChatConversationResponseModel conversation;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView messageList;
    // Polls for new messages every 12 seconds; retries later while offline.
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // When the fragment is detached nothing is reposted, so the polling chain ends
                // here.
                if (getActivity() == null) {
                    return;
                }
                NetworkChecker network = new NetworkChecker(getActivity());
                if (network.isConnected()) {
                    // Only the offline branch reposts here. On the online path, refreshMessages
                    // posts the next refresh once its request ends, whatever the outcome.
                    refreshMessages();
                } else {
                    // While offline, the same 12 s delay is used again without sending a request.
                    handler.postDelayed(refreshRunnable, 12000);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Needs getView, so it must run after onCreateView, and needs linearLayoutManager, so it must
     * run after that is built; onActivityCreated keeps this order.
     */
    private void initViews() {

        // Hides the activity's floating button while the room is open; restoreToolbarAndPop shows
        // it again on a successful exit.
        getActivity().findViewById(R.id.btn_float).setVisibility(View.GONE);

        messageList = (RecyclerView) getView().findViewById(R.id.messagesList);
        messageList.setLayoutManager(linearLayoutManager);
        messageList.setHasFixedSize(true);
        sendButton = (ImageView) getView().findViewById(R.id.sendButton);
        sendButton.setOnClickListener(this);
        smilesButton = (ImageView) getView().findViewById(R.id.smile_icon);
        smilesButton.setOnClickListener(this);
        messageInput = (EditText) getView().findViewById(R.id.message_input);
    }

    /**
     * Builds the adapter once. Later refreshes and sends change conversation in place and call
     * notifyDataSetChanged on the adapter built here.
     */
    private void loadConversation() {
        AppUiUtils.showProgressDialog(getActivity());

        apiService
                .fetchChatConversation("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_chat_room_conversation_detail.php", userId, room.crId, "", firebaseToken)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call _apiCall, Throwable t) {
                        try {
                            // Cancels the call before the progress dialog opened in
                            // loadConversation is dismissed and the offline dialog is shown.
                            _apiCall.cancel();
                            AppUiUtils.dismissDialog();
                            AppUiUtils.showNoInternetDialog(getActivity());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onResponse(Call _apiCall, Response response) {
                        // Dismissed before any check, so a null body still clears the progress
                        // dialog; in that case no adapter is set and conversation stays null.
                        AppUiUtils.dismissDialog();
                        try {
                            if (response.body() == null) {
                                return;
                            }

                            try {
                                // A non-empty errorMsg ends the session. The login screen starts
                                // in a new task that clears the current one, with "fromActivity"
                                // set to "logout". A null errorMsg throws here, the inner catch
                                // absorbs it, and loading carries on as if there were no error.
                                if (!((ChatConversationResponseModel) response.body()).errorMsg.equalsIgnoreCase("")) {
                                    AppUiUtils.dismissDialog();
                                    Intent loginScreenIntent = new Intent(getActivity(), LoginContainer.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("fromActivity", "logout");
                                    loginScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    loginScreenIntent.putExtras(bundle);
                                    startActivity(loginScreenIntent);
                                    return;
                                }
                            } catch (Exception e) {
                            }

                            HashMap usersColor = null;

                            try {
                                // Refresh, send and exit all send the id of the last message of
                                // this conversation, or "0" while it has none.
                                conversation = (ChatConversationResponseModel) response.body();

                                Log.d("ZZZ", "onResponse: " + conversation.roomUsers);

                                Log.d("ZZZ", "onResponse: " + conversation.roomMessages);

                                // Member colors are built before the adapter, so the first display
                                // already colors users by name.
                                usersColor = buildUserColorMap(conversation.roomUsers);

                                messageAdapter = new ChatAdapter(getActivity(), messageList, conversation);
                                messageAdapter.setListener(LiveChatConversationFragment.this);
                                messageAdapter.setUserColors(usersColor);
                                messageList.setAdapter(messageAdapter);
                            } catch (Exception e) {
                            }


                            String myEmail = PrefsUtils.getString(getActivity().getApplication(), "sharedpref_emailname", "");

                            usersColor.keySet().contains(myEmail);

                        } catch (Exception e) {
                        }
                    }
                });
    }


    /**
     * Maps each member's uUsername to their cruColor. For members u1 with color c1 and u2 with
     * color c2, the result is {u1=c1, u2=c2}. A repeated username keeps the color of its last
     * entry, and an empty list gives an empty map. A null list throws, which every caller's catch
     * block absorbs.
     */
    private HashMap buildUserColorMap(List<RoomUser> roomUsers) {

        HashMap<String, String> usersColor = new HashMap<>();
        usersColor.clear();
        // The bound i <= size - 1 visits the same indices as i < size, so an empty list runs zero
        // times.
        for (int i = 0; i <= roomUsers.size() - 1; i++) {
            usersColor.put(roomUsers.get(i).uUsername, roomUsers.get(i).cruColor);
            Log.d(logTag, "prepareList: " + roomUsers.get(i).uUsername + ".." + roomUsers.get(i).cruColor);
        }
        return usersColor;
    }

    private void refreshMessages() {

        try {
            // Before the first load, conversation is null. The exception is printed, and
            // pingCounter keeps its earlier value, which is still null on the first poll.
            pingCounter = conversation.sessChatPingCounter;
            if (pingCounter == null || pingCounter.isEmpty()) {
                pingCounter = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The crmId of the last loaded message goes with the request, and the returned
            // messages are appended after the existing ones without merging or deduplication.
            apiService
                    .fetchChatConversationPing("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_live_chat_refresh_messages.php", userId, room.crId, lastMessageId(), pingCounter, "", firebaseToken).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, Throwable t) {
                    // A failed request still keeps polling: the next refresh is posted in 12 s if
                    // the screen is resumed.
                    call.cancel();
                    scheduleRefresh();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {

                        if (response.body() != null) {

                            // Members are replaced before the colors are built, so newly joined
                            // users get their colors in this same update.
                            conversation.roomUsers = ((ChatConversationResponseModel) response.body()).roomUsers;

                            HashMap usersColor = buildUserColorMap(conversation.roomUsers);

                            // A null message list in the response throws here. The outer catch
                            // then skips the header and adapter updates, but the next refresh is
                            // still scheduled.
                            conversation.roomMessages.addAll(((ChatConversationResponseModel) response.body()).roomMessages);

                            try {
                                ((TextView) getActivity().findViewById(R.id.users_count))
                                        .setText(((ChatConversationResponseModel) response.body()).roomsUserCount + " people in this room");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                messageAdapter.setUserColors(usersColor);
                                messageAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                            }

                            try {
                                // The new rows are not laid out yet, so the scroll waits for the
                                // next layout pass. The listener removes itself so that it scrolls
                                // only once.
                                messageList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        messageList.scrollToPosition(messageList.getAdapter().getItemCount() - 1);
                                        messageList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Sits outside the try blocks, so it runs after every response, including a
                    // null body or an exception above.
                    scheduleRefresh();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Posts the next refresh in 12 s while the screen is resumed; onResume posts again after a
     * pause. A refresh already posted is replaced, so only one chain polls.
     */
    private void scheduleRefresh() {
        if (isResumed()) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, 12000);
        }
    }

    /** The crmId of the last loaded message, or "0" while none has loaded. */
    private String lastMessageId() {
        if (conversation == null || conversation.roomMessages.isEmpty()) {
            return "0";
        }
        return conversation.roomMessages.get(conversation.roomMessages.size() - 1).crmId.toString();
    }

    /**
     * Undoes the "groupchat_conversation" value written to the same preference in
     * onActivityCreated, so the preference no longer names this screen once it is left.
     */
    private void markPageOther() {
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * Sends the trimmed input together with the id of the last loaded message. The reply's
     * messages are appended the same way as in a refresh. The polling chain is left untouched.
     */
    private void sendMessage() {
        AppUiUtils.showProgressDialog(getActivity());
        apiService
                .sendChatMessage("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_live_chat_send_message.php", userId, room.crId, lastMessageId(), messageInput.getText().toString().trim(), "", firebaseToken)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        try {
                            call.cancel();
                            // On failure, the input keeps its text so that the user can send it
                            // again.
                            AppUiUtils.dismissDialog();
                        } catch (Exception e) {
                        }


                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        AppUiUtils.dismissDialog();
                        try {
                            if (response.body() != null) {

                                // Colors are built from the members held before this reply. The
                                // member list read from the reply is only colored at the next
                                // refresh.
                                HashMap usersColor = buildUserColorMap(conversation.roomUsers);
                                messageAdapter.setUserColors(usersColor);
                                conversation.roomUsers = ((ChatConversationResponseModel) response.body()).roomUsers;

                                conversation.roomMessages.addAll(((ChatConversationResponseModel) response.body()).roomMessages);

                                messageAdapter.notifyDataSetChanged();
                                ((TextView) getActivity().findViewById(R.id.users_count))
                                        .setText(((ChatConversationResponseModel) response.body()).roomsUserCount + " people in this room");
                                // The input is cleared only when a body came back.
                                messageInput.setText("");
                            }
                        } catch (Exception e) {
                        }

                        try {
                            // Registered even when the body was null, so the list still scrolls to
                            // its last row after the next layout.
                            messageList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    messageList.scrollToPosition(messageList.getAdapter().getItemCount() - 1);
                                    messageList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Fills the header from the room arguments. Refresh and send later overwrite the count with
     * the server's figure.
     */
    private void showRoomInfo() {
        try {
            ((TextView) getView().findViewById(R.id.room_name)).setText(room.crName);
            ((TextView) getView().findViewById(R.id.users_count)).setText(room.roomsUserCount + " people in this room");
        } catch (Exception e) {
        }
    }

    /**
     * Pops this fragment from the back stack and marks the current page as another one.
     */
    private void restoreToolbarAndPop() {
        getActivity().findViewById(R.id.btn_float).setVisibility(View.VISIBLE);
        getFragmentManager().popBackStack();
        markPageOther();
    }

    private void exitChatRoom() {
        AppUiUtils.showProgressDialog(getActivity());
        try {
            // Same "0" fallback as in refresh, but a null conversation is ignored silently here.
            pingCounter = conversation.sessChatPingCounter;
            if (pingCounter == null || pingCounter.isEmpty()) {
                pingCounter = "0";
            }
        } catch (Exception e) {
        }

        apiService
                .exitChat("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_live_chat_exit.php", userId, room.crId, lastMessageId(), pingCounter, "", "").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response t) {
                AppUiUtils.dismissDialog();
                try {

                    // A non-null msg counts as a successful exit. Polling stops before the pop, so
                    // no refresh fires after the fragment leaves. A null body throws, the catch
                    // absorbs it, and the user stays in the room with polling still running.
                    if (((ExitChatResponseModel) t.body()).msg != null) {
                        handler.removeCallbacks(refreshRunnable);
                        hideRoomViews();
                        restoreToolbarAndPop();
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Passes the logged-in user's id, gender and type along with the picked member's id as
     * "fromuserid".
     */
    private void openUserDetail(String clickedUserId) {
        Intent intent = new Intent(getActivity(), DetailContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", userId);
        bundle.putString("LoggedInUserGender", userGender);
        bundle.putString("LoggedInUserType", userType);
        bundle.putString("fromuserid", clickedUserId);

        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    private void hideRoomViews() {
        getActivity().findViewById(R.id.room_name).setVisibility(View.GONE);
        getActivity().findViewById(R.id.users_count).setVisibility(View.GONE);
        getActivity().findViewById(R.id.btn_logout).setVisibility(View.GONE);
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch; its menu button closes it. The
     * msg parameter is not read.
     */
    public void showUserListDialog(Activity activity, String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.userslist_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.TOP;
        // Anchored to the top of the window and moved 40 pixels down.
        wlp.y = 40;
        window.setAttributes(wlp);

        try {
            RecyclerView usersList = (RecyclerView) dialog.findViewById(R.id.users_list);
            // Before the first load, conversation is null. The exception is caught, and the dialog
            // opens with an empty list.
            UserListAdapter adapter = new UserListAdapter(getActivity(), usersList, conversation.roomUsers, dialog);
            usersList.setAdapter(adapter);
            // Member taps come back through onItemClick(String).
            adapter.setCallback(this);
            adapter.notifyDataSetChanged();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            usersList.setLayoutManager(layoutManager);
        } catch (Exception e) {

        }

        ImageView btnMenu = (ImageView) dialog.findViewById(R.id.menu_button);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void showSmilesDialog(Activity activity) {
        // Kept in a field so that onItemClick(int) can close it. Each call replaces it with a new
        // dialog.
        smilesDialog = new Dialog(activity);
        smilesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        smilesDialog.setCancelable(true);
        smilesDialog.setCanceledOnTouchOutside(true);
        smilesDialog.setContentView(R.layout.smiles_dialog);
        smilesDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = smilesDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Anchored to the bottom and moved by 40 pixels on each axis.
        wlp.gravity = Gravity.BOTTOM;
        wlp.y = -40;
        wlp.x = 40;
        window.setAttributes(wlp);
        RecyclerView smilesList = (RecyclerView) smilesDialog.findViewById(R.id.smiles_list);
        SmileyAdapter smileyAdapter = new SmileyAdapter(getActivity(), smilesList, smiles);
        smileyAdapter.setClickListener(this);
        smilesList.setAdapter(smileyAdapter);
        smileyAdapter.notifyDataSetChanged();
        // Shows the smileys five per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        smilesList.setLayoutManager(layoutManager);

        smilesDialog.show();
    }

    @Override
    public void onItemClick(String clickedUserId) {
        openUserDetail(clickedUserId);
    }

    @Override
    public void onItemClick(int position) {
        // Closes the picker, then appends the picked smiley's key at the end of the text, not at
        // the cursor. For example, with "hi " typed, the input becomes "hi " followed by the key.
        smilesDialog.cancel();
        messageInput.setText(messageInput.getText().toString() + ((EList) smiles.get(position)).getKey());
    }

    /**
     * Must run after onCreateView, because the method uses getView and the arguments read there.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        apiService = ApiClient.getClient(getActivity())
                .create(ApiService.class);
        try {
            // If the host is not a LiveChatContainer, the cast fails and the catch leaves all
            // three identity fields null.
            LiveChatContainer activity = (LiveChatContainer) getActivity();
            userId = activity.getUserId();
            userType = activity.getUserType();
            userGender = activity.getUserGender();

        } catch (Exception e) {
        }

        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        // Records this screen as the current page; markPageOther clears it on exit.
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "groupchat_conversation");

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Created before initViews, which attaches it to the message list.
        linearLayoutManager = new LinearLayoutManager(getActivity());

        initViews();

        try {
            NetworkChecker network = new NetworkChecker(getActivity());
            if (network.isConnected()) {
                // The full load is attempted only once. When offline, only the dialog is shown,
                // and conversation stays null until the user comes back online and reopens the
                // screen.
                loadConversation();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {
        }

        try {
            showRoomInfo();
        } catch (Exception e) {
        }

        // btn_logout leaves the room through exitChatRoom, and only while a network is available.
        getView().findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    NetworkChecker network = new NetworkChecker(getActivity());
                    if (network.isConnected()) {
                        exitChatRoom();
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {
                }
            }
        });

        getView().findViewById(R.id.users_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserListDialog(getActivity(), "");
            }
        });

        try {
            // A userType of "0" shows the men's profile icon; any other value shows the women's
            // icon. A null userType throws, and the catch leaves the icon unset.
            if (userType.equalsIgnoreCase("0")) {
                ((ImageView) getView().findViewById(R.id.icon_profile)).setImageResource(R.drawable.ic_men_profile);
            } else {
                ((ImageView) getView().findViewById(R.id.icon_profile)).setImageResource(R.drawable.ic_women_profile);
            }
        } catch (Exception e) {
        }

        ((ImageView) getView().findViewById(R.id.icon_profile)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (getActivity() != null) {

                        // Finishes the whole host activity directly; no exit request is sent to
                        // the server.
                        getActivity().finish();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The keyboard is hidden before sending. When offline, nothing is sent and the input
            // keeps its text.
            case R.id.sendButton:
                try {
                    NetworkChecker network = new NetworkChecker(getActivity());
                    if (network.isConnected()) {
                        AppUiUtils.hideKeyboard(getActivity(), v);
                        sendMessage();
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.smile_icon:
                showSmilesDialog(getActivity());
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Without arguments, room and smiles stay null. Any later request then throws on
        // room.crId.
        Bundle bundle = this.getArguments();
        if (bundle != null) {

            room =
                    bundle.getParcelable("crgrpid");
            smiles = bundle.getParcelableArrayList("smiles");
        }

        return inflater.inflate(R.layout.live_chat_conversation_view, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending refresh. A request already in flight still finishes, but
        // scheduleRefresh will not repost it once the screen is not resumed.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshRunnable != null) {
            // An in-flight refresh that ends while paused will not repost, because scheduleRefresh
            // checks isResumed. Polling resumes only from onResume.
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        try {
            // Logs this screen view each time the fragment is resumed.
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/GroupChatConversationScreen");
        } catch (Exception e) {
        }

        try {
            // The first refresh runs 12 s after resume and onPause removes it. If the initial load
            // has not finished by then, conversation is still null and that refresh only posts the
            // next one.
            handler.postDelayed(refreshRunnable, 12000);
        } catch (Exception e) {
        }
    }
}
