// Stand-in for the scene module's IScopesExt (not in the first commit): a scope wrapper that
// carries an extension bean of type T beside the wrapped rule, condition, action or precondition.
package com.calverex.scene.core.model

interface IScopesExt<T> {
    fun scopesExtBean(): T
}
