/*
 * Builds the details panel in code as a white vertical layout. A row of two text-view buttons runs
 * the given close and copy callbacks. Under it, a scroll view holds the details text and takes the
 * remaining height.
 */
package errors

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/** The details of errors and warnings in [detailsText], under a row with Close and Copy buttons. */
class ErrorDetailsView(context: Context, onClose: () -> Unit, onCopy: () -> Unit) : LinearLayout(context) {
    val detailsText = TextView(context)

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        val buttons = LinearLayout(context)
        buttons.addView(button("Close", onClose))
        buttons.addView(button("Copy", onCopy))
        addView(buttons)
        val scroll = ScrollView(context)
        scroll.addView(detailsText)
        // A height of zero with weight 1 makes the scroll view fill whatever height the button row
        // leaves.
        addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    private fun button(label: String, action: () -> Unit) = TextView(context).apply {
        text = label
        // These values are raw pixels, so the padding looks smaller on denser screens.
        setPadding(24, 24, 24, 24)
        setOnClickListener { action() }
    }
}
