package com.rentenix.storyplannermobile

import android.content.ComponentName
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer

class LoginActivityTest : AppTest() {
    @Test
    fun startShowsSetupThenLoginThenSkipsToProjects() {
        // With no account on the new server, the screen opens in setup mode.
        val setup = launch(LoginActivity::class.java)
        assertEquals("Set up your server", text(setup, R.id.loginTitle))
        assertEquals("Create admin account", text(setup, R.id.loginButton))

        signIn()
        // After logging out, an account exists but no session, so the next launch shows the
        // sign-in form.
        ApiClient.logout(app)
        val login = launch(LoginActivity::class.java)
        assertEquals("Sign in", text(login, R.id.loginTitle))
        assertEquals("Sign in to your story-planner server to open your projects.", text(login, R.id.loginSubtitle))

        ApiClient.login(app, "ann", "secret")
        // Once signed in, launching the screen immediately starts ProjectListActivity; follow
        // asserts the class of that started activity.
        follow(launch(LoginActivity::class.java), ProjectListActivity::class.java)
    }

    @Test
    fun signInNeedsBothFieldsAndShowsTheServersRefusal() {
        signIn()
        ApiClient.logout(app)
        val login = launch(LoginActivity::class.java)
        type(login, R.id.usernameInput, "ann")
        click(login, R.id.loginButton)
        // The password is still empty, so the screen stops with its own prompt.
        assertEquals("Enter your username and password.", text(login, R.id.loginStatus))

        type(login, R.id.passwordInput, "wrong")
        click(login, R.id.loginButton)
        // A wrong password shows the server's refusal text in the status line.
        assertEquals("Invalid username or password", text(login, R.id.loginStatus))

        type(login, R.id.passwordInput, "secret")
        click(login, R.id.loginButton)
        follow(login, ProjectListActivity::class.java)
    }

    @Test
    fun setupCreatesTheAdminAndOpensTheProjects() {
        val setup = launch(LoginActivity::class.java)
        // Surrounding spaces are typed on purpose. The welcome text later reads "ann", so the
        // username is trimmed before it is sent.
        type(setup, R.id.usernameInput, " ann ")
        type(setup, R.id.passwordInput, "secret")
        click(setup, R.id.loginButton)

        val projects = follow(setup, ProjectListActivity::class.java)
        assertEquals("Welcome, ann", text(projects, R.id.welcomeLabel))
        // The first account created in setup is an admin.
        assertTrue(ApiClient.getCurrentUser(app)!!.isAdmin)
    }

    @Test
    fun changeServerRefusesOtherSchemesAndChecksTheNewServer() {
        signIn()
        ApiClient.logout(app)
        val login = launch(LoginActivity::class.java)
        assertEquals("Sign in", text(login, R.id.loginTitle))
        // A long click on the title opens the change-server dialog.
        login.requireViewById<View>(R.id.loginTitle).performLongClick()

        // An ftp address is refused with a toast, and the dialog stays open.
        val dialog = answerDialog("ftp://x")
        assertTrue(dialog.isShowing)
        assertEquals("The address must start with http:// or https://.", ShadowToast.getTextOfLatestToast())

        val fresh = StandInServer.start(0)
        try {
            // The trailing slash is dropped before the address is saved. Because the fresh server
            // has no account, the screen switches to setup.
            answerDialog(fresh.url() + "/")
            assertFalse(dialog.isShowing)
            assertEquals(fresh.url(), ServerConfig.getServerUrl(app))
            assertEquals("Set up your server", text(login, R.id.loginTitle))
        } finally {
            // Stopped in finally so the extra server closes even when an assertion fails.
            fresh.stop()
        }
    }

    @Test
    fun compatibilityModeShowsTheServersWebAppWhenNativeScreensFail() {
        // Without a Material Components theme the native login screen cannot inflate.
        val info = app.packageManager.getActivityInfo(ComponentName(app, LoginActivity::class.java), 0)
        // The activity's registered theme is replaced before launch so that the native screen
        // fails to inflate.
        info.theme = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
        shadowOf(app.packageManager).addOrUpdateActivity(info)

        val web = follow(launch(LoginActivity::class.java), MainActivity::class.java)
        val webView = web.requireViewById<WebView>(R.id.webView)
        // The fallback loads the saved address, which AppTest set to this test's server.
        assertEquals(server.url(), shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }
}
