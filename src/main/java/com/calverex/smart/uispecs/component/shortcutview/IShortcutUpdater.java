/*
 * Lets a shortcut page take pushed data together with its parser.
 */
package com.calverex.smart.uispecs.component.shortcutview;

import com.calverex.smart.dp.parser.api.IDpParser;

public interface IShortcutUpdater {
    void setData(Object data, IDpParser dpParser);
}
