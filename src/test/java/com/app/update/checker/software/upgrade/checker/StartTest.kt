/*
 * Robolectric checks of start-up: every app resource defined under src/main/res must resolve to
 * the id in the committed R class, and a first start must open Terms from the splash after its
 * eight-second delay.
 */
package com.app.update.checker.software.upgrade.checker

import android.os.Looper
import com.app.update.checker.software.upgrade.checker.ui.SplashActivity
import com.app.update.checker.software.upgrade.checker.ui.TermsActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** Every resource that src/main/res defines under a name of the committed R keeps that id. */
    @Test
    fun committedIdsHoldForEveryAppResource() {
        val context = RuntimeEnvironment.getApplication()
        val resources = context.resources
        val defined = mutableSetOf<Pair<String, String>>()
        // The path is relative to the working directory, so the test expects to run from the
        // project root; the type is the directory name before any qualifier, e.g. drawable-hdpi
        // gives drawable.
        File("src/main/res").walk().filter { it.isFile }.forEach { file ->
            val type = file.parentFile.name.substringBefore('-')
            val text = if (file.extension == "xml") file.readText() else ""
            Regex("@\\+id/(\\w+)").findAll(text).forEach { defined += "id" to it.groupValues[1] }
            if (type == "values") {
                // In values files, each element with a name counts, typed by its type attribute if
                // it has one and otherwise by its tag.
                Regex("<([\\w-]+)\\s+(?:type=\"(\\w+)\"\\s+)?name=\"([^\"]+)\"").findAll(text).forEach {
                    defined += it.groupValues[2].ifEmpty { it.groupValues[1] } to it.groupValues[3]
                }
            } else {
                // Other files count under their directory type, named by the file name before its
                // first dot, so a.9.png gives a.
                defined += type to file.name.substringBefore('.')
            }
        }
        var checked = 0
        for ((type, name) in defined) {
            // Pairs with no matching nested class or field in R are skipped; dots in names become
            // underscores, as in R field names.
            val field = R::class.java.declaredClasses.find { it.simpleName == type }
                ?.declaredFields?.find { it.name == name.replace('.', '_') } ?: continue
            val id = field.getInt(null)
            // The id must match both ways: from name to id, and from id back to the same entry
            // name.
            assertEquals("$type/$name", id, resources.getIdentifier(name, type, context.packageName))
            assertEquals("$type/$name", name, resources.getResourceEntryName(id))
            checked++
        }
        // Guards against a walk that finds little or nothing, which would otherwise pass without
        // checking anything.
        assertTrue("only $checked resources checked", checked > 150)
    }

    @Test
    fun firstStartOpensTermsAfterEightSeconds() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nothing starts before the delay has run.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(TermsActivity::class.java.name, next.component!!.className)
        // With no privacy choice stored, Terms opens in its accept-or-decline mode.
        assertEquals("no", next.getStringExtra("isTerms"))
    }
}
