// Stand-in for the SDK's layer-list builder: each setter applies to the layer added last.
package com.calverex.smart.drawable.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.util.ArrayList;
import java.util.List;

public class LayerDrawableBuilder {

    private static final class Layer {
        final Drawable drawable;
        int left, top, right, bottom, start = Integer.MIN_VALUE, end = Integer.MIN_VALUE;
        int width = -1, height = -1, gravity;

        Layer(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    private final List<Layer> layers = new ArrayList<>();

    private Layer last() {
        return layers.get(layers.size() - 1);
    }

    public LayerDrawableBuilder add(Drawable drawable) {
        layers.add(new Layer(drawable));
        return this;
    }

    public LayerDrawableBuilder insetLeft(int px) {
        last().left = px;
        return this;
    }

    public LayerDrawableBuilder insetTop(int px) {
        last().top = px;
        return this;
    }

    public LayerDrawableBuilder insetRight(int px) {
        last().right = px;
        return this;
    }

    public LayerDrawableBuilder insetBottom(int px) {
        last().bottom = px;
        return this;
    }

    public LayerDrawableBuilder insetStart(int px) {
        last().start = px;
        return this;
    }

    public LayerDrawableBuilder insetEnd(int px) {
        last().end = px;
        return this;
    }

    public LayerDrawableBuilder width(int px) {
        last().width = px;
        return this;
    }

    public LayerDrawableBuilder height(int px) {
        last().height = px;
        return this;
    }

    public LayerDrawableBuilder gravity(int gravity) {
        last().gravity = gravity;
        return this;
    }

    public LayerDrawable build() {
        Drawable[] drawables = new Drawable[layers.size()];
        for (int i = 0; i < drawables.length; i++) {
            drawables[i] = layers.get(i).drawable;
        }
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        for (int i = 0; i < drawables.length; i++) {
            Layer layer = layers.get(i);
            layerDrawable.setLayerInset(i, layer.left, layer.top, layer.right, layer.bottom);
            if (layer.start != Integer.MIN_VALUE) layerDrawable.setLayerInsetStart(i, layer.start);
            if (layer.end != Integer.MIN_VALUE) layerDrawable.setLayerInsetEnd(i, layer.end);
            if (layer.width >= 0 || layer.height >= 0) layerDrawable.setLayerSize(i, layer.width, layer.height);
            layerDrawable.setLayerGravity(i, layer.gravity);
        }
        return layerDrawable;
    }
}
