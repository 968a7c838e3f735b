package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Replacement for the GIF search service that the chat's GIF picker calls (api.TenorClient, path /v2/search), which
 * can't be had: it searches its own small catalogue by the words of the query, a page of "limit" GIFs from position
 * "pos" (none: the first page), and names the position of the next page ("" after the last). The GIFs' addresses
 * are on a host that does not resolve (.invalid): nothing is fetched.
 */
final class Gifs {
    /** Name, tags, width, height. */
    private static final String[][] CATALOGUE = {
            {"big-smile", "smile happy grin joy", "220", "165"},
            {"shy-smile", "smile shy blush", "200", "200"},
            {"waving-hello", "hello hi wave greeting", "240", "180"},
            {"thumbs-up", "ok yes thumbs up great", "200", "150"},
            {"laughing", "laugh lol funny happy", "250", "140"},
            {"heart-eyes", "love heart romantic", "200", "200"},
            {"coffee-time", "coffee date morning", "260", "195"},
            {"good-night", "night sleep moon", "220", "220"},
            {"praying-hands", "pray thanks blessing", "200", "180"},
            {"dancing", "dance happy party celebrate", "230", "230"}};

    Gifs(WebService service) {
        service.on("/v2/search", r -> search(r.q("q"), r.q("limit"), r.query.containsKey("pos") ? r.q("pos") : "0"));
    }

    private JsonObject search(String query, String limit, String pos) {
        List<String[]> found = new ArrayList<>();
        for (String[] gif : CATALOGUE) {
            for (String word : query.toLowerCase(Locale.ENGLISH).split("\\W+")) {
                if (!word.isEmpty() && (gif[0] + " " + gif[1]).contains(word)) {
                    found.add(gif);
                    break;
                }
            }
        }
        int from = pos.isEmpty() ? found.size() : Integer.parseInt(pos);
        int to = Math.min(found.size(), from + Integer.parseInt(limit));
        JsonArray results = new JsonArray();
        for (String[] gif : found.subList(Math.min(from, to), to)) {
            JsonObject media = new JsonObject();
            media.addProperty("url", "https://media.gifs.invalid/" + gif[0] + ".gif");
            JsonArray dims = new JsonArray();
            dims.add(Integer.parseInt(gif[2]));
            dims.add(Integer.parseInt(gif[3]));
            media.add("dims", dims);
            JsonObject formats = new JsonObject();
            formats.add("gif", media);
            JsonObject result = new JsonObject();
            result.addProperty("id", gif[0]);
            result.add("media_formats", formats);
            results.add(result);
        }
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        reply.addProperty("next", to < found.size() ? String.valueOf(to) : "");
        return reply;
    }
}
