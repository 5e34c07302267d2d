/*
 * Collects Level entries and turns each into a LevelListDrawable range in insertion order, so
 * where ranges overlap the earlier entry wins.
 */
package com.calverex.smart.drawable.builder

import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable

class LevelListDrawableBuilder {

    /**
     * Takes max before min, while build passes min first; both default to 0, which matches only
     * level 0.
     */
    data class Level(val drawable: Drawable, var max: Int = 0, var min: Int = 0)

    private val levels = ArrayList<Level>()

    fun addLevel(level: Level): LevelListDrawableBuilder {
        levels.add(level)
        return this
    }

    fun build(): LevelListDrawable {
        val levelListDrawable = LevelListDrawable()
        levels.forEach { levelListDrawable.addLevel(it.min, it.max, it.drawable) }
        return levelListDrawable
    }
}
