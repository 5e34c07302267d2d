/*
 * Shows the add-device success screen and, when created, saves the new device to the Room database
 * under the current user's uid and the selected home id; a click on the view with id
 * tv_account_register_finish opens MainActivity and closes this screen.
 */
package com.solleza.comfyer.ui.device

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.AddDeviceSuccessActBinding
import com.solleza.comfyer.ui.start.MainActivity
import com.solleza.hw.core.base.BaseActivity
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.data.room.DbManager

class AddDeviceSuccessActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: AddDeviceSuccessActBinding

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.tv_account_register_finish) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddDeviceSuccessActBinding.inflateView(layoutInflater)
        setContentView(binding.root)

        // If queryUserInfo returns null, userId is null and the saved row gets a null userId.
        val userInfo = DbManager.db.userInfoDao().queryUserInfo(true)
        val userId = userInfo?.uid
        val homeId = DbManager.db.userHomeDao().getHomeIdBySelect(true)

        binding.finishLayout.setOnClickListener(this)

        // 添加设备到数据库保存
        val intExtra = intent.getStringExtra("devID") ?: "-1"
        // An absent "devID" extra becomes "-1", so no row is inserted; an id that is literally
        // "-1" is skipped the same way.
        if ("-1" != intExtra) {
            DbManager.db.userDeviceDao().insertDevice(
                UserDeviceBean().apply {
                    devId = intExtra
                    // The this. prefix targets the bean's property, because inside apply the local
                    // vals with the same names would otherwise be resolved first.
                    this.userId = userId
                    this.homeId = homeId
                    productId = DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG
                    addTime = System.currentTimeMillis()
                    flag = DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA // 涂鸦品牌
                }
            )
        }
    }
}
