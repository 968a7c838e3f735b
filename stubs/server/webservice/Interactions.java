package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/** The member lists of zz_pg_user_interaction_details_list_test.php, picked by type, a page at a time. */
final class Interactions {
    private final WebService service;

    Interactions(WebService service) {
        this.service = service;
        service.on("zz_pg_user_interaction_details_list_test.php", this::list);
    }

    /** One page of the list as rows; JSON null when the page is empty. MY_MATCHES: the member's matches. */
    private JsonElement list(Request r) {
        JsonObject member = service.members.get(r.uid());
        if (member == null) {
            JsonObject row = new JsonObject();
            row.addProperty("error_msg", "Your session has ended. Please log in again.");
            JsonArray reply = new JsonArray();
            reply.add(row);
            return reply;
        }
        List<JsonObject> members;
        if (r.q("type").equals("MY_MATCHES")) {
            members = service.matches(member);
        } else {
            return WebService.error("unknown type " + r.q("type"));
        }
        int size = Integer.parseInt(r.q("page_size").isEmpty() ? "10" : r.q("page_size"));
        int from = (Integer.parseInt(r.q("currentPageNo").isEmpty() ? "1" : r.q("currentPageNo")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, members.size()); i++) {
            JsonObject row = service.interactionRow(r.uid(), members.get(i));
            row.addProperty("user_id", WebService.text(members.get(i), "u_id"));
            row.addProperty("error_msg", "");
            page.add(Search.limitForFree(member, i, row));
        }
        return page.size() == 0 ? JsonNull.INSTANCE : page;
    }
}
