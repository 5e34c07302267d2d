package androidx.databinding;

/**
 * The app level mapper: it merges the app module's mapper, which brings in the mappers of the
 * modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Added in the constructor, so the merge is complete before any lookup.
    addMapper(new com.solleza.comfyer.DataBinderMapperImpl());
  }
}
