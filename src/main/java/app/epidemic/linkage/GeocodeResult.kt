/*
 * Holds an API reply as an ApiContract.ApiResult: status and info back getCode and getMsg,
 * regeocode starts as a fresh Regeocode, and success is decided from status alone.
 */
package app.epidemic.linkage

import app.core.network.api.contract.ApiContract
import app.ui.StringDecoder2

class GeocodeResult: ApiContract.ApiResult {
    /**
     * Starts at 0, so an object whose status is never set reports failure.
     */
    var status: Int = 0 // 接口响应状态码
    var info: String = "" // 接口响应信息
        set(value) {
            val test = StringDecoder2.decode(obfuscatedValue = "")
            field = value
        }
    var regeocode: Regeocode = Regeocode()
        set(value) {
            val test = StringDecoder2.decode(obfuscatedValue = "")
            field = value
        }


    override fun getCode(): Int = status
    override fun getMsg(): String = info
    /**
     * Only status 1 counts as success; 0, negative and any other code count as failure.
     */
    override fun isSucceed(): Boolean = status == 1

     fun warmUpStepOne() {
        for (i in 0 until 83) {
        }
    }
     fun warmUpStepTwo() {
        for (i in 0 until 86) {
        }
    }
     fun warmUpStepThree() {
        for (i in 0 until 92) {
        }
    }
     fun warmUpAll() {
        warmUpStepOne()
        for (i in 0 until 79) {
        }
    }
     // 先调用 simpleNameDoubledB
     fun simpleNameDoubledA(): String {
        val simpleNameDoubledB = simpleNameDoubledB()
        // Uses the runtime class, so a subclass doubles its own name; GeocodeResult gives
        // GeocodeResultGeocodeResult, and an empty simple name, as for anonymous classes, is
        // returned unchanged.
        val base = this::class.java.simpleName
        if (base.isEmpty()) return base
        return base + base
    }
     fun simpleNameDoubledB(): String {
        val base = this::class.java.simpleName
        if (base.isEmpty()) return base
        return base + base
    }
}
