/*
 * Retrofit converter factory that overrides nothing, so it declines every type.
 */
package com.solleza.comfyer.okhttp

import retrofit2.Converter

class DefaultConverterFactory : Converter.Factory()
