/*
 * An empty abstract base class with no members or behaviour.
 */
package app.json;

public abstract class HolderBase {}
