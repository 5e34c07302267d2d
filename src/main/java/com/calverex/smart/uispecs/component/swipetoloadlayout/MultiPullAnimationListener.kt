package com.calverex.smart.uispecs.component.swipetoloadlayout

/**
 * This class is used to callback something communicate with second pull animation
 *
 */
interface MultiPullAnimationListener {
    /**
     * Called when the pull is prepared
     *
     */
    fun onPrepare()

    /**
     * Called when the header hits bottom
     *
     */
    fun onHitBottom()

    /**
     * Called after finger release when the second pull is triggered
     *
     * @param duration scroll duration
     */
    fun onStartScroll2Bottom(duration: Int)
}
