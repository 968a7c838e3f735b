package webservice;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Random;

/**
 * Registration in steps: step 1 (e-mail, birth date, gender, location, terms; or its Facebook form), the location
 * check, the mobile number check by code, steps II to VII and the username checker (Billing has the subscription page
 * of the last step). A new member is stored as "Incompleted" with the step reached
 * (u_step) and becomes "Active" when step VII finds enough photos.
 */
final class Registration {
    /** Photos a member needs before the last step lets the registration finish. */
    static final int PHOTOS_NEEDED = 1;
    private static final String[][] STEP_KEYS = {
            {"u_height", "u_body_type", "u_hair_color", "u_eye_color", "u_marital", "u_language"},
            {"u_profession", "u_edu_level", "u_church_attendance", "u_denomination", "u_denomination_other"},
            {"u_children_have", "u_children_want", "u_smoke", "u_drink", "u_looking_for"},
            {"u_description", "u_headline", "u_interests", "u_first_date", "u_relocate", "u_photo_upload"}};
    private final WebService service;
    private final Random random = new Random();

    Registration(WebService service) {
        this.service = service;
        service.on("zz_pg_registration_step1.php", r -> stepOne(r.body, ""));
        service.on("zz_pg_registration_fb_step1_fixpic.php", r -> stepOne(r.body, "u_fbid"));
        service.on("zz_pg_registration_step1_onetab.php", r -> stepOne(r.body, "u_google_user_id"));
        service.on("zz_pg_registration_step2_onetab.php", r -> oneTapPhotos(r.b("u_id")));
        service.on("zz_pg_registration_location.php", r -> location(r.body));
        service.on("zz_pg_app_twilio_mobile_verify.php", r -> mobileCheck(r.body));
        service.on("zz_pg_app_dublicity_user_checker.php", r -> usernameSuggestion(r.b("user_name")));
        service.on("zz_pg_registration_stepII.php", r -> stepTwo(r.body));
        for (int i = 0; i < STEP_KEYS.length; i++) {
            int step = i + 3;
            String[] keys = STEP_KEYS[i];
            service.on("zz_pg_registration_step" + "III,IV,V,VI".split(",")[i] + ".php", r -> store(r.body, step, keys));
        }
        service.on("zz_pg_registration_stepVII.php", r -> finish(r.b("u_id")));
    }

    /**
     * Step 1 creates the member; an e-mail of an unfinished registration answers with the step to resume at. The
     * Facebook and Google forms (account: the key of the account's id) also take the username and the ethnicity.
     */
    private JsonObject stepOne(JsonObject body, String account) {
        boolean social = !account.isEmpty();
        String email = WebService.text(body, "u_email_address").trim();
        JsonObject errors = new JsonObject();
        JsonObject existing = memberBy("u_email", email);
        if (existing != null && WebService.text(existing, "u_status").equals("Incompleted")) {
            errors.addProperty("error_msg", "");
            errors.addProperty("u_step", WebService.text(existing, "u_step"));
            errors.addProperty("code_id", WebService.text(existing, "u_id"));
            errors.addProperty("u_id", WebService.text(existing, "u_id"));
            errors.addProperty("twilio_flag", twilioFlag(existing));
            return WebService.withErrors(new JsonObject(), errors);
        }
        if (email.isEmpty()) {
            errors.addProperty("u_email", "Please enter your e-mail address.");
        } else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.addProperty("u_email", "Please enter a valid e-mail address.");
        } else if (existing != null) {
            errors.addProperty("u_email", "This e-mail address is already registered.");
        }
        LocalDate birthDate = null;
        try {
            birthDate = LocalDate.parse(WebService.text(body, "u_dob"), DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        } catch (DateTimeParseException e) {
            errors.addProperty("u_dob", "Please enter your date of birth.");
        }
        if (birthDate != null && Period.between(birthDate, LocalDate.now()).getYears() < 18) {
            errors.addProperty("u_dob", "You must be at least 18 years old to register.");
        }
        String gender = WebService.text(body, "u_gender");
        if (!gender.equals("Male") && !gender.equals("Female")) {
            errors.addProperty("u_gender", "Please select your gender.");
        }
        String[] country = Dropdowns.country(WebService.text(body, "u_country"));
        if (country == null) {
            errors.addProperty("u_country", "Please choose where you live.");
        }
        if (!WebService.text(body, "u_terms").equals("ON")) {
            errors.addProperty("u_terms", "Please accept the terms of use and the privacy policy.");
        }
        if (social) {
            usernameError(WebService.text(body, "u_name"), null, errors);
            if (WebService.text(body, "u_ethnicity").isEmpty()) {
                errors.addProperty("u_ethnicity", "Please choose your ethnicity.");
            }
        }
        if (errors.size() > 0) {
            errors.addProperty("error_msg", "");
            return WebService.withErrors(new JsonObject(), errors);
        }
        JsonObject member = new JsonObject();
        member.addProperty("u_id", nextId());
        member.addProperty("u_email", email);
        member.addProperty("u_dob", birthDate.toString());
        member.addProperty("u_gender", gender);
        member.addProperty("u_country", country[0]);
        member.addProperty("country_name", country[1]);
        for (String key : new String[]{"u_state", "u_city", "u_postalcode", "u_ScreenResolution", "device_manufacture", "device_os",
                "device_model", "u_ethnicity"}) {
            member.addProperty(key, WebService.text(body, key));
        }
        if (social) {
            member.addProperty(account, WebService.text(body, account));
            member.addProperty("u_username", WebService.text(body, "u_name"));
        }
        member.addProperty("u_status", "Incompleted");
        // the Facebook form asks for the username itself, so step 2 is done; the Google one goes on to step 2
        member.addProperty("u_step", account.equals("u_fbid") ? "2" : "1");
        member.addProperty("u_ad_free_service_subscription", "0");
        member.addProperty("ads_show_status", "1");
        member.addProperty("rewarded_ads_show_status", "1");
        member.addProperty("interstitial_ads_time", 5);
        service.members.put(WebService.text(member, "u_id"), member);
        return progress(member);
    }

    /** The location chosen on the location screen, checked against the known countries and their states. */
    private JsonObject location(JsonObject body) {
        String[] country = Dropdowns.country(WebService.text(body, "u_country"));
        String state = WebService.text(body, "u_state");
        JsonObject errors = new JsonObject();
        if (country == null) {
            errors.addProperty("u_country", "Please select your country.");
        } else if (Dropdowns.states(country[0]) != null && !("|" + Dropdowns.states(country[0]) + "|").contains("|" + state + "=")) {
            errors.addProperty("u_state", "Please select your state.");
        }
        if (WebService.text(body, "u_city").trim().isEmpty()) {
            errors.addProperty("u_city", "Please enter your city.");
        }
        if (WebService.text(body, "u_postalcode").trim().isEmpty()) {
            errors.addProperty("u_postalcode", "Please enter your postal code.");
        }
        if (errors.size() > 0) {
            return WebService.withErrors(new JsonObject(), errors);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("u_country", country[0]);
        reply.addProperty("u_country_name", country[1]);
        reply.addProperty("u_state", state);
        reply.addProperty("u_city", WebService.text(body, "u_city").trim());
        reply.addProperty("u_postalcode", WebService.text(body, "u_postalcode").trim());
        return reply;
    }

    /** Without otp_code: makes a code for the number and keeps it (a text message would carry it). With it: checks it. */
    private JsonObject mobileCheck(JsonObject body) {
        JsonObject member = registering(WebService.text(body, "u_id"));
        String number = WebService.text(body, "mobile_num");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "false");
        if (member == null) {
            reply.addProperty("message", "Your registration has ended. Please start again.");
        } else if (!number.matches("\\+\\d{8,15}")) {
            reply.addProperty("message", "Please enter a valid mobile number.");
        } else if (!body.has("otp_code")) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            service.sentCodes.put(number, code);
            reply.addProperty("status", "true");
            reply.addProperty("message", "We sent a verification code to " + number + ".");
            reply.addProperty("u_id", WebService.text(member, "u_id"));
        } else if (WebService.text(body, "otp_code").equals(service.sentCodes.get(number))) {
            service.sentCodes.remove(number);
            member.addProperty("u_cell_phone", number);
            reply = progress(member);
            reply.addProperty("status", "true");
            reply.addProperty("message", "Your mobile number is verified.");
        } else {
            reply.addProperty("message", "The code you entered is not correct.");
        }
        return reply;
    }

    /** A free username like the one asked about when it is taken; empty when it is free. */
    private JsonObject usernameSuggestion(String name) {
        String suggestion = "";
        if (memberBy("u_username", name) != null) {
            for (int n = 1; suggestion.isEmpty(); n++) {
                suggestion = memberBy("u_username", name + n) == null ? name + n : "";
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("suggestion_username", suggestion);
        return reply;
    }

    private JsonObject stepTwo(JsonObject body) {
        JsonObject member = registering(WebService.text(body, "u_id"));
        if (member == null) {
            return WebService.unknownMember();
        }
        JsonObject errors = new JsonObject();
        String name = WebService.text(body, "u_name");
        usernameError(name, member, errors);
        String password = WebService.text(body, "u_password");
        if (password.length() < 6) {
            errors.addProperty("u_password", "Password must be at least 6 characters.");
        }
        if (WebService.text(body, "u_ethnicity").isEmpty()) {
            errors.addProperty("u_ethnicity", "Please choose your ethnicity.");
        }
        if (errors.size() > 0) {
            return WebService.withErrors(new JsonObject(), errors);
        }
        member.addProperty("u_username", name);
        member.addProperty("u_password", password);
        member.addProperty("u_ethnicity", WebService.text(body, "u_ethnicity"));
        return advance(member, 2);
    }

    private void usernameError(String name, JsonObject member, JsonObject errors) {
        JsonObject holder = memberBy("u_username", name);
        if (name.length() < 4 || name.length() > 20) {
            errors.addProperty("u_name", "Username must be between 4 and 20 characters.");
        } else if (!name.matches("\\w+")) {
            errors.addProperty("u_name", "Username may contain only letters, numbers and underscores.");
        } else if (holder != null && holder != member) {
            errors.addProperty("u_name", "This username is already taken.");
        }
    }

    /** Steps III to VI: the answers given (each may be left empty), stored with the member. */
    private JsonObject store(JsonObject body, int step, String[] keys) {
        JsonObject member = registering(WebService.text(body, "u_id"));
        if (member == null) {
            return WebService.unknownMember();
        }
        for (String key : keys) {
            if (body.has(key)) {
                member.addProperty(key, WebService.text(body, key));
            }
        }
        return advance(member, step);
    }

    /** Step VII: with enough photos the member becomes active and gets the thank-you texts. */
    private JsonObject finish(String userId) {
        JsonObject member = registering(userId);
        if (member == null) {
            return WebService.unknownMember();
        }
        long photos = service.photos.stream().filter(p -> WebService.text(p, "u_img_userid").equals(userId)).count();
        if (photos < PHOTOS_NEEDED) {
            JsonObject errors = new JsonObject();
            errors.addProperty("images_mandatory_limit_error", "Please add at least " + PHOTOS_NEEDED + " photo to finish your profile.");
            return WebService.withErrors(new JsonObject(), errors);
        }
        member.addProperty("u_status", "Active");
        JsonObject reply = advance(member, 7);
        reply.addProperty("u_block_status", "");
        reply.addProperty("u_thanks_message1", "Thank you for registering, " + WebService.text(member, "u_username") + "!");
        reply.addProperty("u_thanks_message2", "Your profile is now active.");
        reply.addProperty("u_thanks_message3", "Members can now find you and see your photos.");
        reply.addProperty("u_thanks_message4", "Log in as " + WebService.text(member, "u_username") + " any time.");
        reply.addProperty("u_thanks_message5", "You can change your answers under My Profile.");
        return reply;
    }

    /** The Google registration's photo step: with enough photos, the member is active and can log in with Google. */
    private JsonObject oneTapPhotos(String userId) {
        JsonObject reply = finish(userId);
        if (!reply.has("error_msg")) {
            reply.addProperty("status", "Success");
        } else if (reply.getAsJsonObject("error_msg").has("images_mandatory_limit_error")) {
            reply.getAsJsonObject("error_msg").add("u_photo_upload", reply.getAsJsonObject("error_msg").remove("images_mandatory_limit_error"));
        }
        return reply;
    }

    private JsonObject advance(JsonObject member, int step) {
        if (Integer.parseInt(WebService.text(member, "u_step")) < step) {
            member.addProperty("u_step", String.valueOf(step));
        }
        return progress(member);
    }

    /** The reply of a passed step: the member and the step reached. */
    private JsonObject progress(JsonObject member) {
        JsonObject reply = new JsonObject();
        reply.addProperty("u_id", WebService.text(member, "u_id"));
        reply.addProperty("u_username", WebService.text(member, "u_username"));
        reply.addProperty("u_email", WebService.text(member, "u_email"));
        reply.addProperty("u_gender", WebService.text(member, "u_gender"));
        reply.addProperty("u_ad_free_service_subscription", WebService.text(member, "u_ad_free_service_subscription"));
        reply.addProperty("u_step", WebService.text(member, "u_step"));
        reply.addProperty("twilio_flag", twilioFlag(member));
        return reply;
    }

    /** "1" while the member still has to confirm a mobile number. */
    private String twilioFlag(JsonObject member) {
        return service.phoneVerification && !member.has("u_cell_phone") ? "1" : "0";
    }

    private JsonObject registering(String userId) {
        JsonObject member = service.members.get(userId);
        return member != null && WebService.text(member, "u_status").equals("Incompleted") ? member : null;
    }

    private JsonObject memberBy(String key, String value) {
        for (JsonObject member : service.members.values()) {
            if (!value.isEmpty() && WebService.text(member, key).equalsIgnoreCase(value)) {
                return member;
            }
        }
        return null;
    }

    private String nextId() {
        int max = 0;
        for (String id : service.members.keySet()) {
            max = Math.max(max, Integer.parseInt(id));
        }
        return String.valueOf(max + 1);
    }
}
