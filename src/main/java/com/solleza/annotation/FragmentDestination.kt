package com.solleza.annotation

/**
 * Marks a fragment as a destination of the older main page's navigation graph: its page url, its
 * label, and whether the graph starts at it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentDestination(val pageUrl: String, val asStarter: Boolean = false, val label: String = "")
