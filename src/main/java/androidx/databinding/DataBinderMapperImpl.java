package androidx.databinding;

/**
 * The app's mapper, which the data-binding compiler writes for each app and DataBindingUtil
 * creates: it joins the mappers of the app's modules, each of which turns a layout id and its
 * root tag into that layout's binding class. A module's mapper is loaded by name the first time a
 * layout is not found, so that the modules stay independent of each other.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.zenvetia.dailystudy.DataBinderMapperImpl());
    addMapper("com.zenvetia.appblogic");
    addMapper("com.zenvetia.bf");
    addMapper("com.zenvetia.course");
    addMapper("com.zenvetia.module.bbs");
    addMapper("com.zenvetia.module.dailylogic");
    addMapper("com.tencent.qcloud.tuikit.tuichat");
    addMapper("com.tencent.qcloud.tuikit.tuicontact");
  }
}
