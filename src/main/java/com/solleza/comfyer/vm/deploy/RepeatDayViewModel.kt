/*
 * A view model that adds nothing to its base class.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.base.BaseViewModel

class RepeatDayViewModel : BaseViewModel()
