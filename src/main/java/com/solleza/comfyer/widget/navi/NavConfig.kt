/*
 * Builds a map on first access from each listed fragment's pageUrl to a Destination, reading the
 * FragmentDestination annotation by reflection; NavGraphBuilder makes the graph from it.
 */
package com.solleza.comfyer.widget.navi

import androidx.fragment.app.Fragment
import com.solleza.annotation.FragmentDestination
import com.solleza.comfyer.ui.AboutFragment
import com.solleza.comfyer.ui.ConnectFragment
import com.solleza.comfyer.ui.StoreFragment

/**
 * The older main page's destinations, made from the fragments marked [FragmentDestination] and
 * kept by page url.
 */
object NavConfig {

    class Destination(val id: Int, val pageUrl: String, val className: String, val asStarter: Boolean)

    private val fragments: List<Class<out Fragment>> =
        listOf(ConnectFragment::class.java, StoreFragment::class.java, AboutFragment::class.java)

    val destConfig: HashMap<String, Destination>? by lazy {
        val config = hashMapOf<String, Destination>()
        for (fragment in fragments) {
            // A fragment without the annotation is skipped rather than failing.
            val annotation = fragment.getAnnotation(FragmentDestination::class.java) ?: continue
            // The id is the absolute value of the class name's hash, so a hash of -42 gives 42. If
            // two pages share a pageUrl, only the later one in the list is kept.
            config[annotation.pageUrl] = Destination(
                Math.abs(fragment.name.hashCode()), annotation.pageUrl, fragment.name, annotation.asStarter
            )
        }
        config
    }
}
