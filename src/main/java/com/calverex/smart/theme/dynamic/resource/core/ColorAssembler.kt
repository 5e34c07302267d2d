/*
 * Builds a ColorStateList from a parsed selector element; any other root tag gives null. Each item
 * child yields one color and one state-spec array, added in child order to a
 * ColorStateListBuilder, whose build result is returned.
 */
package com.calverex.smart.theme.dynamic.resource.core

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.util.StateSet
import com.calverex.smart.drawable.builder.ColorStateListBuilder
import com.calverex.smart.theme.dynamic.resource.bean.Element

object ColorAssembler {

    fun assemble(context: Context, element: Element, theme: Resources.Theme?):
            ColorStateList? {
        if (element.tag != TagConst.TAG_SELECTOR) return null

        val color = ColorStateListBuilder()
        element.children.forEach {
            if (it.tag == TagConst.TAG_ITEM) {
                // A missing or unresolvable color attribute gives transparent, and a reference to
                // a state list keeps only its default color.
                val stateColor =
                    it.attributes.find { item ->
                        item.name == "color"
                    }?.let { value -> OptToolBox.optColor(context, value.value, theme) }
                        ?.defaultColor ?: Color.TRANSPARENT
                // A spec is built only when some attribute name contains state_, and then every
                // non-color attribute becomes an android attr id. Without one, WILD_CARD matches
                // every state.
                val stateId =
                    it.attributes.find { item ->
                        item.name.contains("state_")
                    }?.let { _ ->
                        it.attributes.filter { item ->
                            item.name != "color"
                        }.map { item ->
                            val state = OptToolBox.optId(context, item.name, "attr")
                            // Any value other than "true" negates the id, so state_checked="false"
                            // gives -id, meaning the state must be off.
                            if (item.value.toBoolean()) state else -state
                        }.toIntArray()
                    } ?: StateSet.WILD_CARD

                color.addState(stateColor, stateId)
            }
        }

        return color.build()
    }
}
