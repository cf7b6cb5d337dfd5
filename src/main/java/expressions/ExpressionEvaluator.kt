package expressions

import observers.ObserverList

/**
 * What expression evaluation keeps between changes: [variableExpressions] maps a variable's name to
 * the expressions that read it, [evaluationCache] an expression to its last result, and
 * [expressionObservers] an expression to the observers run when its result may have changed.
 */
class ExpressionEvaluator {
    /**
     * Keys are names and expression strings; these are plain HashMaps with no locking.
     */
    val variableExpressions = HashMap<String, MutableSet<String>>()
    val evaluationCache = HashMap<String, Any?>()
    val expressionObservers = HashMap<String, ObserverList>()
}
