package com.solleza.comfyer.bean

data class ProductBean(
        var id:Int=0,
        var sku: String?=null,
        var brand: String?=null,
        var series: String?=null,
        var segments: String?=null,
        var temperature: Float=0f,
        var concentration: Float?=0f,
        var uid: Int=0,
        var byScann:Boolean=false):Comparable<ProductBean> {

    /**
     * Scanned products sort last. The rest sort by descending uid, so uid 5 comes before uid 3.
     */
    override fun compareTo(other: ProductBean): Int {
        // A scanned product sorts after an unscanned one; two of a kind sort by descending uid.
        return if (other.byScann != byScann) {
            if (byScann) 1 else -1
        } else -1*(uid-other.uid)
    }
}
