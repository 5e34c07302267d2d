package com.calverex.scene.core.protocol.c

import com.calverex.scene.core.protocol.b.IBuilder

/**
 * @desc 根据builder创建对应的对象
 */
interface ICreator<T> {

    /**
     * 唯一标记
     */
    fun type(): String

    /**
     * 对指定的对象进行创建
     */
    fun create(builder: IBuilder): T?

}
