package views

import android.view.MotionEvent
import android.view.View

/** Decides touch interception by [mode]: mode 1 takes every touch from the children. */
class InterceptHandler(private val mode: Int) : InterceptTouchLayout.OnInterceptTouchEventListener {
    /**
     * Any mode other than 1 never intercepts and leaves every touch to the children.
     */
    override fun onInterceptTouchEvent(target: View, event: MotionEvent): Boolean = mode == 1
}
