/*
 * A deprecated check box built on the library's own CompoundButton, drawing its box with a
 * CheckBoxDrawable made from the view's attributes. The drawable's animation is turned off when it
 * is installed, and setCheckedImmediately turns it off again before changing the state.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

import com.calverex.smart.uispecs.component.switchview.CompoundButton;
import com.calverex.smart.uispecs.component.switchview.drawable.CheckBoxDrawable;

/**
 * 不推荐使用此 CheckBox
 */
@Deprecated
public class CheckBox extends CompoundButton {

    public CheckBox(Context context) {
        super(context);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyStyle(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        // Base styling runs first, then the drawable is built from the same attributes and style
        // resources.
        super.applyStyle(context, attrs, defStyleAttr, defStyleRes);
        CheckBoxDrawable checkBoxDrawable = new CheckBoxDrawable.Builder(context, attrs, defStyleAttr, defStyleRes).build();
        checkBoxDrawable.setInEditMode(isInEditMode());
        setButtonDrawable(checkBoxDrawable);
        checkBoxDrawable.setAnimEnable(false);
    }

    /**
     * Both branches check the box, but only a CheckBoxDrawable gets its animation disabled, and it
     * is not enabled again afterwards.
     */
    public void setCheckedImmediately(boolean checked){
        if(getButtonDrawable() instanceof CheckBoxDrawable){
            ((CheckBoxDrawable) getButtonDrawable()).setAnimEnable(false);
            setChecked(checked);
        }else{
            setChecked(checked);
        }
    }
}
