package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet

/** An AppCompatTextView under the name the error counter uses. */
class i1_2(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
