/*
 * Runs wallet key operations: loading and creating wallets on Dispatchers.IO, recovering a private
 * key, and creating a wallet with retry. getPrivateKey derives an AES key from a signature, a
 * private key part and the wallet's encrypted entropy, then decrypts with the pin.
 * createWalletWithRetry retries only after the network call fails, refreshing one fixed record in
 * walletDao before each new attempt.
 */
package unnamed

import android.content.Context

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import one.mixin.android.crypto.CryptoWalletHelper

class WalletKeyRepository(
    val context: AccountApi?,
    val walletDao: SessionHandle,
    val keyStore: ImportCallbacks,
    val tipService: SafeImportSource
) : BaseViewModel() {

    suspend fun loadInIo(address: String, chainId: String): Any? =
        withContext(Dispatchers.IO) { loadWalletBlock(this@WalletKeyRepository, address, chainId) }

    /**
     * Returns null, after logging, when decryption yields null. getOrThrow on the entropy runs
     * before deriveAesKey, so a failed entropy lookup ends the call before any key is derived.
     */
    suspend fun getPrivateKey(context: Context, walletId: String, pin: String): Serializable? {
        val entropy = tipService.getEncryptedEntropy(context, walletId)
        val signature = SafeImportSource.getSignature(context)
        val priv = tipService.getPrivateKeyPart(context) as ByteArray
        val aesKey = tipService.deriveAesKey(
            signature,
            priv,
            walletId,
            entropy.getOrThrow() as ByteArray
        )
        val serializable = CryptoWalletHelper.decryptPrivateKey(context, aesKey, pin)
        if (serializable != null) {
            return serializable
        } else {
            logOnceArgs("Failed to get private key")
            return null
        }
    }

    suspend fun createWalletWithRetry(
        context: String,
        pin: String,
        publicKey: String,
        privateKey: String
    ): Any? {
        // Only failureBlock sets maybeRetry. So a null success response, or a call that reaches
        // neither block, returns null without retrying.
        var maybeRetry = false
        var success: Any? = null

        handleResponse(
            invokeNetwork = { requestWalletBlock(this, pin, context, publicKey, privateKey) },
            successBlock = { response -> success = response },
            failureBlock = {
                success = null
                maybeRetry = true
            },
        )

        val created = success
        if (created != null || !maybeRetry) {
            return created
        }

        // The record is refreshed first, and then the recursive call repeats the whole request
        // with the same arguments.
        walletDao.refreshById("61cb8dd4-16b1-4744-ba0c-7b2d2e52fc59", true)
        return createWalletWithRetry(context, pin, publicKey, privateKey)
    }

    companion object {
        @JvmStatic
        suspend fun runInIo(
            instance: WalletKeyRepository,
            context: String,
            publicKey: String,
            privateKey: String,
            chainId: String,
            tag: String,
            address: String
        ) {
            withContext(Dispatchers.IO) {
                createWalletBlock(instance, publicKey, context, privateKey, chainId, address, tag)
            }
        }
    }
}
