package com.solleza.comfyer.widget.dialog

/**
 * Told when a loading dialog (ui.LoadingFragment) that was asked to close after its delay has
 * closed.
 */
abstract class DelayDismissListener {
    /**
     * Does nothing by default; a listener overrides it to act on the close.
     */
    open fun onFinishDismissDelay() {}
}
