/*
 * Supplies a filter that never matches, reachable through a shared factory that always returns one
 * singleton.
 */
package filter;

import request.Request;

public class NoOpFilter implements Filter {
    static final NoOpFilter INSTANCE = new NoOpFilter();
    private static final BindingFactory factory = new NoOpFactory();

    public static BindingFactory getFactory() {
        return factory;
    }

    @Override
    public boolean matches(Object instance, Subject subject) {
        // Rejects every instance and subject, null included.
        return false;
    }


    public static class NoOpFactory implements BindingFactory {
        @Override
        public Filter create(Request anInterceptAnnotation, boolean live) {
            // Ignores both arguments, so every call shares one instance.
            return NoOpFilter.INSTANCE;
        }
    }
}
