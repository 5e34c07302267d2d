/*
 * Maps an index and a float point to display text.
 */
package com.calverex.smart.uispecs.component.shortcutview;

public interface ITypeLightTranslateRule {
    String translate(int index, float point);
}
