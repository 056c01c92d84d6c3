/*
 * Runs each submitted Runnable in a place chosen by id: 0 posts it to the main thread, 1 sends it
 * to the disk-IO executor and 2 runs it inline on the caller's thread.
 */
package com.free.vpn.proxy.hotspot

import androidx.arch.core.executor.ArchTaskExecutor

import java.util.concurrent.Executor

import kotlinx.coroutines.launch

/** Executor whose dispatch target is selected by [id]. */
class DispatchExecutor(
    @JvmField val id: Int,
) : Executor {
    override fun execute(runnable: Runnable) {
        when (id) {
            0 -> ArchTaskExecutor.getInstance().postToMainThread(runnable)
            1 -> ArchTaskExecutor.getInstance().executeOnDiskIO(runnable)
            2 -> runnable.run()
            // Ids 3 and above launch it in ExecutorScope, differing only in the last
            // RunnableLaunchTask argument (0 for id 3, 1 otherwise).
            3 -> ExecutorScope.instance.launch(block = RunnableLaunchTask(runnable, null, 0))
            else -> ExecutorScope.instance.launch(block = RunnableLaunchTask(runnable, null, 1))
        }
    }
}
