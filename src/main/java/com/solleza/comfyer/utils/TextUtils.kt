/*
 * Builds signed JSON request headers and formats dates, through one lazily created shared
 * instance. createHead fills fixed header values, adds a millisecond timestamp and a random nonce,
 * then signs: the MD5 hex of the body, lowercased, is joined with platform, key, version and
 * token, then "&timestamp@nonce", and that string is hashed again. printHexBinary produces
 * uppercase hex, so both hashes are lowercased.
 */
package com.solleza.comfyer.utils

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class TextUtils private constructor() {
    fun encryptionMd5(text: String): String {
        val md5 = MessageDigest.getInstance("md5")
        val result = md5.digest(text.toByteArray())
        return printHexBinary(result)
    }

    private val HEX_CHARS = "0123456789ABCDEF".toCharArray()
    private fun printHexBinary(data: ByteArray): String {
        val r = StringBuilder(data.size * 2)
        data.forEach { b ->
            val i = b.toInt()
            // Each byte becomes two hex digits, high nibble first; masking with 0xF after the
            // shift drops the sign bits, so byte -1 (0xFF) gives "FF".
            r.append(HEX_CHARS[i shr 4 and 0xF])
            r.append(HEX_CHARS[i and 0xF])
        }
        return r.toString()
    }

    fun createHead(content: String,language:String): HashMap<String, String> {
        val head = hashMapOf(
            "Content-Type" to "application/json; charset=utf-8",
            "X-App-Token" to "YOUR_APP_TOKEN",
            "X-App-Platform" to "webapp",
            "X-App-Key" to "",
            "X-App-Version" to "1.0.0",
            "X-App-Language" to language,
            "X-Ca-Signature" to "",
            "X-Ca-Signature-Method" to "md5",
            "X-Ca-Timestamp" to "",
            "X-Ca-Nonce" to "",
        )
        // The timestamp and nonce must be in the map before signing, because the signature reads
        // them back from it.
        head["X-Ca-Timestamp"] = Date().time.toString()
        head["X-Ca-Nonce"] = Math.random().toString()
        val contentMd5 = encryptionMd5(content).lowercase()
        val platform = head["X-App-Platform"]
        val appKey = head["X-App-Key"]
        val appVersion = head["X-App-Version"]
        val token = head["X-App-Token"]
        val timestamp = head["X-Ca-Timestamp"]
        val nonce = head["X-Ca-Nonce"]
        val sign = encryptionMd5("${contentMd5}${platform}${appKey}${appVersion}${token}&${timestamp}@${nonce}").lowercase()
        head["X-Ca-Signature"] = sign
        return head
    }

    fun getDateStr1(date: Date = Date()): String {
        return try {
            dateFormat1.format(date)
        } catch (e: Exception) {
            // A formatting failure returns the literal "error" instead of throwing.
            e.printStackTrace()
            "error"
        }
    }

    companion object {
        val dateFormat1 = SimpleDateFormat("yyyyMMdd")
        /**
         * The synchronized lazy delegate creates the single instance on first access, and
         * getInstance returns that same object.
         */
        @get:JvmName("instance")
        val instance: TextUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TextUtils()
        }
        fun getInstance() = instance
    }

}
