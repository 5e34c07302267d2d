package com.skydoves.balloon

/**
 * Defines orientation of the balloon's arrow.
 */
enum class ArrowOrientation {
  /** Bottom of the balloon for the arrow orientation. */
  BOTTOM,

  /** Top of the balloon for the arrow orientation. */
  TOP,

  /** Start of the balloon for the arrow orientation. */
  START,

  /** End of the balloon for the arrow orientation. */
  END;

  companion object {
    /** Swaps START and END when the layout direction is right-to-left. */
    @JvmName("getRTLSupportOrientation\$balloon_release")
    internal fun ArrowOrientation.getRTLSupportOrientation(
      isRtl: Boolean,
    ): ArrowOrientation {
      // START and END swap only when isRtl is true; TOP and BOTTOM are never changed, so calling
      // this twice with the same flag returns the original value.
      return when {
        isRtl && this == START -> END
        isRtl && this == END -> START
        else -> this
      }
    }
  }
}
