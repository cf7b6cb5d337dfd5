package errors

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** An action of the details view: [kind] 0 closes the details, 1 copies their text to the clipboard. */
class DetailsAction(private val controller: ErrorViewController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> controller.showDetails(false)
            1 -> {
                // With no details view there is nothing to copy, so return quietly.
                val details = controller.detailsView ?: return
                val clipboard = details.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is "errors"; the text is what the details view shows now.
                clipboard.setPrimaryClip(ClipData.newPlainText("errors", details.detailsText.text))
            }
        }
    }
}
