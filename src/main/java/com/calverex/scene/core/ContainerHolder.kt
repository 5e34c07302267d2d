package com.calverex.scene.core

/**
 *  The container session object holds the business module object.
 *
 **/
interface ContainerHolder {
    /**
     * Callers narrow this to a concrete type with getSceneBizContainer, which gives null on a type
     * mismatch.
     */
    val container: ISceneBizContainer
}
