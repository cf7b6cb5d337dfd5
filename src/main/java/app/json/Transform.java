/*
 * The type BlockBase returns for a block's transform; holds nothing.
 */
package app.json;

public final class Transform {}
