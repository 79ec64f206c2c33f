/*
 * Robolectric tests open InputIdentificationActivity with a type and phone extra, type a code,
 * click next, and check whether the activity finishes after the local HospitalServer answers.
 */
package com.hospital.common.activity.ca

import android.content.Intent
import android.widget.TextView
import com.hospital.common.R
import com.hospital.common.http.HospitalServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InputIdentificationActivityTest {

    /**
     * Starts the server once, when the test class loads, before any request is made.
     */
    companion object { init { HospitalServer.start() } }

    private fun open(type: Int) = buildActivity(
        InputIdentificationActivity::class.java,
        Intent().putExtra("type", type).putExtra("phone", "13912345678")
    ).setup().get()

    private fun closes(type: Int, code: String) = with(open(type)) {
        findViewById<TextView>(R.id.code).text = code
        findViewById<TextView>(R.id.next).performClick()
        // Sleeps and drains the main looper up to 20 times, about one second in all, so a success
        // callback posted from the request thread can run.
        repeat(20) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        isFinishing
    }

    @Test
    fun registerCA() {
        assertFalse(closes(1, "12345"))
        assertTrue(closes(1, "11010519491231002X"))
    }

    @Test
    fun activateCA() {
        // If this empty code reaches the server as the last query value, HospitalServer answers
        // 400.
        assertFalse(closes(2, ""))
        assertTrue(closes(2, "654321"))
    }

    @Test
    fun registerYWXCA() {
        assertFalse(closes(3, "123"))
        assertTrue(closes(3, "110105194912310021"))
    }

    @Test
    fun back() {
        assertTrue(open(3).apply { findViewById<TextView>(R.id.toolbarBack).performClick() }.isFinishing)
    }
}
