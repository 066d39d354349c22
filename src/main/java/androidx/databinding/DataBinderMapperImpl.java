/*
 * Joins the com.norrenia.liveshop mapper into the merged mapper at construction, so binding
 * lookups also reach that module.
 */
package androidx.databinding;

/**
 * Written by hand in the data-binding generator's shape: the app-wide mapper that DataBindingUtil
 * loads, joining each module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norrenia.liveshop.DataBinderMapperImpl());
    }
}
