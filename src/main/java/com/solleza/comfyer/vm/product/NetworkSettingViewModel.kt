/*
 * Builds the ordered setup guide steps for a device type and publishes them through LiveData. Each
 * step holds resource ids for a title, an image and a description. Observers see the steps only
 * after each branch assigns the list to itself at its end.
 */
package com.solleza.comfyer.vm.product

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.data.bean.NetworkGuideBean
import com.solleza.hw.res.R
import java.util.ArrayList

class NetworkSettingViewModel : BaseViewModel() {

    /**
     * Starts as an empty list, so the safe-call adds below always reach it. Adding to the list in
     * place notifies no observer.
     */
    val mGuideList = MutableLiveData<ArrayList<NetworkGuideBean>>().apply {
        value = ArrayList()
    }

    /**
     * Appends three steps for type 0 or 1 and does nothing for any other value. It never clears
     * the list, so a second call with 0 leaves six entries. Setting value must happen on the main
     * thread.
     */
    fun getGuideList(deviceType: Int) {
        when (deviceType) {
            0 -> {
                NetworkGuideBean().apply {
                    titleId = R.string.str_start_device_title
                    imgId = R.drawable.pic_step1
                    describeId = R.string.please_connect_power
                    mGuideList.value?.add(this)
                }
                NetworkGuideBean().apply {
                    titleId = R.string.str_start_device_title
                    imgId = R.drawable.distribution_network_step2
                    describeId = R.string.distribution_network_step_2
                    mGuideList.value?.add(this)
                }
                NetworkGuideBean().apply {
                    titleId = R.string.str_start_device_title
                    imgId = R.drawable.pic_step3
                    describeId = R.string.dev_next_step_6
                    mGuideList.value?.add(this)
                }
                this.mGuideList.value = this.mGuideList.value
            }

            // Only the first two steps differ from type 0; the third step is the same.
            1 -> {
                NetworkGuideBean().apply {
                    titleId = R.string.str_start_device_title
                    imgId = R.drawable.icon_device_set_btn
                    describeId = R.string.dev_next_step_4
                    mGuideList.value?.add(this)
                }
                NetworkGuideBean().apply {
                    titleId = R.string.str_start_device_title
                    imgId = R.drawable.pic_step1
                    describeId = R.string.dev_next_step_5
                    mGuideList.value?.add(this)
                }
                NetworkGuideBean().apply {
                    titleId = R.string.str_start_device_title
                    imgId = R.drawable.pic_step3
                    describeId = R.string.dev_next_step_6
                    mGuideList.value?.add(this)
                }
                this.mGuideList.value = this.mGuideList.value
            }
        }
    }
}
