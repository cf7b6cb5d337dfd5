package dispatch

import wellalin.bek.tj.talimalmutaalim.MainActivity

/**
 * Leaves the list screen through its plain back behaviour, past the exit dialogs.
 */
class ExitAction(val kind: Int, private val activity: MainActivity) : DialogOwner {
    override fun invoke() {
        // Goes straight to finishBack, so no exit dialog is shown.
        MainActivity.finishBack(activity)
    }
}
