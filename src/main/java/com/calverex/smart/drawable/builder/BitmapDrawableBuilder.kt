/*
 * Builds a BitmapDrawable by rasterising the wrapped drawable taken from DrawableWrapperBuilder.
 * Each setter stores one option and returns the builder, so calls can be chained in any order.
 * build reads the stored values only when it is called, so it can run more than once. Tint mode
 * and tile modes are stored as enum ordinals and turned back into enums inside build.
 */
package com.calverex.smart.drawable.builder

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import androidx.annotation.RequiresApi
import androidx.core.graphics.drawable.toBitmap

class BitmapDrawableBuilder : DrawableWrapperBuilder<BitmapDrawableBuilder>() {

    override fun build(): Drawable {
        // toBitmap draws the current wrapped drawable into a new bitmap. Later changes to the
        // wrapped drawable do not reach the result.
        return BitmapDrawable(drawable?.toBitmap()).apply {
            setAntiAlias(antialias)
            setDither(dither)
            isFilterBitmap = filter
            gravity = this@BitmapDrawableBuilder.gravity
            setAutoMirrored(this@BitmapDrawableBuilder.isAutoMirrored)
            setMipMap(mipMap)
            // Tint is applied only after tint() has been called. The TRANSPARENT default is never
            // applied on its own.
            if (tintSet) setTint(tint)
            // The ordinal is matched against PorterDuff.Mode.values(). An ordinal that matches
            // nothing passes null to setTintMode.
            setTintMode(PorterDuff.Mode.values().firstOrNull { it.ordinal == tintMode })
            // -1 means this axis's tile mode is left unset. Any other value is looked up by
            // ordinal, so 0 gives CLAMP and 1 gives REPEAT.
            if (this@BitmapDrawableBuilder.tileModeX != -1) setTileModeX(Shader.TileMode.values()
                .firstOrNull { it.ordinal == this@BitmapDrawableBuilder.tileModeX })
            if (this@BitmapDrawableBuilder.tileModeY != -1) setTileModeY(Shader.TileMode.values()
                .firstOrNull { it.ordinal == this@BitmapDrawableBuilder.tileModeY })
        }
    }

    private var antialias: Boolean = false

    fun antialias(antialias: Boolean): BitmapDrawableBuilder {
        this.antialias = antialias
        return this
    }

    private var dither: Boolean = false

    fun dither(dither: Boolean): BitmapDrawableBuilder {
        this.dither = dither
        return this
    }

    private var filter: Boolean = false

    fun filter(filter: Boolean): BitmapDrawableBuilder {
        this.filter = filter
        return this
    }

    private var gravity: Int = Gravity.NO_GRAVITY

    fun gravity(gravity: Int): BitmapDrawableBuilder {
        this.gravity = gravity
        return this
    }

    private var isAutoMirrored: Boolean = false

    fun isAutoMirrored(isAutoMirrored: Boolean): BitmapDrawableBuilder {
        this.isAutoMirrored = isAutoMirrored
        return this
    }

    private var mipMap: Boolean = false

    fun mipMap(mipMap: Boolean): BitmapDrawableBuilder {
        this.mipMap = mipMap
        return this
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private var tint: Int = Color.TRANSPARENT

    private var tintSet: Boolean = false

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun tint(tint: Int): BitmapDrawableBuilder {
        this.tint = tint
        this.tintSet = true
        return this
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private var tintMode: Int = PorterDuff.Mode.SRC_IN.ordinal

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun tintMode(tintMode: Int): BitmapDrawableBuilder {
        this.tintMode = tintMode
        return this
    }

    private var tileModeX: Int = -1
    fun tileModeX(tileModeX: Int): BitmapDrawableBuilder {
        this.tileModeX = tileModeX
        return this
    }

    private var tileModeY: Int = -1
    fun tileModeY(tileModeY: Int): BitmapDrawableBuilder {
        this.tileModeY = tileModeY
        return this
    }

    /**
     * Sets the same tile-mode ordinal on both axes.
     */
    fun tileMode(tileMode: Int): BitmapDrawableBuilder {
        tileModeX(tileMode)
        tileModeY(tileMode)
        return this
    }

}
