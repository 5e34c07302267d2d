package com.calverex.loguploader.sdk.api.builder;

import androidx.annotation.Keep;

/**
 * 上传log
 */
@Keep
public interface LogcatBuilder extends BaseBuilder {

}
