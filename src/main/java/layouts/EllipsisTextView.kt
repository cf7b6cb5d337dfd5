package layouts

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that ends text cut off at maxLines with its own ellipsis (setEllipsis) in place of
 * the platform's.
 */
open class EllipsisTextView(context: Context) : AppCompatTextView(context) {
    private var ellipsis: CharSequence = "\u2026"
    private var fullText: CharSequence = ""
    /**
     * Set while this class swaps the shown text, so setText leaves fullText alone.
     */
    private var shortening = false

    fun setEllipsis(ellipsis: CharSequence) {
        this.ellipsis = ellipsis
        requestLayout()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!shortening) fullText = text ?: ""
        super.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure from the full text each time, so a wider width can show more of it.
        showText(fullText)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        // No cut when maxLines is below 1 or the text needs fewer lines.
        if (maxLines < 1 || layout.lineCount < maxLines) return
        val lineEnd = layout.getLineEnd(maxLines - 1)
        // A last line ending at the text's end means nothing was cut.
        if (lineEnd >= fullText.length) return
        // The last shown line gives up as many characters as the ellipsis has, then takes it.
        val end = (lineEnd - ellipsis.length).coerceAtLeast(0)
        // E.g. a line ending at 40 with a one-char ellipsis shows the first 39 characters plus it.
        showText(TextUtils.concat(fullText.subSequence(0, end), ellipsis))
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun showText(text: CharSequence) {
        // Equal text is left alone, so no setText runs for it.
        if (TextUtils.equals(text, getText())) return
        shortening = true
        setText(text)
        shortening = false
    }
}
