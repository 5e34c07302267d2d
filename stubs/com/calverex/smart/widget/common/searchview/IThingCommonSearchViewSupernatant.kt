// Stand-in for the SDK widget API: the search view that floats over its page.
package com.calverex.smart.widget.common.searchview

import com.calverex.smart.widget.common.searchview.api.IThingCommonSearchWidget

interface IThingCommonSearchViewSupernatant : IThingCommonSearchWidget
