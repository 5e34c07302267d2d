/*
 * Builds and shows a configurable alert dialog with a title, a body, an optional inline image in
 * the body, and one or two buttons, all set through Builder. Builder.build passes every setting
 * through newInstance into the fragment's arguments bundle, while the two click listeners are set
 * directly on the instance. onCreate reads the settings back into fields, from the arguments on
 * first creation and from the saved state afterwards; onSaveInstanceState writes the same keys.
 * onCreateDialog picks one of four button layouts based on which listeners and button texts exist,
 * and each layout is inflated from a view stub whose inflate listener wires the clicks.
 */
package com.solleza.hw.core.support.dialog

import android.app.Dialog
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solleza.hw.core.databinding.AppAlertDialogBinding
import com.solleza.hw.core.databinding.LayoutCancelBinding
import com.solleza.hw.core.databinding.LayoutCancelPositionTextBinding
import com.solleza.hw.core.databinding.LayoutCancelPositiveBinding
import com.solleza.hw.core.databinding.LayoutPositiveBinding
import kotlin.jvm.JvmStatic

/**
 * Throughout, -1 marks an unset resource id and null marks an unset string. When both a resource
 * and a string are given for the title or the body, the resource is shown.
 */
class AppAlertDialog : BaseAlertDialog() {
    private var mTitleStr: String? = null
    private var mContentStr: String? = null
    /**
     * Extra data carried through the arguments and the saved state without being read. It is only
     * handed back by getBundle.
     */
    private var mBundle: Bundle? = null

    private var mTitleGravity = Gravity.CENTER
    private var mContentGravity = Gravity.START

    /**
     * The listeners live only in these fields and never in a bundle. After the fragment is
     * recreated they are null, so onCreateDialog then falls back to the cancel-only layout.
     */
    private var mCancelListener: (() -> Unit)? = null
    private var mPositiveListener: (() -> Unit)? = null

    private var mTitleRes = -1
    private var mContentRes = -1

    private var mCancelButtonRes = -1
    private var mPositionButtonRes = -1

    private var mCancelButtonStr: String? = null
    private var mPositionButtonStr: String? = null

    /**
     * The button images are used only by the image pair layout. The content image is used only
     * when the body text is visible.
     */
    private var mCancelButtonImageRes = -1
    private var mPositionButtonImageRes = -1
    private var mContentImageRes = -1


    /**
     * A null savedInstanceState means first creation, so the settings come from the arguments set
     * by newInstance; requireArguments throws if the fragment has none. On recreation the state
     * written by onSaveInstanceState is read instead, using the same keys and defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val args = requireArguments()
            mTitleRes = args.getInt(TITLE_RES, -1)
            mTitleStr = args.getString(TITLE_STR, null)
            mTitleGravity = args.getInt(TITLE_GRAVITY, Gravity.CENTER)

            mContentRes = args.getInt(CONTENT_RES, -1)
            mContentStr = args.getString(CONTENT_STR, null)
            mContentGravity = args.getInt(CONTENT_GRAVITY, Gravity.START)

            mCancelButtonRes = args.getInt(CANCEL_BUTTON_RES, -1)
            mCancelButtonStr = args.getString(CANCEL_BUTTON_STR, null)

            mPositionButtonRes = args.getInt(POSITIVE_BUTTON_RES, -1)
            mPositionButtonStr = args.getString(POSITIVE_BUTTON_STR, null)

            mContentImageRes = args.getInt(CONTENT_IMAGE, -1)

            mCancelButtonImageRes = args.getInt(CANCEL_BUTTON_IMAGE_RES, -1)
            mPositionButtonImageRes = args.getInt(POSITIVE_BUTTON_IMAGE_RES, -1)
            mBundle = args.getBundle(EXTRA_BUNDLE)
        } else {
            mTitleRes = savedInstanceState.getInt(TITLE_RES, -1)
            mTitleStr = savedInstanceState.getString(TITLE_STR, null)

            mContentRes = savedInstanceState.getInt(CONTENT_RES, -1)
            mContentStr = savedInstanceState.getString(CONTENT_STR, null)

            mTitleGravity = savedInstanceState.getInt(TITLE_GRAVITY, Gravity.CENTER)
            mContentGravity = savedInstanceState.getInt(CONTENT_GRAVITY, Gravity.START)

            mCancelButtonRes = savedInstanceState.getInt(CANCEL_BUTTON_RES, -1)
            mCancelButtonStr = savedInstanceState.getString(CANCEL_BUTTON_STR, null)

            mPositionButtonRes = savedInstanceState.getInt(POSITIVE_BUTTON_RES, -1)
            mPositionButtonStr = savedInstanceState.getString(POSITIVE_BUTTON_STR, null)

            mContentImageRes = savedInstanceState.getInt(CONTENT_IMAGE, -1)

            mCancelButtonImageRes = savedInstanceState.getInt(CANCEL_BUTTON_IMAGE_RES, -1)
            mPositionButtonImageRes = savedInstanceState.getInt(POSITIVE_BUTTON_IMAGE_RES, -1)
            mBundle = savedInstanceState.getBundle(EXTRA_BUNDLE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val binding = AppAlertDialogBinding.inflateLayoutInto(layoutInflater, null, false)

        // The layout is chosen as follows. A positive listener alone gives a single positive
        // button. Both listeners, with cancel text but no positive text, give the image pair. Both
        // listeners with both texts, each from a resource or a string, give the text pair. No
        // positive listener gives the cancel-only layout, even when there is no cancel listener
        // either.
        if (mPositiveListener != null) {
            if (mCancelListener == null) {
                inflatePositiveLayout(binding)
            } else {
                if ((mCancelButtonRes == -1 && mCancelButtonStr == null)
                    || (mPositionButtonRes == -1 && mPositionButtonStr == null)
                ) {
                    inflatePositiveCancelLayout(binding)
                } else {
                    inflateTextPositiveCancelLayout(binding)
                }
            }
        } else {
            inflateCancelLayout(binding)
        }

        // The resource is checked before the string. With neither set, the view is hidden, and
        // that also stops the image step below from running for the body.
        if (mTitleRes != -1) {
            binding.titleText.setText(mTitleRes)
        } else if (mTitleStr != null) {
            binding.titleText.text = mTitleStr
        } else {
            binding.titleText.visibility = View.GONE
        }
        if (mContentRes != -1) {
            binding.contentText.setText(mContentRes)
        } else if (mContentStr != null) {
            binding.contentText.text = mContentStr
        } else {
            binding.contentText.visibility = View.GONE
        }

        // The image is added only while the body is showing. If getDrawable returns null for the
        // id, the !! throws here.
        if (mContentImageRes != -1 && binding.contentText.visibility == View.VISIBLE) {
            val imageDrawable = ContextCompat.getDrawable(requireContext(), mContentImageRes)!!
            // Setting the bounds to the intrinsic size gives the span its width and gives draw the
            // height it uses for centring.
            imageDrawable.setBounds(
                0,
                0,
                imageDrawable.intrinsicWidth,
                imageDrawable.intrinsicHeight
            )

            val string = SpannableString(binding.contentText.text)

            // Draws the image vertically centred between the line's top and bottom.
            class MyDynamicDrawableSpan : DynamicDrawableSpan() {
                override fun getDrawable(): Drawable {
                    return imageDrawable
                }

                // The image is centred on the line box rather than sitting on the baseline. With
                // top 0, bottom 40 and a 24 px image, the offset is 0 + 20 - 12 = 8, which leaves
                // 8 px above and below. save and restore keep the translate from affecting later
                // drawing on the same canvas.
                override fun draw(
                    canvas: Canvas,
                    text: CharSequence?,
                    start: Int,
                    end: Int,
                    x: Float,
                    top: Int,
                    y: Int,
                    bottom: Int,
                    paint: Paint
                ) {
                    canvas.save()
                    val lineUpOffset =
                        top + (bottom - top) / 2 - imageDrawable.bounds.height() / 2
                    canvas.translate(x, lineUpOffset.toFloat())
                    imageDrawable.draw(canvas)
                    canvas.restore()
                }
            }

            val drawableSpan = MyDynamicDrawableSpan()
            // The span covers only the first character, so that character is drawn as the image
            // and the rest of the body follows as text.
            string.setSpan(drawableSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.contentText.text = string
        }

        // Gravity is applied the same way whichever source supplied the text.
        binding.titleText.gravity = mTitleGravity
        binding.contentText.gravity = mContentGravity
        dialog.setContentView(binding.root)
        return dialog
    }

    /**
     * The inflate listener is registered before inflate() because that listener binds the inflated
     * view and wires the click. The ?. skips inflation when viewStub is null.
     */
    private fun inflateCancelLayout(binding: AppAlertDialogBinding) {
        binding.cancelControl.setOnInflateListener { _, inflated ->
            val layoutCancelBinding = DataBindingUtil.bind<LayoutCancelBinding>(inflated)
            layoutCancelBinding?.let {
                // The dialog is dismissed before the listener runs. With no cancel listener, the
                // button only closes the dialog.
                it.cancelButton?.setOnClickListener {
                    dismiss()
                    if (mCancelListener != null) {
                        mCancelListener?.invoke()
                    }
                }
            }
        }
        binding.cancelControl.viewStub?.inflate()
    }

    /**
     * Image pair layout. Each button's image is replaced only when an image resource was given;
     * otherwise the layout's own image stays.
     */
    private fun inflatePositiveCancelLayout(binding: AppAlertDialogBinding) {
        binding.cancelPositiveControl.setOnInflateListener { _, inflated ->
            val layoutCancelPositiveBinding = DataBindingUtil
                .bind<LayoutCancelPositiveBinding>(inflated)
            if (mCancelButtonImageRes != -1) {
                layoutCancelPositiveBinding?.cancelButton
                    ?.setImageResource(mCancelButtonImageRes)
            }
            if (mPositionButtonImageRes != -1) {
                layoutCancelPositiveBinding?.okButton
                    ?.setImageResource(mPositionButtonImageRes)
            }
            // Each click reads the listener field at click time, so a listener set after the
            // dialog was built still runs.
            layoutCancelPositiveBinding?.cancelButton
                ?.setOnClickListener {
                    dismiss()
                    if (mCancelListener != null) {
                        mCancelListener!!.invoke()
                    }
                }
            layoutCancelPositiveBinding?.okButton
                ?.setOnClickListener {
                    dismiss()
                    if (mPositiveListener != null) {
                        mPositiveListener!!.invoke()
                    }
                }
        }
        binding.cancelPositiveControl.viewStub?.inflate()
    }

    /**
     * Single positive button. Only the positive listener is wired, and nothing changes the
     * button's text or image.
     */
    private fun inflatePositiveLayout(binding: AppAlertDialogBinding) {
        binding.cancelOkControl.setOnInflateListener { _, inflated ->
            val layoutPositiveBinding = DataBindingUtil.bind<LayoutPositiveBinding>(
                inflated
            )
            layoutPositiveBinding?.positiveButton
                ?.setOnClickListener {
                    dismiss()
                    if (mPositiveListener != null) {
                        mPositiveListener!!.invoke()
                    }
                }
        }
        binding.cancelOkControl.viewStub?.inflate()
    }

    /**
     * Text pair layout. For each button the resource is applied first and the string second, so
     * when both are set the string ends up shown.
     */
    private fun inflateTextPositiveCancelLayout(binding: AppAlertDialogBinding) {
        binding.cancelPositiveControlText
            .setOnInflateListener { _, inflated ->
                val layoutCancelPositionTextBinding =
                    DataBindingUtil.bind<LayoutCancelPositionTextBinding>(inflated)

                if (mCancelButtonRes != -1) {
                    layoutCancelPositionTextBinding
                        ?.cancelButton?.setText(mCancelButtonRes)
                }
                if (mCancelButtonStr != null) {
                    layoutCancelPositionTextBinding
                        ?.cancelButton?.text = mCancelButtonStr
                }

                if (mPositionButtonRes != -1) {
                    layoutCancelPositionTextBinding
                        ?.positiveButton?.setText(mPositionButtonRes)
                }
                if (mPositionButtonStr != null) {
                    layoutCancelPositionTextBinding
                        ?.positiveButton?.text = mPositionButtonStr
                }

                layoutCancelPositionTextBinding?.cancelButton
                    ?.setOnClickListener {
                        dismiss()
                        if (mCancelListener != null) {
                            mCancelListener!!.invoke()
                        }
                    }
                layoutCancelPositionTextBinding?.positiveButton
                    ?.setOnClickListener {
                        dismiss()
                        if (mPositiveListener != null) {
                            mPositiveListener!!.invoke()
                        }
                    }
            }
        binding.cancelPositiveControlText.viewStub?.inflate()
    }

    /**
     * Writes every setting under the same keys that onCreate reads. The listeners are not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(TITLE_STR, mTitleStr)
        outState.putString(CONTENT_STR, mContentStr)

        outState.putInt(TITLE_GRAVITY, mTitleGravity)
        outState.putInt(CONTENT_GRAVITY, mContentGravity)

        outState.putInt(TITLE_RES, mTitleRes)
        outState.putInt(CONTENT_RES, mContentRes)

        outState.putInt(CANCEL_BUTTON_RES, mCancelButtonRes)
        outState.putString(CANCEL_BUTTON_STR, mCancelButtonStr)

        outState.putInt(POSITIVE_BUTTON_RES, mPositionButtonRes)
        outState.putString(POSITIVE_BUTTON_STR, mPositionButtonStr)

        outState.putInt(CONTENT_IMAGE, mContentImageRes)

        outState.putInt(CANCEL_BUTTON_IMAGE_RES, mCancelButtonImageRes)
        outState.putInt(POSITIVE_BUTTON_IMAGE_RES, mPositionButtonImageRes)

        outState.putBundle(EXTRA_BUNDLE, mBundle)
    }

    /**
     * Returns the extra bundle given to the Builder, or null when none was set.
     */
    fun getBundle(): Bundle? {
        return mBundle
    }

    fun setCancelListener(cancelListener: (() -> Unit)?) {
        mCancelListener = cancelListener
    }

    /**
     * Setting this after onCreateDialog has run does not change the chosen layout. The existing
     * click handlers still pick up the new value.
     */
    fun setPositiveListener(positiveListener: (() -> Unit)?) {
        mPositiveListener = positiveListener
    }

    /**
     * Adds the dialog through a transaction committed with commitAllowingStateLoss, so it can be
     * shown after the host has saved its state. If getting or setting either private field throws,
     * for example because the field does not exist, the code falls back to plain show().
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            // Marks the dialog as shown through reflection so it can be added after the state is saved.
            var field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.isAccessible = true
            field[this] = false
            field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field[this] = true
            // The transaction only adds the fragment; the dialog window appears once the fragment
            // starts.
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            super.show(manager, tag)
        }
    }

    /**
     * Mutable holder for every setting, using the same -1 and null defaults as the dialog. Each
     * setter returns the same Builder for chaining, and the last call wins. Nothing is validated,
     * so a Builder with no text and no listeners still builds a dialog that has only a cancel
     * button.
     */
    class Builder {
        var titleRes: Int = -1
        var contentRes: Int = -1
        var contentImageRes: Int = -1

        var contentStr: String? = null
        var titleStr: String? = null
        var bundle: Bundle? = null

        var titleGravity: Int = Gravity.CENTER
        var contentGravity: Int = Gravity.START

        var onPositiveListener: (() -> Unit)? = null
        var onCancelListener: (() -> Unit)? = null

        var cancelButtonRes: Int = -1
        var positionButtonRes: Int = -1

        var cancelButtonStr: String? = null
        var positionButtonStr: String? = null

        var cancelButtonImageRes = -1
        var positionButtonImageRes = -1


        /**
         * Setting both a title resource and a title string keeps both values, and the dialog shows
         * the resource.
         */
        fun setTitle(resId: Int): Builder {
            titleRes = resId
            return this
        }

        fun setTitle(titleStr: String): Builder {
            this.titleStr = titleStr
            return this
        }


        /**
         * Takes a Gravity value, which is applied as is to the title view.
         */
        fun setTitleGravity(v: Int): Builder {
            titleGravity = v
            return this
        }

        fun setContent(resId: Int): Builder {
            contentRes = resId
            return this
        }

        fun setContent(contentStr: String): Builder {
            this.contentStr = contentStr
            return this
        }

        fun setContentGravity(v: Int): Builder {
            contentGravity = v
            return this
        }

        /**
         * The image takes the place of the first character of the body. It has no effect when no
         * body text is set.
         */
        fun setContentImageRes(resId: Int): Builder {
            contentImageRes = resId
            return this
        }

        /**
         * A cancel text, from a resource or a string, together with a positive text selects the
         * text pair layout.
         */
        fun setCancelButton(resId: Int): Builder {
            cancelButtonRes = resId
            return this
        }

        /**
         * The image setters matter only when the image pair layout is chosen, that is, when one of
         * the two button texts is missing.
         */
        fun setCancelButtonImage(resId: Int): Builder {
            cancelButtonImageRes = resId
            return this
        }

        fun setCancelButton(text: String): Builder {
            cancelButtonStr = text
            return this
        }

        fun setPositiveButton(resId: Int): Builder {
            positionButtonRes = resId
            return this
        }

        fun setPositiveButtonImage(resId: Int): Builder {
            positionButtonImageRes = resId
            return this
        }

        fun setPositiveButton(text: String): Builder {
            positionButtonStr = text
            return this
        }

        /**
         * The bundle is stored in the arguments and comes back from getBundle; the dialog never
         * reads it.
         */
        fun setBundle(bundle: Bundle): Builder {
            this.bundle = bundle
            return this
        }

        /**
         * A non-null positive listener is what enables any layout with a positive button.
         */
        fun setPositiveListener(positiveListener: (() -> Unit)?): Builder {
            onPositiveListener = positiveListener
            return this
        }

        fun setCancelListener(cancelListener: (() -> Unit)?): Builder {
            onCancelListener = cancelListener
            return this
        }

        /**
         * Each call creates a new dialog instance from the current values, so one Builder can
         * produce several dialogs.
         */
        fun build(): AppAlertDialog {
            return newInstance(this)
        }
    }

    /**
     * These keys are shared by newInstance, onCreate and onSaveInstanceState. Each key must be
     * unique and must be spelled the same in all three places.
     */
    companion object {
        private const val TITLE_RES = "title_res"
        private const val CONTENT_RES = "content_res"

        private const val TITLE_STR = "title_str"
        private const val CONTENT_STR = "content_str"

        private const val TITLE_GRAVITY = "title_gravity"
        private const val CONTENT_GRAVITY = "content_gravity"

        private const val CANCEL_BUTTON_RES = "cancel_button_res"
        private const val POSITIVE_BUTTON_RES = "position_button_res"

        private const val CANCEL_BUTTON_STR = "cancel_button_str"
        private const val POSITIVE_BUTTON_STR = "position_button_str"

        private const val CANCEL_BUTTON_IMAGE_RES = "cancel_button_image_res"
        private const val POSITIVE_BUTTON_IMAGE_RES = "position_button_image_res"

        private const val CONTENT_IMAGE = "content_image"

        private const val EXTRA_BUNDLE = "bundle_extra"

        /**
         * Every setting goes into the arguments so the framework can recreate the fragment from
         * them. The listeners cannot be stored in a Bundle, so they are set on this instance only.
         */
        @JvmStatic
        private fun newInstance(builder: Builder): AppAlertDialog {
            val dialog = AppAlertDialog()
            val args = Bundle()
            args.putInt(TITLE_RES, builder.titleRes)
            args.putInt(CONTENT_RES, builder.contentRes)
            args.putString(TITLE_STR, builder.titleStr)
            args.putString(CONTENT_STR, builder.contentStr)
            args.putInt(TITLE_GRAVITY, builder.titleGravity)
            args.putInt(CONTENT_GRAVITY, builder.contentGravity)
            args.putInt(CANCEL_BUTTON_RES, builder.cancelButtonRes)
            args.putString(CANCEL_BUTTON_STR, builder.cancelButtonStr)
            args.putInt(POSITIVE_BUTTON_RES, builder.positionButtonRes)
            args.putString(POSITIVE_BUTTON_STR, builder.positionButtonStr)
            args.putInt(CONTENT_IMAGE, builder.contentImageRes)
            args.putInt(POSITIVE_BUTTON_IMAGE_RES, builder.positionButtonImageRes)
            args.putInt(CANCEL_BUTTON_IMAGE_RES, builder.cancelButtonImageRes)
            args.putBundle(EXTRA_BUNDLE, builder.bundle)
            dialog.setCancelListener(builder.onCancelListener)
            dialog.setPositiveListener(builder.onPositiveListener)
            dialog.arguments = args
            return dialog
        }
    }
}
