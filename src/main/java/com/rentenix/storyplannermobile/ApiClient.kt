/*
 * Talks to a story-planner server over HTTP with OkHttp and maps its JSON into the app's project,
 * notes, entry and writing models. Every request goes through execute, which tries the saved
 * server URL and then the default one, adds a CSRF header to state-changing methods, and returns
 * code, body and error detail for the public methods to check. Projects live in the server's
 * key-value storage: an index key plus four keys per project (shell, notes, entries, writing),
 * each read and written as one JSON string. Loading keeps the raw strings so that saving can merge
 * edits back into the shell, notes and entries JSON instead of replacing them.
 */
package com.rentenix.storyplannermobile

import android.content.Context
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

object ApiClient {
    /**
     * Id of the single note built from a legacy plain-text notes field; extractEditableNotes looks
     * it up again to pick the editable text.
     */
    private const val NATIVE_NOTES_ID = "note-native-general"
    private const val NATIVE_NOTES_TITLE = "General notes"
    private const val TEXT_PLAIN = "text/plain; charset=utf-8"
    private const val CSRF_COOKIE_NAME = "sp_csrf"
    private const val CSRF_HEADER_NAME = "X-CSRF-Token"

    /**
     * Builds a fresh client on each call, with 15 s connect and 20 s read timeouts and a cookie
     * jar built from the context.
     */
    private fun client(context: Context): OkHttpClient {
        return OkHttpClient.Builder()
            .cookieJar(PersistentCookieJar(context))
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    /**
     * For any method other than GET, HEAD or OPTIONS, copies the value of the sp_csrf cookie
     * stored for this URL into the X-CSRF-Token header. If the URL does not parse or no token is
     * stored, the request goes out without the header.
     */
    private fun csrfAwareRequestBuilder(
        context: Context,
        url: String,
        method: String
    ): Request.Builder {
        val builder = Request.Builder().url(url)
        val requiresCsrf = method != "GET" && method != "HEAD" && method != "OPTIONS"
        if (!requiresCsrf) return builder

        val httpUrl = url.toHttpUrlOrNull() ?: return builder
        val token = PersistentCookieJar(context).getCookieValue(httpUrl, CSRF_COOKIE_NAME)
        if (!token.isNullOrBlank()) {
            builder.header(CSRF_HEADER_NAME, token)
        }
        return builder
    }

    /**
     * A 404 is read as "no setup needed". Other codes fall through to body parsing, and a missing
     * setup_required key also yields false.
     */
    fun getSetupStatus(context: Context): SetupStatus {
        val response = execute(context, "/api/setup/status")
        if (response.code == 404) {
            return SetupStatus(false)
        }
        val body = response.body ?: throw IOException("Empty response body")
        val json = JSONObject(body)
        return SetupStatus(json.optBoolean("setup_required", false))
    }

    /**
     * Returns null on 401, meaning no signed-in session. Other non-success codes throw a plain
     * IOException rather than ApiException.
     */
    fun getCurrentUser(context: Context): CurrentUser? {
        val response = execute(context, "/api/me")
        if (response.code == 401) {
            return null
        }
        if (!response.isSuccessful) {
            throw IOException("Failed to load current user (${response.code})")
        }
        val body = response.body ?: throw IOException("Empty response body")
        return parseCurrentUser(JSONObject(body))
    }

    /**
     * Sends the credentials form-encoded. On failure it throws ApiException with the server's
     * detail text when one could be parsed.
     */
    fun login(context: Context, username: String, password: String) {
        val body = FormBody.Builder()
            .add("username", username)
            .add("password", password)
            .build()
        val response = execute(context, "/api/auth/login", method = "POST", body = body)
        if (!response.isSuccessful) {
            throw ApiException(response.code, response.errorDetail ?: "Login failed")
        }
    }

    /**
     * Same form and error handling as login, but posted to the first-run setup endpoint.
     */
    fun bootstrap(context: Context, username: String, password: String) {
        val body = FormBody.Builder()
            .add("username", username)
            .add("password", password)
            .build()
        val response = execute(context, "/api/setup/bootstrap", method = "POST", body = body)
        if (!response.isSuccessful) {
            throw ApiException(response.code, response.errorDetail ?: "Setup failed")
        }
    }

    /**
     * Cookies are cleared once the logout request returns, whatever its status code. If execute
     * throws, clear is never reached.
     */
    fun logout(context: Context) {
        val emptyBody = ByteArray(0).toRequestBody(null)
        execute(context, "/api/auth/logout", method = "POST", body = emptyBody)
        PersistentCookieJar(context).clear()
    }

    /**
     * Reads the project index key and keeps only objects whose profileId is "server". Non-object
     * items and other profiles are skipped, and a missing key gives an empty list.
     */
    fun loadProjectIndex(context: Context): List<ProjectMeta> {
        val raw = getStorageValue(context, ProjectKeys.STORAGE_INDEX_KEY) ?: return emptyList()
        val arr = JSONArray(raw)
        val projects = mutableListOf<ProjectMeta>()
        for (i in 0 until arr.length()) {
            val item = arr.optJSONObject(i) ?: continue
            if (item.optString("profileId") != "server") continue
            projects += ProjectMeta(
                id = item.optString("id", "default"),
                name = item.optString("name", "Untitled project"),
                updatedAt = item.optString("updatedAt", "")
            )
        }
        // updatedAt values are compared as plain strings, so this order matches time only when
        // every value uses the same fixed-width format.
        return projects.sortedByDescending(ProjectMeta::updatedAt)
    }

    /**
     * Replaces the whole index with exactly the given list, stamping each item with profileId
     * "server".
     */
    fun saveProjectIndex(context: Context, projects: List<ProjectMeta>) {
        val arr = JSONArray()
        projects.forEach { project ->
            arr.put(
                JSONObject()
                    .put("id", project.id)
                    .put("name", project.name)
                    .put("profileId", "server")
                    .put("updatedAt", project.updatedAt)
            )
        }
        putStorageValue(context, ProjectKeys.STORAGE_INDEX_KEY, arr.toString())
    }

    /**
     * Makes four storage reads. Missing shell or notes keys default to "{}", while missing entries
     * or writing keys get a skeleton with every section or an empty volume list. The raw strings
     * go into the document so that saveProjectDocument can merge into them.
     */
    fun loadProjectDocument(context: Context, projectId: String): ProjectDocument {
        val storageKey = ProjectKeys.storageKeyFor(projectId)
        val shellRaw = getStorageValue(context, "$storageKey::shell") ?: "{}"
        val notesRaw = getStorageValue(context, "$storageKey::notes") ?: "{}"
        val entriesRaw = getStorageValue(context, "$storageKey::entries") ?: defaultEntriesJson()
        val writingRaw = getStorageValue(context, "$storageKey::writing") ?: defaultWritingJson()

        val shell = JSONObject(shellRaw)
        val notes = JSONObject(notesRaw)
        val entries = JSONObject(entriesRaw)
        val writing = JSONObject(writingRaw)

        return ProjectDocument(
            id = projectId,
            storageKey = storageKey,
            title = shell.optString("title", ""),
            notes = extractEditableNotes(notes),
            notesUpdatedAt = notes.optString("notesUpdatedAt").ifBlank { null },
            notesList = parseNotesList(notes),
            entriesBySection = parseSectionEntries(entries),
            writing = parseWritingState(writing),
            shellJson = shellRaw,
            notesJson = notesRaw,
            entriesJson = entriesRaw,
            writingJson = writingRaw
        )
    }

    /**
     * Writes the four project keys in order shell, notes, entries, writing, each as its own PUT.
     * If a later PUT throws, the earlier keys stay saved.
     */
    fun saveProjectDocument(
        context: Context,
        document: ProjectDocument,
        activeSectionId: String = "notes"
    ) {
        // Starts from the loaded shell so unknown keys survive. Title and active section are
        // overwritten, and layout is always reset to the fixed widths 260 and 230.
        val shell = JSONObject(document.shellJson.ifBlank { "{}" })
            .put("title", document.title)
            .put("activeSectionId", activeSectionId)
            .put(
                "layout",
                JSONObject()
                    .put("sidebarWidth", 260)
                    .put("writingSidebarWidth", 230)
            )

        // With org.json, putting a null notesUpdatedAt removes the key instead of storing JSON
        // null.
        val notes = JSONObject(document.notesJson.ifBlank { "{}" })
            .put("notes", document.notes)
            .put("notesUpdatedAt", document.notesUpdatedAt)
        notes.put("notesList", serializeNotesList(document.notesList))

        // Every known section array is replaced by the document's list, or by an empty array when
        // the map lacks that section. Keys that are not sections are left untouched.
        val entries = JSONObject(document.entriesJson.ifBlank { defaultEntriesJson() })
        EntrySection.entries.forEach { section ->
            val items = document.entriesBySection[section.id].orEmpty()
            entries.put(section.id, serializeEntries(items))
        }
        ensureEntriesShape(entries)

        // Writing is rebuilt from the model alone; writingJson is not merged, so keys the model
        // lacks are dropped on save.
        val writing = serializeWritingState(document.writing)

        putStorageValue(context, "${document.storageKey}::shell", shell.toString())
        putStorageValue(context, "${document.storageKey}::notes", notes.toString())
        putStorageValue(context, "${document.storageKey}::entries", entries.toString())
        putStorageValue(context, "${document.storageKey}::writing", writing.toString())
    }

    /**
     * Builds the document in memory only. Nothing is stored until saveProjectDocument and
     * upsertProjectMeta are called.
     */
    fun createEmptyProject(projectId: String, name: String): ProjectDocument {
        val storageKey = ProjectKeys.storageKeyFor(projectId)
        return ProjectDocument(
            id = projectId,
            storageKey = storageKey,
            title = name,
            notes = "",
            notesUpdatedAt = null,
            notesList = emptyList(),
            entriesBySection = EntrySection.entries.associate { it.id to emptyList<PlannerEntry>() },
            writing = WritingState(
                volumes = emptyList(),
                activeVolumeId = null,
                activeChapterId = null
            ),
            shellJson = "{}",
            notesJson = "{}",
            entriesJson = defaultEntriesJson(),
            writingJson = defaultWritingJson()
        )
    }

    /**
     * Loads the filtered index, replaces the item with the same id or appends a new one, and saves
     * the list sorted newest first. A blank name is stored as "Untitled project". Items with
     * another profileId are dropped by the load, so they are not written back.
     */
    fun upsertProjectMeta(context: Context, projectId: String, projectName: String, updatedAt: String) {
        val projects = loadProjectIndex(context).toMutableList()
        val entry = ProjectMeta(projectId, projectName.ifBlank { "Untitled project" }, updatedAt)
        val existingIndex = projects.indexOfFirst { it.id == projectId }
        if (existingIndex >= 0) {
            projects[existingIndex] = entry
        } else {
            projects += entry
        }
        saveProjectIndex(context, projects.sortedByDescending(ProjectMeta::updatedAt))
    }

    /**
     * Returns null on 404 or when the JSON has no "v" or a JSON null there. A non-string "v" comes
     * back as its string form through optString.
     */
    private fun getStorageValue(context: Context, key: String): String? {
        val response = execute(context, "/api/storage/${urlEncode(key)}")
        if (response.code == 404) return null
        if (!response.isSuccessful) {
            throw ApiException(response.code, response.errorDetail ?: "Storage load failed")
        }
        val body = response.body ?: throw IOException("Empty response body")
        val json = JSONObject(body)
        if (!json.has("v") || json.isNull("v")) return null
        return json.optString("v")
    }

    /**
     * The value is sent raw as UTF-8 text/plain, not wrapped in a JSON object.
     */
    private fun putStorageValue(context: Context, key: String, value: String) {
        val body = value.toRequestBody(TEXT_PLAIN.toMediaType())
        val response = execute(context, "/api/storage/${urlEncode(key)}", method = "PUT", body = body)
        if (!response.isSuccessful) {
            throw ApiException(response.code, response.errorDetail ?: "Storage save failed")
        }
    }

    /**
     * Tries each candidate base URL in order. Only an IOException moves on to the next one; any
     * HTTP status, including 4xx or 5xx, is returned at once. The return inside use leaves execute
     * directly, which works because forEachIndexed and use are inline functions.
     */
    private fun execute(
        context: Context,
        path: String,
        method: String = "GET",
        body: RequestBody? = null
    ): ApiResponse {
        var lastError: IOException? = null
        candidateBaseUrls(context).forEachIndexed { index, baseUrl ->
            val url = baseUrl.resolve(path) ?: return@forEachIndexed
            val request = csrfAwareRequestBuilder(context, url.toString(), method).apply {
                // DELETE passes the possibly null body through. Any other method throws
                // IllegalStateException, which the IOException catch does not handle.
                when (method) {
                    "GET" -> get()
                    "POST" -> post(body ?: ByteArray(0).toRequestBody(null))
                    "PUT" -> put(body ?: ByteArray(0).toRequestBody(null))
                    "DELETE" -> delete(body)
                    else -> error("Unsupported method: $method")
                }
            }.build()

            try {
                client(context).newCall(request).execute().use { response ->
                    val responseBody = response.body?.string()
                    // A fallback base URL answered, so remember it for later calls.
                    if (index > 0) {
                        // Saved without its trailing slash, so the next candidateBaseUrls call
                        // puts this URL first.
                        ServerConfig.saveServerUrl(context, baseUrl.toString().removeSuffix("/"))
                    }
                    return ApiResponse(
                        code = response.code,
                        body = responseBody,
                        errorDetail = parseErrorDetail(responseBody)
                    )
                }
            } catch (e: IOException) {
                // Only the last failure is kept; earlier exceptions are discarded.
                lastError = e
            }
        }
        // The fallback message is used only when no candidate URL could be resolved at all.
        throw lastError ?: IOException("Could not resolve URL: $path")
    }

    /**
     * The saved URL comes first and the default second. distinct drops the default when both
     * strings are equal, and strings that do not parse as HTTP URLs are removed.
     */
    private fun candidateBaseUrls(context: Context): List<HttpUrl> {
        val saved = ServerConfig.getServerUrl(context)
        return listOf(saved, ServerConfig.DEFAULT_SERVER_URL)
            .distinct()
            .mapNotNull { it.toHttpUrlOrNull() }
    }

    /**
     * Missing keys fall back to id 0, an empty username and not admin.
     */
    private fun parseCurrentUser(json: JSONObject): CurrentUser {
        return CurrentUser(
            id = json.optInt("id", 0),
            username = json.optString("username", ""),
            isAdmin = json.optBoolean("is_admin", false)
        )
    }

    /**
     * Prefers the body of the note with the native id. parseNotesList creates that note from a
     * non-blank legacy field when notesList is empty, so the final fallback mainly returns "" or
     * legacy text that sits beside an existing list.
     */
    private fun extractEditableNotes(notes: JSONObject): String {
        val notesList = parseNotesList(notes)
        val nativeNotes = notesList.firstOrNull { it.id == NATIVE_NOTES_ID }
        if (nativeNotes != null) return nativeNotes.body
        return notes.optString("notes", "")
    }

    /**
     * Non-object items are skipped, but generated ids still use the raw array index, so a missing
     * id at index 2 becomes "note-2". optString gives "" for absent keys, and ifBlank turns that
     * into null for the timestamps and imageRef.
     */
    private fun parseNotesList(notes: JSONObject): List<NoteItem> {
        val arr = notes.optJSONArray("notesList") ?: JSONArray()
        val parsed = mutableListOf<NoteItem>()
        for (i in 0 until arr.length()) {
            val item = arr.optJSONObject(i) ?: continue
            parsed += NoteItem(
                id = item.optString("id").ifBlank { "note-$i" },
                title = item.optString("title", ""),
                body = item.optString("body", ""),
                collapsed = item.optBoolean("collapsed", false),
                createdAt = item.optString("createdAt").ifBlank { null },
                updatedAt = item.optString("updatedAt").ifBlank { null },
                imageRef = item.optString("imageRef").ifBlank { null }
            )
        }
        // The legacy field is used only when the list yields no notes. A non-empty list wins even
        // if the legacy field has text.
        if (parsed.isNotEmpty()) return parsed

        // Older documents keep a single plain-text notes field.
        val legacy = notes.optString("notes", "")
        if (legacy.isBlank()) return emptyList()
        val updatedAt = notes.optString("notesUpdatedAt").ifBlank { null }
        return listOf(
            NoteItem(
                id = NATIVE_NOTES_ID,
                title = NATIVE_NOTES_TITLE,
                body = legacy,
                collapsed = false,
                createdAt = updatedAt,
                updatedAt = updatedAt,
                imageRef = null
            )
        )
    }

    /**
     * Null createdAt or updatedAt values leave their keys out, because org.json put with null
     * removes the key. imageRef is likewise only written when present.
     */
    private fun serializeNotesList(notes: List<NoteItem>): JSONArray {
        val arr = JSONArray()
        notes.forEach { note ->
            val obj = JSONObject()
                .put("id", note.id)
                .put("title", note.title)
                .put("body", note.body)
                .put("collapsed", note.collapsed)
                .put("createdAt", note.createdAt)
                .put("updatedAt", note.updatedAt)
            if (note.imageRef != null) {
                obj.put("imageRef", note.imageRef)
            }
            arr.put(obj)
        }
        return arr
    }

    /**
     * Returns one list for every known section, including sections missing from the JSON. Each
     * entry keeps only the field keys its section declares; absent ones become "" and unknown ones
     * are dropped.
     */
    private fun parseSectionEntries(entries: JSONObject): Map<String, List<PlannerEntry>> {
        return EntrySection.entries.associate { section ->
            val arr = entries.optJSONArray(section.id) ?: JSONArray()
            val list = mutableListOf<PlannerEntry>()
            for (i in 0 until arr.length()) {
                val item = arr.optJSONObject(i) ?: continue
                val fieldsObj = item.optJSONObject("fields") ?: JSONObject()
                val fields = section.fields.associate { field ->
                    field.key to fieldsObj.optString(field.key, "")
                }
                list += PlannerEntry(
                    id = item.optString("id").ifBlank { "${section.id}-${i}" },
                    title = item.optString("title", ""),
                    fields = fields,
                    createdAt = item.optString("createdAt").ifBlank { null },
                    updatedAt = item.optString("updatedAt").ifBlank { null }
                )
            }
            // Sorted newest first. A null updatedAt counts as "", so undated entries go last.
            section.id to list.sortedByDescending { it.updatedAt.orEmpty() }
        }
    }

    /**
     * Field values are written as strings; null timestamps are omitted as in serializeNotesList.
     */
    private fun serializeEntries(entries: List<PlannerEntry>): JSONArray {
        val arr = JSONArray()
        entries.forEach { entry ->
            val fields = JSONObject()
            entry.fields.forEach { (key, value) -> fields.put(key, value) }
            arr.put(
                JSONObject()
                    .put("id", entry.id)
                    .put("title", entry.title)
                    .put("fields", fields)
                    .put("createdAt", entry.createdAt)
                    .put("updatedAt", entry.updatedAt)
            )
        }
        return arr
    }

    /**
     * Missing or non-object volumes and chapters are skipped, and fallback ids use the array
     * index, such as "vol-0" or "ch-3". Every key under styles is kept, with its value read as a
     * string.
     */
    private fun parseWritingState(writing: JSONObject): WritingState {
        val volumesArr = writing.optJSONArray("volumes") ?: JSONArray()
        val volumes = mutableListOf<WritingVolume>()
        for (i in 0 until volumesArr.length()) {
            val volumeObj = volumesArr.optJSONObject(i) ?: continue
            val chaptersArr = volumeObj.optJSONArray("chapters") ?: JSONArray()
            val chapters = mutableListOf<WritingChapter>()
            for (j in 0 until chaptersArr.length()) {
                val chapterObj = chaptersArr.optJSONObject(j) ?: continue
                val stylesObj = chapterObj.optJSONObject("styles") ?: JSONObject()
                val styles = mutableMapOf<String, String>()
                val keys = stylesObj.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    styles[key] = stylesObj.optString(key, "")
                }
                chapters += WritingChapter(
                    id = chapterObj.optString("id").ifBlank { "ch-$j" },
                    label = chapterObj.optString("label", ""),
                    title = chapterObj.optString("title", ""),
                    text = chapterObj.optString("text", ""),
                    wordCount = if (chapterObj.has("wordCount") && !chapterObj.isNull("wordCount")) {
                        chapterObj.optInt("wordCount")
                    } else {
                        null
                    },
                    styles = styles,
                    createdAt = chapterObj.optString("createdAt").ifBlank { null },
                    updatedAt = chapterObj.optString("updatedAt").ifBlank { null }
                )
            }
            volumes += WritingVolume(
                id = volumeObj.optString("id").ifBlank { "vol-$i" },
                label = volumeObj.optString("label", ""),
                title = volumeObj.optString("title", ""),
                chapters = chapters,
                createdAt = volumeObj.optString("createdAt").ifBlank { null },
                updatedAt = volumeObj.optString("updatedAt").ifBlank { null }
            )
        }
        return WritingState(
            volumes = volumes,
            activeVolumeId = writing.optString("activeVolumeId").ifBlank { null },
            activeChapterId = writing.optString("activeChapterId").ifBlank { null }
        )
    }

    /**
     * Mirrors parseWritingState. wordCount is written only when set and styles only when
     * non-empty, so a round trip stores nothing for those defaults. Null active ids remove their
     * keys.
     */
    private fun serializeWritingState(writing: WritingState): JSONObject {
        val volumesArr = JSONArray()
        writing.volumes.forEach { volume ->
            val chaptersArr = JSONArray()
            volume.chapters.forEach { chapter ->
                val chapterObj = JSONObject()
                    .put("id", chapter.id)
                    .put("label", chapter.label)
                    .put("title", chapter.title)
                    .put("text", chapter.text)
                    .put("createdAt", chapter.createdAt)
                    .put("updatedAt", chapter.updatedAt)
                chapter.wordCount?.let { chapterObj.put("wordCount", it) }
                if (chapter.styles.isNotEmpty()) {
                    val stylesObj = JSONObject()
                    chapter.styles.forEach { (key, value) -> stylesObj.put(key, value) }
                    chapterObj.put("styles", stylesObj)
                }
                chaptersArr.put(chapterObj)
            }
            volumesArr.put(
                JSONObject()
                    .put("id", volume.id)
                    .put("label", volume.label)
                    .put("title", volume.title)
                    .put("chapters", chaptersArr)
                    .put("createdAt", volume.createdAt)
                    .put("updatedAt", volume.updatedAt)
            )
        }
        return JSONObject()
            .put("volumes", volumesArr)
            .put("activeVolumeId", writing.activeVolumeId)
            .put("activeChapterId", writing.activeChapterId)
    }

    /**
     * Adds an empty array for any section that is absent or JSON null, so the saved entries object
     * always lists every section.
     */
    private fun ensureEntriesShape(entries: JSONObject) {
        EntrySection.entries.forEach { section ->
            if (!entries.has(section.id) || entries.isNull(section.id)) {
                entries.put(section.id, JSONArray())
            }
        }
    }

    private fun defaultEntriesJson(): String {
        val entries = JSONObject()
        EntrySection.entries.forEach { entries.put(it.id, JSONArray()) }
        return entries.toString()
    }

    /**
     * Active ids are stored as explicit JSON null. parseWritingState reads them back as null,
     * since optString on JSON null yields "" and ifBlank maps that to null.
     */
    private fun defaultWritingJson(): String {
        return JSONObject()
            .put("volumes", JSONArray())
            .put("activeVolumeId", JSONObject.NULL)
            .put("activeChapterId", JSONObject.NULL)
            .toString()
    }

    /**
     * Returns the "detail" string from a JSON body. If detail is absent or blank, or the body is
     * not JSON, the whole body text is returned instead. For {"detail":"Bad password"} this gives
     * "Bad password".
     */
    private fun parseErrorDetail(body: String?): String? {
        if (body.isNullOrBlank()) return null
        return try {
            JSONObject(body).optString("detail").ifBlank { body }
        } catch (_: Exception) {
            body
        }
    }

    /**
     * URLEncoder produces form encoding, so "+" is changed to "%20" for use in a path segment.
     * Colons are also encoded: "a b::shell" becomes "a%20b%3A%3Ashell".
     */
    private fun urlEncode(value: String): String {
        return URLEncoder.encode(value, Charsets.UTF_8.name()).replace("+", "%20")
    }
}
