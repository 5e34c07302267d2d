/*
 * Password-recovery screen bound to AccountViewModel, supplying only its layout.
 */
package com.solleza.comfyer.ui

import com.solleza.comfyer.R
import com.solleza.comfyer.base.BaseVmFragment
import com.solleza.comfyer.vm.AccountViewModel

/**
 * 找回密码
 */
class ForgetPswFragment :BaseVmFragment<AccountViewModel>() {
    override fun getLayout() = R.layout.forget_psw_frag
}
