/*
 * Lays out a list of data items as TextView tags that flow into rows and can be selected, either a
 * fixed number per row or as many as fit, and scrolls vertically when the content is taller than
 * the view. setTags turns each non-null item into a tag through getTag, whose click listener
 * updates the shared selection state in selectedIndexList, mCheckedViewList and
 * singleSelectPosition and reports through OnTagItemChecked and BindProperty. Selection positions
 * are indexes into mList, and child i is the tag for mList[i]. onMeasure and onLayout fix
 * viewHeight and viewContentHeight, whose difference bounds the drag and fling scrolling done by
 * the touch methods with Scroller and VelocityTracker. setTags does nothing while mList holds
 * items, so clearData must come first to replace them.
 */
package com.calverex.smart.uispecs.component

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import android.widget.TextView
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.uispecs.R
import kotlin.math.abs

/**
 * 标签的布局（支持多选和单选）
 * @param context context
 * @param attrs attrs
 * @param defStyleAttr defStyleAttr
 */
class CheckedTextTagLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    // 水平排列控件个数， -1代表自动撑开
    private var mHorizontalSize = -1

    //竖直方向，控件间的间距
    private var mVerticalSpace = 20

    //水平方向，控件间的间距
    private var mHorizontalSpace = 20

    // 标签的左右内边距
    private var mDefPaddingLeftRight = 10.0f

    // 标签的上下内边距
    private var mDefPaddingTopBottom = 10.0f

    // 标签的数据列表
    private val mList = ArrayList<Any>()

    // 是否可点击选中
    private var mCheckable = true

    // 是否为单选
    private var isSingleSelect = false

    // 选中的位置，-1为没有选中
    private var singleSelectPosition = -1

    // 被选中的view和其position
    private var mCheckedViewList = mutableMapOf<Int, View>()

    // 选中的原始数据和其在mlist中的position
    private var selectedIndexList = mutableMapOf<Int, Any>()

    /**
     * Upper bound in pixels for the measured height in the auto-wrap branch of onMeasure; the
     * default leaves it unbounded.
     */
    private var maxHeight = Int.MAX_VALUE

    // 滑动控件
    private lateinit var mScroller:Scroller
    //上次位置
    private var lastY = 0.0f
    //触发滑动的第一位移
    private var mTouchSlop = 0f
    //View高度
    private var viewHeight = 0
    //越界滑动距离
    private var mOverscrollDistance = 0
    //滑动速度
    private lateinit var mVelocityTracker: VelocityTracker
    //最大滑动速度
    private var mMaximumVelocity = 0
    //最小滑动速度
    private var mMinimumVelocity = 0

    /**
     * Bottom edge of the last child, written by onLayout; getRangY subtracts viewHeight from it to
     * get the scroll range.
     */
    private var viewContentHeight = 0

    /**
     * Reads the XML attributes and sets up the scrolling helpers once, at construction.
     */
    init {
        init(context, attrs, defStyleAttr)
    }
    /**
     * Receives every tag click with the new checked state, or with false when tags are not
     * checkable.
     */
    private var mOnItemChecked: OnTagItemChecked? = null

    /**
     * context is forced non-null here, so a null context throws. Spacing defaults to 20 px and
     * horizontal_size to -1 (auto-wrap); touch slop and fling velocity limits come from
     * ViewConfiguration for this display.
     */
    private fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        val tyValues = context!!.obtainStyledAttributes(attrs, R.styleable.CheckedTextTagLayout)
        mHorizontalSpace =tyValues.getDimensionPixelSize(
            R.styleable.CheckedTextTagLayout_horizontal_space,
            20
        )
        mVerticalSpace = tyValues.getDimensionPixelSize(R.styleable.CheckedTextTagLayout_vertical_space, 20)
        mHorizontalSize = tyValues.getInteger(R.styleable.CheckedTextTagLayout_horizontal_size, -1)
        maxHeight = tyValues.getDimensionPixelSize(R.styleable.CheckedTextTagLayout_maxheight, Int.MAX_VALUE)
        tyValues.recycle()

        mVelocityTracker = VelocityTracker.obtain()
        mScroller = Scroller(context)
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop.toFloat()
        mOverscrollDistance = configuration.scaledOverscrollDistance
        mMaximumVelocity = configuration.scaledMaximumFlingVelocity
        mMinimumVelocity = configuration.scaledMinimumFlingVelocity
    }

    /**
     * Maximum scrollY: how far the content extends below the visible height, never negative.
     * Example: content 500 px in a 300 px view gives 200; content 250 px gives 0.
     */
    private fun getRangY(): Int {

        var rangeY = viewContentHeight - viewHeight

        if (rangeY > 0) {
            return rangeY
        } else {
            return 0
        }
    }

    /**
     * Resets data, selection and children, which setTags needs before it will accept a new list.
     */
    fun clearData() {
        mList.clear()
        selectedIndexList.clear()
        singleSelectPosition = -1
        mCheckedViewList.clear()
        removeAllViews()
    }

    /**
     * 清空被选中的item
     */
    fun clearSelectTags() {
        // For each selected position that still has a view, tells its BindProperty (kept in the
        // view's tag) that it is now unselected, before both maps are emptied.
        if (mList.isNotEmpty()) {
            for(item in selectedIndexList.keys) {
                // Selected positions without a view in mCheckedViewList are skipped.
                var tempView: TextView =  mCheckedViewList.get(item) as? TextView ?: continue
                val property = tempView.tag as? BindProperty
                property?.onUpdateBindProperty(tempView as TextView, selectedIndexList[item], false)
            }
        }
        selectedIndexList.clear()
        mCheckedViewList.clear()
        singleSelectPosition = -1
        postInvalidate()
        this.requestLayout()
    }

    /**
     * Called while drawing; as long as a fling started in onTouchEvent is running, moves to the
     * scroller's next position and requests another frame, which calls this again.
     */
    override fun computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.currX, mScroller.currY)
            postInvalidate()
        }
    }

    /**
     * Converts dp to px with 0.5 added so that a following toInt rounds to nearest. Example: 10 dp
     * at density 2.0 gives 20.5, which getTag truncates to 20.
     */
    fun dp2px(context: Context, dp: Float): Float {
        return 0.5f + dp * context.resources.displayMetrics.density
    }

    /**
     * Returns MarginLayoutParams so children inflated from XML get params that carry margins.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * 获取选中的项
     * @return  exp:["python"]
     */
    fun getSelectedItem(): List<Any>? {
        // Values come back in the order positions were selected, since mutableMapOf keeps
        // insertion order; both branches return a list, empty when nothing is selected.
        var tempList = arrayListOf<Any>()
        if (selectedIndexList.isNotEmpty() && mList.size >= 1) {
            selectedIndexList.forEach{
                tempList.add(it.value)
            }
            return tempList
        } else {
            return tempList
        }
    }

    /**
     * 获取选中的position
     * @return
     */
    fun getSelectedPostion(): List<Int> {
        // Positions index mList, which skips null items passed to setTags, so they can differ from
        // indexes in the caller's list.
        return selectedIndexList.keys.toList()
    }
    /**
     * 单选获取唯一选中的项
     * @return 选中的数据
     */
    fun getSingleSelectedItem(): Any? {
        // Looks up singleSelectPosition in the selection map; when it is -1 there is no entry, so
        // the result is null.
        return if (selectedIndexList.isNotEmpty() && mList.size >= 1) {
            selectedIndexList[singleSelectPosition]
        } else {null}
    }

    /**
     * 获取选中的position
     * @return
     */
    fun getSingleSelectedPostion(): Int {
        return singleSelectPosition
    }

    /**
     * Builds one tag for mList[position]. Its starting selected state comes from
     * singleSelectPosition in single mode or selectedIndexList in multi mode, so setTags fills
     * those before calling here. The BindProperty is kept in the view's tag so clearSelectTags and
     * setDefaultSelectTags can reach it later.
     */
    private fun getTag(data: Any, position: Int, onBindProperty: BindProperty?): TextView {
        var tag = TextView(context)

        // The padding fields are in dp and converted for each tag, so setPadding only changes tags
        // built afterwards.
        val paddingX = dp2px(context, mDefPaddingLeftRight).toInt()
        val paddingY = dp2px(context, mDefPaddingTopBottom).toInt()
        tag.setPadding(paddingX, paddingY, paddingX, paddingY)

        tag.isSingleLine = true
        tag.ellipsize = TextUtils.TruncateAt.END
        tag.isSelected = false

        // In multi mode a preselected tag is only marked selected while mCheckable is true.
        if (isSingleSelect) {
            // 是单选
            if (singleSelectPosition >= 0 && position == singleSelectPosition) {
                tag.isSelected = true
                mCheckedViewList[position] = tag
            }
        } else {
            // 多选
            if (selectedIndexList[position] != null && mCheckable) {
                tag.isSelected = true
                mCheckedViewList[position] = tag
            }
        }

        tag.tag = onBindProperty
        L.d(TAG, "onUpdateBindProperty:" + tag.isSelected)
        onBindProperty?.onUpdateBindProperty(tag, data, tag.isSelected)

        tag.isClickable = true
        tag.gravity = Gravity.CENTER

        // In single mode any previous selection is cleared first, then the clicked tag is
        // selected, or left unselected if it was the one already selected. In multi mode the tag
        // toggles on whether its view is among the checked views. When not checkable the listener
        // still fires, with false.
        tag.setOnClickListener { v ->

            if (mCheckable) {
                if (isSingleSelect) {
                    // 单选
                    if(singleSelectPosition != -1){
                        // 重置上次选中
                        mCheckedViewList[singleSelectPosition]?.isSelected = false
                        (mCheckedViewList[singleSelectPosition]?.tag as? BindProperty)?.onUpdateBindProperty(mCheckedViewList[singleSelectPosition] as TextView, mList[singleSelectPosition], false)
                        // Both maps are emptied because single mode holds at most one entry in
                        // each.
                        mCheckedViewList.clear()
                        selectedIndexList.clear()
                    }
                    // 再次点击则取消选中
                    if (singleSelectPosition == position) {
                        singleSelectPosition = -1
                        mCheckedViewList.remove(position)
                        v.isSelected = false
                        mOnItemChecked?.onItemClick(v as TextView, position, mList[position], false)
                    } else {
                        singleSelectPosition = position
                        mCheckedViewList[position] = v
                        v.isSelected = true
                        selectedIndexList[position] = mList[position]
                        mOnItemChecked?.onItemClick(v as TextView, position, mList[position], true)
                    }
                } else {
                    // 多选
                    if (mCheckedViewList.values.contains(v)) {
                        selectedIndexList.remove(position)
                        mCheckedViewList.remove(position)
                        mOnItemChecked?.onItemClick(v as TextView, position, mList[position], false)
                        v.isSelected = false
                    } else {
                        selectedIndexList[position] = data
                        mCheckedViewList[position] = v
                        mOnItemChecked?.onItemClick(v as TextView, position, mList[position], true)
                        v.isSelected = true
                    }
                }
            } else {
                mOnItemChecked?.onItemClick(v as TextView, position, mList[position], false)
            }
            // Lets the binder restyle this tag for the selected state it ended up in, including an
            // unchanged state when not checkable.
            onBindProperty?.onUpdateBindProperty(tag, data, tag.isSelected)
        }
        return tag
    }

    /**
     * Claims the gesture once the finger has moved vertically more than the touch slop from where
     * it went down, so children still receive taps while drags scroll this layout.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new tracker is taken at each DOWN, and a running fling is stopped so the
                // content stays under the finger.
                mVelocityTracker = VelocityTracker.obtain()
                if (!mScroller.isFinished){
                    mScroller.abortAnimation()
                }
                lastY = ev.y
            }

            // 当竖向移动量大于touch_slop距离，拦截事件，交给自己处理
            MotionEvent.ACTION_MOVE -> {
                val moveSlop = abs(ev.y - lastY)
                L.d(TAG, "moveSlop $moveSlop" + "mTouchSlop" + mTouchSlop)
                if (moveSlop > mTouchSlop) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Places children left to right from the left padding, starting a new row when a child would
     * pass the measured width. The row step uses the height of the child being wrapped plus
     * mVerticalSpace. Example: width 300 with two 200 px tags puts one tag on each row.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childLeft = paddingLeft
        var childTop = paddingTop

        var childRight = 0
        var childBottom = 0
        // viewHeight and viewContentHeight set here feed getRangY.
        viewHeight = measuredHeight
        val childCount = childCount
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            val measuredWidth = view.measuredWidth
            if (childLeft + measuredWidth > this.measuredWidth) { // 需要换行
                childLeft = paddingLeft
                childTop += view.measuredHeight + mVerticalSpace
                childRight = childLeft + measuredWidth
                childBottom = childTop + view.measuredHeight
                view.layout(childLeft, childTop, childRight, childBottom)
                childLeft = childRight + mHorizontalSpace
            } else {
                childRight = childLeft + measuredWidth
                childBottom = childTop + view.measuredHeight
                view.layout(childLeft, childTop, childRight, childBottom)
                childLeft = childRight + mHorizontalSpace
            }
            viewContentHeight = childBottom
        }
        L.d(
            TAG,
            "onLayout $changed,${t - b}，$viewContentHeight $childBottom , $childTop $measuredHeight"
        )
    }


    /**
     * With mHorizontalSize > 0 each child gets an exact, equal width; otherwise children keep
     * their own width and rows are counted by wrapping.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)       // MeasureSpac的自适应模式
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var height = 0 // 需要的高度

        val childCount = childCount

        if (mHorizontalSize > 0) {      //  若该值大于0, 则平均分配view宽度
            var viewMaxHeight = 0   //单个view的最大高度

            // Example: width 1000, no padding, 3 per row, 20 px spacing: (1000 - 2 * 20) / 3 = 320
            // px each.
            var viewWidth = (widthSize - (paddingLeft + paddingRight + (mHorizontalSize - 1) * mHorizontalSpace)) / mHorizontalSize
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                val childWidthSpec = MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY)
                view.measure(childWidthSpec, heightMeasureSpec)

                if (view.measuredHeight > viewMaxHeight) {
                    viewMaxHeight = view.measuredHeight
                }

            }
            // Rows are childCount divided by mHorizontalSize rounded up, each as tall as the
            // tallest child plus spacing. Example: 7 children at 3 per row give 2 + 1 = 3 rows.
            // maxHeight is not applied in this branch.
            height = (childCount / mHorizontalSize + if (childCount % mHorizontalSize > 0) 1 else 0) * (viewMaxHeight + mVerticalSpace) + paddingTop + paddingBottom
        } else {
            var width = paddingLeft + paddingRight //当前行所需要的宽度
            for (i in 0 until childCount) {
                val view = getChildAt(i)

                measureChild(view, widthMeasureSpec, heightMeasureSpec)
                // A tag that does not fit on the current row starts a new one. The row just
                // finished adds its height, and width restarts at the padding plus this tag's
                // width and spacing.
                if (width + view.measuredWidth > widthSize) { // view宽度超出屏幕 换行
                    width = paddingLeft + paddingRight + view.measuredWidth + mHorizontalSpace
                    height += view.measuredHeight + mVerticalSpace
                } else { // 未超出屏幕
                    width += view.measuredWidth + mHorizontalSpace
                }

                if (i == childCount - 1) { // 加上最后一行的高度
                    height += view.measuredHeight + mVerticalSpace
                }
            }
            // maxHeight caps the auto-wrap height after padding is added, which is what lets the
            // content be taller than the view and scroll.
            height += paddingTop + paddingBottom
            if (height > maxHeight) {
                height = maxHeight
            }
        }
        // 非精确尺寸时使用子View占用的高度
        setMeasuredDimension(widthSize, if (heightMode != MeasureSpec.EXACTLY) height else heightSize)
        L.d(TAG, "onMeasure $measuredHeight,$maxHeight,$height")
        // Visible height used by getRangY; onLayout writes it again from measuredHeight.
        viewHeight = measuredHeight
    }

    /**
     * Called by overScrollBy with the clamped position, which is applied only when no fling is
     * running.
     */
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (mScroller.isFinished){
            super.scrollTo(scrollX, scrollY)
        }
    }

    /**
     * Returning true on DOWN keeps the later events of the gesture coming here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                super.onTouchEvent(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                mVelocityTracker.addMovement(event)
                // Positive when the finger moves up, which raises scrollY. overScrollBy keeps the
                // result within 0..getRangY() plus 10 px of overscroll at each end and passes it
                // to onOverScrolled.
                val moveDis = (lastY - event.y).toInt()
                L.e(TAG, "moveDis $moveDis" + "scrollY $scrollY" + "getRangY:${getRangY()}" )
                if (moveDis != 0) {
                    val rangeY = getRangY()
                    overScrollBy(0, moveDis, 0, scrollY, 0, getRangY()
                        , 0, 10, true)
                }

                lastY = event.y
                return true

            }
            MotionEvent.ACTION_UP -> {
                // Velocity in px per second, capped at the system maximum; only MOVE events were
                // added to the tracker.
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity.toFloat())
                val initialYVelocity = mVelocityTracker.yVelocity
                L.e(TAG, "速度$initialYVelocity" + "默认速度$mMinimumVelocity")
                if (Math.abs(initialYVelocity) > mMinimumVelocity) {
                    // The velocity is negated because a finger moving up (negative y velocity)
                    // must increase scrollY; the fling is bounded to 0..getRangY(), and
                    // postInvalidate starts the computeScroll frames.
                    mScroller.fling(
                        0, scrollY, 0, -initialYVelocity.toInt(), 0, 0, 0
                        , getRangY()
                    )
                    postInvalidate()
                }
                mVelocityTracker.clear()
            }
        }
        // UP and all other actions also fall through to the default View handling.
        return super.onTouchEvent(event)
    }

    /**
     * 标签是否可点击
     * @param checkable true为可点 false不可点击
     */
    fun setCheckable(checkable: Boolean) {
        // Read at click time as well as in getTag, so it changes how existing tags respond to
        // clicks right away.
        mCheckable = checkable
    }

    /**
     * 设置默认选中的标签
     * @param listSelect 选中的标签
     */
    fun setDefaultSelectTags(listSelect: List<Any?>) {
        // An empty list leaves the current selection untouched.
        if (listSelect.isEmpty()) {
            return
        }
        val selectList = arrayListOf<Any?>()
        if (isSingleSelect) {
            // Single mode keeps only the first requested item.
            selectList.add(listSelect[0])
        } else  {
            selectList.addAll(listSelect)
        }
        // New maps replace the old selection. Only selected children are put in
        // mCheckedViewList, and matching is by equality on the data items.
        selectedIndexList = mutableMapOf<Int, Any>()
        mCheckedViewList = mutableMapOf<Int, View>()
        singleSelectPosition = -1
        if (mList.isNotEmpty()) {
            for (i in 0 until  mList.size) {
                val item = mList[i]
                val isSelect = selectList.contains(item)
                if (isSelect) {
                    selectedIndexList[i] = item
                    if (isSingleSelect) {
                        // If several items equal a requested one, the last match becomes the
                        // single selection.
                        singleSelectPosition = i
                    }
                }
                // Relies on child i being the tag for mList[i], which setTags keeps by adding
                // exactly one child per stored item, in order.
                val view = getChildAt(i) as TextView
                if (isSelect) {
                    mCheckedViewList[i] = view
                }
                (view.tag as? BindProperty)?.onUpdateBindProperty(view, item, isSelect)
            }
        }
    }

    /**
     * 设置选中的项回调
     * @param itemChecked OnTagItemChecked
     */
    fun setOnItemChecked(itemChecked: OnTagItemChecked) {
        mOnItemChecked = itemChecked
    }

    /**
     * 标签的padding
     * @param lr 左右
     * @param tp 上下
     */
    fun setPadding(lr: Int, tp: Int) {
        // getTag treats these values as dp. This two-argument overload leaves the layout's own
        // padding unchanged.
        mDefPaddingLeftRight = lr.toFloat()
        mDefPaddingTopBottom = tp.toFloat()
    }

    fun setSingleSelect(isSingle : Boolean) {
        // Read at click time and when the three-argument setTags applies preselection.
        isSingleSelect = isSingle
    }

    fun sp2px(context: Context, sp: Float): Float {
        // Unlike dp2px, no rounding offset is added.
        return sp * context.resources.displayMetrics.scaledDensity
    }

    /**
     * 设置标签
     *
     * @param list 标签列表数据
     * @param onBindProperty 回调
     */
    fun setTags(list:  List<Any?>?, onBindProperty: BindProperty?) {
        // Ignored while tags exist; clearData must run first.
        if (mList.isNotEmpty()) {
            return
        }
        if (list == null || list.isEmpty()) {
        } else {
            // Null items are skipped, so positions count only stored items. Example: [a, null, b]
            // puts b at position 1.
            list.forEachIndexed { index, t ->
                if (t != null) {
                    mList.add(t)
                    val view = getTag(t, mList.size - 1 ,onBindProperty)
                    // onCreateBindProperty gets the caller's list element, the same item as t.
                    onBindProperty?.onCreateBindProperty(view, list[index])
                    addView(view)
                }
            }
        }
        // invalidate is called directly on the main thread; other threads post it instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate()
        } else{
            postInvalidate()
        }
    }

    /**
     * 设置默认选中标签
     * @param list 标签列表数据
     * @param listSelect 需要显示的选中数据
     * @param onBindProperty 回调
     */
    fun setTags(list:  List<Any?>?, listSelect: List<Any?>?, onBindProperty: BindProperty?) {
        // Ignored while tags exist; clearData must run first.
        if (mList.isNotEmpty()) {
            return
        }
        if (list == null || list.isEmpty()) {
        } else {
            list.forEachIndexed { index, t ->
                if (t != null) {
                    mList.add(t)
                    // Preselection is recorded before getTag so the new tag starts selected;
                    // matching uses equality against listSelect.
                    if (listSelect != null && listSelect.contains(t)) {
                        selectedIndexList.put(mList.size - 1, t)
                        // In single mode a position is recorded only when exactly one item is
                        // preselected; with more, selectedIndexList still gets entries but
                        // singleSelectPosition stays -1.
                        if (isSingleSelect && listSelect.size == 1) {
                            singleSelectPosition = mList.size - 1
                        }
                    }
                    val view = getTag(t, mList.size - 1 ,onBindProperty)
                    onBindProperty?.onCreateBindProperty(view,t)
                    addView(view)
                }
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate()
        } else{
            postInvalidate()
        }
        // Requests a layout so the new children are measured and placed.
        this.requestLayout()
    }

    companion object {
        private const val TAG = "TextTagLayout"
    }
}
