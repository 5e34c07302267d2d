/*
 * Holds a numeric value with operator flags, unit, range, scale and step, plus an optional display
 * string. Because displayValue sits outside the primary constructor, the generated members would
 * ignore it, so equals, hashCode and toString are written by hand to include it.
 */
package com.calverex.smart.scene.model.device

data class ValueTypeData(
    var value: Int,
    val operators: List<Pair<String, Boolean>>,
    val unit: String,
    val min: Int,
    val scale: Int,
    val max: Int,
    val step:Int
) {
    /**
     * Not in the primary constructor, so copy() and the componentN functions leave it out, and a
     * copy starts with null here.
     */
    var displayValue : String? = null
    /**
     * Runs the primary constructor first and then sets displayValue, so it can be given at
     * creation.
     */
    constructor(value: Int,
                operators: List<Pair<String, Boolean>>,
                unit: String,
                min: Int,
                scale: Int,
                max: Int,
                step: Int,
                displayValue : String?
    ) : this(value, operators, unit, min, scale, max,step) {
        this.displayValue = displayValue
    }

    // displayValue is not a constructor property, so it is compared explicitly
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueTypeData) return false
        if (value != other.value) return false
        if (operators != other.operators) return false
        if (unit != other.unit) return false
        if (min != other.min) return false
        if (scale != other.scale) return false
        if (max != other.max) return false
        if (step != other.step) return false
        if (displayValue != other.displayValue) return false
        return true
    }

    /**
     * Combines the same fields that equals compares, multiplying by 31 at each step, so objects
     * that are equal get equal hashes; a null displayValue adds 0.
     */
    override fun hashCode(): Int {
        var result = value
        result = 31 * result + operators.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + min
        result = 31 * result + scale
        result = 31 * result + max
        result = 31 * result + step
        result = 31 * result + (displayValue?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes displayValue, which the generated data-class toString would leave out.
     */
    override fun toString(): String {
        return "ValueTypeData(value=$value, operators=$operators, unit='$unit', min=$min, scale=$scale, max=$max, step=$step, displayValue=$displayValue)"
    }
}
