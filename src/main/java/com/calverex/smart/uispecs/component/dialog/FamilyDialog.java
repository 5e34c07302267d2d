/*
 * Builds and shows a dialog from up to three optional parts (title, content and footer managers)
 * that are configured through the nested Builder. show inflates a shell layout and puts each
 * manager's view into its slot, hiding the empty slots. It then draws a rounded background and
 * calls setDialogSize to size and place the window. Bottom sheets span the available width, with
 * optional 15dp margins. On a landscape pad, both bottom and centred dialogs get a pad-specific
 * window width. Unless the content is a ContentViewpagerManager or maxHeightFree is set, a layout
 * listener caps the height at two thirds of the screen. The footer gets the content manager so its
 * buttons can read the content's data.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.calverex.basic.pad.ThingPadUtil;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.theme.config.util.ColorUtil;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.util.DisplayUtil;
import com.calverex.smart.uispecs.component.util.Utils;

public class FamilyDialog {
    protected IContentManager mContentManager;
    protected IFooterManager mFooterManager;
    protected ITitleManager mTitleManager;
    /**
     * True shows a bottom sheet with bottom gravity and the bottom animation; false centres the
     * dialog.
     */
    protected boolean isBottom = false;
    /**
     * Passed to setCanceledOnTouchOutside once the dialog is shown.
     */
    protected boolean cancleAble = false;
    /**
     * Passed to setCancelable once the dialog is shown.
     */
    protected boolean backCancelAble = true;
    /**
     * For bottom sheets this adds 15dp side and bottom margins and rounds all four corners; when
     * false, a phone rounds only the top corners.
     */
    protected boolean hasSpace = true;
    /**
     * Height in pixels, applied to the root view only when it is positive; the default -1 keeps
     * the layout's own height.
     */
    protected int fixedHeight = -1;
    /**
     * When true, setDialogSize does not install the two-thirds height cap.
     */
    protected boolean maxHeightFree = false;
    private float padCenterDialogWidthFactor = 0.9f;  // 弹窗在pad上显示时占屏比例

    /**
     * The view gets its layout params when setContentView adds it, so show must call this
     * afterwards; the casts rely on the dialog's parent giving MarginLayoutParams. Afterwards one
     * slot gets weight 1 so that it takes up the leftover height.
     */
    private void setDialogSize(Dialog dialog, View view, LinearLayout flContent, LinearLayout title) {
        boolean isPad = ThingPadUtil.isPad();
        Context context = view.getContext();
        if (isBottom) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The window is stretched to the available width first, and the margins then narrow
            // the view inside it.
            setMatchWidthDialog(view.getContext(), dialog);
            if (hasSpace) {
                params.leftMargin = Utils.convertDpToPixel(context, 15);
                params.rightMargin = Utils.convertDpToPixel(context, 15);
                params.bottomMargin = Utils.convertDpToPixel(context, 15);
            }

            // isBottom is already true here, so the minimum height is cleared whenever the margins
            // are off.
            if (isBottom && !hasSpace) {
                view.setMinimumHeight(0);
            }

            if (fixedHeight > 0) {
                params.height = fixedHeight;
            }

            // On a landscape pad, a 20dp bottom margin replaces the 15dp one, and the window width
            // is the first entry of the pad popup spec.
            if (isPad && DisplayUtil.isLandscape(context)) {
                params.bottomMargin = Utils.convertDpToPixel(context, 20);
                // pad上横屏场景底部sheet弹窗的宽度设置
                int[] widthDpsToHeightDps = ThingPadUtil.getPadPopupSizeSpec(context);
                int dialogWidth = widthDpsToHeightDps[0];
                dialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            view.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

            if (fixedHeight > 0) {
                params.height = fixedHeight;
            }

            // A factor of 1 skips the resize. With the factor 0.9, a pad maximum width of 1000px
            // gives a 900px window.
            if (isPad && DisplayUtil.isLandscape(context) && padCenterDialogWidthFactor != 1) {
                int maxWidthForDialog = ThingPadUtil.getMaxWidthForDialogOnPad(context);
                int dialogWidth = (int) (maxWidthForDialog * padCenterDialogWidthFactor);
                dialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            view.setLayoutParams(params);
        }


        // The slot with weight 1 takes the remaining height: content first, else title. With
        // neither manager, the content slot that show hid is made visible again so that it fills
        // the gap.
        if (mContentManager != null) {
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) flContent.getLayoutParams();
            mLayoutParams.weight = 1;
            flContent.setLayoutParams(mLayoutParams);

        } else if (mTitleManager != null) {
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) title.getLayoutParams();
            mLayoutParams.weight = 1;
            title.setLayoutParams(mLayoutParams);
        } else {
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) flContent.getLayoutParams();
            mLayoutParams.weight = 1;
            flContent.setLayoutParams(mLayoutParams);

            flContent.setVisibility(View.VISIBLE);
        }

        // ViewPager content and maxHeightFree dialogs get no cap, so they can grow past two thirds
        // of the screen.
        if (!(mContentManager instanceof ContentViewpagerManager) && !maxHeightFree) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Example: a 2400px display gives a 1600px cap, so an 1800px view is given new
                    // 1600px MATCH_PARENT params. The replacement drops the earlier margins, which
                    // the bottom branch below restores. After that the height equals the cap, so
                    // later layout passes no longer enter this branch.
                    if (view.getHeight() > Utils.getScreenDispalyHeight(view.getContext()) * 2 / 3) {
                        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getScreenDispalyHeight(view.getContext()) * 2 / 3));

                        if (isBottom && hasSpace) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                            // The width is the available width minus 30dp, which leaves 15dp on
                            // each side when only the left margin is set.
                            params.width = Utils.getAvailableWidth(view.getContext()) - Utils.convertDpToPixel(view.getContext(), 30);
                            params.leftMargin = Utils.convertDpToPixel(view.getContext(), 15);
                            params.bottomMargin = Utils.convertDpToPixel(view.getContext(), 15);
                            view.setLayoutParams(params);
                        }

                        if (mContentManager != null) {
                            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) flContent.getLayoutParams();
                            mLayoutParams.weight = 1;
                            flContent.setLayoutParams(mLayoutParams);
                        } else if (mTitleManager != null) {
                            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) title.getLayoutParams();
                            mLayoutParams.weight = 1;
                            title.setLayoutParams(mLayoutParams);
                        } else {
                            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) flContent.getLayoutParams();
                            mLayoutParams.weight = 1;
                            flContent.setLayoutParams(mLayoutParams);

                            flContent.setVisibility(View.VISIBLE);
                        }

                        if (isBottom) {
                            dialog.getWindow().setGravity(Gravity.BOTTOM);
                        }

                    }
                }
            });
        }
    }

    /**
     * Copies the window attributes, sets their width to the available width and writes them back;
     * it does nothing when the dialog has no window.
     */
    private void setMatchWidthDialog(Context context, Dialog dialog) {
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = Utils.getAvailableWidth(context);
            dialog.getWindow().setAttributes(lp);
        }
    }


    /**
     * Returns null without showing anything when given an Activity that is finishing; otherwise it
     * returns the dialog it built and showed.
     */
    public CustomDialog show(Context activity) {
        if (activity instanceof Activity) {
            if (((Activity) activity).isFinishing()) {
                return null;
            }
        }

        CustomDialog dialog = new CustomDialog(activity, R.style.FamilyDialog);

        View view = View.inflate(activity, R.layout.uipsecs_layout_family_dialog, null);
        LinearLayout title = (LinearLayout) view.findViewById(R.id.ll_title);
        LinearLayout content = (LinearLayout) view.findViewById(R.id.ll_content);
        LinearLayout footer = (LinearLayout) view.findViewById(R.id.ll_footer);

        if (mTitleManager != null) {
            View flTitle = mTitleManager.getContentView();
            title.addView(flTitle);
            // addView has already given the title view layout params, so their height can be set
            // to fill the slot.
            ViewGroup.LayoutParams layoutParams = flTitle.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            flTitle.setLayoutParams(layoutParams);
        } else {
            title.setVisibility(View.GONE);
        }
        if (mContentManager != null) {
            // getContentView also records the dialog in the manager, which lets the manager
            // dismiss it later.
            View flContent = mContentManager.getContentView(dialog);
            content.addView(flContent);
            dialog.setContentViewPagerManager(mContentManager);
            ViewGroup.LayoutParams layoutParams = flContent.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            flContent.setLayoutParams(layoutParams);
        } else {
            content.setVisibility(View.GONE);
        }
        if (mFooterManager != null) {
            View flFooter = mFooterManager.getContentView(dialog);
            footer.addView(flFooter);
            // Here the footer slot itself, not the footer view, is set to wrap its content.
            ViewGroup.LayoutParams layoutParams = footer.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            footer.setLayoutParams(layoutParams);

            // This runs after the content is attached, so the footer receives the content manager,
            // which may be null, and can read its data on click.
            mFooterManager.handleData(mContentManager);
        } else {
            footer.setVisibility(View.GONE);
        }

        // 圆角背景
        GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setColor(ContextCompat.getColor(activity, R.color.thing_theme_color_b4));
        // The same dimension serves as the corner radius. The eight radii are x,y pairs that start
        // top-left and go clockwise, so the four non-zero values cover only the two top corners.
        int strokeWidth = activity.getResources().getDimensionPixelSize(R.dimen.thing_theme_dimen_c2);
        if (hasSpace) {
            mGradientDrawable.setCornerRadius(strokeWidth);
        } else {
            // pad上四角都使用圆角，其他情况只有顶部两角为圆角
            if (ThingPadUtil.isPad()) {
                mGradientDrawable.setCornerRadius(strokeWidth);
            } else {
                mGradientDrawable.setCornerRadii(new float[]{strokeWidth, strokeWidth, strokeWidth, strokeWidth, 0, 0, 0, 0});
            }
        }
        view.setBackground(mGradientDrawable);

        dialog.setContentView(view);
        setDialogSize(dialog, view, content, title);
        if (isBottom) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.dialogBottomAnimation);
        } else {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setWindowAnimations(R.style.dialogCenterAnimation);
        }
        // The dim amount is the alpha of theme colour N8 scaled to 0..1; for example, alpha 128
        // gives about 0.5.
        dialog.getWindow().setDimAmount(((float) ColorUtil.INSTANCE.alpha(ThingTheme.INSTANCE.B1().getN8())) / 255);
        dialog.setIsCenter(!isBottom);
        dialog.show();
        // Touch-outside and back cancelling are applied only after show, from the Builder's
        // values.
        dialog.setCanceledOnTouchOutside(cancleAble);
        dialog.setCancelable(backCancelAble);
        return dialog;
    }

    /**
     * create makes a fresh FamilyDialog that the setters change in place. build returns that same
     * instance, so later setter calls still affect it.
     */
    public static class Builder {
        private FamilyDialog mFamilyDialogUtils;

        public static Builder create() {
            FamilyDialog familyDialog = new FamilyDialog();
            Builder builder = new Builder();
            builder.init(familyDialog);
            return builder;
        }

        private void init(FamilyDialog familyDialogUtils) {
            mFamilyDialogUtils = familyDialogUtils;
        }

        /**
         * The Boolean is unboxed on assignment, so passing null throws NullPointerException; the
         * same holds for the two cancel setters.
         */
        public Builder isFromBottom(Boolean isFromBottom) {
            mFamilyDialogUtils.isBottom = isFromBottom;
            return this;
        }

        public Builder CancelBuild(Boolean cancelAble) {
            mFamilyDialogUtils.cancleAble = cancelAble;
            return this;
        }

        public Builder BackCancelBuild(Boolean cancleAble) {
            mFamilyDialogUtils.backCancelAble = cancleAble;
            return this;
        }

        /**
         * The value is in pixels, and setDialogSize applies it only when it is positive.
         */
        public Builder setFixedHeight(int height) {
            mFamilyDialogUtils.fixedHeight = height;
            return this;
        }

        public Builder hasSpace(boolean hasSpace) {
            mFamilyDialogUtils.hasSpace = hasSpace;
            return this;
        }

        public Builder TitleBuild(ITitleManager titleManager) {
            mFamilyDialogUtils.mTitleManager = titleManager;
            return this;
        }

        public Builder ContentBuild(IContentManager contentManager) {
            mFamilyDialogUtils.mContentManager = contentManager;
            return this;
        }

        public Builder FooterBuild(IFooterManager footerManager) {
            mFamilyDialogUtils.mFooterManager = footerManager;
            return this;
        }

        public FamilyDialog build() {
            return mFamilyDialogUtils;
        }

        public Builder maxHeightFree(boolean maxHeightFree) {
            mFamilyDialogUtils.maxHeightFree = maxHeightFree;
            return this;
        }

        // 参数不生效，pad上的宽度比例固定
        public Builder setPadWidthFactor(float widthFactor) {
            return this;
        }

    }
}
