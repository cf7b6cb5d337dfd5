package prompts

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import bek.tj.talimalmutaalim.R

/**
 * Fills the dialog that asks to turn notifications on by hand: the message, a button that opens
 * the app's notification settings, and one that closes the dialog.
 */
class NotificationDialogContent(
    private val message: String,
    val kind: Int,
    private val activity: Activity,
) {
    fun invoke(builder: AlertDialog.Builder) {
        // This only fills the builder; the caller creates and shows the dialog. Cancel has a null
        // listener, so it just dismisses.
        builder.setMessage(message)
            .setPositiveButton(R.string.settings) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                )
            }
            .setNegativeButton(R.string.cancel, null)
    }
}
