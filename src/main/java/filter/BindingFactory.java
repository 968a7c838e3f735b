/*
 * Declares how to build a Filter from a Request and a live flag.
 */
package filter;

import request.Request;

public interface BindingFactory {
    Filter create(Request anInterceptAnnotation, boolean live);
}
