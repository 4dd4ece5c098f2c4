package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil asks: it joins the app module's mapper and, through its
 * dependencies, every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.telnorel.langlangreading.DataBinderMapperImpl());
  }
}
