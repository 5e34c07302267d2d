/*
 * A speech-bubble style view that inflates its layout into itself, finds a message text view and
 * four arrow images, then reads arrow direction and content from XML attributes. Setup runs in a
 * fixed order: inflate, look up views, read attributes, then initUI. initUI pushes the stored
 * values through the same public setters that callers use later. The arrow direction picks one of
 * four arrows to show and sets the message gravity: left-aligned for side arrows, centered for top
 * and bottom.
 */
package com.calverex.smart.widget.common.popover

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.ThingImageView
import com.calverex.smart.widget.ThingTextView

class ThingCommonTextPopover : RelativeLayout, IThingCommonTextPopover {

    companion object {

        /**
         * setArrowDirection compares against these values, and they are also the defaults for the
         * integer read from XML.
         */
        val ARROW_DIRECTION_LEFT = 0
        val ARROW_DIRECTION_TOP = 1
        val ARROW_DIRECTION_RIGHT = 2
        val ARROW_DIRECTION_BOTTOM = 3
    }

    /**
     * These view references stay null until init runs findViewById, and the setters use safe calls
     * on each of them.
     */
    var mTvMsg: ThingTextView? = null
    var mIvArrowLeft: ThingImageView? = null
    var mIvArrowTop: ThingImageView? = null
    var mIvArrowRight: ThingImageView? = null
    var mIvArrowBottom: ThingImageView? = null

    //common popover
    var mCpArrowDirection = ARROW_DIRECTION_LEFT
    /**
     * This is null when the content attribute is absent, and in that case setContent leaves the
     * layout's own text in place.
     */
    var mOptionContent: String? = null

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // init runs after super, so this RelativeLayout already exists as the parent to inflate
        // into.
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing this as the root attaches the inflated children directly under this layout.
        LayoutInflater.from(context).inflate(R.layout.thing_common_text_popover_layout, this)
        mTvMsg = findViewById(R.id.tv_msg)
        mIvArrowLeft = findViewById(R.id.iv_arrow_left)
        mIvArrowTop = findViewById(R.id.iv_arrow_top)
        mIvArrowRight = findViewById(R.id.iv_arrow_right)
        mIvArrowBottom = findViewById(R.id.iv_arrow_bottom)
        // With a null context, attribute reading is skipped, leaving a left arrow and null
        // content.
        context?.obtainStyledAttributes(
            attrs,
            R.styleable.ThingCommonTextPopover,
            defStyleAttr,
            0
        )?.apply {
            mCpArrowDirection = getInt(
                R.styleable.ThingCommonListPopover_thing_common_clp_arrowDirection,
                ARROW_DIRECTION_LEFT
            )

            mOptionContent =
                getString(R.styleable.ThingCommonTextPopover_thing_common_ctp_content)

            // recycle releases the TypedArray, so it must come after both reads.
            recycle()
        }

        // This runs after the attributes are read so their values reach the views.
        initUI()
    }

    private fun initUI() {
        setArrowDirection(mCpArrowDirection)
        setContent(mOptionContent)
    }

    /**
     * A value outside 0 to 3 is stored but changes no visibility or gravity, so the previous arrow
     * stays shown. For example, 2 shows only the right arrow and keeps the text left-aligned.
     */
    override fun setArrowDirection(direction: Int) {
        mCpArrowDirection = direction
        if (ARROW_DIRECTION_LEFT == direction) {
            mIvArrowLeft?.visibility = View.VISIBLE
            mIvArrowTop?.visibility = View.GONE
            mIvArrowRight?.visibility = View.GONE
            mIvArrowBottom?.visibility = View.GONE
            mTvMsg?.gravity = Gravity.LEFT
        } else if (ARROW_DIRECTION_RIGHT == direction) {
            mIvArrowLeft?.visibility = View.GONE
            mIvArrowTop?.visibility = View.GONE
            mIvArrowRight?.visibility = View.VISIBLE
            mIvArrowBottom?.visibility = View.GONE
            mTvMsg?.gravity = Gravity.LEFT
        } else if (ARROW_DIRECTION_TOP == direction) {
            mIvArrowLeft?.visibility = View.GONE
            mIvArrowTop?.visibility = View.VISIBLE
            mIvArrowRight?.visibility = View.GONE
            mIvArrowBottom?.visibility = View.GONE
            mTvMsg?.gravity = Gravity.CENTER
        } else if (ARROW_DIRECTION_BOTTOM == direction) {
            mIvArrowLeft?.visibility = View.GONE
            mIvArrowTop?.visibility = View.GONE
            mIvArrowRight?.visibility = View.GONE
            mIvArrowBottom?.visibility = View.VISIBLE
            mTvMsg?.gravity = Gravity.CENTER
        }
    }

    /**
     * Passing null keeps the current text, while an empty string clears it.
     */
    override fun setContent(content: String?) {
        if (null != content) {
            mTvMsg?.text = content
        }
    }
}
