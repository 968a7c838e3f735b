package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The option lists of the app's forms (zz_pg_app_dropdown_test.php, picked by dropdownType): list[] of key/value
 * entries, and selectedItem, the selection the app sent (userSelection). The keys are those stored in members.json.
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
        OPTIONS.put("denomination", "1=Baptist|2=Catholic|3=Lutheran|4=Methodist|5=Non-denominational|6=Pentecostal|7=Presbyterian");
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
    }

    Dropdowns(WebService service) {
        service.on("zz_pg_app_dropdown_test.php", this::options);
    }

    /**
     * The list of one dropdownType; a state list is the country's (u_country). The single-choice location lists of
     * the search forms (calledFrom basic_search) start with an entry keyed "" that leaves the filter out.
     */
    private JsonObject options(Request r) {
        String type = r.q("dropdownType");
        String options = OPTIONS.get(type.equals("state") ? "state:" + r.q("u_country") : type);
        if (options == null && !type.equals("state")) {
            return WebService.error("unknown dropdownType " + type);
        }
        JsonArray list = new JsonArray();
        if (r.q("calledFrom").equals("basic_search") && (type.equals("country") || type.equals("state") || type.equals("distance")
                || type.equals("looking_for"))) {
            list.add(entry("", "Any"));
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
