/*
 * Shows a centered, themed dialog whose fixed layout holds two alternative text areas: a plain
 * title and content block, and an image header with its own title and content inside a scroll
 * container. setData chooses the header area when an image resource id or URI is set, builds one,
 * two or more buttons into the operate row, and routes each click to setOperate, which hands the
 * button index and name to the callback. setThingThemeID styles the card, texts and buttons from a
 * DialogConfigBean and computes borderWidth and insideRadius, which the button backgrounds and
 * image sizing read afterwards. The getters and setOperate read dataBean, so they need setData
 * first, and onDismiss clears every view reference, so an instance is not refilled after it.
 */
package com.calverex.smart.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.loader.UiConfigLoader;
import com.calverex.smart.widget.api.IThingBaseConfig;
import com.calverex.smart.widget.bean.DialogBtnBean;
import com.calverex.smart.widget.bean.DialogConfigBean;
import com.calverex.smart.widget.bean.DialogConfigSubBean;
import com.calverex.smart.widget.bean.DialogDataBean;
import com.calverex.smart.widget.core.DialogControllerListener;

import java.util.List;

public class ThingDialog extends Dialog implements IThingBaseConfig {

    /**
     * Set only by setData and cleared by onDismiss; getContentView, getLayout and getTitleView
     * read it without a null check.
     */
    private DialogDataBean dataBean;

    /**
     * Copied from the bean in setData; when null, any button click simply closes the dialog.
     */
    private Callback callback;
    /**
     * Outer card whose corner radius, content padding and border background setThingThemeID sets.
     */
    private CardView cardView;

    /**
     * Plain-text views, visible when the bean has neither imgResId nor uri; dialog_operate holds
     * the generated button wrappers and divider lines.
     */
    private ThingTextView dialog_title;
    private ThingTextView dialog_content;
    private LinearLayout dialog_operate;

    /**
     * Header variants shown instead of the plain-text views when an image is set.
     */
    private ThingTextView dialog_head_title;
    private ThingTextView dialog_head_content;
    private ViewGroup dialog_text_layout;
    private ViewGroup dialog_head_scroll;
    private ThingSimpleDraweeView dialog_title_image;
    /**
     * Text theme ids for confirm (isDefine) and cancel buttons, taken from the sub config; they
     * are only overwritten by non-empty values, and when empty itemView falls back to 16dp text
     * with fixed colors.
     */
    private String btnDefineThemeId;
    private String btnCancelThemeId;

    /**
     * Border width in pixels from the theme and the corner radius left inside that border; with a
     * zero border the buttons keep their default selector background.
     */
    private int borderWidth = 0;
    private float insideRadius = 0;

    public interface Callback {

        /**
         * if dialog callback when clock any button, the method return
         * is true, this dialog will close and call {@link DialogInterface.OnDismissListener onDismiss(DialogInterface dialogInterface)}
         *
         * @param index which button click, is index of {@link DialogDataBean#operateTextList}
         * @param text  the button text
         * @return if this invoke is completed, dialog will close or not
         * @see DialogDataBean#operateTextList
         * @see DialogInterface
         */
        boolean run(int index, String text, View view);
    }


    /**
     * Passes a null theme id to the two-argument constructor.
     */
    public ThingDialog(@NonNull Context context) {
        this(context, null);
    }

    public ThingDialog(@NonNull Context context, String themeID) {
        super(context, R.style.ThingBaseUIDialog);
        setContentView(
                LayoutInflater.from(getContext().getApplicationContext())
                        .inflate(R.layout.widget_thing_dialog, null));

        dialog_title = findViewById(R.id.dialog_title);
        dialog_content = findViewById(R.id.dialog_content);
        dialog_operate = findViewById(R.id.dialog_operate);
        dialog_title_image = findViewById(R.id.dialog_title_image);
        dialog_head_scroll = findViewById(R.id.dialog_head_scroll);
        dialog_head_content = findViewById(R.id.dialog_head_content);
        dialog_text_layout = findViewById(R.id.dialog_text_layout);
        dialog_head_title = findViewById(R.id.dialog_head_title);
        cardView = findViewById(R.id.card_layout);
        // Runs after every findViewById because setThingThemeID writes into cardView, the title
        // and content views and dialog_title_image.
        setThingThemeID(themeID);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

    }

    public CardView getCardView() {
        return cardView;
    }

    /**
     * Same rule as getLayout: header content view when either image source is set, plain content
     * view otherwise.
     */
    public ThingTextView getContentView() {
        if (dataBean.uri != null || dataBean.imgResId != 0) {
            return dialog_head_content;
        } else {
            return dialog_content;
        }
    }

    /**
     * Like the other getters, this returns the header views when either image source is set, and
     * the plain-text views otherwise.
     */
    public ViewGroup getLayout() {
        if (dataBean.uri != null || dataBean.imgResId != 0) {
            return this.dialog_head_scroll;
        } else {
            return this.dialog_text_layout;
        }
    }

    public ThingSimpleDraweeView getTitleImage() {
        return dialog_title_image;
    }

    public ThingTextView getTitleView() {
        if (dataBean.uri != null || dataBean.imgResId != 0) {
            return dialog_head_title;
        } else {
            return dialog_title;
        }
    }

    /**
     * Not a Dialog override: dismiss() fires any registered OnDismissListener, then every
     * reference is nulled, so later setData or getter calls on this instance would hit null views.
     */
    public void onDismiss() {
        if (isShowing()) {
            dismiss();
        }
        dataBean = null;
        callback = null;
        dialog_title = null;
        dialog_content = null;
        dialog_operate = null;
        dialog_title_image = null;
        dialog_head_scroll = null;
        dialog_head_content = null;
        dialog_text_layout = null;
        dialog_head_title = null;
        cardView = null;
        btnDefineThemeId = null;
        btnCancelThemeId = null;
    }

    /**
     * A null bean is ignored and the previous content stays. The theme is applied before the
     * buttons are built so that the button theme ids, borderWidth and insideRadius are already set
     * when itemView and the size-specific builders read them.
     */
    public void setData(DialogDataBean bean) {
        if (bean == null) return;
        this.dataBean = bean;
        setThingThemeID(dataBean.thingThemeId);
        callback = bean.callback;
        if (TextUtils.isEmpty(bean.title)) {
            dialog_title.setVisibility(View.GONE);
        } else {
            dialog_title.setVisibility(View.VISIBLE);
            dialog_title.setText(bean.title);
        }
        if (TextUtils.isEmpty(bean.content)) {
            dialog_content.setVisibility(View.GONE);
        } else {
            dialog_content.setVisibility(View.VISIBLE);
            dialog_content.setText(bean.content);
        }

        // In image mode the plain title and content still receive their text above, but their
        // container is hidden; only here do the header views get text.
        if (bean.uri != null || bean.imgResId != 0) {
            dialog_text_layout.setVisibility(View.GONE);
            dialog_title_image.setVisibility(View.VISIBLE);
            dialog_head_scroll.setVisibility(View.VISIBLE);
            dialog_head_content.setText(bean.content);
            dialog_head_title.setText(bean.title);
        } else {
            dialog_text_layout.setVisibility(View.VISIBLE);
            dialog_head_scroll.setVisibility(View.GONE);
            dialog_title_image.setVisibility(View.GONE);
        }
        // imgResId wins when both sources are set; the id becomes the path of a res-scheme URI,
        // the form Fresco loads local resources from.
        if (bean.imgResId != 0) {
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(bean.imgResId))
                    .build();
            setImageViewData(uri);
        } else if (bean.uri != null) {
            setImageViewData(bean.uri);
        }

        // A null or empty list leaves dialog_operate unchanged; one, two and three or more entries
        // each get their own layout.
        if (this.dataBean.operateTextList != null) {
            if (this.dataBean.operateTextList.size() == 1) {
                setSingleView(this.dataBean.operateTextList);
            } else if (this.dataBean.operateTextList.size() == 2) {
                setDoubleView(this.dataBean.operateTextList);
            } else if (this.dataBean.operateTextList.size() > 2) {
                setMultiView(this.dataBean.operateTextList);
            }
        }

        // Only LinearLayout children are counted, so divider Views are skipped and index matches
        // the position in operateTextList; for two buttons the children are wrapper, line,
        // wrapper, giving i 0 to index 0 and i 2 to index 1.
        for (int i = 0, index = 0; i < dialog_operate.getChildCount(); i++) {
            if (dialog_operate.getChildAt(i) instanceof LinearLayout) {
                int finalIndex = index;
                dialog_operate.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setOperate(finalIndex, v);
                    }
                });
                index++;
            }
        }
    }

    /**
     * 处理响应
     */
    @SuppressLint("all")
    private void setOperate(int index, View view) {
        // Text stays empty when the index has no matching entry in operateTextList.
        String text = "";
        List<DialogBtnBean> list = dataBean.operateTextList;
        if (list != null && list.size() > index) {
            text = dataBean.operateTextList.get(index).name;
        }

        // A callback returning false keeps the dialog open; true, or having no callback, closes it
        // and clears all references.
        if (callback != null) {
            boolean run = callback.run(index, text, view);
            if (run) {
                onDismiss();
            }
        } else {
            onDismiss();
        }

        // text was captured before onDismiss nulled dataBean, so logging still works after
        // closing.
        L.d(ThingDialog.class.getSimpleName(), "index: " + index + ", string:" + text);
    }

    /**
     * 仅一个按钮显示
     */
    private void setSingleView(List<DialogBtnBean> bean) {
        // Falls back to an unnamed confirm-styled button when the list is null or empty.
        DialogBtnBean btnBean = new DialogBtnBean();
        btnBean.isDefine = true;
        if (bean != null && bean.size() > 0) {
            btnBean = bean.get(0);
        }
        dialog_operate.removeAllViews();
        dialog_operate.setOrientation(LinearLayout.VERTICAL);
        View itemWrap = itemWrap(btnBean, false);
        // Corner radii come in pairs for top-left, top-right, bottom-right and bottom-left, so
        // this rounds only the two bottom corners to match the card's inner corners.
        if (borderWidth > 0) {
            itemWrap.setBackground(getPressedDrawable(new float[]{0, 0, 0, 0, insideRadius, insideRadius, insideRadius, insideRadius}));
        }
        dialog_operate.addView(itemWrap);
    }

    /**
     * 两个按钮显示
     */
    private void setDoubleView(List<DialogBtnBean> bean) {
        int size = 0;
        if (bean != null && bean.size() > 0) {
            size = bean.size();
        }
        // Placeholders cover missing entries; when entries exist, each one's own isDefine decides
        // its styling, not its position.
        DialogBtnBean defineBean = new DialogBtnBean();
        defineBean.isDefine = true;
        DialogBtnBean cancelBean = new DialogBtnBean();
        cancelBean.isDefine = false;
        if (size > 0) {
            cancelBean = bean.get(0);
        }
        if (size > 1) {
            defineBean = bean.get(1);
        }
        dialog_operate.removeAllViews();
        dialog_operate.setOrientation(LinearLayout.HORIZONTAL);
        View itemLeft = itemWrap(cancelBean, true);
        if (borderWidth > 0) {
            // The left button rounds only its bottom-left corner and the right button only its
            // bottom-right corner.
            itemLeft.setBackground(getPressedDrawable(new float[]{0, 0, 0, 0, 0, 0, insideRadius, insideRadius}));
        }
        dialog_operate.addView(itemLeft);
        dialog_operate.addView(verticalLineView());
        View itemRight = itemWrap(defineBean, true);
        if (borderWidth > 0) {
            itemRight.setBackground(getPressedDrawable(new float[]{0, 0, 0, 0, insideRadius, insideRadius, 0, 0}));
        }
        dialog_operate.addView(itemRight);
    }

    /**
     * 多个按钮显示
     */
    private void setMultiView(List<DialogBtnBean> bean) {
        int size = 0;
        if (bean != null && bean.size() > 0) {
            size = bean.size();
        }
        dialog_operate.removeAllViews();
        dialog_operate.setOrientation(LinearLayout.VERTICAL);
        // A 1px divider goes before every button except the first, and only the last button,
        // sitting at the card's bottom edge, gets rounded corners.
        for (int i = 0; i < size; i++) {
            if (i != 0) {
                dialog_operate.addView(horizontalLineView());
            }
            View multiItem = itemWrap(bean.get(i), false);
            if (i == (size - 1) && borderWidth > 0) {
                multiItem.setBackground(getPressedDrawable(new float[]{0, 0, 0, 0, insideRadius, insideRadius, insideRadius, insideRadius}));
            }
            dialog_operate.addView(multiItem);
        }
    }


    /**
     * 承载item的view
     */
    private LinearLayout itemWrap(DialogBtnBean bean, boolean horizontal) {
        LinearLayout.LayoutParams params;
        LinearLayout linearLayout = new LinearLayout(getContext());
        // In a row each wrapper gets width 0 with weight 1 so two buttons share the width equally;
        // stacked wrappers use -1 (MATCH_PARENT). Height is 44dp either way.
        if (horizontal) {
            params = new LinearLayout.LayoutParams(0, ThingThemeUtil.dp2px(getContext(), 44));
            params.weight = 1;
        } else {
            params = new LinearLayout.LayoutParams(-1, ThingThemeUtil.dp2px(getContext(), 44));
        }
        linearLayout.setLayoutParams(params);
        linearLayout.setBackgroundResource(R.drawable.thing_base_ui_widget_btn_select);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(itemView(bean));
        return linearLayout;
    }

    /**
     * item view
     */
    private ThingTextView itemView(DialogBtnBean bean) {
        ThingTextView btn = new ThingTextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        btn.setLayoutParams(params);
        btn.setGravity(Gravity.CENTER);
        btn.setText(bean.name);
        // A theme id replaces both the default 16dp size and the default color.
        if (bean.isDefine) {
            if (TextUtils.isEmpty(btnDefineThemeId)) {
                btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                btn.setTextColor(getContext().getResources().getColor(R.color.thing_base_ui_dialog_btn_color));
            } else {
                btn.setThemeId(btnDefineThemeId);
            }
        } else {
            if (TextUtils.isEmpty(btnCancelThemeId)) {
                btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                btn.setTextColor(getContext().getResources().getColor(R.color.thing_base_ui_dialog_text_default));
            } else {
                btn.setThemeId(btnCancelThemeId);
            }

        }
        return btn;
    }

    /**
     * 按钮分隔线，横向
     */
    private View horizontalLineView() {
        // A 1px-high, full-width divider placed between stacked buttons.
        View view = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 1);
        view.setLayoutParams(params);
        view.setBackgroundColor(getContext().getResources().getColor(R.color.thing_base_ui_dialog_line));
        return view;
    }

    /**
     * 按钮分隔线，竖向
     */
    private View verticalLineView() {
        // A 1px-wide divider as tall as a button, placed between the two side-by-side buttons.
        View view = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, ThingThemeUtil.dp2px(getContext(), 44));
        view.setLayoutParams(params);
        view.setBackgroundColor(getContext().getResources().getColor(R.color.thing_base_ui_dialog_line));
        return view;
    }

    /**
     * The pressed state is added before the empty state set because a StateListDrawable uses the
     * first matching entry and the empty set matches every state.
     */
    private StateListDrawable getPressedDrawable(float[] radiusRadii) {
        GradientDrawable drawableNormal = new GradientDrawable();
        drawableNormal.setColor(getContext().getResources().getColor(android.R.color.transparent));
        drawableNormal.setCornerRadii(radiusRadii);
        GradientDrawable drawablePressed = new GradientDrawable();
        drawablePressed.setColor(getContext().getResources().getColor(R.color.thing_base_ui_dialog_btn_pressed));
        drawablePressed.setCornerRadii(radiusRadii);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);
        stateListDrawable.addState(new int[]{}, drawableNormal);
        return stateListDrawable;
    }

    /**
     * Loads the header image through Fresco with progressive rendering, and resizes the image view
     * once the final image arrives.
     */
    private void setImageViewData(Uri uri) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(true).build();
        AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request))
                .setControllerListener(new DialogControllerListener() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        // Without image info the view keeps its layout and the parent listener is
                        // not called.
                        if (imageInfo == null) {
                            return;
                        }
                        int imageWidth = imageInfo.getWidth();
                        int imageHeight = imageInfo.getHeight();
                        // Worked example at density 1 with a 2px border: maxWidth 256; a 512x256
                        // image gives 256*256/512 = 128, so height 128; a square image gives 256,
                        // capped to 128. The variable named width holds the height scaled to
                        // maxWidth, and the view width is always maxWidth. If imageWidth is 0, the
                        // float division gives infinity, the int cast saturates, and the cap
                        // applies.
                        int maxWidth = ThingThemeUtil.dp2px(getContext(), 260) - (borderWidth * 2);
                        int maxHeight = ThingThemeUtil.dp2px(getContext(), 128);
                        int width = (int) ((float) (imageHeight * maxWidth) / imageWidth);
                        int height = (width <= ThingThemeUtil.dp2px(getContext(), 128) ? width : maxHeight);
                        //根据image的宽高比例及maxWidth、MaxHeight来计算出image需要显示的宽高
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(maxWidth, height);
                        dialog_title_image.setLayoutParams(params);
                        super.onFinalImageSet(id, imageInfo, animatable);
                    }
                }).setAutoPlayAnimations(true).build();
        dialog_title_image.setController(controller);
    }


    @Override
    public void setThemeId(String themeId) {
        setThingThemeID(themeId);
    }


    /**
     * Nothing changes when no config is found for the id. insideRadius subtracts half the border,
     * for example radius 16 and border 4 give 14; when the radius is not above the integer half
     * border, for example radius 1 and border 4, the radius is used unchanged.
     */
    public void setThingThemeID(String themeID) {
        DialogConfigBean dialogConfigBean = (DialogConfigBean) UiConfigLoader.getConfig(themeID, DialogConfigBean.class);
        if (dialogConfigBean != null) {
            int radius = dialogConfigBean.getCornerRadius(getContext());
            borderWidth = dialogConfigBean.getBorderWidth(getContext());
            if (radius > (borderWidth / 2)) {
                insideRadius = radius - (borderWidth / 2f);
            } else {
                insideRadius = radius;
            }

            if (radius > 0) {
                cardView.setRadius(radius);
            }
            if (borderWidth > 0) {
                // Padding equal to the border keeps content inside the stroke; the stroked
                // background is drawn only when a border color is set, filled with the configured
                // background or list_bg_color.
                cardView.setContentPadding(borderWidth, borderWidth, borderWidth, borderWidth);
                if (dialogConfigBean.getBorderColor() != 0) {
                    GradientDrawable borderDrawable = new GradientDrawable();
                    borderDrawable.setCornerRadius(radius);
                    if (dialogConfigBean.getBackgroundColor() != 0) {
                        borderDrawable.setColor(dialogConfigBean.getBackgroundColor());
                    } else {
                        borderDrawable.setColor(getContext().getResources().getColor(com.calverex.smart.baseuicomponents.R.color.list_bg_color));
                    }
                    borderDrawable.setStroke(borderWidth, dialogConfigBean.getBorderColor());
                    cardView.setBackground(borderDrawable);
                }
                // Only the image's top-left and top-right corners are rounded, and only when there
                // is a border.
                dialog_title_image.setCornersRadii(new float[]{insideRadius, insideRadius, insideRadius, insideRadius, 0, 0, 0, 0});
            }

            DialogConfigSubBean subConfig = dialogConfigBean.subConfig;
            // Title and body theme ids go to both the plain and header variants, so either layout
            // matches; button ids are only stored here and are read when the buttons are built.
            if (subConfig != null) {
                if (!TextUtils.isEmpty(subConfig.titleThemeID)) {
                    dialog_title.setThemeId(subConfig.titleThemeID);
                    dialog_head_title.setThemeId(subConfig.titleThemeID);
                }
                if (!TextUtils.isEmpty(subConfig.bodyThemeID)) {
                    dialog_content.setThemeId(subConfig.bodyThemeID);
                    dialog_head_content.setThemeId(subConfig.bodyThemeID);
                }
                if (!TextUtils.isEmpty(subConfig.btnCancelThemeID)) {
                    btnCancelThemeId = subConfig.btnCancelThemeID;
                }
                if (!TextUtils.isEmpty(subConfig.btnDefineThemeID)) {
                    btnDefineThemeId = subConfig.btnDefineThemeID;
                }
            }
        }

    }

}
