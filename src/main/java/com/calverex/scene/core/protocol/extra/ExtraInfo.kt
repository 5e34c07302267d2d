/*
 * Base class whose mutable string-keyed map subclasses fill on construction.
 */
package com.calverex.scene.core.protocol.extra

abstract class ExtraInfo {
    var extra: MutableMap<String, Any> = mutableMapOf()
}
