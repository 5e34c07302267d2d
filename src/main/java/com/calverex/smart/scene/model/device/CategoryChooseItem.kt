package com.calverex.smart.scene.model.device

/**
 * 品类选择数据
 */
data class CategoryChooseItem(
    val categoryName: String,
    val categoryId: String,
    val choose:Boolean,
)
