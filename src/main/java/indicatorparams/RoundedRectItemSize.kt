package indicatorparams

import itemsize.ItemSize

/** Width, height and corner radius in pixels. */
class RoundedRectItemSize(val width: Float, val height: Float, val cornerRadius: Float) : ItemSize
