package app.json;

/** How a block's width or height is set. */
public abstract class SizeSpec {}
