/*
 * Registers one library module's generated mapper with the merged mapper, so layout lookups also
 * reach that module's bindings.
 */
package androidx.databinding;

/**
 * What the data binding compiler generates in the app module: DataBindingUtil instantiates it and
 * asks the app's own mapper (and, through it, the library mappers) for every layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.google.zxing.client.android.DataBinderMapperImpl());
    }
}
