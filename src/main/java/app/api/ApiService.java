/*
 * Declares the Retrofit contract through which the app reaches its backend. Every method sends a
 * GET or POST to the same relative path, zz_pg_redirect_native_url.php, which resolves against the
 * base URL of the Retrofit instance that implements this interface, so that base URL must end in a
 * slash. Which operation runs is carried in query parameters, above all web_service_request, and
 * some methods add a RequestBody or multipart parts. The interface holds no state, so the caller
 * passes the shared values such as mobile_app_webservice, currentAppVersion, platform_id,
 * sess_uid, page_size and appVersionName on every call. Each returned Call runs once through
 * execute or enqueue, and the converter configured on that Retrofit instance turns its body into
 * the declared type.
 */
package app.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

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

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import java.util.List;

// Every call goes to the same script; the web_service_request query selects the operation.
public interface ApiService {

    @POST("zz_pg_redirect_native_url.php")
    Call<List<BasicSearchResponseModel>> searchBasicMembers(@Query("mobile_app_webservice") String ws,
                                               @Query("currentAppVersion") String appVer,
                                               @Query("platform_id") String platform,
                                               @Query("sess_uid") String sessUid,
                                               @Query("page_size") String pageSize,
                                               @Query("appVersionName") String appVerName,
                                               @Query("web_service_request") String wsReq,
                                               @Query("searchFor") String searchFor,
                                               @Query("currentPageNo") String currentPageNo,
                                               @Query("u_username") String username,
                                               @Query("remember_search") String rememberSearch,
                                               @Query("u_seeking") String seeking,
                                               @Query("age_from") String ageFrom,
                                               @Query("age_to") String ageTo,
                                               @Query("u_looking_for_value") String lookingForValue,
                                               @Query("u_country") String country,
                                               @Query("u_state") String state,
                                               @Query("u_city") String city,
                                               @Query("photo_only") String photoOnly,
                                               @Query("u_postalcode") String postalCode,
                                               @Query("distance") String distance,
                                               @Query("defaultcountryid") String defaultCountryId,
                                               @Query("u_eye_color") String eyeColor,
                                               @Query("u_height") String heightFrom,
                                               @Query("u_height2") String heightTo,
                                               @Query("u_smoke") String smoke,
                                               @Query("u_children_have") String childrenHave,
                                               @Query("u_children_want") String childrenWant,
                                               @Query("u_drink") String drink,
                                               @Query("u_denomination_index") String denomination,
                                               @Query("u_looking_for") String lookingFor,
                                               @Query("u_body_type") String bodyType,
                                               @Query("u_edu_level") String eduLevel,
                                               @Query("u_marital") String marital,
                                               @Query("u_ethnicity") String ethnicity,
                                               @Query("u_hair_color") String hairColor,
                                               @Query("age_restriction") String ageRestriction,
                                               @Query("key") String key,
                                               @Query("u_online_status") String onlineStatus,
                                               @Query("uuid") String uuid,
                                               @Query("regid") String regid,
                                               @Query("skipfilter") String skipFilter,
                                               @Body RequestBody body);

    /**
     * Plain GET with no body, so user_id travels only in the query string. sendSuperLike also
     * names its target with user_id but sends it by POST with a body, whereas fetchMyProfile
     * spells the name userid and sendWink uses u_id. These names go out exactly as written in the
     * annotations, so changing one of them changes the request.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<AddFavoriteResponseModel> addFavorite(@Query("mobile_app_webservice") String ws,
                                                   @Query("currentAppVersion") String appVer,
                                                   @Query("platform_id") String platform,
                                                   @Query("sess_uid") String sessUid,
                                                   @Query("page_size") String pageSize,
                                                   @Query("appVersionName") String appVerName,
                                                   @Query("web_service_request") String wsReq,
                                                   @Query("user_id") String userId,
                                                   @Query("uuid") String uuid,
                                                   @Query("regid") String regid);

    /**
     * The result type is Object, so the converter builds an untyped value and the caller has to
     * inspect its shape at run time. The query shape, from mobile_app_webservice through regid
     * plus a body, is the same as submitFirstStepUpdate, submitLoginPost, fetchFirstStepUuid and
     * submitContactUsRegid. Only the declared result differs among these.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<Object> submitUserData(@Query("mobile_app_webservice") String ws,
                                     @Query("currentAppVersion") String appVer,
                                     @Query("platform_id") String platform,
                                     @Query("sess_uid") String sessUid,
                                     @Query("page_size") String pageSize,
                                     @Query("appVersionName") String appVerName,
                                     @Query("web_service_request") String wsReq,
                                     @Query("uuid") String uuid,
                                     @Query("regid") String regid,
                                     @Body RequestBody body);

    /**
     * GET with only the common values plus uuid and regid, and no operation-specific argument, so
     * web_service_request alone picks what comes back. fetchSuperLikeCountRefresh has exactly the
     * same parameters and result type. A caller can use either and get an identical request when
     * the arguments match.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<SuperLikeCountResponseModel> fetchSuperLikeCount(@Query("mobile_app_webservice") String ws,
                                                              @Query("currentAppVersion") String appVer,
                                                              @Query("platform_id") String platform,
                                                              @Query("sess_uid") String sessUid,
                                                              @Query("page_size") String pageSize,
                                                              @Query("appVersionName") String appVerName,
                                                              @Query("web_service_request") String wsReq,
                                                              @Query("uuid") String uuid,
                                                              @Query("regid") String regid);

    /**
     * sess_uid is declared twice, first bound to sessUid and then to pageUid. Retrofit appends
     * both in that order, so the URL carries two sess_uid pairs. If either argument is null only
     * the other pair appears, and if both are null neither does. The body must be non-null. The
     * result type, LoginResponseModel, is shared with fetchLoginStatus, updateLoginSettings,
     * submitLoginPost and fetchLoginDetails.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<LoginResponseModel> submitLogin(@Query("mobile_app_webservice") String ws,
                                            @Query("currentAppVersion") String appVer,
                                            @Query("platform_id") String platform,
                                            @Query("sess_uid") String sessUid,
                                            @Query("page_size") String pageSize,
                                            @Query("appVersionName") String appVerName,
                                            @Query("web_service_request") String wsReq,
                                            @Query("sess_uid") String pageUid,
                                            @Query("uuid") String uuid,
                                            @Query("regid") String regid,
                                            @Body RequestBody body);

    /**
     * POST with no body, no parts and no uuid or regid, so the request carries nothing beyond the
     * seven common query values. editProfileIcons has the same parameter list.
     * uploadUserPictureMultipart and uploadProfilePicture share this result type but send the
     * picture as multipart parts.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<UserPictureUploadModel> uploadUserPicture(@Query("mobile_app_webservice") String ws,
                                                   @Query("currentAppVersion") String appVer,
                                                   @Query("platform_id") String platform,
                                                   @Query("sess_uid") String sessUid,
                                                   @Query("page_size") String pageSize,
                                                   @Query("appVersionName") String appVerName,
                                                   @Query("web_service_request") String wsReq);

    /**
     * type and currentPageNo come after web_service_request and choose which list and page are
     * returned. Both are Strings, so a numeric page must be converted first: String.valueOf(2)
     * gives "2", sent as currentPageNo=2. The result is a list, so the converter must be able to
     * build a List from the body. fetchWinkReceivedByType is an identical declaration.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<List<WinkReceivedResponseModel>> fetchWinkReceived(@Query("mobile_app_webservice") String ws,
                                                  @Query("currentAppVersion") String appVer,
                                                  @Query("platform_id") String platform,
                                                  @Query("sess_uid") String sessUid,
                                                  @Query("page_size") String pageSize,
                                                  @Query("appVersionName") String appVerName,
                                                  @Query("web_service_request") String wsReq,
                                                  @Query("type") String type,
                                                  @Query("currentPageNo") String currentPageNo,
                                                  @Query("uuid") String uuid,
                                                  @Query("regid") String regid);

    /**
     * Returns a list of AppConfigResponseModel, not a single object, so callers index into it. As
     * in submitLogin, sess_uid appears twice, from sessUid and then pageUid. Apart from the return
     * type, the parameters match fetchRoomList, fetchSuperLikePlans, fetchAboutUs, fetchHelpFaq
     * and fetchDynamicSubscription.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<List<AppConfigResponseModel>> fetchAppConfig(@Query("mobile_app_webservice") String ws,
                                      @Query("currentAppVersion") String appVer,
                                      @Query("platform_id") String platform,
                                      @Query("sess_uid") String sessUid,
                                      @Query("page_size") String pageSize,
                                      @Query("appVersionName") String appVerName,
                                      @Query("web_service_request") String wsReq,
                                      @Query("sess_uid") String pageUid,
                                      @Query("uuid") String uuid,
                                      @Query("regid") String regid);

    /**
     * userSelection and calledFrom are declared before web_service_request, so in the built URL
     * they come ahead of it, and dropdownType comes after it. No uuid or regid is sent.
     * fetchSuggestionUserName and fetchEthnicityPost take exactly these arguments and differ only
     * in result type. The body must not be null.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<FirstStepResponseModel> submitFirstStep(@Query("mobile_app_webservice") String ws,
                                                   @Query("currentAppVersion") String appVer,
                                                   @Query("platform_id") String platform,
                                                   @Query("sess_uid") String sessUid,
                                                   @Query("page_size") String pageSize,
                                                   @Query("appVersionName") String appVerName,
                                                   @Query("userSelection") String userSelection,
                                                   @Query("calledFrom") String calledFrom,
                                                   @Query("web_service_request") String wsReq,
                                                   @Query("dropdownType") String dropdownType,
                                                   @Body RequestBody body);

    /**
     * POST whose only argument beyond the seven common query values is the body. It sends no uuid
     * or regid. Whatever the operation needs besides web_service_request has to be inside that
     * RequestBody, and a null body makes Retrofit fail while building the request.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<LocationResponseModel> fetchLocation(@Query("mobile_app_webservice") String ws,
                                                 @Query("currentAppVersion") String appVer,
                                                 @Query("platform_id") String platform,
                                                 @Query("sess_uid") String sessUid,
                                                 @Query("page_size") String pageSize,
                                                 @Query("appVersionName") String appVerName,
                                                 @Query("web_service_request") String wsReq,
                                                 @Body RequestBody body);

    /**
     * Same parameter list and order as submitFirstStep, including userSelection and calledFrom
     * placed before web_service_request, but the result is parsed as
     * SuggestionUserNameResponseModel. Because the two declarations look alike, a caller has to
     * pick the method by the result type it expects.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<SuggestionUserNameResponseModel> fetchSuggestionUserName(@Query("mobile_app_webservice") String ws,
                                                  @Query("currentAppVersion") String appVer,
                                                  @Query("platform_id") String platform,
                                                  @Query("sess_uid") String sessUid,
                                                  @Query("page_size") String pageSize,
                                                  @Query("appVersionName") String appVerName,
                                                  @Query("userSelection") String userSelection,
                                                  @Query("calledFrom") String calledFrom,
                                                  @Query("web_service_request") String wsReq,
                                                  @Query("dropdownType") String dropdownType,
                                                  @Body RequestBody body);

    /**
     * The result is declared as ResponseBody rather than a Model class, as in sendChatFeedback. It carries
     * both block_this_user and block_id, whereas fetchBlockList and fetchBlockedUsers take
     * block_this_user without block_id.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<ResponseBody> fetchBlockStatus(@Query("mobile_app_webservice") String ws,
                                         @Query("currentAppVersion") String appVer,
                                         @Query("platform_id") String platform,
                                         @Query("sess_uid") String sessUid,
                                         @Query("page_size") String pageSize,
                                         @Query("appVersionName") String appVerName,
                                         @Query("web_service_request") String wsReq,
                                         @Query("sess_uid") String pageUid,
                                         @Query("block_this_user") String blockThisUser,
                                         @Query("block_id") String blockId,
                                         @Query("uuid") String uuid,
                                         @Query("regid") String regid);

    /**
     * A shorter form of searchBasicMembers: beyond the common values it sends only searchFor,
     * currentPageNo, uuid and regid in the query, so any other criteria can travel only in the
     * body. It returns the same List of BasicSearchResponseModel as searchBasicMembers and
     * fetchSearchMembersPost.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<List<BasicSearchResponseModel>> searchMembersPost(@Query("mobile_app_webservice") String ws,
                                               @Query("currentAppVersion") String appVer,
                                               @Query("platform_id") String platform,
                                               @Query("sess_uid") String sessUid,
                                               @Query("page_size") String pageSize,
                                               @Query("appVersionName") String appVerName,
                                               @Query("web_service_request") String wsReq,
                                               @Query("searchFor") String searchFor,
                                               @Query("currentPageNo") String currentPageNo,
                                               @Query("uuid") String uuid,
                                               @Query("regid") String regid,
                                               @Body RequestBody body);

    /**
     * Same parameters as fetchWinkReceived, but the body is parsed into a list of
     * WinkSentResponseModel. fetchSentWinks is an identical declaration. For all of these, type
     * and currentPageNo are plain strings that Retrofit URL-encodes before sending.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<List<WinkSentResponseModel>> fetchWinkSent(@Query("mobile_app_webservice") String ws,
                                                   @Query("currentAppVersion") String appVer,
                                                   @Query("platform_id") String platform,
                                                   @Query("sess_uid") String sessUid,
                                                   @Query("page_size") String pageSize,
                                                   @Query("appVersionName") String appVerName,
                                                   @Query("web_service_request") String wsReq,
                                                   @Query("type") String type,
                                                   @Query("currentPageNo") String currentPageNo,
                                                   @Query("uuid") String uuid,
                                                   @Query("regid") String regid);

    /**
     * Sends block_this_user without block_id, and sess_uid twice, from sessUid and then pageUid.
     * fetchBlockedUsers has exactly the same parameters but declares List of Object, while this
     * one gives typed BlockListResponseModel elements. A null blockThisUser leaves the pair out of
     * the URL.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<List<BlockListResponseModel>> fetchBlockList(@Query("mobile_app_webservice") String ws,
                                         @Query("currentAppVersion") String appVer,
                                         @Query("platform_id") String platform,
                                         @Query("sess_uid") String sessUid,
                                         @Query("page_size") String pageSize,
                                         @Query("appVersionName") String appVerName,
                                         @Query("web_service_request") String wsReq,
                                         @Query("sess_uid") String pageUid,
                                         @Query("block_this_user") String blockThisUser,
                                         @Query("uuid") String uuid,
                                         @Query("regid") String regid);

    /**
     * Beyond the common values and the repeated sess_uid it sends rec_id, msg_id, senderid, type
     * and page_name, then uuid and regid, then vid_last_rec_id last. fetchOneToOneChatVideo drops
     * page_name and adds paging and count arguments. All three chat reads return
     * OneToOneChatResponseModel.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<OneToOneChatResponseModel> fetchOneToOneChat(@Query("mobile_app_webservice") String ws,
                                         @Query("currentAppVersion") String appVer,
                                         @Query("platform_id") String platform,
                                         @Query("sess_uid") String sessUid,
                                         @Query("page_size") String pageSize,
                                         @Query("appVersionName") String appVerName,
                                         @Query("web_service_request") String wsReq,
                                         @Query("sess_uid") String pageUid,
                                         @Query("rec_id") String recId,
                                         @Query("msg_id") String msgId,
                                         @Query("senderid") String senderId,
                                         @Query("type") String type,
                                         @Query("page_name") String pageName,
                                         @Query("uuid") String uuid,
                                         @Query("regid") String regid,
                                         @Query("vid_last_rec_id") String videoLastRecId);

    /**
     * GET with only the common values plus uuid and regid, returning LoginResponseModel. It sends
     * no body, so unlike submitLogin and submitLoginPost it carries no payload, and
     * web_service_request alone decides what the shared result model holds.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<LoginResponseModel> fetchLoginStatus(@Query("mobile_app_webservice") String ws,
                                            @Query("currentAppVersion") String appVer,
                                            @Query("platform_id") String platform,
                                            @Query("sess_uid") String sessUid,
                                            @Query("page_size") String pageSize,
                                            @Query("appVersionName") String appVerName,
                                            @Query("web_service_request") String wsReq,
                                            @Query("uuid") String uuid,
                                            @Query("regid") String regid);

    /**
     * Declared as POST but sends no body. Everything goes in the query string, including sess_uid
     * twice, from sessUid and then pageUid. Apart from the HTTP method and the result type, the
     * parameters are the same as fetchRoomList and fetchAboutUs.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<LogoutResponseModel> logoutUser(@Query("mobile_app_webservice") String ws,
                                                 @Query("currentAppVersion") String appVer,
                                                 @Query("platform_id") String platform,
                                                 @Query("sess_uid") String sessUid,
                                                 @Query("page_size") String pageSize,
                                                 @Query("appVersionName") String appVerName,
                                                 @Query("web_service_request") String wsReq,
                                                 @Query("sess_uid") String pageUid,
                                                 @Query("uuid") String uuid,
                                                 @Query("regid") String regid);

    /**
     * The widest chat read, with 20 query arguments: after rec_id, msg_id, senderid and type it
     * adds from_userid, block_user, pageLimit and count, then uuid and regid, then count_for_video
     * and vid_last_rec_id. fetchOneToOneChatLegacy is the same declaration without
     * vid_last_rec_id. Since every argument is a String in fixed order, callers must match this
     * order exactly.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<OneToOneChatResponseModel> fetchOneToOneChatVideo(@Query("mobile_app_webservice") String ws,
                                         @Query("currentAppVersion") String appVer,
                                         @Query("platform_id") String platform,
                                         @Query("sess_uid") String sessUid,
                                         @Query("page_size") String pageSize,
                                         @Query("appVersionName") String appVerName,
                                         @Query("web_service_request") String wsReq,
                                         @Query("sess_uid") String pageUid,
                                         @Query("rec_id") String recId,
                                         @Query("msg_id") String msgId,
                                         @Query("senderid") String senderId,
                                         @Query("type") String type,
                                         @Query("from_userid") String fromUserId,
                                         @Query("block_user") String blockUser,
                                         @Query("pageLimit") String pageLimit,
                                         @Query("count") String count,
                                         @Query("uuid") String uuid,
                                         @Query("regid") String regid,
                                         @Query("count_for_video") String countVideo,
                                         @Query("vid_last_rec_id") String videoLastRecId);

    /**
     * Takes the same arguments as fetchChatConversationPing: cr_id, chat_msg_id and
     * sess_chat_ping_counter after the repeated sess_uid. Only the result type,
     * ExitChatResponseModel, differs. The counter is a String, so a numeric counter has to be
     * converted first, for example String.valueOf(5) gives "5".
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<ExitChatResponseModel> exitChat(@Query("mobile_app_webservice") String ws,
                                            @Query("currentAppVersion") String appVer,
                                            @Query("platform_id") String platform,
                                            @Query("sess_uid") String sessUid,
                                            @Query("page_size") String pageSize,
                                            @Query("appVersionName") String appVerName,
                                            @Query("web_service_request") String wsReq,
                                            @Query("sess_uid") String pageUid,
                                            @Query("cr_id") String crId,
                                            @Query("chat_msg_id") String chatMsgId,
                                            @Query("sess_chat_ping_counter") String chatPingCounter,
                                            @Query("uuid") String uuid,
                                            @Query("regid") String regid);

    /**
     * POST whose query carries the common values plus uuid and regid, with the remaining data in
     * the body. It returns FirstStepResponseModel like submitFirstStep, but takes none of
     * userSelection, calledFrom or dropdownType. fetchFirstStepUuid has the same parameters and
     * result.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<FirstStepResponseModel> submitFirstStepUpdate(@Query("mobile_app_webservice") String ws,
                                                   @Query("currentAppVersion") String appVer,
                                                   @Query("platform_id") String platform,
                                                   @Query("sess_uid") String sessUid,
                                                   @Query("page_size") String pageSize,
                                                   @Query("appVersionName") String appVerName,
                                                   @Query("web_service_request") String wsReq,
                                                   @Query("uuid") String uuid,
                                                   @Query("regid") String regid,
                                                   @Body RequestBody body);

    /**
     * Reads a conversation selected only by cr_id, after the repeated sess_uid.
     * fetchChatConversationPing adds chat_msg_id and sess_chat_ping_counter, and sendChatMessage
     * adds chat_msg_id and u_message. All three return ChatConversationResponseModel.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<ChatConversationResponseModel> fetchChatConversation(@Query("mobile_app_webservice") String ws,
                                         @Query("currentAppVersion") String appVer,
                                         @Query("platform_id") String platform,
                                         @Query("sess_uid") String sessUid,
                                         @Query("page_size") String pageSize,
                                         @Query("appVersionName") String appVerName,
                                         @Query("web_service_request") String wsReq,
                                         @Query("sess_uid") String pageUid,
                                         @Query("cr_id") String crId,
                                         @Query("uuid") String uuid,
                                         @Query("regid") String regid);

    /**
     * The email address travels in the query string of a GET under emailaddress. Retrofit
     * URL-encodes query values by default, so reserved characters are escaped: "@" becomes %40 and
     * "+" becomes %2B rather than being read as a space. A null argument drops the pair entirely.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<ForgotPwdResponseModel> requestForgotPassword(@Query("mobile_app_webservice") String ws,
                                                   @Query("currentAppVersion") String appVer,
                                                   @Query("platform_id") String platform,
                                                   @Query("sess_uid") String sessUid,
                                                   @Query("page_size") String pageSize,
                                                   @Query("appVersionName") String appVerName,
                                                   @Query("web_service_request") String wsReq,
                                                   @Query("emailaddress") String emailAddress,
                                                   @Query("uuid") String uuid,
                                                   @Query("regid") String regid);

    /**
     * Same as fetchChatConversation plus chat_msg_id and sess_chat_ping_counter. The arguments
     * match exitChat one for one, and only the result types differ, so a caller can reuse one set
     * of values for both calls.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<ChatConversationResponseModel> fetchChatConversationPing(@Query("mobile_app_webservice") String ws,
                                         @Query("currentAppVersion") String appVer,
                                         @Query("platform_id") String platform,
                                         @Query("sess_uid") String sessUid,
                                         @Query("page_size") String pageSize,
                                         @Query("appVersionName") String appVerName,
                                         @Query("web_service_request") String wsReq,
                                         @Query("sess_uid") String pageUid,
                                         @Query("cr_id") String crId,
                                         @Query("chat_msg_id") String chatMsgId,
                                         @Query("sess_chat_ping_counter") String chatPingCounter,
                                         @Query("uuid") String uuid,
                                         @Query("regid") String regid);

    /**
     * POST with no body and no uuid or regid. Its parameter list equals uploadUserPicture, and
     * only the result type, EditProfileIconsResponseModel, differs. Whatever it needs beyond
     * web_service_request must come from the common query values.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<EditProfileIconsResponseModel> editProfileIcons(@Query("mobile_app_webservice") String ws,
                                 @Query("currentAppVersion") String appVer,
                                 @Query("platform_id") String platform,
                                 @Query("sess_uid") String sessUid,
                                 @Query("page_size") String pageSize,
                                 @Query("appVersionName") String appVerName,
                                 @Query("web_service_request") String wsReq);

    /**
     * The result is declared as ResponseBody, as in fetchBlockStatus. The text goes under msg, while
     * sendChatMessage uses u_message and submitFeedback uses u_feedback_message. click_submit is
     * passed as its own string.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<ResponseBody> sendChatFeedback(@Query("mobile_app_webservice") String ws,
                                 @Query("currentAppVersion") String appVer,
                                 @Query("platform_id") String platform,
                                 @Query("sess_uid") String sessUid,
                                 @Query("page_size") String pageSize,
                                 @Query("appVersionName") String appVerName,
                                 @Query("web_service_request") String wsReq,
                                 @Query("sess_uid") String pageUid,
                                 @Query("rec_id") String recId,
                                 @Query("msg") String msg,
                                 @Query("click_submit") String clickSubmit,
                                 @Query("uuid") String uuid,
                                 @Query("regid") String regid);

    /**
     * The picture argument's annotation carries no name, unlike u_img_profile and
     * u_google_user_id. Those two are typed RequestBody, not String. uploadProfilePicture is the same
     * declaration without u_google_user_id.
     */
    @Multipart
    @POST("zz_pg_redirect_native_url.php")
    Call<UserPictureUploadModel> uploadUserPictureMultipart(@Query("mobile_app_webservice") String ws,
                                 @Query("currentAppVersion") String appVer,
                                 @Query("platform_id") String platform,
                                 @Query("sess_uid") String sessUid,
                                 @Query("page_size") String pageSize,
                                 @Query("appVersionName") String appVerName,
                                 @Query("web_service_request") String wsReq,
                                 @Part MultipartBody.Part picture,
                                 @Part("u_img_profile") RequestBody u_img_profile,
                                 @Part("u_google_user_id") RequestBody u_google_user_id);

    /**
     * Identifies the conversation with rec_id, sender_id, notLoggedInId, type and deletetype, and
     * sends sess_uid twice. deleteListItem takes the same arguments minus the repeated sess_uid
     * and sender_id. Note sender_id here versus senderid in the chat reads: each name is sent
     * exactly as annotated.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<ConversationDeleteResponseModel> deleteConversation(@Query("mobile_app_webservice") String ws,
                                 @Query("currentAppVersion") String appVer,
                                 @Query("platform_id") String platform,
                                 @Query("sess_uid") String sessUid,
                                 @Query("page_size") String pageSize,
                                 @Query("appVersionName") String appVerName,
                                 @Query("web_service_request") String wsReq,
                                 @Query("sess_uid") String pageUid,
                                 @Query("rec_id") String recId,
                                 @Query("sender_id") String senderId,
                                 @Query("notLoggedInId") String notLoggedInId,
                                 @Query("type") String type,
                                 @Query("deletetype") String deleteType,
                                 @Query("uuid") String uuid,
                                 @Query("regid") String regid);

    /**
     * GET naming the target with u_id, plus click_confirm, as strings. updateOneToOneChatUser also
     * uses u_id, while addFavorite and sendSuperLike use user_id. The result is a single
     * SentWinkResponseModel.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<SentWinkResponseModel> sendWink(@Query("mobile_app_webservice") String ws,
                                 @Query("currentAppVersion") String appVer,
                                 @Query("platform_id") String platform,
                                 @Query("sess_uid") String sessUid,
                                 @Query("page_size") String pageSize,
                                 @Query("appVersionName") String appVerName,
                                 @Query("web_service_request") String wsReq,
                                 @Query("u_id") String uId,
                                 @Query("click_confirm") String clickConfirm,
                                 @Query("uuid") String uuid,
                                 @Query("regid") String regid);

    /**
     * GET with the common values, the repeated sess_uid, and uuid and regid, returning
     * SuperLikePlanListing. It shares this exact parameter list with fetchRoomList, fetchAboutUs,
     * fetchHelpFaq, fetchDynamicSubscription and fetchAppConfig, so web_service_request is what
     * tells them apart on the wire.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<SuperLikePlanListing> fetchSuperLikePlans(@Query("mobile_app_webservice") String ws,
                                 @Query("currentAppVersion") String appVer,
                                 @Query("platform_id") String platform,
                                 @Query("sess_uid") String sessUid,
                                 @Query("page_size") String pageSize,
                                 @Query("appVersionName") String appVerName,
                                 @Query("web_service_request") String wsReq,
                                 @Query("sess_uid") String pageUid,
                                 @Query("uuid") String uuid,
                                 @Query("regid") String regid);

    /**
     * The chat text goes under u_message in the query string of a GET, so its length is bounded by
     * the URL and its characters are URL-encoded by default: an "&" or "=" in the text becomes %26
     * or %3D instead of splitting the query. Its arguments match fetchChatConversationPing except
     * that u_message replaces sess_chat_ping_counter.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<ChatConversationResponseModel> sendChatMessage(@Query("mobile_app_webservice") String ws,
                                 @Query("currentAppVersion") String appVer,
                                 @Query("platform_id") String platform,
                                 @Query("sess_uid") String sessUid,
                                 @Query("page_size") String pageSize,
                                 @Query("appVersionName") String appVerName,
                                 @Query("web_service_request") String wsReq,
                                 @Query("sess_uid") String pageUid,
                                 @Query("cr_id") String crId,
                                 @Query("chat_msg_id") String chatMsgId,
                                 @Query("u_message") String uMessage,
                                 @Query("uuid") String uuid,
                                 @Query("regid") String regid);

    /**
     * Sends user_action, u_img_id and get_photo_list, and no uuid or regid. rotateUserImage shares
     * the first eight arguments and differs only in the last, nRotationAngle. updateUserImages and
     * updateProfileImages also take user_action and u_img_id, with get_photo_list placed before
     * them.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<DeleteResponseModel> deleteUserImage(@Query("mobile_app_webservice") String ws,
                                    @Query("currentAppVersion") String appVer,
                                    @Query("platform_id") String platform,
                                    @Query("sess_uid") String sessUid,
                                    @Query("page_size") String pageSize,
                                    @Query("appVersionName") String appVerName,
                                    @Query("web_service_request") String wsReq,
                                    @Query("user_action") String userAction,
                                    @Query("u_img_id") String uImgId,
                                    @Query("get_photo_list") String getPhotoList);

    /**
     * nRotationAngle is a String, so a numeric angle must be converted before the call:
     * String.valueOf(90) gives "90", sent as nRotationAngle=90. As with deleteUserImage,
     * user_action and u_img_id pick the action and the image, and no uuid or regid is sent.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<RotateImageResponseModel> rotateUserImage(@Query("mobile_app_webservice") String ws,
                                    @Query("currentAppVersion") String appVer,
                                    @Query("platform_id") String platform,
                                    @Query("sess_uid") String sessUid,
                                    @Query("page_size") String pageSize,
                                    @Query("appVersionName") String appVerName,
                                    @Query("web_service_request") String wsReq,
                                    @Query("user_action") String userAction,
                                    @Query("u_img_id") String uImgId,
                                    @Query("nRotationAngle") String nRotationAngle);

    /**
     * GET with the shared list shape: the common values, the repeated sess_uid, then uuid and
     * regid. The result is a single RoomListResponseModel, not a list, so any collection of rooms
     * sits inside that model.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<RoomListResponseModel> fetchRoomList(@Query("mobile_app_webservice") String ws,
                                 @Query("currentAppVersion") String appVer,
                                 @Query("platform_id") String platform,
                                 @Query("sess_uid") String sessUid,
                                 @Query("page_size") String pageSize,
                                 @Query("appVersionName") String appVerName,
                                 @Query("web_service_request") String wsReq,
                                 @Query("sess_uid") String pageUid,
                                 @Query("uuid") String uuid,
                                 @Query("regid") String regid);

    /**
     * Same parameters as fetchBlockList, but the elements are declared as Object, so the converter
     * produces untyped values and callers have to test each element's type before reading it.
     * block_this_user is sent without block_id, unlike fetchBlockStatus.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<List<Object>> fetchBlockedUsers(@Query("mobile_app_webservice") String ws,
                                    @Query("currentAppVersion") String appVer,
                                    @Query("platform_id") String platform,
                                    @Query("sess_uid") String sessUid,
                                    @Query("page_size") String pageSize,
                                    @Query("appVersionName") String appVerName,
                                    @Query("web_service_request") String wsReq,
                                    @Query("sess_uid") String pageUid,
                                    @Query("block_this_user") String blockThisUser,
                                    @Query("uuid") String uuid,
                                    @Query("regid") String regid);

    /**
     * Matches fetchWinkSent argument for argument and returns the same List of
     * WinkSentResponseModel. Either method produces an identical request for identical arguments.
     * type and currentPageNo come after web_service_request.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<List<WinkSentResponseModel>> fetchSentWinks(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("type") String type,
                                   @Query("currentPageNo") String currentPageNo,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid);

    /**
     * POST with a body and the repeated sess_uid, from sessUid and then pageUid, returning
     * LoginResponseModel. reportScammer, submitContactUs, fetchMenuNotifications and
     * updateNotificationSettings share this exact parameter list and differ in result type.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<LoginResponseModel> updateLoginSettings(@Query("mobile_app_webservice") String ws,
                                    @Query("currentAppVersion") String appVer,
                                    @Query("platform_id") String platform,
                                    @Query("sess_uid") String sessUid,
                                    @Query("page_size") String pageSize,
                                    @Query("appVersionName") String appVerName,
                                    @Query("web_service_request") String wsReq,
                                    @Query("sess_uid") String pageUid,
                                    @Query("uuid") String uuid,
                                    @Query("regid") String regid,
                                    @Body RequestBody body);

    /**
     * Same as uploadUserPictureMultipart but without u_google_user_id. The picture argument again
     * has an unnamed annotation, and u_img_profile is typed RequestBody.
     */
    @Multipart
    @POST("zz_pg_redirect_native_url.php")
    Call<UserPictureUploadModel> uploadProfilePicture(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Part MultipartBody.Part picture,
                                   @Part("u_img_profile") RequestBody u_img_profile);

    /**
     * The only method that takes just two arguments: no app version, platform, session, page size,
     * uuid or regid. It can be called before any of those values exist. fetchCurrentCountryByZip
     * returns the same model but takes the full common set, the dropdown arguments and zip_code.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<CurrentCountryResponseModel> fetchCurrentCountry(@Query("mobile_app_webservice") String ws,
                                   @Query("web_service_request") String wsReq);

    @POST("zz_pg_redirect_native_url.php")
    Call<SendSuperLikeResponseModel> sendSuperLike(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("user_id") String userId,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid,
                                   @Body RequestBody body);

    /**
     * Beyond the common values it sends currentPageNo, action and mailtype, then uuid and regid.
     * The result is a list, so each page arrives as separate MessageListResponseModel elements.
     * The page number must be a String, for example String.valueOf(1) gives "1".
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<List<MessageListResponseModel>> fetchMessageList(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("currentPageNo") String currentPageNo,
                                   @Query("action") String action,
                                   @Query("mailtype") String mailType,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid);

    /**
     * Same parameters as submitLogin without the second sess_uid. Its arguments match
     * submitFirstStepUpdate, fetchFirstStepUuid, submitContactUsRegid and submitUserData, and its
     * result type matches submitLogin.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<LoginResponseModel> submitLoginPost(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid,
                                   @Body RequestBody body);

    /**
     * GET adding user_type before uuid and regid, and returning a single
     * AdvancePreCheckResponseModel. Like every query argument here it is a String, and a null
     * value leaves the pair out of the URL.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<AdvancePreCheckResponseModel> fetchAdvancePreCheck(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("user_type") String userType,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid);

    /**
     * POST with a body and the repeated sess_uid. The parameters are identical to
     * updateLoginSettings and submitContactUs, and the result is parsed as ReportScammerModel.
     * Anything describing the report beyond the query values has to be in the body.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<ReportScammerModel> reportScammer(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("sess_uid") String pageUid,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid,
                                   @Body RequestBody body);

    /**
     * GET with userSelection and calledFrom placed before web_service_request, with no
     * dropdownType and no uuid or regid. Compare fetchSmilyList and fetchEthnicityGet, which add
     * dropdownType after web_service_request.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<GiftResponseModel> fetchGift(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("userSelection") String userSelection,
                                   @Query("calledFrom") String calledFrom,
                                   @Query("web_service_request") String wsReq);

    /**
     * Sends rec_id, notLoggedInId, type and deletetype, then uuid and regid. It has the same shape
     * as deleteConversation but without the repeated sess_uid and sender_id, and it returns
     * DeleteListItemResponseModel.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<DeleteListItemResponseModel> deleteListItem(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("rec_id") String recId,
                                   @Query("notLoggedInId") String notLoggedInId,
                                   @Query("type") String type,
                                   @Query("deletetype") String deletetype,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid);

    /**
     * POST with u_id in the query and a body, after the repeated sess_uid. It returns the same
     * OneToOneChatResponseModel as the chat reads and sendOneToOneChat, so callers handle one
     * result type across all of them.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<OneToOneChatResponseModel> updateOneToOneChatUser(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("sess_uid") String pageUid,
                                   @Query("u_id") String uId,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid,
                                   @Body RequestBody body);

    /**
     * Returns a single Continent object rather than a list, with only the common values plus uuid
     * and regid. web_service_request alone selects the data, since there is no other argument to
     * narrow it.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<Continent> fetchContinent(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid);

    /**
     * Declared as POST but sends no body, only the query string with get_photo_list.
     * fetchUserPictureList takes exactly the same arguments but parses the result as a List of
     * UserPictureModel, while this one expects a single UserImageListModel.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<UserImageListModel> fetchUserImageList(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("get_photo_list") String getPhotoList);

    /**
     * GET with the shared list shape: the common values, the repeated sess_uid, uuid and regid.
     * fetchAboutUsByType returns the same AboutUsResponseModel and differs only by the extra type
     * argument placed before uuid.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<AboutUsResponseModel> fetchAboutUs(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("sess_uid") String pageUid,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid);

    /**
     * Same parameters as fetchAboutUs, but the result is a List of HelpFqResponseModel. The
     * converter must therefore receive a list-shaped body, and callers iterate over the entries.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<List<HelpFqResponseModel>> fetchHelpFaq(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("sess_uid") String pageUid,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid);

    /**
     * GET with userSelection and calledFrom before web_service_request and dropdownType after it,
     * and no uuid or regid. fetchEthnicityGet is identical except that its body is parsed as
     * EthnicityModel instead of SmilyModel.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<SmilyModel> fetchSmilyList(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("userSelection") String userSelection,
                                   @Query("calledFrom") String calledFrom,
                                   @Query("web_service_request") String wsReq,
                                   @Query("dropdownType") String dropdownType);

    /**
     * Same as searchBasicMembers except that key, u_online_status and skipfilter are not declared.
     * uuid and regid therefore follow age_restriction directly. Its 39 String query arguments are
     * positional, so callers adapting code from searchBasicMembers must drop those three values,
     * or every later argument shifts onto the wrong name.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<List<BasicSearchResponseModel>> fetchSearchMembersPost(@Query("mobile_app_webservice") String ws,
                                                  @Query("currentAppVersion") String appVer,
                                                  @Query("platform_id") String platform,
                                                  @Query("sess_uid") String sessUid,
                                                  @Query("page_size") String pageSize,
                                                  @Query("appVersionName") String appVerName,
                                                  @Query("web_service_request") String wsReq,
                                                  @Query("searchFor") String searchFor,
                                                  @Query("currentPageNo") String currentPageNo,
                                                  @Query("u_username") String username,
                                                  @Query("remember_search") String rememberSearch,
                                                  @Query("u_seeking") String seeking,
                                                  @Query("age_from") String ageFrom,
                                                  @Query("age_to") String ageTo,
                                                  @Query("u_looking_for_value") String lookingForValue,
                                                  @Query("u_country") String country,
                                                  @Query("u_state") String state,
                                                  @Query("u_city") String city,
                                                  @Query("photo_only") String photoOnly,
                                                  @Query("u_postalcode") String postalCode,
                                                  @Query("distance") String distance,
                                                  @Query("defaultcountryid") String defaultCountryId,
                                                  @Query("u_eye_color") String eyeColor,
                                                  @Query("u_height") String heightFrom,
                                                  @Query("u_height2") String heightTo,
                                                  @Query("u_smoke") String smoke,
                                                  @Query("u_children_have") String childrenHave,
                                                  @Query("u_children_want") String childrenWant,
                                                  @Query("u_drink") String drink,
                                                  @Query("u_denomination_index") String denomination,
                                                  @Query("u_looking_for") String lookingFor,
                                                  @Query("u_body_type") String bodyType,
                                                  @Query("u_edu_level") String eduLevel,
                                                  @Query("u_marital") String marital,
                                                  @Query("u_ethnicity") String ethnicity,
                                                  @Query("u_hair_color") String hairColor,
                                                  @Query("age_restriction") String ageRestriction,
                                                  @Query("uuid") String uuid,
                                                  @Query("regid") String regid,
                                                  @Body RequestBody body);

    /**
     * GET with only the common values plus uuid and regid. submitFeedback returns the same
     * FeedbackResponseModel but also sends u_feedback_message and u_rating, so the two are told
     * apart by their arguments and by web_service_request.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<FeedbackResponseModel> fetchFeedback(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid);

    /**
     * The profile to read is named with userid, without an underscore, in contrast to user_id in
     * addFavorite and sendSuperLike. The names are sent literally, so changing the spelling
     * changes the request. A null userid omits the pair.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<MyProfileResponseModel> fetchMyProfile(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("userid") String userid,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid);

    /**
     * Identical to fetchOneToOneChatVideo up to count_for_video, but it has no vid_last_rec_id
     * argument. It also lacks the page_name that fetchOneToOneChat sends. It has 19 positional
     * String arguments.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<OneToOneChatResponseModel> fetchOneToOneChatLegacy(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("sess_uid") String pageUid,
                                   @Query("rec_id") String recId,
                                   @Query("msg_id") String msgId,
                                   @Query("senderid") String senderId,
                                   @Query("type") String type,
                                   @Query("from_userid") String fromUserId,
                                   @Query("block_user") String blockUser,
                                   @Query("pageLimit") String pageLimit,
                                   @Query("count") String count,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid,
                                   @Query("count_for_video") String countVideo);

    /**
     * Identical parameters to updateUserImages. Only the ShowCheckboxOnProfileResponseModel result
     * differs. u_img_main and u_img_profile are plain strings here, not RequestBody as in the upload
     * declarations.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<ShowCheckboxOnProfileResponseModel> updateProfileImages(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("get_photo_list") String getPhotoList,
                                   @Query("user_action") String userAction,
                                   @Query("u_img_id") String uImgId,
                                   @Query("u_img_main") String uImgMain,
                                   @Query("u_img_profile") String uImgProfile,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid);

    /**
     * The only operation with the session arguments that takes no page_size, so appVersionName
     * directly follows sess_uid. After web_service_request it sends senderid and show_video_count,
     * then uuid and regid, and vid_update_page last. The result is OneToOneChatResponseModel, the
     * same as the chat reads.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<OneToOneChatResponseModel> fetchVideoCountUpdate(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("senderid") String senderId,
                                   @Query("show_video_count") String showVideoCount,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid,
                                   @Query("vid_update_page") String vidUpdatePage);

    /**
     * GET with the shared list shape, the repeated sess_uid then uuid and regid, returning a
     * single DynamicSubscriptionResponseModel. No argument narrows the request beyond
     * web_service_request and the session values.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<DynamicSubscriptionResponseModel> fetchDynamicSubscription(@Query("mobile_app_webservice") String ws,
                                    @Query("currentAppVersion") String appVer,
                                    @Query("platform_id") String platform,
                                    @Query("sess_uid") String sessUid,
                                    @Query("page_size") String pageSize,
                                    @Query("appVersionName") String appVerName,
                                    @Query("web_service_request") String wsReq,
                                    @Query("sess_uid") String pageUid,
                                    @Query("uuid") String uuid,
                                    @Query("regid") String regid);

    /**
     * GET that carries add_block_user, block_this_user, u_username and block_reason in the query
     * string after the repeated sess_uid. The reason text is URL-encoded by default, so spaces and
     * reserved characters are escaped rather than breaking the query.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<BlockNewUserResponseModel> blockNewUser(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("sess_uid") String pageUid,
                                   @Query("add_block_user") String addBlockUser,
                                   @Query("block_this_user") String blockThisUser,
                                   @Query("u_username") String uUsername,
                                   @Query("block_reason") String blockReason,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid);

    /**
     * Identical to fetchSuperLikeCount in parameters and result type. Calls through either produce
     * the same request for the same arguments, and both return a SuperLikeCountResponseModel.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<SuperLikeCountResponseModel> fetchSuperLikeCountRefresh(@Query("mobile_app_webservice") String ws,
                                    @Query("currentAppVersion") String appVer,
                                    @Query("platform_id") String platform,
                                    @Query("sess_uid") String sessUid,
                                    @Query("page_size") String pageSize,
                                    @Query("appVersionName") String appVerName,
                                    @Query("web_service_request") String wsReq,
                                    @Query("uuid") String uuid,
                                    @Query("regid") String regid);

    /**
     * Sends currentPageNo and fromHome after web_service_request, with no uuid or regid. It is one
     * of the few paged reads without those two values. fromHome is a String, so a boolean flag
     * must be converted first, for example String.valueOf(true) gives "true".
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<UserInteractionResponseDetail> fetchUserInteraction(@Query("mobile_app_webservice") String ws,
                                    @Query("currentAppVersion") String appVer,
                                    @Query("platform_id") String platform,
                                    @Query("sess_uid") String sessUid,
                                    @Query("page_size") String pageSize,
                                    @Query("appVersionName") String appVerName,
                                    @Query("web_service_request") String wsReq,
                                    @Query("currentPageNo") String currentPageNo,
                                    @Query("fromHome") String fromHome);

    /**
     * The feedback text and rating go in the query string of a GET under u_feedback_message and
     * u_rating. Both are URL-encoded by default, and the rating must already be a String, for
     * example String.valueOf(4) gives "4". It shares FeedbackResponseModel with fetchFeedback.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<FeedbackResponseModel> submitFeedback(@Query("mobile_app_webservice") String ws,
                                    @Query("currentAppVersion") String appVer,
                                    @Query("platform_id") String platform,
                                    @Query("sess_uid") String sessUid,
                                    @Query("page_size") String pageSize,
                                    @Query("appVersionName") String appVerName,
                                    @Query("web_service_request") String wsReq,
                                    @Query("u_feedback_message") String feedbackMessage,
                                    @Query("u_rating") String rating,
                                    @Query("uuid") String uuid,
                                    @Query("regid") String regid);

    /**
     * Adds getUserDetails after the repeated sess_uid and returns LoginResponseModel. It is the
     * only GET with that result type that takes an argument beyond the common values and uuid and
     * regid.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<LoginResponseModel> fetchLoginDetails(@Query("mobile_app_webservice") String ws,
                                     @Query("currentAppVersion") String appVer,
                                     @Query("platform_id") String platform,
                                     @Query("sess_uid") String sessUid,
                                     @Query("page_size") String pageSize,
                                     @Query("appVersionName") String appVerName,
                                     @Query("web_service_request") String wsReq,
                                     @Query("sess_uid") String pageUid,
                                     @Query("getUserDetails") String getUserDetails,
                                     @Query("uuid") String uuid,
                                     @Query("regid") String regid);

    /**
     * POST with the repeated sess_uid and a non-null body, the same parameter list as
     * updateLoginSettings and reportScammer. submitContactUsPost and submitContactUsRegid share
     * the ContactUsResponseModel result but declare different query arguments.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<ContactUsResponseModel> submitContactUs(@Query("mobile_app_webservice") String ws,
                                 @Query("currentAppVersion") String appVer,
                                 @Query("platform_id") String platform,
                                 @Query("sess_uid") String sessUid,
                                 @Query("page_size") String pageSize,
                                 @Query("appVersionName") String appVerName,
                                 @Query("web_service_request") String wsReq,
                                 @Query("sess_uid") String pageUid,
                                 @Query("uuid") String uuid,
                                 @Query("regid") String regid,
                                 @Body RequestBody body);

    /**
     * Here userSelection and calledFrom come after uuid and regid, not before web_service_request
     * as in submitFirstStep and fetchGift. The query pairs therefore appear in that later position
     * in the URL. It has no repeated sess_uid and requires a non-null body.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<ContactUsResponseModel> submitContactUsPost(@Query("mobile_app_webservice") String ws,
                                 @Query("currentAppVersion") String appVer,
                                 @Query("platform_id") String platform,
                                 @Query("sess_uid") String sessUid,
                                 @Query("page_size") String pageSize,
                                 @Query("appVersionName") String appVerName,
                                 @Query("web_service_request") String wsReq,
                                 @Query("uuid") String uuid,
                                 @Query("regid") String regid,
                                 @Query("userSelection") String userSelection,
                                 @Query("calledFrom") String calledFrom,
                                 @Body RequestBody body);

    /**
     * POST with a body and the repeated sess_uid, but the result is a List of
     * MenuNotificationResponseModel, so the converter must get a list-shaped body. The parameters
     * otherwise match updateLoginSettings and updateNotificationSettings.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<List<MenuNotificationResponseModel>> fetchMenuNotifications(@Query("mobile_app_webservice") String ws,
                                           @Query("currentAppVersion") String appVer,
                                           @Query("platform_id") String platform,
                                           @Query("sess_uid") String sessUid,
                                           @Query("page_size") String pageSize,
                                           @Query("appVersionName") String appVerName,
                                           @Query("web_service_request") String wsReq,
                                           @Query("sess_uid") String pageUid,
                                           @Query("uuid") String uuid,
                                           @Query("regid") String regid,
                                           @Body RequestBody body);

    /**
     * POST with the receiver named by u_receiverId in the query and the message data in the body,
     * which must not be null. It returns OneToOneChatResponseModel, as do the chat reads, so one
     * handler can process both sending and reading.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<OneToOneChatResponseModel> sendOneToOneChat(@Query("mobile_app_webservice") String ws,
                                           @Query("currentAppVersion") String appVer,
                                           @Query("platform_id") String platform,
                                           @Query("sess_uid") String sessUid,
                                           @Query("page_size") String pageSize,
                                           @Query("appVersionName") String appVerName,
                                           @Query("web_service_request") String wsReq,
                                           @Query("sess_uid") String pageUid,
                                           @Query("u_receiverId") String receiverId,
                                           @Query("uuid") String uuid,
                                           @Query("regid") String regid,
                                           @Body RequestBody body);

    /**
     * Despite POST, it sends no body: get_photo_list, user_action, u_img_id, u_img_main and
     * u_img_profile all travel as plain query strings. updateProfileImages has the same parameters
     * and returns ShowCheckboxOnProfileResponseModel instead of UserImageListModel.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<UserImageListModel> updateUserImages(@Query("mobile_app_webservice") String ws,
                                           @Query("currentAppVersion") String appVer,
                                           @Query("platform_id") String platform,
                                           @Query("sess_uid") String sessUid,
                                           @Query("page_size") String pageSize,
                                           @Query("appVersionName") String appVerName,
                                           @Query("web_service_request") String wsReq,
                                           @Query("get_photo_list") String getPhotoList,
                                           @Query("user_action") String userAction,
                                           @Query("u_img_id") String uImgId,
                                           @Query("u_img_main") String uImgMain,
                                           @Query("u_img_profile") String uImgProfile,
                                           @Query("uuid") String uuid,
                                           @Query("regid") String regid);

    /**
     * Uses the dropdown layout of fetchEthnicityGet, with userSelection and calledFrom before
     * web_service_request and dropdownType after it, then adds zip_code last. It sends no uuid or
     * regid. The postal code is a String, so leading zeros are kept as typed.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<CurrentCountryResponseModel> fetchCurrentCountryByZip(@Query("mobile_app_webservice") String ws,
                                     @Query("currentAppVersion") String appVer,
                                     @Query("platform_id") String platform,
                                     @Query("sess_uid") String sessUid,
                                     @Query("page_size") String pageSize,
                                     @Query("appVersionName") String appVerName,
                                     @Query("userSelection") String userSelection,
                                     @Query("calledFrom") String calledFrom,
                                     @Query("web_service_request") String wsReq,
                                     @Query("dropdownType") String dropdownType,
                                     @Query("zip_code") String zipCode);

    /**
     * fetchAboutUs plus a type argument placed between the repeated sess_uid and uuid. A null type
     * leaves the pair out, and the request then has the same query as fetchAboutUs for the same
     * remaining arguments.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<AboutUsResponseModel> fetchAboutUsByType(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("sess_uid") String pageUid,
                                   @Query("type") String type,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid);

    /**
     * u_country sits between calledFrom and web_service_request, so in the URL it precedes the
     * operation name. dropdownType comes last, and there is no uuid or regid. fetchEthnicityGet is
     * the same declaration without u_country.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<EthnicityModel> fetchEthnicity(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("userSelection") String userSelection,
                                   @Query("calledFrom") String calledFrom,
                                   @Query("u_country") String uCountry,
                                   @Query("web_service_request") String wsReq,
                                   @Query("dropdownType") String dropdownType);

    /**
     * Same parameters and result as fetchWinkReceived, with type and currentPageNo after
     * web_service_request, then uuid and regid. Either declaration produces the same request for
     * identical arguments.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<List<WinkReceivedResponseModel>> fetchWinkReceivedByType(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("web_service_request") String wsReq,
                                   @Query("type") String type,
                                   @Query("currentPageNo") String currentPageNo,
                                   @Query("uuid") String uuid,
                                   @Query("regid") String regid);

    /**
     * Same parameter list as submitLoginPost and fetchFirstStepUuid: the common values, uuid,
     * regid and a non-null body. Unlike submitContactUs it has no repeated sess_uid, and unlike
     * submitContactUsPost no userSelection or calledFrom.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<ContactUsResponseModel> submitContactUsRegid(@Query("mobile_app_webservice") String ws,
                                    @Query("currentAppVersion") String appVer,
                                    @Query("platform_id") String platform,
                                    @Query("sess_uid") String sessUid,
                                    @Query("page_size") String pageSize,
                                    @Query("appVersionName") String appVerName,
                                    @Query("web_service_request") String wsReq,
                                    @Query("uuid") String uuid,
                                    @Query("regid") String regid,
                                    @Body RequestBody body);

    /**
     * POST form of the dropdown call, with userSelection and calledFrom before
     * web_service_request, dropdownType after it, and a body. Its arguments match submitFirstStep
     * and fetchSuggestionUserName, while its result is EthnicityModel as in fetchEthnicity and
     * fetchEthnicityGet.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<EthnicityModel> fetchEthnicityPost(@Query("mobile_app_webservice") String ws,
                                   @Query("currentAppVersion") String appVer,
                                   @Query("platform_id") String platform,
                                   @Query("sess_uid") String sessUid,
                                   @Query("page_size") String pageSize,
                                   @Query("appVersionName") String appVerName,
                                   @Query("userSelection") String userSelection,
                                   @Query("calledFrom") String calledFrom,
                                   @Query("web_service_request") String wsReq,
                                   @Query("dropdownType") String dropdownType,
                                   @Body RequestBody body);

    /**
     * Matches submitFirstStepUpdate in parameters and result type, with the common values, uuid,
     * regid and a body. Callers holding values for one can pass them to the other unchanged, and
     * the body must be non-null in both.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<FirstStepResponseModel> fetchFirstStepUuid(@Query("mobile_app_webservice") String ws,
                                    @Query("currentAppVersion") String appVer,
                                    @Query("platform_id") String platform,
                                    @Query("sess_uid") String sessUid,
                                    @Query("page_size") String pageSize,
                                    @Query("appVersionName") String appVerName,
                                    @Query("web_service_request") String wsReq,
                                    @Query("uuid") String uuid,
                                    @Query("regid") String regid,
                                    @Body RequestBody body);

    /**
     * POST with no body and a single extra argument, get_photo_list, like fetchUserImageList. Here
     * the converter must build a List of UserPictureModel, so the two calls expect differently
     * shaped responses for the same query.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<List<UserPictureModel>> fetchUserPictureList(@Query("mobile_app_webservice") String ws,
                                    @Query("currentAppVersion") String appVer,
                                    @Query("platform_id") String platform,
                                    @Query("sess_uid") String sessUid,
                                    @Query("page_size") String pageSize,
                                    @Query("appVersionName") String appVerName,
                                    @Query("web_service_request") String wsReq,
                                    @Query("get_photo_list") String getPhotoList);

    /**
     * POST with the repeated sess_uid, uuid, regid and a body. Any setting values can reach the
     * request only through that body, since no setting-specific query argument is declared. The
     * result is ChangeNotificationSettingsResponseModel.
     */
    @POST("zz_pg_redirect_native_url.php")
    Call<ChangeNotificationSettingsResponseModel> updateNotificationSettings(@Query("mobile_app_webservice") String ws,
                                    @Query("currentAppVersion") String appVer,
                                    @Query("platform_id") String platform,
                                    @Query("sess_uid") String sessUid,
                                    @Query("page_size") String pageSize,
                                    @Query("appVersionName") String appVerName,
                                    @Query("web_service_request") String wsReq,
                                    @Query("sess_uid") String pageUid,
                                    @Query("uuid") String uuid,
                                    @Query("regid") String regid,
                                    @Body RequestBody body);

    /**
     * Same dropdown layout as fetchSmilyList, with userSelection and calledFrom before
     * web_service_request, dropdownType after it, and no uuid or regid. Only the EthnicityModel
     * result type differs. fetchEthnicity adds u_country to this list.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<EthnicityModel> fetchEthnicityGet(@Query("mobile_app_webservice") String ws,
                                    @Query("currentAppVersion") String appVer,
                                    @Query("platform_id") String platform,
                                    @Query("sess_uid") String sessUid,
                                    @Query("page_size") String pageSize,
                                    @Query("appVersionName") String appVerName,
                                    @Query("userSelection") String userSelection,
                                    @Query("calledFrom") String calledFrom,
                                    @Query("web_service_request") String wsReq,
                                    @Query("dropdownType") String dropdownType);

    /**
     * Ends the list with a paged GET: currentPageNo after web_service_request and no uuid or
     * regid, like fetchUserInteraction. The page number must already be a String, for example
     * String.valueOf(3) gives "3", and a null value drops the pair from the URL.
     */
    @GET("zz_pg_redirect_native_url.php")
    Call<SuggestionModal> fetchSuggestionModal(@Query("mobile_app_webservice") String ws,
                                                   @Query("currentAppVersion") String appVer,
                                                   @Query("platform_id") String platform,
                                                   @Query("sess_uid") String sessUid,
                                                   @Query("page_size") String pageSize,
                                                   @Query("appVersionName") String appVerName,
                                                   @Query("web_service_request") String wsReq,
                                                   @Query("currentPageNo") String currentPageNo);
}
