package com.rentenix.storyplannermobile

import android.view.View
import com.google.android.material.appbar.MaterialToolbar
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProjectListActivityTest : AppTest() {
    @Test
    fun listShowsThePlaceholderThenProjectsNewestFirst() {
        signIn()
        val empty = launch(ProjectListActivity::class.java)
        assertEquals("Welcome, ann", text(empty, R.id.welcomeLabel))
        assertEquals(listOf("Default project"), rowTexts(empty, R.id.projectRecycler, R.id.projectName))

        ApiClient.upsertProjectMeta(app, "older", "Older", "2026-01-01T00:00:00Z")
        ApiClient.upsertProjectMeta(app, "newer", "Newer", "2026-02-01T00:00:00Z")
        val list = launch(ProjectListActivity::class.java)
        assertEquals(listOf("Newer", "Older"), rowTexts(list, R.id.projectRecycler, R.id.projectName))
        click(rows(list, R.id.projectRecycler)[1])
        assertEquals("older", shadowOf(list).nextStartedActivity.getStringExtra("project_id"))
    }

    @Test
    fun createTurnsTheNameIntoAUniqueIdAndOpensTheProject() {
        signIn()
        val list = launch(ProjectListActivity::class.java)
        val opened = (1..2).map {
            assertTrue(list.requireViewById<View>(R.id.createProjectButton).isEnabled)
            click(list, R.id.createProjectButton)
            answerDialog("My Story!")
            follow(list, ProjectSectionsActivity::class.java).intent.getStringExtra("project_id")
        }
        assertEquals(listOf("my-story", "my-story-1"), opened)
        assertEquals(listOf("My Story!", "My Story!"), ApiClient.loadProjectIndex(app).map { it.name })
        assertEquals("My Story!", ApiClient.loadProjectDocument(app, "my-story-1").title)
    }

    @Test
    fun logoutEndsTheSessionClearsCookiesAndReturnsToLogin() {
        signIn()
        val url = server.url().toHttpUrl()
        val session = PersistentCookieJar(app).getCookieValue(url, "sp_session")!!
        val list = launch(ProjectListActivity::class.java)
        list.requireViewById<MaterialToolbar>(R.id.topAppBar).menu.performIdentifierAction(R.id.action_logout, 0)
        settle()

        assertEquals("Sign in", text(follow(list, LoginActivity::class.java), R.id.loginTitle))
        assertNull(PersistentCookieJar(app).getCookieValue(url, "sp_csrf"))
        // The old session cookie no longer signs anybody in.
        PersistentCookieJar(app).saveFromResponse(url, listOf(Cookie.Builder().name("sp_session").value(session).hostOnlyDomain(url.host).build()))
        assertNull(ApiClient.getCurrentUser(app))
    }
}
