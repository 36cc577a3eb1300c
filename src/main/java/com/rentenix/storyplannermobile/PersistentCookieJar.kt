/*
 * Stores OkHttp cookies in SharedPreferences as one JSON array per lowercase request host, plus a
 * string set of hosts that have stored cookies so that clear can find every key. saveFromResponse
 * merges incoming cookies into the host's list by identity and drops expired ones. loadForRequest
 * prunes expired cookies, writes the pruned list back, and returns only the cookies that match the
 * URL. Both methods hold a lock shared by every instance, and getCookieValue reads through
 * loadForRequest.
 */
package com.rentenix.storyplannermobile

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import org.json.JSONArray
import org.json.JSONObject

class PersistentCookieJar(context: Context) : CookieJar {
    companion object {
        private const val PREFS_NAME = "story_planner_mobile"
        private const val KEY_HOST_SET = "cookie_hosts"
        private const val KEY_LEGACY_COOKIE_HOSTS = "cookie_hosts_legacy"
        // A jar is built per request, so concurrent loads and saves share this lock.
        private val LOCK = Any()
    }

    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = synchronized(LOCK) {
        val host = hostKey(url)
        val current = loadCookiesForHost(host).toMutableList()
        val now = System.currentTimeMillis()

        cookies.forEach { cookie ->
            current.removeAll { matchesIdentity(it, cookie) }
            if (cookie.expiresAt > now) {
                current.add(cookie)
            }
        }

        // Filtering again also drops previously stored cookies that have expired since they were
        // saved.
        persistCookiesForHost(host, current.filter { it.expiresAt > now })
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = synchronized(LOCK) {
        val host = hostKey(url)
        val now = System.currentTimeMillis()
        val cookies = loadCookiesForHost(host).filter { it.expiresAt > now }
        // Writing back means that a host whose cookies have all expired loses both its key and its
        // entry in the host set.
        persistCookiesForHost(host, cookies)
        // Because storage is keyed by the exact request host, a domain cookie saved from one host
        // is never offered to a different host.
        cookies.filter { it.matches(url) }
    }

    fun clear() {
        prefs.edit().remove(KEY_LEGACY_COOKIE_HOSTS).apply()
        val hosts = prefs.getStringSet(KEY_HOST_SET, emptySet()).orEmpty()
        val editor = prefs.edit()
        hosts.forEach { host ->
            editor.remove(cookieKey(host))
        }
        editor.remove(KEY_HOST_SET).apply()
    }

    fun getCookieValue(url: HttpUrl, name: String): String? {
        return loadForRequest(url)
            .firstOrNull { it.name == name }
            ?.value
    }

    private fun loadCookiesForHost(host: String): List<Cookie> {
        val raw = prefs.getString(cookieKey(host), null).orEmpty()
        if (raw.isBlank()) return emptyList()

        // Unparseable JSON yields no cookies, and bad entries in the loop below are skipped one by
        // one.
        val items = runCatching { JSONArray(raw) }.getOrElse { return emptyList() }
        val result = mutableListOf<Cookie>()
        for (i in 0 until items.length()) {
            val item = items.optJSONObject(i) ?: continue
            val cookie = deserializeCookie(item) ?: continue
            result.add(cookie)
        }
        return result
    }

    private fun persistCookiesForHost(host: String, cookies: List<Cookie>) {
        val editor = prefs.edit()
        // The set is copied because the one returned by getStringSet must not be modified in
        // place.
        val hosts = prefs.getStringSet(KEY_HOST_SET, emptySet()).orEmpty().toMutableSet()

        if (cookies.isEmpty()) {
            hosts.remove(host)
            editor.remove(cookieKey(host))
        } else {
            hosts.add(host)
            val jsonArray = JSONArray()
            // When several cookies share an identity, only the first one is written.
            cookies.distinctBy { identityKey(it) }.forEach { cookie ->
                jsonArray.put(serializeCookie(cookie))
            }
            editor.putString(cookieKey(host), jsonArray.toString())
        }

        editor.putStringSet(KEY_HOST_SET, hosts).apply()
    }

    private fun serializeCookie(cookie: Cookie): JSONObject {
        return JSONObject()
            .put("name", cookie.name)
            .put("value", cookie.value)
            .put("expiresAt", cookie.expiresAt)
            .put("domain", cookie.domain)
            .put("path", cookie.path)
            .put("secure", cookie.secure)
            .put("httpOnly", cookie.httpOnly)
            .put("hostOnly", cookie.hostOnly)
            .put("persistent", cookie.persistent)
    }

    private fun deserializeCookie(json: JSONObject): Cookie? {
        val name = json.optString("name")
        val value = json.optString("value")
        val domain = json.optString("domain")
        val path = json.optString("path", "/")
        if (name.isBlank() || domain.isBlank()) return null

        val builder = Cookie.Builder()
            .name(name)
            .value(value)
            .path(path)

        // Restoring hostOnly selects host-only or domain matching, so the cookie matches the same
        // hosts after a round trip.
        if (json.optBoolean("hostOnly", false)) {
            builder.hostOnlyDomain(domain)
        } else {
            builder.domain(domain)
        }
        if (json.optBoolean("secure", false)) builder.secure()
        if (json.optBoolean("httpOnly", false)) builder.httpOnly()
        // Only persistent cookies get their expiry back; others keep the builder's far-future
        // default, so the expiresAt > now filters keep them.
        if (json.optBoolean("persistent", false)) {
            builder.expiresAt(json.optLong("expiresAt", Long.MAX_VALUE))
        }

        // build throws for invalid fields, and those entries become null and are skipped by
        // loadCookiesForHost.
        return runCatching { builder.build() }.getOrNull()
    }

    private fun hostKey(url: HttpUrl): String = url.host.lowercase()

    private fun cookieKey(host: String): String = "cookie_host_$host"

    private fun matchesIdentity(left: Cookie, right: Cookie): Boolean {
        return identityKey(left) == identityKey(right)
    }

    private fun identityKey(cookie: Cookie): String {
        // The secure flag is part of the identity, e.g. "sid|example.com|/|true" and
        // "sid|example.com|/|false" are stored as two separate cookies.
        return "${cookie.name}|${cookie.domain}|${cookie.path}|${cookie.secure}"
    }
}
