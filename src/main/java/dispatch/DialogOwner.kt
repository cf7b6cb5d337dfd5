package dispatch

/**
 * An action that a dialog runs after it has closed.
 */
interface DialogOwner : () -> Unit
