package views

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/** A frame whose touch interception a listener decides; without one it intercepts as a FrameLayout. */
open class InterceptTouchLayout(context: Context) : FrameLayout(context) {
    private var interceptListener: OnInterceptTouchEventListener? = null

    fun interface OnInterceptTouchEventListener {
        /** True to take [event] and the rest of its gesture from the children of [target]. */
        fun onInterceptTouchEvent(target: View, event: MotionEvent): Boolean
    }

    /**
     * Null restores FrameLayout's own interception.
     */
    fun setOnInterceptTouchEventListener(listener: OnInterceptTouchEventListener?) {
        interceptListener = listener
    }

    /**
     * A listener's false is final; FrameLayout decides only when no listener is set.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        interceptListener?.onInterceptTouchEvent(this, ev) ?: super.onInterceptTouchEvent(ev)
}
