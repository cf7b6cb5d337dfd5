package app.json;

/** How far a radial gradient reaches. */
public abstract class RadiusSpec {}
