package com.solleza.comfyer.vm.user

import com.calverex.smart.bizbundle.initializer.BizBundleInitializer
import com.solleza.hw.core.base.BaseApplication
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.data.room.DbManager
import org.greenrobot.eventbus.Subscribe

// 登录凭证在 MMKV 中的键
const val setting_login_token_key = "setting_login_token"

// 账号已下线 (退出登录)
const val guide_is_offline_code = 1001

const val response_500 = 500

/** A message of the app's event bus, told apart by its code. */
class EventMessage(val code: Int)

/**
 * Takes the account offline when guide_is_offline_code is posted: Room's login is cleared, the
 * app is without account, and the business bundles log out.
 */
object AccountOfflineSubscriber {
    /**
     * EventBus calls this only while the object is registered.
     */
    @Subscribe
    fun onEvent(message: EventMessage) {
        // This subscriber ignores every other code.
        if (message.code != guide_is_offline_code) return
        // The Room login is cleared first, then the no-account flag is set, then the business
        // bundles log out.
        DbManager.db.userInfoDao().logout()
        SPUtils.getInstance().put(SPKeys.NO_ACCOUNT, true)
        BizBundleInitializer.onLogout(BaseApplication.getInstance())
    }
}
