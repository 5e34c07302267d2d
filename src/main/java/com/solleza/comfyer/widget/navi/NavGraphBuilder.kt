package com.solleza.comfyer.widget.navi

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Builds the older main page's navigation graph from [NavConfig]: one fragment destination each,
 * starting at the one marked as starter. Its fragments go into the container `containerId` of the
 * activity.
 */
object NavGraphBuilder {

    fun build(activity: FragmentActivity, controller: NavController, containerId: Int) {
        val provider = controller.navigatorProvider
        val fragmentNavigator = FragmentNavigator(activity, activity.supportFragmentManager, containerId)
        // Registered so the controller can navigate to the fragment destinations built below.
        provider.addNavigator(fragmentNavigator)
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java))
        // A null config adds no destinations.
        for (destination in NavConfig.destConfig?.values.orEmpty()) {
            val fragment = fragmentNavigator.createDestination()
            fragment.id = destination.id
            fragment.setClassName(destination.className)
            fragment.label = destination.pageUrl
            graph.addDestination(fragment)
            // If several are marked starter, the last one iterated wins, and HashMap order is not
            // fixed.
            if (destination.asStarter) {
                graph.setStartDestination(destination.id)
            }
        }
        // Setting the graph navigates to its start destination.
        controller.graph = graph
    }
}
