/*
 * Checks that a LambdaImpl subclass reports the arity given to its constructor, and prints as its
 * function type without a continuation but as "Continuation at" plus its class name with one.
 */
package app.coroutines

import continuation.ContinuationHandle
import org.junit.Assert.assertEquals
import org.junit.Test

class LambdaImplTest {
    class Fn(c: ContinuationHandle<Any?>?) : LambdaImpl(1, c), (Int) -> Any? {
        override fun invoke(p: Int): Any? = p
    }

    @Test fun arityAndText() {
        assertEquals(1, Fn(null).arity)
        assertEquals("Function1<java.lang.Integer, java.lang.Object>", Fn(null).toString())
        assertEquals("Continuation at " + Fn::class.java.name, Fn(object : ContinuationHandle<Any?> {}).toString())
    }
}
