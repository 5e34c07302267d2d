/*
 * Builds TLS material from keystore files in the app's assets. The deprecated
 * mutual-authentication path loads a client key store and a trust store, both in BKS format. It
 * feeds them into key and trust manager factories and initialises a TLS SSLContext, whose socket
 * factory it returns. A private helper instead reads one X.509 certificate from assets into an
 * empty default-type key store under the alias ca. Both methods log failures and return null
 * rather than throw.
 */
package com.solleza.comfyer.okhttp

import android.content.Context
import android.util.Log

import com.solleza.comfyer.MyApplication

import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

/**
 * 证书认证
 */
object SSLHelper {

    /**
     * This password both opens the client key store and unlocks the private keys inside it.
     */
    private const val CLIENT_BKS_PASSWORD = "<keystore-password>"
    private const val TRUSTSTORE_BKS_PASSWORD = "<keystore-password>"
    /**
     * Asset file names for the trust store and the client key store.
     */
    private const val TRUSTSTORE_PUB_KEY = "truststore.bks"
    private const val CLIENT_PRI_KEY = "client.bks"
    private const val CERTIFICATE_FORMAT = "X509"
    private const val PROTOCOL_TYPE = "TLS"
    private const val KEYSTORE_TYPE = "BKS"
    /**
     * getSSLCertifcation(). 双向认证
     *
     */
    @Deprecated("")
    fun getSSLCertifcation(context: Context): SSLSocketFactory? {
        // The factory stays null if any step throws, so callers must handle a null result.
        var ssfFactory: SSLSocketFactory? = null
        try {
            // 私钥证书文件管理
            val clientKeyStore = KeyStore.getInstance(KEYSTORE_TYPE)
            val clientTruestStore = KeyStore.getInstance(KEYSTORE_TYPE)
            // 用context读取keyStore文件
            val clientKSIn = context.assets.open(CLIENT_PRI_KEY)
            // 证书文件管理
            val trustKSIn = context.assets.open(TRUSTSTORE_PUB_KEY)
            // 加载证书
            val ksPassCharArry = CLIENT_BKS_PASSWORD.toCharArray()
            clientKeyStore.load(clientKSIn, ksPassCharArry)
            val truestPassCharArry = TRUSTSTORE_BKS_PASSWORD.toCharArray()
            clientTruestStore.load(trustKSIn, truestPassCharArry)
            // 关闭流
            clientKSIn.close()
            trustKSIn.close()

            // 证书、公钥、私钥管理工厂
            val sslCxt = SSLContext.getInstance(PROTOCOL_TYPE)
            // 生成证书管理工厂
            val truestFactory = TrustManagerFactory.getInstance(CERTIFICATE_FORMAT)
            // 生成私钥证书管理工厂
            val keyFactory = KeyManagerFactory.getInstance(CERTIFICATE_FORMAT)
            // 加载证书库
            truestFactory.init(clientTruestStore)
            // 用私钥初始化
            val keyCharArray = CLIENT_BKS_PASSWORD.toCharArray()
            keyFactory.init(clientKeyStore, keyCharArray)
            // 初始化
            sslCxt.init(keyFactory.keyManagers, truestFactory.trustManagers, null)
            // 获取ssl连接工厂
            ssfFactory = sslCxt.socketFactory

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ssfFactory
    }

     private fun getKeyStore(fileName:String):KeyStore? {
      var keyStore:KeyStore?=null

         try {
            val assetManager = MyApplication.mApp!!.assets
            val cf = CertificateFactory.getInstance("X.509")
            // Read the certificate with the given file name under the assets folder
            assetManager.open(fileName).use {
                val caduan = cf.generateCertificate(it)
                Log.d("SslUtils", "ca=" + (caduan as X509Certificate).subjectDN)
                /* Create a new KeyStore and set the read certificate into the KeyStore
                 */

                val keyStoreType = KeyStore.getDefaultType()
                keyStore = KeyStore.getInstance(keyStoreType)
                // Loading with a null stream and password creates an empty store that is ready for
                // entries.
                keyStore!!.load(null, null)
                keyStore!!.setCertificateEntry("ca", caduan)

            }
        } catch (e: Exception) {
            // Any failure leaves keyStore null, and that null is what the caller receives.
            Log.e("SslUtils", "Error during getting keystore", e)
        }
        return keyStore
    }


}
