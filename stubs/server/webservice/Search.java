package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Member search: the saved search filters. */
final class Search {
    private final WebService service;
    private final Map<String, JsonObject> searchFilters = new LinkedHashMap<>();

    Search(WebService service) {
        this.service = service;
        service.on("zz_pg_advance_search_precheck.php", r -> searchFilters(r.uid()));
    }

    /** The member's saved search filters; before any search, the defaults derived from the member. */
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
        filters.addProperty("u_state", "");
        filters.addProperty("u_city", "");
        filters.addProperty("u_postalcode", "");
        filters.addProperty("distance", "");
        filters.addProperty("photo_only", "No");
        filters.addProperty("defaultcountryid", WebService.text(member, "u_country"));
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
}
