package com.solleza.hw.core.base

import android.app.Activity
import com.solleza.hw.core.utils.AppManager
import com.solleza.hw.core.utils.AppUtils
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The base application makes itself known to the utilities and closes every screen on demand. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseApplicationTest {
    @Test
    fun tracksAndFinishesActivities() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, BaseApplication.getInstance())
        assertSame(app, AppUtils.getInstance().application)
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(second, AppManager.getInstance().currentActivity())
        AppManager.getInstance().finishAllActivity()
        assertTrue(first.isFinishing && second.isFinishing)
    }
}
