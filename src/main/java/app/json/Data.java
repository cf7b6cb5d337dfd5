package app.json;

/** An animation or other data a block carries. */
public abstract class Data {}
