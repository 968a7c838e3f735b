package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The member lists of zz_pg_user_interaction_details_list_test.php, picked by type, a page at a time: the member's
 * matches, and what other members did to the member and the member to them (winks, views, favorites, super likes),
 * newest first. Opening the winks or viewed-me list marks those entries seen, so that home counts only new ones.
 */
final class Interactions {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH);
    private final WebService service;

    Interactions(WebService service) {
        this.service = service;
        service.on("zz_pg_user_interaction_details_list_test.php", this::list);
    }

    /** One page of the list as rows; JSON null when the page is empty. MY_MATCHES: the member's matches. */
    private JsonElement list(Request r) {
        JsonObject member = service.members.get(r.uid());
        if (member == null) {
            return WebService.sessionEndedRows();
        }
        List<JsonObject> members;
        List<String[]> entries = entries(r.uid(), r.q("type"));
        if (r.q("type").equals("MY_MATCHES")) {
            members = service.matches(member);
        } else if (entries != null) {
            members = new ArrayList<>();
            for (String[] entry : entries) {
                members.add(service.members.get(entry[0].equals(r.uid()) ? entry[1] : entry[0]));
            }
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
            if (entries != null) {
                entryFields(row, r.uid(), entries.get(i));
            }
            page.add(entries == null ? Search.limitForFree(member, i, row) : row);
        }
        return page.size() == 0 ? JsonNull.INSTANCE : page;
    }

    /** The member's entries of the list type, newest first (null for another type); winks and views get seen. */
    private List<String[]> entries(String userId, String type) {
        boolean received = type.equals("WINKS_RECEIVED") || type.equals("VIEWED_ME") || type.equals("FAVORITED_BY_NEW")
                || type.equals("SUPER_LIKED_BY_NEW");
        List<String[]> pairs = switch (type) {
            case "WINKS_RECEIVED", "WINKS_SENT" -> service.winks;
            case "VIEWED_ME" -> service.views;
            case "FAVORITE_NEW", "FAVORITED_BY_NEW", "MUTUAL_FAVORITES" -> service.favorites;
            case "SUPER_LIKES_NEW", "SUPER_LIKED_BY_NEW" -> service.superLikes;
            default -> null;
        };
        if (pairs == null) {
            return null;
        }
        List<String[]> entries = new ArrayList<>();
        for (String[] p : pairs) {
            if (p[received ? 1 : 0].equals(userId) && service.members.containsKey(p[received ? 0 : 1])
                    && !service.leftOut(service.members.get(userId), service.members.get(p[received ? 0 : 1]))
                    && (!type.equals("MUTUAL_FAVORITES") || WebService.contains(pairs, p[1], userId))) {
                entries.add(0, p);
            }
        }
        if (type.equals("WINKS_RECEIVED") || type.equals("VIEWED_ME")) {
            service.seen.addAll(entries);
        }
        return entries;
    }

    /**
     * The row of an entry: its id (which deletes it), the other member's status, the dates of the winks and the last
     * message between the two, and a super like's message.
     */
    private void entryFields(JsonObject row, String userId, String[] entry) {
        String otherId = entry[0].equals(userId) ? entry[1] : entry[0];
        row.addProperty("id", service.entryId(entry));
        row.addProperty("u_status", WebService.text(service.members.get(otherId), "u_status"));
        row.addProperty("wink_received_date", date(service.winks, otherId, userId));
        row.addProperty("wink_sent_date", date(service.winks, userId, otherId));
        row.addProperty("wink_status", WebService.contains(service.winks, otherId, userId) ? "Winked back" : "");
        row.addProperty("no_of_viewed", String.valueOf(WebService.contains(service.views, otherId, userId) ? 1 : 0));
        String messageDate = "";
        for (JsonObject m : service.messages) {
            if (WebService.text(m, "from").equals(userId) && WebService.text(m, "to").equals(otherId)) {
                messageDate = WebService.text(m, "date").substring(0, 10);
            }
        }
        row.addProperty("message_sent_date", messageDate.isEmpty() ? "" : DATE.format(LocalDate.parse(messageDate)));
        if (service.superLikes.contains(entry)) {
            row.addProperty("usl_message", service.superLikeMessages.getOrDefault(service.entryId(entry), ""));
            row.addProperty("usl_datetime", DATE.format(LocalDate.parse(entry[2])));
        }
    }

    /** The day the pair (from, to) was made, as the lists show it ("Jan 05, 2025"), or "" when there is none. */
    private static String date(List<String[]> pairs, String from, String to) {
        for (String[] p : pairs) {
            if (p[0].equals(from) && p[1].equals(to)) {
                return DATE.format(LocalDate.parse(p[2]));
            }
        }
        return "";
    }
}
