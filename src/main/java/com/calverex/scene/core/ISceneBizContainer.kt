package com.calverex.scene.core

/**
 * Get the actual business module according to the type.
 *
 **/
inline fun <reified T : ISceneBizContainer> ContainerHolder.getSceneBizContainer() = container as? T
