/*
 * Concrete binding for the photo album layout. mapBindings places each view with a listed id into
 * its slot, and the constructor passes those slots to PhotoAlbumActBinding. With no variables
 * stored, the dirty-flag cycle only sets and clears bit 1.
 */
package com.solleza.comfyer.file.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.file.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public class PhotoAlbumActBindingImpl extends PhotoAlbumActBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 hold the listed ids and slot 0 holds the root, giving the 13 entries
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ttv_photo_album_top, 1);
        sViewsWithIds.put(R.id.rv_photo_album_list, 2);
        sViewsWithIds.put(R.id.tv_photo_album_none, 3);
        sViewsWithIds.put(R.id.cl_bottom_container, 4);
        sViewsWithIds.put(R.id.rl_photo_album_download, 5);
        sViewsWithIds.put(R.id.ll_bottom_download, 6);
        sViewsWithIds.put(R.id.iv_tab_download, 7);
        sViewsWithIds.put(R.id.tv_tab_download, 8);
        sViewsWithIds.put(R.id.rl_photo_album_delete, 9);
        sViewsWithIds.put(R.id.ll_bottom_main_mime, 10);
        sViewsWithIds.put(R.id.iv_tab_delete, 11);
        sViewsWithIds.put(R.id.tv_tab_delete, 12);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public PhotoAlbumActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public PhotoAlbumActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in field order, so the numbers jump: ivTabDelete takes slot 11 and
        // ivTabDownload slot 7; a cast type that does not match its slot fails with
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[2]
            , (TopTitleView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the "layout/photo_album_act_0" tag from the root once the mapper has matched it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, overriding the all-ones field initializer that
        // ran after the super constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
