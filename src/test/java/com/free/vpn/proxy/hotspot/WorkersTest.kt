package com.free.vpn.proxy.hotspot

import android.app.Application
import android.os.Looper
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.free.vpn.proxy.hotspot.data.workers.ServersSyncWorker
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    private val app = RuntimeEnvironment.getApplication()
    private var syncs = 0

    // The servers sync as the container hands it to the app's WorkerFactory.
    private val serversWorkerFactory = object : DependencyProvider {
        override fun get(): Any = WorkerAssistedFactory<ListenableWorker> { context, params ->
            ServersSyncWorker(context, params, object : ServersSyncInteractor {
                override suspend fun fetchConfig(): Result<Any?> = Result.success(null).also { syncs++ }
            })
        }
    }

    @Before
    fun setUp() {
        // This process is WorkManager's default one, so its in-process scheduler runs the work.
        val configuration = Configuration.Builder()
            .setDefaultProcessName(Application.getProcessName())
            .setExecutor(SynchronousExecutor())
            .setTaskExecutor(SynchronousExecutor())
            .setWorkerFactory(AppWorkerFactory(mapOf(ServersSyncWorker::class.java.name to serversWorkerFactory)))
            .build()
        // WorkManager as work-testing's init helper sets it up: in-memory database, synchronous.
        WorkManagerImpl.setDelegate(
            TestWorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor))
        )
    }

    @Test
    fun startSchedulesServersSyncAsUniqueWork() {
        ServersSyncScheduler.enqueueServersSync(app)
        ServersSyncScheduler.enqueueServersSync(app)
        val name = app.packageName + ".servers.sync"
        val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()
        // KEEP: the second call leaves the first request in place.
        assertEquals(1, infos.size)
        assertEquals(setOf(name, ServersSyncWorker::class.java.name), infos[0].tags)
    }

    @Test
    fun workerBuiltThroughItsFactoryRuns() {
        val request = OneTimeWorkRequest.Builder(ServersSyncWorker::class.java).build()
        WorkManager.getInstance(app).enqueue(request).result.get()
        // The worker starts on the main looper and finishes on its own dispatcher.
        var info = WorkManager.getInstance(app).getWorkInfoById(request.id).get()!!
        val deadline = System.currentTimeMillis() + 10_000
        while (!info.state.isFinished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            info = WorkManager.getInstance(app).getWorkInfoById(request.id).get()!!
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertEquals(1, syncs)
    }
}
