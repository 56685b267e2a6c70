package com.welrolor.context;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.databinding.ContextLayoutIDialogBindingImpl;
import com.welrolor.context.databinding.ContextLayoutSelectSimDialogBindingImpl;
import com.welrolor.context.databinding.ContextLayoutStoragePermissionDialogBindingImpl;
import com.welrolor.lianlian.np.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the context module's layout resource ids and layout tag strings to their binding classes.
 * Each layout has a dense internal id from 1 to 3, in the order of the layout names; the constants,
 * INTERNAL_LAYOUT_ID_LOOKUP, the cases of getDataBinder and InnerLayoutIdLookup must agree on it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CONTEXTLAYOUTIDIALOG = 1;

  private static final int LAYOUT_CONTEXTLAYOUTSELECTSIMDIALOG = 2;

  private static final int LAYOUT_CONTEXTLAYOUTSTORAGEPERMISSIONDIALOG = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_layout_i_dialog, LAYOUT_CONTEXTLAYOUTIDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_layout_select_sim_dialog, LAYOUT_CONTEXTLAYOUTSELECTSIMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_layout_storage_permission_dialog, LAYOUT_CONTEXTLAYOUTSTORAGEPERMISSIONDIALOG);
  }

  /**
   * Builds the binding for a root view inflated from one of this module's layouts. A layout that is
   * not this module's gives null, so the merged mapper asks the next one; a known layout whose root
   * has another tag throws.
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
        case  LAYOUT_CONTEXTLAYOUTIDIALOG: {
          if ("layout/context_layout_i_dialog_0".equals(tag)) {
            return new ContextLayoutIDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for context_layout_i_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTEXTLAYOUTSELECTSIMDIALOG: {
          if ("layout/context_layout_select_sim_dialog_0".equals(tag)) {
            return new ContextLayoutSelectSimDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for context_layout_select_sim_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTEXTLAYOUTSTORAGEPERMISSIONDIALOG: {
          if ("layout/context_layout_storage_permission_dialog_0".equals(tag)) {
            return new ContextLayoutStoragePermissionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for context_layout_storage_permission_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * None of this module's layouts has a merge root, so no binding is built from a view array; a
   * known layout whose first view has no tag still throws.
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

  /** The layout id for a root tag such as "layout/context_layout_i_dialog_0"; 0 when unknown. */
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

  /** The mappers of the libraries this module's bindings use: the databinding adapters. */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/context_layout_i_dialog_0", R.layout.context_layout_i_dialog);
      sKeys.put("layout/context_layout_select_sim_dialog_0", R.layout.context_layout_select_sim_dialog);
      sKeys.put("layout/context_layout_storage_permission_dialog_0", R.layout.context_layout_storage_permission_dialog);
    }
  }
}
