/*
 * Concrete binding for file_progress_dialog with a LinearLayout root. The constructor runs
 * mapBindings to fill a 9-slot array with the root and eight id-tagged views. It casts each slot
 * to the matching parent parameter, then tags the root and invalidates. One dirty-flag word under
 * the instance lock marks a pending rebind. invalidateAll sets it and requests the pass, and
 * executeBindings only clears it.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class FileProgressDialogBindingImpl extends FileProgressDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight ids take slots 1 to 8 in put order, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_file_progress_title, 1);
        sViewsWithIds.put(R.id.tv_file_progress_progress, 2);
        sViewsWithIds.put(R.id.pb_file_progress_value, 3);
        sViewsWithIds.put(R.id.rl_file_progress_container1, 4);
        sViewsWithIds.put(R.id.iv_upload_log_cancel, 5);
        sViewsWithIds.put(R.id.iv_upload_log_sure, 6);
        sViewsWithIds.put(R.id.rl_file_progress_container2, 7);
        sViewsWithIds.put(R.id.iv_upload_log_cancel1, 8);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FileProgressDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = the largest slot, 8, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FileProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot to parameter: 5 cancelIcon, 8 secondCancelIcon, 6 sureIcon, 3 progressBar, 4
        // firstContainer, 7 secondContainer, 2 progressText, 1 titleText. Same-typed views rely
        // only on these indexes.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on the view for later bind
        // lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one pass pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings and executeBindings also take.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Keeps no value and returns true for any id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass updates no views; resetting the flag is its only effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
