/*
 * Creates one instance lazily with double-checked locking. Once the instance is set, the volatile
 * read lets callers skip the lock. Only the first call's argument reaches creator, which is then
 * released, and later arguments are ignored.
 */
package com.solleza.hw.core.utils

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val existing = instance
        if (existing != null) {
            return existing
        }

        return synchronized(this) {
            val checked = instance
            if (checked != null) {
                checked
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
