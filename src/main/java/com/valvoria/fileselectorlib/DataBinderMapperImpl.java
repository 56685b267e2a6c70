package com.valvoria.fileselectorlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvoria.fileselectorlib.databinding.ActivitySelectFileSfBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the file selector module's layout resource ids and layout tag strings to their binding
 * classes. The module has one layout with a binding, internal id 1; the constant,
 * INTERNAL_LAYOUT_ID_LOOKUP, the case of getDataBinder and InnerLayoutIdLookup must agree on it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSELECTFILESF = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvoria.fileselectorlib.R.layout.activity_select_file_sf, LAYOUT_ACTIVITYSELECTFILESF);
  }

  /**
   * Builds the binding for a root view inflated from this module's layout. Another layout gives
   * null, so the merged mapper asks the next one; the known layout with another root tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSELECTFILESF: {
          if ("layout/activity_select_file_sf_0".equals(tag)) {
            return new ActivitySelectFileSfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_file_sf is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The layout has no merge root, so no binding is built from a view array; the known layout whose
   * first view has no tag still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The layout id for the root tag "layout/activity_select_file_sf_0"; 0 for any other tag. */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /** The name of a binding variable id, or null when the id is not known here. */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /** The mappers of the libraries this module's binding uses: the databinding adapters. */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // BR._all: the layout declares no variable, so it is the only id
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_select_file_sf_0", com.valvoria.fileselectorlib.R.layout.activity_select_file_sf);
    }
  }
}
