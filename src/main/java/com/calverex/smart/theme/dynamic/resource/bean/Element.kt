/*
 * Tree node holding a tag, its attributes, a text value and child elements; all fields are
 * mutable, so a changed element hashes differently.
 */
package com.calverex.smart.theme.dynamic.resource.bean

data class Element(
    var tag: String = "",
    var attributes: Array<Attribute> = arrayOf(),
    var value: String = "",
    var children: Array<Element> = arrayOf()
) {
    // arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Element

        if (tag != other.tag) return false
        if (!attributes.contentEquals(other.attributes)) return false
        if (value != other.value) return false
        // Children compare through their own equals, so equality is checked down the whole
        // subtree.
        if (!children.contentEquals(other.children)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        // Uses contentHashCode to stay consistent with the content-based equals.
        result = 31 * result + attributes.contentHashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + children.contentHashCode()
        return result
    }
}
