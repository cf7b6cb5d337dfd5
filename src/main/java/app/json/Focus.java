/*
 * The type BlockBase returns for a block's focus settings; holds nothing.
 */
package app.json;

public final class Focus {}
