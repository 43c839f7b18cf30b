/*
 * Computes a local A/B assignment from a JSON test configuration and stores it. accept parses the
 * config and keeps the params whose boundary admits this app's version and country. It narrows
 * them to one winner per key, then hashes each winner's layer_id with salt into a bucket 0–99,
 * which selects a tag from the layer and, through the tag, a value group. The resulting TestInfo
 * is written as JSON to both the latest and current keys that AbTestManager.getTestValue reads,
 * and its tag map is inverted and passed to AbTestUtils.setTags.
 */
package abtest

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import com.fenlazo.DeviceIdProvider
import com.fenlazo.abtest.bean.TestConfigBean
import com.fenlazo.abtest.bean.TestInfo
import com.fenlazo.abtest.utils.AbTestUtils
import com.google.gson.Gson
import logging.AdLogger
import app.storage.AppStore
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap

class TestConfigConsumer( val context: Context, val salt: String):Consumer<String> {



    override fun accept(content: String) {
        // Blank content is only logged; nothing stored is changed.
        if (content.isBlank()) {
            AdLogger.log(Log.VERBOSE, "abtest---", "config/test.json not found")
        } else {
            val testConfig = Gson().fromJson(content, TestConfigBean.TestConfig::class.java)
            val testInfo = TestInfo()
            testConfig?.let {config->
                config.params?.also {
                    val packageName = context.packageName
                    // Falls back to an empty name when the package name is empty or the package
                    // lookup throws NameNotFoundException; an empty name makes versionNum null,
                    // which later filters out every param.
                    val versionName: String =
                        if (TextUtils.isEmpty(packageName)) "" else try {
                            val packageInfo = context.packageManager.getPackageInfo(packageName!!, 0)
                            if (packageInfo != null) packageInfo.versionName else ""
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            ""
                        }
                    // Encodes the version as zero-padded numeric parts joined without dots, e.g.
                    // "1.2.15" gives "001002015"; parts that are not plain integers, such as
                    // "3-beta", are skipped, and parts of 1000 or more exceed three digits.
                    var versionNum =
                        if (TextUtils.isEmpty(versionName)) {
                            null
                        }else {
                            val builder = StringBuilder()
                            versionName.split("\\.".toRegex()).forEach {
                                if (it.isNotEmpty() && it.matches("^(-?[1-9]\\d*)|0$".toRegex())) {
                                    val v = it.toInt()
                                    when {
                                        v < 10 -> builder.append("00")
                                        v < 100 -> builder.append("0")
                                    }
                                    builder.append(v)
                                }

                            }
                            builder.toString()
                        }
                    val tempParams=ArrayList<TestConfigBean.TestParam>()
                    it.forEach {
                        param->
                        param.boundary?.let {
                            boundary->

                            if(versionNum!=null && boundary.version_num.compareTo(versionNum)<=0){
                                var countryCode=DeviceIdProvider.getCountryCode(context)
                                // A null country list drops the param, an empty list admits every
                                // country, and otherwise the list must hold the upper-cased device
                                // country code.
                                boundary.country?.let {
                                    if(it.isEmpty()||it.contains(countryCode.uppercase())){
                                        tempParams.add(param)
                                    }
                                }
                            }
                        }
                    }
                    // For each candidate: take the highest version_num among params with its key,
                    // gather the candidates with its key carrying that version, and on a tie keep those with
                    // the fewest countries. A winner shared by several candidates is added once
                    // per candidate.
                    val tempParams1=ArrayList<TestConfigBean.TestParam>()
                    tempParams.forEach {
                        param->
                        val tempParams2=ArrayList<TestConfigBean.TestParam>()
                        var key = param.key
                        // Starting from the empty string lets any non-empty version_num with this
                        // key become the target.
                        var versionNumTarget=""
                        tempParams.forEach {
                            if(key== it.key){
                                if(it.boundary.version_num.compareTo(versionNumTarget)>0){
                                    versionNumTarget =it.boundary.version_num
                                }
                            }
                        }
                        tempParams.forEach {
                            if(key== it.key && it.boundary.version_num.equals(versionNumTarget)){
                                tempParams2.add(it)
                            }
                        }
                        if(tempParams2.size<=1) {
                            tempParams1.addAll(tempParams2)
                        }else{
                            // Sentinel minimum; the loop lowers it to the smallest country count
                            // among the tied candidates, and every candidate with that count is
                            // kept.
                            var countryNum = 100000
                            tempParams2.forEach {
                                if(key== it.key){
                                    if(it.boundary.getCountrySize()<countryNum){
                                        countryNum =it.boundary.getCountrySize()
                                    }
                                }
                            }

                            tempParams2.forEach {
                                if(it.boundary.getCountrySize()==countryNum){
                                    tempParams1.add(it)
                                }
                            }

                        }

                    }
                    AdLogger.log(Log.VERBOSE, "abtest---", "目标param = "+tempParams1)
                    tempParams1.forEach {
                        param1->
                        val fetchLayerIdSaltStr = StringBuilder(param1.layer_id).append(salt).toString()
                        val fetchLayerIdMd5 = if (TextUtils.isEmpty(fetchLayerIdSaltStr)) {
                            ""
                        } else try {
                            // MD5 digest written as lowercase hex, two digits per byte, so a
                            // non-empty input yields 32 characters.
                            val messageDigest = MessageDigest.getInstance("MD5")
                            val digest = messageDigest!!.digest(fetchLayerIdSaltStr.toByteArray())
                            val builder = StringBuilder()
                            for (b in digest) {
                                var hexString = Integer.toHexString(b.toInt() and 0xFF)
                                if (hexString.length == 1) {
                                    hexString = "0$hexString"
                                }
                                builder.append(hexString)
                            }
                            builder.toString()
                        } catch (e: NoSuchAlgorithmException) {
                            e.printStackTrace()
                            ""
                        }
                        // The last 16 hex digits are read as an unsigned number and reduced modulo
                        // 100; e.g. a tail of "00000000000000ff" is 255 and gives bucket 55.
                        val substring = fetchLayerIdMd5.substring(16)
                        val parseInt = BigInteger(substring, 16).mod(BigInteger("100")).toInt()
                        var bucketTag: String? = ""
                        // Params with a non-null expired skip the bucket lookup, keep an empty tag
                        // and fall through to the first value group.
                        if (param1.expired == null) {
                            for (layer in testConfig.layers) {
                                if (layer.id == param1.layer_id) {
                                    // The bucket index must fall inside the layer's bucket list,
                                    // so a layer with 10 buckets leaves indices 10–99 without a
                                    // tag; the loop stops at the first layer with a matching id.
                                    if (layer.buckets!!.isNotEmpty() && layer.buckets.size > parseInt) {
                                        bucketTag = layer.buckets[parseInt]
                                    }
                                    break
                                }
                            }
                        }
                        // With a tag, only the group carrying that tag sets the key, and a tag
                        // matching no group leaves the key unset; without a tag the first group's
                        // value is used when the list is non-empty.
                        if (!TextUtils.isEmpty(bucketTag)) {
                            for (group in param1.value) {
                                if (group.tag == bucketTag) {
                                    testInfo.getData()!![param1.key] = group.value
                                    break
                                }
                            }
                        } else {
                            param1.value?.let {
                                if (it.isNotEmpty()) {
                                    val group = param1.value[0]
                                    testInfo.getData()!![param1.key] = group.value
                                }
                            }
                        }
                        // The tag is recorded even when no group matched it; a winner added more
                        // than once appends its key again.
                        if(!TextUtils.isEmpty(bucketTag)) {
                            var updateTags = testInfo.getTags()!![bucketTag]
                            if (updateTags == null) {
                                updateTags = ArrayList()
                            }
                            updateTags.add(param1.key)
                            testInfo.getTags()!![bucketTag!!] = updateTags
                        }
                    }
                    // Writing both keys makes the new assignment current at once for getTestValue,
                    // unlike TestInfoConsumer, which promotes the previous latest instead.
                    val enTestJson = Gson().toJson(testInfo)
                    if (!TextUtils.isEmpty(enTestJson)) {
                        // 将最新的数据存储到本地
                        AppStore.get().putString("sp_latest_ab_test_key",enTestJson!!)
                        // 将最新的数据设置为当前数据
                        AppStore.get().putString("sp_curr_ab_test_key",enTestJson!!)
                        AdLogger.log(Log.VERBOSE, "abtest---", "本地计算数据为：" + enTestJson!!)
                        // Inverts tag→keys into key→tag; a key listed under several tags keeps the
                        // tag visited last.
                        if(testInfo.getTags()!=null && testInfo.getTags()!!.size>0) {
                            val tags = HashMap<String, String>()
                            testInfo.getTags()!!.entries.forEach {
                                val bucketTag=it.key
                                it.value.forEach {
                                    tags[it] = bucketTag
                                }
                            }
                            AbTestUtils.setTags(tags)
                        }
                    }
                }

            }
        }
    }
}
