/*
 * Events a call screen reports back: lifecycle, connection progress, and the hang-up and accept
 * buttons.
 */
package com.calverex.smart.call.module.api.ui

interface ICallInterfaceListener {

    fun onViewDestroy()

    fun onRing()

    fun onStartConnect()

    fun onConnect(result: Boolean)

    fun onException()

    fun onDisconnect()

    fun hangupClick()

    fun acceptClick()
}
