package expressions;

import java.util.ArrayList;
import java.util.List;

/** A list of expressions; it evaluates to the list of their values, in order. */
public final class ListExpression<T> extends ValueExpression<List<T>>
{
    public final List<ValueExpression<T>> items;

    public ListExpression(List<ValueExpression<T>> items)
    {
        this.items = items;
    }

    @Override
    public List<T> evaluate()
    {
        // Sized to the item count; every call evaluates each item again, nothing is cached.
        List<T> values = new ArrayList<>(items.size());
        // Values keep the items' order.
        for (ValueExpression<T> item : items)
            values.add(item.evaluate());
        return values;
    }
}
