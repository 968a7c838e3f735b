package app.profile;

import app.api.ApiClient;
import app.api.ApiService;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.Model.Msg;
import cdff.mobileapp.Model.OneToOneChatResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one conversation with another member: loads the thread, lists its messages (the user's
 * own on the right) and sends new ones. Its arguments are the "user_bundle" of
 * OneToOneConversationContainer: "user_id" and the "msglistmodel" naming the conversation.
 */
public class ChatFragment extends Fragment {

    /**
     * Thread reading goes through the same page as MailReadFragment, with the conversation's own
     * type. The tree names no page for sending, so this one is assumed.
     */
    private static final String READ_REQUEST = "zz_pg_mail_inbox_read_header_update_rating.php";
    private static final String SEND_REQUEST = "zz_pg_send_message.php";

    ApiService apiService;
    String userId, firebaseToken;
    MessageListResponseModel conversation;
    String otherUserId = "";

    RecyclerView recyclerView;
    EditText messageInput;
    TextView titleText;
    final List<Msg> messages = new ArrayList<>();
    MessageAdapter messageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("user_id");
            conversation = arguments.getParcelable("msglistmodel");
        }
        // Callers put the other member as sender and the user as receiver; inbox rows may have
        // them the other way round.
        if (conversation != null) {
            if (userId != null && userId.equalsIgnoreCase(conversation.getUserSenderId())) {
                otherUserId = conversation.getUserReceiveId();
            } else {
                otherUserId = conversation.getUserSenderId();
            }
        }
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        titleText = view.findViewById(R.id.title_text);
        messageInput = view.findViewById(R.id.message_input);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageAdapter = new MessageAdapter();
        recyclerView.setAdapter(messageAdapter);

        view.findViewById(R.id.back_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        view.findViewById(R.id.send_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = messageInput.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                if (new NetworkChecker(getActivity()).isConnected()) {
                    sendMessage(text);
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            }
        });

        if (new NetworkChecker(getActivity()).isConnected()) {
            loadConversation();
        } else {
            AppUiUtils.showNoInternetDialog(getActivity());
        }
    }

    private void loadConversation() {
        AppUiUtils.showProgressDialog(getActivity());
        String type = conversation == null || conversation.getType() == null ? "" : conversation.getType();
        String messageId = conversation == null || conversation.getId() == null ? "" : conversation.getId();
        apiService.fetchOneToOneChatLegacy("TRUE", "30.4", "1", userId, "10", "28", READ_REQUEST, userId, "0",
                messageId, otherUserId, type, otherUserId, "undefined", "undefined", "undefined", "", firebaseToken, "1")
                .enqueue(new Callback<OneToOneChatResponseModel>() {
                    @Override
                    public void onResponse(Call<OneToOneChatResponseModel> call, Response<OneToOneChatResponseModel> response) {
                        AppUiUtils.dismissDialog();
                        OneToOneChatResponseModel body = response.body();
                        if (body == null || isLoggedOut(body)) {
                            return;
                        }
                        if (body.fromUser != null) {
                            titleText.setText(Html.fromHtml(body.fromUser));
                        }
                        showMessages(body.msgs);
                    }

                    @Override
                    public void onFailure(Call<OneToOneChatResponseModel> call, Throwable t) {
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }
                });
    }

    /**
     * The body is the new message as a Msg (rec_message, u_from, u_receiverId). A reply carrying
     * the thread replaces the list; otherwise the sent text is appended.
     */
    private void sendMessage(final String text) {
        AppUiUtils.showProgressDialog(getActivity());
        final Msg message = new Msg(text, userId, otherUserId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(message));
        apiService.sendOneToOneChat("TRUE", "30.4", "1", userId, "10", "28", SEND_REQUEST, userId, otherUserId, "",
                firebaseToken, body).enqueue(new Callback<OneToOneChatResponseModel>() {
            @Override
            public void onResponse(Call<OneToOneChatResponseModel> call, Response<OneToOneChatResponseModel> response) {
                AppUiUtils.dismissDialog();
                OneToOneChatResponseModel reply = response.body();
                if (reply == null || isLoggedOut(reply)) {
                    return;
                }
                if (reply.arrSendmessageError != null && !reply.arrSendmessageError.isEmpty()) {
                    AppUiUtils.showHtmlMessageDialog(getActivity(), reply.arrSendmessageError.get(0));
                    return;
                }
                messageInput.setText("");
                if (reply.msgs != null && !reply.msgs.isEmpty()) {
                    showMessages(reply.msgs);
                } else {
                    message.recSenderUserid = userId;
                    messages.add(message);
                    messageAdapter.notifyItemInserted(messages.size() - 1);
                    recyclerView.scrollToPosition(messages.size() - 1);
                }
            }

            @Override
            public void onFailure(Call<OneToOneChatResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }
        });
    }

    private void showMessages(List<Msg> thread) {
        messages.clear();
        if (thread != null) {
            messages.addAll(thread);
        }
        messageAdapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    /**
     * A non-empty error_msg means the session is gone: the login screen opens in a fresh task.
     */
    private boolean isLoggedOut(OneToOneChatResponseModel body) {
        if (body.getErrorMsg() == null || body.getErrorMsg().isEmpty()) {
            return false;
        }
        Intent intent = new Intent(getActivity(), LoginContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("fromActivity", "logout");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        startActivity(intent);
        return true;
    }

    private boolean isOwn(Msg message) {
        String sender = message.recSenderUserid != null ? message.recSenderUserid : message.from;
        return userId != null && userId.equalsIgnoreCase(sender);
    }

    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {

        class MessageHolder extends RecyclerView.ViewHolder {
            final TextView messageText;
            final TextView dateText;

            MessageHolder(View itemView) {
                super(itemView);
                messageText = itemView.findViewById(R.id.message_text);
                dateText = itemView.findViewById(R.id.date_text);
            }
        }

        @Override
        public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_row, parent, false));
        }

        @Override
        public void onBindViewHolder(MessageHolder holder, int position) {
            Msg message = messages.get(position);
            holder.messageText.setText(message.recMessage == null ? "" : Html.fromHtml(message.recMessage));
            holder.dateText.setText(message.recDate == null ? "" : message.recDate);
            ((LinearLayout) holder.itemView).setGravity(isOwn(message) ? Gravity.END : Gravity.START);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
