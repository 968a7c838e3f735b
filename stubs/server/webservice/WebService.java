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
import java.util.LinkedHashMap;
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
