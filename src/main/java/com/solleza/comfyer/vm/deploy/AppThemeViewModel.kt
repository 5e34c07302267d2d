/*
 * A view model with no members beyond those of BaseViewModel.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.base.BaseViewModel

class AppThemeViewModel : BaseViewModel()
