/*
 * Mirrors a nested Gson response: a top-level next string and a results list in which each result
 * reaches a gif's url and dims through mediaFormats and gif. No field carries @Expose, so a Gson
 * built to require that annotation would leave them all null.
 */
package cdff.mobileapp.Model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TenorResponse {
    @SerializedName("next")
    private String next;

    @SerializedName("results")
    private List<GifResult> results;

    // Getters and Setters
    public String getNext() { return next; }
    public void setNext(String next) { this.next = next; }

    public List<GifResult> getResults() { return results; }
    public void setResults(List<GifResult> results) { this.results = results; }

    /**
     * Any level of the results, mediaFormats, gif chain can be null when its key is missing, so
     * each level needs a check before url is read.
     */
    public static class GifResult {
        @SerializedName("media_formats")
        private MediaFormats mediaFormats;

        public MediaFormats getMediaFormats() { return mediaFormats; }
        public void setMediaFormats(MediaFormats mediaFormats) { this.mediaFormats = mediaFormats; }

        public static class MediaFormats {
            @SerializedName("gif")
            private Gif gif;

            public Gif getGif() { return gif; }
            public void setGif(Gif gif) { this.gif = gif; }

            public static class Gif {
                @SerializedName("url")
                private String url;
                /**
                 * The integers keep the order they have in the JSON array.
                 */
                @SerializedName("dims")
                private ArrayList<Integer> dims;

                public String getUrl() { return url; }
                public void setUrl(String url) { this.url = url; }

                public ArrayList<Integer> getDims() { return dims; }
                public void setDims(ArrayList<Integer> dims) { this.dims = dims; }
            }
        }
    }
}
