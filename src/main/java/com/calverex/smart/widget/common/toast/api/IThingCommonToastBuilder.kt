/*
 * Entry point that picks a toast style and returns the general toast builder.
 */
package com.calverex.smart.widget.common.toast.api

import com.calverex.smart.widget.toast.api.IThingToastBuilder

interface IThingCommonToastBuilder {

    fun style(style: ThingCommonToastStyleEnum): IThingToastBuilder

}
