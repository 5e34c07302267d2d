/*
 * Base fragment that keeps a reference to a toolbar found by id in its root view and offers
 * helpers to configure that toolbar. initToolbar must run first. The null-guarded helpers (title,
 * logo, menu, navigation, show and hide) then do nothing while no toolbar is known. The icon and
 * text setters such as setDisplayRightIconFirst use mToolBar directly. Each setter looks up a
 * fixed child view by id, makes it visible, fills in an image or listener, and returns the view
 * for further changes. isAdaptTheme chooses between theme colors and fixed color resources.
 * mTitleColor carries the title color from initToolbar to the back-icon choice. Loading and toast
 * helpers delegate to ProgressUtils and ThingToast.
 */
package com.calverex.stencil.base.fragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.MenuRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.base.R;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.tab.PagerTab;
import com.calverex.smart.uispecs.component.toast.ThingToast;
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon;
import com.calverex.smart.uispecs.component.util.DrawableUtils;
import com.calverex.smart.uispecs.component.util.Utils;

/**
 * <p>
 * 这个类作为 BaseFragment的内部基准实现.
 * <p/>
 */
public abstract class InternalFragment extends Fragment {

    private static final String TAG = "InternalFragment";

    /**
     * Null until initToolbar finds the toolbar, and set back to null by
     * BaseFragment.onDestroyView.
     */
    protected Toolbar mToolBar;

    /**
     * Overwritten by initToolbar. setDisplayHomeAsUpEnabled(listener) compares it with white to
     * choose between the light and dark back icon when theme adaptation is off.
     */
    protected int mTitleColor = Color.WHITE;

    /**
     * Does nothing while the fragment is not attached to an activity.
     */
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 获得Title的颜色 .
     * 这个颜色会影响所有ToolBar 相关的行为.
     *
     * @return tittle 的颜色
     */
    public int getTitleBarTitleColor() {
        // With theme adaptation on, the color comes from the theme resource; otherwise it is
        // mTitleColor, white unless a subclass sets another.
        if (isAdaptTheme()) {
            return ContextCompat.getColor(getContext(), R.color.thing_theme_color_b2_n1);
        }
        return mTitleColor;
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }

    /**
     * Hides the page-level loading view that either showLoading overload put up.
     */
    public void hideLoading() {
        ProgressUtils.hideLoadingViewInPage();
    }

    /**
     * 隐藏ToolBar 视图.
     */
    public void hideToolBarView() {
        // isShown is true only when the toolbar and all its ancestors are visible. A toolbar
        // hidden through a parent is therefore left untouched.
        if (null != mToolBar && mToolBar.isShown()) {
            mToolBar.setVisibility(View.GONE);
        }
    }

    public void initToolbar(View rootView) {
        // Only a null field triggers a search, so later calls with another root view keep the
        // first toolbar found. A failed search leaves the field null, so a later call can retry.
        if (mToolBar == null) {
            mToolBar = rootView.findViewById(R.id.toolbar_top_view);
            if (mToolBar == null) {
                L.w(TAG, "BaseActivity.getToolbarTopView().Must include ToolbarTopView layout in content view");
            } else {
                TextView title = mToolBar.findViewById(R.id.toolbar_title);
                // With theme adaptation the resolved theme color replaces mTitleColor. Without it,
                // getTitleBarTitleColor returns mTitleColor itself, so this assignment leaves the
                // value unchanged.
                int titleColor = getTitleBarTitleColor();
                mTitleColor = titleColor;
                // A custom toolbar_title TextView in the layout takes precedence. Only when it is
                // absent is the Toolbar's built-in title colored.
                if (title != null) {
                    title.setTextColor(mTitleColor);
                } else {
                    mToolBar.setTitleTextColor(mTitleColor);
                }
            }
        }
    }

    /**
     * 当前页面是否适应当前主题. 默认是true.
     */
    public boolean isAdaptTheme() {
        // Overriding this to return false switches the title color, right-text color, tinting and
        // back-icon choices to fixed resources.
        return true;
    }

    /**
     * @return true - 自己消费Back 事件，不向Activity 蔓延。
     */
    public boolean onBackDown() {
        return true;
    }

    /**
     * BaseFragment uses this as the prefix of every lifecycle log line.
     */
    public abstract String getPageName();

    /**
     * 设置标题为可取消
     */
    public void setDisplayHomeAsCancel() {
        // Only reveals the cancel view and attaches no listener. The overload taking a listener
        // also wires the click. initToolbar must have found the toolbar first.
        mToolBar.findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
    }

    public void setDisplayHomeAsUpEnabled() {
        // getActivity is read at click time and onBackPressed is called on it. Installing this
        // listener also applies the theme-dependent back icon from the overload below.
        setDisplayHomeAsUpEnabled(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * 显示左面板第一个 Icon. 默认隐藏.设置到哪吓，默认会进行显示.
     *
     * @param clickListener 点击事件
     */
    public ImageView setDisplayLeftFirstIcon(View.OnClickListener clickListener) {
        // The listener is set even when null, so passing null replaces any earlier listener. The
        // right-side and center setters skip a null listener and keep the earlier one.
        ImageView ivMenuLeft = mToolBar.findViewById(R.id.iv_menu_left_1);
        ivMenuLeft.setVisibility(View.VISIBLE);
        ivMenuLeft.setOnClickListener(clickListener);
        return ivMenuLeft;
    }

    /**
     * 显示左面板第二个 Icon. 默认隐藏.设置到哪吓，默认会进行显示.
     *
     * @param clickListener 点击事件
     */
    public ImageView setDisplayLeftSecondIcon(View.OnClickListener clickListener) {
        ImageView ivMenuLeft = mToolBar.findViewById(R.id.iv_menu_left_2);
        ivMenuLeft.setVisibility(View.VISIBLE);
        ivMenuLeft.setOnClickListener(clickListener);
        return ivMenuLeft;
    }

    /**
     * 显示左面板标题. 默认隐藏.设置到哪吓，默认会进行显示.
     *
     * @param clickListener 点击事件
     */
    public TextView setDisplayLeftTitle(View.OnClickListener clickListener) {
        TextView titleView = mToolBar.findViewById(R.id.toolbar_left_title);
        // The 10dp left margin goes on the toolbar itself, not on the title. The cast requires the
        // toolbar's parent to give it FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mToolBar.getLayoutParams();
        layoutParams.leftMargin = Utils.convertDpToPixel(getContext(), 10);
        mToolBar.setLayoutParams(layoutParams);

        titleView.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            titleView.setOnClickListener(clickListener);
        }
        return titleView;
    }

    public TextView setDisplayLeftTitleWithMargin(View.OnClickListener clickListener) {
        TextView titleView = mToolBar.findViewById(R.id.toolbar_left_title);
        if (null != titleView) {
            // Tints the title's compound drawables with the theme B2 N1 color. SRC_IN keeps each
            // drawable's shape and replaces its color. The null check covers only the tint, and
            // the later lines use the title view directly.
            TextViewCompat.setCompoundDrawableTintList(titleView, ColorStateList.valueOf(ThingTheme.INSTANCE.B2().getN1()));
            TextViewCompat.setCompoundDrawableTintMode(titleView, PorterDuff.Mode.SRC_IN);
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mToolBar.getLayoutParams();
        layoutParams.leftMargin = Utils.convertDpToPixel(getContext(), 10);
        mToolBar.setLayoutParams(layoutParams);

        // The 236dp right margin keeps the left title clear of the area on its right. The cast
        // requires the title to sit directly in the Toolbar.
        Toolbar.LayoutParams titleLayoutParams = (Toolbar.LayoutParams) titleView.getLayoutParams();
        titleLayoutParams.rightMargin = Utils.convertDpToPixel(getContext(), 236);
        titleView.setLayoutParams(titleLayoutParams);

        titleView.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            titleView.setOnClickListener(clickListener);
        }
        return titleView;
    }

    /**
     * 设置右面板只有黑色的文字,没有 Icon 显示. 默认隐藏.设置到哪吓，默认会进行显示.
     *
     * @param clickListener 点击事件
     */
    public TextView setDisplayRightBlackText(View.OnClickListener clickListener) {
        // tv_right_color is shared with setDisplayRightBlackTextWithReddot and
        // setDisplayRightRedSave, so the last call decides its look.
        TextView textView = mToolBar.findViewById(R.id.tv_right_color);
        if (isAdaptTheme()) {
            textView.setTextColor(getResources()
                    .getColor(R.color.thing_theme_color_b2_n3));
        } else {
            textView.setTextColor(getResources()
                    .getColor(R.color.toolbar_right_color_black));
        }
        // Removes all compound drawables, including a red dot added by
        // setDisplayRightBlackTextWithReddot.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        textView.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            textView.setOnClickListener(clickListener);
        }

        return textView;
    }

    /**
     * 设置右面板只有黑色的文字，并会在右侧带有一个红点. 默认隐藏.设置到哪吓，默认会进行显示.
     *
     * @param clickListener 点击事件
     */
    public TextView setDisplayRightBlackTextWithReddot(View.OnClickListener clickListener) {
        TextView textView = mToolBar.findViewById(R.id.tv_right_color);
        if (isAdaptTheme()) {
            textView.setTextColor(getResources()
                    .getColor(R.color.thing_theme_color_b2_n3));
        } else {
            textView.setTextColor(getResources()
                    .getColor(R.color.toolbar_right_color_black));
        }

        // The red dot becomes the text's right compound drawable.
        Drawable rightReddot = getResources().getDrawable(R.drawable.uispecs_shape_red_dot_8);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightReddot, null);
        // setCompoundDrawablesWithIntrinsicBounds has already given the dot its intrinsic bounds,
        // and getBounds returns the drawable's own Rect. Editing its top and bottom shifts the dot
        // upward: bounds 0..h become -5dp..h-5dp. At density 3 that is -15..h-15 px, and the
        // height stays unchanged.
        rightReddot.getBounds().top = -Utils.convertDpToPixel(getContext(), 5);
        rightReddot.getBounds().bottom = rightReddot.getBounds().bottom - Utils.convertDpToPixel(getContext(), 5);
        textView.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            textView.setOnClickListener(clickListener);
        }

        return textView;
    }

    /**
     * 显示右边面板第一个 Icon. 默认隐藏.设置到哪吓，默认会进行显示.
     *
     * @param resId         图片资源
     * @param clickListener 点击事件
     */
    public ImageView setDisplayRightIconFirst(final ToolbarIcon resId, View.OnClickListener clickListener) {
        ImageView ivMenuFirst = mToolBar.findViewById(R.id.iv_menu_first);
        ivMenuFirst.setImageResource(resId.getResId());
        ivMenuFirst.setVisibility(View.VISIBLE);
        // Only ADD_PRIMARY_COLOR gets a color filter, taken from themed_primary_btn_color. Other
        // icons keep whatever filter the ImageView already had.
        if (resId == ToolbarIcon.ADD_PRIMARY_COLOR) {
            ivMenuFirst.setColorFilter(getResources().getColor(R.color.themed_primary_btn_color));
        }
        if (clickListener != null) {
            ivMenuFirst.setOnClickListener(clickListener);
        }
        return ivMenuFirst;
    }

    /**
     * 显示右边面板第二个 Icon. 默认隐藏.设置到哪吓，默认会进行显示.
     *
     * @param resId         图片资源
     * @param clickListener 点击事件
     */
    public ImageView setDisplayRightIconSecond(final ToolbarIcon resId, View.OnClickListener clickListener) {
        ImageView ivMenuSecondary = mToolBar.findViewById(R.id.iv_menu_second);
        ivMenuSecondary.setImageResource(resId.getResId());
        // The second slot filters ADD_PRIMARY_COLOR with primary_button_bg_color. Its listener is
        // set even when null, unlike the first slot.
        if (resId == ToolbarIcon.ADD_PRIMARY_COLOR) {
            ivMenuSecondary.setColorFilter(getResources().getColor(R.color.primary_button_bg_color));
        }
        ivMenuSecondary.setVisibility(View.VISIBLE);
        ivMenuSecondary.setOnClickListener(clickListener);
        return ivMenuSecondary;
    }

    /**
     * 显示占位的RightIcon .默认隐藏.设置到哪吓，默认会进行显示.
     */
    public void setDisplayRightPlaceHolder() {
        // Shows the placeholder slot with no image or listener.
        View viewById = mToolBar.findViewById(R.id.iv_menu_placeholder);
        viewById.setVisibility(View.VISIBLE);
    }

    /**
     * 显示右边的方形 “保存” . 默认隐藏.设置到哪吓，默认会进行显示.
     *
     * @param clickListener 点击事件
     */
    public TextView setDisplayRightRedSave(View.OnClickListener clickListener) {
        // Changes neither the text color nor the drawables, so the view keeps whatever a previous
        // call on tv_right_color gave it.
        TextView textView = mToolBar.findViewById(R.id.tv_right_color);
        textView.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            textView.setOnClickListener(clickListener);
        }

        return textView;
    }

    /**
     * 显示中心 选项.
     *
     * @param resId         图片资源
     * @param clickListener 点击事件
     */
    public ImageView setDisplayToElectionGatewayIcon(int resId, View.OnClickListener clickListener) {
        // Takes a raw drawable id. The ToolbarIcon overload of the same name resolves the id
        // through getResId and otherwise behaves the same.
        ImageView ivElectionGateway = mToolBar.findViewById(R.id.iv_menu_election_gateway);
        ivElectionGateway.setImageResource(resId);
        ivElectionGateway.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            ivElectionGateway.setOnClickListener(clickListener);
        }
        return ivElectionGateway;
    }

    /**
     * 显示Toolbar左侧RightIcon .默认隐藏.设置到哪吓，默认会进行显示.
     *
     * @param resId         图片资源
     * @param clickListener 点击事件
     */
    public ImageView setDisplayToLeftFisrtRightIcon(int resId, View.OnClickListener clickListener) {
        // The three setters that follow (ipc, security, energy slots) share one pattern: set the
        // image, show the view, and attach the listener only when it is not null.
        ImageView ivIpc = mToolBar.findViewById(R.id.iv_menu_ipc);
        ivIpc.setImageResource(resId);
        ivIpc.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            ivIpc.setOnClickListener(clickListener);
        }
        return ivIpc;
    }

    /**
     * 显示Toolbar左侧倒数第二个RightIcon .默认隐藏.设置到哪吓，默认会进行显示.
     *
     * @param resId         图片资源
     * @param clickListener 点击事件
     */
    public ImageView setDisplayToLeftSecondRightIcon(int resId, View.OnClickListener clickListener) {
        ImageView ivSecurity = mToolBar.findViewById(R.id.iv_menu_security);
        ivSecurity.setImageResource(resId);
        ivSecurity.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            ivSecurity.setOnClickListener(clickListener);
        }
        return ivSecurity;
    }

    /**
     * 显示Toolbar左侧倒数第三个RightIcon .默认隐藏.设置到哪吓，默认会进行显示.
     *
     * @param resId         图片资源
     * @param clickListener 点击事件
     */
    public ImageView setDisplayToLeftThirdRightIcon(int resId, View.OnClickListener clickListener) {
        ImageView ivEnergy = mToolBar.findViewById(R.id.iv_menu_energy);
        ivEnergy.setImageResource(resId);
        ivEnergy.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            ivEnergy.setOnClickListener(clickListener);
        }
        return ivEnergy;
    }

    /**
     * 设置Toolbar Logo
     */
    public void setLogo(Drawable drawable) {
        // Like setMenu, setNavigationIcon and setSubTitle, this silently does nothing before
        // initToolbar or after the view is destroyed.
        if (null != mToolBar) {
            mToolBar.setLogo(drawable);
        }
    }

    public void setMenu(@MenuRes int menuId) {
        setMenu(menuId, null);
    }

    public void setMenu(@MenuRes int menuId, Toolbar.OnMenuItemClickListener l) {
        if (null != mToolBar) {
            // inflateMenu adds to the toolbar's current menu, so repeated calls append items
            // instead of replacing them. A null listener keeps any earlier one.
            mToolBar.inflateMenu(menuId);
            if (null != l) {
                mToolBar.setOnMenuItemClickListener(l);
            }
        }
    }

    /**
     * 设置Toolbar导航图标
     */
    public void setNavigationIcon(Drawable drawable) {
        if (null != mToolBar) {
            mToolBar.setNavigationIcon(drawable);
        }
    }

    public PagerTab setPagerTabShow(ViewPager mViewPager) {
        // Shows the toolbar's PagerTab and binds it to the given ViewPager so tabs follow its
        // pages.
        PagerTab pagerTab = mToolBar.findViewById(R.id.toolbar_pb);
        pagerTab.setVisibility(View.VISIBLE);
        pagerTab.setViewPager(mViewPager);
        return pagerTab;
    }

    /**
     * 设置二级标题 ToolbarTitle
     */
    public void setSubTitle(String subTitle) {
        if (null != mToolBar) {
            mToolBar.setSubtitle(subTitle);
        }
    }

    /**
     * 设置ToolbarTitle
     */
    public void setTitle(String s) {
        // Uses the same custom-title-first rule as initToolbar, so the text lands in the view that
        // was colored.
        if (null != mToolBar) {
            TextView title = mToolBar.findViewById(R.id.toolbar_title);
            if (title != null) {
                title.setText(s);
            } else {
                mToolBar.setTitle(s);
            }
        }
    }

    public void showLoading(@StringRes int messageId) {
        // The message resource is resolved with getString, which needs the fragment attached.
        ProgressUtils.showLoadViewInPage(getActivity(), getString(messageId));
    }

    public void showToast(@StringRes int resId) {
        // Unlike showToast(String), this shows even an empty string; detached fragments are
        // skipped.
        Activity activity = getActivity();
        if (activity != null) {
            ThingToast.show(activity, activity.getString(resId), Toast.LENGTH_LONG);
        }
    }

    /**
     * 显示 ToolBar 视图.
     */
    public void showToolBarView() {
        // A toolbar that is visible itself but has a hidden ancestor also counts as not shown. In
        // that case it is set VISIBLE again, which has no visible effect.
        if (null != mToolBar && !mToolBar.isShown()) {
            mToolBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题为可取消
     */
    public TextView setDisplayHomeAsCancel(View.OnClickListener clickListener) {
        TextView textView = mToolBar.findViewById(R.id.tv_cancel);
        textView.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            textView.setOnClickListener(clickListener);
        }
        return textView;
    }

    public void setDisplayHomeAsUpEnabled(View.OnClickListener clickListener) {
        if (null != mToolBar) {
            Drawable backIcon = null;
            // Three cases choose the icon. With theme adaptation, BACK_WHITE is tinted with the
            // theme B2 N2 color. Without it, BACK_WHITE is used when mTitleColor is white, and
            // BACK otherwise. For example, a subclass with isAdaptTheme false and a black
            // mTitleColor gets BACK.
            if (isAdaptTheme()) {
                Drawable drawable = ContextCompat.getDrawable(getActivity(), ToolbarIcon.BACK_WHITE.getResId());
                backIcon = DrawableUtils.tintDrawable(drawable, ThingTheme.INSTANCE.B2().getN2());
                mToolBar.setNavigationIcon(backIcon);
            } else if (mTitleColor == Color.WHITE) {
                mToolBar.setNavigationIcon(ToolbarIcon.BACK_WHITE.getResId());
            } else {
                mToolBar.setNavigationIcon(ToolbarIcon.BACK.getResId());
            }
            // The listener is set even when null, which removes the click handler. The DrawableRes
            // overload installs a default back handler instead.
            mToolBar.setNavigationOnClickListener(clickListener);
        }
    }

    public void showLoading() {
        ProgressUtils.showLoadViewInPage(getActivity());
    }

    public void showToast(String msg) {
        // Empty or null messages are skipped, as are calls while detached.
        if (!TextUtils.isEmpty(msg) && getActivity() != null) {
            ThingToast.show(getActivity(), msg, Toast.LENGTH_LONG);
        }
    }

    /**
     * 显示左面板第一个 Icon. 默认隐藏.设置到哪吓，默认会进行显示.
     *
     * @param resId         图片资源
     * @param clickListener 点击事件
     */
    public ImageView setDisplayLeftFirstIcon(final ToolbarIcon resId, View.OnClickListener clickListener) {
        // Same as the listener-only version, but it also sets the image from the ToolbarIcon. A
        // null listener clears any earlier one.
        ImageView ivMenuLeft = mToolBar.findViewById(R.id.iv_menu_left_1);
        ivMenuLeft.setImageResource(resId.getResId());
        ivMenuLeft.setVisibility(View.VISIBLE);
        ivMenuLeft.setOnClickListener(clickListener);
        return ivMenuLeft;
    }

    /**
     * 显示左面板第二个 Icon. 默认隐藏.设置到哪吓，默认会进行显示.
     *
     * @param resId         图片资源
     * @param clickListener 点击事件
     */
    public ImageView setDisplayLeftSecondIcon(final ToolbarIcon resId, View.OnClickListener clickListener) {
        ImageView ivMenuLeft2 = mToolBar.findViewById(R.id.iv_menu_left_2);
        ivMenuLeft2.setImageResource(resId.getResId());
        ivMenuLeft2.setVisibility(View.VISIBLE);
        ivMenuLeft2.setOnClickListener(clickListener);
        return ivMenuLeft2;
    }

    /**
     * 显示中心 选项.
     *
     * @param resId         图片资源
     * @param clickListener 点击事件
     */
    public ImageView setDisplayToElectionGatewayIcon(final ToolbarIcon resId, View.OnClickListener clickListener) {
        ImageView ivElectionGateway = mToolBar.findViewById(R.id.iv_menu_election_gateway);
        ivElectionGateway.setImageResource(resId.getResId());
        ivElectionGateway.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            ivElectionGateway.setOnClickListener(clickListener);
        }
        return ivElectionGateway;
    }

    /**
     * 显示Toolbar左侧倒数第二个RightIcon .默认隐藏.设置到哪吓，默认会进行显示.
     *
     * @param resId         图片资源
     * @param clickListener 点击事件
     */
    public ImageView setDisplayToLeftSecondRightIcon(final ToolbarIcon resId, View.OnClickListener clickListener) {
        ImageView ivSecurity = mToolBar.findViewById(R.id.iv_menu_security);
        ivSecurity.setImageResource(resId.getResId());
        ivSecurity.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            ivSecurity.setOnClickListener(clickListener);
        }
        return ivSecurity;
    }

    /**
     * 显示Toolbar左侧倒数第三个RightIcon .默认隐藏.设置到哪吓，默认会进行显示.
     *
     * @param resId         图片资源
     * @param clickListener 点击事件
     */
    public ImageView setDisplayToLeftThirdRightIcon(final ToolbarIcon resId, View.OnClickListener clickListener) {
        ImageView ivEnergy = mToolBar.findViewById(R.id.iv_menu_energy);
        ivEnergy.setImageResource(resId.getResId());
        ivEnergy.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            ivEnergy.setOnClickListener(clickListener);
        }
        return ivEnergy;
    }

    /**
     * 设置右边面板第一个图标.
     *
     * @param resId         图片资源
     * @param clickListener 点击事件
     */
    public ImageView setDisplayRightIconFirst(int resId, View.OnClickListener clickListener) {
        // The int overloads of the right icons never apply a color filter, whatever drawable is
        // passed.
        ImageView ivMenuFirst = mToolBar.findViewById(R.id.iv_menu_first);
        ivMenuFirst.setImageResource(resId);
        ivMenuFirst.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            ivMenuFirst.setOnClickListener(clickListener);
        }
        return ivMenuFirst;
    }

    /**
     * 设置右边面板第二个图标.
     *
     * @param resId         图片资源
     * @param clickListener 点击事件
     */
    public ImageView setDisplayRightIconSecond(int resId, View.OnClickListener clickListener) {
        ImageView ivMenuSecondary = mToolBar.findViewById(R.id.iv_menu_second);
        ivMenuSecondary.setImageResource(resId);

        ivMenuSecondary.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            ivMenuSecondary.setOnClickListener(clickListener);
        }
        return ivMenuSecondary;
    }

    /**
     * Defaults tint to true, so the icon follows the theme color whenever isAdaptTheme is true.
     */
    public void setDisplayHomeAsUpEnabled(@DrawableRes int resId,
                                          View.OnClickListener clickListener) {
        setDisplayHomeAsUpEnabled(resId, true, clickListener);
    }

    /**
     * @param tint true 将DrawableRes 自动染色为 默认ToolBar.
     *             <p/>
     *             调用 isAdaptTheme 此方法将被Disable.
     */
    public void setDisplayHomeAsUpEnabled(@DrawableRes int resId, boolean tint,
                                          View.OnClickListener clickListener) {
        if (null != mToolBar) {
            Drawable backIcon = ContextCompat.getDrawable(getActivity(), resId);
            // Tinting needs all three conditions: a loaded drawable, theme adaptation, and tint
            // true. Otherwise the raw drawable is used, and a null drawable removes the navigation
            // icon.
            if (null != backIcon && isAdaptTheme() && tint) {
                Drawable drawable = DrawableUtils.tintDrawable(backIcon,
                        ThingTheme.INSTANCE.B2().getN2());
                mToolBar.setNavigationIcon(drawable);
            } else {
                mToolBar.setNavigationIcon(backIcon);
            }
            mToolBar.setNavigationContentDescription(
                    getResources().getString(R.string.auto_test_toolbar_navigation));
            // A null listener falls back to calling the activity's onBackPressed. The
            // (OnClickListener) overload instead clears the handler in that case.
            if (null != clickListener) {
                mToolBar.setNavigationOnClickListener(clickListener);
            } else {
                mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().onBackPressed();
                    }
                });
            }
        }
    }
}
