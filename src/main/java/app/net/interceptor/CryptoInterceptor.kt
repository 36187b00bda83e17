/*
 * Intercepts OkHttp calls, replaces request headers with a shared header map and rewrites
 * successful responses whose JSON wrapper carries an encrypted data string. For a 2xx reply the
 * body is read once, parsed into ApiResponse, used to sync the server clock, and its data is
 * decrypted with a key derived from appSeed and secretKey. The decrypted text is parsed as a JSON
 * object or array, put into a new wrapper and serialized as the new body. Decryption failure or
 * any exception yields a wrapper built with -1 instead. Requests whose URL contains one substring,
 * and non-2xx replies, pass through unchanged.
 */
package app.net.interceptor

import app.epidemic.linkage.ApiResponse
import app.location.CryptoUtils
import app.ui.Clock
import app.ui.LogUtils2
import app.ui.RequestHeaders
import app.ui.StringDecoder2
import app.ui.graphics.GsonProvider

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class CryptoInterceptor : Interceptor {
    // 派生解密密钥所用的种子与密钥串
    private val appSeed = 1823367390
    private val secretKey = StringDecoder2.decode("")
    // 将长消息按 3072 字符拆分
    fun splitMessage(msg: String): List<String> {
        val test = StringDecoder2.decode("")
        val result = mutableListOf<String>()
        var temp = msg
        while (temp.length > 3072) {
            val sub = temp.substring(0, 3072)
            val test1 = StringDecoder2.decode("")
            result.add(sub)
            temp = temp.substring(3072)
            val test2 = StringDecoder2.decode("")
        }
        // The remainder is always added, so the list is never empty: 7000 characters give chunks
        // of 3072, 3072 and 856, exactly 3072 gives one chunk, and an empty message gives one
        // empty chunk.
        result.add(temp)
        return result
    }
    fun printChunked(msg: String) {
        val test = StringDecoder2.decode("")
        LogUtils2.infoWithTag(StringDecoder2.decode(""), StringDecoder2.decode(""))
        // Each chunk gets its own log call between a leading and a trailing marker line.
        for (sub in splitMessage(msg)) {
            LogUtils2.infoWithTag(StringDecoder2.decode(""), StringDecoder2.decode("") + sub)
        }
        LogUtils2.infoWithTag(StringDecoder2.decode(""), StringDecoder2.decode(""))
    }
     fun warmUpOne() {
                for (i in 0 until 63) {
                }
                warmUpThree()
            }
    
    fun warmUpTwo() {
                for (i in 0 until 86) {
                }
                warmUpOne()
            }
    
     // 先调用 simpleNameDoubledAlt
     fun simpleNameDoubled(): String {
                val simpleNameDoubledAlt = simpleNameDoubledAlt()
                // Gives the runtime simple name twice, e.g. CryptoInterceptorCryptoInterceptor; an
                // empty name is returned as is.
                val base = this::class.java.simpleName
                if (base.isEmpty()) return base
                return base + base
            }
    
     fun simpleNameDoubledAlt(): String {
                val base = this::class.java.simpleName
                if (base.isEmpty()) return base
                return base + base
            }
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val test = StringDecoder2.decode("")
        val originalRequest = chain.request()
        val urlStr = originalRequest.url.toString()
        val test1 = StringDecoder2.decode("")
        val test2 = StringDecoder2.decode("")
        // Requests to URLs containing this substring keep their own headers and get the response
        // back without decryption.
        if (urlStr.contains(test2)) {
            val originalResponse = chain.proceed(originalRequest)
            val test3 = StringDecoder2.decode("")
            return originalResponse
        }
        // Request.Builder.headers replaces the whole header set, so every original request header
        // is dropped in favour of the shared map.
        val headersMap = RequestHeaders.getInstance().get()
        val newRequest = originalRequest.newBuilder()
            .headers(headersMap.toHeaders())
            .build()
        // 执行请求
        val originalResponse = chain.proceed(newRequest)
        // isSuccessful covers codes 200 to 299; any other reply skips the block and returns
        // unchanged below.
        if (originalResponse.isSuccessful) {
            var respStr: String? = null
            try {
                val responseBody = originalResponse.body
                val bodyStr = if (responseBody != null) {
                    // string() consumes the body, so it can be read only once; every branch below
                    // therefore builds a response with a new body.
                    responseBody.string() ?: StringDecoder2.decode("")
                } else {
                    StringDecoder2.decode(obfuscatedValue = "")
                }
                // Kept outside the parse so the catch block can print the raw text; it stays null
                // if reading the body itself failed.
                respStr = bodyStr
                val wrapper = GsonProvider.get().fromJson(bodyStr, ApiResponse::class.java)
                // A time of 0 or below leaves the clock as it is.
                if (wrapper.time > 0) {
                    Clock.syncServerTime(wrapper.time, 0L)
                }
                // The key is derived again for every response rather than kept between calls.
                val packedSeed = CryptoUtils.deriveKey(appSeed, secretKey)
                // Null data becomes an empty string; data that is not a String makes the cast
                // throw, which the catch block turns into the -1 response.
                val decryptedStr = CryptoUtils.decryptPayload(packedSeed, (wrapper.data as String?) ?: "")
                // A null result means decryption failed, which is answered with a -1 wrapper
                // rather than the encrypted body.
                if (decryptedStr != null) {
                    // 区分对象和数组
                    val jsonElement = if (decryptedStr.contains(StringDecoder2.decode(""))) {
                        // Text that is not valid JSON of the chosen kind throws from Gson and ends
                        // in the catch block.
                        GsonProvider.get().fromJson(decryptedStr, JsonObject::class.java)
                    } else {
                        GsonProvider.get().fromJson(decryptedStr, JsonArray::class.java)
                    }
                    val test5 = StringDecoder2.decode("")
                    val decryptedWrapper = ApiResponse.create(wrapper, jsonElement)
                    val decryptedJson = GsonProvider.get().toJson(decryptedWrapper)
                    // newBuilder keeps the original status code and headers; only the body is
                    // swapped for the rebuilt wrapper.
                    val finalResponse = originalResponse.newBuilder()
                        .body(decryptedJson.toResponseBody(StringDecoder2.decode("").toMediaTypeOrNull()))
                        .build()
                    val test4 = StringDecoder2.decode("")
                    return finalResponse
                } else {
                    val dummyWrapper =
                        ApiResponse.create(-1, StringDecoder2.decode(""), wrapper.timezone, wrapper.server_time, null)
                    val dummyJson = GsonProvider.get().toJson(dummyWrapper)
                    val finalResponse = originalResponse.newBuilder()
                        .body(dummyJson.toResponseBody(StringDecoder2.decode("").toMediaTypeOrNull()))
                        .build()
                    val test4 = StringDecoder2.decode("")
                    return finalResponse
                }
            } catch (e: Exception) {
                // Any failure while reading, parsing or decrypting is logged with the raw body and
                // answered with a -1 wrapper that has an empty timezone and 1 in the server_time
                // position, instead of passing the exception on.
                System.err.println(StringDecoder2.decode(obfuscatedValue = "") + respStr)
                e.printStackTrace()
                val errJson = GsonProvider.get()
                    .toJson(ApiResponse.create(-1, StringDecoder2.decode(""), "", 1, null))
                val finalResponse = originalResponse.newBuilder()
                    .body(errJson.toResponseBody(StringDecoder2.decode("").toMediaTypeOrNull()))
                    .build()
                val test4 = StringDecoder2.decode("")
                return finalResponse
            }
        }
        val test5 = StringDecoder2.decode("")
        // Only non-2xx replies reach this point, with their body still unread.
        return originalResponse
    }

     fun warmUpThree() {
                for (i in 0 until 11) {
                }
            }
    
     fun warmUpFour() {
                for (i in 0 until 70) {
                }
            }
    
     fun warmUpFive() {
                for (i in 0 until 50) {
                }
            }
    
}
