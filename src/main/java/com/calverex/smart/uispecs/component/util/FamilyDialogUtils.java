/*
 * Builds and shows FamilyDialog windows for common dialog shapes: bottom lists, single and
 * multiple choice, confirm and cancel prompts, text input, custom views and tabbed pagers. Each
 * full method follows the same steps. It checks the Context, picks an ITitleManager and an
 * IFooterManager according to which strings have text, adds a content manager, sets builder flags
 * and returns FamilyDialog.show(context). The shorter overloads fill in defaults from string
 * resources, wrap the simple listener interfaces declared here into a
 * BooleanConfirmAndCancelListener, and then delegate. The class has no fields, so nothing is
 * shared between calls.
 */
package com.calverex.smart.uispecs.component.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.dialog.ContentCustomManager;
import com.calverex.smart.uispecs.component.dialog.ContentInputManager;
import com.calverex.smart.uispecs.component.dialog.ContentItemClickManger;
import com.calverex.smart.uispecs.component.dialog.ContentMultiChoiceManger;
import com.calverex.smart.uispecs.component.dialog.ContentMultiTextManager;
import com.calverex.smart.uispecs.component.dialog.ContentSingleChoiceManger;
import com.calverex.smart.uispecs.component.dialog.ContentViewpagerManager;
import com.calverex.smart.uispecs.component.dialog.FamilyDialog;
import com.calverex.smart.uispecs.component.dialog.FooterBottomManager;
import com.calverex.smart.uispecs.component.dialog.FooterConfirmAndCancelManager;
import com.calverex.smart.uispecs.component.dialog.FooterConfirmManager;
import com.calverex.smart.uispecs.component.dialog.IDialogListener;
import com.calverex.smart.uispecs.component.dialog.IFooterManager;
import com.calverex.smart.uispecs.component.dialog.ITitleManager;
import com.calverex.smart.uispecs.component.dialog.TitleAndTipManager;
import com.calverex.smart.uispecs.component.dialog.TitleManager;
import com.calverex.smart.uispecs.component.dialog.TitleTabManager;
import com.calverex.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeItemClickBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentViewPagerBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and nested listener interfaces. Each call creates a new
 * FamilyDialog.Builder, so building one dialog cannot change the settings of another.
 */
public class FamilyDialogUtils {

    /**
     * 输入框弹窗
     */
    public interface InputDialogListener {
        void onCancel();

        /**
         * 点击确认按钮
         *
         * @param text 输入框内容
         * @return 输入是否合法
         */
        boolean onConfirm(String text);
    }

    /**
     * 普通确认按钮
     */
    public interface ConfirmListener {
        /**
         * 点击确认按钮
         */
        void onConfirmClick();
    }

    /**
     * 确认和取消按钮
     */
    public interface ConfirmAndCancelListener {
        /**
         * 点击确认按钮
         */
        void onConfirmClick();

        /**
         * 点击取消按钮
         */
        void onCancelClick();
    }

    /**
     * Callback used by showInputDialog and showInputNotEmptyDialog. onConfirm receives the
     * footer's confirm object cast to String, and onCancel is called from the footer's cancel
     * callback. Both calls are skipped when the listener is null.
     */
    public interface SaveListener {
        void onCancel();

        boolean onConfirm(String text);
    }

    /**
     * Callback for the one-button custom bottom dialog. That footer's only row reports through its
     * confirm callback, and this file forwards it to onCancleClick.
     */
    public interface CancelListener {
        void onCancleClick();
    }

    /**
     * 单选弹窗
     */
    public interface SingleChooseListener {
        /**
         * 选中某项
         *
         * @param index 选中的索引
         */
        void onChoose(int index);

        /**
         * Called from the cancel row's confirm callback in showBottomChooseDialog,
         * showChooseDialog and centerChooseDialog. The showMultiChooseDialog and
         * showSingleChooseDialog overloads that take this interface only ever call onChoose.
         */
        void onCancelClick();
    }

    /**
     * Used by the two-button single-choice overload. onChoose receives the confirm object cast to
     * Integer, and onCancel is called from the footer's cancel callback.
     */
    public interface SingleChooseCACListener {
        /**
         * 选中某项
         *
         * @param index 选中的索引
         */
        void onChoose(int index);

        /**
         * 取消选中
         */
        void onCancel();
    }

    /**
     * 单选弹窗，确定取消按钮
     */
    public interface SingleChooseConfirmAndCancelListener extends BooleanConfirmAndCancelListener {
        /**
         * 选中某项
         *
         * @param obj 选中项
         */
        void onChoose(Object obj);
    }

    /**
     * 多选弹窗
     */
    public interface MultiChooseListener {
        /**
         * 选中项目
         *
         * @param items 数据
         */
        void onChoose(boolean[] items);
    }

    /**
     * 多选弹窗
     */
    public interface MultiChooseCACListener {
        /**
         * 选中项目
         *
         * @param items 数据
         */
        void onChoose(boolean[] items);

        /**
         * 取消点击
         */
        void onCancel();
    }

    /**
     * position is the index into the iTems array given to showMultiButtonDialog, passed on
     * unchanged from SingleChooseListener.onChoose. A press on the cancel row reaches no method
     * here.
     */
    public interface MultiButtonDialogListener {
        /**
         * 点击按钮
         * @param position 按钮的位置
         */
        void onButtonClick(int position);
    }

    /**
     * 简单选择返回监听
     */
    public interface SimpleChooseReturnListener extends IDialogListener {
        /**
         * 选中改变
         *
         * @param chooses 选中结果，key 为位置，value 为当前选中值
         */
        void onChange(Map<Integer, String> chooses);
    }

    /**
     * showBottomItemClickDialog passes this listener unchanged to ContentItemClickManger. No code
     * in this file calls onItemClick itself.
     */
    public interface ItemClickListener extends IDialogListener {
        /**
         * onItemClick 点击事件
         * @param position item 的位置索引
         */
        void onItemClick(int position);
    }

    /**
     * 多显示项的确认监听
     */
    public interface ConfirmReturnListener extends IDialogListener {
        /**
         * 改变返回
         *
         * @param position 位置
         * @param object   item
         */
        void onChange(int position, Object object);

        /**
         * 开始计时
         *
         * @param position 位置
         * @param object   item
         */
        void onStartCount(int position, Object object);

        /**
         * 计时结束
         *
         * @param position 位置
         * @param object   item
         */
        void onStop(int position, Object object);

        /**
         * 取消监听（返回当前的结果集）
         *
         * @param results 返回当前的结果集
         */
        void onCancel(Map<Integer, Object> results);
    }

    /**
     * Used by singleChoiceDialog. onConfirmClick receives the confirm object cast to Integer, and
     * onCancelClick is called from the footer's cancel callback.
     */
    public interface SingleChoiceDialogListener {
        void onCancelClick();

        void onConfirmClick(int position);
    }

    /**
     * 底部单选弹窗
     *
     * @param context 不能传入 application context
     * @param items   数据源
     * @return Dialog
     */
    public static Dialog showBottomChooseDialog(Context context, String[] items, SingleChooseListener listener) {
        // Passing empty title and desc means the full overload builds no title manager, so only
        // the list and the cancel row are set on the builder.
        return showBottomChooseDialog(context, "", "", items, listener);
    }

    /**
     * 底部单选弹窗
     *
     * @param context    不能传入 application context
     * @param title      :标题
     * @param desc       :标题的文案
     * @param items      :数据
     * @param listener   :回调
     * @return
     */
    public static Dialog showBottomChooseDialog(Context context, String title, String desc, String[] items, SingleChooseListener listener) {
        // Fills the cancel row with the thing_cancel string. context.getString runs before the
        // full overload's type check, so here a null context throws instead of returning null.
        return showBottomChooseDialog(context, title, desc, items, context.getString(R.string.thing_cancel), listener);
    }

    public static Dialog showBottomChooseDialog(Context context, String title, String desc, String[] items, String cancelItem,
                                                SingleChooseListener listener) {
        // Resolves the cancel colour from thing_theme_color_b4_n2 and uses text size 16. Every
        // shorter overload therefore gets the same cancel row styling.
        return showBottomChooseDialog(context, title, desc, items,
                cancelItem, context.getResources().getColor(R.color.thing_theme_color_b4_n2), 16, listener);
    }

    /**
     * 底部单选弹窗
     *
     * @param context            context不能传入 application context
     * @param title              标题
     * @param desc               标题的文案
     * @param items              数据
     * @param cancelItem         取消项目
     * @param cancelItemColor    取消按钮颜色
     * @param cancelItemTextSize 取消按钮字体大小
     * @param listener           回调
     * @return
     */
    public static Dialog showBottomChooseDialog(Context context, String title, String desc, String[] items, String cancelItem, int cancelItemColor,
                                                float cancelItemTextSize, SingleChooseListener listener) {
        // Any Context that is neither an Activity nor a Service returns null here, and no builder
        // is created. This includes null and an application context.
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }

        // The title block is built only when title or desc has text. For example, title "" and
        // desc "Pick one" give TitleAndTipManager("", "Pick one"). With both empty, titleManager
        // stays null and TitleBuild receives null.
        ITitleManager titleManager = null;
        if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
            titleManager = new TitleAndTipManager(context, title, desc, false);
        }
        // The list content gets a flag that is true exactly when no title manager was built. The
        // builder then gets isFromBottom, CancelBuild and BackCancelBuild set to true and hasSpace
        // set to false. What those flags do is decided inside FamilyDialog.
        FamilyDialog familyDialog = FamilyDialog.Builder.create()
                .TitleBuild(titleManager)
                .ContentBuild(new ContentMultiTextManager(context, items, titleManager == null,
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onConfirm(Object obj) {
                                if (listener != null) {
                                    // The confirm object is cast to Integer and passed on as the
                                    // chosen index. The list content must therefore deliver an
                                    // Integer, or this cast throws ClassCastException.
                                    listener.onChoose((Integer) obj);
                                }
                                return true;
                            }

                            @Override
                            public boolean onCancel(Object obj) {
                                return true;
                            }
                        }))
                .FooterBuild(new FooterBottomManager(context, cancelItem, false, cancelItemColor, cancelItemTextSize,
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onConfirm(Object obj) {
                                if (listener != null) {
                                    listener.onCancelClick();
                                }
                                return true;
                            }

                            @Override
                            public boolean onCancel(Object obj) {
                                return false;
                            }
                        }))
                .isFromBottom(true)
                .CancelBuild(true)
                .BackCancelBuild(true)
                .hasSpace(false)
                .build();
        // Returns FamilyDialog.show's result directly and keeps no reference to the dialog or the
        // builder.
        return familyDialog.show(context);
    }

    /**
     * 多项文本选择弹窗
     *
     * @param context 不能传入 application context
     * @param items   数据源
     * @return Dialog
     */
    public static Dialog showMultiChooseDialog(Context context, String[] items, boolean isFromBottom, SingleChooseListener listener) {
        // Same Context rule as showBottomChooseDialog: anything other than an Activity or a
        // Service returns null.
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }

        // Sets no title manager and no footer, so rows report only through onChoose. Uses the
        // two-argument-plus-listener ContentMultiTextManager constructor, which takes no no-title
        // flag. Placement comes from isFromBottom, with CancelBuild true and hasSpace false.
        FamilyDialog familyDialog = FamilyDialog.Builder.create()
                .ContentBuild(new ContentMultiTextManager(context, items,
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onConfirm(Object obj) {
                                if (listener != null) {
                                    listener.onChoose((Integer) obj);
                                }
                                return true;
                            }

                            @Override
                            public boolean onCancel(Object obj) {
                                return true;
                            }
                        }))
                .isFromBottom(isFromBottom)
                .CancelBuild(true)
                .hasSpace(false)
                .build();
        return familyDialog.show(context);
    }

    /**
     * 带标题的底部多项文本选择弹窗
     *
     * @param context 不能传入 application context
     * @param title   ：标题
     * @param items   ：数据
     * @return Dialog
     */
    public static Dialog showMultiChooseDialog(Context context, String title, String[] items, SingleChooseListener listener) {
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }

        // Always builds a TitleManager, even when title is empty. Like the previous overload it
        // sets no footer, so onCancelClick is never called from this method.
        FamilyDialog familyDialog = FamilyDialog.Builder.create()
                .TitleBuild(new TitleManager(context, title, false))
                .ContentBuild(new ContentMultiTextManager(context, items,
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onConfirm(Object obj) {
                                if (listener != null) {
                                    listener.onChoose((Integer) obj);
                                }
                                return true;
                            }

                            @Override
                            public boolean onCancel(Object obj) {
                                return true;
                            }
                        }))
                .isFromBottom(true)
                .CancelBuild(true)
                .hasSpace(false)
                .build();
        return familyDialog.show(context);
    }

    /**
     * Chooses the title layout according to placement and adds a cancel row with the default
     * thing_cancel text. CancelBuild is false here, unlike showBottomChooseDialog.
     */
    public static Dialog showChooseDialog(Context context, String title, String desc, String[] items, boolean isFromBottom, SingleChooseListener listener) {
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }

        // The local variable shares its interface's name. In expression position the bare name
        // ITitleManager therefore refers to this variable.
        ITitleManager ITitleManager = null;
        // Bottom placement builds a TitleAndTipManager as soon as either string has text, and
        // nothing when both are empty. For example, title "Mode" and desc "" give
        // TitleAndTipManager("Mode", "").
        if (isFromBottom) {
            if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
                ITitleManager = new TitleAndTipManager(context, title, desc, false);
            }
        } else {
            // Centred placement always ends with some title manager. Two non-empty strings give a
            // TitleAndTipManager. Otherwise the else-if always holds and builds a TitleManager
            // showing title, or desc when title is empty. For example, title "" and desc "Choose"
            // give TitleManager("Choose").
            if (!TextUtils.isEmpty(desc) && !TextUtils.isEmpty(title)) {
                ITitleManager = new TitleAndTipManager(context, title, desc, false);
            } else if (TextUtils.isEmpty(desc) || TextUtils.isEmpty(title)) {
                ITitleManager = new TitleManager(context, TextUtils.isEmpty(title) ? desc : title, false);
            }
        }

        // The no-title flag given to the list is true only when no title manager exists. Given the
        // rules above, that happens only in the bottom case with both strings empty.
        FamilyDialog familyDialog = FamilyDialog.Builder.create()
                .TitleBuild(ITitleManager)
                .ContentBuild(new ContentMultiTextManager(context, items, ITitleManager == null,
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onConfirm(Object obj) {
                                if (listener != null) {
                                    listener.onChoose((Integer) obj);
                                }
                                return true;
                            }

                            @Override
                            public boolean onCancel(Object obj) {
                                return true;
                            }
                        }))
                .FooterBuild(new FooterBottomManager(context, context.getString(R.string.thing_cancel), new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (listener != null) {
                            listener.onCancelClick();
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        return false;
                    }
                }))
                .isFromBottom(isFromBottom)
                .CancelBuild(false)
                .build();
        return familyDialog.show(context);
    }

    /**
     * Centred list with a caller-chosen cancel row text. isFromBottom is never called, so the
     * builder's default placement applies, and CancelBuild is false.
     */
    public static Dialog centerChooseDialog(Context context, String title, String desc, String[] items, String cancelItem, SingleChooseListener listener) {
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }

        // Title rule: with both strings empty no title is built. With both set, a
        // TitleAndTipManager. Otherwise a TitleManager with whichever string has text. For
        // example, title "Sort" and desc "" give TitleManager("Sort").
        ITitleManager ITitleManager = null;
        if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
            if (!TextUtils.isEmpty(desc) && !TextUtils.isEmpty(title)) {
                ITitleManager = new TitleAndTipManager(context, title, desc, false);
            } else {
                ITitleManager = new TitleManager(context, TextUtils.isEmpty(title) ? desc : title, false);
            }
        }

        // Uses the ContentMultiTextManager constructor without the no-title flag, unlike
        // showBottomChooseDialog and showChooseDialog.
        FamilyDialog.Builder drawDialogBuilder = FamilyDialog.Builder.create()
                .TitleBuild(ITitleManager)
                .ContentBuild(new ContentMultiTextManager(context, items,
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onConfirm(Object obj) {
                                if (listener != null) {
                                    listener.onChoose((Integer) obj);
                                }
                                return true;
                            }

                            @Override
                            public boolean onCancel(Object obj) {
                                return true;
                            }
                        }))
                .FooterBuild(new FooterBottomManager(context, cancelItem, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (listener != null) {
                            listener.onCancelClick();
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        return false;
                    }
                }))
                .CancelBuild(false);
        return drawDialogBuilder.build().show(context);
    }

    /**
     * Differs from the private builder below in two ways. tipCenter is passed to the five-argument
     * TitleAndTipManager constructor, and the pad width factor is fixed at 0.9 instead of coming
     * from a parameter.
     */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String tip,
                                                    String confirm, String cancel, boolean isCancelAble, boolean tipCenter, BooleanConfirmAndCancelListener listener) {
        // && binds tighter than ||, so after the null test the rest reads "neither an Activity nor
        // a Service". A null context stops at the first operand.
        if (context == null || !(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }
        ITitleManager ITitleManager = null;
        // Title rule: both strings empty gives no title. Both set gives a TitleAndTipManager.
        // Exactly one set gives a TitleManager showing that one. For example, title "" and tip
        // "Delete?" give TitleManager("Delete?").
        if (TextUtils.isEmpty(tip) && TextUtils.isEmpty(title)) {
            ITitleManager = null;
        } else {
            if (!TextUtils.isEmpty(tip) && !TextUtils.isEmpty(title)) {
                ITitleManager = new TitleAndTipManager(context, title, tip, true, tipCenter);
            } else {
                ITitleManager = new TitleManager(context, TextUtils.isEmpty(title) ? tip : title, true);
            }
        }

        // Footer rule: both texts set gives FooterConfirmAndCancelManager, which takes cancel
        // before confirm. Exactly one set gives a single FooterConfirmManager built from the
        // confirm string. Both empty gives no footer. For example, confirm "OK" and cancel "" give
        // a one-button footer.
        IFooterManager footerManager = null;
        if (!TextUtils.isEmpty(confirm) || !TextUtils.isEmpty(cancel)) {
            if (!TextUtils.isEmpty(confirm) && !TextUtils.isEmpty(cancel)) {
                footerManager = new FooterConfirmAndCancelManager(context, cancel, confirm, listener);
            } else {
                footerManager = new FooterConfirmManager(context, listener, confirm);
            }
        }
        // No ContentBuild is called, so the dialog holds only the title and the footer. The
        // caller's listener object goes unchanged to whichever footer manager was chosen.
        FamilyDialog.Builder drawDialogBuilder = FamilyDialog.Builder.create()
                .TitleBuild(ITitleManager)
                .FooterBuild(footerManager)
                .CancelBuild(isCancelAble)
                .setPadWidthFactor(0.9f);

        return drawDialogBuilder.build().show(context);
    }

    /**
     * 底部显示自定义UI
     *
     * @param context
     * @param title
     * @param desc
     * @param contentView
     * @param listener
     * @return
     */
    public static Dialog showBottomCustomDialog(Context context, String title, String desc, View contentView, ConfirmListener listener) {

        // Only an Activity or a Service passes. The custom view is not touched before this check.
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }
        // A TitleAndTipManager is built when either string has text, with false as its last flag.
        // Both empty leaves the title unset.
        ITitleManager ITitleManager = null;
        if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
            ITitleManager = new TitleAndTipManager(context, title, desc, false);
        }
        // The caller's view is wrapped by ContentCustomManager. The footer is one bottom row
        // labelled thing_confirm whose confirm callback calls onConfirmClick. The builder gets
        // isFromBottom and CancelBuild true, and BackCancelBuild is not called.
        FamilyDialog.Builder drawDialogBuilder = FamilyDialog.Builder.create()
                .TitleBuild(ITitleManager)
                .ContentBuild(new ContentCustomManager(context, contentView))
                .FooterBuild(new FooterBottomManager(context, context.getString(R.string.thing_confirm),
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onConfirm(Object obj) {
                                if (listener != null) {
                                    listener.onConfirmClick();
                                }
                                return true;
                            }

                            @Override
                            public boolean onCancel(Object obj) {
                                return false;
                            }
                        }))
                .isFromBottom(true)
                .CancelBuild(true);
        return drawDialogBuilder.build().show(context);
    }

    /**
     * 确认和取消的 dialog
     */
    @Deprecated
    public static Dialog showDefaultConfirmAndCancelDialog(Context context, String title, String desc,
                                                           ConfirmAndCancelListener listener) {
        // Resolves to the six-argument ConfirmAndCancelListener overload further down, which
        // passes isCancelAble false. The cancel text comes from R.string.cancel, not thing_cancel.
        return showConfirmAndCancelDialog(context, title, desc, context.getString(R.string.thing_confirm),
                context.getString(R.string.cancel), listener);
    }

    /**
     * 带确认和取消的 dialog
     */
    @Deprecated
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String desc, String confirm,
                                                    String cancel, boolean isCancelAble, ConfirmAndCancelListener listener) {
        // Wraps ConfirmAndCancelListener in a BooleanConfirmAndCancelListener whose callbacks both
        // return true. The Boolean overload then reaches the private builder with width factor
        // 1.0.
        return showConfirmAndCancelDialog(context, title, desc, confirm, cancel, isCancelAble,
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (listener != null) {
                            listener.onConfirmClick();
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        if (listener != null) {
                            listener.onCancelClick();
                        }
                        return true;
                    }
                });
    }

    /**
     * 居中弹窗 确认取消按钮
     */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String tip, String confirm, String cancel, boolean isCancelAble, BooleanConfirmAndCancelListener listener) {
        // Width factor 1.0 here, compared with 0.9 in the tipCenter overload and in
        // showConfirmAndCancelDialogWithWidthConstrain.
        return showConfirmAndCancelDialog(context, title, tip, confirm, cancel, isCancelAble, listener, 1.0f);
    }

    /**
     * 居中弹窗 确认按钮
     */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String desc, ConfirmListener listener) {
        // The empty cancel text makes the private builder choose FooterConfirmManager, a single
        // confirm button, and isCancelAble is true. onCancel calls nothing because ConfirmListener
        // has no cancel method.
        return showConfirmAndCancelDialog(context, title, desc, context.getResources().getString(R.string.thing_confirm),
                "", true, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (listener != null) {
                            listener.onConfirmClick();
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        return true;
                    }
                });
    }

    /**
     * 确认和取消的 dialog
     */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String desc, ConfirmAndCancelListener listener) {
        // Both button texts are set, so the footer is FooterConfirmAndCancelManager, and
        // isCancelAble is false.
        return showConfirmAndCancelDialog(context, title, desc, context.getResources().getString(R.string.thing_confirm),
                context.getResources().getString(R.string.thing_cancel), false,
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (listener != null) {
                            listener.onConfirmClick();
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        if (listener != null) {
                            listener.onCancelClick();
                        }
                        return true;
                    }
                });
    }

    /**
     * 确认取消按钮
     * <p>
     * 带输入框的对话框
     */
    public static Dialog showInputDialog(Context context, String title, String tip, String content, String hint, String save,
                                         String cancel, SaveListener listener) {
        // Only an Activity or a Service passes. Any other Context returns null before a title or
        // input manager is created.
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }

        // Title rule: both strings set gives a TitleAndTipManager, one set gives a TitleManager
        // with that text, and both empty gives no title. The last constructor argument is true
        // here.
        ITitleManager ITitleManager = null;
        if (!TextUtils.isEmpty(tip) || !TextUtils.isEmpty(title)) {
            if (!TextUtils.isEmpty(tip) && !TextUtils.isEmpty(title)) {
                ITitleManager = new TitleAndTipManager(context, title, tip, true);
            } else {
                ITitleManager = new TitleManager(context, TextUtils.isEmpty(title) ? tip : title, true);
            }
        }
        // ContentInputManager is given content as its starting text plus the hint.
        // FooterConfirmAndCancelManager takes cancel first and save second, which is the reverse
        // of this method's parameter order.
        FamilyDialog familyDialog = FamilyDialog.Builder.create()
                .TitleBuild(ITitleManager)
                .ContentBuild(new ContentInputManager(context, content, hint))
                .FooterBuild(new FooterConfirmAndCancelManager(context, cancel, save, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (listener != null) {
                            // The confirm object is cast to String, so the footer must deliver the
                            // input text. Any other type throws ClassCastException before the
                            // listener runs.
                            listener.onConfirm((String) obj);
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                        return true;
                    }
                }))
                .build();
        return familyDialog.show(context);
    }

    /**
     * Builds the same dialog as showInputDialog, except that the footer uses the constructor with
     * an extra true argument before the listener. The meaning of that argument belongs to
     * FooterConfirmAndCancelManager.
     */
    public static Dialog showInputNotEmptyDialog(Context context, String title, String tip, String content, String hint, String save,
                                                 String cancel, SaveListener listener) {
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }

        ITitleManager ITitleManager = null;
        if (!TextUtils.isEmpty(tip) || !TextUtils.isEmpty(title)) {
            if (!TextUtils.isEmpty(tip) && !TextUtils.isEmpty(title)) {
                ITitleManager = new TitleAndTipManager(context, title, tip, true);
            } else {
                ITitleManager = new TitleManager(context, TextUtils.isEmpty(title) ? tip : title, true);
            }
        }
        FamilyDialog familyDialog = FamilyDialog.Builder.create()
                .TitleBuild(ITitleManager)
                .ContentBuild(new ContentInputManager(context, content, hint))
                .FooterBuild(new FooterConfirmAndCancelManager(context, cancel, save, true, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (listener != null) {
                            listener.onConfirm((String) obj);
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                        return true;
                    }
                }))
                .build();
        return familyDialog.show(context);
    }

    /**
     * 单确认按钮对话框
     *
     * @param context
     * @param title
     * @param desc
     * @param cancelAble
     * @param listener
     */
    @Deprecated
    public static Dialog showDefaultConfirmDialog(Context context, String title, String desc, boolean cancelAble,
                                                  ConfirmAndCancelListener listener) {
        // The empty cancel text leaves only a confirm button. The call resolves to the
        // ConfirmAndCancelListener overload that takes cancelAble, which passes it on unchanged.
        return showConfirmAndCancelDialog(context, title, desc, context.getString(R.string.thing_confirm),
                "", cancelAble, listener);
    }

    /**
     * 简单的输入对话框
     *
     * @param context
     * @param title
     * @param content
     * @param hint
     * @param cancel
     * @param confirm
     * @param listener
     */
    @Deprecated
    public static void simpleInputDialog(Context context, String title, String content, String hint, String cancel,
                                         String confirm, InputDialogListener listener) {
        // This method takes cancel before confirm, while showInputDialog takes save before cancel,
        // so the two are passed in swapped positions. The tip is empty, so a non-empty title alone
        // yields a TitleManager.
        showInputDialog(context, title, "", content, hint, confirm, cancel, new SaveListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public boolean onConfirm(String text) {
                // Returns the caller's verdict on the text, or false when no listener was given.
                if (listener != null) {
                    return listener.onConfirm(text);
                }
                return false;
            }
        });
    }

    /**
     * 带确认和取消按钮的提示对话框
     *
     * @param context
     * @param title
     * @param listener
     */
    @Deprecated
    public static void simpleTipDialog(Context context, String title, ConfirmAndCancelListener listener) {
        // Resolves to the four-argument ConfirmAndCancelListener overload: thing_confirm and
        // thing_cancel buttons, isCancelAble false and no tip line.
        showConfirmAndCancelDialog(context, title, "", listener);
    }

    /**
     * 单选弹出框
     *
     * @param context
     * @param title
     * @param desc
     * @param items
     * @param chosen
     * @param listener
     */
    @Deprecated
    public static void singleChoiceDialog(Context context, String title, String desc, String[] items, int chosen,
                                          SingleChoiceDialogListener listener) {
        // Nine arguments resolve to the overload that adds isFromBottom false. The dialog is
        // therefore centred with two buttons, isCancelAble false, and chosen as the preselected
        // index. The cancel text comes from R.string.cancel.
        showSingleChooseDialog(context, title, desc, items, chosen, context.getResources().getString(R.string.thing_confirm),
                context.getResources().getString(R.string.cancel), false, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (listener != null) {
                            // The confirm object is cast to Integer, so the choice content or the
                            // footer must pass the selected position as an Integer.
                            listener.onConfirmClick((Integer) obj);
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        if (listener != null) {
                            listener.onCancelClick();
                        }
                        return true;
                    }
                });
    }

    /**
     * Shared builder for the centred confirm dialogs. It uses the same title and footer rules as
     * the tipCenter overload, but with the four-argument TitleAndTipManager constructor and a
     * caller-supplied width factor (1.0 or 0.9 from the public overloads).
     */
    private static Dialog showConfirmAndCancelDialog(Context context, String title, String tip, String confirm, String cancel, boolean isCancelAble, BooleanConfirmAndCancelListener listener, float widthFactor) {

        if (context == null || !(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }

        // Both strings empty gives no title. Both set gives title plus tip. One set gives a
        // TitleManager with that text. For example, title "Reset" and tip "" give
        // TitleManager("Reset").
        ITitleManager ITitleManager = null;
        if (TextUtils.isEmpty(tip) && TextUtils.isEmpty(title)) {
            ITitleManager = null;
        } else {
            if (!TextUtils.isEmpty(tip) && !TextUtils.isEmpty(title)) {
                ITitleManager = new TitleAndTipManager(context, title, tip, true);
            } else {
                ITitleManager = new TitleManager(context, TextUtils.isEmpty(title) ? tip : title, true);
            }
        }

        // Two non-empty texts give a two-button footer, one gives FooterConfirmManager with the
        // confirm text, and none leaves the footer unset.
        IFooterManager footerManager = null;
        if (!TextUtils.isEmpty(confirm) || !TextUtils.isEmpty(cancel)) {
            if (!TextUtils.isEmpty(confirm) && !TextUtils.isEmpty(cancel)) {
                footerManager = new FooterConfirmAndCancelManager(context, cancel, confirm, listener);
            } else {
                footerManager = new FooterConfirmManager(context, listener, confirm);
            }
        }
        // Title and footer only, with no content manager. CancelBuild gets isCancelAble and
        // setPadWidthFactor gets widthFactor.
        FamilyDialog.Builder drawDialogBuilder = FamilyDialog.Builder.create()
                .TitleBuild(ITitleManager)
                .FooterBuild(footerManager)
                .CancelBuild(isCancelAble)
                .setPadWidthFactor(widthFactor);

        return drawDialogBuilder.build().show(context);
    }

    /**
     * 单选对话框
     *
     * @param context
     * @param title
     * @param iTems
     * @param chooseItem 选中item
     * @param chooseListener
     */
    @Deprecated
    public static Dialog showSingleChooseDialog(Context context, String title, String[] iTems, int chooseItem,
                                                SingleChooseListener chooseListener) {
        // The finish text with an empty cancel text gives a single FooterConfirmManager button.
        // isCancelAble is true, placement is centred, and the description is empty.
        return showSingleChooseDialog(context, title, "", iTems, chooseItem, context.getResources().getString(R.string.finish),
                "", true, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (chooseListener != null) {
                            chooseListener.onChoose((Integer) obj);
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        return true;
                    }
                });
    }

    public static Dialog showSingleChooseDialog(Context context, String title, String[] iTems, int chooseItem,
                                                SingleChooseCACListener chooseListener) {
        // Finish and cancel texts together give two buttons, and isCancelAble is false. onCancel
        // is forwarded, while the Integer cast in onConfirm follows the same rule as the other
        // single-choice wrappers.
        return showSingleChooseDialog(context, title, "", iTems, chooseItem, context.getResources().getString(R.string.finish),
                context.getResources().getString(R.string.cancel), false, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (chooseListener != null) {
                            chooseListener.onChoose((Integer) obj);
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        if (chooseListener != null) {
                            chooseListener.onCancel();
                        }
                        return true;
                    }
                });
    }

    /**
     * 不带按钮的单选对话框
     *
     * @param context
     * @param title
     * @param items
     * @param chooseItem 选中item
     * @param cancelAble
     * @param chooseListener
     */
    public static Dialog showSingleChooseDialog(Context context, String title, String[] items, int chooseItem, boolean cancelAble,
                                                SingleChooseListener chooseListener) {
        // Both button texts are empty, so no footer is built. The listener reaches the dialog only
        // through ContentSingleChoiceManger.
        return showSingleChooseDialog(context, title, "", items, chooseItem, "", "",
                cancelAble, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (chooseListener != null) {
                            chooseListener.onChoose((Integer) obj);
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        return true;
                    }
                });
    }

    /**
     * Full single-choice builder. Every shorter showSingleChooseDialog and singleChoiceDialog
     * overload ends here, and they all pass isFromBottom false.
     */
    @Deprecated
    public static Dialog showSingleChooseDialog(Context context, String title, String desc, String[] items, int chooseItem,
                                                String confirm, String cancel, boolean isCancelAble, boolean isFromBottom, BooleanConfirmAndCancelListener listener) {
        // A null context, or one that is neither an Activity nor a Service, returns null before
        // any bean or manager is created.
        if (context == null || !(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }

        ITitleManager ITitleManager = null;
        // Bottom placement builds a TitleAndTipManager when either string has text, and no title
        // when both are empty. For example, title "" and desc "Unit" give TitleAndTipManager("",
        // "Unit").
        if (isFromBottom) {
            if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
                ITitleManager = new TitleAndTipManager(context, title, desc, true);
            } else {
                ITitleManager = null;
            }
        } else {
            // Centred placement always builds a title manager. Both strings set gives a
            // TitleAndTipManager. Otherwise the else-if holds and a TitleManager shows title, or
            // desc when title is empty.
            if (!TextUtils.isEmpty(desc) && !TextUtils.isEmpty(title)) {
                ITitleManager = new TitleAndTipManager(context, title, desc, true);
            } else if (TextUtils.isEmpty(desc) || TextUtils.isEmpty(title)) {
                ITitleManager = new TitleManager(context, TextUtils.isEmpty(title) ? desc : title, true);
            } else {
                ITitleManager = null;
            }
        }

        // Footer rule: both texts set gives FooterConfirmAndCancelManager(cancel, confirm).
        // Exactly one set gives FooterConfirmManager with the confirm text. Neither set leaves the
        // footer unset.
        IFooterManager footerManager = null;
        if (!TextUtils.isEmpty(confirm) || !TextUtils.isEmpty(cancel)) {
            if (!TextUtils.isEmpty(confirm) && !TextUtils.isEmpty(cancel)) {
                footerManager = new FooterConfirmAndCancelManager(context, cancel, confirm, listener);
            } else {
                footerManager = new FooterConfirmManager(context, listener, confirm);
            }
        }

        // The bean carries the item array and the preselected index exactly as given. This method
        // does no range check of chooseItem against items.length.
        ContentTypeSingleChooseBean contentTypeSingleChooseBean = new ContentTypeSingleChooseBean();
        contentTypeSingleChooseBean.setItems(items);
        contentTypeSingleChooseBean.setChooseItem(chooseItem);

        // The same listener goes to both the content manager and the footer manager. The casts in
        // the wrappers above must therefore suit whatever object either one passes to onConfirm.
        FamilyDialog.Builder drawDialogBuilder = FamilyDialog.Builder.create()
                .TitleBuild(ITitleManager)
                .ContentBuild(new ContentSingleChoiceManger(context, contentTypeSingleChooseBean, listener))
                .FooterBuild(footerManager)
                .CancelBuild(isCancelAble)
                .isFromBottom(isFromBottom);
        return drawDialogBuilder.build().show(context);
    }

    /**
     * 底部获取同意的 dialog
     */
    public static Dialog showBottomDoneDialog(Context context, String title, String desc,
                                              ConfirmAndCancelListener listener) {
        // Shows the confirm action as a one-row bottom list. The only item is thing_confirm at
        // index 0, and the cancel row maps to onCancelClick.
        return showBottomChooseDialog(context, title, desc, new String[]{context.getString(R.string.thing_confirm)}, new SingleChooseListener() {
            @Override
            public void onChoose(int item) {
                // Only index 0 reaches onConfirmClick, because the array built just above has one
                // element.
                if (item == 0) {
                    if (listener != null) {
                        listener.onConfirmClick();
                    }
                }
            }

            @Override
            public void onCancelClick() {
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });
    }

    /**
     * The caller's Boolean listener goes directly to the thing_confirm bottom row, so its return
     * values reach FooterBottomManager unchanged. The ConfirmListener overload, by contrast,
     * always returns true from onConfirm.
     */
    public static Dialog showBottomCustomDialog(Context context, String title, String tip, View contentView, BooleanConfirmAndCancelListener listener){

        if (!(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }
        ITitleManager ITitleManager = null;
        if (!TextUtils.isEmpty(tip) || !TextUtils.isEmpty(title)) {
            ITitleManager = new TitleAndTipManager(context, title, tip, false);
        }

        FamilyDialog.Builder drawDialogBuilder = FamilyDialog.Builder.create()
                .TitleBuild(ITitleManager)
                .ContentBuild(new ContentCustomManager(context,contentView))
                .FooterBuild(new FooterBottomManager(context,context.getString(R.string.thing_confirm),listener));
        // Placement and CancelBuild are set on the same builder after the content and footer.
        // Nothing is shown until build().show(context).
        return drawDialogBuilder
                .isFromBottom(true)
                .CancelBuild(true)
                .build().show(context);
    }

    @Deprecated
    public static Dialog showConfirmAndCancelDialogWithCancleAble(Context context, String title, String desc, String confirm, String cancel, boolean cancelFocuable, ConfirmAndCancelListener listener) {
        // Wraps ConfirmAndCancelListener, with cancelFocuable used as isCancelAble. The call
        // reaches the private builder with width factor 1.0.
        return showConfirmAndCancelDialog(context, title, desc, confirm, cancel, cancelFocuable, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object obj) {
                if (listener != null) {
                    listener.onConfirmClick();
                }
                return true;
            }

            @Override
            public boolean onCancel(Object obj) {
                if (listener != null) {
                    listener.onCancelClick();
                }
                return true;
            }
        });
    }

    /**
     * Single thing_confirm button, isCancelAble true, and width factor 0.9 passed to the private
     * builder, instead of the 1.0 used by the ConfirmListener overload of
     * showConfirmAndCancelDialog.
     */
    public static Dialog showConfirmAndCancelDialogWithWidthConstrain(Context context, String title, String desc, ConfirmListener listener) {

        return showConfirmAndCancelDialog(context, title, desc, context.getResources().getString(R.string.thing_confirm),
                "", true,
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (listener != null) {
                            listener.onConfirmClick();
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        return true;
                    }
                }, 0.9f);
    }

    /**
     * 删除确认弹窗
     *
     * @param context
     * @param title
     * @param tip
     * @return
     */
    public static Dialog showDeleteConfirmDialog(Context context, String title, String tip, ConfirmAndCancelListener listener) {

        // Null, or anything other than an Activity or a Service, returns null before the resource
        // strings below are read.
        if (context == null || !(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }
        // Uses the six-argument TitleAndTipManager constructor. The content is a one-item list
        // labelled thing_confirm, given the colour resource id itself, whereas
        // showBottomChooseDialog resolves that colour through getResources().getColor. The confirm
        // row calls onConfirmClick and the thing_cancel footer row calls onCancelClick.
        FamilyDialog.Builder drawDialogBuilder = FamilyDialog.Builder.create()
                .TitleBuild(new TitleAndTipManager(context, title, tip, true, true, false))
                .ContentBuild(new ContentMultiTextManager(context, new String[]{context.getResources().getString(R.string.thing_confirm)}, R.color.thing_theme_color_b4_n2, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (listener != null) {
                            listener.onConfirmClick();
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        return true;
                    }
                }))
                .FooterBuild(new FooterBottomManager(context, context.getResources().getString(R.string.thing_cancel), new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (listener != null) {
                            listener.onCancelClick();
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        return false;
                    }
                }))
                .isFromBottom(true)
                .CancelBuild(true)
                .BackCancelBuild(true)
                .hasSpace(false);
        return drawDialogBuilder.build().show(context);
    }

    @Deprecated
    public static Dialog showDefaultConfirmDialog(Context context, int title, int desc, ConfirmAndCancelListener listener) {

        // Resolves the int ids with context.getString, so both must be valid string ids. An
        // invalid id throws Resources.NotFoundException before any dialog code runs.
        return showDefaultConfirmDialog(context, context.getString(title), context.getString(desc), listener);
    }

    @Deprecated
    public static Dialog showDefaultConfirmDialog(Context context, String title, String desc, ConfirmAndCancelListener listener) {

        // The empty cancel text gives a single confirm button, through the
        // ConfirmAndCancelListener overload with isCancelAble false.
        return showConfirmAndCancelDialog(context, title, desc, context.getString(R.string.thing_confirm),
                "", listener);
    }

    @Deprecated
    public static Dialog showConfirmDialog(Context context, int title, int desc, int confirm,
                                           ConfirmAndCancelListener listener) {

        // Converts all three ids to strings and delegates to the String overload. A null context
        // throws here because getString is called first.
        return showConfirmDialog(context, context.getString(title), context.getString(desc), context.getString(confirm),
                listener);
    }

    @Deprecated
    public static Dialog showConfirmDialog(Context context, String title, String desc, String confirm,
                                           ConfirmAndCancelListener listener) {

        // The empty cancel text leaves a single button labelled with the caller's confirm text.
        return showConfirmAndCancelDialog(context, title, desc, confirm, "", listener);
    }

    @Deprecated
    public static Dialog showDefaultConfirmAndCancelDialog(Context context, int title, int desc,
                                                           ConfirmAndCancelListener listener) {
        // Converts the ids with getString, then goes through the String overload, which adds
        // thing_confirm and R.string.cancel buttons.
        return showDefaultConfirmAndCancelDialog(context, context.getString(title), context.getString(desc), listener);
    }

    @Deprecated
    public static Dialog showSingleChooseDialog(Context context, String title, String desc, String[] iTems, int chooseItem, String save,
                                                String cancel, BooleanConfirmAndCancelListener listener) {
        // isCancelAble false. The overload this calls adds isFromBottom false.
        return showSingleChooseDialog(context, title, desc, iTems, chooseItem, save, cancel, false, listener);
    }

    @Deprecated
    public static Dialog showSingleChooseDialog(Context context, String title, String desc, String[] iTems, int chooseItem, String save,
                                                String cancel, boolean isCancelAble, BooleanConfirmAndCancelListener listener) {
        // Centred placement: isFromBottom is fixed to false before reaching the full builder.
        return showSingleChooseDialog(context, title, desc, iTems, chooseItem, save, cancel, isCancelAble, false, listener);
    }

    @Deprecated
    public static void showCustomConfirmAndCancleDialog(Activity activity, String title, String desc, View contentView,
                                                        String save, String cancel, ConfirmAndCancelListener listener) {
        // The cast to Context selects the Context overload. Without it, overload resolution would
        // pick this Activity method again and recurse without end.
        showCustomConfirmAndCancleDialog((Context) activity, title, desc, contentView, save, cancel, listener);
    }

    @Deprecated
    public static void showCustomConfirmAndCancleDialog(Context context, String title, String desc, View contentView,
                                                        String save, String cancel, ConfirmAndCancelListener listener) {
        // isCancelAble is false, and the Dialog returned by showCustomDialog is discarded because
        // this overload returns void.
        showCustomDialog(context, title, desc, save, cancel, false, contentView, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object obj) {
                if (listener != null) {
                    listener.onConfirmClick();
                }
                return true;
            }

            @Override
            public boolean onCancel(Object obj) {
                if (listener != null) {
                    listener.onCancelClick();
                }
                return true;
            }
        });
    }

    @Deprecated
    public static Dialog showCustomConfirmAndCancleDialog(Activity activity, String title, String desc, View contentView,
                                                          String save, String cancel, boolean isCancelAble, ConfirmAndCancelListener listener) {
        // The same cast-to-Context delegation as the other Activity overloads, passing
        // isCancelAble through.
        return showCustomConfirmAndCancleDialog((Context) activity, title, desc, contentView, save, cancel, isCancelAble, listener);
    }

    @Deprecated
    public static Dialog showCustomConfirmAndCancleDialog(Context context, String title, String desc, View contentView,
                                                          String save, String cancel, boolean isCancelAble, ConfirmAndCancelListener listener) {
        // Both callbacks forward to the caller and return true. Which footer appears depends on
        // whether save and cancel have text.
        return showCustomDialog(context, title, desc, save, cancel, isCancelAble, contentView, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object obj) {
                if (listener != null) {
                    listener.onConfirmClick();
                }
                return true;
            }

            @Override
            public boolean onCancel(Object obj) {
                if (listener != null) {
                    listener.onCancelClick();
                }
                return true;
            }
        });
    }

    @Deprecated
    public static Dialog showCustomConfirmAndCancleDialog(Context context, String title, String desc, View contentView,
                                                          String save, String cancel, BooleanConfirmAndCancelListener listener) {
        // Passes the caller's Boolean listener straight through, with isCancelAble false.
        return showCustomDialog(context, title, desc, save, cancel, false, contentView, listener);
    }

    @Deprecated
    public static Dialog showConfirmAndCancelDialogWithCancleAble(Activity activity, String title, String desc, String save,
                                                                  String cancel, boolean isCancelAble, ConfirmAndCancelListener listener) {
        // The Context cast selects the seven-argument ConfirmAndCancelListener overload instead of
        // this Activity one.
        return showConfirmAndCancelDialogWithCancleAble((Context) activity, title, desc, save, cancel, isCancelAble, listener);
    }

    /**
     * Like the private builder, but isBackCancel is passed to BackCancelBuild and
     * setPadWidthFactor is not called, so the builder's default width applies.
     */
    @Deprecated
    public static Dialog showConfirmAndCancelDialogWithCancleAble(Context context, String title, String tip, String confirm,
                                                                  String cancel, boolean isCancelAble, boolean isBackCancel,
                                                                  BooleanConfirmAndCancelListener listener) {
        // A null context, or one that is neither an Activity nor a Service, returns null.
        if (context == null || !(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }

        // Title rule: no strings gives no title, both strings give title plus tip, and one string
        // gives a TitleManager with that text.
        ITitleManager ITitleManager = null;
        if (TextUtils.isEmpty(tip) && TextUtils.isEmpty(title)) {
            ITitleManager = null;
        } else {
            if (!TextUtils.isEmpty(tip) && !TextUtils.isEmpty(title)) {
                ITitleManager = new TitleAndTipManager(context, title, tip, true);
            } else {
                ITitleManager = new TitleManager(context, TextUtils.isEmpty(title) ? tip : title, true);
            }
        }

        // Footer rule: two texts give two buttons, one gives FooterConfirmManager with the confirm
        // text, and none gives no footer.
        IFooterManager footerManager = null;
        if (!TextUtils.isEmpty(confirm) || !TextUtils.isEmpty(cancel)) {
            if (!TextUtils.isEmpty(confirm) && !TextUtils.isEmpty(cancel)) {
                footerManager = new FooterConfirmAndCancelManager(context, cancel, confirm, listener);
            } else {
                footerManager = new FooterConfirmManager(context, listener, confirm);
            }
        }
        // Only title and footer. CancelBuild and BackCancelBuild are set independently from the
        // two flags.
        FamilyDialog.Builder drawDialogBuilder = FamilyDialog.Builder.create()
                .TitleBuild(ITitleManager)
                .FooterBuild(footerManager)
                .CancelBuild(isCancelAble)
                .BackCancelBuild(isBackCancel);

        return drawDialogBuilder.build().show(context);
    }

    @Deprecated
    public static void showMultiButtonDialog(Context context, String title, CharSequence content,
                                             String[] iTems, MultiButtonDialogListener listener) {
        // content is turned into a String with String.valueOf and used as the line under the
        // title. onChoose positions pass straight to onButtonClick, and the default cancel row
        // calls nothing. The Dialog is discarded.
        showBottomChooseDialog(context, title, String.valueOf(content), iTems, new SingleChooseListener() {
            @Override
            public void onChoose(int item) {
                if (listener != null) {
                    listener.onButtonClick(item);
                }
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    @Deprecated
    public static void showMultiButtonDialog(Activity activity, String title, CharSequence content,
                                             String[] iTems, MultiButtonDialogListener listener) {
        // The Context cast picks the Context overload, avoiding a call back into this method.
        showMultiButtonDialog((Context) activity, title, content, iTems, listener);
    }

    @Deprecated
    public static Dialog showDefaultConfirmAndCancelDialog(Activity activity, int title, int desc,
                                                           ConfirmAndCancelListener listener) {
        // Delegates to the Context overload that takes int ids, which resolves them with
        // getString.
        return showDefaultConfirmAndCancelDialog((Context) activity, title, desc, listener);
    }

    @Deprecated
    public static Dialog showDefaultConfirmAndCancelDialog(Activity activity, String title, String desc,
                                                           ConfirmAndCancelListener listener) {
        // Delegates to the Context String overload: thing_confirm and R.string.cancel buttons,
        // isCancelAble false.
        return showDefaultConfirmAndCancelDialog((Context) activity, title, desc, listener);
    }

    @Deprecated
    public static Dialog showDefaultConfirmDialog(Activity activity, int title, int desc,
                                                  ConfirmAndCancelListener listener) {
        // Delegates to the int-id overload, which gives a single thing_confirm button.
        return showDefaultConfirmDialog((Context) activity, title, desc, listener);
    }

    @Deprecated
    public static void simpleTipDialog(Activity activity, String title,
                                       ConfirmAndCancelListener listener) {
        // The return value is lost here as well, because both simpleTipDialog overloads return
        // void.
        simpleTipDialog((Context) activity, title, listener);
    }

    @Deprecated
    public static void simpleInputDialog(Activity activity, String title, String content, String hint, String cancel,
                                         String confirm,
                                         InputDialogListener listener) {
        // The argument order is kept as cancel then confirm. The Context overload swaps them for
        // showInputDialog.
        simpleInputDialog((Context) activity,title, content, hint, cancel, confirm, listener);
    }

    @Deprecated
    public static Dialog showDefaultConfirmDialog(Activity activity, String title, String desc, boolean cancelAble,
                                                  ConfirmAndCancelListener listener) {
        // Keeps cancelAble and delegates to the single-button Context overload.
        return showDefaultConfirmDialog((Context) activity,title, desc, cancelAble, listener);
    }

    @Deprecated
    public static Dialog showDefaultConfirmDialog(Activity activity, String title, String desc,
                                                  ConfirmAndCancelListener listener) {
        // Delegates to the Context overload, which passes an empty cancel text so only the confirm
        // button appears.
        return showDefaultConfirmDialog((Context) activity,title, desc, listener);
    }

    @Deprecated
    public static void singleChoiceDialog(Activity activity, String title, String desc, String[] items, int chosen,
                                          SingleChoiceDialogListener listener) {
        // Delegates to the Context overload, which builds a centred two-button single-choice
        // dialog.
        singleChoiceDialog((Context) activity,title, desc, items, chosen, listener);
    }

    @Deprecated
    public static Dialog showConfirmDialog(Activity activity, int title, int desc, int confirm,
                                           ConfirmAndCancelListener listener) {
        // All three ids are resolved by the Context overload with getString.
        return showConfirmDialog((Context) activity,title, desc, confirm, listener);
    }

    @Deprecated
    public static Dialog showConfirmDialog(Activity activity, String title, String desc, String confirm,
                                           ConfirmAndCancelListener listener) {
        // The Context overload passes an empty cancel text, so only the confirm button is shown.
        return showConfirmDialog((Context) activity,title, desc, confirm, listener);
    }

    @Deprecated
    public static Dialog showCustomConfirmAndCancleDialog(Activity activity, String title, String desc, View contentView,
                                                          String save, String cancel, BooleanConfirmAndCancelListener listener) {
        // The Context cast selects the Context overload that takes a Boolean listener, with
        // isCancelAble false.
        return showCustomConfirmAndCancleDialog((Context) activity, title, desc, contentView, save, cancel, listener);
    }

    public static Dialog showInputDialog(Context context, String title, String tip, String content, String hint, SaveListener listener) {
        // Fills the save and cancel texts from R.string.save and R.string.cancel, then delegates
        // to the eight-argument overload.
        return showInputDialog(context, title, tip, content, hint, context.getResources().getString(R.string.save), context.getResources().getString(R.string.cancel), listener);
    }

    public static Dialog showInputNotEmptyDialog(Context context, String title, String tip, String content, String hint, SaveListener listener) {
        // Same defaults as the short showInputDialog, but it goes to the not-empty variant and its
        // extra footer flag.
        return showInputNotEmptyDialog(context, title, tip, content, hint, context.getResources().getString(R.string.save), context.getResources().getString(R.string.cancel), listener);
    }

    public static Dialog showMultiChooseDialog(Context context, String title, String desc, String[] iTems, boolean[] selection, String save,
                                               String cancel, BooleanConfirmAndCancelListener listener) {
        // isCancelAble false.
        return showMultiChooseDialog(context, title, desc, iTems, selection, save, cancel, false, listener);
    }

    /**
     * Full multiple-choice builder. The Context check, title rule and footer rule match the
     * centred confirm dialogs, with save used as the confirm text.
     */
    public static Dialog showMultiChooseDialog(Context context, String title, String desc, String[] iTems, boolean[] selection, String save,
                                               String cancel, boolean isCancelAble, BooleanConfirmAndCancelListener listener) {
        if (context == null || !(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }

        // Both strings empty gives no title. Both set gives title plus tip. One set gives a
        // TitleManager with that text. For example, title "Days" and desc "" give
        // TitleManager("Days").
        ITitleManager ITitleManager = null;
        if (TextUtils.isEmpty(desc) && TextUtils.isEmpty(title)) {
            ITitleManager = null;
        } else {
            if (!TextUtils.isEmpty(desc) && !TextUtils.isEmpty(title)) {
                ITitleManager = new TitleAndTipManager(context, title, desc, true);
            } else {
                ITitleManager = new TitleManager(context, TextUtils.isEmpty(title) ? desc : title, true);
            }
        }

        // save and cancel both set gives two buttons. One set gives FooterConfirmManager with
        // save. Both empty gives no footer.
        IFooterManager footerManager = null;
        if (!TextUtils.isEmpty(save) || !TextUtils.isEmpty(cancel)) {
            if (!TextUtils.isEmpty(save) && !TextUtils.isEmpty(cancel)) {
                footerManager = new FooterConfirmAndCancelManager(context, cancel, save, listener);
            } else {
                footerManager = new FooterConfirmManager(context, listener, save);
            }
        }

        // ContentMultiChoiceManger gets the items and the initial selection array but not the
        // listener. The listener is handed only to the footer manager.
        FamilyDialog.Builder drawDialogBuilder = FamilyDialog.Builder.create()
                .TitleBuild(ITitleManager)
                .ContentBuild(new ContentMultiChoiceManger(context, iTems, selection))
                .FooterBuild(footerManager)
                .CancelBuild(isCancelAble);

        return drawDialogBuilder.build().show(context);
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String tip, String confirm, String cancel, BooleanConfirmAndCancelListener listener) {
        // isCancelAble false. The call then goes through the Boolean overload to the private
        // builder with width 1.0.
        return showConfirmAndCancelDialog(context, title, tip, confirm, cancel, false, listener);
    }

    @Deprecated
    public static Dialog showConfirmAndCancelDialog(Activity activity, String title, String desc, String confirm,
                                                    String cancel, boolean isCancelAble, ConfirmAndCancelListener listener) {
        // The Context cast selects the deprecated Context overload with isCancelAble.
        return showConfirmAndCancelDialog((Context) activity, title, desc, confirm, cancel, isCancelAble, listener);
    }

    @Deprecated
    public static Dialog showConfirmAndCancelDialog(Activity activity, String title, String desc, String confirm,
                                                    String cancel, ConfirmAndCancelListener listener) {
        // The Context cast selects the six-argument Context overload, which passes isCancelAble
        // false.
        return showConfirmAndCancelDialog((Context) activity, title, desc, confirm, cancel, listener);
    }

    @Deprecated
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String desc, String confirm,
                                                    String cancel, ConfirmAndCancelListener listener) {
        // Both callbacks forward to the caller when it is not null and always return true.
        return showConfirmAndCancelDialog(context, title, desc, confirm, cancel, false,
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (listener != null) {
                            listener.onConfirmClick();
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        if (listener != null) {
                            listener.onCancelClick();
                        }
                        return true;
                    }
                });
    }

    /**
     * 仅确认按钮、无回调的居中弹窗
     */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String desc) {
        // Passes a ConfirmListener that does nothing. The dialog shows one thing_confirm button
        // and reports no result.
        return showConfirmAndCancelDialog(context, title, desc, new ConfirmListener() {
            @Override
            public void onConfirmClick() {
            }
        });
    }

    /**
     * 底部确认取消弹窗，可设置按钮颜色
     */
    public static Dialog showBottomConfirmAndCancelDialog(Context context, String title, String tip, String confirm, String cancel,
                                                          @ColorInt int confirmColor, @ColorInt int cancelColor, boolean cancelAble,
                                                          BooleanConfirmAndCancelListener listener) {
        // Only an Activity is accepted here. A Service or any other Context returns null, unlike
        // most methods in this class.
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            return null;
        }
        ITitleManager ITitleManager = null;
        if (!TextUtils.isEmpty(tip) || !TextUtils.isEmpty(title)) {
            // The title is built when either string has text, using the five-argument
            // TitleAndTipManager constructor with true and false.
            ITitleManager = new TitleAndTipManager(context, title, tip, true, false);
        }

        IFooterManager footerManager = null;
        if (!TextUtils.isEmpty(confirm) || !TextUtils.isEmpty(cancel)) {
            if (!TextUtils.isEmpty(confirm) && !TextUtils.isEmpty(cancel)) {
                // Colours and bold confirm text are applied only when there are two buttons. For
                // example, confirm "Delete" and cancel "" give a plain FooterConfirmManager, and
                // both colours are ignored.
                FooterConfirmAndCancelManager footerConfirmAndCancelManager = new FooterConfirmAndCancelManager(context, cancel, confirm, listener);
                footerConfirmAndCancelManager.setConfirmAndCancelColor(confirmColor, cancelColor);
                footerConfirmAndCancelManager.setConfirmBold(true);
                footerManager = footerConfirmAndCancelManager;
            } else {
                footerManager = new FooterConfirmManager(context, listener, confirm);
            }
        }

        // cancelAble drives both CancelBuild and BackCancelBuild. The dialog sits at the bottom
        // with hasSpace true and has no content manager.
        FamilyDialog.Builder drawDialogBuilder = FamilyDialog.Builder.create()
                .TitleBuild(ITitleManager)
                .FooterBuild(footerManager)
                .CancelBuild(cancelAble)
                .BackCancelBuild(cancelAble)
                .isFromBottom(true)
                .hasSpace(true);

        return drawDialogBuilder.build().show(context);
    }

    /**
     * 底部列表点击弹窗
     */
    public static Dialog showBottomItemClickDialog(Context context, String title, ContentTypeItemClickBean itemClickBean,
                                                   ItemClickListener listener) {
        // This method does no Context check and sets no footer. A TitleManager is always built,
        // even for an empty title.
        FamilyDialog.Builder drawDialogBuilder = FamilyDialog.Builder.create()
                .TitleBuild(new TitleManager(context, title, false))
                .ContentBuild(new ContentItemClickManger(context, itemClickBean, listener));
        return drawDialogBuilder
                .isFromBottom(true)
                .CancelBuild(true)
                .BackCancelBuild(true)
                .build().show(context);
    }

    /**
     * 底部显示自定义UI，只有一个底部按钮
     */
    public static Dialog showBottomCustomDialog(Context context, String title, String cancelText, boolean isBold, boolean cancelAble,
                                                View contentView, CancelListener listener) {
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }
        // The title is built only when it has text. isBold sets the boldness of both the title and
        // the footer row.
        TitleManager titleManager = !TextUtils.isEmpty(title) ? new TitleManager(context, title, isBold) : null;
        FooterBottomManager footerManager = null;
        // The footer row exists only when cancelText has text. Its confirm callback calls
        // onCancleClick, since it is the dialog's only button.
        if (!TextUtils.isEmpty(cancelText)) {
            footerManager = new FooterBottomManager(context, cancelText, isBold, new BooleanConfirmAndCancelListener() {
                @Override
                public boolean onConfirm(Object obj) {
                    if (listener != null) {
                        listener.onCancleClick();
                    }
                    return true;
                }

                @Override
                public boolean onCancel(Object obj) {
                    return true;
                }
            });
        }

        // CancelBuild comes from cancelAble. The dialog sits at the bottom with hasSpace false.
        FamilyDialog.Builder drawDialogBuilder = FamilyDialog.Builder.create()
                .TitleBuild(titleManager)
                .ContentBuild(new ContentCustomManager(context, contentView))
                .FooterBuild(footerManager)
                .CancelBuild(cancelAble)
                .hasSpace(false)
                .isFromBottom(true);

        return drawDialogBuilder.build().show(context);
    }

    /**
     * 定制显示控件
     *
     * @param context
     * @param content
     * @param isCancelAble
     * @return
     */
    public static Dialog showCenterCustomDialog(Context context, View content, boolean isCancelAble) {
        // Only an Activity or a Service passes. Any other Context returns null.
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }
        // Only the caller's view is set, with no title or footer. isFromBottom(false) is set
        // explicitly.
        FamilyDialog drawDialogBuilder = FamilyDialog.Builder.create()
                .ContentBuild(new ContentCustomManager(context, content))
                .CancelBuild(isCancelAble)
                .isFromBottom(false)
                .build();
        return drawDialogBuilder.show(context);
    }

    public static Dialog showCustomDialog(Context context, String title, View contentView) {
        // Empty tip, confirm and cancel texts give a dialog holding the title, if any, and the
        // caller's view, with no footer and isCancelAble true.
        return showCustomDialog(context, title, "", "", "", true, contentView, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object obj) {
                return false;
            }

            @Override
            public boolean onCancel(Object obj) {
                return false;
            }
        });
    }

    /**
     * Bottom dialog with a tab title bound to a pager. Each ContentViewPagerBean supplies one
     * page.
     */
    public static Dialog showBottomColorfulTabDialog(Context context, List<ContentViewPagerBean> dataMap, IDialogListener listener) {
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }
        // An empty list returns null before any view is built. A null list is not checked, so
        // dataMap.size() would throw.
        if (dataMap.size() == 0) {
            return null;
        }

        // The pager content is created first because the tab title below needs its ViewPager.
        ContentViewpagerManager contentViewpagerManager = new ContentViewpagerManager(context, dataMap, true, listener);

        // The tab title is bound to the pager and told the page count. For example, three beans
        // give a count of 3.
        TitleTabManager titleTabManager = new TitleTabManager(context, contentViewpagerManager.getViewpager(), dataMap.size(), true);
        FamilyDialog familyDialog = FamilyDialog.Builder.create()
                .TitleBuild(titleTabManager)
                .ContentBuild(contentViewpagerManager)
                .isFromBottom(true)
                .CancelBuild(true)
                .BackCancelBuild(true)
                .hasSpace(false)
                .build();
        // The dismiss listener is attached only if show returned a dialog.
        Dialog dialog = familyDialog.show(context);
        if (null != dialog) {

            // Setting this listener replaces any dismiss listener already set on the returned
            // Dialog.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Only a SimpleChooseReturnListener gets results. Any other IDialogListener
                    // receives nothing from this dismiss hook.
                    if (listener instanceof SimpleChooseReturnListener) {
                        // The map key is each bean's getPosition, so beans with the same position
                        // overwrite each other in list order.
                        Map<Integer, String> map = new HashMap<>();
                        for (ContentViewPagerBean contentViewPagerBean : dataMap) {
                            AbsContentTypeViewBean absContentTypeViewBean = contentViewPagerBean.getContentTypeViewBean();
                            Object object = absContentTypeViewBean.getCurrentObject();
                            // A null current value becomes "". For example, positions 0 and 1
                            // holding 5 and null give {0="5", 1=""}.
                            map.put(absContentTypeViewBean.getPosition(), null == object ? "" : String.valueOf(absContentTypeViewBean.getCurrentObject()));

                        }
                        ((SimpleChooseReturnListener) listener).onChange(map);
                    }
                }
            });
        }
        return dialog;
    }

    public static Dialog showMultiChooseDialog(Context context, String title, String[] iTems, boolean[] selection, MultiChooseCACListener chooseListener) {
        // Finish and cancel texts give two buttons, and isCancelAble is false. onCancel is
        // forwarded to the caller.
        return showMultiChooseDialog(context, title, "", iTems, selection, context.getResources().getString(R.string.finish),
                context.getResources().getString(R.string.cancel), false, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object obj) {
                        if (chooseListener != null) {
                            // The confirm object is cast to boolean[], so the footer must hand
                            // over the selection array.
                            chooseListener.onChoose((boolean[]) obj);
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        if (chooseListener != null) {
                            chooseListener.onCancel();
                        }
                        return true;
                    }
                });
    }

    public static Dialog showMultiChooseDialog(Context context, String title, String[] iTems, boolean[] selection, MultiChooseListener chooseListener) {
        // Empty cancel text leaves only the finish button, with isCancelAble true. The cancel
        // callback calls nothing.
        return showMultiChooseDialog(context, title, "", iTems, selection, context.getResources().getString(R.string.finish), "", true, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object obj) {
                if (chooseListener != null) {
                    chooseListener.onChoose((boolean[]) obj);
                }
                return true;
            }

            @Override
            public boolean onCancel(Object obj) {
                return true;
            }
        });
    }

    /**
     * Centred custom dialog with per-button colour and boldness. Only an Activity is accepted.
     */
    public static Dialog showCustomDialog(Context context,String title,String tip,boolean tipBold, String confirm,String cancel,@ColorInt int confirmColor,@ColorInt int cancelColor,boolean confirmBold,boolean cancelBold,boolean cancelAble,boolean isBackCancel, View contentView, BooleanConfirmAndCancelListener listener) {

        // A Service or any other non-Activity Context returns null, unlike the general
        // showCustomDialog.
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            return null;
        }
        ITitleManager ITitleManager = null;
        if (TextUtils.isEmpty(tip) && TextUtils.isEmpty(title)) {
            ITitleManager = null;
        } else {
            if (!TextUtils.isEmpty(tip) && !TextUtils.isEmpty(title)) {
                // tipBold reaches only the TitleAndTipManager case. A single-string title ignores
                // it.
                ITitleManager = new TitleAndTipManager(context, title, tip, true,tipBold);
            } else {
                ITitleManager = new TitleManager(context, TextUtils.isEmpty(title) ? tip : title, true);
            }
        }

        IFooterManager footerManager = null;
        if (!TextUtils.isEmpty(confirm) || !TextUtils.isEmpty(cancel)) {
            // Colour and boldness apply only to the two-button footer. With one text,
            // FooterConfirmManager gets none of these settings.
            if (!TextUtils.isEmpty(confirm) && !TextUtils.isEmpty(cancel)) {
                FooterConfirmAndCancelManager footerConfirmAndCancelManager= new FooterConfirmAndCancelManager(context, cancel, confirm, listener);
                footerConfirmAndCancelManager.setConfirmAndCancelColor(confirmColor,cancelColor);
                footerConfirmAndCancelManager.setConfirmBold(confirmBold);
                footerConfirmAndCancelManager.setCancelBold(cancelBold);
                footerManager = footerConfirmAndCancelManager;
            } else {
                footerManager = new FooterConfirmManager(context, listener, confirm);
            }
        }

        // The builder gets separate CancelBuild and BackCancelBuild flags, centred placement and
        // hasSpace true.
        FamilyDialog.Builder drawDialogBuilder = FamilyDialog.Builder.create()
                .TitleBuild(ITitleManager)
                .ContentBuild(new ContentCustomManager(context,contentView))
                .FooterBuild(footerManager)
                .CancelBuild(cancelAble)
                .BackCancelBuild(isBackCancel)
                .isFromBottom(false)
                .hasSpace(true);

        return drawDialogBuilder.build().show(context);
    }

    public static Dialog showCustomDialog(Context context, String title, View contentView, ConfirmAndCancelListener listener) {
        // Adds thing_confirm and R.string.cancel buttons, with isCancelAble false. Both callbacks
        // forward to the caller.
        return showCustomDialog(context, title, "", context.getResources().getString(R.string.thing_confirm),
                context.getResources().getString(R.string.cancel), false, contentView, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object obj) {
                if (listener != null) {
                    listener.onConfirmClick();
                }
                return true;
            }

            @Override
            public boolean onCancel(Object obj) {
                if (listener != null) {
                    listener.onCancelClick();
                }
                return true;
            }
        });
    }

    public static Dialog showCustomDialog(Context context, String title, View contentView, ConfirmListener listener) {
        // A single finish button, with isCancelAble true.
        return showCustomDialog(context, title, "", context.getResources().getString(R.string.finish), "", true, contentView, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object obj) {
                if (listener != null) {
                    listener.onConfirmClick();
                }
                return true;
            }

            @Override
            public boolean onCancel(Object obj) {
                return true;
            }
        });
    }

    /**
     * 底部自定义UI，带确认取消按钮
     */
    public static Dialog showCustomDialog(Context context, String title, View contentView, String cancel, String confirm,
                                          BooleanConfirmAndCancelListener listener) {
        // Only an Activity or a Service passes. Any other Context returns null.
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }
        // The title is built only when title has text, with boldness false.
        TitleManager titleManager = !TextUtils.isEmpty(title) ? new TitleManager(context, title, false) : null;

        // The footer is always FooterConfirmAndCancelManager, whether or not cancel and confirm
        // have text. CancelBuild is never called, so the builder's default applies.
        FamilyDialog.Builder drawDialogBuilder = FamilyDialog.Builder.create()
                .ContentBuild(new ContentCustomManager(context, contentView))
                .FooterBuild(new FooterConfirmAndCancelManager(context, cancel, confirm, listener))
                .isFromBottom(true)
                .TitleBuild(titleManager);

        return drawDialogBuilder.build().show(context);
    }

    @Deprecated
    public static Dialog showCustomDialog(Activity activity, String title, String tip, View contentView) {
        // The Context cast avoids calling this Activity overload again.
        return showCustomDialog((Context) activity, title, tip, contentView);
    }

    @Deprecated
    public static Dialog showCustomDialog(Context context, String title, String tip, View contentView) {
        // Empty button texts give no footer, so only the title and the caller's view are shown,
        // with isCancelAble true.
        return showCustomDialog(context, title, tip, "", "", true, contentView, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object obj) {
                return true;
            }

            @Override
            public boolean onCancel(Object obj) {
                return true;
            }
        });
    }

    public static Dialog showCustomDialog(Context context, String title, String tip, String confirm, String cancel, View contentView,
                                          BooleanConfirmAndCancelListener listener) {
        // isCancelAble false.
        return showCustomDialog(context, title, tip, confirm, cancel, false, contentView, listener);
    }

    /**
     * General centred custom dialog. Most showCustomDialog and showCustomConfirmAndCancleDialog
     * overloads end here.
     */
    public static Dialog showCustomDialog(Context context, String title, String tip, String confirm, String cancel, boolean isCancelAble, View contentView, BooleanConfirmAndCancelListener listener) {

        if (context == null || !(context instanceof Activity) && !(context instanceof Service)) {
            return null;
        }
        // Title rule: no strings gives no title, two strings give title plus tip, and one string
        // gives a TitleManager with that text.
        ITitleManager ITitleManager = null;
        if (TextUtils.isEmpty(tip) && TextUtils.isEmpty(title)) {
            ITitleManager = null;
        } else {
            if (!TextUtils.isEmpty(tip) && !TextUtils.isEmpty(title)) {
                ITitleManager = new TitleAndTipManager(context, title, tip, true);
            } else {
                ITitleManager = new TitleManager(context, TextUtils.isEmpty(title) ? tip : title, true);
            }
        }

        // Two button texts give FooterConfirmAndCancelManager(cancel, confirm). One text gives
        // FooterConfirmManager with confirm. None leaves the footer unset.
        IFooterManager footerManager = null;
        if (!TextUtils.isEmpty(confirm) || !TextUtils.isEmpty(cancel)) {
            if (!TextUtils.isEmpty(confirm) && !TextUtils.isEmpty(cancel)) {
                footerManager = new FooterConfirmAndCancelManager(context, cancel, confirm, listener);
            } else {
                footerManager = new FooterConfirmManager(context, listener, confirm);
            }
        }

        // isFromBottom is not called, so the builder's default placement applies.
        FamilyDialog.Builder drawDialogBuilder = FamilyDialog.Builder.create()
                .TitleBuild(ITitleManager)
                .ContentBuild(new ContentCustomManager(context, contentView))
                .FooterBuild(footerManager)
                .CancelBuild(isCancelAble);

        return drawDialogBuilder.build().show(context);
    }

}
