package expressions;

import java.util.concurrent.ConcurrentHashMap;

/** A value read from JSON that evaluates to a T. */
public abstract class ValueExpression<T>
{
    /** Constant expressions made so far, one per value (see values.ConstantExpressions.of). */
    public static final ConcurrentHashMap<Object, ValueExpression<?>> CACHE = new ConcurrentHashMap<>();

    /**
     * Called on each use; any caching beyond CACHE is left to subclasses.
     */
    public abstract T evaluate();
}
