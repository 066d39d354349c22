/*
 * Keeps the source bitmap, builds a turned copy for each turn, and holds the crop frame in that
 * copy's pixels. Drawing and touches convert between view and image through a fit matrix rebuilt
 * from the current view size. clip cuts out the frame and records the turn and frame for reset.
 * Until setBitmapResource is called, drawing and touches do nothing and clip throws.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The crop editor: shows the image fitted in the view with a crop frame. The image turns by
 * quarters; a drag draws a new frame, or, with a fixed ratio, moves the frame.
 */
class PictureClipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var source: Bitmap? = null
    /** The source turned by [degrees]. */
    private var shown: Bitmap? = null
    /**
     * Always one of 0, 90, 180 or 270.
     */
    private var degrees = 0
    /**
     * When both are above zero the frame keeps that ratio; otherwise the frame is free.
     */
    private var ratioW = 0
    private var ratioH = 0
    /** The crop frame, in the shown bitmap's pixels. */
    private val crop = RectF()
    private val fit = Matrix()
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3f
    }
    /** The turn and frame of the last confirmation ([clip]), which [reset] goes back to. */
    private var confirmedDegrees = 0
    private val confirmedCrop = RectF()
    /**
     * The down point is the fixed corner of a free drag; the last point gives the step for moving
     * a fixed-ratio frame.
     */
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f

    fun setBitmapResource(bitmap: Bitmap) {
        // A new image drops the previous confirmation.
        source = bitmap
        confirmedDegrees = 0
        confirmedCrop.setEmpty()
        reset()
    }

    /** Back to the last confirmed turn and frame; before any, the unturned image with the largest frame. */
    fun reset() {
        // The confirmed frame is in the confirmed turn's pixels, so the angle is restored first to
        // make the shown bitmap's size match it.
        degrees = confirmedDegrees
        turn()
        if (!confirmedCrop.isEmpty) crop.set(confirmedCrop)
    }

    /** Turns the image a quarter clockwise; the frame starts afresh. */
    fun rotate() {
        degrees = (degrees + 90) % 360
        turn()
    }

    /** Keeps the frame at w:h. */
    fun setCropRatio(w: Int, h: Int) {
        ratioW = w
        ratioH = h
        // setCropRatio(0, 0) returns to a free frame.
        resetCrop()
    }

    /** Confirms the turn and frame: the image inside the frame. */
    fun clip(): Bitmap {
        val img = shown ?: throw IllegalStateException("no image")
        confirmedDegrees = degrees
        confirmedCrop.set(crop)
        // Rounding and clamping keep the cut inside the bitmap. On a 1000-pixel-wide image, left
        // 999.6 rounds to 1000 and is clamped to 999, and the width is then clamped to 1.
        val left = crop.left.roundToInt().coerceIn(0, img.width - 1)
        val top = crop.top.roundToInt().coerceIn(0, img.height - 1)
        val w = crop.width().roundToInt().coerceIn(1, img.width - left)
        val h = crop.height().roundToInt().coerceIn(1, img.height - top)
        return Bitmap.createBitmap(img, left, top, w, h)
    }

    private fun turn() {
        val src = source ?: return
        val turn = Matrix()
        turn.postRotate(degrees.toFloat())
        // Rotates the untouched source by the total angle rather than turning the previous copy
        // again; at 90 and 270 the width and height swap.
        shown = Bitmap.createBitmap(src, 0, 0, src.width, src.height, turn, true)
        resetCrop()
    }

    private fun resetCrop() {
        val img = shown ?: return
        var w = img.width.toFloat()
        var h = img.height.toFloat()
        if (ratioW > 0 && ratioH > 0) {
            // Finds the largest centred frame at the ratio. For a 1000x600 image at 1:1, 1000 >
            // 600, so w becomes 600 and the frame is (200, 0, 800, 600).
            if (w * ratioH > h * ratioW) w = h * ratioW / ratioH else h = w * ratioH / ratioW
        }
        crop.set((img.width - w) / 2, (img.height - h) / 2, (img.width + w) / 2, (img.height + h) / 2)
        invalidate()
    }

    private fun updateFit(img: Bitmap) {
        // Fits the whole image and centres it: a 1000x600 image in a 500x500 view gets scale 0.5
        // and a 100-pixel top offset. Before layout the size is 0, and scale 1 is used instead.
        val scale = if (width == 0 || height == 0) 1f else min(width / img.width.toFloat(), height / img.height.toFloat())
        fit.setScale(scale, scale)
        fit.postTranslate((width - img.width * scale) / 2, (height - img.height * scale) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        val img = shown ?: return
        updateFit(img)
        canvas.drawBitmap(img, fit, bitmapPaint)
        val frame = RectF()
        fit.mapRect(frame, crop)
        canvas.drawRect(frame, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val img = shown ?: return false
        updateFit(img)
        val toImage = Matrix()
        // The inverse matrix takes the touch from view coordinates to image pixels, and points
        // outside the image are clamped to its edge.
        fit.invert(toImage)
        val p = floatArrayOf(event.x, event.y)
        toImage.mapPoints(p)
        val x = p[0].coerceIn(0f, img.width.toFloat())
        val y = p[1].coerceIn(0f, img.height.toFloat())
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
            }
            MotionEvent.ACTION_MOVE -> if (ratioW > 0 && ratioH > 0) {
                // Moves the frame by the step since the last event, clamped so it stays inside the
                // image. lastX is also set on down, so the first move steps from the down point.
                crop.offset((x - lastX).coerceIn(-crop.left, img.width - crop.right),
                        (y - lastY).coerceIn(-crop.top, img.height - crop.bottom))
            } else if (abs(x - downX) >= MIN_FRAME && abs(y - downY) >= MIN_FRAME) {
                // A free drag replaces the frame with the box between the down point and the
                // finger once both sides reach MIN_FRAME; smaller drags leave the old frame.
                crop.set(min(downX, x), min(downY, y), max(downX, x), max(downY, y))
            }
        }
        lastX = x
        lastY = y
        invalidate()
        return true
    }

    companion object {
        /** The smallest frame side a drag draws, in image pixels. */
        private const val MIN_FRAME = 16f
    }
}
