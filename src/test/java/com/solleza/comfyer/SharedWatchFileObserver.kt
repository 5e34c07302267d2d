package com.solleza.comfyer

import android.os.FileObserver
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.File
import java.lang.ref.WeakReference
import java.nio.file.FileSystems
import java.nio.file.Path
import java.nio.file.StandardWatchEventKinds.ENTRY_CREATE
import java.nio.file.StandardWatchEventKinds.ENTRY_DELETE
import java.nio.file.StandardWatchEventKinds.ENTRY_MODIFY
import java.nio.file.WatchKey

/**
 * The tests' FileObserver (src/test/resources/robolectric.properties names it). Robolectric's own
 * opens an inotify instance for each observer and never closes it, and each test starts the app
 * anew, whose log uploader and its worker make new observers: one test JVM used up the user's
 * instances (128 on a usual machine). This one watches through one watch service for the whole JVM
 * and hands each event to the observers of its directory as Robolectric's does (CREATE, DELETE and
 * MODIFY, with the entry's name); like the platform's, it holds an observer weakly.
 */
@Implements(FileObserver::class)
class SharedWatchFileObserver {
    /**
     * The FileObserver that this shadow acts for.
     */
    @RealObject
    private lateinit var observer: FileObserver
    private var files: List<File> = emptyList()
    private var mask = 0
    private val keys = ArrayList<WatchKey>()

    /**
     * A null name stands for every entry of the directory.
     */
    private class Watcher(val observer: WeakReference<FileObserver>, val name: String?, val mask: Int)

    @Implementation
    protected fun __constructor__(files: List<File>, mask: Int) {
        this.files = files
        this.mask = mask
    }

    @Implementation
    protected fun startWatching() = synchronized(watchers) {
        for (file in files) {
            // A file is watched through its parent directory, and its events are filtered by name.
            val dir = if (file.isDirectory) file else file.absoluteFile.parentFile
            // Registering a directory that is already registered returns the same key, so
            // observers of one directory share a key.
            val key = dir.toPath().register(service, ENTRY_CREATE, ENTRY_DELETE, ENTRY_MODIFY)
            keys.add(key)
            val name = if (file.isDirectory) null else file.name
            // Held weakly, so an observer that is never stopped can still be collected.
            watchers.getOrPut(key) { ArrayList() }.add(Watcher(WeakReference(observer), name, mask))
        }
    }

    @Implementation
    protected fun stopWatching() = synchronized(watchers) {
        for (key in keys) {
            val left = watchers[key] ?: continue
            // Only the entries of this observer are removed; others on the same key stay.
            left.removeAll { it.observer.get() === observer }
            // The key is cancelled only when no observer is left, since other observers may share
            // it.
            if (left.isEmpty()) watchers.remove(key)?.also { key.cancel() }
        }
        keys.clear()
    }

    companion object {
        private val events = mapOf(ENTRY_CREATE to FileObserver.CREATE, ENTRY_DELETE to FileObserver.DELETE, ENTRY_MODIFY to FileObserver.MODIFY)
        private val watchers = HashMap<WatchKey, MutableList<Watcher>>()
        /**
         * Lazy, so the watch service and its thread start with the first startWatching.
         */
        private val service by lazy {
            // A daemon thread, so the blocked dispatcher never keeps the JVM alive.
            FileSystems.getDefault().newWatchService().also { Thread({ dispatch() }, "SharedWatchFileObserver").apply { isDaemon = true }.start() }
        }

        private fun dispatch() {
            while (true) {
                // Blocks until some key has events.
                val key = service.take()
                for (event in key.pollEvents()) {
                    // An overflow event carries no path and is skipped.
                    val name = (event.context() as? Path)?.toString() ?: continue
                    val code = events[event.kind()] ?: continue
                    // Copied under the lock, so onEvent runs without holding it.
                    val targets = synchronized(watchers) { watchers[key]?.toList() } ?: continue
                    for (w in targets) {
                        // onEvent is called on this dispatcher thread, not on the main looper.
                        if (w.mask and code != 0 && (w.name == null || w.name == name)) w.observer.get()?.onEvent(code, name)
                    }
                }
                // Without reset the key would never be queued again and its directory would go
                // silent.
                key.reset()
            }
        }
    }
}
