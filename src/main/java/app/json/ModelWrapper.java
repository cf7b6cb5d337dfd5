/*
 * Wraps one Model as a ModelBase subtype, storing the reference unchanged.
 */
package app.json;

public final class ModelWrapper extends ModelBase {
    public final Model model;

    public ModelWrapper(Model model) {
        this.model = model;
    }
}
