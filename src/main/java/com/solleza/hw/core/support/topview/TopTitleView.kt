/*
 * Builds a three-part title bar (left, middle, right) on a RelativeLayout from XML attributes,
 * where each part shows an image, a text or nothing, chosen by an integer type. The attribute
 * constructors run initView to copy every attribute into fields, then addChildView to create and
 * add all possible children, then makeChildLayout to show only the children that leftType, midType
 * and rightType select. Changing a type through setLeftType, setMidType or setRightType reruns
 * makeChildLayout, so children are shown or hidden but not rebuilt. Click listeners are bound by
 * setOnViewClickListener, which reads the types at the moment it is called. The deprecated addView
 * and makeLayout pair instead creates and attaches only the children for the current types.
 */
package com.solleza.hw.core.support.topview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.solleza.hw.res.R

/**
 * Holds both the parsed attribute values and the child views; the child fields are filled by
 * addChildView and reused by every later visibility pass.
 */
class TopTitleView : RelativeLayout {

    /**
     * Child views are null until addChildView or the deprecated addView assigns them, and every
     * access goes through ?. so calls before that do nothing.
     */
    var mLeftImageView: ImageView? = null
    var mLeftTextView: TextView? = null         // 左侧文本

    var mMidTextView1: TextView? = null              // 中部文本
    var mMidContainer: LinearLayout? = null
    var mMidImageView: ImageView? = null

    var mRightImageView1: ImageView? = null
    var mRightImageView2: ImageView? = null
    var mRightTextView: TextView? = null        // 右侧文本

    /**
     * Each type holds a TopTitleType `val`; None, the default, matches no branch in
     * makeChildLayout, so that part stays invisible.
     */
    var leftType: Int = TopTitleType.None.`val`        // 左侧布局类型
    var midType: Int = TopTitleType.None.`val`         // 中部布局类型
    var rightType: Int = TopTitleType.None.`val`       // 右侧布局类型

    var bgColor: Int = Color.BLACK //背景色
    /**
     * Width and height are used only as a pair: if either is 0, the image falls back to
     * wrap_content.
     */
    var leftImgW: Int = 0 //左侧图片宽
    var leftImgH: Int = 0 //左侧图片高
    var leftTxtColor: Int = Color.BLACK //左侧字体颜色
    var midTxtColor: Int = Color.BLACK //中间字体颜色
    /**
     * Pixel size from midTxtSize; 0 when unset, which gives a zero text size unless mMidTxtStyle
     * supplies one.
     */
    var midTxtSize: Int = 0 //中间字体大小
    var rightTxtColor: Int = Color.BLACK //右侧字体颜色
    var leftTxtSize: Int = 0   // 左侧的文字大小
    var rightTxtSize: Int = 0   // 右侧的文字大小
    var leftMargin: Int = 0 //左侧的间距
    var rightImgW: Int = 0 //右侧图片宽
    var rightImgH: Int = 0 //右侧图片高
    var leftImg: Drawable? = null //左侧图片
    var rightImg1: Drawable? = null //右侧图片1
    var rightImg2: Drawable? = null //右侧图片2
    /**
     * Padding in pixels, applied equally on all four sides of the image views that use it.
     */
    var mImgPadding: Int = 0
    var mLeftTxt: String? = null    // 左侧的文字
    var mMidTxt1: String? = null    // 中部的文字
    var mRightTxt: String? = null    // 右侧的文字
    /**
     * Style resource ids; 0 means no style and skips setTextAppearance.
     */
    var mLeftTxtStyle = 0  // 左边的文本样式
    var mMidTxtStyle = 0  // 中部的文本样式
    var mRightTxtStyle = 0  // 右边的文本样式
    /**
     * When true, each text view is made a single-line marquee as it is built.
     */
    private var txtMarquee = false  // 是否字跑马灯效果
    /**
     * Maximum widths in pixels; a value of 0 leaves the matching TextView without a width limit.
     */
    private var maxLeftWidth: Int = 0   // 左侧的文字最大宽度
    private var maxRightWidth: Int = 0   // 右侧的文字最大宽度
    private var maxMiddleWidth: Int = 0   // 中部的文字最大宽度

    /**
     * Read from the width and height attributes, in pixels.
     */
    var viewWidth = 0            //  当前View的宽度
    var viewHeight = 0            //  当前View的高度


    /**
     * Reads no attributes and creates no children, so every child field stays null until
     * addChildView and makeChildLayout are called.
     */
    constructor(context: Context?) : super(context)

    /**
     * The order matters: addChildView reads the fields initView fills, and makeChildLayout needs
     * the children that addChildView creates.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
        addChildView()
        makeChildLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs, defStyleAttr) {
        initView(context, attrs)
        addChildView()
        makeChildLayout()
    }

    /**
     * Copies each TopTitleView attribute into its field, using the given default when the
     * attribute is absent: colours default to black, dimensions to 0 pixels, and strings and
     * drawables to null. The context must be non-null: the !! on the first read throws otherwise,
     * and after it Kotlin smart-casts typeArray, so the later reads need no safe call.
     */
    private fun initView(context: Context?, attrs: AttributeSet?) {
        val typeArray: TypedArray? = context?.obtainStyledAttributes(attrs, R.styleable.TopTitleView)
        leftType = typeArray?.getInt(R.styleable.TopTitleView_leftType, TopTitleType.None.`val`)!!
        midType = typeArray.getInt(R.styleable.TopTitleView_middleType,
                TopTitleType.None.`val`)
        bgColor = typeArray.getColor(R.styleable.TopTitleView_bgColor, Color.BLACK)
        leftImgW = typeArray.getDimensionPixelSize(R.styleable.TopTitleView_leftImgW, 0)
        leftImgH = typeArray.getDimensionPixelSize(R.styleable.TopTitleView_leftImgH, 0)
        midTxtColor = typeArray.getColor(R.styleable.TopTitleView_midTxtColor, Color.BLACK)
        midTxtSize = typeArray.getDimensionPixelSize(R.styleable.TopTitleView_midTxtSize, 0)
        leftMargin = typeArray.getDimensionPixelSize(R.styleable.TopTitleView_leftMargin, 0)
        viewWidth = typeArray.getDimensionPixelSize(R.styleable.TopTitleView_width, 0)
        viewHeight = typeArray.getDimensionPixelSize(R.styleable.TopTitleView_height, 0)
        mMidTxt1 = typeArray.getString(R.styleable.TopTitleView_midTxt1)
        leftImg = typeArray.getDrawable(R.styleable.TopTitleView_leftImg)
        mImgPadding = typeArray.getDimensionPixelSize(R.styleable.TopTitleView_imgPadding, 0)
        txtMarquee = typeArray.getBoolean(R.styleable.TopTitleView_txtMarquee, false)
        mImgPadding = typeArray.getDimensionPixelSize(R.styleable.TopTitleView_imgPadding, 0)
        maxLeftWidth = typeArray.getDimensionPixelSize(R.styleable.TopTitleView_maxLeftWidth, 0)
        maxMiddleWidth = typeArray.getDimensionPixelSize(R.styleable.TopTitleView_maxMiddleWidth, 0)
        mLeftTxtStyle = typeArray.getResourceId(R.styleable.TopTitleView_leftTxtStyle, 0)
        leftTxtColor = typeArray.getColor(R.styleable.TopTitleView_leftTxtColor, Color.BLACK)
        leftTxtSize = typeArray.getDimensionPixelSize(R.styleable.TopTitleView_leftTxtSize, 0)
        mLeftTxt = typeArray.getString(R.styleable.TopTitleView_leftTxt)
        mMidTxtStyle = typeArray.getResourceId(R.styleable.TopTitleView_midTxtStyle, 0)
        rightImgW = typeArray.getDimensionPixelSize(R.styleable.TopTitleView_rightImgW, 0)
        rightImgH = typeArray.getDimensionPixelSize(R.styleable.TopTitleView_rightImgH, 0)
        rightImg1 = typeArray.getDrawable(R.styleable.TopTitleView_rightImg1)
        rightImg2 = typeArray.getDrawable(R.styleable.TopTitleView_rightImg2)
        rightTxtColor = typeArray.getColor(R.styleable.TopTitleView_rightTxtColor, Color.BLACK)
        mRightTxtStyle = typeArray.getResourceId(R.styleable.TopTitleView_rightTxtStyle, 0)
        mRightTxt = typeArray.getString(R.styleable.TopTitleView_rightTxt)
        maxRightWidth = typeArray.getDimensionPixelSize(R.styleable.TopTitleView_maxRightWidth, 0)
        rightTxtSize = typeArray.getDimensionPixelSize(R.styleable.TopTitleView_rightTxtSize,0)
        rightType = typeArray.getInt(R.styleable.TopTitleView_rightType, TopTitleType.None.`val`)


        // Returns the TypedArray to the framework for reuse; no reads may follow this.
        typeArray?.recycle()
    }


    // 创建全部子View，显示哪些由 makeChildLayout 决定
    fun addChildView() {
        // Every child is created whatever the types are, each with a fixed R.id so that
        // RelativeLayout rules such as START_OF can point at it.
        mLeftImageView = ImageView(context)
        mLeftImageView?.isClickable = true
        mLeftImageView?.isFocusable = true
        mLeftImageView?.id = R.id.top_control_left_img
        //  适当的设置宽高
        mLeftImageView?.layoutParams = if (leftImgW * leftImgH != 0) {
            LayoutParams(leftImgW, leftImgH).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        } else {
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }

        mLeftImageView?.setPadding(mImgPadding, mImgPadding, mImgPadding, mImgPadding)
        // CENTER_INSIDE keeps the drawable's aspect ratio and shrinks it only when it is larger
        // than the space inside the padding.
        mLeftImageView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
        leftImg?.let {
            mLeftImageView?.setImageDrawable(it)
        }

        //  左侧
        mLeftTextView = TextView(context)                    // 新增文本
        mLeftTextView?.id = R.id.top_control_left_txt
        mLeftTextView?.setTextColor(leftTxtColor)
        // The size is given in raw pixels because getDimensionPixelSize already converted the
        // attribute to pixels.
        mLeftTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTxtSize.toFloat())
        if (maxLeftWidth > 0) {
            mLeftTextView?.maxWidth = maxLeftWidth      // 最大宽度
        }
        // A marquee needs single-line text and TruncateAt.MARQUEE; -1 repeats it without end, and
        // isSelected = true starts scrolling without the view needing focus.
        if (txtMarquee) {                                        // 开启文本跑马灯效果
            mLeftTextView?.isSingleLine = true
            mLeftTextView?.ellipsize = TextUtils.TruncateAt.MARQUEE
            mLeftTextView?.marqueeRepeatLimit = -1
            mLeftTextView?.isSelected = true
        }
        mLeftTextView?.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
        }
        mLeftTxt?.let {
            mLeftTextView?.text = it
        }

        // Applied after the color and size so that a style's values replace them; where the style
        // omits an attribute, the earlier setting stays.
        if (mLeftTxtStyle != 0) {
            mLeftTextView?.setTextAppearance(mLeftTxtStyle)
        }

        //  中间
            mMidTextView1 = TextView(context)                    // 新增文本
            mMidTextView1?.id = R.id.top_control_mid_txt1
            mMidTextView1?.setTextColor(midTxtColor)
            mMidTextView1?.setTextSize(TypedValue.COMPLEX_UNIT_PX,midTxtSize.toFloat())
            if (maxMiddleWidth > 0) {
                mMidTextView1?.maxWidth = maxMiddleWidth      // 最大宽度
            }
            if (txtMarquee) {                                        // 开启文本跑马灯效果
                mMidTextView1?.isSingleLine = true
                mMidTextView1?.ellipsize = TextUtils.TruncateAt.MARQUEE
                mMidTextView1?.marqueeRepeatLimit = -1
                mMidTextView1?.isSelected = true
            }
            mMidTextView1?.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                // Centered in the whole bar, not in the space between the left and right children.
                addRule(CENTER_IN_PARENT)
            }
        mMidTxt1?.let {
            mMidTextView1?.text = it
            }


            if (mMidTxtStyle != 0) {
                mMidTextView1?.setTextAppearance(mMidTxtStyle)
            }


        //  右侧

        mRightImageView1 = ImageView(context)
        mRightImageView1?.id = R.id.top_control_right_img1
        //  适当的设置宽高
        mRightImageView1?.layoutParams = if (rightImgW * rightImgH != 0) {
            LayoutParams(rightImgW, rightImgH).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        } else {
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }
        // FIT_XY stretches the drawable to fill the view without keeping its aspect ratio.
        mRightImageView1?.scaleType = ImageView.ScaleType.FIT_XY
        rightImg1?.let {
            mRightImageView1?.setImageDrawable(it)
        }

        mRightImageView2 = ImageView(context)
        mRightImageView2?.id = R.id.top_control_right_img2
        //  适当的设置宽高
        mRightImageView2?.layoutParams = if (rightImgW * rightImgH != 0) {
            LayoutParams(rightImgW, rightImgH).apply {
                // Placed just before img1 on the start side, so in MoreImg mode the two images sit
                // side by side with img1 at the end edge.
                addRule(RelativeLayout.START_OF, R.id.top_control_right_img1)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        } else {
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.START_OF, R.id.top_control_right_img1)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }
        mRightImageView2?.setPadding(mImgPadding, mImgPadding, mImgPadding, mImgPadding)
        mRightImageView2?.scaleType = ImageView.ScaleType.FIT_XY
        rightImg2?.let {
            mRightImageView2?.setImageDrawable(it)
        }

        // 右侧
        mRightTextView = TextView(context)
        mRightTextView?.id = R.id.top_control_right_txt
        mRightTextView?.setTextColor(rightTxtColor)
        mRightTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX,rightTxtSize.toFloat())
        if (maxRightWidth > 0) {
            mRightTextView?.maxWidth = maxRightWidth    // 最大宽度
        }
        if (txtMarquee) {                               // 开启文本跑马灯效果
            mRightTextView?.isSingleLine = true
            mRightTextView?.ellipsize = TextUtils.TruncateAt.MARQUEE
            mRightTextView?.marqueeRepeatLimit = -1
            mRightTextView?.isSelected = true
        }
        mRightTextView?.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // The text shares the end edge with img1; makeChildLayout shows at most one of the two
            // for any rightType.
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.CENTER_VERTICAL)
        }
        mRightTxt?.let {
            mRightTextView?.text = it
        }
        if (mRightTxtStyle != 0) {
            mRightTextView?.setTextAppearance(mRightTxtStyle)
        }

        // Adding order sets drawing order, so later children draw on top where they overlap. img2
        // is added before img1 even though its rule names img1's id, because RelativeLayout
        // resolves these rules during measurement.
        addView(mLeftImageView)
        addView(mLeftTextView)

        addView(mMidTextView1)


        addView(mRightImageView2)
        addView(mRightImageView1)
        addView(mRightTextView)
    }

    /**
     * Attaches the listener only to the views the current types make visible, so after a type
     * change this must be called again for the newly shown view to respond. Passing null removes
     * the listener from those views.
     */
    fun setOnViewClickListener(listener: OnClickListener?) {
        //  左
        if (leftType == TopTitleType.Img.`val`) {
            mLeftImageView?.setOnClickListener(listener)
        } else if (leftType == TopTitleType.Txt.`val`) {
            mLeftTextView?.setOnClickListener(listener)
        }

        //  中
        if (midType == TopTitleType.Img.`val`) {
            mMidImageView?.setOnClickListener(listener)
        } else if (midType == TopTitleType.Txt.`val`) {
            mMidTextView1?.setOnClickListener(listener)
        } else if (midType == TopTitleType.MoreTxt.`val`) {             // 多文本
            mMidTextView1?.setOnClickListener(listener)
        }

        //  右
        if (rightType == TopTitleType.Img.`val`) {
            mRightImageView1?.setOnClickListener(listener)
        } else if (rightType == TopTitleType.MoreImg.`val`) {             // 多图
            mRightImageView2?.setOnClickListener(listener)
            mRightImageView1?.setOnClickListener(listener)
        } else if (rightType == TopTitleType.Txt.`val`) {
            mRightTextView?.setOnClickListener(listener)
        }
    }

    /**
     * Replaces only the shown text; mMidTxt1 keeps the attribute value.
     */
    fun setMidText(text: String) {
        mMidTextView1?.text = text
    }

    /**
     * Sets the visibility directly, so the next makeChildLayout call, including one made by a type
     * setter, overrides it.
     */
    fun setRightImg1Visibility(visibility: Int) {
        mRightImageView1?.visibility = visibility
    }

    /**
     * Updates the type and reapplies visibility at once; listeners are not rebound here.
     */
    fun setLeftType(type: TopTitleType) {
        leftType = type.`val`
        makeChildLayout()
    }

    fun setMidType(type: TopTitleType) {
        midType = type.`val`
        makeChildLayout()
    }

    fun setRightType(type: TopTitleType) {
        rightType = type.`val`
        makeChildLayout()
    }

    /**
     * Resets every child to INVISIBLE, then shows only those the three types select; a type that
     * matches no branch leaves its part empty. INVISIBLE keeps a hidden child's space in the
     * layout. Example: rightType Img shows img1 and sets img2 to GONE, while MoreImg shows both.
     */
    fun makeChildLayout() {
        // The background is reapplied on each call, so a changed bgColor takes effect on the next
        // call.
        setBackgroundColor(bgColor)
        mLeftImageView?.visibility = View.INVISIBLE
        mLeftTextView?.visibility = View.INVISIBLE


        mMidImageView?.visibility = View.INVISIBLE
        mMidTextView1?.visibility = View.INVISIBLE
        mMidContainer?.visibility = View.INVISIBLE


        mRightImageView1?.visibility = View.INVISIBLE
        mRightTextView?.visibility = View.INVISIBLE
        mRightImageView2?.visibility = View.INVISIBLE

        //  左侧
        when {
            leftType == TopTitleType.Img.`val` -> mLeftImageView?.visibility = View.VISIBLE
            leftType == TopTitleType.Txt.`val` -> mLeftTextView?.visibility = View.VISIBLE
        }

        //  中部
        when {
            midType == TopTitleType.Img.`val` -> mMidImageView?.visibility = View.VISIBLE
            midType == TopTitleType.Txt.`val` -> mMidTextView1?.visibility = View.VISIBLE
            // For MoreTxt, the container and the single middle text view are shown together.
            midType == TopTitleType.MoreTxt.`val` -> {
                mMidContainer?.visibility = View.VISIBLE
                mMidTextView1?.visibility = View.VISIBLE
            }
        }

        //  右侧
        when {
            rightType == TopTitleType.Img.`val` -> {
                mRightImageView1?.visibility = View.VISIBLE
                mRightImageView2?.visibility = View.GONE
            }
            rightType == TopTitleType.Txt.`val` -> mRightTextView?.visibility = View.VISIBLE
            rightType == TopTitleType.MoreImg.`val` -> {
                mRightImageView1?.visibility = View.VISIBLE
                mRightImageView2?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Older path: creates only the children the current types need, with the same settings as
     * addChildView, but does not attach them, so makeLayout must run afterwards. Fields for
     * unselected types keep their earlier value, which is null on a view built with the
     * one-argument constructor.
     */
    @Deprecated("过时")
    fun addView() {
        //  按类型创建左、中、右布局
        if (leftType == TopTitleType.Img.`val`) {
            mLeftImageView = ImageView(context)
            mLeftImageView?.isClickable = true
            mLeftImageView?.isFocusable = true
            mLeftImageView?.id = R.id.top_control_left_img
            //  适当的设置宽高
            mLeftImageView?.layoutParams = if (leftImgW * leftImgH != 0) {
                LayoutParams(leftImgW, leftImgH).apply {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            } else {
                LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            }

            mLeftImageView?.setPadding(mImgPadding, mImgPadding, mImgPadding, mImgPadding)
            mLeftImageView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
            leftImg?.let {
                mLeftImageView?.setImageDrawable(it)
            }
        } else if (leftType == TopTitleType.Txt.`val`) {
            //  左侧
            mLeftTextView = TextView(context)                    // 新增文本
            mLeftTextView?.id = R.id.top_control_left_txt
            mLeftTextView?.setTextColor(leftTxtColor)
            mLeftTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTxtSize.toFloat())
            if (maxLeftWidth > 0) {
                mLeftTextView?.maxWidth = maxLeftWidth      // 最大宽度
            }
            if (txtMarquee) {                                        // 开启文本跑马灯效果
                mLeftTextView?.isSingleLine = true
                mLeftTextView?.ellipsize = TextUtils.TruncateAt.MARQUEE
                mLeftTextView?.marqueeRepeatLimit = -1
                mLeftTextView?.isSelected = true
            }
            mLeftTextView?.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            mLeftTxt?.let {
                mLeftTextView?.text = it
            }

            if (mLeftTxtStyle != 0) {
                mLeftTextView?.setTextAppearance(mLeftTxtStyle)
            }
        }

        //  中间
        if (midType == TopTitleType.Txt.`val`) {
            mMidTextView1 = TextView(context)                    // 新增文本
            mMidTextView1?.id = R.id.top_control_mid_txt1
            mMidTextView1?.setTextColor(midTxtColor)
            mMidTextView1?.setTextSize(TypedValue.COMPLEX_UNIT_PX,midTxtSize.toFloat())
            if (maxMiddleWidth > 0) {
                mMidTextView1?.maxWidth = maxMiddleWidth      // 最大宽度
            }
            if (txtMarquee) {                                        // 开启文本跑马灯效果
                mMidTextView1?.isSingleLine = true
                mMidTextView1?.ellipsize = TextUtils.TruncateAt.MARQUEE
                mMidTextView1?.marqueeRepeatLimit = -1
                mMidTextView1?.isSelected = true
            }
            mMidTextView1?.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(CENTER_IN_PARENT)
            }
            mMidTxt1?.let {
                mMidTextView1?.text = it
            }


            if (mMidTxtStyle != 0) {
                mMidTextView1?.setTextAppearance(mMidTxtStyle)
            }


        }

        //  右侧

        if (rightType == TopTitleType.Img.`val`) {
            mRightImageView1 = ImageView(context)
            mRightImageView1?.id = R.id.top_control_right_img1
            //  适当的设置宽高
            mRightImageView1?.layoutParams = if (rightImgW * rightImgH != 0) {
                LayoutParams(rightImgW, rightImgH).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            } else {
                LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            }
            mRightImageView1?.setPadding(mImgPadding, mImgPadding, mImgPadding, mImgPadding)
            mRightImageView1?.scaleType = ImageView.ScaleType.FIT_XY
            rightImg1?.let {
                mRightImageView1?.setImageDrawable(it)
            }
        } else if (rightType == TopTitleType.MoreImg.`val`) {
            mRightImageView2 = ImageView(context)
            mRightImageView2?.id = R.id.top_control_right_img2
            //  适当的设置宽高
            mRightImageView2?.layoutParams = if (rightImgW * rightImgH != 0) {
                LayoutParams(rightImgW, rightImgH).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            } else {
                LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            }
            mRightImageView2?.setPadding(mImgPadding, mImgPadding, mImgPadding, mImgPadding)
            mRightImageView2?.scaleType = ImageView.ScaleType.FIT_XY
            rightImg2?.let {
                mRightImageView2?.setImageDrawable(it)
            }
            mRightImageView1 = ImageView(context)
            mRightImageView1?.id = R.id.top_control_right_img1
            //  适当的设置宽高
            mRightImageView1?.layoutParams = if (rightImgW * rightImgH != 0) {
                LayoutParams(rightImgW, rightImgH).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            } else {
                LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            }
            mRightImageView1?.scaleType = ImageView.ScaleType.FIT_XY
            rightImg1?.let {
                mRightImageView1?.setImageDrawable(it)
            }

        } else if (rightType == TopTitleType.Txt.`val`) {                // 右侧
            mRightTextView = TextView(context)
            mRightTextView?.id = R.id.top_control_right_txt
            mRightTextView?.setTextColor(rightTxtColor)
            mRightTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX,rightTxtSize.toFloat())
            if (maxRightWidth > 0) {
                mRightTextView?.maxWidth = maxRightWidth    // 最大宽度
            }
            if (txtMarquee) {                               // 开启文本跑马灯效果
                mRightTextView?.isSingleLine = true
                mRightTextView?.ellipsize = TextUtils.TruncateAt.MARQUEE
                mRightTextView?.marqueeRepeatLimit = -1
                mRightTextView?.isSelected = true
            }
            mRightTextView?.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            mRightTxt?.let {
                mRightTextView?.text = it
            }
            if (mRightTxtStyle != 0) {
                mRightTextView?.setTextAppearance(mRightTxtStyle)
            }
        }
    }

    /**
     * Attaches the children that addView() created for the current types. ViewGroup.addView throws
     * if a child already has a parent, so this must not follow addChildView or run twice for the
     * same children.
     */
    @Deprecated("过时")
    fun makeLayout() {
        setBackgroundColor(bgColor)
        when {
            leftType == TopTitleType.Img.`val` -> addView(mLeftImageView)
            leftType == TopTitleType.Txt.`val` -> addView(mLeftTextView)
        }
        when {
            midType == TopTitleType.Img.`val` -> addView(mMidImageView)
            midType == TopTitleType.Txt.`val` -> addView(mMidTextView1)
            midType == TopTitleType.MoreTxt.`val` -> addView(mMidContainer)
        }
        when {
            rightType == TopTitleType.Img.`val` -> addView(mRightImageView1)
            rightType == TopTitleType.Txt.`val` -> addView(mRightTextView)
            rightType == TopTitleType.MoreImg.`val` -> {
                // img2 is added before img1, in the same order addChildView uses.
                addView(mRightImageView2)
                addView(mRightImageView1)
            }
        }
    }
}
