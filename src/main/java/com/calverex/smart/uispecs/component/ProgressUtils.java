/*
 * Shows and hides app-wide modal dialogs: a full-page loading spinner, an in-page loader, an
 * animated in-page loader, a percentage progress dialog and a success or fail tip with a status
 * animation. Apart from showLoadingDialog, which hands an untracked dialog to its caller, each
 * kind keeps at most one instance in a static field. Show methods reuse or rebuild that instance,
 * and the matching hide method dismisses it unless its activity is finishing, then clears the
 * field. Loading and progress shows run at once on the main thread, post through runOnUiThread
 * when given an Activity, and otherwise do nothing. Success and fail tips share one dialog, and
 * the timed tips schedule their own hiding on a shared handler that hideSuccAndFailView destroys.
 */
package com.calverex.smart.uispecs.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.loading.CustomStatusView;
import com.calverex.smart.uispecs.component.util.UiThreadUtil;
import com.calverex.smart.uispecs.component.util.Utils;

/**
 * All state is static, so each dialog field keeps the context it was built with until a hide
 * method or a dismiss listener clears it.
 */
public class ProgressUtils {

    /**
     * Written by fullPageLoadingShow and cleared by hideLoadingViewFullPage;
     * setFullLoadingViewDismissListener and showLoadingViewFullPageWithDialog only read it.
     */
    private static Dialog mLoadingFullPage;
    /**
     * Every access in this class happens under sLoadingInPageLock, not under the class monitor
     * that the synchronized static methods use.
     */
    private static volatile Dialog mLoadingInPage;
    /**
     * Built by inPageAnimViewLoadingShow and cleared by hideLoadingAnimViewInPage.
     */
    private static Dialog mLoadingInPageAnimView;

    /**
     * Shared by every showSuccView and showFailView overload, so a new tip replaces the content of
     * the dialog already held instead of opening a second one.
     */
    private static Dialog mFailView;
    /**
     * Runs the delayed auto-hide of the timed tips; invalidOldAndNewHandler replaces it on each
     * timed show, and hideSuccAndFailView destroys it and sets it to null.
     */
    public static SafeHandler safeHandler;

    /**
     * Lets hideLoadingViewInPage, which is not synchronized, and inPageLoadingShow agree on
     * mLoadingInPage without taking the class lock.
     */
    private static final Object sLoadingInPageLock = new Object();

    /**
     * Reused across showProgressView calls; both hideProgressView and the dismiss listener set in
     * progressViewShow clear it.
     */
    private static Dialog mProgressLoading;

    private ProgressUtils() {
    }

    /**
     * Uses the same theme color the dialogs give their text, so the full-page spinner tint matches
     * the note below it.
     */
    private static ColorStateList createDefaultProgressDrawableColor() {
        return ColorStateList.valueOf(ThingTheme.INSTANCE.B1().N5().getN1());
    }

    /**
     * Any exception from dismiss is swallowed, so the hide methods still reach the line that
     * clears their field.
     */
    private static void dismissDialogWithIgnoreError(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            // errors while dismissing are ignored
        }
    }

    /**
     * Builds and shows a new dialog on every call without storing it, so no hide method dismisses
     * it and the caller owns it. Returns null for a null context or a finishing activity; unlike
     * fullPageLoadingShow, an exception from show reaches the caller.
     */
    private synchronized static Dialog fullPageLoadingDialog(Context context, String text) {
        if (context == null) return null;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        Dialog vfLoading = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        View view = LayoutInflater.from(context).inflate(R.layout.uispces_dialog_loading_full_page, null);
        TextView tvNote = view.findViewById(R.id.tv_upgrade_device_cut_off);
        // Null or empty text hides the note, leaving only the spinner.
        if (!TextUtils.isEmpty(text)) {
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
            tvNote.setText(text);
        } else {
            tvNote.setVisibility(View.GONE);
        }
        // %06X pads to at least six digits but keeps the alpha byte, so an opaque 0xFF112233 logs
        // as #FF112233.
        L.d("ProgressUtils", "********fullPageLoadingShow: textcolor->"
                + String.format("#%06X", createDefaultProgressDrawableColor().getDefaultColor()));
        ((ProgressBar) view.findViewById(R.id.pb_upgrade_device_cut_off))
                .setIndeterminateTintList(createDefaultProgressDrawableColor());
        vfLoading.setContentView(view);
        // Only a touch outside is blocked here; the dialog's cancelable setting is left as is, so
        // the back key can still close it.
        vfLoading.setCanceledOnTouchOutside(false);
        vfLoading.show();
        return vfLoading;
    }

    /**
     * Returns null only for a finishing activity. While the held dialog is showing, the call
     * returns it untouched, so text passed by a later call is not applied.
     */
    @Nullable
    private synchronized static Dialog fullPageLoadingShow(Context context,
                                                           String text) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        if (mLoadingFullPage == null || !mLoadingFullPage.isShowing()) {
            mLoadingFullPage = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
            View view = LayoutInflater.from(context).inflate(R.layout.uispces_dialog_loading_full_page, null);
            TextView tvNote = view.findViewById(R.id.tv_upgrade_device_cut_off);
            ((ProgressBar) view.findViewById(R.id.pb_upgrade_device_cut_off))
                    .setIndeterminateTintList(createDefaultProgressDrawableColor());
            if (!TextUtils.isEmpty(text)) {
                tvNote.setVisibility(View.VISIBLE);
                tvNote.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
                tvNote.setText(text);
            } else {
                tvNote.setVisibility(View.GONE);
            }
            mLoadingFullPage.setContentView(view);
            mLoadingFullPage.setCanceledOnTouchOutside(false);
            // A failed show is logged, not thrown; the field keeps the unshown dialog, whose
            // isShowing is false, so the next call rebuilds it.
            try {
                mLoadingFullPage.show();
            } catch (Exception e) {
                L.e("ProgressUtils.fullPageLoadingShow", e.getLocalizedMessage());
            }
        }
        return mLoadingFullPage;
    }

    /**
     * Nothing is done when no loader is held; when one is held but already hidden, only the field
     * is cleared.
     */
    public synchronized static void hideLoadingAnimViewInPage() {
        if (mLoadingInPageAnimView != null) {
            if (mLoadingInPageAnimView.isShowing()) {
                // The dialog's themed context wraps the one it was built with, so getBaseContext
                // recovers that activity to test its state.
                Context addView = ((ContextWrapper) mLoadingInPageAnimView.getContext()).getBaseContext();
                if (addView instanceof Activity) {
                    // Together these branches dismiss a live activity's dialog and a destroyed but
                    // not finishing one's; only a finishing activity is left alone.
                    if (!((Activity) addView).isFinishing() && !((Activity) addView).isDestroyed()) {
                        mLoadingInPageAnimView.dismiss();
                        dismissDialogWithIgnoreError(mLoadingInPageAnimView);
                    } else if (!((Activity) addView).isFinishing()) {
                        dismissDialogWithIgnoreError(mLoadingInPageAnimView);
                    }
                } else {
                    dismissDialogWithIgnoreError(mLoadingInPageAnimView);
                }
            }
            // Cleared even when nothing was dismissed, so the next show builds a new dialog
            // instead of reusing one tied to a finishing activity.
            mLoadingInPageAnimView = null;
        }
    }

    /**
     * Follows the same rule as the other hides: dismiss unless the owning activity is finishing,
     * then forget the dialog either way.
     */
    public synchronized static void hideLoadingViewFullPage() {
        if (mLoadingFullPage != null) {
            if (mLoadingFullPage.isShowing()) {
                Context addView = ((ContextWrapper) mLoadingFullPage.getContext()).getBaseContext();
                if (addView instanceof Activity) {
                    if (!((Activity) addView).isFinishing() && !((Activity) addView).isDestroyed()) {
                        dismissDialogWithIgnoreError(mLoadingFullPage);
                    } else if (!((Activity) addView).isFinishing()) {
                        dismissDialogWithIgnoreError(mLoadingFullPage);
                    }
                } else {
                    dismissDialogWithIgnoreError(mLoadingFullPage);
                }
            }
            // A dismiss listener set through setFullLoadingViewDismissListener is dropped with the
            // dialog, so a later full-page show starts without it.
            mLoadingFullPage = null;
        }
    }

    /**
     * Takes the same lock inPageLoadingShow holds around its check and create, so a hide from
     * another thread sees either no dialog or a fully built one.
     */
    public static void hideLoadingViewInPage() {
        synchronized (sLoadingInPageLock) {
            if (mLoadingInPage != null) {
                if (mLoadingInPage.isShowing()) {
                    Context addView = ((ContextWrapper) mLoadingInPage.getContext()).getBaseContext();
                    if (addView instanceof Activity) {
                        if (!((Activity) addView).isFinishing() && !((Activity) addView).isDestroyed()) {
                            dismissDialogWithIgnoreError(mLoadingInPage);
                        } else if (!((Activity) addView).isFinishing()) {
                            dismissDialogWithIgnoreError(mLoadingInPage);
                        }
                    } else {
                        dismissDialogWithIgnoreError(mLoadingInPage);
                    }
                }
                // Cleared under the lock, so a show waiting on it finds null and builds a new
                // dialog.
                mLoadingInPage = null;
            }
        }
    }

    /**
     * Unlike the other hide methods, a finishing activity returns early without a dismiss, but
     * mProgressLoading is still cleared so the next show builds a fresh dialog. The dismiss
     * listener from progressViewShow also clears it on any other dismiss.
     */
    public synchronized static void hideProgressView() {
        if (mProgressLoading != null) {
            if (mProgressLoading.isShowing()) {
                Context addView = ((ContextWrapper) mProgressLoading.getContext()).getBaseContext();
                if (addView instanceof Activity) {

                    if (addView instanceof Activity && ((Activity) addView).isFinishing()) {
                        mProgressLoading = null;
                        return;
                    }
                    if (!((Activity) addView).isFinishing() && !((Activity) addView).isDestroyed()) {
                        dismissDialogWithIgnoreError(mProgressLoading);
                    } else if (!((Activity) addView).isFinishing()) {
                        dismissDialogWithIgnoreError(mProgressLoading);
                    }
                } else {
                    dismissDialogWithIgnoreError(mProgressLoading);
                }
            }
            mProgressLoading = null;

        }
    }


    /**
     * Drops the handler first: the timed tips test safeHandler for null when their animation ends,
     * so a tip still animating posts no hide until a later timed tip installs a new handler. Not
     * synchronized, unlike most hide methods.
     */
    public static void hideSuccAndFailView() {
        if (safeHandler != null) {
            safeHandler.destroy();
            safeHandler = null;
        }
        if (mFailView != null) {
            if (mFailView.isShowing()) {
                Context addView = ((ContextWrapper) mFailView.getContext()).getBaseContext();
                if (addView instanceof Activity) {
                    if (!((Activity) addView).isFinishing() && !((Activity) addView).isDestroyed()) {
                        dismissDialogWithIgnoreError(mFailView);
                    } else if (!((Activity) addView).isFinishing()) {
                        dismissDialogWithIgnoreError(mFailView);
                    }
                } else {
                    dismissDialogWithIgnoreError(mFailView);
                }
            }
            // Clearing the field lets the next tip build a dialog with the new caller's context
            // and theme.
            mFailView = null;
        }
    }

    /**
     * Reuses a dialog that is still showing and then ignores the new text; empty text keeps the
     * layout's own label. Not synchronized itself and has no try around show.
     */
    private static void inPageAnimViewLoadingShow(Context context, String text) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (mLoadingInPageAnimView == null || !mLoadingInPageAnimView.isShowing()) {
            mLoadingInPageAnimView = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount_NoWindowStyle);
            View contextView = LayoutInflater.from(context).inflate(R.layout.uispces_dialog_loading_in_page_anim, null);
            TextView tv = contextView.findViewById(R.id.tv_loading);
            if (!TextUtils.isEmpty(text)) {
                tv.setText(text);
            }
            mLoadingInPageAnimView.setCanceledOnTouchOutside(false);
            mLoadingInPageAnimView.setContentView(contextView);
            mLoadingInPageAnimView.show();
        }
    }

    /**
     * The finishing check sits outside the lock; the null-or-hidden test and the creation sit
     * inside it, so they happen as one step relative to hideLoadingViewInPage.
     */
    private static void inPageLoadingShow(Context context, String text) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        synchronized (sLoadingInPageLock) {
            if (mLoadingInPage == null || !mLoadingInPage.isShowing()) {
                mLoadingInPage = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
                View contextView = LayoutInflater.from(context).inflate(R.layout.uispces_dialog_loading_in_page, null);
                TextView tv = contextView.findViewById(R.id.tv_loading);
                if (!TextUtils.isEmpty(text)) {
                    tv.setText(text);
                }
                mLoadingInPage.setContentView(contextView);
                mLoadingInPage.show();
            }
        }
    }

    /**
     * Gives each timed tip a fresh handler on the context's main looper, so its delayed hide runs
     * on the main thread. With a null context only the destroy step runs.
     */
    private static void invalidOldAndNewHandler(Context context) {
        if (safeHandler != null) {
            safeHandler.destroy();
        }
        if (context != null)
            safeHandler = new SafeHandler(context.getMainLooper());
    }

    /**
     * Keeps one dialog but inflates a new layout every call, so each update replaces the whole
     * content. The value is shown unclamped: 42 gives "42%" and 150 gives "150%".
     */
    private static void progressViewShow(final Context context, int progress) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (mProgressLoading == null) {
            mProgressLoading = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }
        View contextView = LayoutInflater.from(context).inflate(R.layout.uispces_dialog_progress_loading, null);
        TextView tv = contextView.findViewById(R.id.tv_progress);
        tv.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
        tv.setText(progress + "%");
        mProgressLoading.setContentView(contextView);
        mProgressLoading.show();
        // Set on every call; when the dialog is dismissed by any route the field is cleared, so
        // the next update builds a new dialog.
        mProgressLoading.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mProgressLoading = null;
            }
        });
    }

    /**
     * Sets the window to 110 dp wide and 122 dp high, each converted to pixels for the given
     * context's density.
     */
    private synchronized static void setDialogSize(Context context, Dialog dialog) {
        WindowManager.LayoutParams windowLayout = dialog.getWindow().getAttributes();
        int height = Utils.convertDpToPixel(context, 122);
        int width = Utils.convertDpToPixel(context, 110);
        windowLayout.width = width;
        windowLayout.height = height;
        dialog.getWindow().setAttributes(windowLayout);
    }

    /**
     * Returns true only when a full-page dialog exists and is showing, after replacing any
     * listener it had. A dialog built by a later show does not carry the listener over.
     */
    public static boolean setFullLoadingViewDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (ProgressUtils.mLoadingFullPage != null) {
            if (ProgressUtils.mLoadingFullPage.isShowing()) {
                ProgressUtils.mLoadingFullPage.setOnDismissListener(onDismissListener);
                return true;
            }
        }
        return false;
    }

    /**
     * Uses R.string.warn as the text and sets no timer, so the tip stays until
     * hideSuccAndFailView.
     */
    public static void showFailView(Context context) {
        showFailView(context, context.getResources().getString(R.string.warn));
    }

    /**
     * On the main thread the show runs at once; elsewhere it is posted to the activity's UI
     * thread, and a non-Activity context off the main thread shows nothing. A posted show runs
     * after this method returns, outside the class lock.
     */
    public synchronized static void showLoadViewInPage(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (UiThreadUtil.isMainThread()) {
            inPageLoadingShow(context, "");
        } else if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inPageLoadingShow(context, "");
                }
            });
        }
    }

    /**
     * Empty text keeps the loader layout's default label.
     */
    public synchronized static void showLoadingAnimViewInPage(Context context) {
        showLoadingAnimViewInPage(context, "");
    }

    /**
     * Works only on the main thread; on any other thread it returns null and posts nothing. Each
     * call makes a new untracked dialog, which only the caller can dismiss.
     */
    @Nullable
    public synchronized static Dialog showLoadingDialog(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        if (UiThreadUtil.isMainThread()) {
            return fullPageLoadingDialog(context, "");
        }
        return null;
    }


    /**
     * Shows the shared full-page dialog without a note; dismiss it with hideLoadingViewFullPage.
     */
    public synchronized static void showLoadingViewFullPage(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (UiThreadUtil.isMainThread()) {
            fullPageLoadingShow(context, "");
        } else if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fullPageLoadingShow(context, "");
                }
            });
        }
    }


    /**
     * Off the main thread the return value is read before the posted show runs, so it is the
     * dialog from an earlier show, or null, rather than the one about to appear.
     */
    @Nullable
    public synchronized static Dialog showLoadingViewFullPageWithDialog(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        if (UiThreadUtil.isMainThread()) {
            return fullPageLoadingShow(context, "");
        } else if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fullPageLoadingShow(context, "");
                }
            });
        }
        return ProgressUtils.mLoadingFullPage;
    }

    /**
     * Each call pushes the new percentage into the same progress dialog; it ends with
     * hideProgressView or any dismiss.
     */
    public synchronized static void showProgressView(final Context context, final int progress) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (UiThreadUtil.isMainThread()) {
            progressViewShow(context, progress);
        } else if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressViewShow(context, progress);
                }
            });
        }
    }

    /**
     * Resolves the string and shows a success tip with no timer.
     */
    public static void showSuccView(Context context, @StringRes int id) {
        showSuccView(context, context.getResources().getString(id));
    }

    /**
     * Shows the fail animation and text and leaves the tip up until hideSuccAndFailView. Like the
     * other tip methods, it neither checks for nor switches to the main thread.
     */
    public static void showFailView(Context context, String content) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A held dialog is reused, so it keeps the context and theme of the tip that built it
        // until hideSuccAndFailView clears the field.
        if (mFailView == null) {
            mFailView = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }

        View contextView = LayoutInflater.from(context).inflate(R.layout.uispecs_dialog_tip_view, null);

        TextView tv = contextView.findViewById(R.id.tv);
        tv.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
        tv.setText(content);

        CustomStatusView statusView = contextView.findViewById(R.id.customView);
        statusView.loadFial();
        mFailView.setContentView(contextView);
        mFailView.show();
    }

    /**
     * 显示成功提示，动画结束 stayMillis 毫秒后隐藏
     *
     * @param context
     * @param id
     * @param stayMillis
     */
    public static void showSuccView(Context context, @StringRes int id, final int stayMillis) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (mFailView == null) {
            mFailView = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }
        // Replaced before the animation starts, so this tip's delayed hide goes to a handler made
        // for it rather than to one an earlier tip used.
        invalidOldAndNewHandler(context);
        View contextView = LayoutInflater.from(context).inflate(R.layout.uispecs_dialog_tip_view, null);

        TextView tv = contextView.findViewById(R.id.tv);
        tv.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
        tv.setText(id);

        CustomStatusView statusView = contextView.findViewById(R.id.customView);
        // safeHandler is read when the animation ends, not when the tip is shown, so if
        // hideSuccAndFailView ran in between, no hide is posted.
        statusView.loadSuccess(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (safeHandler != null) {
                    safeHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideSuccAndFailView();
                        }
                    }, stayMillis);
                }
            }
        });
        mFailView.setContentView(contextView);
        mFailView.show();
    }

    /**
     * Dispatches as showLoadViewInPage does; the text is applied only when a new dialog is built.
     */
    public synchronized static void showLoadingAnimViewInPage(Context context, String text) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (UiThreadUtil.isMainThread()) {
            inPageAnimViewLoadingShow(context, text);
        } else if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inPageAnimViewLoadingShow(context, text);
                }
            });
        }
    }

    /**
     * The string is resolved only on the main thread; on any other thread the method returns null
     * as the no-text overload does.
     */
    @Nullable
    public synchronized static Dialog showLoadingDialog(final Context context, @StringRes int stringRes) {

        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        if (UiThreadUtil.isMainThread()) {
            return fullPageLoadingDialog(context, context.getString(stringRes));
        }
        return null;
    }

    /**
     * Non-empty text replaces the default label; empty text keeps it, and a dialog already showing
     * keeps its own text.
     */
    public synchronized static void showLoadViewInPage(final Context context, final String text) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (UiThreadUtil.isMainThread()) {
            inPageLoadingShow(context, text);
        } else if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inPageLoadingShow(context, text);
                }
            });
        }
    }


    /**
     * On the posted path the string is resolved inside the runnable, when the show actually runs.
     */
    public synchronized static void showLoadingViewFullPage(final Context context, @StringRes int stringRes) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (UiThreadUtil.isMainThread()) {
            fullPageLoadingShow(context, context.getString(stringRes));
        } else if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fullPageLoadingShow(context, context.getString(stringRes));
                }
            });
        }
    }

    /**
     * Resolves the id and shows a fail tip with no timer.
     */
    public static void showFailView(Context context, final @StringRes int id) {
        showFailView(context, context.getResources().getString(id));
    }

    /**
     * Fail counterpart of the timed showSuccView: it replaces the handler, shows the fail
     * animation and hides the tip after a delay.
     */
    public static void showFailView(Context context, final @StringRes int textId, final int stayMillis) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (mFailView == null) {
            mFailView = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }
        invalidOldAndNewHandler(context);
        View contextView = LayoutInflater.from(context).inflate(R.layout.uispecs_dialog_tip_view, null);

        TextView tv = contextView.findViewById(R.id.tv);
        tv.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
        tv.setText(textId);

        CustomStatusView statusView = contextView.findViewById(R.id.customView);
        // The delay starts when the fail animation ends; with stayMillis 1500 the tip stays 1.5 s
        // past the animation. If safeHandler is null by then, no hide is posted.
        statusView.loadFial(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (safeHandler != null) {
                    safeHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideSuccAndFailView();
                        }
                    }, stayMillis);
                }
            }
        });
        mFailView.setContentView(contextView);
        mFailView.show();
    }

    /**
     * 显示成功提示，动画结束 stayMillis 毫秒后隐藏
     *
     * @param context
     * @param content
     * @param stayMillis
     */
    public static void showSuccView(Context context, final String content, final int stayMillis) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (mFailView == null) {
            mFailView = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }
        // Replacing the handler here means a later timed tip also swaps the handler this tip's
        // callback will read when its animation ends.
        invalidOldAndNewHandler(context);
        View contextView = LayoutInflater.from(context).inflate(R.layout.uispecs_dialog_tip_view, null);

        TextView tv = contextView.findViewById(R.id.tv);
        tv.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
        tv.setText(content);

        CustomStatusView statusView = contextView.findViewById(R.id.customView);
        // The callback posts hideSuccAndFailView, which also destroys the handler it runs on, so
        // each timed tip hides itself at most once.
        statusView.loadSuccess(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (safeHandler != null) {
                    safeHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideSuccAndFailView();
                        }
                    }, stayMillis);
                }
            }
        });
        mFailView.setContentView(contextView);
        mFailView.show();
    }

    /**
     * Null or empty text hides the note line; while a full-page dialog already shows, the new text
     * is not applied.
     */
    public synchronized static void showLoadingViewFullPage(final Context context, final String text) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (UiThreadUtil.isMainThread()) {
            fullPageLoadingShow(context, text);
        } else if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fullPageLoadingShow(context, text);
                }
            });
        }
    }

    /**
     * Same flow as the resource-id timed fail tip, but the text is passed in directly.
     */
    public static void showFailView(Context context, final String text, final int stayMillis) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (mFailView == null) {
            mFailView = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }
        // Replaced before inflating, so a repeated call restarts the timer from the new animation.
        invalidOldAndNewHandler(context);
        View contextView = LayoutInflater.from(context).inflate(R.layout.uispecs_dialog_tip_view, null);

        TextView tv = contextView.findViewById(R.id.tv);
        tv.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
        tv.setText(text);

        CustomStatusView statusView = contextView.findViewById(R.id.customView);
        statusView.loadFial(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (safeHandler != null) {
                    safeHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideSuccAndFailView();
                        }
                    }, stayMillis);
                }
            }
        });
        mFailView.setContentView(contextView);
        mFailView.show();
    }

    /**
     * Uses R.string.success as the text.
     */
    public static void showSuccView(Context context) {
        showSuccView(context, context.getResources().getString(R.string.success));
    }

    /**
     * The one tip path that forces the text visible; it starts the success animation with no
     * listener, so nothing hides the tip until hideSuccAndFailView.
     */
    public static void showSuccView(Context context, String content) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (mFailView == null) {
            mFailView = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }

        View contextView = LayoutInflater.from(context).inflate(R.layout.uispecs_dialog_tip_view, null);

        TextView tv = contextView.findViewById(R.id.tv);
        tv.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
        tv.setVisibility(View.VISIBLE);
        tv.setText(content);

        CustomStatusView statusView = contextView.findViewById(R.id.customView);
        // No animation listener is passed, so no hide is scheduled when the animation ends.
        statusView.loadSuccess();
        mFailView.setContentView(contextView);
        mFailView.show();
    }
}
