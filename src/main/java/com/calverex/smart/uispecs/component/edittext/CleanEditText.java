/*
 * Edit text whose right compound drawable acts as a button: a touch released over it is reported
 * to the registered listener, and showRight hides or restores it.
 */
package com.calverex.smart.uispecs.component.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class CleanEditText extends AppCompatEditText {

    private Drawable rightDrawable;
    private RightDrawableListener mRightListener;

    public CleanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 of the compound drawables is the right one; it is kept so it can be put back
        // after being hidden.
        rightDrawable = getCompoundDrawables()[2];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            if (mRightListener == null) return super.onTouchEvent(event);

            // The hit zone lies between the inner edge of the right compound padding and the right
            // padding, which is the drawable and its spacing; when the drawable is hidden both
            // edges meet and no touch matches.
            boolean rightClick =
                event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight();
            if (rightDrawable != null && rightClick) {
                mRightListener.onRightDrawableClick(this);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnRightListener(RightDrawableListener listener) {
        this.mRightListener = listener;
    }

    public void showRight(boolean visible) {
        if (visible) {
            setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            // Hiding clears all four compound drawables, not only the right one.
            setCompoundDrawables(null, null, null, null);
        }
    }

    public interface RightDrawableListener {
        void onRightDrawableClick(View v);
    }
}
