/*
 * Binds one item from a NavigatorBean and a list size: an action icon, a large image, the title,
 * and whether one container is shown. setBean sets bit 0x1, setListSize sets 0x2, and
 * invalidateAll sets 0x4. executeBindings snapshots and clears the flags, derives the values, and
 * writes only the views whose masks match. The icon uses any of the three bits, while the image,
 * visibility and title use only the bean or invalidate bits. Extra bits set during the pass record
 * branches; 0x10 marks a selected bean and gates reading the list size.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ItemEditMainBottomViewBindingImpl extends ItemEditMainBottomViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ll_action and iv_drag take slots 5 and 6. Slots 0 to 4 have no id entry here and are
        // found through layout tags; slot 3 is tvTitle.
        sViewsWithIds.put(R.id.ll_action, 5);
        sViewsWithIds.put(R.id.iv_drag, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ItemEditMainBottomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEditMainBottomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Slots 1, 2 and 4 are written by executeBindings, so they are kept as private fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidate bit. Both masks 0x5 and 0x7 include it, so a full pass
            // updates every bound view.
            mDirtyFlags = 0x4L;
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
        // 1 is the bean variable id and 4 is the listSize id. Other ids return false.
        if (1 == variableId) {
            setBean((com.welrolor.lianlian.np.bean.NavigatorBean) variable);
        }
        else if (4 == variableId) {
            setListSize((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.welrolor.lianlian.np.bean.NavigatorBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x1 marks the bean as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListSize(@Nullable java.lang.Integer listSize) {
        this.mListSize = listSize;
        synchronized(this) {
            // 0x2 marks listSize. It appears only in mask 0x7, so a listSize change by itself
            // refreshes just the icon in mboundView1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock so that setters running during the
            // pass mark the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrolor.lianlian.np.bean.NavigatorBean bean = mBean;
        java.lang.Integer listSize = mListSize;
        java.lang.Integer beanBigImage = null;
        android.graphics.drawable.Drawable beanBigImageInt0 = null;
        boolean beanSelected = false;
        int beanSelectedBeanDeleteIconResBeanAddIconRes = 0;
        int listSizeInt1ImgIconRes = 0;
        java.lang.String beanTitle = null;
        int beanIsSelectedViewGONEViewVISIBLE = 0;
        boolean listSizeInt1 = false;

        // 0x7 means that any of bean, listSize or invalidate changed.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 means bean or invalidate. A change to listSize alone skips reading the image and
            // title.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null bean, beanBigImage stays null; safeUnbox turns it into 0 before
                // ResourceUtils.getDrawable is called.
                if (bean != null) {
                    // read bean.bigImage
                    beanBigImage = bean.getBigImage();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }


                // read ResourceUtils.getDrawable(beanBigImage)
                beanBigImageInt0 = com.welrolor.utils.ResourceUtils.getDrawable(androidx.databinding.ViewDataBinding.safeUnbox(beanBigImage));
            }

            if((dirtyFlags & 0x7L) != 0) {
                // A null bean leaves beanSelected false, which leads to the add icon and a GONE
                // container.
                if(bean != null) {
                    // read bean.selected
                    beanSelected = bean.isSelected();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(beanSelected) {
                            // 0x10 records the selected branch. Only when it is set is listSize
                            // read below.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(beanSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The container is VISIBLE for a selected bean and GONE otherwise.
            if((dirtyFlags & 0x5L) != 0) {

                    // read bean.selected ? android.view.View.VISIBLE : android.view.View.GONE
                    beanIsSelectedViewGONEViewVISIBLE = ((beanSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // This block runs only for a selected bean. With listSize 1 the result is ic_delete2, with
        // listSize 3 it is ic_delete, and with a null listSize it is also ic_delete.
        if ((dirtyFlags & 0x10L) != 0) {

                // A null listSize leaves listSizeInt1 false instead of unboxing it.
                if (listSize != null) {
                    // read listSize == 1
                    listSizeInt1 = listSize == 1;
                }
            if((dirtyFlags & 0x10L) != 0) {
                if(listSizeInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read (listSize == 1) ? @mipmap/ic_delete2 : @mipmap/ic_delete
                if (listSizeInt1) {
                        listSizeInt1ImgIconRes = R.mipmap.ic_delete2;
                }
                else {
                        listSizeInt1ImgIconRes = R.mipmap.ic_delete;
                }
        }

        // An unselected bean always gets ic_add, whatever listSize is. A selected one gets the
        // delete icon chosen above.
        if ((dirtyFlags & 0x7L) != 0) {

                // read bean.selected ? (listSize == 1) ? @mipmap/ic_delete2 : @mipmap/ic_delete : @mipmap/ic_add
                beanSelectedBeanDeleteIconResBeanAddIconRes = ((beanSelected) ? (listSizeInt1ImgIconRes) : (R.mipmap.ic_add));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any dirty bit, because the icon depends on both the bean and listSize.
            this.mboundView1.setImageResource(beanSelectedBeanDeleteIconResBeanAddIconRes);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null bean yields a drawable for resource 0 and a null title, and both are passed
            // to the adapters as they are.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, beanBigImageInt0);
            this.mboundView4.setVisibility(beanIsSelectedViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
