package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Member search: the saved search filters, and the member lists searched by them (basic and advanced search, search by
 * username, online now, online today, new members), a page at a time.
 */
final class Search {
    /** Search keys sent as comma-joined lists: a member matches when the member's value is one of them. */
    static final String[] LIST_FILTERS = {"u_eye_color", "u_smoke", "u_children_have", "u_children_want", "u_drink",
            "u_denomination_index", "u_looking_for", "u_body_type", "u_edu_level", "u_marital", "u_ethnicity", "u_hair_color"};
    /** Search keys sent as single values and saved as they are. */
    private static final String[] VALUE_FILTERS = {"u_seeking", "age_from", "age_to", "u_looking_for_value", "u_country", "u_state",
            "u_city", "u_postalcode", "distance", "photo_only", "u_height", "u_height2", "age_restriction"};
    /** How many members of a result list a free member sees in full; the rest come blurred, with an upgrade offer. */
    static final int FREE_RESULTS = 3;

    private final WebService service;
    private final Map<String, JsonObject> searchFilters = new LinkedHashMap<>();

    Search(WebService service) {
        this.service = service;
        service.on("zz_pg_advance_search_precheck.php", r -> searchFilters(r.uid()));
        service.on("zz_pg_search_user_list_test.php", this::search);
    }

    /** The member's saved search filters; before any saved search, the defaults derived from the member. */
    private JsonObject searchFilters(String userId) {
        JsonObject member = service.members.get(userId);
        if (member == null) {
            return WebService.unknownMember();
        }
        JsonObject saved = searchFilters.get(userId);
        if (saved != null) {
            return saved.deepCopy();
        }
        JsonObject filters = new JsonObject();
        filters.addProperty("u_seeking", WebService.text(member, "u_gender").equals("Male") ? "Female" : "Male");
        filters.addProperty("age_from", "18");
        filters.addProperty("age_to", "99");
        filters.addProperty("u_country", WebService.text(member, "u_country"));
        filters.addProperty("photo_only", "0");
        filters.addProperty("age_restriction", "0");
        for (String key : new String[]{"u_state", "u_city", "u_postalcode", "distance", "u_looking_for_value", "u_height", "u_height2",
                "church_attendance"}) {
            filters.addProperty(key, "");
        }
        filters.addProperty("defaultcountryid", WebService.text(member, "u_country"));
        filters.addProperty("sess_uid", userId);
        for (String key : LIST_FILTERS) {
            filters.add(key, new JsonArray());
        }
        return filters;
    }

    /**
     * One page of the members a search finds, as rows of the app's member grids; JSON null when the page is empty.
     * remember_search "On" saves the filters sent as the member's search filters.
     */
    private JsonElement search(Request r) {
        JsonObject member = service.members.get(r.uid());
        if (member == null) {
            return WebService.sessionEndedRows();
        }
        if (r.q("remember_search").equalsIgnoreCase("On")) {
            save(r);
        }
        String searchFor = r.q("searchFor");
        boolean skipFilters = r.q("skipfilter").equalsIgnoreCase("Yes");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject other : service.members.values()) {
            String id = WebService.text(other, "u_id");
            if (other == member || !WebService.text(other, "u_status").equals("Active") || service.leftOut(member, other)) {
                continue;
            }
            boolean matches = searchFor.equals("user_search")
                    ? WebService.text(other, "u_username").toLowerCase().contains(r.q("u_username").trim().toLowerCase())
                    : skipFilters || matches(member, other, r);
            if (searchFor.equals("online_now")) {
                matches &= service.tokens.containsKey(id);
            } else if (searchFor.equals("online_today")) {
                matches &= service.tokens.containsKey(id) || LocalDate.now().toString().equals(WebService.text(other, "u_last_login"));
            }
            if (matches) {
                found.add(other);
            }
        }
        if (searchFor.equals("new_user")) {
            // Member ids are given in joining order: the newest members come first.
            found.sort(Comparator.comparingLong((JsonObject m) -> Long.parseLong(WebService.text(m, "u_id"))).reversed());
        }
        int size = Integer.parseInt(r.q("page_size").isEmpty() ? "10" : r.q("page_size"));
        int from = (Integer.parseInt(r.q("currentPageNo").isEmpty() ? "1" : r.q("currentPageNo")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, found.size()); i++) {
            JsonObject row = service.interactionRow(r.uid(), found.get(i));
            row.addProperty("error_msg", "");
            row.addProperty("premium", WebService.text(found.get(i), "u_ad_free_service_subscription").equals("1") ? "premium" : "");
            page.add(limitForFree(member, i, row));
        }
        return page.size() == 0 ? JsonNull.INSTANCE : page;
    }

    /** The row of the index-th member of a list: blurred, with an upgrade offer, beyond a free member's limit. */
    static JsonObject limitForFree(JsonObject member, int index, JsonObject row) {
        return limitForFree(member, index, row, "Free members see the first " + FREE_RESULTS + " members of a list. Subscribe to see them all.");
    }

    /** The same, with the offer's own message. */
    static JsonObject limitForFree(JsonObject member, int index, JsonObject row, String message) {
        if (!WebService.text(member, "u_ad_free_service_subscription").equals("1") && index >= FREE_RESULTS) {
            row.addProperty("u_blur_status", "1");
            row.addProperty("u_blur_title", "Upgrade to meet");
            row.addProperty("u_blur_msg", message);
        }
        return row;
    }

    /** Whether the other member passes the filters sent (empty filters pass everyone). */
    private static boolean matches(JsonObject member, JsonObject other, Request r) {
        int age = WebService.age(other);
        if (!r.q("u_seeking").isEmpty() && !r.q("u_seeking").equalsIgnoreCase(WebService.text(other, "u_gender"))
                || age < number(r.q("age_from"), 0) || age > number(r.q("age_to"), 200)) {
            return false;
        }
        for (String key : new String[]{"u_country", "u_state", "u_city"}) {
            if (!r.q(key).trim().isEmpty() && !r.q(key).trim().equalsIgnoreCase(WebService.text(other, key))) {
                return false;
            }
        }
        if (r.q("photo_only").equals("1") && WebService.text(other, "u_img_name").isEmpty()) {
            return false;
        }
        String lookingFor = r.q("u_looking_for_value");
        if (!lookingFor.isEmpty() && !lookingFor.equals("0") && !lookingFor.equals(WebService.text(other, "u_looking_for"))) {
            return false;
        }
        for (String key : LIST_FILTERS) {
            if (!r.q(key).isEmpty() && !Arrays.asList(r.q(key).split(",")).contains(WebService.text(other, key))) {
                return false;
            }
        }
        int height = number(WebService.text(other, "u_height"), -1);
        if ((!r.q("u_height").isEmpty() || !r.q("u_height2").isEmpty())
                && (height < number(r.q("u_height"), 0) || height > number(r.q("u_height2"), 1000))) {
            return false;
        }
        // "Only show people I can contact": members whose contact age range leaves the searcher out are left out.
        return !r.q("age_restriction").equals("1") || Settings.letsIn(other, WebService.age(member));
    }

    /** The filters sent become the member's saved search filters. */
    private void save(Request r) {
        JsonObject filters = searchFilters(r.uid());
        for (String key : VALUE_FILTERS) {
            filters.addProperty(key, r.q(key));
        }
        for (String key : LIST_FILTERS) {
            JsonArray values = new JsonArray();
            for (String value : r.q(key).split(",")) {
                if (!value.isEmpty()) {
                    values.add(value);
                }
            }
            filters.add(key, values);
        }
        searchFilters.put(r.uid(), filters);
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
