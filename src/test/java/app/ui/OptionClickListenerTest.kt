/*
 * Clicks an OptionClickListener with the dark mode row, the day mode row and a view without an id.
 * Each time it checks that the sheet closes and that the callback sees the theme already stored
 * under "ui_mode".
 */
package app.ui

import android.content.Context
import android.view.View
import bek.tj.talimalmutaalim.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import wellalin.bek.tj.talimalmutaalim.MainActivity

@RunWith(RobolectricTestRunner::class)
class OptionClickListenerTest {
    @Test
    fun themeChoiceIsStoredAndTheCallbackRuns() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val chosen = mutableListOf<String?>()
        for (id in listOf(R.id.llDarkMode, R.id.llDayMode, View.NO_ID)) {
            val sheet = BottomSheetDialog(activity).apply { show() }
            val callback = { chosen += activity.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE).getString("ui_mode", null) }
            OptionClickListener(sheet, activity, callback, 1).onClick(View(activity).apply { this.id = id })
            assertFalse(sheet.isShowing)
        }
        // The dark and day rows store "Dark" and "Light", and the view without an id stores
        // "System".
        assertEquals(listOf("Dark", "Light", "System"), chosen)
    }
}
