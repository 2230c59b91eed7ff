/*
 * Each baseUrl ends in its query parameter and '=', so encoded words append directly; BAIDU uses
 * word, the others q.
 */
package app.cover.web

/** Where the cover search runs; the search words are appended, URL-encoded, to [baseUrl]. */
enum class SearchEngine2(val baseUrl: String) {
    BING("https://www.bing.com/search?q="),
    BING_IMAGE("https://www.bing.com/images/search?q="),
    BAIDU("https://image.baidu.com/search/index?tn=baiduimage&word="),
    GOOGLE("https://www.google.com/search?tbm=isch&q=")
}
