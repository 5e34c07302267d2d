/*
 * Adds nothing to BaseViewModel; all behaviour comes from the base class.
 */
package com.solleza.comfyer.vm

import com.solleza.comfyer.base.BaseViewModel

class AccountViewModel : BaseViewModel() {

}
