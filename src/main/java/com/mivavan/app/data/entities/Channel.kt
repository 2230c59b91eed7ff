/*
 * Stores, in the JSON file config/ChannelConfig.json, which channel entries the reading page and
 * the bookshelf page show and in what order, under four keys: an enabled list and an all list for
 * each page. Every read goes through getChannelConfigNames, which falls back to string-resource
 * defaults when the text or key cannot be parsed. resetToDefault and saveChannels both rewrite the
 * whole file. Each first re-reads the other page's two keys with onlyCustom set to true and writes
 * them back beside the new data, so keys that were never saved stay absent. Only the type values
 * "read" and "bookshelf" lead to a write.
 */
package com.mivavan.app.data.entities

import android.content.Context
import com.google.gson.Gson
import com.mivavan.app.R
import com.mivavan.app.utils.FileUtils
import drag.DraggableItem
import org.json.JSONArray
import org.json.JSONObject

/**
 * 渠道
 */
class Channel(
    var name: String,
    var description: String,
    var isChecked: Boolean = false,
    override var itemOrientationDrag: Int,
) : DraggableItem {

    companion object {
        /**
         * 读取渠道配置
         *
         * 解析json中对应类型的列表；"all"类型的列表会补充默认项。
         * 解析失败时按 onlyCustom 决定返回值。
         *
         * @param onlyCustom true:解析失败返回null；false:解析失败返回默认配置
         */
        private fun getChannelConfigNames(
            context: Context,
            jsonString: String,
            type: String,
            onlyCustom: Boolean
        ): List<String>? {
            //字符串资源
            var defaultMap: Map<String, List<String>> = getDefaultConfigMap(context)

            // A type that is not one of the four default keys gets an empty list, so with
            // onlyCustom false a parse failure for such a type yields an empty list rather than
            // null.
            val defaultList = defaultMap.getOrDefault(type, emptyList())

            return try {
                // Empty or malformed text, or a missing key, throws here and lands in the catch
                // below.
                val jsonObject = JSONObject(jsonString)
                val array: JSONArray = jsonObject.getJSONArray(type)

                val list = mutableListOf<String>()
                for (i in 0 until array.length()) {
                    list.add(array.getString(i))
                }
                // For the all lists, stored order is kept with repeats dropped, and then each
                // default not yet present is appended, so a default missing from a saved file
                // reappears at the end; for example, stored [X, Y, X] with defaults [Y, Z] gives
                // [X, Y, Z]. Enabled lists are returned exactly as stored.
                if (!type.contains("enable") && type.contains("all")) {
                    val set = mutableListOf<String>()
                    for (item in list) {
                        if (!set.contains(item)) {
                            set.add(item)
                        }
                    }
                    for (item in defaultList) {
                        if (!set.contains(item)) {
                            set.add(item)
                        }
                    }
                    set
                } else {
                    list
                }
            } catch (e: Exception) {
                // With onlyCustom true, callers can tell "nothing stored" apart from defaults; the
                // save paths use this to leave a key out instead of writing the defaults into the
                // file.
                if (onlyCustom) null else defaultList
            }
        }

        // 辅助函数：创建默认配置映射
        private fun getDefaultConfigMap(context: Context): Map<String, List<String>> {
            // Built from string resources on every call, so the names follow the context's current
            // resources; stored names are matched against these by plain text equality.
            return mapOf(
                "enableReadChannelNames" to listOf(
                    context.getString(R.string.ZHANGJIE),
                    context.getString(R.string.XIANGQING),
                    context.getString(R.string.CHANGYONG),
                    context.getString(R.string.SHEZHI),
                    context.getString(R.string.GONGNENG),
                ),
                "allReadChannelNames" to listOf(
                    context.getString(R.string.ZHANGJIE),
                    context.getString(R.string.ZHUTI),
                    context.getString(R.string.SHEZHI),
                    context.getString(R.string.XIANGQING),
                    context.getString(R.string.CHANGYONG),
                    context.getString(R.string.GONGNENG),
                    context.getString(R.string.BIANJI),
                    context.getString(R.string.BIJI),
                    context.getString(R.string.SHUQIAN),
                    context.getString(R.string.SOUSUO),
                    context.getString(R.string.ZIDONG),
                    context.getString(R.string.TINGSHU),
                    context.getString(R.string.FANHUI),
                    context.getString(R.string.RIYE),
                ),
                "enableBookshelfChannelNames" to listOf(
                    context.getString(R.string.DAORU),
                    context.getString(R.string.FENLEI),
                    context.getString(R.string.ZIYUAN),
                    context.getString(R.string.SHEZHI),
                    context.getString(R.string.GONGNENG),
                ),
                "allBookshelfChannelNames" to listOf(
                    context.getString(R.string.BIJI),
                    context.getString(R.string.DAORU),
                    context.getString(R.string.FENLEI),
                    context.getString(R.string.SHUQIAN),
                    context.getString(R.string.SHUXIANG),
                    context.getString(R.string.BAIDU),
                    context.getString(R.string.ALI),
                    context.getString(R.string.ZIYUAN),
                    context.getString(R.string.GONGNENG),
                    context.getString(R.string.XUDU),
                    context.getString(R.string.SHEZHI0),
                    context.getString(R.string.XIAZAI)
                )
            )
        }

        /**
         * @param type 配置键名，如 enableReadChannelNames、allBookshelfChannelNames
         */
        fun getChannelConfigByType(
            context: Context,
            type: String,
            onlyCustom: Boolean
        ): List<String>? {
            //通道配置文件存储路径（config/ChannelConfig.json）
            val cfgPath =
                FileUtils.joinPath(FileUtils.getSubDir("config")!!, "ChannelConfig.json")
            // The non-null assertion above throws if getSubDir returns null; any text readText
            // returns, including text that fails to parse, is handled by getChannelConfigNames.
            return getChannelConfigNames(
                context,
                FileUtils.readText(cfgPath, "utf-8"),
                type,
                onlyCustom
            )
        }

        /**
         * 恢复默认
         * @param type：阅读页面、书架页面
         */
        fun resetToDefault(context: Context, type: String) {
            //通道配置文件存储路径（config/ChannelConfig.json）
            val cfgPath =
                FileUtils.joinPath(FileUtils.getSubDir("config")!!, "ChannelConfig.json")
            // Read before the write below, so the preserved keys come from the current file.
            val jsonString = FileUtils.readText(cfgPath, "utf-8")

            //需要保留的数据
            if ("read" == type) {
                // Resetting the reading page writes a file that holds only the bookshelf keys;
                // with the read keys gone, later reads of them fail to parse and return defaults
                // when onlyCustom is false. A preserved allBookshelfChannelNames passes through
                // the merge step, so any missing defaults are appended before it is written back.
                val enableBookshelfChannelNames = getChannelConfigNames(
                    context,
                    jsonString,
                    "enableBookshelfChannelNames",
                    true
                )
                val allBookshelfChannelNames = getChannelConfigNames(
                    context,
                    jsonString,
                    "allBookshelfChannelNames",
                    true
                )

                // If neither bookshelf key was stored, this map stays empty and the file becomes
                // "{}".
                val dataToSave = mutableMapOf<String, List<String>>()

                enableBookshelfChannelNames?.let { dataToSave["enableBookshelfChannelNames"] = it }
                allBookshelfChannelNames?.let { dataToSave["allBookshelfChannelNames"] = it }

                // 保存到文件
                val param2 = Gson().toJson(dataToSave)
                FileUtils.writeText(cfgPath, param2, "utf-8")
            } else if ("bookshelf" == type) {
                // Mirror of the read branch: it keeps only the read keys and drops the bookshelf
                // ones, so those revert to defaults.
                val enableReadChannelNames = getChannelConfigNames(
                    context,
                    jsonString,
                    "enableReadChannelNames",
                    true
                )
                val allReadChannelNames = getChannelConfigNames(
                    context,
                    jsonString,
                    "allReadChannelNames",
                    true
                )

                val dataToSave = mutableMapOf<String, List<String>>()

                enableReadChannelNames?.let { dataToSave["enableReadChannelNames"] = it }
                allReadChannelNames?.let { dataToSave["allReadChannelNames"] = it }

                // 保存到文件
                val param2 = Gson().toJson(dataToSave)
                FileUtils.writeText(cfgPath, param2, "utf-8")
            }
        }

        /**
         * 保存渠道配置
         * @param allChannels 所有通道配置列表
         * @param type：阅读页面、书架页面
         */
        fun saveChannels(
            context: Context,
            allChannels: List<Channel>,
            type: String,
        ) {
            //通道配置文件存储路径（config/ChannelConfig.json）
            val cfgPath = FileUtils.joinPath(FileUtils.getSubDir("config")!!, "ChannelConfig.json")
            // Read once before the new content is built, since the write below replaces the entire
            // file.
            val jsonString = FileUtils.readText(cfgPath, "utf-8")

            if ("read" == type) {
                val enableReadChannelNames = mutableListOf<String>()
                val allReadChannelNames = mutableListOf<String>()
                // The iteration order of allChannels becomes the saved order. Every channel goes
                // into the all list and checked ones also go into the enabled list, so the enabled
                // list is an ordered subset; for example, A checked, B unchecked and C checked
                // give all [A, B, C] and enabled [A, C].
                allChannels.forEach { channel ->
                    allReadChannelNames.add(channel.name)
                    if (channel.isChecked) {
                        enableReadChannelNames.add(channel.name)
                    }
                }
                // Re-read with onlyCustom true so that bookshelf keys that were never stored stay
                // absent rather than being fixed as today's defaults.
                val enableBookshelfChannelNames = getChannelConfigNames(
                    context,
                    jsonString,
                    "enableBookshelfChannelNames",
                    true
                )
                val allBookshelfChannelNames = getChannelConfigNames(
                    context,
                    jsonString,
                    "allBookshelfChannelNames",
                    true
                )

                val dataToSave = mutableMapOf<String, List<String>>()

                // The read keys are always written, even as empty lists when allChannels is empty.
                // An empty enabled list then parses as stored and no longer falls back to
                // defaults.
                dataToSave["enableReadChannelNames"] = enableReadChannelNames
                dataToSave["allReadChannelNames"] = allReadChannelNames
                enableBookshelfChannelNames?.let { dataToSave["enableBookshelfChannelNames"] = it }
                allBookshelfChannelNames?.let { dataToSave["allBookshelfChannelNames"] = it }

                // 保存到文件
                val param2 = Gson().toJson(dataToSave)
                FileUtils.writeText(cfgPath, param2, "utf-8")
            } else if ("bookshelf" == type) {
                val enableReadChannelNames = getChannelConfigNames(
                    context,
                    jsonString,
                    "enableReadChannelNames",
                    true
                )
                val allReadChannelNames = getChannelConfigNames(
                    context,
                    jsonString,
                    "allReadChannelNames",
                    true
                )
                // Built the same way as in the read branch, but for the bookshelf keys.
                val enableBookshelfChannelNames = mutableListOf<String>()
                val allBookshelfChannelNames = mutableListOf<String>()
                allChannels.forEach { channel ->
                    allBookshelfChannelNames.add(channel.name)
                    if (channel.isChecked) {
                        enableBookshelfChannelNames.add(channel.name)
                    }
                }

                val dataToSave = mutableMapOf<String, List<String>>()

                enableReadChannelNames?.let { dataToSave["enableReadChannelNames"] = it }
                allReadChannelNames?.let { dataToSave["allReadChannelNames"] = it }
                dataToSave["enableBookshelfChannelNames"] = enableBookshelfChannelNames
                dataToSave["allBookshelfChannelNames"] = allBookshelfChannelNames

                // 保存到文件
                val param2 = Gson().toJson(dataToSave)
                // Duplicate names in allChannels are written as given; the next read of the all
                // list drops the repeats.
                FileUtils.writeText(cfgPath, param2, "utf-8")
            }
        }
    }

    /**
     * itemOrientationDrag is left out of the string.
     */
    override fun toString(): String {
        return "Channel(name='$name', description='$description', isChecked=$isChecked)"
    }
}
