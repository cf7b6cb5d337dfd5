package collections;

import java.util.NoSuchElementException;

public final class ArrayUtils
{
    private ArrayUtils() {}

    /** The first element; an empty array has none and throws NoSuchElementException. */
    public static <T> T first(T[] array)
    {
        // Checked first so an empty array gives NoSuchElementException, not
        // ArrayIndexOutOfBoundsException.
        if (array.length == 0)
            throw new NoSuchElementException("Array is empty.");
        return array[0];
    }
}
