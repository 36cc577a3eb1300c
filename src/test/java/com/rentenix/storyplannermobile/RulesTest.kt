package com.rentenix.storyplannermobile

import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.json.JSONObject

class RulesTest : AppTest() {
    private fun entry(id: String, updatedAt: String?) = PlannerEntry(id, id, mapOf("role" to "r", "extra" to "x"), null, updatedAt)

    @Test
    fun cookiesOutliveTheJarDropWhenExpiredAndWritesEchoTheCsrfCookie() {
        val url = "http://127.0.0.1/".toHttpUrl()
        fun cookie(name: String, expiresAt: Long) = Cookie.Builder().name(name).value("v").hostOnlyDomain("127.0.0.1").expiresAt(expiresAt).build()
        val now = System.currentTimeMillis()
        PersistentCookieJar(app).saveFromResponse(url, listOf(cookie("kept", now + 60_000), cookie("gone", now - 1)))
        assertEquals(listOf("kept"), PersistentCookieJar(app).loadForRequest(url).map { it.name })
        PersistentCookieJar(app).clear()
        assertEquals(emptyList<Cookie>(), PersistentCookieJar(app).loadForRequest(url))

        // The stand-in refuses a write in a session whose X-CSRF-Token doesn't match sp_csrf.
        signIn()
        ApiClient.upsertProjectMeta(app, "saga", "Saga", "2026-01-01T00:00:00Z")
        assertEquals(listOf("Saga"), ApiClient.loadProjectIndex(app).map { it.name })
    }

    @Test
    fun documentRoundTripKeepsUnknownKeysReadsLegacyNotesAndSortsEntries() {
        signIn()
        saveProject("saga") {
            it.copy(
                notes = "Old notes",
                shellJson = """{"theme": "dark"}""",
                entriesBySection = it.entriesBySection + ("characters" to listOf(entry("old", "2026-01-01"), entry("none", null), entry("new", "2026-02-01"))),
            )
        }
        val loaded = ApiClient.loadProjectDocument(app, "saga")
        assertEquals("dark", JSONObject(loaded.shellJson).getString("theme"))
        assertEquals("Saga", loaded.title)
        assertEquals(listOf("General notes" to "Old notes"), loaded.notesList.map { it.title to it.body })
        assertEquals("Old notes", loaded.notes)
        assertEquals(listOf("new", "old", "none"), loaded.characters.map { it.id })
        assertEquals(mapOf("role" to "r", "summary" to "", "physical" to "", "motivation" to "", "conflict" to ""), loaded.characters[0].fields)
        assertEquals(emptyList<PlannerEntry>(), ApiClient.loadProjectDocument(app, "missing").characters)
    }

    @Test
    fun sectionIdsFallBackToCharacters() {
        assertEquals(EntrySection.PLOT, EntrySection.fromId("plot"))
        assertEquals(EntrySection.CHARACTERS, EntrySection.fromId("Plot"))
        assertEquals(EntrySection.CHARACTERS, EntrySection.fromId(null))
    }

    @Test
    fun writingFallsBackToFirstEntriesAndCountsRenderedWords() {
        fun chapter(id: String, title: String, label: String, text: String, words: Int?) =
            WritingChapter(id, label, title, text, words, emptyMap(), null, null)
        val chapters = listOf(chapter("c1", "", "", "<p>Hello  <b>big</b> world</p>", null), chapter("c2", "", "Ch. 2", "", -1))
        val volumes = listOf(WritingVolume("v1", "", "Volume One", chapters, null, null), WritingVolume("v2", "", "", emptyList(), null, null))
        val stale = WritingState(volumes, "gone", "gone")
        assertEquals("v1", stale.activeVolume?.id)
        assertEquals("c1", stale.activeChapter?.id)
        assertNull(WritingState(volumes, "v2", null).activeChapter)
        assertNull(WritingState(emptyList(), null, null).activeVolume)

        assertEquals(listOf("Untitled chapter", "Ch. 2"), chapters.map { it.displayTitle() })
        assertEquals(listOf("Volume One", "Untitled volume"), volumes.map { it.displayTitle() })
        assertEquals(listOf(3, 0), chapters.map { it.computedWordCount() })
        assertEquals(7, chapter("c3", "", "", "one two", 7).computedWordCount())
    }

    @Test
    fun serverAddressIsTrimmedAndFallsBackToTheDefault() {
        ServerConfig.saveServerUrl(app, "  http://planner.test:8000/ ")
        assertEquals("http://planner.test:8000", ServerConfig.getServerUrl(app))
        ServerConfig.saveServerUrl(app, " / ")
        assertEquals(ServerConfig.DEFAULT_SERVER_URL, ServerConfig.getServerUrl(app))
    }
}
