/*
 * Shows one bitmap through an image matrix that each gesture edits in place. fitImage sets the
 * fit-and-centre transform whenever an image or a new size arrives, and resets the zoom. Pinch and
 * double tap scale the matrix about a focal point, scroll translates it, and each then calls
 * applyMatrix to pull the image back into bounds. currentScale is the zoom relative to the fitted
 * size, so the limits apply to that relative value, not to the bitmap's pixel scale.
 */
package com.quatevel.module_image.intensify

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import java.io.InputStream

/**
 * A full-screen image viewer: the image is fitted to the view, can be pinch-zoomed (1x to 5x) and
 * dragged, and a double tap toggles between fitted and 2.5x.
 */
class IntensifyImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val drawMatrix = Matrix()
    private var baseScale = 1f
    private var currentScale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The zoom is clamped first, then the matrix is scaled by the ratio actually allowed:
            // at 4x a pinch factor of 1.5 would give 6x, which is cut to 5x, so the matrix gets
            // 5/4 = 1.25.
            val target = (currentScale * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            val factor = target / currentScale
            currentScale = target
            drawMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            drawMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Any zoom above fitted goes back to fitted, otherwise to 2.5x; from 1x the factor is
            // 2.5, and from 3x it is 1/3.
            val target = if (currentScale > MIN_ZOOM) MIN_ZOOM else DOUBLE_TAP_ZOOM
            val factor = target / currentScale
            currentScale = target
            drawMatrix.postScale(factor, factor, e.x, e.y)
            applyMatrix()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    /** Decodes the stream and shows the image fitted to the view; the stream is read to the end, not closed. */
    fun setImage(inputStream: InputStream) {
        val bitmap = BitmapFactory.decodeStream(inputStream) ?: return
        setImageBitmap(bitmap)
        // Before the first layout the view has no size, so fitting waits for a posted run;
        // onSizeChanged also fits again.
        if (width > 0 && height > 0) fitImage() else post { fitImage() }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    private fun fitImage() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // The smaller ratio makes the whole image fit: a 1000x500 image in a 500x800 view gives
        // min(0.5, 1.6) = 0.5, drawn at 500x250 and moved down by (800-250)/2 = 275.
        baseScale = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
        currentScale = MIN_ZOOM
        drawMatrix.reset()
        drawMatrix.postScale(baseScale, baseScale)
        drawMatrix.postTranslate((width - d.intrinsicWidth * baseScale) / 2f, (height - d.intrinsicHeight * baseScale) / 2f)
        imageMatrix = drawMatrix
    }

    /** Keeps the image centred when smaller than the view and its edges inside the view otherwise. */
    private fun applyMatrix() {
        val d = drawable ?: return
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        drawMatrix.mapRect(rect)
        val dx = when {
            // If the image is narrower than the view, it is centred; otherwise any gap at the left
            // or right edge is closed.
            rect.width() <= width -> (width - rect.width()) / 2f - rect.left
            rect.left > 0 -> -rect.left
            rect.right < width -> width - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= height -> (height - rect.height()) / 2f - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < height -> height - rect.bottom
            else -> 0f
        }
        drawMatrix.postTranslate(dx, dy)
        imageMatrix = drawMatrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // While a pinch runs, the gesture detector gets no events, so two fingers do not also
        // scroll the image.
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private companion object {
        const val MIN_ZOOM = 1f
        const val MAX_ZOOM = 5f
        const val DOUBLE_TAP_ZOOM = 2.5f
    }
}
