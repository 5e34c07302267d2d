/*
 * Concrete binding for setup_password_act that fills eleven slots in one scan and keeps a one-bit
 * dirty state; no variables or observed fields are bound. The two-argument constructor maps ids to
 * slots through sViewsWithIds. The three-argument one casts ten slots for the parent and keeps
 * slot 0, the root ConstraintLayout. invalidateAll sets mDirtyFlags to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it, all under the instance lock.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public class SetupPasswordActBindingImpl extends SetupPasswordActBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slots 1 to 10 follow the order of this table; slot 0 is the root, so mapBindings is
		// given 11.
		sViewsWithIds.put(R.id.ttv_setup_password_top, 1);
		sViewsWithIds.put(R.id.ll_account_input_password, 2);
		sViewsWithIds.put(R.id.iv_setup_psw_icon, 3);
		sViewsWithIds.put(R.id.et_account_input_password, 4);
		sViewsWithIds.put(R.id.iv_setup_password_visible, 5);
		sViewsWithIds.put(R.id.ll_account_input_confirm_password, 6);
		sViewsWithIds.put(R.id.iv_confirm_psw_icon, 7);
		sViewsWithIds.put(R.id.et_account_input_confirm_password, 8);
		sViewsWithIds.put(R.id.iv_confirm_password_visible, 9);
		sViewsWithIds.put(R.id.rl_account_register, 10);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	public SetupPasswordActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	public SetupPasswordActBindingImpl(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// Parent order differs from slot order. Confirm edit is 8, password edit 4, confirm
		// visible 9, confirm icon 7, password visible 5 and password icon 3. The confirm and
		// password containers are 6 and 2, register is 10 and the title is 1.
		super(bindingComponent, root, 0, (EditText) bindings[8]
				, (EditText) bindings[4]
				, (ImageView) bindings[9]
				, (ImageView) bindings[7]
				, (ImageView) bindings[5]
				, (ImageView) bindings[3]
				, (LinearLayout) bindings[6]
				, (LinearLayout) bindings[2]
				, (RelativeLayout) bindings[10]
				, (TopTitleView) bindings[1]
				);
		this.rootLayout = (ConstraintLayout) bindings[0];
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
		// Accepts any id and ignores the value, since no layout variable exists to receive it.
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
