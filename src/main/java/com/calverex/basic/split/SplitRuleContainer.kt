/*
 * Declares hooks that a split-screen rule set can override: rewriting router URLs, intercepting
 * activity starts and new intents, handling create and destroy, and vetoing finish. Every default
 * passes through or does nothing, so an implementation without overrides changes no behaviour.
 */
package com.calverex.basic.split

import android.content.Intent
import android.os.Bundle
import com.calverex.smart.api.router.UrlBuilder

interface SplitRuleContainer {

    /**
     * Defaults to the implementing class's simple name, for example "NoSplit".
     */
    val tag: String
        get() = this::class.java.simpleName

    /**
     * 链接分发
     * @param origin 原始链接
     */
    fun interceptRouter(origin: UrlBuilder): UrlBuilder {
        return origin
    }

    /**
     * 生命周期：create
     */
    fun create() {

    }

    /**
     * 生命周期：destroy
     */
    fun destroy() {

    }

    /**
     * 启动页面分发
     *
     * @return true，拦截
     */
    fun interceptStartActivity(intent: Intent, requestCode: Int, bundle: Bundle?): Boolean {
        return false
    }

    /**
     * 新启动的页面，先关闭上一个页面的处理
     */
    fun interceptNewIntent(intent: Intent, top: Int): Boolean {
        return false
    }

    /**
     * 是否能关闭
     */
    fun canFinish(): Boolean {
        return true
    }
}
