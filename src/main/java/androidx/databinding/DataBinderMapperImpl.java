package androidx.databinding;

/**
 * The app-side mapper that DataBindingUtil instantiates (the Gradle plugin generates it; written by
 * hand here): it merges the app's own mapper, which brings in the mappers of the modules and
 * libraries it lists in collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welrolor.lianlian.np.DataBinderMapperImpl());
  }
}
