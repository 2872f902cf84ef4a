package com.dk.core.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Executors shared by the app: one thread for the database, a small pool for network work and the
 * main thread.
 */
class AppExecutors {

    private val diskIoExecutor: Executor = Executors.newSingleThreadExecutor(threadFactory("disk-io"))
    private val networkIoExecutor: Executor =
        Executors.newFixedThreadPool(NETWORK_THREADS, threadFactory("network-io"))
    private val mainThreadExecutor: Executor = MainThreadExecutor()

    fun diskIO(): Executor = diskIoExecutor

    fun networkIO(): Executor = networkIoExecutor

    fun mainThread(): Executor = mainThreadExecutor

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }

    companion object {
        private const val NETWORK_THREADS = 3

        // Daemon threads, so idle executors never keep the process alive.
        private fun threadFactory(name: String): ThreadFactory {
            val count = AtomicInteger(1)
            return ThreadFactory { runnable ->
                Thread(runnable, "$name-${count.getAndIncrement()}").apply { isDaemon = true }
            }
        }
    }
}
