package com.rentenix.storyplannermobile

import android.app.Activity
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Example host, not a test: starts the app's launcher as Android would, with Robolectric as the
 * device, against the server named by -Dstoryplanner.server, and prints what its first screen
 * shows. The README's start command runs it; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        ServerConfig.saveServerUrl(app, checkNotNull(System.getProperty("storyplanner.server")) { "-Dstoryplanner.server is not set" })
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val screen = Robolectric.buildActivity(type, launch).setup().get()
        settle()
        for ((name, id) in listOf("title" to R.id.loginTitle, "subtitle" to R.id.loginSubtitle, "button" to R.id.loginButton, "status" to R.id.loginStatus)) {
            println("$name: ${screen.requireViewById<TextView>(id).text}")
        }
    }
}
