/*
 * Holds a test's data map and a map from tag to member list; getTag finds which tag lists a given
 * member.
 */
package com.fenlazo.abtest.bean

class TestInfo(
    private var data: HashMap<String, Any>? = HashMap(),
    private var tags: HashMap<String, ArrayList<String>>? = HashMap()
) {

    /**
     * Returns the key of the first tag list that contains [element], or an empty string.
     */
    fun getTag(element: String?): String {
        // This throws if tags was set to null. HashMap iteration order is unspecified, so a member
        // listed under several tags may return any of them.
        for ((key, value) in tags!!) {
            if (value.contains(element)) return key
        }
        return ""
    }

    fun setData(data: HashMap<String, Any>?) {
        this.data = data
    }

    fun getData(): HashMap<String, Any>? {
        return data
    }

    fun setTags(tags: HashMap<String, ArrayList<String>>?) {
        this.tags = tags
    }

    fun getTags(): HashMap<String, ArrayList<String>>? {
        return tags
    }

    override fun toString(): String {
        return "TestInfo{" + "data=" + data + ", tags=" + tags + '}'.toString()
    }
}
