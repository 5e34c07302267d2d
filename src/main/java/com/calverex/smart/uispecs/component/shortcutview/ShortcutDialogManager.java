/*
 * Builds and shows a ShortcutDialog from optional title, content and footer managers plus layout
 * flags, all set through the nested Builder. show inflates a three-part layout, fills each part
 * from its manager or hides it, and picks a background by hasSpace. setDialogSize then sets width,
 * margins and height for bottom or center placement and gives the remaining space to one section.
 * Gravity, animation, dim level and cancel rules are applied last. Unless the content is a
 * ContentViewpagerManager, a layout listener keeps the dialog from growing taller than two thirds
 * of the screen.
 */
package com.calverex.smart.uispecs.component.shortcutview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calverex.basic.pad.ThingPadUtil;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.theme.config.util.ColorUtil;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.dialog.ContentViewpagerManager;
import com.calverex.smart.uispecs.component.dialog.IContentManager;
import com.calverex.smart.uispecs.component.dialog.IFooterManager;
import com.calverex.smart.uispecs.component.dialog.ITitleManager;
import com.calverex.smart.uispecs.component.shortcutview.api.ShortcutDialog;
import com.calverex.smart.uispecs.component.util.DisplayUtil;
import com.calverex.smart.uispecs.component.util.Utils;

public class ShortcutDialogManager {
    protected ITitleManager mTitleManager;
    protected IContentManager mContentManager;
    protected IFooterManager mFooterManager;
    protected boolean isBottom = false;
    /**
     * Read by setCanceledOnTouchOutside, so it decides whether a touch outside the dialog closes
     * it.
     */
    protected boolean cancleAble = false;
    /**
     * Passed to setCancelable, which governs the back key.
     */
    protected boolean backCancelAble = true;
    protected boolean hasSpace = true;
    /**
     * A height in pixels that is applied only when greater than zero; the default -1 leaves the
     * height from the layout.
     */
    protected int fixedHeight = -1;

    /**
     * Runs after setContentView has attached the root view, so getLayoutParams returns its
     * parent's params, which the margin casts below rely on.
     */
    private void setDialogSize(final View mView, final LinearLayout mFlContent, final LinearLayout mFlTitle) {
        boolean isPad = ThingPadUtil.isPad();
        Context context = mView.getContext();
        if (isBottom) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
            if (hasSpace) {
                // Bottom with space: the width is the available width minus 30dp, and a 15dp
                // bottom margin lifts the dialog off the edge.
                layoutParams.width = Utils.getAvailableWidth(context) - Utils.convertDpToPixel(context, 30);
                layoutParams.bottomMargin = Utils.convertDpToPixel(context, 15);
            } else {
                layoutParams.width = Utils.getAvailableWidth(context);
            }
            if (isBottom && !hasSpace) {
                mView.setMinimumHeight(0);
            }

            if (fixedHeight > 0) {
                layoutParams.height = fixedHeight;
            }

            // On a tablet in landscape this step runs last, so its 20dp margin and popup width win
            // over the values set above.
            if (isPad && DisplayUtil.isLandscape(context)) {
                layoutParams.bottomMargin = Utils.convertDpToPixel(context, 20);
                layoutParams.width = ThingPadUtil.getPadPopupSizeSpec(context)[0];
            }
            mView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
            if (fixedHeight > 0) {
                layoutParams.height = fixedHeight;
            }

            mView.setLayoutParams(layoutParams);
        }
        // One section gets weight 1 to fill the rest of the height, in this order: content first,
        // then the title, else the content container.
        if (mContentManager != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFlContent.getLayoutParams();
            layoutParams.weight = 1;
            mFlContent.setLayoutParams(layoutParams);
        } else if (mTitleManager != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFlTitle.getLayoutParams();
            layoutParams.weight = 1;
            mFlTitle.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFlContent.getLayoutParams();
            layoutParams.weight = 1;
            mFlContent.setLayoutParams(layoutParams);
            // Reaches here only with neither manager set, when show has hidden the content
            // container, so it is made visible again to take up the space.
            mFlContent.setVisibility(View.VISIBLE);
        }

        // Cap the dialog at two thirds of the screen height
        if (!(mContentManager instanceof ContentViewpagerManager)) {
            mView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Worked case: on a screen 1800 px high, maxHeight is 1200, so a 1500 px
                    // dialog is cut to 1200; after that the height is not greater than the cap,
                    // and later layout passes leave it alone.
                    int height = mView.getHeight();
                    int maxHeight = Utils.getScreenDispalyHeight(mView.getContext()) * 2 / 3;
                    if (height > maxHeight) {
                        // The new FrameLayout params drop the earlier width, margins and
                        // fixedHeight, so the lines below restore the bottom width and margin.
                        mView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, maxHeight));
                        if (isBottom) {
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
                            // This always uses the with-space width and 15dp margin, whatever
                            // hasSpace or the tablet settings chose earlier.
                            layoutParams.width = Utils.getAvailableWidth(mView.getContext()) - Utils.convertDpToPixel(mView.getContext(), 30);
                            layoutParams.bottomMargin = Utils.convertDpToPixel(mView.getContext(), 15);
                            mView.setLayoutParams(layoutParams);
                        }
                        if (mContentManager != null) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFlContent.getLayoutParams();
                            layoutParams.weight = 1;
                            mFlContent.setLayoutParams(layoutParams);
                        } else if (mTitleManager != null) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFlTitle.getLayoutParams();
                            layoutParams.weight = 1;
                            mFlTitle.setLayoutParams(layoutParams);
                        } else {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFlContent.getLayoutParams();
                            layoutParams.weight = 1;
                            mFlContent.setLayoutParams(layoutParams);
                            mFlContent.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

    }

    /**
     * Returns null without showing anything when the context is an activity that is finishing.
     */
    public ShortcutDialog show(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        final ShortcutDialog shortcutDialog = new ShortcutDialog(context, R.style.FamilyDialog);
        View view = View.inflate(context, R.layout.uipsecs_layout_family_dialog, null);
        LinearLayout flTitle = view.findViewById(R.id.ll_title);
        LinearLayout flContent = view.findViewById(R.id.ll_content);
        LinearLayout llFooter = view.findViewById(R.id.ll_footer);
        if (mTitleManager != null) {
            View contentView = mTitleManager.getContentView();
            flTitle.addView(contentView);
            // Layout params are read after addView, which gives the child params, and the height
            // is set to match the title container.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            contentView.setLayoutParams(layoutParams);
        } else {
            flTitle.setVisibility(View.GONE);
        }


        if (mContentManager != null) {
            View contentView = mContentManager.getContentView(shortcutDialog);
            flContent.addView(contentView);
            // The dialog keeps a reference to the content manager.
            shortcutDialog.setContentViewPagerManager(mContentManager);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            contentView.setLayoutParams(layoutParams);
        } else {
            flContent.setVisibility(View.GONE);
        }

        if (mFooterManager != null) {
            llFooter.addView(mFooterManager.getContentView(shortcutDialog));
            ViewGroup.LayoutParams layoutParams = llFooter.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            llFooter.setLayoutParams(layoutParams);
            // The footer gets the content manager, which may be null here.
            mFooterManager.handleData(mContentManager);
        } else {
            llFooter.setVisibility(View.GONE);
        }

        if (hasSpace) {
            view.setBackgroundResource(R.drawable.uispecs_bg_dialog_center);
        } else {
            view.setBackgroundResource(R.drawable.uispecs_bg_dialog_no_space);
        }
        shortcutDialog.setContentView(view);

        // Sizing must follow setContentView; see setDialogSize.
        setDialogSize(view, flContent, flTitle);

        if (isBottom) {
            shortcutDialog.getWindow().setGravity(Gravity.BOTTOM);
            shortcutDialog.getWindow().setWindowAnimations(R.style.dialogBottomAnimation);
        } else {
            shortcutDialog.getWindow().setGravity(Gravity.CENTER);
            shortcutDialog.getWindow().setWindowAnimations(R.style.dialogCenterAnimation);
        }
        // Dim amount is the theme color's alpha scaled to 0–1; e.g. an alpha of 51 gives 0.2.
        shortcutDialog.getWindow().setDimAmount(ColorUtil.INSTANCE.alpha(ThingTheme.INSTANCE.B1().getN8()) / 255f);

        shortcutDialog.setIsCenter(!isBottom);
        shortcutDialog.show();
        // Cancel flags are applied after show, taken from cancleAble and backCancelAble.
        shortcutDialog.setCanceledOnTouchOutside(cancleAble);
        shortcutDialog.setCancelable(backCancelAble);
        return shortcutDialog;
    }


    /**
     * Fluent builder that writes straight into one ShortcutDialogManager; the defaults are center
     * placement, with space, no outside-touch cancel, back-key cancel on, and no fixed height.
     */
    public static class Builder {
        private ShortcutDialogManager shortcutDialogManager;

        /**
         * Each create call starts a fresh manager, so separate builders never share settings.
         */
        public static Builder create() {
            ShortcutDialogManager shortcutDialogManager = new ShortcutDialogManager();
            Builder builder = new Builder();
            builder.init(shortcutDialogManager);
            return builder;
        }

        private void init(ShortcutDialogManager shortcutDialogManager) {
            this.shortcutDialogManager = shortcutDialogManager;
        }

        public Builder TitleBuild(ITitleManager titleManager) {
            shortcutDialogManager.mTitleManager = titleManager;
            return this;
        }

        public Builder ContentBuild(IContentManager shortcutContentManager) {
            shortcutDialogManager.mContentManager = shortcutContentManager;
            return this;
        }

        public Builder FooterBuild(IFooterManager footerManager) {
            shortcutDialogManager.mFooterManager = footerManager;
            return this;
        }

        public Builder isFromBottom(Boolean isBottom) {
            shortcutDialogManager.isBottom = isBottom;
            return this;
        }

        public Builder hasSpace(boolean hasSpace) {
            shortcutDialogManager.hasSpace = hasSpace;
            return this;
        }

        public Builder CancelBuild(Boolean cancelable) {
            shortcutDialogManager.cancleAble = cancelable;
            return this;
        }

        public Builder BackCancelBuild(Boolean cancelable) {
            shortcutDialogManager.backCancelAble = cancelable;
            return this;
        }

        /**
         * Returns the same instance the setters change, so builder calls made after build still
         * affect it.
         */
        public ShortcutDialogManager build() {
            return shortcutDialogManager;
        }

        public Builder setFixedHeight(int mFixedHeight) {
            shortcutDialogManager.fixedHeight = mFixedHeight;
            return this;
        }
    }
}
