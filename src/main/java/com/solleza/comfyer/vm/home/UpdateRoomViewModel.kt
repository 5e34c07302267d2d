/*
 * Declares no members of its own and inherits everything from BaseViewModel.
 */
package com.solleza.comfyer.vm.home

import com.solleza.hw.core.base.BaseViewModel

class UpdateRoomViewModel : BaseViewModel()
