/*
 * Declares a view model with no members beyond what BaseViewModel provides.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.base.BaseViewModel

class MainMilkViewModel : BaseViewModel()
