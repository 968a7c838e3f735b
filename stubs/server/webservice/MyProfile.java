package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The member's own profile: the edit hub's sections with how much of each the member has filled in
 * (zz_pg_edit_profile_new_screen.php), the edit pages' saves (zz_pg_edit_profile.php, one u_edit_type per page), and
 * the texts that a profile view shows for the option keys stored with a member.
 */
final class MyProfile {
    /** The hub's sections, titled as the hub titles its tiles, each with the member fields it holds. */
    private static final String[][] SECTIONS = {
            {"General", "u_gender", "u_dob", "u_country", "u_state", "u_city", "u_postalcode"},
            {"Headline", "u_headline"},
            {"Basic", "u_looking_for", "u_children_have", "u_children_want", "u_relocate", "u_height", "u_body_type", "u_hair_color",
                    "u_eye_color", "u_marital", "u_ethnicity", "u_denomination_index", "u_edu_level", "u_smoke", "u_drink"},
            {"Church Info", "u_church_name", "u_church_attendance"},
            {"Interests", "u_interests"},
            {"About Me", "u_description"},
            {"First Date", "u_first_date"}};
    /** The fields each edit page (u_edit_type) saves. */
    private static final Map<String, String[]> EDITS = Map.of(
            "PrimaryInfo", new String[]{"u_state", "u_city", "u_postalcode"},
            "HeadlineDetail", new String[]{"u_headline"},
            "InterestsDetail", new String[]{"u_interests"},
            "ProfileDescriptives", new String[]{"u_description"},
            "FirstDateDetails", new String[]{"u_first_date"},
            "ChurchInfo", new String[]{"u_church_name", "u_church_attendance"},
            "BasicDetail", SECTIONS[2]);
    /** The fields a page can't save empty, with what the member is told. */
    private static final Map<String, String> REQUIRED = Map.of(
            "u_headline", "Please enter a headline.",
            "u_interests", "Please enter your interests.",
            "u_description", "Please describe yourself.",
            "u_first_date", "Please describe your first date.",
            "u_church_attendance", "Please choose how often you attend church.",
            "u_city", "Please enter your city.",
            "u_postalcode", "Please enter your postal code.");
    /** Member fields holding an option key, with the option list that names it. */
    private static final String[][] OPTION_FIELDS = {{"u_marital", "marital"}, {"u_ethnicity", "ethnicity"}, {"u_height", "height"},
            {"u_body_type", "body_type"}, {"u_hair_color", "hair_color"}, {"u_eye_color", "eye_color"},
            {"u_church_attendance", "church_attendance"}, {"u_smoke", "smoke"}, {"u_drink", "drink"}, {"u_edu_level", "edu_level"},
            {"u_children_have", "children_have"}, {"u_children_want", "children_want"}, {"u_relocate", "relocate"},
            {"u_looking_for", "looking_for"}, {"u_language", "language"}};

    private final WebService service;

    MyProfile(WebService service) {
        this.service = service;
        service.on("zz_pg_edit_profile_new_screen.php", r -> sections(r.uid()));
        service.on("zz_pg_edit_profile.php", r -> edit(r.uid(), r.body));
    }

    /** How many of the fields hold a value; "0" is an option list's "not chosen". */
    private static int filled(JsonObject member, String[] section, int from) {
        int filled = 0;
        for (int i = from; i < section.length; i++) {
            String value = WebService.text(member, section[i]).trim();
            filled += value.isEmpty() || value.equals("0") ? 0 : 1;
        }
        return filled;
    }

    /** The share of the profile's fields the member has filled in, in percent. */
    static int percentFilled(JsonObject member) {
        int filled = 0;
        int total = 0;
        for (String[] section : SECTIONS) {
            filled += filled(member, section, 1);
            total += section.length - 1;
        }
        return filled * 100 / total;
    }

    private JsonObject sections(String userId) {
        JsonObject member = service.members.get(userId);
        JsonObject reply = new JsonObject();
        if (member == null) {
            reply.addProperty("error_msg", WebService.SESSION_ENDED);
            return reply;
        }
        JsonArray icons = new JsonArray();
        for (String[] section : SECTIONS) {
            int filled = filled(member, section, 1);
            JsonObject icon = new JsonObject();
            icon.addProperty("section", section[0]);
            icon.addProperty("status", filled == section.length - 1 ? "Complete" : filled + " of " + (section.length - 1) + " filled in");
            icon.addProperty("filled", filled);
            icon.addProperty("total", section.length - 1);
            icons.add(icon);
        }
        reply.addProperty("error_msg", "");
        reply.add("editprofileicons", icons);
        reply.addProperty("statictext", "Members with a complete profile get more replies. Tap a section to edit it.");
        reply.addProperty("profilecompleted", percentFilled(member) + "%");
        if (!WebService.text(member, "u_img_name").isEmpty()) {
            reply.addProperty("profileurl", WebService.text(member, "u_img_name"));
        }
        return reply;
    }

    /** Saves what an edit page sent; a required field left empty is refused with its message, and nothing is saved. */
    private JsonObject edit(String userId, JsonObject body) {
        JsonObject member = service.members.get(userId);
        if (member == null) {
            return WebService.unknownMember();
        }
        String[] fields = EDITS.get(WebService.text(body, "u_edit_type"));
        JsonObject errors = new JsonObject();
        if (fields == null) {
            errors.addProperty("error_msg", "");
            errors.addProperty("u_profession", "This part of the profile can't be changed here.");
            return WebService.withErrors(new JsonObject(), errors);
        }
        for (String field : fields) {
            if (body.has(field) && REQUIRED.containsKey(field) && WebService.text(body, field).trim().isEmpty()) {
                errors.addProperty(field, REQUIRED.get(field));
            }
        }
        if (errors.size() > 0) {
            errors.addProperty("error_msg", "");
            return WebService.withErrors(new JsonObject(), errors);
        }
        for (String field : fields) {
            if (body.has(field)) {
                member.addProperty(field, WebService.text(body, field).trim());
            }
        }
        return service.record(member);
    }

    /** The record with every profile field, "" for those the member hasn't filled in. */
    static void fillIn(JsonObject record) {
        for (String[] section : SECTIONS) {
            for (int i = 1; i < section.length; i++) {
                if (!record.has(section[i])) {
                    record.addProperty(section[i], "");
                }
            }
        }
    }

    /** A profile view's texts: each stored option key as its option's name, the denomination by its index. */
    static void showNames(JsonObject reply) {
        for (String[] field : OPTION_FIELDS) {
            if (reply.has(field[0])) {
                reply.addProperty(field[0], Dropdowns.name(field[1], WebService.text(reply, field[0])));
            }
        }
        String denomination = WebService.text(reply, "u_denomination_index");
        reply.addProperty("u_denomination", denomination.equals("12") ? WebService.text(reply, "u_denomination_other")
                : Dropdowns.name("denomination", denomination));
    }
}
