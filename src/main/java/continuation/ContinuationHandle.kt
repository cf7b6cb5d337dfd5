package continuation

/** A continuation that resumes with a value of type T; only its type is used. */
interface ContinuationHandle<in T>
