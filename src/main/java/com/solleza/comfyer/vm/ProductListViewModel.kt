/*
 * Holds a lazily created product API and a logger, but findProductList and getProductList both
 * have empty bodies and do nothing.
 */
package com.solleza.comfyer.vm

import com.solleza.comfyer.base.BaseViewModel
import com.solleza.comfyer.model.ProductApi
import com.solleza.comfyer.okhttp.ApiOkhttp
import mu.KotlinLogging

class ProductListViewModel: BaseViewModel() {
    private val mApi by lazy { ApiOkhttp.retrofit.create(ProductApi::class.java) }

    private val logger = KotlinLogging.logger{}
    fun findProductList() {}

     fun getProductList() {}
}
