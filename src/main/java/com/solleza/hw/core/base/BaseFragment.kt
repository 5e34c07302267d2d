package com.solleza.hw.core.base

import androidx.fragment.app.Fragment

/**
 * 描述　: Fragment 基类
 */
open class BaseFragment : Fragment() {
    // 当前Fragment的tag
    val mLogTag: String by lazy { javaClass.simpleName }
}
