// Stand-in for the data-binding runtime's mapper base class: no registry here serves the runtime.
// A mapper names the mappers of the libraries it depends on; this app binds no layouts through it.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
