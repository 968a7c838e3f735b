package webservice;

import com.google.gson.JsonObject;

import java.util.Map;

/** One call to the replacement web service: its method, query keys, JSON body and multipart parts. */
final class Request {
    final String method;
    final Map<String, String> query;
    final JsonObject body;
    /** Multipart parts by name: text parts as UTF-8 bytes, files as sent. */
    final Map<String, byte[]> parts;

    Request(String method, Map<String, String> query, JsonObject body, Map<String, byte[]> parts) {
        this.method = method;
        this.query = query;
        this.body = body;
        this.parts = parts;
    }

    /** A query key's value, or "" when it was not sent. */
    String q(String key) {
        return query.getOrDefault(key, "");
    }

    /** The calling member's id (sess_uid). */
    String uid() {
        return q("sess_uid");
    }

    /** A body key's value, or "" when it was not sent. */
    String b(String key) {
        return WebService.text(body, key);
    }

    boolean isPost() {
        return "POST".equals(method);
    }
}
