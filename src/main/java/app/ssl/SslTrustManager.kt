/*
 * Builds the platform's default X509 trust manager once per instance and forwards every client
 * check, server check and accepted-issuer request to it unchanged, so its verdicts are the
 * platform's own.
 */
package app.ssl

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Checks certificate chains against the platform's trusted CAs (used by ApiFactory's spare 10 s
 * client).
 */
class SslTrustManager : X509TrustManager {
    /**
     * Initialising with a null KeyStore loads the system CA store; first() throws
     * NoSuchElementException if the factory returns no X509TrustManager.
     */
    private val platform: X509TrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>().first()

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        platform.checkClientTrusted(chain, authType)

    /**
     * Returns normally when the platform accepts the chain and passes on its CertificateException
     * when it does not.
     */
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        platform.checkServerTrusted(chain, authType)

    override fun getAcceptedIssuers(): Array<X509Certificate> = platform.acceptedIssuers
}
