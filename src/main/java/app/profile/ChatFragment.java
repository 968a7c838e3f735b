/*
 * Runs a one-to-one conversation on a framework android.app.Fragment. onCreateView reads the
 * arguments and works out the other member's id. onViewCreated builds an empty thread model shared
 * with OneToOneChatAdapter, wires the buttons, starts the billing connection and loads the
 * conversation. Every outgoing item (typed text, suggested opener, GIF address or gift) goes
 * through post, whose reply replaces the adapter's messages and scrolls once layout is done. A
 * tapped gift is handed with this fragment to GiftCoinsCallback; a chosen coins plan goes through
 * the Play purchase flow to onPurchasesUpdated, which reports it and then consumes it. Replies for
 * the thread and for sends are checked with isLoggedOut before anything else.
 */
package app.profile;

import app.adapters.GiftAdapter;
import app.adapters.OneToOneChatAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.listeners.GifSelectListener;
import app.listeners.GiftItemCallback;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.Model.CoinsPlanItem;
import cdff.mobileapp.Model.ContactUsResponseModel;
import cdff.mobileapp.Model.GiftItemModal;
import cdff.mobileapp.Model.GiftResponseModel;
import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.Model.Msg;
import cdff.mobileapp.Model.OneToOneChatResponseModel;
import cdff.mobileapp.Model.SuggestionModal;
import cdff.mobileapp.MyApplication;
import cdff.mobileapp.R;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.OneToOneConversationContainer;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listeners.CoinsPlanListener;
import listeners.RetryListener;
import listeners.SuggestionSender;

/**
 * One-to-one conversation with another member: the thread (OneToOneChatAdapter, the member's own messages on the
 * right), text, suggested openers, GIFs (GifPickerDialog) and gifts paid with coins (GiftAdapter in a bottom sheet,
 * GiftCoinsCallback, CoinsPlanSheet when the coins don't cover the gift, coins bought through Play billing),
 * favoriting the member from the header (ChatFavoriteCallback) and reporting the conversation (ReportAbuseFragment).
 * Its arguments are the "user_bundle" of OneToOneConversationContainer: "user_id", "user_type", "user_gender" and
 * the "msglistmodel" naming the conversation (its id, "" for a new one) and the other member.
 */
public class ChatFragment extends Fragment implements SuggestionSender, RetryListener, GifSelectListener,
        GiftItemCallback, CoinsPlanListener, PurchasesUpdatedListener {

    /**
     * The tree names one page for a conversation, the inbox's read page: it reads the thread (GET with type),
     * the gifts (GET with calledFrom), takes a message (POST with u_receiverId) and the coins of a gift (POST with
     * u_id).
     */
    static final String CONVERSATION_REQUEST = "zz_pg_mail_inbox_read_header_update_rating.php";
    /**
     * Written to "sharedpref_currentpage" while this screen is resumed, and sent as the page name
     * when the thread is read.
     */
    static final String PAGE_NAME = "onetoonepage";

    /**
     * Created in onViewCreated and shared by every request.
     */
    ApiService apiService;
    String userId, userType, userGender, firebaseToken;
    /**
     * The conversation from the arguments. It may be null, in which case the thread is requested
     * with an empty type and id.
     */
    MessageListResponseModel conversation;
    /**
     * Stays "" when there is no conversation argument, and that "" is then sent as the receiver.
     */
    String otherUserId = "";

    RecyclerView recyclerView;
    EditText messageInput;
    TextView titleText;
    ImageView favoriteIcon;
    OneToOneChatAdapter chatAdapter;
    /**
     * One object for the screen's whole life, handed to the adapter once. Replies copy userinfo
     * and blockStatus into it instead of replacing it, and showMessages reads thread.msgs after
     * setMessages.
     */
    OneToOneChatResponseModel thread;

    /**
     * A new sheet is built on every gift load.
     */
    BottomSheetDialog bottomSheet;
    CoinsPlanSheet coinsPlanSheet;
    /**
     * Replaced by each gift list reply, or set to an empty list when that reply has no plans.
     */
    List<CoinsPlanItem> coinsPlans = new ArrayList<>();
    /**
     * "0" until the first gift list arrives, then refreshed by each gift payment reply that
     * carries a balance.
     */
    String remainingCoins = "0";
    /**
     * Created in onViewCreated with this fragment as the purchase listener, and its connection is
     * ended in onDestroyView.
     */
    BillingClient billingClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments the user fields and conversation stay null.
            userId = arguments.getString("user_id");
            userType = arguments.getString("user_type");
            userGender = arguments.getString("user_gender");
            conversation = arguments.getParcelable("msglistmodel");
        }
        // Callers put the other member as sender and the user as receiver; inbox rows may have
        // them the other way round.
        if (conversation != null) {
            // For example, with userId "A", sender "A" and receiver "B", the other member is "B";
            // if the sender is "B", the other member is also "B". A null userId always takes the
            // sender.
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
        favoriteIcon = view.findViewById(R.id.favorite_icon);
        messageInput = view.findViewById(R.id.message_input);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with an empty message list, so the adapter has data before the first reply.
        thread = new OneToOneChatResponseModel();
        thread.msgs = new ArrayList<>();
        // The adapter receives userId so it can tell the member's own messages from the other
        // member's.
        chatAdapter = new OneToOneChatAdapter(getActivity(), recyclerView, thread, userId);
        chatAdapter.setSuggestionSender(this);
        chatAdapter.setRetryListener(this);
        // Suggestions stay hidden until a reply shows the thread is empty.
        chatAdapter.setSuggestionsVisible(false);
        recyclerView.setAdapter(chatAdapter);

        // Back finishes the whole host activity rather than popping a fragment.
        view.findViewById(R.id.back_text).setOnClickListener(v -> getActivity().finish());
        // The text is trimmed, so input of only spaces becomes "" and send rejects it.
        view.findViewById(R.id.send_button).setOnClickListener(v -> send(messageInput.getText().toString().trim()));
        view.findViewById(R.id.gif_button).setOnClickListener(v -> {
            // Assumes the host is OneToOneConversationContainer; the picked GIF comes back through
            // onGifSelected.
            OneToOneConversationContainer host = (OneToOneConversationContainer) getActivity();
            GifPickerDialog picker = new GifPickerDialog(host, host.getSupportFragmentManager());
            picker.setGifListener(this);
            picker.show(host.getSupportFragmentManager(), "GifPicker");
        });
        view.findViewById(R.id.gift_button).setOnClickListener(v -> {
            if (isConnected()) {
                loadGifts();
            }
        });
        favoriteIcon.setOnClickListener(v -> {
            // Needs thread.userinfo, which loadConversation sets, so taps before the first reply
            // do nothing.
            if (thread.userinfo != null && isConnected()) {
                AppUiUtils.showProgressDialog(getActivity());
                // The reply goes to ChatFavoriteCallback together with the icon, the other
                // member's info and this fragment.
                apiService.addFavorite("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_favorites_add.php", otherUserId, "",
                        firebaseToken).enqueue(new ChatFavoriteCallback(favoriteIcon, thread.userinfo, this));
            }
        });
        view.findViewById(R.id.report_text).setOnClickListener(v -> openReport());

        billingClient = BillingClient.newBuilder(getActivity()).setListener(this).enablePendingPurchases().build();
        // Connects asynchronously; BillingCallback receives the connection result.
        billingClient.startConnection(new BillingCallback());
        // Suggestions are kept in the application object and shared across screens; they are
        // requested here only while that list is empty.
        if (((MyApplication) getActivity().getApplicationContext()).getSuggestionsArray().isEmpty() && isConnected()) {
            loadSuggestions();
        }
        if (isConnected()) {
            loadConversation();
        }
    }

    @Override
    public void onResume() {
        // The marker is set on each resume, not only once, because onPause clears it.
        super.onResume();
        // A push popup is not shown over the conversation (PushFirebaseReceiverPopUp).
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The conversation marker holds only while this screen is in front.
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with startConnection in onViewCreated; a recreated view builds and connects a new
        // client.
        billingClient.endConnection();
    }

    /**
     * Shows the no-internet dialog itself when offline, so callers only need to check the result.
     */
    private boolean isConnected() {
        if (new NetworkChecker(getActivity()).isConnected()) {
            return true;
        }
        AppUiUtils.showNoInternetDialog(getActivity());
        return false;
    }

    private void loadConversation() {
        AppUiUtils.showProgressDialog(getActivity());
        // Both values fall back to ""; an empty id means a new conversation.
        String type = conversation == null || conversation.getType() == null ? "" : conversation.getType();
        String messageId = conversation == null || conversation.getId() == null ? "" : conversation.getId();
        // Sends the member as reader and the other member as partner, with PAGE_NAME as the page.
        apiService.fetchOneToOneChat("TRUE", "30.4", "1", userId, "10", "28", CONVERSATION_REQUEST, userId, otherUserId,
                messageId, otherUserId, type, PAGE_NAME, "", firebaseToken, "0").enqueue(new Callback<OneToOneChatResponseModel>() {
            @Override
            public void onResponse(Call<OneToOneChatResponseModel> call, Response<OneToOneChatResponseModel> response) {
                AppUiUtils.dismissDialog();
                OneToOneChatResponseModel body = response.body();
                // isLoggedOut has already opened the login screen when it returns true.
                if (body == null || isLoggedOut(body)) {
                    return;
                }
                // Copied into the shared thread instead of replacing it, because the adapter holds
                // a reference to that object.
                thread.userinfo = body.userinfo;
                thread.blockStatus = body.blockStatus;
                if (body.userinfo != null) {
                    titleText.setText(body.userinfo.uUsername);
                    // Comparing with Integer.valueOf(1) treats a null uFavStatus as not a
                    // favorite.
                    favoriteIcon.setImageResource(Integer.valueOf(1).equals(body.userinfo.uFavStatus)
                            ? R.drawable.fav_selected : R.drawable.fav_unselected);
                }
                // Each call site passes its own scroll listener class, and showMessages registers
                // it.
                showMessages(body.msgs, new ScrollToLastOnLayoutM(ChatFragment.this));
            }

            @Override
            public void onFailure(Call<OneToOneChatResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }
        });
    }

    /** Opener suggestions for an empty conversation, when the home screen has not stored them yet. */
    private void loadSuggestions() {
        apiService.fetchSuggestionModal("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_offer_suggestion.php", "1")
                .enqueue(new Callback<SuggestionModal>() {
                    @Override
                    public void onResponse(Call<SuggestionModal> call, Response<SuggestionModal> response) {
                        // getActivity() is null once the fragment is detached; the suggestions are
                        // then dropped.
                        if (response.body() != null && response.body().suggestionData != null && getActivity() != null) {
                            ((MyApplication) getActivity().getApplicationContext()).setItems(response.body().suggestionData);
                            // Redraws so the adapter picks up the newly stored suggestions.
                            chatAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<SuggestionModal> call, Throwable t) {
                        call.cancel();
                    }
                });
    }

    /** Sends a text or a suggested opener; an empty text is not sent. */
    @Override
    public void send(String text) {
        // An empty text shows a toast and sends nothing.
        if (text.isEmpty()) {
            AppUiUtils.showToast(getActivity(), getString(R.string.chat_empty_message));
            return;
        }
        if (isConnected()) {
            Map<String, String> message = new HashMap<>();
            message.put("rec_message", text);
            post(message, new ScrollToLastOnLayoutInK(this));
        }
    }

    /**
     * Posts a message (rec_message, plus ccg_id for a gift) from the member to the other member. The reply is the
     * thread with the message, or the reason it was not taken.
     */
    private void post(Map<String, String> message, android.view.ViewTreeObserver.OnGlobalLayoutListener scroll) {
        // Sender and receiver are added to every message here, so callers only put the content
        // keys.
        message.put("u_from", userId);
        message.put("u_receiverId", otherUserId);
        AppUiUtils.showProgressDialog(getActivity());
        // The map is sent as a JSON object with rec_message, u_from, u_receiverId and, for a gift,
        // ccg_id.
        apiService.sendOneToOneChat("TRUE", "30.4", "1", userId, "10", "28", CONVERSATION_REQUEST, userId, otherUserId, "",
                firebaseToken, jsonBody(message)).enqueue(new Callback<OneToOneChatResponseModel>() {
            @Override
            public void onResponse(Call<OneToOneChatResponseModel> call, Response<OneToOneChatResponseModel> response) {
                AppUiUtils.dismissDialog();
                OneToOneChatResponseModel reply = response.body();
                if (reply == null || isLoggedOut(reply)) {
                    return;
                }
                // Checks run in this order: logout, upgrade popup, send error, success. The first
                // three return before the input is cleared, so typed text stays.
                if ("1".equals(reply.basic_user_popup_flag)) {
                    showUpgrade(reply.basic_user_popup1_title_text, reply.basic_user_popup1_desc_text);
                    return;
                }
                // Only the first error is shown, rendered as HTML.
                if (reply.arrSendmessageError != null && !reply.arrSendmessageError.isEmpty()) {
                    AppUiUtils.showHtmlMessageDialog(getActivity(), reply.arrSendmessageError.get(0));
                    return;
                }
                // Cleared on every successful post, including a GIF or a gift, so any typed text
                // is lost then.
                messageInput.setText("");
                // The toast shows only when the flag is "1", and the messages are still shown
                // after it.
                if ("1".equals(reply.basic_user_toaster_flag)) {
                    AppUiUtils.showToast(getActivity(), reply.basic_user_toaster_msg);
                }
                showMessages(reply.msgs, scroll);
            }

            @Override
            public void onFailure(Call<OneToOneChatResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }
        });
    }

    private void showMessages(List<Msg> messages, android.view.ViewTreeObserver.OnGlobalLayoutListener scroll) {
        // A null list is shown as an empty thread.
        chatAdapter.setMessages(messages == null ? new ArrayList<>() : messages);
        // Suggested openers appear only while the thread has no messages.
        chatAdapter.setSuggestionsVisible(thread.msgs.isEmpty());
        // The scroll runs on the next layout pass, after the new rows are laid out.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(scroll);
    }

    /** A free member's limit: the server's title and text, with the way to upgrade. */
    private void showUpgrade(String title, String text) {
        // A null text is shown as an empty message; Upgrade opens the subscription screen for this
        // member.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(Html.fromHtml(text == null ? "" : text))
                .setPositiveButton(R.string.chat_upgrade, (d, which) ->
                        AppUiUtils.openSubscription(getActivity(), userId, userType, userGender))
                .setNegativeButton(R.string.chat_not_now, null)
                .show();
    }

    @Override
    public void onRetry() {
        // A retry reloads the whole thread rather than resending one message.
        if (isConnected()) {
            loadConversation();
        }
    }

    @Override
    public void onGifSelected(String gifUrl) {
        if (isConnected()) {
            Map<String, String> message = new HashMap<>();
            // The GIF address goes in rec_message, the same key used for typed text.
            message.put("rec_message", gifUrl);
            post(message, new ScrollToLastOnLayoutInN(this));
        }
    }

    /** The gifts, with the member's coins and the coins plans, in a bottom sheet. */
    private void loadGifts() {
        AppUiUtils.showProgressDialog(getActivity());
        // Asks for the chat gift list with the conversation request as the page.
        apiService.fetchGift("TRUE", "30.4", "1", userId, "10", "28", "", "chat", CONVERSATION_REQUEST)
                .enqueue(new Callback<GiftResponseModel>() {
                    @Override
                    public void onResponse(Call<GiftResponseModel> call, Response<GiftResponseModel> response) {
                        AppUiUtils.dismissDialog();
                        GiftResponseModel gifts = response.body();
                        // Without a gift list no sheet opens, and the earlier plans and balance
                        // are kept.
                        if (gifts == null || gifts.gift_list == null) {
                            return;
                        }
                        coinsPlans = gifts.giftcoin_plans == null ? new ArrayList<>() : gifts.giftcoin_plans;
                        remainingCoins = gifts.remaining_coins;
                        // Each load builds a new sheet and replaces the earlier reference.
                        bottomSheet = new BottomSheetDialog(getActivity());
                        View sheet = LayoutInflater.from(getActivity()).inflate(R.layout.sheet_gift_list, null);
                        ((TextView) sheet.findViewById(R.id.coins_balance)).setText(getString(R.string.chat_coins_left, remainingCoins));
                        RecyclerView giftList = sheet.findViewById(R.id.gift_list);
                        // Gifts are shown in three columns.
                        giftList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        // Taps on the adapter come back through onGiftSelected.
                        GiftAdapter adapter = new GiftAdapter(getActivity(), giftList, gifts.gift_list, "");
                        adapter.setListener(ChatFragment.this);
                        giftList.setAdapter(adapter);
                        bottomSheet.setContentView(sheet);
                        bottomSheet.show();
                    }

                    @Override
                    public void onFailure(Call<GiftResponseModel> call, Throwable t) {
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }
                });
    }

    /** A tapped gift: the member's coins decide between sending it and offering coins (GiftCoinsCallback). */
    @Override
    public void onGiftSelected(GiftItemModal gift) {
        // Asks the server on every tap and passes the gift and this fragment to GiftCoinsCallback.
        apiService.fetchSuperLikeCount("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_superlikes_check.php", "", firebaseToken)
                .enqueue(new GiftCoinsCallback(gift, this));
    }

    public void sendGiftCoins(GiftItemModal gift) {
        Map<String, String> message = new HashMap<>();
        // The gift travels as a message whose text is ccg_text and which carries ccg_id; post adds
        // the sender and receiver.
        message.put("rec_message", gift.ccg_text);
        message.put("ccg_id", gift.ccg_id);
        post(message, new ScrollToLastOnLayoutInQ(this));
    }

    /** Pays the gift's coins; the reply holds what is left. */
    public void updateGiftCoins(GiftItemModal gift) {
        // Sends the gift id and its coin price.
        Map<String, String> payment = new HashMap<>();
        payment.put("ccg_id", gift.ccg_id);
        payment.put("ccg_coins", gift.ccg_coins);
        apiService.updateOneToOneChatUser("TRUE", "30.4", "1", userId, "10", "28", CONVERSATION_REQUEST, userId, otherUserId,
                "", firebaseToken, jsonBody(payment)).enqueue(new Callback<OneToOneChatResponseModel>() {
            @Override
            public void onResponse(Call<OneToOneChatResponseModel> call, Response<OneToOneChatResponseModel> response) {
                // Only a reply that carries a balance changes remainingCoins; a failed call keeps
                // the old value.
                if (response.body() != null && response.body().remaining_coins != null) {
                    remainingCoins = response.body().remaining_coins;
                }
            }

            @Override
            public void onFailure(Call<OneToOneChatResponseModel> call, Throwable t) {
                call.cancel();
            }
        });
    }

    /** A coins plan picked in the CoinsPlanSheet is bought through Play billing. */
    @Override
    public void onPlanSelected(CoinsPlanItem plan) {
        // Requests the details of a single in-app product, the plan's cags_product_id.
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(plan.cags_product_id).setProductType(BillingClient.ProductType.INAPP).build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (result, details) -> {
            // If no product matches, a toast shows and no purchase flow starts; the result code is
            // not checked first.
            if (details.isEmpty()) {
                AppUiUtils.showToast(getActivity(), getString(R.string.chat_plan_unavailable));
                return;
            }
            BillingFlowParams flow = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details.get(0)).build()))
                    .build();
            // The purchase outcome arrives in onPurchasesUpdated.
            billingClient.launchBillingFlow(getActivity(), flow);
        });
    }

    /** A bought coins plan is reported to the web service, which adds the coins, and consumed so it can be bought again. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Cancelled or failed flows and a null list are ignored.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            Map<String, String> receipt = new HashMap<>();
            // order_id, product_id and reciept carry the order id, the purchase's first product
            // and its purchase token.
            receipt.put("order_id", purchase.getOrderId());
            receipt.put("product_id", purchase.getProducts().get(0));
            receipt.put("reciept", purchase.getPurchaseToken());
            apiService.submitContactUsRegid("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_android_inapp_purchase.php", "",
                    firebaseToken, jsonBody(receipt)).enqueue(new Callback<ContactUsResponseModel>() {
                @Override
                public void onResponse(Call<ContactUsResponseModel> call, Response<ContactUsResponseModel> response) {
                    // Consumed only once the web service has replied, whatever the reply says. On
                    // a failed call the purchase is not consumed and stays owned. The consume
                    // result is ignored.
                    billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                            (consumed, token) -> { });
                }

                @Override
                public void onFailure(Call<ContactUsResponseModel> call, Throwable t) {
                    call.cancel();
                }
            });
        }
    }

    /** The conversation report (ReportAbuseFragment) over the conversation, which it closes again when sent. */
    private void openReport() {
        // The report receives a new model with only the receiver set, not the conversation itself.
        MessageListResponseModel reported = new MessageListResponseModel();
        reported.setUserReceiveId(otherUserId);
        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        bundle.putParcelable("msglistmodel", reported);
        ReportAbuseFragment report = new ReportAbuseFragment();
        report.setArguments(bundle);
        // Uses the framework fragment manager; the back-stack entry lets Back return to the
        // conversation.
        getFragmentManager().beginTransaction().add(R.id.container, report).addToBackStack(null).commit();
    }

    private static RequestBody jsonBody(Object value) {
        // Gson turns the map into one JSON object sent as UTF-8 JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(value));
    }

    /**
     * A non-empty error_msg means the session is gone: the login screen opens in a fresh task.
     */
    private boolean isLoggedOut(OneToOneChatResponseModel body) {
        // A null or empty message means the session is still valid.
        if (body.getErrorMsg() == null || body.getErrorMsg().isEmpty()) {
            return false;
        }
        Intent intent = new Intent(getActivity(), LoginContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("fromActivity", "logout");
        // CLEAR_TASK together with NEW_TASK removes the conversation and every other screen of the
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        startActivity(intent);
        return true;
    }
}
