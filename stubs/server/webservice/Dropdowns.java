package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The option lists of the app's forms (zz_pg_app_dropdown_test.php and zz_pg_app_dropdown.php, picked by
 * dropdownType): list[] of key/value entries, and selectedItem, the selection the app sent (userSelection). The keys are
 * those stored in members.json. Also the place of a postal code (dropdownType zip_code) and the caller's country
 * (zz_pg_CF_country.php).
 */
final class Dropdowns {
    /** Options as "key=value|key=value"; the searches compare members' fields with these keys. */
    private static final Map<String, String> OPTIONS = new LinkedHashMap<>();

    static {
        OPTIONS.put("gender", "Male=Male|Female=Female");
        OPTIONS.put("country", "223=United States|38=Canada|222=United Kingdom|13=Australia");
        OPTIONS.put("state:223", "Texas=Texas|California=California|New York=New York|Florida=Florida");
        OPTIONS.put("state:38", "Ontario=Ontario|Quebec=Quebec|British Columbia=British Columbia");
        OPTIONS.put("state:222", "England=England|Scotland=Scotland|Wales=Wales");
        OPTIONS.put("state:13", "New South Wales=New South Wales|Victoria=Victoria|Queensland=Queensland");
        OPTIONS.put("distance", "10=10 miles|25=25 miles|50=50 miles|100=100 miles");
        OPTIONS.put("looking_for", "1=Friendship|2=Dating|3=Marriage");
        OPTIONS.put("church_attendance", "1=Weekly|2=Monthly|3=Occasionally|4=Rarely");
        OPTIONS.put("drink", "1=Never|2=Socially|3=Regularly");
        OPTIONS.put("smoke", "1=Never|2=Occasionally|3=Regularly");
        OPTIONS.put("body_type", "1=Slim|2=Average|3=Athletic|4=A few extra pounds");
        OPTIONS.put("denomination", "1=Baptist|2=Catholic|3=Lutheran|4=Methodist|5=Non-denominational|6=Pentecostal|7=Presbyterian|12=Other");
        OPTIONS.put("edu_level", "1=High school|2=Some college|3=Bachelor's degree|4=Master's degree|5=Doctorate");
        OPTIONS.put("marital", "1=Never married|2=Divorced|3=Widowed|4=Separated");
        OPTIONS.put("ethnicity", "1=African|2=Asian|3=Caucasian|4=Hispanic/Latino|5=Mixed|6=Other");
        OPTIONS.put("hair_color", "1=Black|2=Blonde|3=Brown|4=Red|5=Grey|6=Bald");
        OPTIONS.put("eye_color", "1=Blue|2=Brown|3=Green|4=Grey|5=Hazel");
        OPTIONS.put("children_want", "1=Yes|2=No|3=Not sure");
        OPTIONS.put("children_have", "1=None|2=Yes, living with me|3=Yes, not living with me");
        OPTIONS.put("abusereportregard", "=Select a reason|1=Inappropriate photos|2=Offensive or rude messages|3=Asking for money"
                + "|4=Fake profile|5=Harassment|6=Other");
        OPTIONS.put("regarding", "1=My account|2=Logging in|3=Subscription and billing|4=Reporting a member|5=A suggestion|6=Something else");
        StringBuilder ages = new StringBuilder();
        for (int age = 18; age <= 99; age++) {
            ages.append(age == 18 ? "" : "|").append(age).append('=').append(age);
        }
        OPTIONS.put("agefrom", ages.toString());
        OPTIONS.put("ageto", ages.toString());
        StringBuilder heights = new StringBuilder();
        for (int inches = 48; inches <= 84; inches++) {
            heights.append(inches == 48 ? "" : "|").append(inches).append('=').append(inches / 12).append('\'').append(inches % 12).append('"');
        }
        OPTIONS.put("height", heights.toString());
        OPTIONS.put("language", "1=Arabic|2=Chinese|3=English|4=French|5=German|6=Portuguese|7=Spanish");
        OPTIONS.put("relocate", "1=Yes|2=No|3=Maybe");
        OPTIONS.put("smiles", ":)=smile.gif|:D=laugh.gif|;)=wink.gif|:(=sad.gif|<3=heart.gif");
    }

    /** Postal codes this service knows: country key, state, city. */
    private static final Map<String, String[]> PLACES = Map.of("73301", new String[]{"223", "Texas", "Austin"},
            "10001", new String[]{"223", "New York", "New York"}, "K1A", new String[]{"38", "Ontario", "Ottawa"},
            "LS1", new String[]{"222", "England", "Leeds"});
    /** Where a caller is, for the location form: this service has no address lookup, so the first country. */
    private static final String CURRENT_COUNTRY = "223";

    Dropdowns(WebService service) {
        service.on("zz_pg_app_dropdown_test.php", this::options);
        service.on("zz_pg_app_dropdown.php", this::options);
        service.on("zz_pg_CF_country.php", r -> place(CURRENT_COUNTRY, "", ""));
    }

    /** A country as {key, name}, found by its key or its name; null for an unknown one. */
    static String[] country(String keyOrName) {
        for (String option : OPTIONS.get("country").split("\\|")) {
            String[] country = option.split("=");
            if (country[0].equals(keyOrName) || country[1].equalsIgnoreCase(keyOrName)) {
                return country;
            }
        }
        return null;
    }

    /** The name of an option of a list, found by its key; "" for a key the list doesn't hold. */
    static String name(String type, String key) {
        for (String option : OPTIONS.getOrDefault(type, "").split("\\|")) {
            if (!key.isEmpty() && option.startsWith(key + "=")) {
                return option.substring(key.length() + 1);
            }
        }
        return "";
    }

    /** The states of a country (by key), as "state=state|..."; null when it has none. */
    static String states(String countryKey) {
        return OPTIONS.get("state:" + countryKey);
    }

    /** The answer to a place lookup: country, state and city names ("" when not known). */
    private static JsonObject place(String countryKey, String state, String city) {
        String[] country = country(countryKey);
        JsonObject reply = new JsonObject();
        reply.addProperty("country_name", country == null ? "" : country[1]);
        reply.addProperty("state_name", state);
        reply.addProperty("city_name", city);
        return reply;
    }

    /**
     * The list of one dropdownType; a state list is the country's (u_country). The single-choice location lists of
     * the search forms (calledFrom basic_search), and the advanced search's church attendance, start with an entry keyed
     * "" that leaves the filter out.
     */
    private JsonObject options(Request r) {
        String type = r.q("dropdownType");
        if (type.equals("zip_code")) {
            String[] place = PLACES.getOrDefault(r.q("zip_code").trim().toUpperCase(), new String[]{"", "", ""});
            return place(place[0], place[1], place[2]);
        }
        String[] country = type.equals("native_state") ? country(r.b("new_state")) : null;
        String options = OPTIONS.get(type.equals("state") ? "state:" + r.q("u_country")
                : type.equals("native_state") ? "state:" + (country == null ? "" : country[0]) : type);
        if (options == null && !type.equals("state") && !type.equals("native_state")) {
            return WebService.error("unknown dropdownType " + type);
        }
        JsonArray list = new JsonArray();
        if (r.q("calledFrom").equals("basic_search") && (type.equals("country") || type.equals("state") || type.equals("distance")
                || type.equals("looking_for")) || r.q("calledFrom").equals("advance_search") && type.equals("church_attendance")) {
            list.add(entry("", "Any"));
        }
        // the profile editor's church and General pages take their first entry for "not chosen yet"
        if (r.q("calledFrom").equals("edit_profile") && (type.equals("church_attendance") || type.equals("state"))) {
            list.add(entry("", type.equals("state") ? "Choose your state" : "Choose how often"));
        }
        // the blocked age range of the account settings: "0" leaves that end open
        if (r.q("calledFrom").equals("account_setting") && (type.equals("agefrom") || type.equals("ageto"))) {
            list.add(entry("0", "Any"));
        }
        // the registration's location form takes its first entry for "nothing chosen yet"
        if (r.q("calledFrom").equals("reg") && (type.equals("country") || type.equals("native_state"))) {
            list.add(entry("", type.equals("country") ? "Choose your country" : "Choose your state"));
        }
        for (String option : options == null ? new String[0] : options.split("\\|")) {
            list.add(entry(option.substring(0, option.indexOf('=')), option.substring(option.indexOf('=') + 1)));
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("selectedItem", r.q("userSelection"));
        return reply;
    }

    private static JsonObject entry(String key, String value) {
        JsonObject entry = new JsonObject();
        entry.addProperty("key", key);
        entry.addProperty("value", value);
        return entry;
    }
}
