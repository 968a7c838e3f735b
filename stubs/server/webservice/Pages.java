package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The site's pages, before and after login: about us, help/FAQ, terms and privacy, the dating-safety tips
 * (stubs/server/pages.json), and contact us, which stores the messages members send and thanks the sender on its page,
 * and is served as a web page (/contact_us.php) for the link in a refused login.
 */
final class Pages {
    private final JsonObject pages;
    /** Contact messages as sent, each with the sender's member id ("0" before login). */
    private final List<JsonObject> messages = new ArrayList<>();

    Pages(WebService service, Path pagesFile) throws IOException {
        pages = JsonParser.parseString(Files.readString(pagesFile)).getAsJsonObject();
        service.on("zz_pg_aboutus.php", r -> page(r.q("type"), r.uid()));
        service.on("zz_pg_faq.php", r -> faq());
        service.on("zz_pg_contactus.php", r -> contact(r.uid(), r.body));
        service.on("zz_pg_terms.php", r -> encodedPage("terms"));
        service.on("zz_pg_privacy_policy.php", r -> encodedPage("privacy"));
        service.on("zz_pg_date_safe.php", r -> pages.getAsJsonArray("date_safe").deepCopy());
        // the page that the login error of an inactive, banned or suspended member links to, for the browser
        service.on("/contact_us.php", r -> new JsonPrimitive("<html><body>" + WebService.text(pages.getAsJsonObject("contactus"), "header")
                + "<p>" + WebService.text(pages.getAsJsonObject("contactus"), "content") + "</p></body></html>"));
    }

    /** The terms or the privacy page, its header and content base64-encoded as the registration decodes them. */
    private JsonObject encodedPage(String type) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error_msg", "");
        reply.addProperty("header", base64(WebService.text(pages.getAsJsonObject(type), "header")));
        reply.addProperty("content", base64(WebService.text(pages.getAsJsonObject(type), "content")));
        return reply;
    }

    /** The page of the type: its header and content as HTML; contactus thanks the caller for their last message. */
    private JsonObject page(String type, String userId) {
        JsonObject reply = new JsonObject();
        JsonObject page = pages.getAsJsonObject(type);
        if (page == null) {
            reply.addProperty("error_msg", "There is no page " + type + ".");
            return reply;
        }
        reply.addProperty("error_msg", "");
        reply.addProperty("header", WebService.text(page, "header"));
        String content = WebService.text(page, "content");
        for (int i = messages.size() - 1; type.equals("contactus") && i >= 0; i--) {
            JsonObject message = messages.get(i);
            if (WebService.text(message, "sess_uid").equals(userId)) {
                content = "Thank you, " + WebService.text(message, "name") + ". We have your message and will answer it at "
                        + WebService.text(message, "email") + ".";
                break;
            }
        }
        reply.addProperty("content", content);
        return reply;
    }

    private JsonArray faq() {
        JsonArray list = new JsonArray();
        int number = 0;
        for (JsonElement e : pages.getAsJsonArray("faq")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("faq_id", String.valueOf(++number));
            entry.addProperty("faq_number", number);
            entry.addProperty("faq_question", base64(e.getAsJsonArray().get(0).getAsString()));
            entry.addProperty("faq_answer", base64(e.getAsJsonArray().get(1).getAsString()));
            list.add(entry);
        }
        return list;
    }

    /** The FAQ carries its HTML base64-encoded, as the app decodes it. */
    private static String base64(String html) {
        return Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8));
    }

    /** Stores a contact message; without an e-mail address, a subject or a comment, error_msg says what is missing. */
    private JsonObject contact(String userId, JsonObject body) {
        JsonObject errors = new JsonObject();
        if (!WebService.text(body, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.addProperty("email", "Please enter a valid e-mail address.");
        }
        if (WebService.text(body, "regard").isEmpty()) {
            errors.addProperty("regard", "Please choose what your message is about.");
        }
        if (WebService.text(body, "comments").isEmpty()) {
            errors.addProperty("comments", "Please write your message.");
        }
        if (errors.size() > 0) {
            return WebService.withErrors(new JsonObject(), errors);
        }
        JsonObject message = body.deepCopy();
        message.addProperty("sess_uid", userId);
        messages.add(message);
        JsonObject reply = new JsonObject();
        reply.addProperty("success_msg", "Your message has been sent.");
        return reply;
    }
}
