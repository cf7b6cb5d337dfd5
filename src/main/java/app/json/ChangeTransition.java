/*
 * The type BlockBase returns for a block's change transition; holds nothing.
 */
package app.json;

public final class ChangeTransition {}
