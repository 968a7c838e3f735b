package cdff.mobileapp.utility;

import android.util.Patterns;

import java.util.Vector;
import java.util.regex.Matcher;

/**
 * Finds the web links in a piece of text, in the order they appear.
 */
public class LinkParser {

    /** One link found in the text. */
    public static class Link {
        private final String url;

        public Link(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public Vector<Link> parse(String text) {
        Vector<Link> links = new Vector<>();
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            String url = matcher.group();
            links.add(new Link(url.contains("://") ? url : "http://" + url));
        }
        return links;
    }

    public Vector<Link> extractLinks(String text) {
        return parse(text);
    }
}
