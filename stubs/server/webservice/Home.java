/*
 * Answers the home screen's requests: the constructor registers one handler per page name on the
 * shared WebService, and each handler reads the member id from the request and builds its reply
 * from the service's shared members, ratings and interaction lists. A rating is stored as a pair
 * of rating and feedback and read back through ratingFeedback, so feedback_status is true only
 * once non-empty feedback was saved. The counters count what other members did to this member, and
 * a mutual favourite is a pair that exists in both directions. Match pages start at 1: page 2 of
 * size 10 covers matches 10 to 19, and a page past the end gives an empty result. An unknown
 * member id gets WebService.unknownMember().
 */
package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * What the home screen asks for when it opens: rating state, counters, the match carousel, opener suggestions; and
 * the member's rating of the app with feedback.
 */
final class Home {
    private final WebService service;
    private final List<String> openerSuggestions = List.of("Hi! What does a perfect Sunday look like for you?",
            "I liked your profile. What are you reading at the moment?", "Hello! Where would you go on a first date?");

    Home(WebService service) {
        this.service = service;
        service.on("zz_pg_get_rating_feedback.php", r -> ratingFeedback(r.uid()));
        service.on("zz_pg_update_rating_feedback.php", r -> rate(r.uid(), r.q("u_rating"), r.q("u_feedback_message")));
        service.on("zz_pg_new_communication_count_app_rating.php", r -> communicationCounts(r.uid()));
        service.on("zz_pg_new_communication_count_app_rating_change.php", r -> communicationCounts(r.uid()));
        service.on("zz_pg_user_interaction_details_my_match_list.php",
                r -> matchList(r.uid(), r.query.getOrDefault("currentPageNo", "1"), r.query.getOrDefault("page_size", "10")));
        service.on("zz_pg_offer_suggestion.php", r -> offerSuggestions());
    }

    private JsonObject ratingFeedback(String userId) {
        JsonObject reply = new JsonObject();
        reply.addProperty("rating_exist", service.ratings.containsKey(userId) ? "userreviewed" : "usernotreview");
        reply.addProperty("feedback_status", service.ratings.containsKey(userId) && !service.ratings.get(userId)[1].isEmpty());
        return reply;
    }

    /** Stores the member's rating of the app (1 to 5 stars) and the feedback; a later rating replaces it. */
    private JsonObject rate(String userId, String rating, String feedback) {
        if (!service.members.containsKey(userId)) {
            return WebService.unknownMember();
        }
        double stars;
        try {
            stars = Double.parseDouble(rating);
        } catch (NumberFormatException e) {
            stars = 0;
        }
        if (stars < 1 || stars > 5) {
            return WebService.error("Please choose from 1 to 5 stars.");
        }
        service.ratings.put(userId, new String[]{rating, feedback});
        return ratingFeedback(userId);
    }

    /** The counters of the home screen, counted from the stored interactions with this member. */
    private JsonObject communicationCounts(String userId) {
        JsonObject member = service.members.get(userId);
        if (member == null) {
            return WebService.unknownMember();
        }
        int viewedMe = service.countUnseenTo(service.views, userId);
        int winksReceived = service.countUnseenTo(service.winks, userId);
        int superLikesReceived = WebService.countTo(service.superLikes, userId);
        int mutual = 0;
        for (String[] f : service.favorites) {
            if (f[0].equals(userId) && WebService.contains(service.favorites, f[1], userId)) {
                mutual++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("num_view", viewedMe);
        reply.addProperty("num_winks", String.valueOf(winksReceived));
        reply.addProperty("num_superlikes", String.valueOf(superLikesReceived));
        reply.addProperty("num_messages", service.unreadMessages(userId));
        reply.addProperty("message_count", 0);
        reply.addProperty("mutual_fav_count", mutual);
        reply.addProperty("matches_count", service.matches(member).size());
        reply.addProperty("u_ad_free_service_subscription", WebService.text(member, "u_ad_free_service_subscription"));
        reply.addProperty("user_profile_image", WebService.text(member, "u_img_name"));
        reply.addProperty("user_image_flag", WebService.text(member, "u_img_name").isEmpty() ? 1 : 0);
        reply.addProperty("upload_image_limit", WebService.PHOTO_LIMIT);
        reply.addProperty("user_profile_percent", MyProfile.percentFilled(member) + "%");
        reply.addProperty("image_topic", "My photos");
        reply.addProperty("image_top_text", "Add up to " + WebService.PHOTO_LIMIT + " photos. Drag a photo to the first box to make it your"
                + " main photo.");
        reply.addProperty("basic_detail_section_text", "Tell members about yourself");
        reply.addProperty("saleStatus", service.sale().isEmpty() ? "Inactive" : "Active");
        reply.addProperty("saleDescription", service.sale().isEmpty() ? "Upgrade to Elevate: no ads, and see who viewed you." : service.sale());
        reply.addProperty("superlike_pop1_text", WebService.text(member, "u_username"));
        reply.addProperty("superlike_pop2_text", "A super like shows a member that you are especially interested: it puts you at the"
                + " top of their list. You have received " + superLikesReceived + " super likes.");
        // A free member watches a video or upgrades to see who winked at or viewed them.
        reply.addProperty("show_vid_on_count", WebService.text(member, "u_ad_free_service_subscription").equals("1") ? "0" : "1");
        // What the interaction lists show when they are empty.
        reply.addProperty("user_viewed_me_blue_text", "No one has viewed your profile yet");
        reply.addProperty("user_viewed_me_black_text", "Members who look at your profile are listed here.");
        reply.addProperty("user_favorites_blue_text", "You have no favorites yet");
        reply.addProperty("user_favorites_black_text", "Add members to your favorites from their profiles.");
        reply.addProperty("user_favorited_by_blue_text", "No one has added you to their favorites yet");
        reply.addProperty("user_favorited_by_black_text", "Members who add you to their favorites are listed here.");
        reply.addProperty("user_mutual_favorites_blue_text", "No mutual favorites yet");
        reply.addProperty("user_mutual_favorites_black_text", "Members you favorite who favorite you too are listed here.");
        reply.addProperty("user_mail_inbox_black_text", "Messages");
        reply.addProperty("user_mail_inbox_blue_text", service.unreadMessages(userId) + " new");
        reply.addProperty("user_sl_rec_blue_text", "No super likes yet");
        reply.addProperty("user_sl_rec_black_text", "Members who super like you are listed here.");
        reply.addProperty("user_sl_sent_blue_text", "You have not sent any super likes");
        reply.addProperty("user_sl_sent_black_text", "Send a super like from a member's profile to stand out.");
        int credits = member.has("superlikes_count") ? member.get("superlikes_count").getAsInt() : 0;
        reply.addProperty("user_sl_header_text1", "<b>Super Likes</b>");
        reply.addProperty("user_sl_header_text2", "You have " + credits + " super like" + (credits == 1 ? "" : "s") + " left.");
        reply.addProperty("user_search_black_text", "Try other filters, or see who is active now.");
        reply.addProperty("user_search_blue_text", "No members found");
        return reply;
    }

    /**
     * One page of the member's matches: active members of the gender the member seeks; as in search results, a free
     * member sees the first few in full and the rest blurred, with an upgrade offer.
     */
    private JsonObject matchList(String userId, String page, String pageSize) {
        JsonObject member = service.members.get(userId);
        if (member == null) {
            return WebService.unknownMember();
        }
        List<JsonObject> matches = service.matches(member);
        int size = Integer.parseInt(pageSize);
        int from = (Integer.parseInt(page) - 1) * size;
        JsonArray result = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, matches.size()); i++) {
            result.add(Search.limitForFree(member, i, service.interactionRow(userId, matches.get(i)),
                    "Free members see their first " + Search.FREE_RESULTS + " matches. Subscribe to see them all."));
        }
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply;
    }

    private JsonObject offerSuggestions() {
        JsonArray data = new JsonArray();
        for (String text : openerSuggestions) {
            JsonObject item = new JsonObject();
            item.addProperty("offer_cos_description", text);
            data.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "1");
        reply.add("data", data);
        return reply;
    }
}
