/*
 * Logging facade that sends each message to the common logger under one fixed tag and puts the
 * caller's tag in front of the message text.
 */
package com.calverex.smart.call.module.api.util

import com.calverex.smart.android.common.utils.L as CommonL

class L {

    companion object {

        @JvmStatic
        fun d(tag: String, msg: String?) {
            // A null msg shows up as the word null after the tag.
            CommonL.d("CallModuleTAG", "$tag $msg")
        }

        @JvmStatic
        fun i(tag: String, msg: String?) {
            CommonL.i("CallModuleTAG", "$tag $msg")
        }

        @JvmStatic
        fun v(tag: String, msg: String?) {
            CommonL.v("CallModuleTAG", "$tag $msg")
        }

        @JvmStatic
        fun e(tag: String, msg: String?) {
            CommonL.e("CallModuleTAG", "$tag $msg")
        }

        @JvmStatic
        fun w(tag: String, msg: String?) {
            CommonL.w("CallModuleTAG", "$tag $msg")
        }
    }

}
