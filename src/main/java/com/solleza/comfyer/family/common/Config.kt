/*
 * Holds one app-wide constant, the loading animation time of 800.
 */
package com.solleza.comfyer.family.common

object Config {

    val LOADING_ANIMATION_TIME: Long = 800

}
