/*
 * Ties the register_frag layout to a fragment backed by AccountViewModel, with no behaviour of its
 * own.
 */
package com.solleza.comfyer.ui

import com.solleza.comfyer.R
import com.solleza.comfyer.base.BaseVmFragment
import com.solleza.comfyer.vm.AccountViewModel

class RegisterFragment: BaseVmFragment<AccountViewModel>() {

    override fun getLayout(): Int = R.layout.register_frag

}
