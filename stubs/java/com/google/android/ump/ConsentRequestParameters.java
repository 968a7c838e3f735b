// Stand-in for the UMP consent SDK (User Messaging Platform): no registry here serves it, and consent is not rebuilt.
package com.google.android.ump;

/** Options for a consent information update; none are needed here. */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
