/*
 * A touch-editable rectangle view: on an empty area the user drags out a new rectangle, drags an
 * edge to resize it, or drags its inside to move it, and onDraw paints it as a translucent red
 * fill with a red outline. The rectangle is kept in pixels in area, while pointList holds its four
 * corners as percentages (0 to 100) of the view size minus the border width, in the order
 * top-left, top-right, bottom-right, bottom-left. Lifting the finger converts pixels to
 * percentages through changeList, and resetArea and the show methods turn percentage points back
 * into area. submitPointList holds a copy of points that showPortraitArea(false) restores. The
 * show methods read measuredWidth and measuredHeight, so the view must have been measured first.
 */
package com.solleza.hw.core.support.area

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import kotlin.math.max
import kotlin.math.min

/**
 * 可拖拽区域绘制
 */
class DrawArea : View {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Spec sizes from the last onMeasure. Touch clamping and changeList use these, while resetArea
     * and the show methods use measuredWidth and measuredHeight instead.
     */
    private var maxWidth = 0
    private var maxHeight =  0
    /**
     * getArea returns this same list object, and every method here clears and refills it in place,
     * so a caller that keeps the reference sees later edits.
     */
    private val pointList:ArrayList<Point> = arrayListOf(Point(0,0),Point(100,0),Point(100,100),Point(0,100))
    private val mPaint = Paint()
    private val mPaint2 = Paint()
    private val mPaint3 = Paint()
    /**
     * Current rectangle in view pixels. If any coordinate is 0, the next touch-down starts drawing
     * a new rectangle instead of editing this one.
     */
    private val area = Rect()
    private val borderWid = 6.0F
    /**
     * 6.0 is truncated to 6 and halved to 3: the inset kept from the top and left edges when
     * dragging, and added to the top and left when percentages are turned into pixels.
     */
    private val halfBorderWid = (borderWid).toInt()/2
    /**
     * Width of the grab band around each edge. onTouchEvent uses half of it, 30 px, on each side
     * of an edge line.
     */
    private val borderTouchWid = 60.0F
    /**
     * lastX and lastY hold the previous pointer position for per-event deltas. startX and startY
     * are the fixed corner of a rectangle being drawn.
     */
    private var lastX = 0
    private var lastY = 0
    private var startX = 0
    private var startY = 0

    /**
     * Edge being dragged: 0 top, 1 bottom, 2 left, 3 right, -1 none.
     */
    private var borderIdx = -1
    /**
     * Gesture mode chosen on touch-down. When all three are false, moves draw a new rectangle from
     * startX/startY.
     */
    private var isInner = false
    private var isBorder = false
    private var isOuter = false
    /**
     * Set when a move changed area so that invalidate runs. Only the outside-touch branch sets it
     * back to false.
     */
    private var isRefresh = false
    private var isShowAuxiliaryLines = false
    /**
     * Points given to showLandScapeArea, or zeros after clearArea, restored by
     * showPortraitArea(false).
     */
    private var submitPointList:ArrayList<Point> = arrayListOf(Point(0,0),Point(100,0),Point(100,100),Point(0,100))

    /**
     * Written only by showLandScapeArea, recording whether its input was all (0,0). showArea uses
     * a local of the same name instead.
     */
    private var allZeros = false

    /**
     * When false, onTouchEvent hands events to the default View handling and the rectangle cannot
     * be edited.
     */
    private var canTouch = true

    init {
        initView()
    }


    /**
     * Turns area into percentages of the size minus borderWid. Example: maxWidth 1006 gives rWidth
     * 1000, so area.left 250 becomes x 25. Results are truncated toward zero by toInt.
     */
    private fun changeList(){
        pointList.clear()
        val rWidth = (maxWidth - borderWid)
        val rHeight = (maxHeight - borderWid)
        pointList.add(Point().apply {
            x = (area.left*100.0F/rWidth).toInt()
            y = (area.top*100.0F/rHeight).toInt()
        })
        pointList.add(Point().apply {
            x = (area.right*100.0F/rWidth).toInt()
            y = (area.top*100.0F/rHeight).toInt()
        })
        pointList.add(Point().apply {
            x = (area.right*100.0F/rWidth).toInt()
            y = (area.bottom*100.0F/rHeight).toInt()
        })
        pointList.add(Point().apply {
            x = (area.left*100.0F/rWidth).toInt()
            y = (area.bottom*100.0F/rHeight).toInt()
        })
        LogUtils.e(" lose real = ${Gson().toJson(pointList)}    ")

    }


    /**
     * mPaint is a red fill at alpha 0x4d, so the content under the rectangle shows through.
     * mPaint2 is an opaque red outline as wide as borderWid.
     */
    private fun initView(){
        mPaint.color = Color.parseColor("#4dFF0000")
        mPaint.flags = Paint.ANTI_ALIAS_FLAG
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = 10f
        mPaint2.color = Color.parseColor("#FF0000")
        mPaint2.flags = Paint.ANTI_ALIAS_FLAG
        mPaint2.style = Paint.Style.STROKE
        mPaint2.strokeWidth = borderWid
        mPaint3.color = Color.parseColor("#00FF00")
        mPaint3.flags = Paint.ANTI_ALIAS_FLAG
        mPaint3.style = Paint.Style.STROKE
        mPaint3.strokeWidth = 2f
    }

    /**
     * Zeros the rectangle and both point lists. Because area is all zero, the next touch-down
     * starts drawing a fresh rectangle.
     */
    fun clearArea(){
        area.top = 0
        area.bottom = 0
        area.left = 0
        area.right = 0
        submitPointList.clear()
        submitPointList.addAll(arrayListOf(Point(0,0),Point(0,0),Point(0,0),Point(0,0)))
        pointList.clear()
        pointList.addAll(arrayListOf(Point(0,0),Point(0,0),Point(0,0),Point(0,0)))
        invalidate()
    }

    /**
     * Returns the live pointList, which holds the percentages computed at the last finger lift or
     * show call.
     */
    fun getArea():ArrayList<Point>{
        LogUtils.e("real = ${Gson().toJson(pointList)}    ")
        return pointList
    }

    /**
     * The fill is drawn before the outline, so the outline lies on top of the translucent fill.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(area,mPaint)
        canvas.drawRect(area,mPaint2)
    }

    /**
     * Stores the spec sizes rather than the measured size. Under an AT_MOST spec these can differ
     * from measuredWidth and measuredHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 获得View的宽度要求
        val specWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        // 获得View的高度要求
        val specHeightSize = MeasureSpec.getSize(heightMeasureSpec)
        maxWidth = specWidthSize
        maxHeight = specHeightSize
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!canTouch){
            return super.onTouchEvent(event)
        }
        // Returns true so a null event is still treated as consumed.
        if (event == null){
            return true
        }
        val action = event.action
        when(action){
            MotionEvent.ACTION_DOWN ->{
                lastX = event.x.toInt()
                borderIdx = -1
                isOuter = false
                lastY = event.y.toInt()
                LogUtils.e("大小 = ${Gson().toJson(area)}")
                // A zero in any coordinate makes the product zero. So a rectangle whose left or
                // top was clamped to 0 while drawing also counts as empty here.
                if (area.left*area.right*area.top*area.bottom == 0){
                    isInner = false
                    isBorder = false
                    area.left = event.x.toInt()
                    area.top = event.y.toInt()
                    startX = area.left
                    startY = area.top
                }else{
                    // Tests run in order left, right, top, bottom, then inside, and the first
                    // match wins. The left and right bands check only x, and the top and bottom
                    // bands check only y.
                    if (area.left -borderTouchWid/2 <= event.x && event.x <= area.left+borderTouchWid/2 ){
                        isBorder = true
                        isInner = false
                        borderIdx = 2
                    }else if (area.right-borderTouchWid/2 <= event.x && event.x <= area.right+borderTouchWid/2 ){
                        isBorder = true
                        isInner = false
                        borderIdx = 3
                    }else if (area.top-borderTouchWid/2 <= event.y && event.y <= area.top+borderTouchWid/2){
                        isBorder = true
                        isInner = false
                        borderIdx = 0
                    }else if (area.bottom-borderTouchWid/2 <= event.y && event.y <= area.bottom+borderTouchWid/2){
                        isBorder = true
                        isInner = false
                        borderIdx = 1
                    }else if (area.left+borderTouchWid/2 <= event.x && event.x <= area.right-borderTouchWid/2 && area.top+borderTouchWid/2 <= event.y && event.y <= area.bottom-borderTouchWid/2 ){
                        isBorder = false
                        isInner = true
                    }else{
                        isOuter = true
                    }
                }

            }
            MotionEvent.ACTION_MOVE ->{

                // 计算滑动的距离
                val dx = event.x.toInt() - lastX
                val dy = event.y.toInt() - lastY
                // Any mode flag set means an existing rectangle is being edited. Otherwise a new
                // one is being drawn.
                if (isInner || isBorder || isOuter){
                    if (isBorder && borderIdx > -1  && !isOuter){
                        when(borderIdx){
                            0->{
                                area.top = area.top + dy
                                if (area.top < halfBorderWid){
                                    area.top = halfBorderWid
                                }
                            }
                            1->{
                                area.bottom = area.bottom + dy
                                // halfBorderWid/2 is integer 3/2 = 1, so the bottom edge can reach
                                // maxHeight - 1. The same applies to the right edge with maxWidth.
                                if (area.bottom > maxHeight - halfBorderWid/2){
                                    area.bottom = maxHeight - halfBorderWid/2
                                }
                            }
                            2->{
                                area.left = area.left + dx
                                if (area.left < halfBorderWid){
                                    area.left = halfBorderWid
                                }
                            }
                            3->{
                                area.right = area.right + dx
                                if (area.right > maxWidth - halfBorderWid/2){
                                    area.right = maxWidth - halfBorderWid/2
                                }
                            }
                        }

                        // An edge dragged past its opposite edge gives inverted values. These
                        // lines order them again so top <= bottom and left <= right.
                        area.top = min(area.top,area.bottom)
                        area.left = min(area.left,area.right)
                        area.right = max(area.left,area.right)
                        area.bottom = max(area.top,area.bottom)
                        isRefresh = true
                    }else if (isInner && !isOuter) {
                        // If moving would cross a bound, only that one edge is snapped to the
                        // bound and the rest stays put, which resizes the rectangle. Example: top
                        // 10 with dy -20 sets top to 3 while bottom does not move.
                        if ((area.top + dy) < halfBorderWid) {
                            area.top = halfBorderWid
                        }else if ((area.left + dx) < halfBorderWid) {
                            area.left = halfBorderWid
                        }else if ((area.right + dx) > maxWidth - halfBorderWid){
                            area.right = maxWidth - halfBorderWid
                        }else if ((area.bottom + dy) > maxHeight - halfBorderWid){
                            area.bottom = maxHeight - halfBorderWid
                        }else{
                            area.top = area.top + dy
                            area.left = area.left + dx
                            area.right = area.right + dx
                            area.bottom = area.bottom + dy
                        }
                        isRefresh = true
                    }else if (isOuter){
                        isInner = false
                        isBorder = false
                        isOuter = true
                        isRefresh = false
                    }
                }else{
                    // The pointer is clamped to 0 up to size minus 3, and the rectangle spans from
                    // the start corner to it in any direction.
                    var curX = event.x.toInt()
                    var curY = event.y.toInt()
                    if (curX < 0) {
                        curX = 0
                    } else if (curX > maxWidth - halfBorderWid) {
                        curX = maxWidth - halfBorderWid
                    }
                    if (curY < 0) {
                        curY = 0
                    } else if (curY > maxHeight - halfBorderWid) {
                        curY = maxHeight - halfBorderWid
                    }
                    area.top = min(curY, startY)
                    area.left = min(curX, startX)
                    area.right = max(curX, startX)
                    area.bottom = max(curY, startY)
                    isRefresh = true
                }

                // Recorded after each move so the next dx and dy are relative to this event, not
                // to the touch-down.
                lastX = event.x.toInt()
                lastY = event.y.toInt()
                if (isRefresh){
                    invalidate()
                }
            }
            // Saves the result as percentages. isOuter stays set until the next touch-down resets
            // it.
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL ->{
                LogUtils.e("放开手指")
                changeList()
                isInner = false
                isBorder = false
            }
            else ->{
            }
        }
        return true
    }

    /**
     * Sets the points to the full 0–100 frame and rebuilds area. Example: measuredHeight 506 gives
     * rHeight 500, so top becomes 0 + 3 = 3 and bottom becomes 500.
     */
    fun resetArea() {
        // 重置顶点数据
        pointList.clear()
        val resetPoints = arrayListOf(Point(0,0),Point(100,0),Point(100,100),Point(0,100))
        pointList.addAll(resetPoints)
        val rWidth = (measuredWidth - borderWid)
        val rHeight = (measuredHeight - borderWid)

        // The min and max start from the first point, which the loop then visits again, so each
        // bound is the min or max over all four points. The +3 inset is added only to top and
        // left.
        area.top = (pointList[0].y * rHeight/100f).toInt() + halfBorderWid //最小的y
        area.bottom = (pointList[0].y * rHeight/100f).toInt() //最大的y
        area.left = (pointList[0].x * rWidth/100f).toInt() + halfBorderWid //最小的x
        area.right = (pointList[0].x * rWidth/100f).toInt() //最大的x
        for (i in pointList.indices) {
            area.top = min((pointList[i].y * rHeight/100f).toInt() + halfBorderWid, area.top)
            area.bottom = max((pointList[i].y * rHeight/100f).toInt(), area.bottom)
            area.left = min((pointList[i].x * rWidth/100f).toInt() + halfBorderWid, area.left)
            area.right = max((pointList[i].x * rWidth/100f).toInt(), area.right)
        }

        // 重新绘制
        invalidate()
    }

    fun setTouch(canTouch: Boolean) {
        this.canTouch = canTouch
    }

    /**
     * Takes percentage points, ignoring lists of fewer than four. Unlike showLandScapeArea, it
     * saves them to submitPointList only when all of them are (0,0).
     */
    fun showArea(showPoints:ArrayList<Point>){
        if (showPoints.size < 4){
            return
        }
        pointList.clear()
        pointList.addAll(showPoints)
        // The check stops at the first point that is not (0,0). Because of the size check above,
        // the isEmpty branch is never taken.
        var allZeros = true  // 假设数组全为零
        if (showPoints.isEmpty()){
            allZeros = true
        }else{
            for (pt in showPoints) {
                if (pt.x != 0 || pt.y != 0) {
                    allZeros = false  // 有一个不为0
                    break
                }
                allZeros = true
            }
        }

        LogUtils.e("w = ${measuredWidth}  ${maxWidth}")
        // All-zero input leaves area empty, so nothing is drawn and the next touch starts a new
        // rectangle.
        if (allZeros){
            // 数组全为0
            submitPointList.clear()
            submitPointList.addAll(showPoints)
            area.top = 0
            area.bottom = 0
            area.left = 0
            area.right = 0
            for (index in showPoints.indices) {
                area.top = 0
                area.bottom = 0
                area.left = 0
                area.right = 0
            }
        }else{
            // 数组不全为0
            val rWidth = (measuredWidth - borderWid)
            val rHeight = (measuredHeight - borderWid)

            // Example: measuredWidth 1006 and x values 20 and 80 give left 200 + 3 = 203 and right
            // 800.
            area.top = (showPoints[0].y * rHeight/100f).toInt() + halfBorderWid //最小的y
            area.bottom = (showPoints[0].y * rHeight/100f).toInt() //最大的y
            area.left = (showPoints[0].x * rWidth/100f).toInt() + halfBorderWid //最小的x
            area.right = (showPoints[0].x * rWidth/100f).toInt() //最大的x
            for (i in showPoints.indices) {
                area.top = min((showPoints[i].y * rHeight/100f).toInt() + halfBorderWid, area.top)
                area.bottom = max((showPoints[i].y * rHeight/100f).toInt(), area.bottom)
                area.left = min((showPoints[i].x * rWidth/100f).toInt() + halfBorderWid, area.left)
                area.right = max((showPoints[i].x * rWidth/100f).toInt(), area.right)
            }
        }
        invalidate()
    }

    /**
     * Always saves the input to submitPointList. When the input is all zeros it shows the full
     * frame instead of an empty area, and it records that case in the allZeros field.
     */
    fun showLandScapeArea(showPoints:ArrayList<Point>){
        if (showPoints.size < 4){
            return
        }
        pointList.clear()
        var allZeros = true  // 假设数组全为零
        if (showPoints.isEmpty()){
            allZeros = true
        }else{
            for (pt in showPoints) {
                if (pt.x != 0 || pt.y != 0) {
                    allZeros = false  // 有一个不为0
                    break
                }
                allZeros = true
            }
        }
        this.allZeros = allZeros
        submitPointList.clear()
        submitPointList.addAll(showPoints)
        if (allZeros){
            // 数组全为0
            pointList.addAll(arrayListOf(Point(0,0),Point(100,0),Point(100,100),Point(0,100)))
        }else {
            // 数组不全为0
            pointList.addAll(showPoints)
        }
        val rWidth = (measuredWidth - borderWid)
        val rHeight = (measuredHeight - borderWid)

        area.top = (pointList[0].y * rHeight/100f).toInt() + halfBorderWid //最小的y
        area.bottom = (pointList[0].y * rHeight/100f).toInt() //最大的y
        area.left = (pointList[0].x * rWidth/100f).toInt() + halfBorderWid //最小的x
        area.right = (pointList[0].x * rWidth/100f).toInt() //最大的x
        for (i in pointList.indices) {
            area.top = min((pointList[i].y * rHeight/100f).toInt() + halfBorderWid, area.top)
            area.bottom = max((pointList[i].y * rHeight/100f).toInt(), area.bottom)
            area.left = min((pointList[i].x * rWidth/100f).toInt() + halfBorderWid, area.left)
            area.right = max((pointList[i].x * rWidth/100f).toInt(), area.right)
        }
        invalidate()
    }

    /**
     * With showAll true, area is rebuilt from the current pointList. With false, pointList is
     * first replaced by submitPointList. Either list needs at least one point, or the index 0 read
     * fails.
     */
    fun showPortraitArea(showAll:Boolean) {
        if (showAll){
            val rWidth = (measuredWidth - borderWid)
            val rHeight = (measuredHeight - borderWid)

            area.top = (pointList[0].y * rHeight/100f).toInt() + halfBorderWid //最小的y
            area.bottom = (pointList[0].y * rHeight/100f).toInt() //最大的y
            area.left = (pointList[0].x * rWidth/100f).toInt() + halfBorderWid //最小的x
            area.right = (pointList[0].x * rWidth/100f).toInt() //最大的x
            for (i in pointList.indices) {
                area.top = min((pointList[i].y * rHeight/100f).toInt() + halfBorderWid, area.top)
                area.bottom = max((pointList[i].y * rHeight/100f).toInt(), area.bottom)
                area.left = min((pointList[i].x * rWidth/100f).toInt() + halfBorderWid, area.left)
                area.right = max((pointList[i].x * rWidth/100f).toInt(), area.right)
            }

        }else{
            // Restoring from submitPointList brings back the points saved by the last
            // showLandScapeArea, or the zeros left by clearArea. In the zeros case area becomes
            // the 3-pixel inset at the origin.
            pointList.clear()
            pointList.addAll(submitPointList)
            val rWidth = (measuredWidth - borderWid)
            val rHeight = (measuredHeight - borderWid)
            area.top = (pointList[0].y * rHeight / 100f).toInt() + halfBorderWid //最小的y
            area.bottom = (pointList[0].y * rHeight / 100f).toInt() //最大的y
            area.left = (pointList[0].x * rWidth / 100f).toInt() + halfBorderWid //最小的x
            area.right = (pointList[0].x * rWidth / 100f).toInt() //最大的x
            for (i in pointList.indices) {
                area.top = min((pointList[i].y * rHeight / 100f).toInt() + halfBorderWid, area.top)
                area.bottom = max((pointList[i].y * rHeight / 100f).toInt(), area.bottom)
                area.left = min((pointList[i].x * rWidth / 100f).toInt() + halfBorderWid, area.left)
                area.right = max((pointList[i].x * rWidth / 100f).toInt(), area.right)
            }

        }
        invalidate()
    }


}
