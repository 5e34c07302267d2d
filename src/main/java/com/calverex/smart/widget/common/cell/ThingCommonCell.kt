/*
 * Builds a settings-style list row on a FrameLayout: an optional leading icon, a title over a
 * caption, one trailing info slot, an optional arrow and an optional main function button, with
 * background colour and corner rounding handed to a round-corner delegate. Construction paints the
 * default background, inflates the row layout, looks up the child views once, then feeds any XML
 * attributes through the same public setters a caller would use. Most setters record the value in
 * a backing field and then push it to the child view, so getters answer from the field even when a
 * child is missing. setInfoType decides which trailing view is visible.
 */
package com.calverex.smart.widget.common.cell

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.BoringLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getColorStateListOrThrow
import androidx.core.content.res.getDimensionOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.get
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.uicommoncomponents.ThingCommonRoundCornerDelegate
import com.calverex.smart.widget.ThingImageView
import com.calverex.smart.widget.ThingSimpleDraweeView
import com.calverex.smart.widget.ThingSwitch
import com.calverex.smart.widget.ThingTextView
import com.calverex.smart.widget.common.button.ThingCommonButton
import com.calverex.smart.widget.common.cell.api.IThingCommonCell

class ThingCommonCell @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
  : FrameLayout(context, attrs, defStyleAttr), IThingCommonCell {

  // Created lazily on first use; the init block touches it first, so every later background or
  // corner call reaches that same instance.
  private val roundCornerDelegate by lazy { ThingCommonRoundCornerDelegate(this) }

  /** 默认图标大小 */
  private val defaultIconSize: Int by lazy {
    // Read lazily from resources; the initializers of iconWidthValue and iconHeightValue below
    // force it during construction, after the FrameLayout super constructor has run.
    resources.getDimensionPixelSize(R.dimen.thing_theme_dimen_i5)
  }

  /** 箭头图标着色 */
  private var arrowTintColor: Int? = null
  // Start at defaultIconSize and are overwritten by setIconWidth and setIconHeight; these fields
  // are what getIconWidth and getIconHeight report.
  private var iconWidthValue = defaultIconSize
  private var iconHeightValue = defaultIconSize
  private var captionValue: CharSequence? = null
  private var infoTypeValue = 0
  private var infoTextValue: CharSequence? = null
  // Last value given to setInfoTextByDynamic, kept apart from infoTextValue because that path may
  // show the text in the caption instead of the info view.
  private var infoTextByDynamicValue: CharSequence? = null
  // Matches the attribute default of true read in initAttrs: one line, cut with an ellipsis at the
  // end.
  private var infoTextEllipsizeEndValue = true
  private var infoCommonButtonTextValue: CharSequence? = null
  private var onInfoCommonButtonClickListenerValue: View.OnClickListener? = null
  private var onInfoSwitchCheckedChangeListenerValue: CompoundButton.OnCheckedChangeListener? = null
  private var onInfoFunctionButtonClickListenerValue: View.OnClickListener? = null
  private var showMainFunctionButtonValue = false
  private var onMainFunctionButtonClickListenerValue: View.OnClickListener? = null
  private var showIconValue = false
  private var titleValue: CharSequence? = null
  private var showArrowValue = false

  // These null initializers sit above the init block, so they run first and initChildViews then
  // fills the fields; moving init above these declarations would let the null assignments wipe the
  // looked-up views. A field stays null if the inflated layout lacks the matching id, and every
  // use goes through ?., so a missing child turns calls into no-ops.
  var titleView: ThingTextView? = null
    private set
  var captionView: ThingTextView? = null
    private set
  var infoTextView: ThingTextView? = null
    private set
  var iconView: ThingSimpleDraweeView? = null
    private set
  private var infoSwitchButton: ThingSwitch? = null
  private var infoCommonButton: ThingCommonButton? = null
  private var infoCustomViewWrapper: FrameLayout? = null
  private var infoFunctionButton: CellFunctionButtonWrapper? = null
  private var arrowView: ThingImageView? = null
  private var mainFunctionButton: CellFunctionButtonWrapper? = null

  // Drawable getters read the child views rather than stored fields and return null when the view
  // is missing.
  override fun getArrowImageDrawable(): Drawable? = arrowView?.drawable

  override fun getCaption(): CharSequence? = captionValue

  override fun getIconDrawable(): Drawable? = iconView?.drawable

  override fun getIconHeight(): Int = iconHeightValue

  override fun getIconWidth(): Int = iconWidthValue

  override fun getInfoCommonButtonText(): CharSequence? = infoCommonButtonTextValue

  // Returns null when the wrapper exists but is empty; the guard matters because the ViewGroup get
  // extension throws for an index out of range. When the wrapper itself is absent, null == 0 is
  // false and the safe call below yields null anyway.
  override fun getInfoCustomView(): View? {
    if(infoCustomViewWrapper?.childCount == 0) {
      return null
    }
    return infoCustomViewWrapper?.get(0)
  }

  override fun getInfoFunctionButtonImageDrawable(): Drawable? =
      infoFunctionButton?.imageDrawable

  override fun getInfoFunctionButtonView(): View? = infoFunctionButton?.customButtonView

  // Reports false when no switch was found, since null == true is false.
  override fun getInfoSwitchChecked(): Boolean = infoSwitchButton?.isChecked == true

  override fun getInfoText(): CharSequence? = infoTextValue

  override fun getInfoTextByDynamic(): CharSequence? = infoTextByDynamicValue

  override fun getInfoTextEllipsizeEnd(): Boolean = infoTextEllipsizeEndValue

  override fun getInfoType(): Int = infoTypeValue

  override fun getMainFunctionButtonImageDrawable(): Drawable? =
      mainFunctionButton?.imageDrawable

  override fun getMainFunctionButtonView(): View? = mainFunctionButton?.customButtonView

  override fun getOnInfoCommonButtonClickListener(): View.OnClickListener? =
      onInfoCommonButtonClickListenerValue

  override fun getOnInfoFunctionButtonClickListener() =
      onInfoFunctionButtonClickListenerValue

  override fun getOnInfoSwitchCheckedChangeListener() =
      onInfoSwitchCheckedChangeListenerValue

  override fun getOnMainFunctionButtonClickListener() =
      onMainFunctionButtonClickListenerValue

  override fun getShowArrow(): Boolean = showArrowValue

  override fun getShowIcon(): Boolean = showIconValue

  override fun getShowMainFunctionButton(): Boolean = showMainFunctionButtonValue

  override fun getTitle(): CharSequence? = titleValue

  // Reuses whatever tint was last remembered, either from the arrow tint attribute or from
  // setArrowImage(resId, tint); with no tint remembered the resource is shown untinted.
  override fun setArrowImage(@DrawableRes iconResId: Int) {
    val arrowTintColor = arrowTintColor
    if(arrowTintColor != null) {
      arrowView?.setImageResource(iconResId, arrowTintColor)
    } else {
      arrowView?.setImageResource(iconResId)
    }
  }

  // Each call resets the caption to the t2 text size, undoing the smaller t5 size
  // setInfoTextByDynamic applies when it moves text into the caption. Null or empty text hides the
  // caption with GONE so it takes no space.
  override fun setCaption(value: CharSequence?) {
    captionValue = value
    captionView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ThingTheme.getDimen(context,
        R.dimen.thing_theme_dimen_t2_f))
    captionView?.text = value
    if(!value.isNullOrEmpty()) {
      captionView?.visibility = View.VISIBLE
    } else {
      captionView?.visibility = View.GONE
    }
  }

  override fun setCellBackgroundColor(@ColorInt color: Int) {
    roundCornerDelegate.setBackgroundColor(color)
  }

  override fun setCornerRadii(radii: FloatArray) {
    roundCornerDelegate.setCornerRadii(radii)
  }

  override fun setCornerRadius(radius: Float) {
    roundCornerDelegate.setCornerRadius(radius)
  }

  override fun setIcon(uri: String?) {
    iconView?.setImageURI(uri)
  }

  // Reassigning the params object is what makes the view pick up the change, because
  // View.setLayoutParams requests a new layout.
  override fun setIconHeight(@Px value: Int) {
    iconHeightValue = value
    iconView?.let {
      val layoutParams = it.layoutParams
      layoutParams.height = value
      it.layoutParams = layoutParams
    }
  }

  // Writes both dimensions before one setLayoutParams call, so a single layout request covers
  // both; initAttrs takes this path when the XML gives width and height together.
  override fun setIconSize(@Px width: Int, @Px height: Int) {
    iconView?.let {
      val layoutParams = it.layoutParams
      layoutParams.width = width
      layoutParams.height = height
      it.layoutParams = layoutParams
    }
  }

  override fun setIconWidth(@Px value: Int) {
    iconWidthValue = value
    iconView?.let {
      val layoutParams = it.layoutParams
      layoutParams.width = value
      it.layoutParams = layoutParams
    }
  }

  override fun setInfoCommonButtonText(value: CharSequence?) {
    infoCommonButtonTextValue = value
    infoCommonButton?.text = value
  }

  override fun setInfoCustomView(view: View?) {
    // Replaces rather than appends, so the wrapper holds at most one child and getInfoCustomView
    // reads index 0. Passing null clears it.
    infoCustomViewWrapper?.removeAllViews()
    if(view != null) {
      infoCustomViewWrapper?.addView(view)
    }
  }

  override fun setInfoFunctionButton(view: View?, lp:FrameLayout.LayoutParams?) {
    infoFunctionButton?.setCustomButtonView(view, lp)
  }
  override fun setInfoFunctionButton(view: View?) {
    setInfoFunctionButton(view, null)
  }

  override fun setInfoFunctionButtonImage(@DrawableRes iconResId: Int) {
    infoFunctionButton?.setImageResource(iconResId)
  }

  override fun setInfoFunctionButtonImage(drawable: Drawable?) {
    infoFunctionButton?.imageDrawable = drawable
  }

  override fun setInfoFunctionButtonImage(uri: String?) {
    infoFunctionButton?.setImageURI(uri)
  }

  override fun setInfoSwitchChecked(value: Boolean) {
    infoSwitchButton?.isChecked = value
  }

  // Visibility here follows only whether the text is empty, independent of infoTypeValue, so the
  // order of calls with setInfoType decides which trailing views end up shown.
  override fun setInfoText(value: CharSequence?) {
    infoTextValue = value
    infoTextView?.let {
      it.text = value
      if(!value.isNullOrEmpty()) {
        it.visibility = View.VISIBLE
      } else {
        it.visibility = View.GONE
      }
    }
  }

  // The measurement runs in a post so it sees the view's laid-out width. BoringLayout.isBoring
  // returns metrics only for single-line text it can lay out simply and null otherwise; null or
  // empty text also gives null, and any null keeps the info view visible. Example: view width 200
  // px, text measuring 260 px, so the info view is hidden and the text moves to the caption at t5
  // size; at 180 px it stays in the info view. A width of 0, as before the first layout, never
  // hides it.
  override fun setInfoTextByDynamic(value: CharSequence?) {
    infoTextByDynamicValue = value
    infoTextView?.let {
      it.post {
        val metrics = if(value.isNullOrEmpty()) {
          null
        } else {
          BoringLayout.isBoring(value, it.paint)
        }
        val hideInfoTextView = metrics != null && it.width != 0 && metrics.width > it.width
        if(hideInfoTextView) {
          it.visibility = View.GONE
        } else {
          it.visibility = View.VISIBLE
        }
        // When hiding, only the caption receives the text; the info view keeps whatever text it
        // had before.
        if(hideInfoTextView) {
          captionView?.visibility = View.VISIBLE
          captionView?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              ThingTheme.getDimen(it.context, R.dimen.thing_theme_dimen_t5_f))
          captionView?.text = value
        } else {
          it.text = value
        }
      }
    }
  }

  override fun setInfoTextColor(@ColorInt color: Int) {
    infoTextView?.setTextColor(color)
  }

  // A null list is ignored, leaving the current colour in place.
  override fun setInfoTextColor(colors: ColorStateList?) {
    if(colors == null) {
      return
    }
    infoTextView?.setTextColor(colors)
  }

  // true means a single line cut with an ellipsis at the end; false lifts the line cap to
  // Int.MAX_VALUE and drops ellipsizing so the text wraps freely.
  override fun setInfoTextEllipsizeEnd(value: Boolean) {
    infoTextEllipsizeEndValue = value
    infoTextView?.let {
      if(value) {
        it.maxLines = 1
        it.ellipsize = TextUtils.TruncateAt.END
      } else {
        it.maxLines = Int.MAX_VALUE
        it.ellipsize = null
      }
    }
  }

  // The one-argument form follows TextView, which reads the size in scaled pixels.
  override fun setInfoTextSize(size: Float) {
    infoTextView?.setTextSize(size)
  }

  override fun setInfoTextSize(unit: Int, size: Float) {
    infoTextView?.setTextSize(unit, size)
  }

  // All five trailing views are hidden first so at most one ends up visible: 3 shows only the
  // function button, while 0 or 7 fall through to the text view.
  override fun setInfoType(value: Int) {
    infoTypeValue = value
    infoTextView?.visibility = View.GONE
    infoSwitchButton?.visibility = View.GONE
    infoCommonButton?.visibility = View.GONE
    infoFunctionButton?.visibility = View.GONE
    infoCustomViewWrapper?.visibility = View.GONE
    // 1: switch, 2: common button, 3: function button, 4: custom view, otherwise text
    when(value) {
      1 -> { infoSwitchButton?.visibility = View.VISIBLE }
      2 -> { infoCommonButton?.visibility = View.VISIBLE }
      3 -> { infoFunctionButton?.visibility = View.VISIBLE }
      4 -> { infoCustomViewWrapper?.visibility = View.VISIBLE }
      else -> { infoTextView?.visibility = View.VISIBLE }
    }
  }

  override fun setMainFunctionButton(view: View?, lp:FrameLayout.LayoutParams?) {
    mainFunctionButton?.setCustomButtonView(view, lp)
  }
  override fun setMainFunctionButton(view: View?) {
    setMainFunctionButton(view, null)
  }

  override fun setMainFunctionButtonImage(@DrawableRes iconResId: Int) {
    mainFunctionButton?.setImageResource(iconResId)
  }

  override fun setMainFunctionButtonImage(drawable: Drawable?) {
    mainFunctionButton?.imageDrawable = drawable
  }

  override fun setMainFunctionButtonImage(uri: String?) {
    mainFunctionButton?.setImageURI(uri)
  }

  // Listener setters keep the listener in a field as well as on the view, so the matching getter
  // returns it even if the view was not found.
  override fun setOnInfoCommonButtonClickListener(value: View.OnClickListener?) {
    onInfoCommonButtonClickListenerValue = value
    infoCommonButton?.setOnClickListener(value)
  }

  override fun setOnInfoFunctionButtonClickListener(value: View.OnClickListener?) {
    onInfoFunctionButtonClickListenerValue = value
    infoFunctionButton?.setOnClickListener(value)
  }

  override fun setOnInfoSwitchCheckedChangeListener(value: CompoundButton.OnCheckedChangeListener?) {
    onInfoSwitchCheckedChangeListenerValue = value
    infoSwitchButton?.setOnCheckedChangeListener(value)
  }

  override fun setOnMainFunctionButtonClickListener(value: View.OnClickListener?) {
    onMainFunctionButtonClickListenerValue = value
    mainFunctionButton?.setOnClickListener(value)
  }

  // GONE rather than INVISIBLE, so a hidden arrow, icon or main function button gives up its space
  // in the row.
  override fun setShowArrow(value: Boolean) {
    showArrowValue = value
    if(value) {
      arrowView?.visibility = View.VISIBLE
    } else {
      arrowView?.visibility = View.GONE
    }
  }

  override fun setShowIcon(value: Boolean) {
    showIconValue = value
    if(value) {
      iconView?.visibility = View.VISIBLE
    } else {
      iconView?.visibility = View.GONE
    }
  }

  override fun setShowMainFunctionButton(value: Boolean) {
    showMainFunctionButtonValue = value
    if(value) {
      mainFunctionButton?.visibility = View.VISIBLE
    } else {
      mainFunctionButton?.visibility = View.GONE
    }
  }

  // With a title shown, the caption is pushed down by the thing_dp_1 dimension; with no title its
  // top margin returns to 0. The cast requires the caption's parent to hand out margin layout
  // params, otherwise it throws ClassCastException.
  override fun setTitle(value: CharSequence?) {
    titleValue = value
    titleView?.text = value
    if(!value.isNullOrEmpty()) {
      titleView?.visibility = View.VISIBLE
      captionView?.let {
        val lp = it.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = resources.getDimensionPixelSize(R.dimen.thing_dp_1)
        it.layoutParams = lp
      }
    } else {
      titleView?.visibility = View.GONE
      captionView?.let {
        val lp = it.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = 0
        it.layoutParams = lp
      }
    }
  }

  override fun setCellBackgroundColor(colors: ColorStateList) {
    roundCornerDelegate.setBackgroundColors(colors)
  }

  override fun setCornerRadii(radii: FloatArray, unit: Int) {
    roundCornerDelegate.setCornerRadii(radii, unit)
  }

  override fun setCornerRadius(radius: Float, unit: Int) {
    roundCornerDelegate.setCornerRadius(radius, unit)
  }

  // The resource and drawable overloads both go through setActualImageResource, while the string
  // overload loads by URI.
  override fun setIcon(@DrawableRes iconResId: Int) {
    iconView?.setActualImageResource(iconResId)
  }

  override fun setIcon(drawable: Drawable?) {
    iconView?.setActualImageResource(drawable)
  }

  // Same replace-not-append rule as the one-argument form, but the caller's layout params position
  // the child inside the wrapper.
  override fun setInfoCustomView(view: View?, lp: FrameLayout.LayoutParams?) {
    infoCustomViewWrapper?.removeAllViews()
    if(view != null) {
      infoCustomViewWrapper?.addView(view, lp)
    }
  }

  // Order matters: the default background is set, the layout is inflated into this view, child
  // views are looked up, and only then are attributes applied, because initAttrs drives setters
  // that act on the children.
  init{
    roundCornerDelegate.setBackgroundColor(
        ContextCompat.getColor(context, R.color.thing_theme_color_b6))
    inflate(context, R.layout.thing_common_cell_layout, this)
    initChildViews()
    attrs?.let {
      initAttrs(it)
    }
  }

  // Attributes go through the public setters, so XML and code share one path. For each image, a
  // drawable source is tried before a URI, and reads that may throw are wrapped in runCatching so
  // a bad value only leaves that feature at its default.
  private fun initAttrs(attrs: AttributeSet) {
    val ta = context.obtainStyledAttributes(attrs, R.styleable.ThingCommonCell)
    setInfoType(ta.getInt(R.styleable.ThingCommonCell_thing_common_cell_info_type, 0))

    setShowMainFunctionButton(ta.getBoolean(
        R.styleable.ThingCommonCell_thing_common_cell_show_main_func_button, false))

    if(ta.hasValue(R.styleable.ThingCommonCell_thing_common_cell_main_func_button_src)) {
      runCatching{
        setMainFunctionButtonImage(
            ta.getDrawable(R.styleable.ThingCommonCell_thing_common_cell_main_func_button_src))
      }
    } else if(ta.hasValue(R.styleable.ThingCommonCell_thing_common_cell_main_func_button_uri)) {
      setMainFunctionButtonImage(
          ta.getString(R.styleable.ThingCommonCell_thing_common_cell_main_func_button_uri))
    }

    setShowIcon(ta.getBoolean(R.styleable.ThingCommonCell_thing_common_cell_show_icon, false))

    if(ta.hasValue(R.styleable.ThingCommonCell_thing_common_cell_icon_src)) {
      runCatching {
        setIcon(ta.getDrawable(R.styleable.ThingCommonCell_thing_common_cell_icon_src))
      }
    } else if(ta.hasValue(R.styleable.ThingCommonCell_thing_common_cell_icon_uri)) {
      setIcon(ta.getString(R.styleable.ThingCommonCell_thing_common_cell_icon_uri))
    }

    // Presence is checked separately because getDimensionPixelSize falls back to defaultIconSize,
    // which cannot tell an unset attribute from one set to that size. Example: with only a width
    // given, only setIconWidth runs and the height keeps its value from the inflated layout.
    val widthDefined = ta.hasValue(R.styleable.ThingCommonCell_thing_common_cell_icon_width)
    val heightDefined = ta.hasValue(R.styleable.ThingCommonCell_thing_common_cell_icon_height)
    val iconWidth = ta.getDimensionPixelSize(R.styleable.ThingCommonCell_thing_common_cell_icon_width,
        defaultIconSize)
    val iconHeight = ta.getDimensionPixelSize(R.styleable.ThingCommonCell_thing_common_cell_icon_height,
        defaultIconSize)
    if(widthDefined && heightDefined) {
      setIconSize(iconWidth, iconHeight)
    } else if(widthDefined) {
      setIconWidth(iconWidth)
    } else if(heightDefined) {
      setIconHeight(iconHeight)
    }

    setTitle(ta.getString(R.styleable.ThingCommonCell_thing_common_cell_title))

    setCaption(ta.getString(R.styleable.ThingCommonCell_thing_common_cell_caption))

    setInfoText(ta.getString(R.styleable.ThingCommonCell_thing_common_cell_info_text))

    if(ta.hasValue(R.styleable.ThingCommonCell_thing_common_cell_info_text_color)) {
      runCatching {
        setInfoTextColor(
            ta.getColorStateListOrThrow(R.styleable.ThingCommonCell_thing_common_cell_info_text_color))
      }
    }

    if(ta.hasValue(R.styleable.ThingCommonCell_thing_common_cell_info_text_size)) {
      runCatching {
        setInfoTextSize(TypedValue.COMPLEX_UNIT_PX,
            ta.getDimensionOrThrow(R.styleable.ThingCommonCell_thing_common_cell_info_text_size))
      }
    }

    setInfoTextEllipsizeEnd(ta.getBoolean(
        R.styleable.ThingCommonCell_thing_common_cell_info_text_ellipsize_end, true))

    setInfoSwitchChecked(ta.getBoolean(
            R.styleable.ThingCommonCell_thing_common_cell_info_switch_checked, false))

    setInfoCommonButtonText(ta.getString(
        R.styleable.ThingCommonCell_thing_common_cell_info_common_button_text))

    if(ta.hasValue(R.styleable.ThingCommonCell_thing_common_cell_info_func_button_src)) {
      runCatching {
        setInfoFunctionButtonImage(
            ta.getDrawable(R.styleable.ThingCommonCell_thing_common_cell_info_func_button_src))
      }
    } else if(ta.hasValue(R.styleable.ThingCommonCell_thing_common_cell_info_func_button_uri)) {
      setInfoFunctionButtonImage(
          ta.getString(R.styleable.ThingCommonCell_thing_common_cell_info_func_button_uri))
    }

    setShowArrow(ta.getBoolean(R.styleable.ThingCommonCell_thing_common_cell_show_arrow, false))

    // Read before the arrow image so the default arrow below can use it; a missing or unreadable
    // value yields null.
    arrowTintColor = runCatching{
      ta.getColorOrThrow(R.styleable.ThingCommonCell_thing_common_cell_arrow_tint_color)
    }.getOrNull()

    // With no arrow source, the thing_common_cell_ic_arrow_24dp drawable is used, tinted with the
    // attribute colour or else the b6_n6 theme colour; going through setArrowImage(resId, tint)
    // stores that colour in arrowTintColor, so later setArrowImage(resId) calls reuse it. With a
    // source, the attribute tint is applied if one was read.
    if(ta.hasValue(R.styleable.ThingCommonCell_thing_common_cell_arrow_src)) {
      runCatching {
        setArrowImage(ta.getResourceIdOrThrow(R.styleable.ThingCommonCell_thing_common_cell_arrow_src))
      }
    } else {
      setArrowImage(R.drawable.thing_common_cell_ic_arrow_24dp,
          arrowTintColor ?: ContextCompat.getColor(context, R.color.thing_theme_color_b6_n6))
    }

    if(ta.hasValue(R.styleable.ThingCommonCell_thing_common_cell_background_color)) {
      runCatching {
        setCellBackgroundColor(
            ta.getColorStateListOrThrow(R.styleable.ThingCommonCell_thing_common_cell_background_color))
      }
    }

    // The typed array is recycled before the delegate runs; parseAttrs is handed the raw
    // AttributeSet, not this array.
    ta.recycle()
    roundCornerDelegate.parseAttrs(attrs)
  }

  // Each lookup yields null when its id is absent from the inflated layout, which the ?. calls
  // elsewhere tolerate.
  private fun initChildViews() {
    mainFunctionButton = findViewById(R.id.mainFunctionButton)
    iconView = findViewById(R.id.iconView)
    titleView = findViewById(R.id.titleView)
    captionView = findViewById(R.id.captionView)
    infoTextView = findViewById(R.id.infoTextView)
    infoSwitchButton = findViewById(R.id.infoSwitchButton)
    infoCommonButton = findViewById(R.id.infoCommonButton)
    infoFunctionButton = findViewById(R.id.infoFunctionButton)
    infoCustomViewWrapper = findViewById(R.id.infoCustomViewWrapper)
    arrowView = findViewById(R.id.arrowView)
  }

  // Stores the tint, null included, before delegating, so it also becomes the tint later
  // one-argument calls use; passing null clears it.
  override fun setArrowImage(@DrawableRes iconResId: Int,
    @ColorInt tintColor: Int?) {
    this.arrowTintColor = tintColor
    setArrowImage(iconResId)
  }

  // Drawable overloads leave arrowTintColor untouched, so a tint given with a drawable applies to
  // that drawable only.
  override fun setArrowImage(drawable: Drawable?) {
    arrowView?.setImageDrawable(drawable)
  }

  override fun setArrowImage(drawable: Drawable?,
    @ColorInt tintColor: Int) {
    arrowView?.setImageDrawable(drawable, tintColor)
  }
}
