package app.json;

/** Where a radial gradient's centre lies on one axis. */
public abstract class CenterSpec {}
