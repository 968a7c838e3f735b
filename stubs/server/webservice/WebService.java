package webservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Replacement for the app's web service, which can't be had: a small HTTP server on this machine that answers
 * zz_pg_redirect_native_url.php, picks the operation by the web_service_request query key and keeps its members and
 * sessions in memory (seeded from stubs/server/members.json). Answers are computed from what was sent and stored.
 */
public class WebService {
    public static final String PATH = "/zz_pg_redirect_native_url.php";
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    /** Interactions between members, each a pair of member ids (from, to). */
    private final List<String[]> views = new ArrayList<>();
    private final List<String[]> winks = new ArrayList<>();
    private final List<String[]> favorites = new ArrayList<>();
    private final List<String[]> superLikes = new ArrayList<>();
    private final Map<String, String> ratings = new LinkedHashMap<>();
    private final Map<String, JsonObject> searchFilters = new LinkedHashMap<>();
    private final List<String> openerSuggestions = List.of("Hi! What does a perfect Sunday look like for you?",
            "I liked your profile. What are you reading at the moment?", "Hello! Where would you go on a first date?");
    private String regDynamicText = "Create your free profile in a few steps.";
    private String serviceNotice = "";

    public WebService(int port, Path membersFile) throws IOException {
        for (JsonElement e : JsonParser.parseString(Files.readString(membersFile)).getAsJsonArray()) {
            JsonObject member = e.getAsJsonObject();
            members.put(member.get("u_id").getAsString(), member);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** A non-empty notice makes every login answer with it, as the real service does during maintenance. */
    public synchronized void setServiceNotice(String notice) {
        serviceNotice = notice == null ? "" : notice;
    }

    public synchronized JsonObject member(String id) {
        return members.get(id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonElement reply;
        int status = 200;
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            JsonObject body = parseBody(exchange.getRequestBody());
            String operation = query.getOrDefault("web_service_request", "");
            if (!exchange.getRequestURI().getPath().endsWith(PATH)) {
                status = 404;
                reply = error("no such page");
            } else {
                synchronized (this) {
                    reply = answer(operation, exchange.getRequestMethod(), query, body);
                }
                if (reply == null) {
                    status = 404;
                    reply = error("unknown web_service_request " + operation);
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = error(String.valueOf(e.getMessage()));
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String operation, String method, Map<String, String> query, JsonObject body) {
        switch (operation) {
            case "zz_pg_appConfig.php":
                return appConfig();
            case "zz_pg_login_func.php":
            case "zz_pg_login_func_new.php":
                if ("POST".equals(method)) {
                    return login(body);
                }
                return userDetails(query.get("sess_uid"));
            case "zz_pg_logout.php":
                return logout(query.get("sess_uid"));
            case "zz_pg_get_rating_feedback.php":
                return ratingFeedback(query.get("sess_uid"));
            case "zz_pg_new_communication_count_app_rating.php":
            case "zz_pg_new_communication_count_app_rating_change.php":
                return communicationCounts(query.get("sess_uid"));
            case "zz_pg_user_interaction_details_my_match_list.php":
                return matchList(query.get("sess_uid"), query.getOrDefault("currentPageNo", "1"), query.getOrDefault("page_size", "10"));
            case "zz_pg_advance_search_precheck.php":
                return searchFilters(query.get("sess_uid"));
            case "zz_pg_offer_suggestion.php":
                return offerSuggestions();
            default:
                return null;
        }
    }

    private JsonElement appConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("reg_dynamic_text", regDynamicText);
        config.addProperty("page", "");
        config.add("settings", new JsonObject());
        JsonArray list = new JsonArray();
        list.add(config);
        return list;
    }

    /** Password, Facebook or Google login; the reply is the member's record, or error_msg as an object. */
    private JsonObject login(JsonObject body) {
        if (!serviceNotice.isEmpty()) {
            JsonObject errors = new JsonObject();
            errors.addProperty("error_msg", serviceNotice);
            return withErrors(new JsonObject(), errors);
        }
        JsonObject member = findMember(body);
        if (member == null) {
            JsonObject errors = new JsonObject();
            errors.addProperty("u_username", "Invalid Username/password");
            errors.addProperty("u_captcha_status", "0");
            return withErrors(new JsonObject(), errors);
        }
        String status = member.get("u_status").getAsString();
        if (!status.equals("Active")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("u_status", status);
            reply.addProperty("code_id", member.get("u_id").getAsString());
            JsonObject errors = new JsonObject();
            errors.addProperty("u_username", "This account is " + status.toLowerCase() + ". Please contact us.");
            errors.addProperty("u_captcha_status", "0");
            return withErrors(reply, errors);
        }
        for (String key : new String[]{"pns_registration_id", "u_ScreenResolution", "device_manufacture", "device_os", "device_model"}) {
            if (body.has(key)) {
                member.add(key, body.get(key));
            }
        }
        String token = UUID.randomUUID().toString();
        tokens.put(member.get("u_id").getAsString(), token);
        JsonObject reply = record(member);
        reply.addProperty("u_token", token);
        return reply;
    }

    private JsonObject findMember(JsonObject body) {
        String username = text(body, "u_username");
        String password = text(body, "u_password");
        for (JsonObject member : members.values()) {
            if (!password.isEmpty()) {
                boolean named = username.equalsIgnoreCase(text(member, "u_username")) || username.equalsIgnoreCase(text(member, "u_email"));
                if (named && password.equals(text(member, "u_password"))) {
                    return member;
                }
            } else if (!text(body, "u_fbid").isEmpty() && text(body, "u_fbid").equals(text(member, "u_fbid"))) {
                return member;
            } else if (!text(body, "u_google_user_id").isEmpty() && text(body, "u_google_user_id").equals(text(member, "u_google_user_id"))) {
                return member;
            }
        }
        return null;
    }

    private JsonObject userDetails(String userId) {
        JsonObject member = members.get(userId);
        if (member == null) {
            JsonObject errors = new JsonObject();
            errors.addProperty("error_msg", "");
            errors.addProperty("u_username", "Unknown member");
            return withErrors(new JsonObject(), errors);
        }
        JsonObject reply = record(member);
        reply.addProperty("u_token", tokens.getOrDefault(userId, ""));
        return reply;
    }

    private JsonObject logout(String userId) {
        JsonObject reply = new JsonObject();
        JsonObject member = members.get(userId);
        if (member == null || tokens.remove(userId) == null) {
            reply.addProperty("success", "");
            reply.addProperty("error_msg", "You are not logged in.");
            return reply;
        }
        member.remove("pns_registration_id");
        reply.addProperty("success", "You have been logged out.");
        return reply;
    }

    private JsonObject ratingFeedback(String userId) {
        JsonObject reply = new JsonObject();
        reply.addProperty("rating_exist", ratings.containsKey(userId) ? "userreviewed" : "usernotreview");
        reply.addProperty("feedback_status", ratings.getOrDefault(userId, ""));
        return reply;
    }

    /** The counters of the home screen, counted from the stored interactions with this member. */
    private JsonObject communicationCounts(String userId) {
        JsonObject member = members.get(userId);
        if (member == null) {
            return unknownMember();
        }
        int viewedMe = countTo(views, userId);
        int winksReceived = countTo(winks, userId);
        int superLikesReceived = countTo(superLikes, userId);
        int favoritedBy = countTo(favorites, userId);
        int myFavorites = countFrom(favorites, userId);
        int mutual = 0;
        for (String[] f : favorites) {
            if (f[0].equals(userId) && contains(favorites, f[1], userId)) {
                mutual++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("num_view", viewedMe);
        reply.addProperty("num_winks", String.valueOf(winksReceived));
        reply.addProperty("num_superlikes", String.valueOf(superLikesReceived));
        reply.addProperty("num_messages", 0);
        reply.addProperty("message_count", 0);
        reply.addProperty("mutual_fav_count", mutual);
        reply.addProperty("matches_count", matches(member).size());
        reply.addProperty("u_ad_free_service_subscription", text(member, "u_ad_free_service_subscription"));
        reply.addProperty("user_profile_image", text(member, "u_img_name"));
        reply.addProperty("user_image_flag", text(member, "u_img_name").isEmpty() ? 0 : 1);
        reply.addProperty("saleStatus", "0");
        reply.addProperty("saleDescription", "");
        reply.addProperty("show_vid_on_count", "0");
        reply.addProperty("user_viewed_me_black_text", "Viewed me");
        reply.addProperty("user_viewed_me_blue_text", viewedMe + " members");
        reply.addProperty("user_favorites_black_text", "My favorites");
        reply.addProperty("user_favorites_blue_text", myFavorites + " members");
        reply.addProperty("user_favorited_by_black_text", "Favorited me");
        reply.addProperty("user_favorited_by_blue_text", favoritedBy + " members");
        reply.addProperty("user_mutual_favorites_black_text", "Mutual favorites");
        reply.addProperty("user_mutual_favorites_blue_text", mutual + " members");
        reply.addProperty("user_mail_inbox_black_text", "Messages");
        reply.addProperty("user_mail_inbox_blue_text", "0 new");
        reply.addProperty("user_sl_rec_black_text", "Super likes received");
        reply.addProperty("user_sl_rec_blue_text", String.valueOf(superLikesReceived));
        reply.addProperty("user_sl_sent_black_text", "Super likes sent");
        reply.addProperty("user_sl_sent_blue_text", String.valueOf(countFrom(superLikes, userId)));
        reply.addProperty("user_search_black_text", "Search");
        reply.addProperty("user_search_blue_text", "Find members");
        return reply;
    }

    /** One page of the member's matches: active members of the gender the member seeks. */
    private JsonObject matchList(String userId, String page, String pageSize) {
        JsonObject member = members.get(userId);
        if (member == null) {
            return unknownMember();
        }
        List<JsonObject> matches = matches(member);
        int size = Integer.parseInt(pageSize);
        int from = (Integer.parseInt(page) - 1) * size;
        JsonArray result = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, matches.size()); i++) {
            result.add(interactionRow(userId, matches.get(i)));
        }
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply;
    }

    private List<JsonObject> matches(JsonObject member) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject other : members.values()) {
            if (other != member && text(other, "u_status").equals("Active") && !text(other, "u_gender").equals(text(member, "u_gender"))) {
                matches.add(other);
            }
        }
        return matches;
    }

    private JsonObject interactionRow(String viewerId, JsonObject other) {
        String id = text(other, "u_id");
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("username", text(other, "u_username"));
        row.addProperty("age", Period.between(LocalDate.parse(text(other, "u_dob")), LocalDate.now()).getYears());
        row.addProperty("gender", text(other, "u_gender"));
        row.addProperty("city", text(other, "u_city"));
        row.addProperty("state", text(other, "u_state"));
        row.addProperty("country", text(other, "country_name"));
        row.addProperty("headline", text(other, "u_headline"));
        row.addProperty("photo", text(other, "u_img_name"));
        row.addProperty("size_300_photo", text(other, "u_img_name"));
        row.addProperty("login_status", tokens.containsKey(id) ? "Online" : "Offline");
        row.addProperty("u_fav_status", contains(favorites, viewerId, id) ? 1 : 0);
        row.addProperty("u_wink_status", contains(winks, viewerId, id) ? "1" : "0");
        row.addProperty("u_sl_status", contains(superLikes, viewerId, id) ? "1" : "0");
        row.addProperty("u_blur_status", "0");
        return row;
    }

    /** The member's saved search filters; before any search, the defaults derived from the member. */
    private JsonObject searchFilters(String userId) {
        JsonObject member = members.get(userId);
        if (member == null) {
            return unknownMember();
        }
        JsonObject saved = searchFilters.get(userId);
        if (saved != null) {
            return saved.deepCopy();
        }
        JsonObject filters = new JsonObject();
        filters.addProperty("u_seeking", text(member, "u_gender").equals("Male") ? "Female" : "Male");
        filters.addProperty("age_from", "18");
        filters.addProperty("age_to", "99");
        filters.addProperty("u_country", text(member, "u_country"));
        filters.addProperty("u_state", "");
        filters.addProperty("u_city", "");
        filters.addProperty("u_postalcode", "");
        filters.addProperty("distance", "");
        filters.addProperty("photo_only", "No");
        filters.addProperty("defaultcountryid", text(member, "u_country"));
        filters.addProperty("sess_uid", userId);
        for (String key : new String[]{"u_looking_for_value", "u_height", "u_height2", "age_restriction"}) {
            filters.addProperty(key, "");
        }
        for (String key : new String[]{"u_eye_color", "u_smoke", "u_children_have", "u_children_want", "u_drink", "u_denomination_index",
                "u_looking_for", "u_body_type", "u_edu_level", "u_marital", "u_ethnicity", "u_hair_color", "church_attendance"}) {
            filters.add(key, new JsonArray());
        }
        return filters;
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

    private static int countTo(List<String[]> pairs, String userId) {
        int n = 0;
        for (String[] p : pairs) {
            if (p[1].equals(userId)) {
                n++;
            }
        }
        return n;
    }

    private static int countFrom(List<String[]> pairs, String userId) {
        int n = 0;
        for (String[] p : pairs) {
            if (p[0].equals(userId)) {
                n++;
            }
        }
        return n;
    }

    private static boolean contains(List<String[]> pairs, String from, String to) {
        for (String[] p : pairs) {
            if (p[0].equals(from) && p[1].equals(to)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject unknownMember() {
        JsonObject errors = new JsonObject();
        errors.addProperty("error_msg", "Your session has ended. Please log in again.");
        return withErrors(new JsonObject(), errors);
    }

    /** The member's record as the app reads it: everything stored but the password, plus the age. */
    private JsonObject record(JsonObject member) {
        JsonObject record = member.deepCopy();
        record.remove("u_password");
        if (member.has("u_dob")) {
            record.addProperty("user_age", String.valueOf(Period.between(LocalDate.parse(text(member, "u_dob")), LocalDate.now()).getYears()));
        }
        if (!record.has("u_img_name")) {
            record.addProperty("u_img_name", "");
        }
        return record;
    }

    private static JsonObject withErrors(JsonObject reply, JsonObject errors) {
        reply.add("error_msg", errors);
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error_msg", message);
        return reply;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Query keys as PHP reads them: a repeated key (sess_uid) keeps its last value. */
    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String value = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }

    private static JsonObject parseBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }
}
