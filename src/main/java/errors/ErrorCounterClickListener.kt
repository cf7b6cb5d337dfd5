package errors

import android.view.View

/** A click listener; [kind] picks what a click does to [target]. Kind 4: the error counter opens the details. */
class ErrorCounterClickListener(private val kind: Int, private val target: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // For kind 4 the target must be an ErrorViewController; other kinds do nothing.
            4 -> (target as ErrorViewController).showDetails(true)
        }
    }
}
