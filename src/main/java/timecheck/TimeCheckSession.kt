/*
 * Builds a per-installation device id and seals strings with AES-GCM. The key is recomputed from
 * the account key on every call, and each value gets a fresh random nonce. The output carries the
 * nonce ahead of the sealed bytes, so a reader can split them apart.
 */
package timecheck

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kr.co.solvemex.office.OfficeApp

/**
 * Protects the fields of a time record. Each value is sealed with AES-GCM under a key derived
 * (SHA-256) from the work-check account key that the time-check server issued to this phone, so
 * only that server can read it; the result is Base64 of the 12-byte nonce followed by the sealed
 * bytes. [deviceId] identifies this installation.
 */
class TimeCheckSession {

    /**
     * One generator per session, used to draw every nonce.
     */
    private val random = SecureRandom()

    /** Stable per installation: kept in the preferences under the device-UUID key. */
    val deviceId: String
        get() {
            val prefs = OfficeApp.prefs
            // A missing or empty stored id counts as absent.
            prefs.prefs.getString(prefs.deviceUuidKey, null)?.takeIf { it.isNotEmpty() }?.let { return it }
            // apply updates the in-memory preferences at once, so a second read right after this
            // returns the same id.
            return UUID.randomUUID().toString().also {
                prefs.prefs.edit().putString(prefs.deviceUuidKey, it).apply()
            }
        }

    fun encrypt(value: String): String {
        // SHA-256 always gives 32 bytes, so the cipher runs as AES-256 whatever the account key's
        // length.
        val key = MessageDigest.getInstance("SHA-256").digest(OfficeApp.prefs.accountKey.toByteArray(Charsets.UTF_8))
        // A new nonce for every value: GCM must never reuse a nonce under the same key.
        val nonce = ByteArray(NONCE_SIZE).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(TAG_BITS, nonce))
        // doFinal appends the 16-byte tag to the sealed bytes. A 5-byte value gives 12 + 5 + 16 =
        // 33 bytes, which is 44 Base64 characters.
        return Base64.getEncoder().encodeToString(nonce + cipher.doFinal(value.toByteArray(Charsets.UTF_8)))
    }

    companion object {
        const val NONCE_SIZE = 12
        const val TAG_BITS = 128
    }
}
