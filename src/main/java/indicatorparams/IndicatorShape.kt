package indicatorparams

/** An indicator's shape; every shape has a fill colour. */
abstract class IndicatorShape(val fillColor: Int)
