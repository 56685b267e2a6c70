/*
 * Pushes the three inputs of the select-field item onto its views. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind; executeBindings later copies and clears the
 * bits and recomputes only the parts whose bits are set, while bit 0x8 (set by invalidateAll)
 * forces all of them. The show-close flag drives the close icon's visibility, the style picks
 * colors and stroke width for the inner RoundLinearLayout and the title's text color, and the bean
 * supplies the title text. Reads and writes of mDirtyFlags synchronize on this, so a bit set
 * between a read and a clear is not lost.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CustomSelectFieldBean;

public class ItemEditSelectFieldBindingImpl extends ItemEditSelectFieldBinding  {

    /**
     * Both are null: the layout has no included layouts, and each of the four views is found
     * through its binding tag rather than by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.welrolor.context.view.roundview.RoundLinearLayout mboundView1;

    /**
     * mapBindings walks root and fills a four-slot array: slot 0 is the root frame, 1 the inner
     * RoundLinearLayout, 2 the title and 3 the close icon, matching the casts in the private
     * constructor.
     */
    public ItemEditSelectFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEditSelectFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welrolor.context.view.roundview.RoundFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[2]
            );
        // Clears the tags used to locate views during mapping, now that each view is held in a
        // field.
        this.flItem.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView1 = (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Marks everything dirty so the first pass sets visibility, colors and title even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, since 0x8 alone already matches all three masks
                // checked in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setShowClose((Boolean) variable);
        }
        else if (7 == variableId) {
            setStyle((Integer) variable);
        }
        else if (1 == variableId) {
            setBean((CustomSelectFieldBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All three setters follow the same order: store the field, OR in its own bit under the lock,
     * notify listeners with the id that setVariable uses, then schedule a rebind.
     */
    public void setShowClose(@Nullable Boolean ShowClose) {
        this.mShowClose = ShowClose;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setStyle(@Nullable Integer Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setBean(@Nullable CustomSelectFieldBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags inside the lock, so a setter that runs later sets its bit on
        // the cleared value and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showClose = mShowClose;
        int showCloseViewVISIBLEViewGONE = 0;
        java.lang.Integer style = mStyle;
        int bgColor = 0;
        int strokeColor = 0;
        int tvTitleAndroidColorWhiteViewColorTextColor5F646F = 0;
        com.welrolor.lianlian.np.bean.CustomSelectFieldBean bean = mBean;
        int mboundView1StrokeWidthStyleInt1 = 0;
        java.lang.String beanTitle = null;

        // 0x9 is show-close (0x1) or full invalidation (0x8). Example: after only setStyle the
        // flags are 0x2, so 0x2 & 0x9 and 0x2 & 0xc are 0 and only the style block, with 0x2 & 0xa
        // = 0x2, runs.
        if ((dirtyFlags & 0x9L) != 0) {



                // read ShowClose
                boolean showCloseUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showClose);
            if((dirtyFlags & 0x9L) != 0) {
                if(showCloseUnboxed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read ShowClose ?:View.VISIBLE:View.GONE
                showCloseViewVISIBLEViewGONE = ((showCloseUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // read Style==1
                boolean styleInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(style)) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(styleInt1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read Style==1?@color/white:@color/textColor5F646F
                tvTitleAndroidColorWhiteViewColorTextColor5F646F = ((styleInt1) ? (getColorFromResource(tvTitle, R.color.white)) : (getColorFromResource(tvTitle, R.color.textColor5F646F)));
                // read Style==1?@color/themeColor:@color/textColor929BAB
                strokeColor = ((styleInt1) ? (getColorFromResource(mboundView1, R.color.themeColor)) : (getColorFromResource(mboundView1, R.color.textColor929BAB)));
                // read Style==1?0:1
                mboundView1StrokeWidthStyleInt1 = ((styleInt1) ? (0) : (1));
                // read Style==1?@color/themeColor:@color/bgColorF3F4F6
                bgColor = ((styleInt1) ? (getColorFromResource(mboundView1, R.color.themeColor)) : (getColorFromResource(mboundView1, R.color.bgColorF3F4F6)));
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // read bean.title
                beanTitle = ((bean) != null) ? (bean.getTitle()) : (null);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.ivClose.setVisibility(showCloseViewVISIBLEViewGONE);
        }
        // Views are written only after all values are computed, each group behind the same mask as
        // its computation, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(bgColor));
            com.welrolor.lianlian.np.adapter.binding.RoundLinearLayoutAdapter.setStrokeColor(this.mboundView1, strokeColor);
            // The stroke width chosen above is 0 for style 1 and 1 for every other style.
            com.welrolor.lianlian.np.adapter.binding.RoundLinearLayoutAdapter.setStrokeWidth(this.mboundView1, mboundView1StrokeWidthStyleInt1);
            this.tvTitle.setTextColor(tvTitleAndroidColorWhiteViewColorTextColor5F646F);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showClose
        flag 1 (0x2L): style
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
        flags 4, 6, 8, 12 (0x10L, 0x40L, 0x100L, 0x1000L): Style==1 false
        flags 5, 7, 9, 13 (0x20L, 0x80L, 0x200L, 0x2000L): Style==1 true
        flag 10 (0x400L): ShowClose false
        flag 11 (0x800L): ShowClose true
    flag mapping end*/
}
