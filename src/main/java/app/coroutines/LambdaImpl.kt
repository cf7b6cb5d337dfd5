/*
 * Base for lambda-style continuations that report their arity. When no completion continuation is
 * attached, toString renders the object as a lambda.
 */
package app.coroutines

import continuation.ContinuationHandle
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class LambdaImpl(
    override val arity: Int,
    completion: ContinuationHandle<Any?>?,
) : ContinuationBase(completion), FunctionBase<Any?> {
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
}
