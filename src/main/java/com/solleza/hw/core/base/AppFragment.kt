package com.solleza.hw.core.base

import androidx.databinding.ViewDataBinding

/**
 * 描述　: 应用内 Fragment 基类 (ViewModel + DataBinding)
 */
abstract class AppFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>()
