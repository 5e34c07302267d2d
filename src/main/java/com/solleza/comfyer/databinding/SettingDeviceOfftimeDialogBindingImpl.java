/*
 * Concrete binding for setting_device_offtime_dialog that fills five slots in one scan of the root
 * and tracks a single dirty bit, with no variables or observed fields. The two-argument
 * constructor maps slots with sViewsWithIds. The three-argument one casts them for the parent and
 * keeps the root LinearLayout. invalidateAll sets mDirtyFlags and asks for a rebind;
 * executeBindings clears it.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class SettingDeviceOfftimeDialogBindingImpl extends SettingDeviceOfftimeDialogBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// The title, cancel and sure ids are the same resource ids the nickname dialog binding
		// uses. Each binding scans only its own root, so the reuse does not clash, but here cancel
		// and sure resolve to ImageViews rather than Buttons.
		sViewsWithIds.put(R.id.tv_ppw_title, 1);
		sViewsWithIds.put(R.id.number_picker, 2);
		sViewsWithIds.put(R.id.btn_ppw_cancel, 3);
		sViewsWithIds.put(R.id.btn_ppw_sure, 4);
	}

	@NonNull
	public final LinearLayout rootLayout;

	public SettingDeviceOfftimeDialogBindingImpl(
			@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public SettingDeviceOfftimeDialogBindingImpl(
			DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 holds the NumberPicker; slots 3 and 4 are the cancel and sure images, and slot 1
		// is the title.
		super(bindingComponent, root, 0, (ImageView) bindings[3]
				, (ImageView) bindings[4]
				, (NumberPicker) bindings[2]
				, (TextView) bindings[1]
				);
		this.rootLayout = (LinearLayout) bindings[0];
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
