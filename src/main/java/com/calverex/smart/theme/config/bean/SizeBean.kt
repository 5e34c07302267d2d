/*
 * Groups the size sections; @Volatile makes each field reassignment visible across threads.
 */
package com.calverex.smart.theme.config.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class SizeBean(
    @Volatile var image: ImageSizeBean? = null,
    @Volatile var padding: SpaceSizeBean? = null,
    @Volatile var circle: CornerSizeBean? = null,
    @JSONField(name = "new_circle") @Volatile var newCircle: MutableMap<String, CornerSizeBean>?=null ,
    @Volatile var text: TextSizeBean? = null,
    @Volatile var iconfont: IconFontSize? = null,
)
