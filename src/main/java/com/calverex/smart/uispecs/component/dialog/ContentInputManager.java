/*
 * Provides one text field with an optional clear button for a dialog. The field is prefilled with
 * the given name or, when none is given, shows a hint. A text watcher forwards the text to an
 * optional listener at every stage of an edit and, while deleting is enabled, shows the clear
 * button only when the field has text. After construction the field takes focus, and the soft
 * keyboard is requested 100 ms later on the main looper. getData returns the current text.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.calverex.smart.uispecs.R;

public class ContentInputManager extends IContentManager {
    private EditText mEtContent;
    private Button mButtonClear;
    /**
     * Off by default; while it is off, the watcher leaves the clear button's visibility alone.
     */
    private boolean deleteEnabled = false;
    private TextChangeListener listener;
    /**
     * Initial text; when it is empty or null, the field starts empty and shows the hint instead.
     */
    String editName;
    String hint;

    public ContentInputManager(Context context, String hint, String name) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_input, null);
        this.hint = hint;
        this.editName = name;
        initView();
    }

    private void initView() {
        mEtContent = (EditText) mContentView.findViewById(R.id.et_content);
        mButtonClear = (Button) mContentView.findViewById(R.id.btn_clear);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This stage reports the text as it was before the edit, so one keystroke reaches
                // the listener three times: the old text, then the new text, then the new text
                // again after the change.
                if (listener != null) {
                    listener.onTextChange(s.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextChange(s.toString());
                }
                // Only while deleting is enabled: typing "a" into an empty field shows the button,
                // and deleting that "a" hides it again.
                if (deleteEnabled) {
                    if (TextUtils.isEmpty(s)) {
                        mButtonClear.setVisibility(View.GONE);
                    } else {
                        mButtonClear.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChange(mEtContent.getText().toString());
                }
            }
        });
        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs the watcher, which reports "" to the listener and hides
                // the button when deleting is enabled.
                mEtContent.setText("");
            }
        });
        mEtContent.requestFocus();
        if (TextUtils.isEmpty(editName)) {
            mEtContent.setHint(hint);
            mButtonClear.setVisibility(View.GONE);
        } else {
            // The watcher fires here during construction, before setListener can have been called.
            // The cursor is then placed after the last character, for example at index 5 for
            // "abcde".
            mEtContent.setText(editName);
            mEtContent.setSelection(mEtContent.getText().toString().length());
            if (deleteEnabled) {
                mButtonClear.setVisibility(View.VISIBLE);
            }
        }

        // The keyboard request runs on the main thread 100 ms after construction. The application
        // context is captured now, so the posted task does not read the activity reference.
        Handler handler = new Handler(activityWeakReference.get().getMainLooper());
        final Context applicationContext = activityWeakReference.get().getApplicationContext();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                focus(applicationContext);
            }
        }, 100);

    }

    public void focus(Context context) {
        if (mEtContent != null) {
            // 获取系统的InputMethodManager服务
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // 显示软键盘
            if (imm != null) {
                // Flag 0 asks for the keyboard without forcing it; nothing happens when the
                // service is unavailable.
                imm.showSoftInput(mEtContent, 0);
            }
        }
    }

    @Override
    public Object getData() {
        return mEtContent.getText().toString();
    }

    /**
     * Decides the button from the initial name, not from the text currently typed. With no name
     * the button is hidden. With a name it is shown on enabling, and disabling leaves its
     * visibility unchanged. After this call, the watcher keeps it in step with each edit.
     */
    public void setDeleteEnabled(boolean isEnable) {
        this.deleteEnabled = isEnable;
        if (TextUtils.isEmpty(editName)) {
            mButtonClear.setVisibility(View.GONE);
        } else if (isEnable) {
            mButtonClear.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(TextChangeListener listener) {
        this.listener = listener;
    }

    public interface TextChangeListener {
        void onTextChange(String text);
    }
}
