// Stand-in for the scene module's IBuilder (not in the first commit): a builder that a creator
// turns into a condition or action object.
package com.calverex.scene.core.protocol.b

interface IBuilder {
    fun build(): Any
}
