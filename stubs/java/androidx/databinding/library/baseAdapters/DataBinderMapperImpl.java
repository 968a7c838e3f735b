// Stand-in for the data-binding library's own mapper (see androidx.databinding.DataBinderMapper).
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
