/*
 * A RelativeLayout popover that shows a list of text options in a RecyclerView, with an arrow
 * image above or below the list, and hands the rows to ThingCommonPopoverAdapter. Construction
 * inflates the layout, reads the styled icon, tint, icon visibility, arrow direction, orientation
 * and margins, then wires the adapter and places the arrow. Two arrow views exist.
 * setArrowOrientation shows one of them and stores it in mArrow, and setArrowDirection rewrites
 * only that view's layout rules and margins. Each arrow setter therefore leaves the visible arrow
 * matching both stored values, whatever order they are called in. Options share one tinted icon,
 * which is rebuilt whenever the icon or the tint changes.
 */
package com.calverex.smart.widget.common.popover

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.theme.dynamic.resource.ThingThemeViewHelper
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.uispecs.component.ShadowDrawable
import com.calverex.smart.widget.ThingImageView
import com.calverex.smart.widget.common.popover.option.ThingCommonPopoverOption
import com.calverex.smart.widget.common.popover.option.icon.ThingCommonPopoverSimpleOptionIcon
import com.calverex.smart.widget.util.TintDrawableUtil
import kotlin.annotation.AnnotationRetention

/**
 * @description: 快捷列表弹窗窗口
 */
class ThingCommonListPopover : RelativeLayout, IThingCommonListPopover {

    @Retention(AnnotationRetention.SOURCE)
    annotation class ArrowDirection

    @Retention(AnnotationRetention.SOURCE)
    annotation class ArrowOrientation

    /**
     * Direction values 0 to 2 choose the horizontal alignment against the list, and orientation
     * values 0 and 1 choose which arrow view is shown. The two sets overlap and are both plain
     * Ints, so the compiler cannot tell them apart.
     */
    companion object {
        const val ARROW_DIRECTION_LEFT = 0
        const val ARROW_DIRECTION_CENTER = 1
        const val ARROW_DIRECTION_RIGHT = 2

        const val ARROW_ORIENTATION_UP = 0
        const val ARROW_ORIENTATION_DOWN = 1
    }

    /**
     * Created in initUI, which runs from the constructor, so every public setter can use it.
     */
    private lateinit var adapter: ThingCommonPopoverAdapter

    /**
     * Both arrow views stay in the layout, but only one is visible at a time.
     */
    private var mIvArrowUp: ThingImageView? = null
    private var mIvArrowDown: ThingImageView? = null

    //选项的icon
    private var iconDrawable: Drawable? = null
    /**
     * Derived from iconDrawable and iconTintColor by updateIconTintDrawable. This drawable, not
     * iconDrawable, is what the options receive.
     */
    private var iconTintDrawable: Drawable? = null
    private var iconTintColor: Int = 0

    //箭头朝向 0表示朝上 1表示朝下
    private var mCpArrowOrientation: Int = ARROW_ORIENTATION_UP
    /**
     * Stored so that setArrowOrientation can re-apply the current horizontal alignment to the
     * newly shown arrow.
     */
    private var mCpArrowDirection: Int = ARROW_DIRECTION_LEFT

    private var mRcv: RecyclerView? = null
    /**
     * Inner container from the inflated layout. Its horizontal padding counts against the list's
     * minimum width in setLayoutParams.
     */
    private var rootLayout: View? = null

    //箭头距离控件的距离
    private var arrowLeftMargin: Int = 0
    /**
     * Kept so the margins survive a switch between the up and down arrows. setArrowDirection
     * copies both margins onto whichever arrow is active.
     */
    private var arrowRightMargin: Int = 0

    //箭头 up or down
    private var mArrow: ThingImageView? = null

    //是否展示选项icon
    private var isShowCpIcon: Boolean = true

    /**
     * 弹窗 选项
     */
    private val optionList = mutableListOf<ThingCommonPopoverOption>()
    /**
     * Null at construction. setItemClickListener stores the listener here and forwards it to the
     * adapter.
     */
    private var mCommonPopoverListener: IThingCommonPopoverItemListener? = null

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * The views must be found and the attributes read before initUI runs, because initUI applies
     * the styled orientation, direction and icon visibility to those views.
     */
    private fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.thing_common_list_popover_layout, this)
        rootLayout = findViewById(R.id.rootLayout)
        mIvArrowUp = findViewById(R.id.iv_arrow)
        mIvArrowDown = findViewById(R.id.iv_arrow_down)
        mRcv = findViewById(R.id.rcv)
        // With a null context no attribute is read, so the fields keep their declared defaults and
        // no icon is set.
        if (context != null) {
            //初始化属性
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ThingCommonListPopover, defStyleAttr, 0)

            iconDrawable = ThingThemeViewHelper.getDrawable(ta, R.styleable.ThingCommonListPopover_thing_common_clp_icon)
            iconTintColor = ta.getColor(R.styleable.ThingCommonListPopover_thing_common_clp_icon_tint, ContextCompat.getColor(context, R.color.thing_theme_color_b4_n1))
            //默认展示
            isShowCpIcon = ta.getBoolean(R.styleable.ThingCommonListPopover_thing_common_clp_showIcon, true)
            //箭头默认居左
            mCpArrowDirection = ta.getInt(R.styleable.ThingCommonListPopover_thing_common_clp_arrowDirection, ARROW_DIRECTION_LEFT)
            mCpArrowOrientation = ta.getInt(R.styleable.ThingCommonListPopover_thing_common_clp_arrowOrientation, ARROW_ORIENTATION_UP)
            //箭头距离控件的距离
            val defaultMargin = context.resources.getDimensionPixelSize(R.dimen.thing_theme_dimen_p3)
            // Both margins fall back to the same thing_theme_dimen_p3 size when their attribute is
            // absent.
            arrowLeftMargin = ta.getDimensionPixelSize(R.styleable.ThingCommonListPopover_thing_common_clp_arrowLeftMargin, defaultMargin)
            arrowRightMargin = ta.getDimensionPixelSize(R.styleable.ThingCommonListPopover_thing_common_clp_arrowRightMargin, defaultMargin)

            ta.recycle()

            // A missing icon attribute falls back to the built-in popover icon before tinting.
            if (iconDrawable == null) {
                iconDrawable = ContextCompat.getDrawable(context, R.drawable.thing_common_ic_popover_room_ic3_n1)
            }

            updateIconTintDrawable()
        }

        initUI()
    }

    //初始化UI
    private fun initUI() {

        mRcv?.layoutManager = LinearLayoutManager(context)
        mRcv?.addItemDecoration(OptionDivider(context))

        adapter = ThingCommonPopoverAdapter()
        mRcv?.adapter = adapter

        // The adapter has no options yet, so this only stores the flag and does not trigger a
        // refresh.
        setIconVisible(isShowCpIcon)

        // The listener field is still null here, so clicks do nothing until setItemClickListener
        // is called.
        adapter.setItemClickListener(mCommonPopoverListener)

        //初始化 arrow 默认方向
        setArrowOrientation(mCpArrowOrientation)
        setArrowDirection(mCpArrowDirection) //选择 左 中 右 的展示 arrowDirection
    }

    private fun setShadow() {
        // Compares against the raw 0 of ARROW_ORIENTATION_UP. Any other value, including an
        // unknown one, takes the thing_dp_12 size.
        val arrowHeight = if (mCpArrowOrientation == 0) {
            context.resources.getDimensionPixelSize(R.dimen.thing_dp_6)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.thing_dp_12)
        }

        ShadowDrawable.setShadowDrawable(
            this,
            ContextCompat.getColor(context, R.color.thing_theme_color_b4),
            context.resources.getDimensionPixelSize(R.dimen.thing_theme_dimen_c3_2),
            ContextCompat.getColor(context, R.color.thing_theme_color_b4_n7),
            context.resources.getDimensionPixelSize(R.dimen.thing_dp_12),
            0,
            arrowHeight
        )
    }

    /**
     * 使用了 color tint ，此处更新一遍 tint 的 drawable
     */
    private fun updateIconTintDrawable() {
        // A null icon yields a null tinted drawable, and options then carry that null.
        iconTintDrawable = this.iconDrawable?.let {
            TintDrawableUtil.tintDrawable(it, iconTintColor)
        }
    }

    private fun updateIconTintDrawableAndNotifyOptionsChange() {
        updateIconTintDrawable()
        //如果 对应的 options 不为空的话，需要同步变更 option 的 icon
        if (optionList.isEmpty()) {
            return
        }
        // Every option gets a new simple icon that wraps the tinted drawable. This replaces any
        // icon the caller supplied, including label icons that set the text size or color.
        optionList.forEach {
            it.icon = ThingCommonPopoverSimpleOptionIcon(iconTintDrawable)
        }
        // Passes the same list instance again so the adapter refreshes every row.
        adapter.setOptions(optionList)
    }

    override fun setArrowDirection(direction: Int) {
        this.mCpArrowDirection = direction

        //配置 箭头的展示位置
        val activeArrowLayoutParams = RelativeLayout.LayoutParams(mArrow?.layoutParams)
        activeArrowLayoutParams.removeRule(ALIGN_START)
        activeArrowLayoutParams.removeRule(ALIGN_END)

        // An unknown direction value adds no horizontal rule. For example, CENTER aligns the arrow
        // to both edges of the list, so its box spans the list width and the two margins inset it
        // from each side.
        when (direction) {
            ARROW_DIRECTION_LEFT -> {
                activeArrowLayoutParams.addRule(ALIGN_START, R.id.rcv)
            }
            ARROW_DIRECTION_CENTER -> {
                activeArrowLayoutParams.addRule(ALIGN_START, R.id.rcv)
                activeArrowLayoutParams.addRule(ALIGN_END, R.id.rcv)
            }
            ARROW_DIRECTION_RIGHT -> {
                activeArrowLayoutParams.addRule(ALIGN_END, R.id.rcv)
            }
        }

        // Reads the orientation already stored; setArrowOrientation re-runs this method so the
        // newly active arrow gets the below-list rule.
        if (mCpArrowOrientation == ARROW_ORIENTATION_DOWN) {
            activeArrowLayoutParams.addRule(BELOW, R.id.rcv)
        }
        // Both stored margins are applied whatever the direction.
        activeArrowLayoutParams.leftMargin = arrowLeftMargin
        activeArrowLayoutParams.rightMargin = arrowRightMargin
        mArrow?.layoutParams = activeArrowLayoutParams
    }

    override fun setArrowLeftMargin(margin: Int) {
        this.arrowLeftMargin = margin
        // Only the visible arrow is updated now. The stored value reaches the other arrow the next
        // time setArrowDirection runs.
        if (mArrow != null) {
            val layoutParams = mArrow!!.layoutParams as RelativeLayout.LayoutParams
            layoutParams.leftMargin = margin
            mArrow!!.layoutParams = layoutParams
        }
    }

    override fun setArrowRightMargin(margin: Int) {
        this.arrowRightMargin = margin
        if (mArrow != null) {
            val layoutParams = mArrow!!.layoutParams as RelativeLayout.LayoutParams
            layoutParams.rightMargin = margin
            mArrow!!.layoutParams = layoutParams
        }
    }

    /**
     * Keeps the current tint color. Passing null gives every existing option an icon that wraps
     * null.
     */
    override fun setIcon(icon: Drawable?) {
        this.iconDrawable = icon
        updateIconTintDrawableAndNotifyOptionsChange()
    }


    override fun setIcon(icon: Drawable?, tint: Int) {
        this.iconDrawable = icon
        this.iconTintColor = tint
        updateIconTintDrawableAndNotifyOptionsChange()
    }

    override fun setArrowOrientation(towards: Int) {
        this.mCpArrowOrientation = towards
        // Only ARROW_ORIENTATION_UP shows the up arrow. Every other value, including an invalid
        // one, shows the down arrow.
        if (towards == ARROW_ORIENTATION_UP) {
            mIvArrowUp?.visibility = View.VISIBLE
            mIvArrowDown?.visibility = GONE
            //设置箭头指向向上
            mArrow = mIvArrowUp
        } else {
            mIvArrowUp?.visibility = GONE
            mIvArrowDown?.visibility = View.VISIBLE
            mArrow = mIvArrowDown
        }
        // The shadow is rebuilt because its offset depends on the orientation; setArrowDirection
        // is re-run so the newly active arrow gets its alignment and margins.
        setShadow()
        setArrowDirection(mCpArrowDirection)
    }

    override fun setIconVisible(isShow: Boolean) {
        this.isShowCpIcon = isShow
        // The adapter refreshes only when it already holds options.
        adapter.setIconVisible(isShow)
    }

    override fun setItemClickListener(listener: IThingCommonPopoverItemListener?) {
        this.mCommonPopoverListener = listener
        // The adapter reads this field when a click happens, so rows that are already bound use
        // the new listener too.
        adapter.setItemClickListener(mCommonPopoverListener)
    }

    override fun setOptions(options: Array<String>) {
        // Each string becomes an option carrying the tinted icon as it is at this call. A later
        // setIcon call replaces these icons.
        val optionList =
            options.map {
                ThingCommonPopoverOption(
                    ThingCommonPopoverSimpleOptionIcon(iconTintDrawable), it
                )
            }
        setOptions(optionList)
    }

    override fun setOptions(options: Array<ThingCommonPopoverOption>) {
        setOptions(options.toList())
    }

    override fun setOptions(options: List<ThingCommonPopoverOption>) {
        // Copies the caller's options into the field, so later changes to the caller's list do not
        // reach the adapter. The adapter keeps a reference to this field list itself, and each
        // later setOptions rewrites it in place.
        this.optionList.clear()
        this.optionList.addAll(options)
        adapter.setOptions(optionList)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)

        params ?: return
        // Only a WRAP_CONTENT width is pushed down to the inner container and the list. Any other
        // width leaves their widths as they were, including a wrap set by an earlier call.
        if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            rootLayout?.let {
                it.layoutParams = (it.layoutParams as ViewGroup.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            mRcv?.let {
                it.layoutParams = (it.layoutParams as ViewGroup.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            // Keeps the list from shrinking below the popover's minimum width minus both levels of
            // horizontal padding. For example, a minimumWidth of 300 with own padding 10 and 10
            // and rootLayout padding 16 and 16 gives the list a minimum of 248.
            if (this@ThingCommonListPopover.minimumWidth > 0) {
                mRcv?.minimumWidth =
                    this@ThingCommonListPopover.minimumWidth - this@ThingCommonListPopover.paddingLeft - this@ThingCommonListPopover.paddingRight - (rootLayout?.paddingLeft
                        ?: 0) - (rootLayout?.paddingRight ?: 0)
            }
        }
    }
}
