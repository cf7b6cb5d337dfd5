package dialogs

import android.app.Dialog
import android.content.Context

/**
 * The about dialog; its content is set by the caller.
 */
class InfoDialog(context: Context) : Dialog(context)
