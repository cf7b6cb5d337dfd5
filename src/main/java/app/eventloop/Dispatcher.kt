package app.eventloop

/** Base of the dispatchers that run tasks. */
abstract class Dispatcher
