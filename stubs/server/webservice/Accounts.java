package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

/** App configuration, login (password, Facebook, Google), forgotten passwords, the member's own record, and logout. */
final class Accounts {
    private final WebService service;
    private String regDynamicText = "Create your free profile in a few steps.";

    Accounts(WebService service) {
        this.service = service;
        service.on("zz_pg_appConfig.php", r -> appConfig());
        service.on("zz_pg_login_func.php", r -> r.isPost() ? login(r.body, "click on this link") : userDetails(r.uid()));
        service.on("zz_pg_login_func_new.php", r -> r.isPost() ? login(r.body, "Tap here") : userDetails(r.uid()));
        service.on("zz_pg_forgot_password.php", r -> forgotPassword(r.q("emailaddress")));
        service.on("zz_pg_logout.php", r -> logout(r.uid()));
    }

    private JsonArray appConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("reg_dynamic_text", regDynamicText);
        config.addProperty("page", "");
        config.add("settings", new JsonObject());
        JsonArray list = new JsonArray();
        list.add(config);
        return list;
    }

    /**
     * Password, Facebook or Google login; the reply is the member's record, or error_msg as an object. A member who
     * can't log in is told why, with a link (its words as the caller makes them clickable) to the contact page.
     */
    private JsonObject login(JsonObject body, String linkWords) {
        if (!service.serviceNotice().isEmpty()) {
            JsonObject errors = new JsonObject();
            errors.addProperty("error_msg", service.serviceNotice());
            return WebService.withErrors(new JsonObject(), errors);
        }
        if (body.has("u_password") && WebService.text(body, "u_username").trim().isEmpty()) {
            return loginError(new JsonObject(), "Please enter your username or e-mail address.", null);
        }
        if (body.has("u_password") && WebService.text(body, "u_password").isEmpty()) {
            return loginError(new JsonObject(), "Please enter your password.", null);
        }
        JsonObject member = findMember(body);
        if (member == null && !WebService.text(body, "u_google_user_id").isEmpty()) {
            JsonObject reply = new JsonObject();
            reply.addProperty("u_status", "Fresh");
            return loginError(reply, "Fresh: no member has this Google account yet.", null);
        }
        if (member == null) {
            return loginError(new JsonObject(), "Invalid Username/password", null);
        }
        String status = member.get("u_status").getAsString();
        if (!status.equals("Active")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("u_status", status);
            reply.addProperty("code_id", member.get("u_id").getAsString());
            String step = WebService.text(member, "u_step");
            return loginError(reply, status.equals("Incompleted") ? "Incompleted registration: please go on from step " + step + "."
                    : "This account is " + status.toLowerCase() + ". To ask us why, <a href=\"http://127.0.0.1:" + service.port()
                    + "/contact_us.php\">" + linkWords + "</a>.", step);
        }
        for (String key : new String[]{"pns_registration_id", "u_ScreenResolution", "device_manufacture", "device_os", "device_model"}) {
            if (body.has(key)) {
                member.add(key, body.get(key));
            }
        }
        member.addProperty("u_last_login", java.time.LocalDate.now().toString());
        String token = UUID.randomUUID().toString();
        service.tokens.put(member.get("u_id").getAsString(), token);
        JsonObject reply = service.record(member);
        reply.addProperty("u_token", token);
        return reply;
    }

    private static JsonObject loginError(JsonObject reply, String message, String step) {
        JsonObject errors = new JsonObject();
        errors.addProperty("u_username", message);
        errors.addProperty("u_captcha_status", "0");
        errors.addProperty("u_step", step);
        return WebService.withErrors(reply, errors);
    }

    private JsonObject findMember(JsonObject body) {
        String username = WebService.text(body, "u_username");
        String password = WebService.text(body, "u_password");
        String fbId = WebService.text(body, "u_fbid");
        String googleId = WebService.text(body, "u_google_user_id");
        for (JsonObject member : service.members.values()) {
            if (!password.isEmpty()) {
                boolean named = username.equalsIgnoreCase(WebService.text(member, "u_username"))
                        || username.equalsIgnoreCase(WebService.text(member, "u_email"));
                if (named && password.equals(WebService.text(member, "u_password"))) {
                    return member;
                }
            } else if (!fbId.isEmpty() && fbId.equals(WebService.text(member, "u_fbid"))) {
                return member;
            } else if (!googleId.isEmpty() && googleId.equals(WebService.text(member, "u_google_user_id"))) {
                return member;
            } else if (!googleId.isEmpty() && !WebService.text(member, "u_google_user_id").isEmpty()
                    && WebService.text(body, "u_id").equals(WebService.text(member, "u_id"))
                    && username.equalsIgnoreCase(WebService.text(member, "u_email"))) {
                // the app's automatic Google login on a restart sends the stored member id and e-mail with a fixed Google id
                return member;
            }
        }
        return null;
    }

    private JsonObject userDetails(String userId) {
        JsonObject member = service.members.get(userId);
        if (member == null) {
            JsonObject errors = new JsonObject();
            errors.addProperty("error_msg", "");
            errors.addProperty("u_username", "Unknown member");
            return WebService.withErrors(new JsonObject(), errors);
        }
        JsonObject reply = service.record(member);
        reply.addProperty("u_token", service.tokens.getOrDefault(userId, ""));
        return reply;
    }

    /** Checks the address against the members' e-mail addresses; a known one is sent a link to set a new password. */
    private JsonObject forgotPassword(String email) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "");
        reply.addProperty("error_msg", "");
        if (email.trim().isEmpty()) {
            reply.addProperty("error_msg", "Please enter your e-mail address.");
            return reply;
        }
        for (JsonObject member : service.members.values()) {
            if (email.trim().equalsIgnoreCase(WebService.text(member, "u_email"))) {
                reply.addProperty("success", "We have sent a link to set a new password to <b>" + WebService.text(member, "u_email") + "</b>.");
                return reply;
            }
        }
        reply.addProperty("error_msg", "No member has the e-mail address " + email.trim() + ".");
        return reply;
    }

    private JsonObject logout(String userId) {
        JsonObject reply = new JsonObject();
        JsonObject member = service.members.get(userId);
        if (member == null || service.tokens.remove(userId) == null) {
            reply.addProperty("success", "");
            reply.addProperty("error_msg", "You are not logged in.");
            return reply;
        }
        member.remove("pns_registration_id");
        reply.addProperty("success", "You have been logged out.");
        return reply;
    }
}
