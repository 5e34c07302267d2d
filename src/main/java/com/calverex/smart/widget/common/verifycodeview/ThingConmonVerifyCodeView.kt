/*
 * A fixed-length code entry view: keystrokes go to the hidden EditText `et`, and a row of inflated
 * cells shows one character each. The constructor reads styled attributes, supplies default
 * drawables, then `initUI` builds the cells, adds them to `containerEt` and attaches the
 * listeners. Each character runs from `et` through `MyTextWatcher` into `setText`, which fills the
 * first blank cell, and `et` is then emptied. The delete key goes through the key listener to
 * `onKeyDelete`. The current cell is shown by swapping the focus and normal background drawables
 * and by a cursor image blinking with one shared animation.
 */
package com.calverex.smart.widget.common.verifycodeview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.calverex.smart.theme.dynamic.resource.ThingThemeViewHelper
import com.calverex.smart.uicommoncomponents.Density
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.uicommoncomponents.UiCommonViewUtils
import com.calverex.smart.widget.ThingImageView

class ThingConmonVerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IVerifyCodeView {

    /**
     * The number of cells; assigning it directly does not rebuild the cells, while `setEtNumber`
     * does, and the cell arrays keep the length they were built with.
     */
    var mEtNumber = 6

    private var containerEt: LinearLayout? = null
    private var et: ThingCommonCustomEditText? = null

    private var inputCompleteListener: InputCompleteListener? = null
    var isEtPwdMode // = false
            = false
    /**
     * Read from the attributes with a default of true; when false, no cursor image is ever shown.
     */
    private var isCursorVisible = false

    /**
     * Parallel to `mItemTextViews` and `mPwdTextViews`: index i of all three arrays belongs to the
     * same cell.
     */
    private lateinit var mCursoViews: Array<ThingImageView?>

    /**
     * Cells swap between these two drawables: focus marks the cell the next character goes into,
     * normal marks every other cell.
     */
    private var mEtBackgroundDrawableFocus: Drawable? = null
    private var mEtBackgroundDrawableNormal: Drawable? = null

    private var mEtDividerDrawable: Drawable? = null

    private var mEtHeight // = 0
            = 0

    private var mEtPwdRadius // = 0.0f
            = 0f

    private var mEtTextColor // = 0
            = 0

    private var mEtTextSize // = 0.0f
            = 0f

    private var mEtWidth // = 0
            = 0
    /**
     * One animation instance is shared by every cursor image, which works because the methods
     * below show at most one cursor at a time.
     */
    private val mCursoViewAnimation: Animation

    private lateinit var mItemTextViews: Array<ViewGroup?>

    /**
     * The text of these cells is the stored input; a cell whose text trims to blank counts as
     * empty.
     */
    private lateinit var mPwdTextViews: Array<ThingCommonPwdTextView?>
    private val myTextWatcher = MyTextWatcher()
    private val lowDpDeviceWidth // = 320
            : Int
    private val lowDpEdtWidth // = 35
            : Int

    init {
        // Loaded before `init` runs, because `initTextViews` already calls `setCursoViewVisible`,
        // which starts this animation on the first cell's cursor.
        mCursoViewAnimation = AnimationUtils.loadAnimation(context, R.anim.thing_common_alpha)
        init(context, attrs, defStyleAttr)
        lowDpDeviceWidth = 320
        lowDpEdtWidth = 35
    }

    /**
     * The defaults are 6 cells, 44dp width and height and an 8dp password radius, and the cursor
     * is visible.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.thing_common_verifycode_view, this)
        containerEt = findViewById<View>(R.id.ll_container_et) as LinearLayout
        et = findViewById<View>(R.id.et) as ThingCommonCustomEditText
        val obtainStyledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.ThingCommonVerifyCodeView,
            defStyleAttr,
            0
        )
        mEtNumber = obtainStyledAttributes.getInteger(
            R.styleable.ThingCommonVerifyCodeView_thing_common_vcv_etNumber, 6
        )
        mEtWidth = ThingThemeViewHelper.getDimensionPixelSize(
            obtainStyledAttributes,
            R.styleable.ThingCommonVerifyCodeView_thing_common_vcv_etWidth,
            Density.dp2px(44f, context).toInt()
        )
        mEtHeight = ThingThemeViewHelper.getDimensionPixelSize(
            obtainStyledAttributes,
            R.styleable.ThingCommonVerifyCodeView_thing_common_vcv_etHeight,
            Density.dp2px(44f, context).toInt()
        )
        mEtDividerDrawable = ThingThemeViewHelper.getDrawable(
            obtainStyledAttributes,
            R.styleable.ThingCommonVerifyCodeView_thing_common_vcv_etDividerDrawable
        )
        mEtTextSize = ThingThemeViewHelper.getDimensionPixelSize(
            obtainStyledAttributes,
            R.styleable.ThingCommonVerifyCodeView_thing_common_vcv_etTextSize,
            context.getResources().getDimensionPixelSize(R.dimen.thing_theme_dimen_t11)
        ).toFloat()
        mEtTextColor = ThingThemeViewHelper.getColor(
            obtainStyledAttributes,
            R.styleable.ThingCommonVerifyCodeView_thing_common_vcv_etTextColor,
            context.getResources().getColor(R.color.thing_theme_color_b1_n1)
        )
        mEtBackgroundDrawableFocus = ThingThemeViewHelper.getDrawable(
            obtainStyledAttributes,
            R.styleable.ThingCommonVerifyCodeView_thing_common_vcv_etBgFocus
        )
        mEtBackgroundDrawableNormal = ThingThemeViewHelper.getDrawable(
            obtainStyledAttributes,
            R.styleable.ThingCommonVerifyCodeView_thing_common_vcv_etBgNormal
        )
        isEtPwdMode = obtainStyledAttributes.getBoolean(
            R.styleable.ThingCommonVerifyCodeView_thing_common_vcv_etPwd,
            false
        )
        mEtPwdRadius = obtainStyledAttributes.getDimensionPixelSize(
            R.styleable.ThingCommonVerifyCodeView_thing_common_vcv_etPwdRadius,
            Density.dp2px(8f, context).toInt()
        ).toFloat()
        isCursorVisible = obtainStyledAttributes.getBoolean(
            R.styleable.ThingCommonVerifyCodeView_thing_common_vcv_cursorVisible,
            true
        )
        obtainStyledAttributes.recycle()
        // The attributes above leave these drawables null when unset, so the library shapes are
        // used instead.
        if (mEtDividerDrawable == null) {
            mEtDividerDrawable =
                context.getResources()
                    .getDrawable(R.drawable.thing_common_shape_vcv_et_divider_verifying)
        }
        if (mEtBackgroundDrawableFocus == null) {
            mEtBackgroundDrawableFocus =
                context.getResources().getDrawable(R.drawable.thing_common_shape_vcv_et_bg_focus)
        }
        if (mEtBackgroundDrawableNormal == null) {
            mEtBackgroundDrawableNormal =
                context.getResources()
                    .getDrawable(R.drawable.thing_common_shape_vcv_et_bg_normal)
        }
        initUI()
    }

    /**
     * Cells are added in array order, so index 0 is the leftmost child of `containerEt`.
     */
    private fun initEtContainer(textViews: Array<ViewGroup?>) {
        for (viewGroup in textViews) {
            containerEt?.addView(viewGroup)
        }
    }

    /**
     * This builds fresh arrays each time, so a call from `setEtNumber` discards the previous cells
     * and any content they held.
     */
    private fun initTextViews(
        context: Context, count: Int, width: Int, height: Int,
        dividerDrawable: Drawable?, textSize: Float, textColor: Int
    ) {
        et?.setCursorVisible(false)
        // The length filter lets `et` hold at most `count` characters, which caps how much one
        // paste can deliver to the watcher.
        et?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(count)))
        // The bounds are set to the drawable's minimum size before it is used as the container's
        // divider.
        if (dividerDrawable != null) {
            dividerDrawable.setBounds(
                0,
                0,
                dividerDrawable.getMinimumWidth(),
                dividerDrawable.getMinimumHeight()
            )
            containerEt?.setDividerDrawable(dividerDrawable)
        }
        mItemTextViews = arrayOfNulls<ViewGroup?>(count)
        mPwdTextViews = arrayOfNulls<ThingCommonPwdTextView?>(count)
        mCursoViews = arrayOfNulls<ThingImageView?>(count)
        for (i in mItemTextViews.indices) {
            // Inflated without a parent; `initEtContainer` attaches the cell afterwards.
            val inflate = LayoutInflater.from(context).inflate(
                R.layout.thing_common_item_code_view,
                null as ViewGroup?,
                false
            ) as ViewGroup
            val tvPwd: ThingCommonPwdTextView = inflate.findViewById(R.id.tv_pwd)
            val cursoView: ThingImageView = inflate.findViewById(R.id.iv_curso)
            tvPwd.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tvPwd.setTextColor(textColor)
            // In password mode the real character is drawn transparent, so the cell still stores
            // it while `drawPwd` provides what is shown.
            if (isEtPwdMode) {
                tvPwd.setTextColor(Color.TRANSPARENT)
            }
            tvPwd.setLayoutParams(RelativeLayout.LayoutParams(width, height))
            // A fresh row starts with cell 0 marked as current and, if enabled, its cursor
            // blinking.
            if (i == 0) {
                tvPwd.setBackgroundDrawable(mEtBackgroundDrawableFocus)
                cursoView.setVisibility(
                    if (isCursorVisible) View.VISIBLE/*0*/ else View.GONE/*8*/
                )
            } else {
                tvPwd.setBackgroundDrawable(mEtBackgroundDrawableNormal)
                cursoView.setVisibility(View.GONE/*8*/)
            }
            setCursoViewVisible(cursoView)
            tvPwd.setGravity(Gravity.CENTER)
            // The cells cannot take focus, so all input reaches them through `et`.
            tvPwd.setFocusable(false)
            mItemTextViews.set(i, inflate)
            mPwdTextViews[i] = tvPwd
            mCursoViews[i] = cursoView
        }
    }

    /**
     * The width check runs on every rebuild. Once `mEtWidth` has been replaced by `lowDpEdtWidth`
     * it stays replaced, even for later rebuilds.
     */
    private fun initUI() {
        val context = getContext()
        val density = UiCommonViewUtils.getWidthDp(context)
        if (density <= lowDpDeviceWidth) {
            mEtWidth = lowDpEdtWidth
        }
        initTextViews(
            context,
            mEtNumber,
            mEtWidth,
            mEtHeight,
            mEtDividerDrawable,
            mEtTextSize,
            mEtTextColor
        )
        initEtContainer(this.mItemTextViews)
        setListener()
    }

    // Clears the last filled cell and moves the focus back to it
    private fun onKeyDelete() {
        // The scan runs from the last index down to the first cell whose text is not blank. For
        // example, with 6 cells holding "123", indices 5, 4 and 3 are skipped and cell 2 is
        // cleared. If every cell is blank, the loop ends at -1 and nothing changes.
        var firstEmptyViewPosByLoop = mItemTextViews.size - 1
        while (true) {
            if (firstEmptyViewPosByLoop < 0) {
                return
            }
            val status = firstEmptyViewPosByLoop
            firstEmptyViewPosByLoop--
            val firstPwdTextView = mPwdTextViews[status]
            val curso = mCursoViews[status]
            val inputContent = firstPwdTextView?.text.toString()
            if (inputContent.trim { it <= ' ' } != "") {
                if (isEtPwdMode && firstPwdTextView != null) {
                    firstPwdTextView.clearPwd()
                }
                firstPwdTextView?.setText("")
                // `deleteContent` fires once for each cleared character.
                if (inputCompleteListener != null) {
                    inputCompleteListener?.deleteContent()
                }
                firstPwdTextView?.setBackgroundDrawable(mEtBackgroundDrawableFocus)
                curso?.setVisibility(if (isCursorVisible) View.VISIBLE/*0*/ else View.GONE/*8*/)
                setCursoViewVisible(curso)
                // The cell after the cleared one loses the focus look. For the last cell there is
                // no next cell, so this is skipped.
                if (status < (mEtNumber - 1)) {
                    mPwdTextViews[status + 1]?.setBackgroundDrawable(mEtBackgroundDrawableNormal)
                    mCursoViews[status + 1]?.setVisibility(View.GONE/*8*/)
                    setCursoViewVisible(mCursoViews[status + 1])
                }
                return
            }
        }
    }

    /**
     * This starts or clears the shared blink depending on the view's current visibility, so it
     * must be called after the visibility is set.
     */
    private fun setCursoViewVisible(cursoView: ThingImageView?) {
        if (cursoView != null) {
            if (cursoView.getVisibility() == View.VISIBLE/*0*/) {
                cursoView.startAnimation(mCursoViewAnimation)
            } else {
                cursoView.clearAnimation()
            }
        }
    }

    private fun setListener() {
        et?.addTextChangedListener(myTextWatcher)
        // Only the DEL press (ACTION_DOWN) is consumed, so a delete is handled once and not again
        // on release. Every other key is passed on.
        et?.setOnKeyListener(OnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                onKeyDelete()
                return@OnKeyListener true
            }
            false
        })
    }

    // Puts the text into the first empty cell and moves the focus to the next one
    private fun setText(text: String) {
        // When every cell is already filled, the loop runs past the end without placing anything,
        // and the character is dropped.
        val size = mItemTextViews.size
        var i = 0
        while (true) {
            if (i !in 0..<size) {
                return
            }
            val status = i++
            val firstPwdTextView = mPwdTextViews[status]
            val curso = mCursoViews[status]

            val inputContent = firstPwdTextView?.text.toString()

            // Because of the trim, a cell holding only a space still counts as empty, so the next
            // character overwrites it.
            if (inputContent.trim { it <= ' ' } == "") {
                if (isEtPwdMode && firstPwdTextView != null) {
                    firstPwdTextView.drawPwd(mEtPwdRadius)
                }
                firstPwdTextView?.setText(text)
                // `inputComplete` fires for each character placed, not only when the last cell
                // fills.
                if (inputCompleteListener != null) {
                    inputCompleteListener?.inputComplete()
                }
                firstPwdTextView?.setBackgroundDrawable(mEtBackgroundDrawableNormal)
                curso?.setVisibility(View.GONE/*8*/)
                setCursoViewVisible(curso)
                // This moves the focus look and the cursor to the following cell. Filling the last
                // cell leaves no cell marked as current.
                if (status < (mEtNumber - 1)) {
                    mPwdTextViews[status + 1]?.setBackgroundDrawable(mEtBackgroundDrawableFocus)
                    mCursoViews[status + 1]?.setVisibility(
                        if (isCursorVisible) View.VISIBLE/*0*/ else View.GONE/*8*/
                    )
                    setCursoViewVisible(mCursoViews[status + 1])
                }
                // Setting `i` to `size` ends the loop after the first blank cell, so one call
                // fills exactly one cell.
                i = size
            }
        }
    }

    /**
     * This restores the same state that `initTextViews` builds: cell 0 is current and all cells
     * are empty. It neither calls `deleteContent` nor touches `et`.
     */
    override fun clearInputContent() {
        val size: Int = mItemTextViews.size
        var i = 0
        while (i in 0..<size) {
            val status = i++
            if (status == 0) {
                mPwdTextViews.get(status)?.setBackgroundDrawable(mEtBackgroundDrawableFocus)
                mCursoViews.get(status)?.setVisibility(
                    if (isCursorVisible) View.VISIBLE/*0*/ else View.GONE/*8*/
                )
            } else {
                mPwdTextViews.get(status)?.setBackgroundDrawable(mEtBackgroundDrawableNormal)
                mCursoViews[status]?.setVisibility(View.GONE/*8*/)
            }
            setCursoViewVisible(mCursoViews[status])
            // This is checked against the flag's current value, which `setPwdMode` may have
            // changed after the cells were built.
            if (isEtPwdMode) {
                mPwdTextViews.get(status)?.clearPwd()
            }
            mPwdTextViews.get(status)?.setText("")
        }
    }

    override fun getEditText(): EditText? {
        return et
    }

    override fun getEtNumber(): Int {
        return mEtNumber
    }

    /**
     * The cells are rebuilt with the new count, and any entered content is lost.
     */
    override fun setEtNumber(etNumber: Int) {
        mEtNumber = etNumber
        // The watcher is removed because `initUI` adds it again through `setListener`; otherwise
        // it would be registered twice. `setOnKeyListener` just replaces the old listener.
        et!!.removeTextChangedListener(myTextWatcher)
        // The old cells are removed before `initUI` adds the new ones next to them.
        containerEt!!.removeAllViews()
        initUI()
    }

    /**
     * This joins the trimmed text of every cell in order, and blank cells contribute nothing. For
     * example, cells "1","2","","","","" give "12". In password mode it still returns the real
     * characters, since they are kept as transparent text.
     */
    override fun getInputContent(): String {
        val inputContent: String
        val stringBuilder = StringBuffer()
        val size = mPwdTextViews.size
        var i = 0
        while (i in (0 ..< size)) {
            val status = i++
            val inputContent = mPwdTextViews.get(status)?.getText().toString()
            val subSequan: String = inputContent.trim { it <= ' ' }
            stringBuilder.append(subSequan)
        }
        inputContent = stringBuilder.toString()
        return inputContent
    }

    /**
     * A height of wrap_content (AT_MOST) is forced to exactly 76dp. EXACTLY and UNSPECIFIED
     * heights pass through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            val context = getContext()
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                Density.dp2px(76f, context).toInt(), MeasureSpec.EXACTLY
            )
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setInputCompleteListener (inputCompleteListener: InputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener
    }

    /**
     * This only sets the flag: existing cells keep their text color until the next rebuild. The
     * flag does affect later `drawPwd` and `clearPwd` calls at once.
     */
    override fun setPwdMode(isPwdMode: Boolean) {
        isEtPwdMode = isPwdMode
    }

    inner class MyTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence, start: Int, count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        /**
         * Each change is moved into the cells and `et` is emptied. The empty text then triggers
         * this callback again, and the `isEmpty` check ignores that call.
         */
        override fun afterTextChanged(editable: Editable) {
            val s = editable.toString()
            if (!TextUtils.isEmpty(s)) {
                // A paste of several characters is placed one cell at a time in order. For
                // example, "123" fills the next three blank cells.
                if (s.length > 1) {
                    val charArray = s.toCharArray()
                    for (ch in charArray) {
                        setText(ch.toString())
                        // The characters come from a copied array, so emptying `et` here does not
                        // disturb the loop.
                        et?.setText("")
                    }
                    return
                }
                // After a single character is placed, `et` is emptied, so each new key produces a
                // fresh change and `et` never holds more than one pending character.
                setText(s)
                et?.setText("")
            }
        }
    }
}
