package com.rentenix.storyplannermobile

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StandInServer

/** Runs the main looper until the activities' worker threads have finished. */
fun settle() {
    val deadline = System.currentTimeMillis() + 15_000
    val looper = shadowOf(Looper.getMainLooper())
    while (true) {
        // Layout passes wait for the next frame, so the clock moves on a little each round.
        looper.idleFor(Duration.ofMillis(20))
        val busy = Thread.getAllStackTraces().keys.any { it.isAlive && it.name.matches(Regex("Thread-\\d+")) }
        if (!busy && looper.isIdle) return
        check(System.currentTimeMillis() < deadline) { "worker threads still running" }
        Thread.sleep(5)
    }
}

/** Starts the stand-in server on a free loopback port and points ServerConfig at it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class AppTest {
    lateinit var server: StandInServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StandInServer.start(0)
        ServerConfig.saveServerUrl(app, server.url())
    }

    @After
    fun stopServer() = server.stop()

    /** Creates the admin account, which also signs this app in. */
    fun signIn() = ApiClient.bootstrap(app, "ann", "secret")

    fun <T : Activity> launch(type: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(app, type)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    /** Starts the activity that [from] started last, as Android would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    fun text(activity: Activity, id: Int): String = activity.requireViewById<TextView>(id).text.toString()

    fun toolbarTitle(activity: Activity) = activity.requireViewById<MaterialToolbar>(R.id.topAppBar).title.toString()

    fun click(activity: Activity, id: Int) = click(activity.requireViewById(id))

    fun click(view: View) {
        view.performClick()
        settle()
    }

    fun type(activity: Activity, id: Int, value: String) = activity.requireViewById<EditText>(id).setText(value)

    /** The rows that a RecyclerView shows. */
    fun rows(activity: Activity, id: Int): List<View> {
        val list = activity.requireViewById<RecyclerView>(id)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun rowTexts(activity: Activity, list: Int, id: Int) =
        rows(activity, list).map { it.requireViewById<TextView>(id).text.toString() }

    /** The text field of the dialog shown last, filled in and confirmed. */
    fun answerDialog(value: String): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        val input = root.touchables.filterIsInstance<EditText>().first()
        input.setText(value)
        click((dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?: (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        return dialog
    }

    /** A chapter titled with its id, with no stored word count. */
    fun chapter(id: String, text: String = "") = WritingChapter(id, "", id, text, null, emptyMap(), null, null)

    /** A project saved with the given changes, as the app itself stores it. */
    fun saveProject(id: String, change: (ProjectDocument) -> ProjectDocument = { it }): ProjectDocument {
        val document = change(ApiClient.createEmptyProject(id, "Saga"))
        ApiClient.saveProjectDocument(app, document)
        ApiClient.upsertProjectMeta(app, id, document.title, "2026-01-01T00:00:00Z")
        return document
    }
}
