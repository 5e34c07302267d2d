/*
 * A FrameLayout that inflates a toolbar layout with a left and a right action container, a
 * centered title and a divider line. addActionView turns each ToolbarBean into an icon or text
 * view and appends it to one side. Left beans are also kept in a list, so addBackAction can
 * rebuild the left side with the back arrow first. XML attributes supply the first title, the
 * background color and the icon tint. The interface's setters return the toolbar for chaining.
 */
package com.calverex.smart.widget.common.toolbar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.calverex.smart.theme.dynamic.resource.ThingThemeViewHelper
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.ThingImageView
import com.calverex.smart.widget.ThingTextView
import com.calverex.smart.widget.common.toolbar.bean.TextType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean

class ThingCommonToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IThingCommonToolbar {

    /**
     * Views found once in init from the inflated layout; each stays null if the layout has no view
     * with that id.
     */
    private var mLlLeft: LinearLayout? = null
    private var mLlRight: LinearLayout? = null
    private var mTvToolbarTitle: TextView? = null
    private var mCenterTitle: String? = null
    private var mToolbar: Toolbar? = null
    private var mToolbarBgColor: Int = 0
    /**
     * Tint for icon actions; 0 means icons stay untinted.
     */
    private var mToolbarActionColor: Int = 0
    private var mVTitleDownLine: View? = null
    private var mView: FrameLayout? = null
    /**
     * Direction codes read by addActionView; any other value adds no view.
     */
    private val DIRECTION_LEFT = 0
    private val DIRECTION_RIGHT = 1

    /**
     * Left beans in display order, kept so addBackAction can rebuild the left container; cleared
     * together with its views.
     */
    private var leftToolbarBeans: ArrayList<ToolbarBean> = ArrayList()

    /**
     * Right beans, appended alongside their views and cleared by removeAllRightActions.
     */
    private var rightToolbarBeans: ArrayList<ToolbarBean> = ArrayList()

    /**
     * Runs after the property initializers above it; an initializer declared below this block
     * would run later and overwrite what init assigns.
     */
    init {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Tints only ImageView children and only when a non-zero color is set, so text actions keep
     * their own colors.
     */
    private fun applyActionColor(child: View) {
        if (mToolbarActionColor != 0 && child is ImageView) {
            child.setColorFilter(mToolbarActionColor)
        }
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflates with this as the parent, so the layout's views become children of this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.thing_common_toolbar_view, this)
        mView = findViewById(R.id.main_content)
        mToolbar = findViewById(R.id.toolbar_top_view)
        mLlLeft = findViewById(R.id.ll_left)
        mLlRight = findViewById(R.id.ll_right)
        mTvToolbarTitle = findViewById(R.id.toolbar_title)

        mVTitleDownLine = findViewById(R.id.v_title_down_line)

        // Reads attributes with defStyleAttr as the default style; the TypedArray is recycled once
        // the three values are read.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ThingCommonToolbar, defStyleAttr, 0
        )

        mCenterTitle = typedArray.getString(R.styleable.ThingCommonToolbar_thing_common_toolbar_centerTitle)
        // The theme colors passed here are the fallbacks, e.g. no background attribute gives
        // thing_theme_color_b2 and no action color gives thing_theme_color_b2_n2.
        mToolbarBgColor = ThingThemeViewHelper.getColor(
            typedArray,
            R.styleable.ThingCommonToolbar_thing_common_toolbar_background,
            context.resources.getColor(R.color.thing_theme_color_b2)
        )
        mToolbarActionColor = ThingThemeViewHelper.getColor(
            typedArray,
            R.styleable.ThingCommonToolbar_thing_common_toolbar_action_color,
            context.resources.getColor(R.color.thing_theme_color_b2_n2)
        )

        typedArray.recycle()

        // A missing or empty XML title keeps the text the layout defines.
        if (!mCenterTitle.isNullOrEmpty()) {
            mTvToolbarTitle?.text = mCenterTitle
        }
        setToolbarBackgroundColor(mToolbarBgColor)
    }

    /**
     * Builds a view for one bean and appends it to the side named by direction, without touching
     * the bean lists; callers record the bean themselves. A bean whose actionType is neither Icon
     * nor Text adds nothing.
     */
    fun addActionView(direction: Int, action: ToolbarBean) {
        if (action.actionType == ToolbarActionType.Icon) {
            if (direction == DIRECTION_LEFT) {
                // Inflated with the container as parent but not attached, so the layout's own
                // params are kept; left icons get no extra margin.
                val view = LayoutInflater.from(this.context).inflate(
                    R.layout.thing_common_toolbar_icon, mLlLeft, false
                ) as ThingImageView
                applyActionColor(view)
                action.resId?.let {
                    view.setImageResource(it)
                }
                view.setOnClickListener(action.clickListener)
                mLlLeft?.addView(view)
            } else if (direction == DIRECTION_RIGHT) {
                val view = LayoutInflater.from(this.context).inflate(
                    R.layout.thing_common_toolbar_icon, mLlRight, false
                ) as ThingImageView
                applyActionColor(view)
                action.resId?.let {
                    view.setImageResource(it)
                }
                view.setOnClickListener(action.clickListener)
                // Right icons are spaced from the item before them by the p3 dimension, set as a
                // left margin.
                val param = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                param.leftMargin = this.context.resources.getDimensionPixelSize(R.dimen.thing_theme_dimen_p3)
                view.layoutParams = param
                mLlRight?.addView(view)
            }
        } else if (action.actionType == ToolbarActionType.Text) {
            // Text views get no container while inflating; spacing comes from the padding set
            // below.
            val view = LayoutInflater.from(this.context).inflate(R.layout.thing_common_toolbar_text, null) as ThingTextView
            // Text types other than Normal and Bold keep the layout's color and typeface.
            if (action.textType == TextType.Normal) {
                view.setTextColor(this.context.resources.getColor(R.color.thing_theme_color_b2_n5))
                view.setTypeface(Typeface.DEFAULT)
            } else if (action.textType == TextType.Bold) {
                view.setTextColor(this.context.resources.getColor(R.color.thing_theme_color_m1))
                view.setTypeface(Typeface.DEFAULT_BOLD)
            }
            // Literal text wins over resId; with neither set, the layout text stays.
            if (!action.text.isNullOrEmpty()) {
                view.text = action.text
            } else if (action.resId != null) {
                view.setText(action.resId!!)
            }
            view.setOnClickListener(action.clickListener)
            // Left texts are padded on the right by p1 and right texts on the left by p3, each on
            // the side facing the middle.
            if (direction == DIRECTION_LEFT) {
                view.setPadding(0, 0, this.context.resources.getDimensionPixelSize(R.dimen.thing_theme_dimen_p1), 0)
                mLlLeft?.addView(view)
            } else if (direction == DIRECTION_RIGHT) {
                view.setPadding(this.context.resources.getDimensionPixelSize(R.dimen.thing_theme_dimen_p3), 0, 0, 0)
                mLlRight?.addView(view)
            }
        }
    }

    override fun getToolbar(): Toolbar? {
        return mToolbar
    }

    /**
     * Clears both the remembered beans and the views, so a later addBackAction does not bring back
     * the old left actions.
     */
    override fun removeAllLeftActions(): ThingCommonToolbar {
        leftToolbarBeans.clear()
        mLlLeft?.removeAllViews()
        return this
    }

    override fun removeAllRightActions(): ThingCommonToolbar {
        rightToolbarBeans.clear()
        mLlRight?.removeAllViews()
        return this
    }

    /**
     * Inserts the back arrow at the front of the left beans and rebuilds every left view in list
     * order, e.g. beans [A, B] become [back, A, B]; each call inserts one more arrow.
     */
    override fun addBackAction(listener: View.OnClickListener): ThingCommonToolbar {
        val toolbarBean = ToolbarBean(ToolbarActionType.Icon, R.drawable.thing_common_ic_navbar_arrow_left_ic3_n1, listener)
        leftToolbarBeans.add(0, toolbarBean)
        mLlLeft?.removeAllViews()
        for (action in leftToolbarBeans) {
            addActionView(DIRECTION_LEFT, action)
        }
        return this
    }

    /**
     * Appends after the existing left actions, including a back arrow added earlier.
     */
    override fun addLeftAction(action: ToolbarBean): ThingCommonToolbar {
        leftToolbarBeans.add(action)
        addActionView(DIRECTION_LEFT, action)
        return this
    }

    override fun addRightAction(action: ToolbarBean): ThingCommonToolbar {
        rightToolbarBeans.add(action)
        addActionView(DIRECTION_RIGHT, action)
        return this
    }

    /**
     * The index is the child position in the left container, which follows the order of the left
     * beans; an index at or past the child count returns null.
     */
    override fun getLeftAction(index: Int): View? {
        if (mLlLeft != null && mLlLeft!!.getChildCount() > index) {
            return mLlLeft!!.getChildAt(index)
        }
        return null
    }

    override fun getRightAction(index: Int): View? {
        if (mLlRight != null && mLlRight!!.getChildCount() > index) {
            return mLlRight!!.getChildAt(index)
        }
        return null
    }

    /**
     * Colors main_content rather than the Toolbar itself.
     */
    override fun setToolbarBackgroundColor(color: Int): ThingCommonToolbar {
        mView?.setBackgroundColor(color)
        return this
    }

    override fun hideTitleBarLine(): ThingCommonToolbar {
        mVTitleDownLine?.visibility = View.GONE
        return this
    }

    /**
     * Stores the tint for later icon actions and re-tints the icons already shown;
     * applyActionColor skips text actions. Passing 0 stores 0 but leaves existing tints in place.
     */
    fun setActionColor(color: Int) {
        mToolbarActionColor = color
        mLlLeft?.let { leftLayout ->
            for (i in 0 until leftLayout.childCount) {
                applyActionColor(leftLayout.getChildAt(i))
            }
        }
        mLlRight?.let { rightLayout ->
            for (i in 0 until rightLayout.childCount) {
                applyActionColor(rightLayout.getChildAt(i))
            }
        }
    }

    /**
     * Writes to the centered title view and replaces any title set from XML; the Int form below
     * takes a string resource.
     */
    override fun setTitle(title: String): ThingCommonToolbar {
        mTvToolbarTitle?.text = title
        return this
    }

    override fun setTitle(title: Int): ThingCommonToolbar {
        mTvToolbarTitle?.setText(title)
        return this
    }
}
