package indicatorparams

/** A rounded rectangle of itemSize, filled and outlined. */
class RoundedRectShape(
    fillColor: Int,
    val itemSize: RoundedRectItemSize,
    val strokeWidth: Float,
    val strokeColor: Int,
) : IndicatorShape(fillColor)
