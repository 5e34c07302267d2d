package com.solleza.hw.core

import com.orhanobut.logger.Logger
import com.solleza.hw.core.logger.ExpDiskLogAdapter
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.ResponseBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.UnknownHostException
import java.nio.file.Files

/** Input checks and formats of the sign-in screens, the disk log and the request states. */
@RunWith(RobolectricTestRunner::class)
class CoreUtilsTest {

    @Test
    fun signInInputChecks() {
        val txt = TxtUtils.getInstance()
        assertTrue(txt.isEmail("ann@mail.example"))
        assertFalse(txt.isEmail("ann.mail.example"))
        assertTrue(txt.isPswFormat("abc12345"))
        assertFalse(txt.isPswFormat("abcdefgh"))
        assertTrue(txt.isNormalStr("Ann's room"))
        assertFalse(txt.isNormalStr("room \uD83D\uDE00"))
        assertEquals("900150983cd24fb0d6963f7d28e17f72", txt.encode("abc"))
        assertEquals("00:01:15", txt.timeConversion2(75))
        assertEquals("98.6", txt.changeFloat(37f * 1.8f + 32))
    }

    @Test
    fun diskLogWritesTodaysFile() {
        val dir = Files.createTempDirectory("log").toFile()
        val adapter = ExpDiskLogAdapter(dir.absolutePath, "")
        adapter.log(Logger.ERROR, "T", "hello disk")
        val day = File(dir, "Log").listFiles()!!.single()
        assertTrue(day.name.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        assertTrue(File(day, "log.txt").readText().contains("E/T: hello disk"))
    }

    @Test
    fun requestStates() {
        val offline = ResponseBean.onError<Any>(UnknownHostException("no host"))
        assertTrue(offline.isError && offline.noNet)
        assertEquals(-1003, offline.status)
        val ok = ResponseBean.success("x")
        assertTrue(ok.isSuccess)
        assertEquals(200, ok.status)
        assertEquals("x", ok.data)
    }
}
