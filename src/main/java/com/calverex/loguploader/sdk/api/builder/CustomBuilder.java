package com.calverex.loguploader.sdk.api.builder;

import androidx.annotation.Keep;

/**
 * 自定义类型使用的数据构造类
 */
@Keep
public interface CustomBuilder extends BaseBuilder {

    /**
     * 上传自定义的数据
     * @param data 数据，建议使用json
     */
    CustomBuilder data(String data);

}
