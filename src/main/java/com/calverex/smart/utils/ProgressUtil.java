/*
 * Keeps one app-wide loading dialog in the static progressDialog field and lets callers show,
 * reuse, dim and hide it. The two-string showLoading calls build a custom-layout Dialog through
 * getSimpleProgressDialog and reuse it while it belongs to the same context, as checked by
 * isBoundTo. The title-and-message overloads funnel into one method that always replaces the
 * cached dialog with a platform ProgressDialog. hideLoading dismisses whatever is cached and
 * clears the field, and isShowLoading and setAlpha act on that same field, so they only have an
 * effect after a showLoading call.
 */
package com.calverex.smart.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.calverex.smart.base.R;
import com.calverex.stencil.utils.PadUtil;

public class ProgressUtil {

    /**
     * The one dialog shared by every method; null means nothing is cached, and it is cleared by
     * hideLoading or by the default cancel listener.
     */
    private static Dialog progressDialog;

    /**
     * Builds a fresh dialog with no cancel listener and does not touch progressDialog.
     */
    public static Dialog getSimpleProgressDialog(Context context, String msg) {
        return getSimpleProgressDialog(context, msg, null);
    }

    public static void hideLoading() {
        // Whatever happens inside this block, the field is cleared at the end, so the next
        // showLoading builds a new dialog.
        if (progressDialog != null && progressDialog.getContext() != null) {
            progressDialog.hide();
            try {
                // Dismiss can throw when the dialog's window is already gone, for example after
                // its activity finished; the error is printed and ignored, so hideLoading never
                // fails the caller.
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        progressDialog = null;
    }

    public static boolean isShowLoading() {
        if (progressDialog == null) {
            return false;
        }
        return progressDialog.isShowing();
    }

    public static void setAlpha(float dimAmount, float alpha) {
        if (PadUtil.isPad())
            return;
        // When no dialog is cached, getWindow on null throws and the catch swallows it, so the
        // call does nothing. Otherwise dimAmount sets how dark the area behind gets and alpha sets
        // the dialog's own opacity, and FLAG_DIM_BEHIND makes the dim take effect.
        try {
            WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
            params.dimAmount = dimAmount;
            params.alpha = alpha;
            progressDialog.getWindow().setAttributes(params);
            progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } catch (Exception e) {

        }
    }

    public static void showLoading(Context context, String msg) {
        // A dialog built for another context is dropped so it is never shown on a dead window.
        if (progressDialog != null && !isBoundTo(progressDialog, context)) {
            hideLoading();
        }
        // The dialog is built with an empty message and a cancel listener that clears the field,
        // so a dialog cancelled with the back key is rebuilt on the next call instead of being
        // reused.
        if (progressDialog == null) {
            progressDialog = getSimpleProgressDialog(context, "", new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    progressDialog = null;
                }
            });
        }
        // An empty msg leaves whatever text a reused dialog already shows, so the previous message
        // can stay visible.
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) progressDialog.findViewById(R.id.progress_dialog_message)).setText(msg);
        }
        // Prevents a second show on a dialog that is already on screen.
        if (!isShowLoading()) {
            progressDialog.show();
        }
    }

    /**
     * Creates a new themed dialog on every call and never stores it. It can be cancelled with back
     * but not by a touch outside, and without a listener a cancel only closes it.
     */
    public static Dialog getSimpleProgressDialog(Context context, String msg,
                                                 DialogInterface.OnCancelListener onCancelListener) {
        Dialog dialog = new Dialog(context, R.style.Thing_Progress_Dialog);
        dialog.setContentView(R.layout.thing_progress_dialog_h);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) dialog.findViewById(R.id.progress_dialog_message)).setText(msg);
        }
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        if (onCancelListener != null) {
            dialog.setOnCancelListener(onCancelListener);
        }
        return dialog;
    }

    public static void showLoading(Context context, String msg, DialogInterface.OnCancelListener onCancelListener) {
        if (progressDialog != null && !isBoundTo(progressDialog, context)) {
            hideLoading();
        }
        if (progressDialog == null) {
            progressDialog = getSimpleProgressDialog(context, "", new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    progressDialog = null;
                }
            });
        }

        // A caller's listener replaces the default one that clears progressDialog, so after a
        // cancel the same dialog stays cached and the next call for the same context shows it
        // again.
        if (onCancelListener != null) {
            progressDialog.setOnCancelListener(onCancelListener);
        }
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) progressDialog.findViewById(R.id.progress_dialog_message)).setText(msg);
        }
        if (!isShowLoading()) {
            progressDialog.show();
        }
    }

    public static void showLoading(Context context, CharSequence title, CharSequence message) {
        showLoading(context, title, message, false);
    }

    public static void showLoading(Context context, CharSequence title, int messageId) {
        showLoading(context, title, messageId, false);
    }

    public static void showLoading(Context context, CharSequence title, CharSequence message, boolean cancelable) {
        showLoading(context, title, message, cancelable, false, null);
    }

    public static void showLoading(Context context, CharSequence title, int messageId, boolean cancelable) {
        showLoading(context, title, messageId, cancelable, false, null);
    }

    public static void showLoading(Context context, CharSequence title, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener listener) {
        showLoading(context, title, message, cancelable, false, listener);
    }

    public static void showLoading(Context context, CharSequence title, int messageId, boolean cancelable, DialogInterface.OnCancelListener listener) {
        showLoading(context, title, messageId, cancelable, false, listener);
    }

    public static void showLoading(Context context, CharSequence title, int messageId, boolean cancelable, boolean canceledOnTouchOutside, DialogInterface.OnCancelListener listener) {
        if (context == null) {
            return;
        }
        // Resolves the resource id to text and defers to the CharSequence version; a null context
        // returns before the lookup.
        String message = context.getResources().getString(messageId);
        showLoading(context, title, message, cancelable, canceledOnTouchOutside, listener);
    }

    public static void showLoading(Context context, CharSequence title, CharSequence message, boolean cancelable, boolean canceledOnTouchOutside, DialogInterface.OnCancelListener listener) {
        if (context == null) {
            return;
        }
        // Unlike the two-string calls, this path never reuses the cached dialog: it is always
        // dismissed and replaced by a new platform ProgressDialog, shown at once with its
        // indeterminate flag set to false.
        if (progressDialog != null) {
            hideLoading();
        }
        progressDialog = ProgressDialog.show(context, title, message, false, cancelable, listener);
        // Set after the fact, since ProgressDialog.show builds and displays the dialog in one
        // step.
        progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * Walks from the dialog's context through each ContextWrapper base until it matches the given
     * context or reaches a non-wrapper. A Dialog made with a theme wraps its context in a
     * ContextThemeWrapper, so for a dialog created on an activity the first comparison fails and
     * the next one, against the activity itself, matches.
     */
    private static boolean isBoundTo(Dialog dialog, Context context) {
        Context c = dialog.getContext();
        while (c instanceof ContextWrapper) {
            if (c == context) {
                return true;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c == context;
    }

    /**
     * Resolves the string id and reuses the custom-layout path.
     */
    public static void showLoading(Context context, int messageId) {
        showLoading(context, context.getString(messageId));
    }
}
