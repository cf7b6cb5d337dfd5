/*
 * The four kinds by which a RelativeRadiusValue sets a radial gradient's reach.
 */
package app.json;

public enum RadiusKind { NEAREST_CORNER, FARTHEST_CORNER, NEAREST_SIDE, FARTHEST_SIDE }
