package layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame that does not clip its children, so the shadows of raised children show in full. */
class ShadowFrameLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    init {
        clipChildren = false
        // Padding must not clip either, or shadows reaching into it are cut.
        clipToPadding = false
    }
}
