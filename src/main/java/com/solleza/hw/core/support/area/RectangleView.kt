/*
 * Draws an editable rectangle whose corners live in a fixed 0..MAX_COORD space and are scaled to
 * the view's pixel size when drawn. A press inside the rectangle chooses resize mode if it lands
 * near a side, and drag mode otherwise; later move events pass whole-unit deltas to moveRect or
 * resizeRect. Both of those end in setRect, which keeps rect and the four corner points in step.
 * setRectanglePoints is the exception: it writes the points directly and sets rect to their
 * bounding box, so the drawn shape and the hit-test box can differ until the next move or resize.
 */
package com.solleza.hw.core.support.area

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class RectangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Current bounds in coordinate units; hit testing, moving and resizing all read this, while
     * onDraw reads points instead.
     */
    private val rect = Rect()
    /**
     * Corners clockwise from top-left; this is what gets drawn.
     */
    private val points = ArrayList<Point>()
    private val fillPaint: Paint
    private val borderPaint: Paint

    /**
     * 符号是否可操作
     */
    private var isOperable = true

    companion object {
        private const val FILL_COLOR = "#4dFF0000"  // 填充颜色
        private const val BORDER_COLOR = "#FF0000"  // 边框颜色
        /**
         * Both axes span 0..MAX_COORD whatever the view's pixel size, so touch positions are
         * divided into this range and drawing multiplies back out.
         */
        private const val MAX_COORD = 100           // 最大坐标值
        /**
         * Measured in coordinate units, not pixels.
         */
        private const val EDGE_THRESHOLD = 20       // 边缘判定阈值
    }

    init {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor(FILL_COLOR)
            style = Paint.Style.FILL
        }

        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor(BORDER_COLOR)
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }
        // Pre-filled so the size checks in getTouchedEdge and onDraw pass before any rectangle is
        // set; every corner starts at (0,0).
        for (i in 0..3) {
            points.add(Point())
        }
    }

    /**
     * 判断点击的边缘
     * @return 边缘索引：0=左, 1=上, 2=右, 3=下
     */
    private fun getTouchedEdge(x: Int, y: Int): Int {
        if (points.size != 4) return -1

        // On small rectangles the band shrinks to a third of the side, e.g. width 30 gives min(20,
        // 10) = 10, which still leaves a middle strip for dragging.
        val thresholdX = minOf(EDGE_THRESHOLD, rect.width() / 3)
        val thresholdY = minOf(EDGE_THRESHOLD, rect.height() / 3)
        // Sides are tested in the order left, top, right, bottom, so a press near the top-left
        // corner resizes the left side.
        return when {
            x - rect.left in 0..thresholdX -> 0
            y - rect.top in 0..thresholdY -> 1
            rect.right - x in 0..thresholdX -> 2
            rect.bottom - y in 0..thresholdY -> 3
            else -> -1
        }
    }

    /**
     * 判断点击是否在矩形区域内
     */
    private fun isPointInRect(x: Int, y: Int): Boolean {
        return x in rect.left..rect.right && y in rect.top..rect.bottom
    }

    private var isDragging = false
    private var isResizing = false                  // 是否正在调整大小
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var currentResizeEdge = -1

    /**
     * 移动矩形（限制在边界内）
     */
    private fun moveRect(dx: Int, dy: Int) {
        // The clamp keeps the size fixed and the whole rectangle inside the range, e.g. width 30
        // and left 65 with dx 10 gives 75, which is clamped to 70.
        val newLeft = (rect.left + dx).coerceIn(0, MAX_COORD - rect.width())
        val newTop = (rect.top + dy).coerceIn(0, MAX_COORD - rect.height())

        setRect(
            newLeft,
            newTop,
            newLeft + rect.width(),
            newTop + rect.height()
        )
    }

    /**
     * 重置触摸状态
     */
    private fun resetTouchState() {
        isDragging = false
        isResizing = false
        currentResizeEdge = -1
    }

    private fun resizeRect(dx: Int, dy: Int, edge: Int) {
        // Works on a copy so each clamp compares against the bounds from before this step.
        val newRect = Rect(rect)

        when (edge) {
            0 -> { // 左边
                // e.g. left 20, right 50: dx -30 gives 0, and dx +35 gives 55, which is capped at
                // 40 to keep the width at 10.
                val newLeft = (newRect.left + dx).coerceAtLeast(0)
                newRect.left = newLeft.coerceAtMost(rect.right - 10) // 确保最小宽度为10
            }

            1 -> { // 上边
                val newTop = (newRect.top + dy).coerceAtLeast(0)
                newRect.top = newTop.coerceAtMost(rect.bottom - 10) // 确保最小高度为10
            }

            2 -> { // 右边
                // e.g. left 20, right 50: dx +60 is capped at MAX_COORD, and dx -35 gives 15,
                // which is raised to 30.
                val newRight = (newRect.right + dx).coerceAtMost(MAX_COORD)
                newRect.right = newRight.coerceAtLeast(rect.left + 10) // 确保最小宽度为10
            }

            3 -> { // 下边
                val newBottom = (newRect.bottom + dy).coerceAtMost(MAX_COORD)
                newRect.bottom = newBottom.coerceAtLeast(rect.top + 10) // 确保最小高度为10
            }
        }

        // An edge of -1 or any other value leaves the copy unchanged, so the same bounds are
        // written back.
        setRect(newRect.left, newRect.top, newRect.right, newRect.bottom)
    }

    /**
     * 设置矩形坐标
     * 同时更新四个点的坐标，顺序为：左上、右上、右下、左下
     */
    private fun setRect(left: Int, top: Int, right: Int, bottom: Int) {
        // No invalidate here; each caller triggers the redraw itself.
        rect.set(left, top, right, bottom)

        // 确保points列表有4个点
        if (points.size < 4) {
            points.clear()
            for (i in 0..3) {
                points.add(Point())
            }
        }

        // 更新四个点的坐标（顺时针顺序：左上、右上、右下、左下）
        points[0].set(left, top)        // 左上点
        points[1].set(right, top)       // 右上点
        points[2].set(right, bottom)    // 右下点
        points[3].set(left, bottom)     // 左下点
    }

    /**
     * 清除矩形
     */
    fun clearRectangle() {
        // All four corners collapse to (0,0), so onDraw traces a zero-size path.
        setRect(0, 0, 0, 0)
        invalidate()
    }

    /**
     * 获取矩形的四个顶点坐标（百分比格式）
     * 顺序为：左上、右上、右下、左下（顺时针）
     */
    fun getRectanglePoints(): MutableList<Point> {
        // Each Point is copied, so callers can change the returned list without moving the drawn
        // rectangle.
        return points.take(4).map { Point(it.x, it.y) }.toMutableList() // 使用深拷贝防止外部修改
    }


    /**
     * 绘制矩形
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 顶点数量不是4时不绘制
        if (points.size != 4) return

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        // e.g. a 500px-wide view gives scaleX 5, so a corner at x = 20 is drawn at 100px.
        val scaleX = viewWidth / MAX_COORD
        val scaleY = viewHeight / MAX_COORD

        val path = Path().apply {
            moveTo(points[0].x * scaleX, points[0].y * scaleY)
            lineTo(points[1].x * scaleX, points[1].y * scaleY)
            lineTo(points[2].x * scaleX, points[2].y * scaleY)
            lineTo(points[3].x * scaleX, points[3].y * scaleY)
            close()
        }

        // 绘制填充和边框
        canvas.drawPath(path, fillPaint)
        // The stroke is drawn after the fill so the border sits on top of the fill's edge.
        canvas.drawPath(path, borderPaint)
    }

    /**
     * 处理触摸事件
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false here also means the view gets no further events of this gesture.
        if (!isOperable) return false

        // e.g. a touch at 250px in a 500px-wide view maps to x = 50; the fraction is truncated.
        val x = (event.x * MAX_COORD / width).toInt()
        val y = (event.y * MAX_COORD / height).toInt()

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y

                if (isPointInRect(x, y)) {
                    val edge = getTouchedEdge(x, y)
                    currentResizeEdge = edge

                    // 如果在边缘上，则调整大小；否则移动矩形
                    if (edge != -1) {
                        isResizing = true
                        isDragging = false
                    } else {
                        isResizing = false
                        isDragging = true
                    }
                    return true
                }
                // A press outside the rectangle is not consumed, so the rest of the gesture is not
                // delivered here.
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                // The delta is converted to coordinate units before truncation. lastTouch advances
                // only by the whole units applied, so the remainder carries into later moves.
                val dx = (event.x - lastTouchX) * MAX_COORD / width
                val dy = (event.y - lastTouchY) * MAX_COORD / height

                if (isDragging) {
                    moveRect(dx.toInt(), dy.toInt())
                } else if (isResizing) {
                    resizeRect(dx.toInt(), dy.toInt(), currentResizeEdge)
                }

                // e.g. width 500 and a 12px finger move give dx 2.4; the rectangle moves 2 units,
                // lastTouchX advances 10px, and the remaining 2px count toward the next move.
                lastTouchX += dx.toInt() * width.toFloat() / MAX_COORD
                lastTouchY += dy.toInt() * height.toFloat() / MAX_COORD
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clearing both modes on UP and CANCEL keeps a finished gesture's mode from
                // carrying into the next one.
                resetTouchState()
                return true
            }

            else -> return false
        }
    }

    /**
     * 设置边框颜色
     */
    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    /**
     * 设置填充颜色
     */
    fun setFillColor(color: Int) {
        fillPaint.color = color
        invalidate()
    }

    /**
     * 设置是否可操作
     */
    fun setOperable(isOperable: Boolean) {
        // Read only when a touch event arrives, so no redraw is needed.
        this.isOperable = isOperable
    }

    /**
     * 设置矩形坐标
     */
    fun setRectangleBoundaries(left: Int, top: Int, right: Int, bottom: Int) {
        // Each value is clamped into 0..MAX_COORD on its own, and their order is passed through as
        // given.
        setRect(
            left.coerceIn(0, MAX_COORD),
            top.coerceIn(0, MAX_COORD),
            right.coerceIn(0, MAX_COORD),
            bottom.coerceIn(0, MAX_COORD)
        )
        invalidate()
    }

    /**
     * 设置矩形的四个顶点坐标（百分比格式）
     * 顶点顺序应为：左上、右上、右下、左下（顺时针）
     */
    fun setRectanglePoints(newPoints: List<Point>, has_x_or_y_is_null: Boolean) {
        // Lists with fewer than four points are ignored, and only the first four are read.
        if (newPoints.size < 4) return
        
        // 检查是否所有坐标都是默认值(0,0)
        val isAllCoordinatesDefault = newPoints.all { it.x == 0 && it.y == 0 }
        
        // 如果has_x_or_y_is_null为true且所有坐标都是默认值，则将矩形区域设置为全屏
        if (has_x_or_y_is_null && isAllCoordinatesDefault) {
            setRect(0, 0, MAX_COORD, MAX_COORD)
            invalidate()
            return
        }

        // 直接更新内部points和rect
        for (i in 0 until minOf(4, newPoints.size)) {
            // Points are written directly, not through setRect, so they keep the caller's order
            // and shape and are not clamped.
            points[i].set(newPoints[i].x, newPoints[i].y)
        }
        
        // 计算最小矩形边界
        val minX = minOf(points[0].x, points[1].x, points[2].x, points[3].x)
        val minY = minOf(points[0].y, points[1].y, points[2].y, points[3].y)
        val maxX = maxOf(points[0].x, points[1].x, points[2].x, points[3].x)
        val maxY = maxOf(points[0].y, points[1].y, points[2].y, points[3].y)
        
        // 更新rect
        rect.set(minX, minY, maxX, maxY)
        invalidate()
    }
}
