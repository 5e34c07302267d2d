/*
 * Holds an x, y position with x and y lengths, all defaulting to zero.
 */
package com.solleza.hw.data.bean

data class MotionPointBean(var x: Int = 0, var y: Int = 0, var xlen: Int = 0, var ylen: Int = 0)
