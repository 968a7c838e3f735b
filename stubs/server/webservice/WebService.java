package webservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Replacement for the app's web service, which can't be had: a small HTTP server on this machine that answers
 * zz_pg_redirect_native_url.php, picks the operation by the web_service_request query key and keeps its members and
 * sessions in memory (seeded from stubs/server/members.json). Answers are computed from what was sent and stored.
 * The operations live in one class per area (Accounts, Home, Search, ...), each registering its own with on().
 */
public class WebService {
    public static final String PATH = "/zz_pg_redirect_native_url.php";
    private static final Gson GSON = new Gson();
    /** How many photos a member may upload. */
    static final int PHOTO_LIMIT = 6;
    /** The site's time zone and the form its times are stored and sent in. */
    static final ZoneId SITE_ZONE = ZoneId.of("America/Los_Angeles");
    static final DateTimeFormatter STORED_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    private final HttpServer server;
    private final Map<String, Function<Request, JsonElement>> operations = new LinkedHashMap<>();
    final Map<String, JsonObject> members = new LinkedHashMap<>();
    /** Live sessions: member id to token. A member with a session is online. */
    final Map<String, String> tokens = new LinkedHashMap<>();
    /** Interactions between members, each a pair of member ids (from, to) and the day it was made (yyyy-MM-dd). */
    final List<String[]> views = new ArrayList<>();
    final List<String[]> winks = new ArrayList<>();
    final List<String[]> favorites = new ArrayList<>();
    final List<String[]> superLikes = new ArrayList<>();
    /** The interactions the member they were made to has seen in a list (Interactions); home counts the others. */
    final Set<String[]> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The message sent with each super like, by its entry id (entryId). */
    final Map<String, String> superLikeMessages = new LinkedHashMap<>();
    /** Blocks, each a pair (the member who blocked, the member blocked). */
    final List<String[]> blocks = new ArrayList<>();
    /** App ratings by member id: the rating and the feedback. */
    final Map<String, String[]> ratings = new LinkedHashMap<>();
    /** One-to-one messages in the order sent (Messages keeps them). */
    final List<JsonObject> messages = new ArrayList<>();
    /** The inbox area, which the list deletes of zz_pg_delete_item_new.php hand inbox entries to. */
    Messages inbox;
    /** Members' photos (UserPictureModel rows with u_img_userid), and the stored files served under /files/. */
    final List<JsonObject> photos = new ArrayList<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Mobile number to the last verification code made for it (no text message can be sent from here). */
    final Map<String, String> sentCodes = new LinkedHashMap<>();
    boolean phoneVerification;
    /** Purchase tokens that the store issued for purchases made in it (storePurchase); reports of others are refused. */
    final Set<String> storePurchases = new HashSet<>();
    private final Path membersFile;
    private String serviceNotice = "";
    private String sale = "";

    public WebService(int port, Path membersFile) throws IOException {
        this.membersFile = membersFile;
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Forgets everything stored since the start: members as seeded, no sessions, no interactions. */
    public synchronized void reset() throws IOException {
        for (List<?> list : List.of(views, winks, favorites, superLikes, blocks, messages, photos)) {
            list.clear();
        }
        superLikeMessages.clear();
        files.clear();
        sentCodes.clear();
        storePurchases.clear();
        phoneVerification = false;
        seen.clear();
        members.clear();
        tokens.clear();
        operations.clear();
        ratings.clear();
        serviceNotice = "";
        sale = "";
        for (JsonElement e : JsonParser.parseString(Files.readString(membersFile)).getAsJsonArray()) {
            JsonObject member = e.getAsJsonObject();
            members.put(member.get("u_id").getAsString(), member);
        }
        new Accounts(this);
        new Home(this);
        new Search(this);
        new Profiles(this);
        new Pages(this, membersFile.resolveSibling("pages.json"));
        new Dropdowns(this);
        new Interactions(this);
        inbox = new Messages(this, membersFile.resolveSibling("mails.json"));
        new Billing(this, inbox);
        new Gifs(this);
        new Registration(this);
        new Photos(this);
        new LiveChat(this);
        new MyProfile(this);
        new Settings(this);
    }

    /**
     * Registers the handler of one operation: a web_service_request value, or the path of another service that the
     * replacement answers (e.g. "/v2/search"). An operation has one handler; an area that shares a page extends it.
     */
    void on(String operation, Function<Request, JsonElement> handler) {
        if (operations.put(operation, handler) != null) {
            throw new IllegalStateException("two handlers for " + operation);
        }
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

    synchronized String serviceNotice() {
        return serviceNotice;
    }

    /** A non-empty text puts a sale on: free members see it instead of the usual upgrade offer. */
    public synchronized void setSale(String description) {
        sale = description == null ? "" : description;
    }

    synchronized String sale() {
        return sale;
    }

    /**
     * Stores what another member's app would send: that member fromId viewed ("view"), winked at ("wink"),
     * favorited ("favorite"), super-liked ("superLike") or blocked ("block") member toId.
     */
    public synchronized void interact(String kind, String fromId, String toId) {
        kinds().get(kind).add(new String[]{fromId, toId, LocalDate.now().toString()});
    }

    /** The interactions by kind, as interact names them. */
    Map<String, List<String[]>> kinds() {
        return Map.of("view", views, "wink", winks, "favorite", favorites, "superLike", superLikes, "block", blocks);
    }

    public synchronized JsonObject member(String id) {
        return members.get(id);
    }

    /** When on, registration asks for the member's mobile number and a code sent to it before step 2. */
    public synchronized void setPhoneVerification(boolean on) {
        phoneVerification = on;
    }

    /** Records, as the store would confirm it, a purchase made in the store with this purchase token. */
    public synchronized void storePurchase(String purchaseToken) {
        storePurchases.add(purchaseToken);
    }

    /** The verification code last made for a mobile number, as a text message would have carried it; null if none. */
    public synchronized String sentCode(String mobileNumber) {
        return sentCodes.get(mobileNumber);
    }

    /** The address under which a stored file is served. */
    String fileUrl(String name) {
        return "http://127.0.0.1:" + port() + "/files/" + name;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonElement reply;
        int status = 200;
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, byte[]> parts = contentType.startsWith("multipart/") ? parseMultipart(contentType, bytes) : Map.of();
            JsonObject body = parts.isEmpty() ? parseJson(bytes) : new JsonObject();
            String path = exchange.getRequestURI().getPath();
            Function<Request, JsonElement> operation = operations.get(path.endsWith(PATH) ? query.getOrDefault("web_service_request", "") : path);
            byte[] image = files.get(path.replaceFirst("^/files/", ""));
            Path smiley = membersFile.resolveSibling(path.substring(1));
            if (path.startsWith("/smilies/") && Files.isRegularFile(smiley)) {
                image = Files.readAllBytes(smiley);
            }
            if (image != null) {
                exchange.getResponseHeaders().set("Content-Type", path.startsWith("/smilies/") ? "image/gif" : "image/jpeg");
                exchange.sendResponseHeaders(200, image.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(image);
                }
                return;
            } else if (operation == null && !path.endsWith(PATH)) {
                status = 404;
                reply = error("no such page");
            } else if (operation == null) {
                status = 404;
                reply = error("unknown web_service_request " + query.get("web_service_request"));
            } else {
                synchronized (this) {
                    reply = operation.apply(new Request(exchange.getRequestMethod(), query, body, parts));
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = error(String.valueOf(e.getMessage()));
        }
        // a text reply is a page for the browser (Pages' contact page); the others are JSON
        boolean page = reply.isJsonPrimitive();
        byte[] bytes = (page ? reply.getAsString() : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Stores what another member's app would send: a message from member fromId to member toId. */
    public synchronized void message(String fromId, String toId, String text) {
        addMessage(fromId, toId, text, "");
    }

    /** Stores a one-to-one message, unread and deleted by nobody; gift is the id of the gift it is, or "". */
    JsonObject addMessage(String fromId, String toId, String text, String gift) {
        JsonObject message = new JsonObject();
        message.addProperty("rec_id", String.valueOf(messages.size() + 1));
        message.addProperty("from", fromId);
        message.addProperty("to", toId);
        message.addProperty("text", text);
        message.addProperty("gift", gift);
        message.addProperty("date", LocalDateTime.now(SITE_ZONE).format(STORED_TIME));
        message.addProperty("read", false);
        message.add("deleted_by", new JsonArray());
        messages.add(message);
        return message;
    }

    /** Whether either member blocked the other. */
    boolean blocked(String oneId, String otherId) {
        return contains(blocks, oneId, otherId) || contains(blocks, otherId, oneId);
    }

    /** One-to-one messages to the member that the member has neither read nor deleted. */
    int unreadMessages(String userId) {
        int n = 0;
        for (JsonObject m : messages) {
            if (text(m, "to").equals(userId) && !m.get("read").getAsBoolean() && !m.getAsJsonArray("deleted_by").contains(new JsonPrimitive(userId))) {
                n++;
            }
        }
        return n;
    }

    /**
     * Whether the member's settings leave the other member out of the member's lists and search results: either
     * blocked the other, the other's age is outside the member's blocked age range, or the other smokes or drinks
     * while the member blocks smokers or drinkers (Settings).
     */
    boolean leftOut(JsonObject member, JsonObject other) {
        return blocked(text(member, "u_id"), text(other, "u_id"))
                || other.has("u_dob") && !Settings.letsIn(member, age(other))
                || Settings.setting(member, "u_block_smoke").equals("Yes") && List.of("2", "3").contains(text(other, "u_smoke"))
                || Settings.setting(member, "u_block_drink").equals("Yes") && List.of("2", "3").contains(text(other, "u_drink"));
    }

    /** Active members of the other gender than the member's that the member's settings leave in. */
    List<JsonObject> matches(JsonObject member) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject other : members.values()) {
            if (other != member && text(other, "u_status").equals("Active") && !text(other, "u_gender").equals(text(member, "u_gender"))
                    && !leftOut(member, other)) {
                matches.add(other);
            }
        }
        return matches;
    }

    /** Another member as a row of the app's member lists, with the viewer's interactions with that member. */
    JsonObject interactionRow(String viewerId, JsonObject other) {
        String id = text(other, "u_id");
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("username", text(other, "u_username"));
        row.addProperty("age", age(other));
        row.addProperty("gender", text(other, "u_gender"));
        row.addProperty("city", text(other, "u_city"));
        row.addProperty("state", text(other, "u_state"));
        row.addProperty("country", text(other, "country_name"));
        row.addProperty("headline", text(other, "u_headline"));
        row.addProperty("photo", text(other, "u_img_name"));
        row.addProperty("size_300_photo", text(other, "u_img_name"));
        row.addProperty("login_status", tokens.containsKey(id) ? "online_now" : "");
        row.addProperty("u_fav_status", contains(favorites, viewerId, id) ? 1 : 0);
        row.addProperty("u_wink_status", contains(winks, viewerId, id) ? "1" : "0");
        row.addProperty("u_sl_status", contains(superLikes, viewerId, id) ? "1" : "0");
        row.addProperty("u_blur_status", "0");
        return row;
    }

    /**
     * The member's record as the app reads it: everything stored but the password, plus the age; every profile field
     * ("" when not filled in), u_description in Base64.
     */
    JsonObject record(JsonObject member) {
        JsonObject record = member.deepCopy();
        record.remove("u_password");
        if (member.has("u_dob")) {
            record.addProperty("user_age", String.valueOf(age(member)));
        }
        MyProfile.fillIn(record);
        record.addProperty("u_description", Base64.getEncoder().encodeToString(text(member, "u_description").getBytes(StandardCharsets.UTF_8)));
        if (!record.has("u_img_name")) {
            record.addProperty("u_img_name", "");
        }
        for (Map.Entry<String, String> setting : Settings.DEFAULTS.entrySet()) {
            if (!record.has(setting.getKey())) {
                record.addProperty(setting.getKey(), setting.getValue());
            }
        }
        return record;
    }

    static int age(JsonObject member) {
        return Period.between(LocalDate.parse(text(member, "u_dob")), LocalDate.now()).getYears();
    }

    static int countTo(List<String[]> pairs, String userId) {
        int n = 0;
        for (String[] p : pairs) {
            if (p[1].equals(userId)) {
                n++;
            }
        }
        return n;
    }

    /** How many of the pairs to the member the member has not seen yet. */
    int countUnseenTo(List<String[]> pairs, String userId) {
        int n = 0;
        for (String[] p : pairs) {
            if (p[1].equals(userId) && !seen.contains(p)) {
                n++;
            }
        }
        return n;
    }

    static int countFrom(List<String[]> pairs, String userId) {
        int n = 0;
        for (String[] p : pairs) {
            if (p[0].equals(userId)) {
                n++;
            }
        }
        return n;
    }

    /** How many of the pairs the member made today. */
    static int countFromToday(List<String[]> pairs, String userId) {
        int n = 0;
        for (String[] p : pairs) {
            if (p[0].equals(userId) && p[2].equals(LocalDate.now().toString())) {
                n++;
            }
        }
        return n;
    }

    /** The id of an interaction as the app's lists show and delete it: its kind and members, e.g. "wink-1001-1002". */
    String entryId(String[] pair) {
        for (Map.Entry<String, List<String[]>> kind : kinds().entrySet()) {
            if (kind.getValue().contains(pair)) {
                return kind.getKey() + "-" + pair[0] + "-" + pair[1];
            }
        }
        return pair[0] + "-" + pair[1];
    }

    /** Takes the pair (from, to) out; false when there was none. */
    static boolean remove(List<String[]> pairs, String from, String to) {
        return pairs.removeIf(p -> p[0].equals(from) && p[1].equals(to));
    }

    static boolean contains(List<String[]> pairs, String from, String to) {
        for (String[] p : pairs) {
            if (p[0].equals(from) && p[1].equals(to)) {
                return true;
            }
        }
        return false;
    }

    /** What the service tells a member whose session is not (or no longer) known. */
    static final String SESSION_ENDED = "Your session has ended. Please log in again.";

    static JsonObject unknownMember() {
        return withErrors(new JsonObject(), error(SESSION_ENDED));
    }

    /** A list operation's answer to an unknown member: the session error as a text in its first row. */
    static JsonArray sessionEndedRows() {
        JsonArray reply = new JsonArray();
        reply.add(error(SESSION_ENDED));
        return reply;
    }

    static JsonObject withErrors(JsonObject reply, JsonObject errors) {
        reply.add("error_msg", errors);
        return reply;
    }

    static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error_msg", message);
        return reply;
    }

    static String text(JsonObject object, String key) {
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

    private static JsonObject parseJson(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** The parts of a multipart/form-data body by their name. */
    static Map<String, byte[]> parseMultipart(String contentType, byte[] bytes) {
        byte[] boundary = ("--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int start = indexOf(bytes, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(bytes, boundary, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(bytes, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            parts.put(name, Arrays.copyOfRange(bytes, headersEnd + 4, next - 2));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] bytes, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= bytes.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (bytes[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
