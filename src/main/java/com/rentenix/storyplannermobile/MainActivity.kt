package com.rentenix.storyplannermobile

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

/**
 * Legacy compatibility screen: shows the saved server's web app in a WebView when the native
 * screens cannot open.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val webView = ActivityCompat.requireViewById<WebView>(this, R.id.webView)
        // The server's web app needs JavaScript, and its pages stay inside this WebView.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(ServerConfig.getServerUrl(this))
    }
}
