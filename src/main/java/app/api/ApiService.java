package app.api;

import Q7.C_2;
import Q7.H_2;
import Q7.J_2;

import cdff.mobileapp.Model.AboutUsResponseModel;
import cdff.mobileapp.Model.AddFavoriteResponseModel;
import cdff.mobileapp.Model.AdvancePreCheckResponseModel;
import cdff.mobileapp.Model.AppConfigResponseModel;
import cdff.mobileapp.Model.BasicSearchResponseModel;
import cdff.mobileapp.Model.BlockListResponseModel;
import cdff.mobileapp.Model.BlockNewUserResponseModel;
import cdff.mobileapp.Model.ChangeNotificationSettingsResponseModel;
import cdff.mobileapp.Model.ChatConversationResponseModel;
import cdff.mobileapp.Model.ContactUsResponseModel;
import cdff.mobileapp.Model.Continent;
import cdff.mobileapp.Model.ConversationDeleteResponseModel;
import cdff.mobileapp.Model.CurrentCountryResponseModel;
import cdff.mobileapp.Model.DeleteListItemResponseModel;
import cdff.mobileapp.Model.DeleteResponseModel;
import cdff.mobileapp.Model.DynamicSubscriptionResponseModel;
import cdff.mobileapp.Model.EditProfileIconsResponseModel;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.Model.ExitChatResponseModel;
import cdff.mobileapp.Model.FeedbackResponseModel;
import cdff.mobileapp.Model.FirstStepResponseModel;
import cdff.mobileapp.Model.ForgotPwdResponseModel;
import cdff.mobileapp.Model.GiftResponseModel;
import cdff.mobileapp.Model.HelpFqResponseModel;
import cdff.mobileapp.Model.LocationResponseModel;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.Model.LogoutResponseModel;
import cdff.mobileapp.Model.MenuNotificationResponseModel;
import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.Model.MyProfileResponseModel;
import cdff.mobileapp.Model.OneToOneChatResponseModel;
import cdff.mobileapp.Model.ReportScammerModel;
import cdff.mobileapp.Model.RoomListResponseModel;
import cdff.mobileapp.Model.RotateImageResponseModel;
import cdff.mobileapp.Model.SendSuperLikeResponseModel;
import cdff.mobileapp.Model.SentWinkResponseModel;
import cdff.mobileapp.Model.ShowCheckboxOnProfileResponseModel;
import cdff.mobileapp.Model.SmilyModel;
import cdff.mobileapp.Model.SuggestionModal;
import cdff.mobileapp.Model.SuggestionUserNameResponseModel;
import cdff.mobileapp.Model.SuperLikeCountResponseModel;
import cdff.mobileapp.Model.SuperLikePlanListing;
import cdff.mobileapp.Model.UserImageListModel;
import cdff.mobileapp.Model.UserInteractionResponseDetail;
import cdff.mobileapp.Model.UserPictureModel;
import cdff.mobileapp.Model.UserPictureUploadModel;
import cdff.mobileapp.Model.WinkReceivedResponseModel;
import cdff.mobileapp.Model.WinkSentResponseModel;

import e8.b_2;

import h8.a_2;
import h8.f_2;
import h8.l_2;
import h8.o_2;
import h8.q_2;
import h8.t_2;

import java.util.List;

// Every call goes to the same script; the web_service_request query selects the operation.
public interface ApiService {

    /**
     * Every parameter is a String bound by position, so two swapped arguments still compile and
     * the wrong values go out under the right keys. Callers must follow this exact order. Several
     * keys differ from the parameter names: heightFrom and heightTo go out as u_height and
     * u_height2, and denomination goes out as u_denomination_index. lookingForValue and lookingFor
     * are two separate keys, u_looking_for_value and u_looking_for. Besides the full filter set
     * that fetchSearchMembersPost shares, this declaration also takes key, u_online_status and
     * skipfilter.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<List<BasicSearchResponseModel>> searchBasicMembers(@t_2("mobile_app_webservice") String ws,
                                               @t_2("currentAppVersion") String appVer,
                                               @t_2("platform_id") String platform,
                                               @t_2("sess_uid") String sessUid,
                                               @t_2("page_size") String pageSize,
                                               @t_2("appVersionName") String appVerName,
                                               @t_2("web_service_request") String wsReq,
                                               @t_2("searchFor") String searchFor,
                                               @t_2("currentPageNo") String currentPageNo,
                                               @t_2("u_username") String username,
                                               @t_2("remember_search") String rememberSearch,
                                               @t_2("u_seeking") String seeking,
                                               @t_2("age_from") String ageFrom,
                                               @t_2("age_to") String ageTo,
                                               @t_2("u_looking_for_value") String lookingForValue,
                                               @t_2("u_country") String country,
                                               @t_2("u_state") String state,
                                               @t_2("u_city") String city,
                                               @t_2("photo_only") String photoOnly,
                                               @t_2("u_postalcode") String postalCode,
                                               @t_2("distance") String distance,
                                               @t_2("defaultcountryid") String defaultCountryId,
                                               @t_2("u_eye_color") String eyeColor,
                                               @t_2("u_height") String heightFrom,
                                               @t_2("u_height2") String heightTo,
                                               @t_2("u_smoke") String smoke,
                                               @t_2("u_children_have") String childrenHave,
                                               @t_2("u_children_want") String childrenWant,
                                               @t_2("u_drink") String drink,
                                               @t_2("u_denomination_index") String denomination,
                                               @t_2("u_looking_for") String lookingFor,
                                               @t_2("u_body_type") String bodyType,
                                               @t_2("u_edu_level") String eduLevel,
                                               @t_2("u_marital") String marital,
                                               @t_2("u_ethnicity") String ethnicity,
                                               @t_2("u_hair_color") String hairColor,
                                               @t_2("age_restriction") String ageRestriction,
                                               @t_2("key") String key,
                                               @t_2("u_online_status") String onlineStatus,
                                               @t_2("uuid") String uuid,
                                               @t_2("regid") String regid,
                                               @t_2("skipfilter") String skipFilter,
                                               @a_2 H_2 body);

    /**
     * The member goes under user_id, the same key sendSuperLike uses. fetchMyProfile uses userid
     * and sendWink uses u_id. Each operation expects its own key, so they are not interchangeable.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<AddFavoriteResponseModel> addFavorite(@t_2("mobile_app_webservice") String ws,
                                                   @t_2("currentAppVersion") String appVer,
                                                   @t_2("platform_id") String platform,
                                                   @t_2("sess_uid") String sessUid,
                                                   @t_2("page_size") String pageSize,
                                                   @t_2("appVersionName") String appVerName,
                                                   @t_2("web_service_request") String wsReq,
                                                   @t_2("user_id") String userId,
                                                   @t_2("uuid") String uuid,
                                                   @t_2("regid") String regid);

    /**
     * The result is declared as Object, so callers get no typed fields and must inspect what comes
     * back. The parameter list matches submitFirstStepUpdate, fetchFirstStepUuid, submitLoginPost
     * and submitContactUsRegid. Only wsReq and the declared result separate these five.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<Object> submitUserData(@t_2("mobile_app_webservice") String ws,
                                     @t_2("currentAppVersion") String appVer,
                                     @t_2("platform_id") String platform,
                                     @t_2("sess_uid") String sessUid,
                                     @t_2("page_size") String pageSize,
                                     @t_2("appVersionName") String appVerName,
                                     @t_2("web_service_request") String wsReq,
                                     @t_2("uuid") String uuid,
                                     @t_2("regid") String regid,
                                     @a_2 H_2 body);

    /**
     * Same parameters and result type as fetchSuperLikeCountRefresh. To the compiler the two are
     * interchangeable, and which operation runs is set by wsReq alone.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<SuperLikeCountResponseModel> fetchSuperLikeCount(@t_2("mobile_app_webservice") String ws,
                                                              @t_2("currentAppVersion") String appVer,
                                                              @t_2("platform_id") String platform,
                                                              @t_2("sess_uid") String sessUid,
                                                              @t_2("page_size") String pageSize,
                                                              @t_2("appVersionName") String appVerName,
                                                              @t_2("web_service_request") String wsReq,
                                                              @t_2("uuid") String uuid,
                                                              @t_2("regid") String regid);

    /**
     * sessUid and pageUid are both declared under the key sess_uid, so the two arguments share one
     * name. Every method that takes pageUid repeats this pairing. submitLoginPost has the same
     * result type and body but takes no pageUid.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<LoginResponseModel> submitLogin(@t_2("mobile_app_webservice") String ws,
                                            @t_2("currentAppVersion") String appVer,
                                            @t_2("platform_id") String platform,
                                            @t_2("sess_uid") String sessUid,
                                            @t_2("page_size") String pageSize,
                                            @t_2("appVersionName") String appVerName,
                                            @t_2("web_service_request") String wsReq,
                                            @t_2("sess_uid") String pageUid,
                                            @t_2("uuid") String uuid,
                                            @t_2("regid") String regid,
                                            @a_2 H_2 body);

    /**
     * Takes only the seven common fields: no uuid, regid, body or picture argument. The
     * declarations that carry picture data are uploadUserPictureMultipart and
     * uploadProfilePicture.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<UserPictureUploadModel> uploadUserPicture(@t_2("mobile_app_webservice") String ws,
                                                   @t_2("currentAppVersion") String appVer,
                                                   @t_2("platform_id") String platform,
                                                   @t_2("sess_uid") String sessUid,
                                                   @t_2("page_size") String pageSize,
                                                   @t_2("appVersionName") String appVerName,
                                                   @t_2("web_service_request") String wsReq);

    /**
     * type selects the list and currentPageNo the page. Both are strings, so a page number is
     * passed in decimal form; for example, String.valueOf(2) gives "2". The signature is identical
     * to fetchWinkReceivedByType.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<List<WinkReceivedResponseModel>> fetchWinkReceived(@t_2("mobile_app_webservice") String ws,
                                                  @t_2("currentAppVersion") String appVer,
                                                  @t_2("platform_id") String platform,
                                                  @t_2("sess_uid") String sessUid,
                                                  @t_2("page_size") String pageSize,
                                                  @t_2("appVersionName") String appVerName,
                                                  @t_2("web_service_request") String wsReq,
                                                  @t_2("type") String type,
                                                  @t_2("currentPageNo") String currentPageNo,
                                                  @t_2("uuid") String uuid,
                                                  @t_2("regid") String regid);

    /**
     * Takes the sess_uid pair like submitLogin. The result is declared as a List of
     * AppConfigResponseModel rather than a single model, so callers read the configuration from
     * its elements.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<List<AppConfigResponseModel>> fetchAppConfig(@t_2("mobile_app_webservice") String ws,
                                      @t_2("currentAppVersion") String appVer,
                                      @t_2("platform_id") String platform,
                                      @t_2("sess_uid") String sessUid,
                                      @t_2("page_size") String pageSize,
                                      @t_2("appVersionName") String appVerName,
                                      @t_2("web_service_request") String wsReq,
                                      @t_2("sess_uid") String pageUid,
                                      @t_2("uuid") String uuid,
                                      @t_2("regid") String regid);

    /**
     * userSelection and calledFrom sit between appVerName and wsReq, and dropdownType follows
     * wsReq. No uuid or regid is taken. The same order is used by fetchSuggestionUserName and
     * fetchEthnicityPost.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<FirstStepResponseModel> submitFirstStep(@t_2("mobile_app_webservice") String ws,
                                                   @t_2("currentAppVersion") String appVer,
                                                   @t_2("platform_id") String platform,
                                                   @t_2("sess_uid") String sessUid,
                                                   @t_2("page_size") String pageSize,
                                                   @t_2("appVersionName") String appVerName,
                                                   @t_2("userSelection") String userSelection,
                                                   @t_2("calledFrom") String calledFrom,
                                                   @t_2("web_service_request") String wsReq,
                                                   @t_2("dropdownType") String dropdownType,
                                                   @a_2 H_2 body);

    /**
     * Only the seven common fields plus body. Unlike most POST-style declarations here, it takes
     * no uuid, regid or sess_uid pair.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<LocationResponseModel> fetchLocation(@t_2("mobile_app_webservice") String ws,
                                                 @t_2("currentAppVersion") String appVer,
                                                 @t_2("platform_id") String platform,
                                                 @t_2("sess_uid") String sessUid,
                                                 @t_2("page_size") String pageSize,
                                                 @t_2("appVersionName") String appVerName,
                                                 @t_2("web_service_request") String wsReq,
                                                 @a_2 H_2 body);

    /**
     * Same parameter list and order as submitFirstStep and fetchEthnicityPost. Only wsReq and the
     * declared SuggestionUserNameResponseModel result separate the three.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<SuggestionUserNameResponseModel> fetchSuggestionUserName(@t_2("mobile_app_webservice") String ws,
                                                  @t_2("currentAppVersion") String appVer,
                                                  @t_2("platform_id") String platform,
                                                  @t_2("sess_uid") String sessUid,
                                                  @t_2("page_size") String pageSize,
                                                  @t_2("appVersionName") String appVerName,
                                                  @t_2("userSelection") String userSelection,
                                                  @t_2("calledFrom") String calledFrom,
                                                  @t_2("web_service_request") String wsReq,
                                                  @t_2("dropdownType") String dropdownType,
                                                  @a_2 H_2 body);

    /**
     * The result is declared as J_2 rather than a Model class, as in sendChatFeedback. It carries
     * both block_this_user and block_id, whereas fetchBlockList and fetchBlockedUsers take
     * block_this_user without block_id.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<J_2> fetchBlockStatus(@t_2("mobile_app_webservice") String ws,
                                         @t_2("currentAppVersion") String appVer,
                                         @t_2("platform_id") String platform,
                                         @t_2("sess_uid") String sessUid,
                                         @t_2("page_size") String pageSize,
                                         @t_2("appVersionName") String appVerName,
                                         @t_2("web_service_request") String wsReq,
                                         @t_2("sess_uid") String pageUid,
                                         @t_2("block_this_user") String blockThisUser,
                                         @t_2("block_id") String blockId,
                                         @t_2("uuid") String uuid,
                                         @t_2("regid") String regid);

    /**
     * Of the search keys, only searchFor and currentPageNo are taken. None of the filter keys from
     * searchBasicMembers appear, which leaves body as the only other input besides uuid and regid.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<List<BasicSearchResponseModel>> searchMembersPost(@t_2("mobile_app_webservice") String ws,
                                               @t_2("currentAppVersion") String appVer,
                                               @t_2("platform_id") String platform,
                                               @t_2("sess_uid") String sessUid,
                                               @t_2("page_size") String pageSize,
                                               @t_2("appVersionName") String appVerName,
                                               @t_2("web_service_request") String wsReq,
                                               @t_2("searchFor") String searchFor,
                                               @t_2("currentPageNo") String currentPageNo,
                                               @t_2("uuid") String uuid,
                                               @t_2("regid") String regid,
                                               @a_2 H_2 body);

    /**
     * Identical signature and result to fetchSentWinks, including the type key. Which list comes
     * back depends on the type and wsReq values, not on which of the two declarations is called.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<List<WinkSentResponseModel>> fetchWinkSent(@t_2("mobile_app_webservice") String ws,
                                                   @t_2("currentAppVersion") String appVer,
                                                   @t_2("platform_id") String platform,
                                                   @t_2("sess_uid") String sessUid,
                                                   @t_2("page_size") String pageSize,
                                                   @t_2("appVersionName") String appVerName,
                                                   @t_2("web_service_request") String wsReq,
                                                   @t_2("type") String type,
                                                   @t_2("currentPageNo") String currentPageNo,
                                                   @t_2("uuid") String uuid,
                                                   @t_2("regid") String regid);

    /**
     * Carries the sess_uid pair and block_this_user but no block_id. fetchBlockedUsers has the
     * same parameters but an untyped result.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<List<BlockListResponseModel>> fetchBlockList(@t_2("mobile_app_webservice") String ws,
                                         @t_2("currentAppVersion") String appVer,
                                         @t_2("platform_id") String platform,
                                         @t_2("sess_uid") String sessUid,
                                         @t_2("page_size") String pageSize,
                                         @t_2("appVersionName") String appVerName,
                                         @t_2("web_service_request") String wsReq,
                                         @t_2("sess_uid") String pageUid,
                                         @t_2("block_this_user") String blockThisUser,
                                         @t_2("uuid") String uuid,
                                         @t_2("regid") String regid);

    /**
     * vid_last_rec_id is placed after uuid and regid, so it is the last argument. The sender goes
     * under senderid. deleteConversation spells that key sender_id, and the two spellings are not
     * interchangeable between operations.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<OneToOneChatResponseModel> fetchOneToOneChat(@t_2("mobile_app_webservice") String ws,
                                         @t_2("currentAppVersion") String appVer,
                                         @t_2("platform_id") String platform,
                                         @t_2("sess_uid") String sessUid,
                                         @t_2("page_size") String pageSize,
                                         @t_2("appVersionName") String appVerName,
                                         @t_2("web_service_request") String wsReq,
                                         @t_2("sess_uid") String pageUid,
                                         @t_2("rec_id") String recId,
                                         @t_2("msg_id") String msgId,
                                         @t_2("senderid") String senderId,
                                         @t_2("type") String type,
                                         @t_2("page_name") String pageName,
                                         @t_2("uuid") String uuid,
                                         @t_2("regid") String regid,
                                         @t_2("vid_last_rec_id") String videoLastRecId);

    /**
     * Returns LoginResponseModel, like submitLogin, submitLoginPost, updateLoginSettings and
     * fetchLoginDetails. Code that receives that model cannot tell from the type alone which
     * operation produced it.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<LoginResponseModel> fetchLoginStatus(@t_2("mobile_app_webservice") String ws,
                                            @t_2("currentAppVersion") String appVer,
                                            @t_2("platform_id") String platform,
                                            @t_2("sess_uid") String sessUid,
                                            @t_2("page_size") String pageSize,
                                            @t_2("appVersionName") String appVerName,
                                            @t_2("web_service_request") String wsReq,
                                            @t_2("uuid") String uuid,
                                            @t_2("regid") String regid);

    /**
     * Takes the sess_uid pair and no body or other operation-specific key. The session to end is
     * identified only by these values and by uuid and regid.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<LogoutResponseModel> logoutUser(@t_2("mobile_app_webservice") String ws,
                                                 @t_2("currentAppVersion") String appVer,
                                                 @t_2("platform_id") String platform,
                                                 @t_2("sess_uid") String sessUid,
                                                 @t_2("page_size") String pageSize,
                                                 @t_2("appVersionName") String appVerName,
                                                 @t_2("web_service_request") String wsReq,
                                                 @t_2("sess_uid") String pageUid,
                                                 @t_2("uuid") String uuid,
                                                 @t_2("regid") String regid);

    /**
     * This declaration takes twenty String arguments. It differs from fetchOneToOneChatLegacy only
     * by the trailing vid_last_rec_id, which comes after uuid and regid. count and count_for_video
     * are separate keys, and so are pageLimit and page_size. Mixing them up compiles without
     * complaint.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<OneToOneChatResponseModel> fetchOneToOneChatVideo(@t_2("mobile_app_webservice") String ws,
                                         @t_2("currentAppVersion") String appVer,
                                         @t_2("platform_id") String platform,
                                         @t_2("sess_uid") String sessUid,
                                         @t_2("page_size") String pageSize,
                                         @t_2("appVersionName") String appVerName,
                                         @t_2("web_service_request") String wsReq,
                                         @t_2("sess_uid") String pageUid,
                                         @t_2("rec_id") String recId,
                                         @t_2("msg_id") String msgId,
                                         @t_2("senderid") String senderId,
                                         @t_2("type") String type,
                                         @t_2("from_userid") String fromUserId,
                                         @t_2("block_user") String blockUser,
                                         @t_2("pageLimit") String pageLimit,
                                         @t_2("count") String count,
                                         @t_2("uuid") String uuid,
                                         @t_2("regid") String regid,
                                         @t_2("count_for_video") String countVideo,
                                         @t_2("vid_last_rec_id") String videoLastRecId);

    /**
     * The parameter list matches fetchChatConversationPing exactly, down to chat_msg_id and
     * sess_chat_ping_counter. Only the wsReq value and the ExitChatResponseModel result tell an
     * exit apart from a ping, so wsReq has to name the operation this result type describes.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<ExitChatResponseModel> exitChat(@t_2("mobile_app_webservice") String ws,
                                            @t_2("currentAppVersion") String appVer,
                                            @t_2("platform_id") String platform,
                                            @t_2("sess_uid") String sessUid,
                                            @t_2("page_size") String pageSize,
                                            @t_2("appVersionName") String appVerName,
                                            @t_2("web_service_request") String wsReq,
                                            @t_2("sess_uid") String pageUid,
                                            @t_2("cr_id") String crId,
                                            @t_2("chat_msg_id") String chatMsgId,
                                            @t_2("sess_chat_ping_counter") String chatPingCounter,
                                            @t_2("uuid") String uuid,
                                            @t_2("regid") String regid);

    /**
     * Identical parameters to fetchFirstStepUuid, with the same FirstStepResponseModel result. The
     * two declarations are interchangeable except for the wsReq value each caller supplies.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<FirstStepResponseModel> submitFirstStepUpdate(@t_2("mobile_app_webservice") String ws,
                                                   @t_2("currentAppVersion") String appVer,
                                                   @t_2("platform_id") String platform,
                                                   @t_2("sess_uid") String sessUid,
                                                   @t_2("page_size") String pageSize,
                                                   @t_2("appVersionName") String appVerName,
                                                   @t_2("web_service_request") String wsReq,
                                                   @t_2("uuid") String uuid,
                                                   @t_2("regid") String regid,
                                                   @a_2 H_2 body);

    /**
     * Only cr_id picks the conversation. The ping and exit variants add chat_msg_id and
     * sess_chat_ping_counter, and sendChatMessage adds u_message.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<ChatConversationResponseModel> fetchChatConversation(@t_2("mobile_app_webservice") String ws,
                                         @t_2("currentAppVersion") String appVer,
                                         @t_2("platform_id") String platform,
                                         @t_2("sess_uid") String sessUid,
                                         @t_2("page_size") String pageSize,
                                         @t_2("appVersionName") String appVerName,
                                         @t_2("web_service_request") String wsReq,
                                         @t_2("sess_uid") String pageUid,
                                         @t_2("cr_id") String crId,
                                         @t_2("uuid") String uuid,
                                         @t_2("regid") String regid);

    /**
     * The address goes under emailaddress, and there is no sess_uid pair. Besides the common
     * fields, this address, uuid and regid are the only identifying values passed.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<ForgotPwdResponseModel> requestForgotPassword(@t_2("mobile_app_webservice") String ws,
                                                   @t_2("currentAppVersion") String appVer,
                                                   @t_2("platform_id") String platform,
                                                   @t_2("sess_uid") String sessUid,
                                                   @t_2("page_size") String pageSize,
                                                   @t_2("appVersionName") String appVerName,
                                                   @t_2("web_service_request") String wsReq,
                                                   @t_2("emailaddress") String emailAddress,
                                                   @t_2("uuid") String uuid,
                                                   @t_2("regid") String regid);

    /**
     * The ping counter is a string under sess_chat_ping_counter, passed in decimal form. For
     * example, String.valueOf(5) gives "5". Apart from wsReq and the result type, the parameters
     * match exitChat exactly.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<ChatConversationResponseModel> fetchChatConversationPing(@t_2("mobile_app_webservice") String ws,
                                         @t_2("currentAppVersion") String appVer,
                                         @t_2("platform_id") String platform,
                                         @t_2("sess_uid") String sessUid,
                                         @t_2("page_size") String pageSize,
                                         @t_2("appVersionName") String appVerName,
                                         @t_2("web_service_request") String wsReq,
                                         @t_2("sess_uid") String pageUid,
                                         @t_2("cr_id") String crId,
                                         @t_2("chat_msg_id") String chatMsgId,
                                         @t_2("sess_chat_ping_counter") String chatPingCounter,
                                         @t_2("uuid") String uuid,
                                         @t_2("regid") String regid);

    /**
     * Takes only the seven common fields: no body, uuid, regid or sess_uid pair.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<EditProfileIconsResponseModel> editProfileIcons(@t_2("mobile_app_webservice") String ws,
                                 @t_2("currentAppVersion") String appVer,
                                 @t_2("platform_id") String platform,
                                 @t_2("sess_uid") String sessUid,
                                 @t_2("page_size") String pageSize,
                                 @t_2("appVersionName") String appVerName,
                                 @t_2("web_service_request") String wsReq);

    /**
     * The result is declared as J_2, as in fetchBlockStatus. The text goes under msg, while
     * sendChatMessage uses u_message and submitFeedback uses u_feedback_message. click_submit is
     * passed as its own string.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<J_2> sendChatFeedback(@t_2("mobile_app_webservice") String ws,
                                 @t_2("currentAppVersion") String appVer,
                                 @t_2("platform_id") String platform,
                                 @t_2("sess_uid") String sessUid,
                                 @t_2("page_size") String pageSize,
                                 @t_2("appVersionName") String appVerName,
                                 @t_2("web_service_request") String wsReq,
                                 @t_2("sess_uid") String pageUid,
                                 @t_2("rec_id") String recId,
                                 @t_2("msg") String msg,
                                 @t_2("click_submit") String clickSubmit,
                                 @t_2("uuid") String uuid,
                                 @t_2("regid") String regid);

    /**
     * The picture argument's annotation carries no name, unlike u_img_profile and
     * u_google_user_id. Those two are typed H_2, not String. uploadProfilePicture is the same
     * declaration without u_google_user_id.
     */
    @l_2
    @o_2("zz_pg_redirect_native_url.php")
    b_2<UserPictureUploadModel> uploadUserPictureMultipart(@t_2("mobile_app_webservice") String ws,
                                 @t_2("currentAppVersion") String appVer,
                                 @t_2("platform_id") String platform,
                                 @t_2("sess_uid") String sessUid,
                                 @t_2("page_size") String pageSize,
                                 @t_2("appVersionName") String appVerName,
                                 @t_2("web_service_request") String wsReq,
                                 @q_2 C_2.b_2 picture,
                                 @q_2("u_img_profile") H_2 u_img_profile,
                                 @q_2("u_google_user_id") H_2 u_google_user_id);

    /**
     * Carries sender_id, notLoggedInId, type and deletetype, plus the sess_uid pair.
     * deleteListItem takes the same keys except sender_id, and it has no pageUid.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<ConversationDeleteResponseModel> deleteConversation(@t_2("mobile_app_webservice") String ws,
                                 @t_2("currentAppVersion") String appVer,
                                 @t_2("platform_id") String platform,
                                 @t_2("sess_uid") String sessUid,
                                 @t_2("page_size") String pageSize,
                                 @t_2("appVersionName") String appVerName,
                                 @t_2("web_service_request") String wsReq,
                                 @t_2("sess_uid") String pageUid,
                                 @t_2("rec_id") String recId,
                                 @t_2("sender_id") String senderId,
                                 @t_2("notLoggedInId") String notLoggedInId,
                                 @t_2("type") String type,
                                 @t_2("deletetype") String deleteType,
                                 @t_2("uuid") String uuid,
                                 @t_2("regid") String regid);

    /**
     * The recipient goes under u_id, with click_confirm passed as a separate string next to it.
     * The key u_id also names the other user in updateOneToOneChatUser.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<SentWinkResponseModel> sendWink(@t_2("mobile_app_webservice") String ws,
                                 @t_2("currentAppVersion") String appVer,
                                 @t_2("platform_id") String platform,
                                 @t_2("sess_uid") String sessUid,
                                 @t_2("page_size") String pageSize,
                                 @t_2("appVersionName") String appVerName,
                                 @t_2("web_service_request") String wsReq,
                                 @t_2("u_id") String uId,
                                 @t_2("click_confirm") String clickConfirm,
                                 @t_2("uuid") String uuid,
                                 @t_2("regid") String regid);

    /**
     * Takes the sess_uid pair and nothing operation-specific. The result is a single
     * SuperLikePlanListing, not a List.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<SuperLikePlanListing> fetchSuperLikePlans(@t_2("mobile_app_webservice") String ws,
                                 @t_2("currentAppVersion") String appVer,
                                 @t_2("platform_id") String platform,
                                 @t_2("sess_uid") String sessUid,
                                 @t_2("page_size") String pageSize,
                                 @t_2("appVersionName") String appVerName,
                                 @t_2("web_service_request") String wsReq,
                                 @t_2("sess_uid") String pageUid,
                                 @t_2("uuid") String uuid,
                                 @t_2("regid") String regid);

    /**
     * Same leading keys as fetchChatConversationPing, but u_message takes the place of
     * sess_chat_ping_counter. Swapping those two arguments would put the message under the wrong
     * key without a compile error.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<ChatConversationResponseModel> sendChatMessage(@t_2("mobile_app_webservice") String ws,
                                 @t_2("currentAppVersion") String appVer,
                                 @t_2("platform_id") String platform,
                                 @t_2("sess_uid") String sessUid,
                                 @t_2("page_size") String pageSize,
                                 @t_2("appVersionName") String appVerName,
                                 @t_2("web_service_request") String wsReq,
                                 @t_2("sess_uid") String pageUid,
                                 @t_2("cr_id") String crId,
                                 @t_2("chat_msg_id") String chatMsgId,
                                 @t_2("u_message") String uMessage,
                                 @t_2("uuid") String uuid,
                                 @t_2("regid") String regid);

    /**
     * Shares user_action and u_img_id with rotateUserImage, updateProfileImages and
     * updateUserImages, so the same image id key serves all four. Takes no uuid or regid.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<DeleteResponseModel> deleteUserImage(@t_2("mobile_app_webservice") String ws,
                                    @t_2("currentAppVersion") String appVer,
                                    @t_2("platform_id") String platform,
                                    @t_2("sess_uid") String sessUid,
                                    @t_2("page_size") String pageSize,
                                    @t_2("appVersionName") String appVerName,
                                    @t_2("web_service_request") String wsReq,
                                    @t_2("user_action") String userAction,
                                    @t_2("u_img_id") String uImgId,
                                    @t_2("get_photo_list") String getPhotoList);

    /**
     * The angle is passed as a String under nRotationAngle. An int passed through String.valueOf
     * arrives in decimal form; for example, 180 becomes "180". Takes no uuid or regid.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<RotateImageResponseModel> rotateUserImage(@t_2("mobile_app_webservice") String ws,
                                    @t_2("currentAppVersion") String appVer,
                                    @t_2("platform_id") String platform,
                                    @t_2("sess_uid") String sessUid,
                                    @t_2("page_size") String pageSize,
                                    @t_2("appVersionName") String appVerName,
                                    @t_2("web_service_request") String wsReq,
                                    @t_2("user_action") String userAction,
                                    @t_2("u_img_id") String uImgId,
                                    @t_2("nRotationAngle") String nRotationAngle);

    /**
     * Takes the sess_uid pair and nothing operation-specific. The result is a single
     * RoomListResponseModel.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<RoomListResponseModel> fetchRoomList(@t_2("mobile_app_webservice") String ws,
                                 @t_2("currentAppVersion") String appVer,
                                 @t_2("platform_id") String platform,
                                 @t_2("sess_uid") String sessUid,
                                 @t_2("page_size") String pageSize,
                                 @t_2("appVersionName") String appVerName,
                                 @t_2("web_service_request") String wsReq,
                                 @t_2("sess_uid") String pageUid,
                                 @t_2("uuid") String uuid,
                                 @t_2("regid") String regid);

    /**
     * The parameters are the same as fetchBlockList, but the result is declared as List<Object>.
     * The elements therefore carry no BlockListResponseModel fields, and the caller has to inspect
     * or convert each one.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<List<Object>> fetchBlockedUsers(@t_2("mobile_app_webservice") String ws,
                                    @t_2("currentAppVersion") String appVer,
                                    @t_2("platform_id") String platform,
                                    @t_2("sess_uid") String sessUid,
                                    @t_2("page_size") String pageSize,
                                    @t_2("appVersionName") String appVerName,
                                    @t_2("web_service_request") String wsReq,
                                    @t_2("sess_uid") String pageUid,
                                    @t_2("block_this_user") String blockThisUser,
                                    @t_2("uuid") String uuid,
                                    @t_2("regid") String regid);

    /**
     * Identical signature and result to fetchWinkSent. The type and wsReq values, not the choice
     * of declaration, decide which list is returned.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<List<WinkSentResponseModel>> fetchSentWinks(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("type") String type,
                                   @t_2("currentPageNo") String currentPageNo,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid);

    /**
     * Shares its result type with the login calls but takes the sess_uid pair and a body.
     * submitLoginPost has the same result and body but no pageUid.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<LoginResponseModel> updateLoginSettings(@t_2("mobile_app_webservice") String ws,
                                    @t_2("currentAppVersion") String appVer,
                                    @t_2("platform_id") String platform,
                                    @t_2("sess_uid") String sessUid,
                                    @t_2("page_size") String pageSize,
                                    @t_2("appVersionName") String appVerName,
                                    @t_2("web_service_request") String wsReq,
                                    @t_2("sess_uid") String pageUid,
                                    @t_2("uuid") String uuid,
                                    @t_2("regid") String regid,
                                    @a_2 H_2 body);

    /**
     * Same as uploadUserPictureMultipart but without u_google_user_id. The picture argument again
     * has an unnamed annotation, and u_img_profile is typed H_2.
     */
    @l_2
    @o_2("zz_pg_redirect_native_url.php")
    b_2<UserPictureUploadModel> uploadProfilePicture(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @q_2 C_2.b_2 picture,
                                   @q_2("u_img_profile") H_2 u_img_profile);

    /**
     * Only mobile_app_webservice and web_service_request are taken. There is no version, platform,
     * session, uuid or regid field. fetchCurrentCountryByZip returns the same model but takes the
     * full common set plus zip_code.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<CurrentCountryResponseModel> fetchCurrentCountry(@t_2("mobile_app_webservice") String ws,
                                   @t_2("web_service_request") String wsReq);

    /**
     * The target goes under user_id, as in addFavorite. Unlike addFavorite, this declaration also
     * takes a body.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<SendSuperLikeResponseModel> sendSuperLike(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("user_id") String userId,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid,
                                   @a_2 H_2 body);

    /**
     * action and mailtype are separate keys next to currentPageNo. The parameter mailType goes out
     * under the all-lowercase key mailtype.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<List<MessageListResponseModel>> fetchMessageList(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("currentPageNo") String currentPageNo,
                                   @t_2("action") String action,
                                   @t_2("mailtype") String mailType,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid);

    /**
     * Same parameters as submitUserData and submitFirstStepUpdate but typed to LoginResponseModel.
     * There is no pageUid, unlike submitLogin.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<LoginResponseModel> submitLoginPost(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid,
                                   @a_2 H_2 body);

    /**
     * user_type is the only operation-specific key. The result is a single
     * AdvancePreCheckResponseModel.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<AdvancePreCheckResponseModel> fetchAdvancePreCheck(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("user_type") String userType,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid);

    /**
     * Takes the sess_uid pair and a body. Nothing else in the signature identifies the reported
     * member, so that information can only come through body.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<ReportScammerModel> reportScammer(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("sess_uid") String pageUid,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid,
                                   @a_2 H_2 body);

    /**
     * userSelection and calledFrom come before wsReq, but there is no dropdownType, uuid or regid,
     * unlike fetchSmilyList and fetchEthnicityGet. wsReq is the last argument.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<GiftResponseModel> fetchGift(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("userSelection") String userSelection,
                                   @t_2("calledFrom") String calledFrom,
                                   @t_2("web_service_request") String wsReq);

    /**
     * Takes rec_id, notLoggedInId, type and deletetype, with no sess_uid pair and no sender_id.
     * deleteConversation takes those plus both of these.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<DeleteListItemResponseModel> deleteListItem(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("rec_id") String recId,
                                   @t_2("notLoggedInId") String notLoggedInId,
                                   @t_2("type") String type,
                                   @t_2("deletetype") String deletetype,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid);

    /**
     * The other user goes under u_id, while sendOneToOneChat uses u_receiverId. Both take the
     * sess_uid pair and a body.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<OneToOneChatResponseModel> updateOneToOneChatUser(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("sess_uid") String pageUid,
                                   @t_2("u_id") String uId,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid,
                                   @a_2 H_2 body);

    /**
     * Only the common fields plus uuid and regid. The result is a single Continent, not a List.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<Continent> fetchContinent(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid);

    /**
     * Same parameters as fetchUserPictureList. This declaration returns a single
     * UserImageListModel, whereas fetchUserPictureList returns a List of UserPictureModel.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<UserImageListModel> fetchUserImageList(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("get_photo_list") String getPhotoList);

    /**
     * Identical to fetchAboutUsByType except for the type key. Both share the AboutUsResponseModel
     * result.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<AboutUsResponseModel> fetchAboutUs(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("sess_uid") String pageUid,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid);

    /**
     * Takes the sess_uid pair. The result is declared as a List of HelpFqResponseModel, so entries
     * are read per element.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<List<HelpFqResponseModel>> fetchHelpFaq(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("sess_uid") String pageUid,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid);

    /**
     * Parameter list and order are identical to fetchEthnicityGet. Only wsReq and the SmilyModel
     * result separate the two.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<SmilyModel> fetchSmilyList(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("userSelection") String userSelection,
                                   @t_2("calledFrom") String calledFrom,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("dropdownType") String dropdownType);

    /**
     * Carries the full filter set of searchBasicMembers in the same order up to age_restriction.
     * It then goes straight to uuid and regid, without key, u_online_status or skipfilter.
     * Arguments copied from the longer call would be shifted by three.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<List<BasicSearchResponseModel>> fetchSearchMembersPost(@t_2("mobile_app_webservice") String ws,
                                                  @t_2("currentAppVersion") String appVer,
                                                  @t_2("platform_id") String platform,
                                                  @t_2("sess_uid") String sessUid,
                                                  @t_2("page_size") String pageSize,
                                                  @t_2("appVersionName") String appVerName,
                                                  @t_2("web_service_request") String wsReq,
                                                  @t_2("searchFor") String searchFor,
                                                  @t_2("currentPageNo") String currentPageNo,
                                                  @t_2("u_username") String username,
                                                  @t_2("remember_search") String rememberSearch,
                                                  @t_2("u_seeking") String seeking,
                                                  @t_2("age_from") String ageFrom,
                                                  @t_2("age_to") String ageTo,
                                                  @t_2("u_looking_for_value") String lookingForValue,
                                                  @t_2("u_country") String country,
                                                  @t_2("u_state") String state,
                                                  @t_2("u_city") String city,
                                                  @t_2("photo_only") String photoOnly,
                                                  @t_2("u_postalcode") String postalCode,
                                                  @t_2("distance") String distance,
                                                  @t_2("defaultcountryid") String defaultCountryId,
                                                  @t_2("u_eye_color") String eyeColor,
                                                  @t_2("u_height") String heightFrom,
                                                  @t_2("u_height2") String heightTo,
                                                  @t_2("u_smoke") String smoke,
                                                  @t_2("u_children_have") String childrenHave,
                                                  @t_2("u_children_want") String childrenWant,
                                                  @t_2("u_drink") String drink,
                                                  @t_2("u_denomination_index") String denomination,
                                                  @t_2("u_looking_for") String lookingFor,
                                                  @t_2("u_body_type") String bodyType,
                                                  @t_2("u_edu_level") String eduLevel,
                                                  @t_2("u_marital") String marital,
                                                  @t_2("u_ethnicity") String ethnicity,
                                                  @t_2("u_hair_color") String hairColor,
                                                  @t_2("age_restriction") String ageRestriction,
                                                  @t_2("uuid") String uuid,
                                                  @t_2("regid") String regid,
                                                  @a_2 H_2 body);

    /**
     * Same parameters as many read calls, with no operation-specific key. submitFeedback shares
     * the FeedbackResponseModel result but adds u_feedback_message and u_rating.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<FeedbackResponseModel> fetchFeedback(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid);

    /**
     * The profile owner goes under userid, with no underscore. addFavorite and sendSuperLike use
     * user_id.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<MyProfileResponseModel> fetchMyProfile(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("userid") String userid,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid);

    /**
     * Same as fetchOneToOneChatVideo but without the trailing vid_last_rec_id. count_for_video is
     * therefore the last argument.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<OneToOneChatResponseModel> fetchOneToOneChatLegacy(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("sess_uid") String pageUid,
                                   @t_2("rec_id") String recId,
                                   @t_2("msg_id") String msgId,
                                   @t_2("senderid") String senderId,
                                   @t_2("type") String type,
                                   @t_2("from_userid") String fromUserId,
                                   @t_2("block_user") String blockUser,
                                   @t_2("pageLimit") String pageLimit,
                                   @t_2("count") String count,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid,
                                   @t_2("count_for_video") String countVideo);

    /**
     * Identical parameters to updateUserImages. Only the ShowCheckboxOnProfileResponseModel result
     * differs. u_img_main and u_img_profile are plain strings here, not H_2 as in the upload
     * declarations.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<ShowCheckboxOnProfileResponseModel> updateProfileImages(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("get_photo_list") String getPhotoList,
                                   @t_2("user_action") String userAction,
                                   @t_2("u_img_id") String uImgId,
                                   @t_2("u_img_main") String uImgMain,
                                   @t_2("u_img_profile") String uImgProfile,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid);

    /**
     * This is the one chat-video declaration without page_size, so appVerName directly follows
     * sessUid. vid_update_page is the last argument, after uuid and regid.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<OneToOneChatResponseModel> fetchVideoCountUpdate(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("senderid") String senderId,
                                   @t_2("show_video_count") String showVideoCount,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid,
                                   @t_2("vid_update_page") String vidUpdatePage);

    /**
     * Takes the sess_uid pair and nothing operation-specific. The result is a single
     * DynamicSubscriptionResponseModel.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<DynamicSubscriptionResponseModel> fetchDynamicSubscription(@t_2("mobile_app_webservice") String ws,
                                    @t_2("currentAppVersion") String appVer,
                                    @t_2("platform_id") String platform,
                                    @t_2("sess_uid") String sessUid,
                                    @t_2("page_size") String pageSize,
                                    @t_2("appVersionName") String appVerName,
                                    @t_2("web_service_request") String wsReq,
                                    @t_2("sess_uid") String pageUid,
                                    @t_2("uuid") String uuid,
                                    @t_2("regid") String regid);

    /**
     * Takes add_block_user and block_this_user as two separate keys, plus u_username and
     * block_reason. Unlike fetchBlockStatus, it has no block_id.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<BlockNewUserResponseModel> blockNewUser(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("sess_uid") String pageUid,
                                   @t_2("add_block_user") String addBlockUser,
                                   @t_2("block_this_user") String blockThisUser,
                                   @t_2("u_username") String uUsername,
                                   @t_2("block_reason") String blockReason,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid);

    /**
     * Same parameters and result as fetchSuperLikeCount. Only the wsReq value separates them.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<SuperLikeCountResponseModel> fetchSuperLikeCountRefresh(@t_2("mobile_app_webservice") String ws,
                                    @t_2("currentAppVersion") String appVer,
                                    @t_2("platform_id") String platform,
                                    @t_2("sess_uid") String sessUid,
                                    @t_2("page_size") String pageSize,
                                    @t_2("appVersionName") String appVerName,
                                    @t_2("web_service_request") String wsReq,
                                    @t_2("uuid") String uuid,
                                    @t_2("regid") String regid);

    /**
     * Takes no uuid or regid. fromHome follows currentPageNo as the last argument.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<UserInteractionResponseDetail> fetchUserInteraction(@t_2("mobile_app_webservice") String ws,
                                    @t_2("currentAppVersion") String appVer,
                                    @t_2("platform_id") String platform,
                                    @t_2("sess_uid") String sessUid,
                                    @t_2("page_size") String pageSize,
                                    @t_2("appVersionName") String appVerName,
                                    @t_2("web_service_request") String wsReq,
                                    @t_2("currentPageNo") String currentPageNo,
                                    @t_2("fromHome") String fromHome);

    /**
     * The rating is a string under u_rating. An int passed through String.valueOf arrives in
     * decimal form; for example, 4 becomes "4". The message goes under u_feedback_message.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<FeedbackResponseModel> submitFeedback(@t_2("mobile_app_webservice") String ws,
                                    @t_2("currentAppVersion") String appVer,
                                    @t_2("platform_id") String platform,
                                    @t_2("sess_uid") String sessUid,
                                    @t_2("page_size") String pageSize,
                                    @t_2("appVersionName") String appVerName,
                                    @t_2("web_service_request") String wsReq,
                                    @t_2("u_feedback_message") String feedbackMessage,
                                    @t_2("u_rating") String rating,
                                    @t_2("uuid") String uuid,
                                    @t_2("regid") String regid);

    /**
     * getUserDetails is the only operation-specific key. It follows the sess_uid pair and comes
     * before uuid and regid.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<LoginResponseModel> fetchLoginDetails(@t_2("mobile_app_webservice") String ws,
                                     @t_2("currentAppVersion") String appVer,
                                     @t_2("platform_id") String platform,
                                     @t_2("sess_uid") String sessUid,
                                     @t_2("page_size") String pageSize,
                                     @t_2("appVersionName") String appVerName,
                                     @t_2("web_service_request") String wsReq,
                                     @t_2("sess_uid") String pageUid,
                                     @t_2("getUserDetails") String getUserDetails,
                                     @t_2("uuid") String uuid,
                                     @t_2("regid") String regid);

    /**
     * Takes the sess_uid pair and a body. submitContactUsPost and submitContactUsRegid share the
     * result type but not this pair.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<ContactUsResponseModel> submitContactUs(@t_2("mobile_app_webservice") String ws,
                                 @t_2("currentAppVersion") String appVer,
                                 @t_2("platform_id") String platform,
                                 @t_2("sess_uid") String sessUid,
                                 @t_2("page_size") String pageSize,
                                 @t_2("appVersionName") String appVerName,
                                 @t_2("web_service_request") String wsReq,
                                 @t_2("sess_uid") String pageUid,
                                 @t_2("uuid") String uuid,
                                 @t_2("regid") String regid,
                                 @a_2 H_2 body);

    /**
     * userSelection and calledFrom come after uuid and regid here. In submitFirstStep, fetchGift
     * and the ethnicity calls they come before wsReq. Because all arguments are Strings, only the
     * declared order decides which key each value lands under.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<ContactUsResponseModel> submitContactUsPost(@t_2("mobile_app_webservice") String ws,
                                 @t_2("currentAppVersion") String appVer,
                                 @t_2("platform_id") String platform,
                                 @t_2("sess_uid") String sessUid,
                                 @t_2("page_size") String pageSize,
                                 @t_2("appVersionName") String appVerName,
                                 @t_2("web_service_request") String wsReq,
                                 @t_2("uuid") String uuid,
                                 @t_2("regid") String regid,
                                 @t_2("userSelection") String userSelection,
                                 @t_2("calledFrom") String calledFrom,
                                 @a_2 H_2 body);

    /**
     * Takes the sess_uid pair and a body. The result is declared as a List of
     * MenuNotificationResponseModel.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<List<MenuNotificationResponseModel>> fetchMenuNotifications(@t_2("mobile_app_webservice") String ws,
                                           @t_2("currentAppVersion") String appVer,
                                           @t_2("platform_id") String platform,
                                           @t_2("sess_uid") String sessUid,
                                           @t_2("page_size") String pageSize,
                                           @t_2("appVersionName") String appVerName,
                                           @t_2("web_service_request") String wsReq,
                                           @t_2("sess_uid") String pageUid,
                                           @t_2("uuid") String uuid,
                                           @t_2("regid") String regid,
                                           @a_2 H_2 body);

    /**
     * The recipient goes under u_receiverId. updateOneToOneChatUser names the other user with u_id
     * instead.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<OneToOneChatResponseModel> sendOneToOneChat(@t_2("mobile_app_webservice") String ws,
                                           @t_2("currentAppVersion") String appVer,
                                           @t_2("platform_id") String platform,
                                           @t_2("sess_uid") String sessUid,
                                           @t_2("page_size") String pageSize,
                                           @t_2("appVersionName") String appVerName,
                                           @t_2("web_service_request") String wsReq,
                                           @t_2("sess_uid") String pageUid,
                                           @t_2("u_receiverId") String receiverId,
                                           @t_2("uuid") String uuid,
                                           @t_2("regid") String regid,
                                           @a_2 H_2 body);

    /**
     * Same parameters and order as updateProfileImages. This one returns UserImageListModel, the
     * same result type as fetchUserImageList.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<UserImageListModel> updateUserImages(@t_2("mobile_app_webservice") String ws,
                                           @t_2("currentAppVersion") String appVer,
                                           @t_2("platform_id") String platform,
                                           @t_2("sess_uid") String sessUid,
                                           @t_2("page_size") String pageSize,
                                           @t_2("appVersionName") String appVerName,
                                           @t_2("web_service_request") String wsReq,
                                           @t_2("get_photo_list") String getPhotoList,
                                           @t_2("user_action") String userAction,
                                           @t_2("u_img_id") String uImgId,
                                           @t_2("u_img_main") String uImgMain,
                                           @t_2("u_img_profile") String uImgProfile,
                                           @t_2("uuid") String uuid,
                                           @t_2("regid") String regid);

    /**
     * Same layout as fetchSmilyList, with zip_code appended as the last argument.
     * fetchCurrentCountry reaches the same model with only two fields.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<CurrentCountryResponseModel> fetchCurrentCountryByZip(@t_2("mobile_app_webservice") String ws,
                                     @t_2("currentAppVersion") String appVer,
                                     @t_2("platform_id") String platform,
                                     @t_2("sess_uid") String sessUid,
                                     @t_2("page_size") String pageSize,
                                     @t_2("appVersionName") String appVerName,
                                     @t_2("userSelection") String userSelection,
                                     @t_2("calledFrom") String calledFrom,
                                     @t_2("web_service_request") String wsReq,
                                     @t_2("dropdownType") String dropdownType,
                                     @t_2("zip_code") String zipCode);

    /**
     * Adds type after the sess_uid pair. Without the type argument the parameters match
     * fetchAboutUs.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<AboutUsResponseModel> fetchAboutUsByType(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("sess_uid") String pageUid,
                                   @t_2("type") String type,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid);

    /**
     * u_country sits between calledFrom and wsReq. The other ethnicity declarations have no
     * country key, and there wsReq follows calledFrom directly. A caller copied from
     * fetchEthnicityGet would shift every later argument by one.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<EthnicityModel> fetchEthnicity(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("userSelection") String userSelection,
                                   @t_2("calledFrom") String calledFrom,
                                   @t_2("u_country") String uCountry,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("dropdownType") String dropdownType);

    /**
     * Identical signature and result to fetchWinkReceived. The type and wsReq values decide which
     * list is returned.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<List<WinkReceivedResponseModel>> fetchWinkReceivedByType(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("type") String type,
                                   @t_2("currentPageNo") String currentPageNo,
                                   @t_2("uuid") String uuid,
                                   @t_2("regid") String regid);

    /**
     * Same parameters as submitUserData and submitLoginPost, typed to ContactUsResponseModel.
     * There is no sess_uid pair, unlike submitContactUs.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<ContactUsResponseModel> submitContactUsRegid(@t_2("mobile_app_webservice") String ws,
                                    @t_2("currentAppVersion") String appVer,
                                    @t_2("platform_id") String platform,
                                    @t_2("sess_uid") String sessUid,
                                    @t_2("page_size") String pageSize,
                                    @t_2("appVersionName") String appVerName,
                                    @t_2("web_service_request") String wsReq,
                                    @t_2("uuid") String uuid,
                                    @t_2("regid") String regid,
                                    @a_2 H_2 body);

    /**
     * Same parameter order as submitFirstStep, with a body and EthnicityModel result. It has no
     * u_country, unlike fetchEthnicity.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<EthnicityModel> fetchEthnicityPost(@t_2("mobile_app_webservice") String ws,
                                   @t_2("currentAppVersion") String appVer,
                                   @t_2("platform_id") String platform,
                                   @t_2("sess_uid") String sessUid,
                                   @t_2("page_size") String pageSize,
                                   @t_2("appVersionName") String appVerName,
                                   @t_2("userSelection") String userSelection,
                                   @t_2("calledFrom") String calledFrom,
                                   @t_2("web_service_request") String wsReq,
                                   @t_2("dropdownType") String dropdownType,
                                   @a_2 H_2 body);

    /**
     * Identical parameters and result to submitFirstStepUpdate. The wsReq value is the only
     * difference between the two.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<FirstStepResponseModel> fetchFirstStepUuid(@t_2("mobile_app_webservice") String ws,
                                    @t_2("currentAppVersion") String appVer,
                                    @t_2("platform_id") String platform,
                                    @t_2("sess_uid") String sessUid,
                                    @t_2("page_size") String pageSize,
                                    @t_2("appVersionName") String appVerName,
                                    @t_2("web_service_request") String wsReq,
                                    @t_2("uuid") String uuid,
                                    @t_2("regid") String regid,
                                    @a_2 H_2 body);

    /**
     * Same parameters as fetchUserImageList. This one is declared as a List of UserPictureModel
     * rather than a single UserImageListModel.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<List<UserPictureModel>> fetchUserPictureList(@t_2("mobile_app_webservice") String ws,
                                    @t_2("currentAppVersion") String appVer,
                                    @t_2("platform_id") String platform,
                                    @t_2("sess_uid") String sessUid,
                                    @t_2("page_size") String pageSize,
                                    @t_2("appVersionName") String appVerName,
                                    @t_2("web_service_request") String wsReq,
                                    @t_2("get_photo_list") String getPhotoList);

    /**
     * Takes the sess_uid pair and a body. Nothing else in the signature names which settings
     * change.
     */
    @o_2("zz_pg_redirect_native_url.php")
    b_2<ChangeNotificationSettingsResponseModel> updateNotificationSettings(@t_2("mobile_app_webservice") String ws,
                                    @t_2("currentAppVersion") String appVer,
                                    @t_2("platform_id") String platform,
                                    @t_2("sess_uid") String sessUid,
                                    @t_2("page_size") String pageSize,
                                    @t_2("appVersionName") String appVerName,
                                    @t_2("web_service_request") String wsReq,
                                    @t_2("sess_uid") String pageUid,
                                    @t_2("uuid") String uuid,
                                    @t_2("regid") String regid,
                                    @a_2 H_2 body);

    /**
     * Same parameter list and order as fetchSmilyList. It has no u_country, so wsReq directly
     * follows calledFrom.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<EthnicityModel> fetchEthnicityGet(@t_2("mobile_app_webservice") String ws,
                                    @t_2("currentAppVersion") String appVer,
                                    @t_2("platform_id") String platform,
                                    @t_2("sess_uid") String sessUid,
                                    @t_2("page_size") String pageSize,
                                    @t_2("appVersionName") String appVerName,
                                    @t_2("userSelection") String userSelection,
                                    @t_2("calledFrom") String calledFrom,
                                    @t_2("web_service_request") String wsReq,
                                    @t_2("dropdownType") String dropdownType);

    /**
     * Takes no uuid or regid. currentPageNo is the last argument.
     */
    @f_2("zz_pg_redirect_native_url.php")
    b_2<SuggestionModal> fetchSuggestionModal(@t_2("mobile_app_webservice") String ws,
                                                   @t_2("currentAppVersion") String appVer,
                                                   @t_2("platform_id") String platform,
                                                   @t_2("sess_uid") String sessUid,
                                                   @t_2("page_size") String pageSize,
                                                   @t_2("appVersionName") String appVerName,
                                                   @t_2("web_service_request") String wsReq,
                                                   @t_2("currentPageNo") String currentPageNo);
}
