/*
 * Contract for a verification-code input: password masking, a completion callback, access to its
 * EditText, the EtNumber value and the entered content.
 */
package com.calverex.smart.widget.common.verifycodeview

import android.widget.EditText

interface IVerifyCodeView {
    fun setPwdMode(isPwdMode: Boolean)

    fun setInputCompleteListener(inputCompleteListener: InputCompleteListener)

    fun getEditText(): EditText?

    fun getEtNumber(): Int

    fun setEtNumber(etNumber: Int)

    fun clearInputContent()

    fun getInputContent(): String
}
