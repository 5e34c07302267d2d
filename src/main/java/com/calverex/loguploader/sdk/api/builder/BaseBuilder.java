/*
 * Root of the builder interfaces; each builder chain ends with commit.
 */
package com.calverex.loguploader.sdk.api.builder;

import androidx.annotation.Keep;

@Keep
public interface BaseBuilder {

    /**
     * 提交build
     */
    void commit();
}
