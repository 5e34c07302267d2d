/*
 * Concrete binding for set_new_psw_act that fills seven slots in one scan (the root plus six
 * views) and tracks one dirty bit, with no layout variables or observed fields. The two-argument
 * constructor runs mapBindings over the root with the slot table in sViewsWithIds. The
 * three-argument one casts each slot to its view type for the parent. invalidateAll sets the bit
 * and asks for a rebind, executeBindings clears it, and hasPendingBindings tests it, each under
 * the instance lock.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public class SetNewPswActBindingImpl extends SetNewPswActBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slot 0 is kept for the root layout, so the id slots run from 1 to 6.
		sViewsWithIds.put(R.id.ttv_new_email_top, 1);
		sViewsWithIds.put(R.id.tv_change_email_title, 2);
		sViewsWithIds.put(R.id.rl_change_email_psw_container, 3);
		sViewsWithIds.put(R.id.et_change_email_new_email, 4);
		sViewsWithIds.put(R.id.tv_change_email_describe, 5);
		sViewsWithIds.put(R.id.rl_email_detailed_get_code, 6);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	public SetNewPswActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 7 is the highest slot index plus one; adding an id to the table needs this
		// raised.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public SetNewPswActBindingImpl(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// Indexes must match the table above; for example, slot 4 is the email edit and slot 1 the
		// title view. A mismatch gives a ClassCastException or the wrong view.
		super(bindingComponent, root, 0, (EditText) bindings[4]
				, (RelativeLayout) bindings[3]
				, (RelativeLayout) bindings[6]
				, (TopTitleView) bindings[1]
				, (TextView) bindings[5]
				, (TextView) bindings[2]
				);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// The root's layout tag is cleared, then setRootTag records this binding on the root view.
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
