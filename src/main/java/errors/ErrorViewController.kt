package errors

import android.view.ViewGroup
import app.dispatch.DispatchLambda

/**
 * Shows error models under [root] (through DispatchLambda kind 11): [counterView] is the frame of
 * the counter badge, [detailsView] the details; [lastModel] is the model shown last.
 */
class ErrorViewController(val root: ViewGroup) {
    var lastModel: ErrorModel? = null
    var counterView: ViewGroup? = null
    var detailsView: ErrorDetailsView? = null

    /** Shows the last model again with its details opened or closed. */
    fun showDetails(show: Boolean) {
        // With no model shown yet there is nothing to reopen, so nothing happens.
        val model = lastModel ?: return
        // copy keeps the counts and texts; only showDetails changes.
        DispatchLambda(11, this).invoke(model.copy(showDetails = show))
    }
}
