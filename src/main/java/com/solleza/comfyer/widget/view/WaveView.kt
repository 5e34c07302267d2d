/*
 * Draws three bitmap layers at the view's centre and enlarges them as a one-second animator drives
 * a shared progress value from 0 to 1. The update callback stores the progress and invalidates,
 * and onDraw rebuilds each layer's matrix from that value on every frame. The centre comes from
 * the sizes saved in onMeasure, so measuring must happen before drawing.
 */
package com.solleza.comfyer.widget.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.solleza.comfyer.R

class WaveView : View,ValueAnimator.AnimatorUpdateListener{
    private val Tag = this.javaClass.simpleName

    //宽度
    private var mWidth: Int = 0
    //高度
    private var mHeight: Int = 0


    /**
     * Growth factor for the third layer; at 1.0 it is twice its size at progress 1.
     */
    private var multiple3 = 1.0f

    private var mPaint: Paint? = null
    private var mLayer1: Bitmap? = null
    private var mLayer2: Bitmap? = null
    private var mLayer3: Bitmap? = null

    private val mMatrix1 by lazy {
        Matrix()
    }

    private val mMatrix2 by lazy {
        Matrix()
    }

    private val mMatrix3 by lazy {
        Matrix()
    }

    private var anima: ValueAnimator? = null

    /**
     * Animation length in milliseconds.
     */
    private val time = 1000.toLong()

    /**
     * Shared progress in 0..1, written by onAnimationUpdate and reduction and read by onDraw.
     */
    private var mProgress = 0.toFloat()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        mPaint = Paint()
        mLayer1 = BitmapFactory.decodeResource(context.resources,R.mipmap.layer_1)
        mLayer2 = BitmapFactory.decodeResource(context.resources,R.mipmap.layer_2)
        mLayer3 = BitmapFactory.decodeResource(context.resources,R.mipmap.layer_3)
        anima = ValueAnimator.ofFloat(0f,1f)
        // Zero repeats means each start call makes a single pass.
        anima?.repeatCount = 0
        anima?.duration = time
        anima?.addUpdateListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //缩放系数
        mLayer1?.run {
            // Translating first centres the bitmap, and the later scale and rotate pivot on the
            // view centre, so it stays centred; at progress 0.5 layer 1 is scaled 1.05 and turned
            // 180 degrees.
            mMatrix1.setTranslate((mWidth-width)/2f,(mHeight - height)/2f)
            mMatrix1.postScale(1  + .1f * mProgress,1  + .1f * mProgress,(mWidth)/2f ,(mHeight)/2f)
            mMatrix1.postRotate(360 * mProgress, (mWidth)/2f ,(mHeight)/2f)
            canvas?.drawBitmap(this,mMatrix1,mPaint)
        }

        mLayer2?.run {
            mMatrix2.setTranslate((mWidth-width)/2f,(mHeight - height)/2f)
            // At progress 0.5 this layer is 1.5 times its size, reaching double at 1.
            mMatrix2.postScale(1  + 1 * mProgress,1  + 1 * mProgress,(mWidth)/2f ,(mHeight)/2f)
            canvas?.drawBitmap(this,mMatrix2,mPaint)
        }

        mLayer3?.run {
            mMatrix3.setTranslate((mWidth-width)/2f,(mHeight - height)/2f)
            mMatrix3.postScale(1  + multiple3 * mProgress,1  + multiple3 * mProgress,(mWidth)/2f ,(mHeight)/2f)
            canvas?.drawBitmap(this,mMatrix3,mPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the spec sizes as given, whatever the spec mode.
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    fun start(){
        anima?.start()
    }

    fun stop(){
        // Cancelling leaves mProgress at its last value, so the layers stay where they stopped
        // until reduction.
        anima?.cancel()
    }

    /**
     * View's own animation-end hook, forwarded to the registered listener if there is one.
     */
    override fun onAnimationEnd() {
        super.onAnimationEnd()
        mListener?.onAnimationEnd()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        mProgress = animation.animatedValue as Float
        invalidate()
    }

    fun reduction(){
        // Returns the layers to their unscaled, unrotated state.
        mProgress = 0f
        invalidate()
    }

    abstract class Listener {
        open fun onAnimationEnd(){}
    }

    private var mListener : Listener? = null

    fun setListener(listener: Listener?) {
        mListener = listener
    }
}
