/*
 * Concrete binding for set_nickname_dialog that fills five slots in one scan (the root plus four
 * views) and keeps a one-bit dirty state, binding no variables. Its constructor chain maps the
 * views by slot, hands four of them to the parent and keeps the root LinearLayout itself.
 * invalidateAll, executeBindings and hasPendingBindings set, clear and test mDirtyFlags under the
 * instance lock.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class SetNicknameDialogBindingImpl extends SetNicknameDialogBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slots 1 to 4 hold the title, content edit, cancel and sure views; slot 0 is the root,
		// hence the count 5 passed to mapBindings.
		sViewsWithIds.put(R.id.tv_ppw_title, 1);
		sViewsWithIds.put(R.id.et_ppw_content, 2);
		sViewsWithIds.put(R.id.btn_ppw_cancel, 3);
		sViewsWithIds.put(R.id.btn_ppw_sure, 4);
	}

	@NonNull
	public final LinearLayout rootLayout;

	public SetNicknameDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public SetNicknameDialogBindingImpl(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// The parent expects cancel, sure, content, then title, so the slots go 3, 4, 2, 1 rather
		// than in table order.
		super(bindingComponent, root, 0, (Button) bindings[3]
				, (Button) bindings[4]
				, (EditText) bindings[2]
				, (TextView) bindings[1]
				);
		this.rootLayout = (LinearLayout) bindings[0];
		// The root's tag is cleared, then setRootTag stores this binding on the root view.
		this.rootLayout.setTag(null);
		setRootTag(root);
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
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
