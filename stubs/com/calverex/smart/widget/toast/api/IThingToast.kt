// Stand-in for the SDK widget API: a toast that was built and can be shown or cancelled.
package com.calverex.smart.widget.toast.api

interface IThingToast {
    fun show()

    fun cancel()
}
