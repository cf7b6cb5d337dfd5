package indicatorparams

/** What an indicator draws. */
class IndicatorParams(val shape: IndicatorShape)
