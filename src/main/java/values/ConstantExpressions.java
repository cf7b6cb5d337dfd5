/*
 * Wraps a value as a constant ValueExpression, kept in the shared ValueExpression.CACHE so the
 * first Constant made for a value is returned again for equal values.
 */
package values;

import expressions.ValueExpression;

public final class ConstantExpressions
{
    private ConstantExpressions() {}

    /** The expression that always evaluates to value; equal values share one expression. */
    @SuppressWarnings("unchecked")
    public static <T> ValueExpression<T> of(T value)
    {
        // The cast is unchecked because the cache holds expressions of every type.
        return (ValueExpression<T>)ValueExpression.CACHE.computeIfAbsent(value, Constant::new);
    }

    private static final class Constant<T> extends ValueExpression<T>
    {
        private final T value;

        Constant(T value)
        {
            this.value = value;
        }

        @Override
        public T evaluate()
        {
            return value;
        }
    }
}
