/*
 * Registers and unregisters push tokens with the Graph API through blocking crudo-net POST
 * requests. Registration builds its payload from the params provider and adds encryption fields
 * only from a valid entry. It writes the payload JSON-encoded under protocol_params, waits for the
 * reply, raises any API error and returns the reply's success flag. Unregistration posts just the
 * token and succeeds only on a literal "true" body.
 */
package com.facebook.pushlite.tokensender.fbcrudonet

import android.content.Context
import com.facebook.crudolib.appmanifestinfo.ApplicationManifestHelper
import com.facebook.crudolib.net.BlockingAppRequestCallback
import com.facebook.crudolib.net.SimpleStringResponseHandler
import com.facebook.crudolib.netfb.FbApiErrorParser
import com.facebook.crudolib.netfb.FbRequestFactory
import com.facebook.crudolib.params.ParamsJsonEncoder
import com.facebook.push.fbpushtokencommon.RegisterPushTokenParamsProvider
import com.facebook.push.fbpushtokencommon.serializers.fbcrudonet.PushTokenFbCrudoNetPayloadSerializer
import com.facebook.pushlite.PushTokenSender
import com.facebook.pushlite.encryption.EncryptionEntry
import java.io.IOException
import javax.inject.Provider
import org.json.JSONException
import org.json.JSONObject

/**
 * A [PushTokenSender] that sends the token to the Facebook registration endpoint
 * using crudo-net
 */
class FbCrudoNetPushTokenSender @JvmOverloads constructor(
    private val context: Context,
    private val fbRequestFactory: FbRequestFactory,
    private val deviceId: Provider<String>,
    private val commonMetadataProvider: Provider<RegisterPushTokenParamsProvider>,
    private val appVersion: Provider<String>? = null
) : PushTokenSender {

    override val pushTokenSenderName: String = "FbCrudoNetPushTokenSender"

    @Throws(IOException::class)
    override fun registerToken(
        tokenProviderName: String,
        token: String,
        encryptionEntry: EncryptionEntry?
    ): Boolean {
        val cb = BlockingAppRequestCallback(
            SimpleStringResponseHandler("UTF-8"))
        // The request name carries the provider name, for example "registerToken-FCM".
        val b = fbRequestFactory.newBaseRequest("registerToken-$tokenProviderName")
            .method("post")
            .tier("graph")
            .uriPath("me/register_push_tokens")
            .param("return_structure", "1")
        // The nested protocol_params map is serialized as JSON rather than as flat form fields.
        val pm = b.beginParamMap("protocol_params")
        pm.setEncoder(ParamsJsonEncoder.getInstance())

        // A null or invalid entry yields (null, 0L, null), so the params carry no key, key id 0
        // and no algorithm.
        val (encryptionKey, encryptionKeyId, encryptionAlgorithm: String?) = if (encryptionEntry?.isValid == true) {
            Triple(
                encryptionEntry.key,
                encryptionEntry.keyID,
                encryptionEntry.algorithm
            )
        } else {
            Triple(null, 0L, null)
        }

        // The providers are read on every call, so each registration uses their current values.
        val paramsProvider: RegisterPushTokenParamsProvider = commonMetadataProvider.get()
        val deviceId: String = this.deviceId.get()
        // Throws IllegalArgumentException for any provider other than FBNS or FCM, before anything
        // is enqueued.
        val serviceEndpoint: String = selectServiceEndpoint(tokenProviderName)
        val packageVersionCode: Int = ApplicationManifestHelper.getCurrentVersionCode(context)
        paramsProvider.createParams(
            token,
            deviceId,
            serviceEndpoint,
            packageVersionCode,
            encryptionKey,
            encryptionKeyId,
            encryptionAlgorithm,
            appVersion?.get())
            .run {
                val payloadSerializer = PushTokenFbCrudoNetPayloadSerializer()
                toProtocolParams(payloadSerializer)
                payloadSerializer.addToParams(pm)
            }
        // The request is enqueued and then waited on, so the calling thread blocks until the
        // response body arrives.
        b.callback(cb).enqueue()
        val response = cb.waitForResponse()

        // Check for server returned error response
        FbApiErrorParser.parseAndThrowIfApiError(response)
        return parseIfSuccess(response)
    }

    @Throws(IOException::class)
    override fun unregisterToken(tokenProviderName: String, token: String): Boolean {
        val cb = BlockingAppRequestCallback(
            SimpleStringResponseHandler("UTF-8"))
        fbRequestFactory.newBaseRequest("unregisterToken-$tokenProviderName")
            .method("post")
            .tier("graph")
            .uriPath("me/unregister_push_tokens")
            .param("token", token)
            .callback(cb)
            .enqueue()
        // Only an exact "true" body counts as success, and the API error parser is not run here.
        return "true" == cb.waitForResponse()
    }

    companion object {

        @Throws(IOException::class)
        internal fun parseIfSuccess(response: String?): Boolean {
            try {
                // A null body becomes an empty string, which JSONObject rejects. That case, or a
                // missing or non-boolean success field, surfaces as IOException. For example,
                // {"success":false} returns false.
                return JSONObject(response ?: "").getBoolean("success")
            } catch (e: JSONException) {
                throw IOException("Malformed response", e)
            }

        }

        /**
         * Maps the provider name to the service endpoint that is sent in the registration params.
         */
        private fun selectServiceEndpoint(tokenProviderName: String): String {
            return when (tokenProviderName) {
                "FBNS" -> "https://www.facebook.com/"
                "FCM" -> "https://fcm.googleapis.com/fcm/send"
                else -> throw IllegalArgumentException("tokenProviderName=$tokenProviderName")
            }
        }
    }
}
