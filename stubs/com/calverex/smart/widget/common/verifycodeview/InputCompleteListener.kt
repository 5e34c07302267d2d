// Stand-in for the SDK widget API: told when the verification code is complete or a digit is
// deleted.
package com.calverex.smart.widget.common.verifycodeview

interface InputCompleteListener {
    fun inputComplete()

    fun deleteContent()
}
