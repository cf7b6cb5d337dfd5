/*
 * An empty abstract base class that declares no members.
 */
package app.json;

public abstract class ModelBase {}
