/*
 * Maps an index to display text for custom-type shortcut labels.
 */
package com.calverex.smart.uispecs.component.shortcutview;

public interface ITypeCustomTranslateRule {
    String translate(int index);
}
