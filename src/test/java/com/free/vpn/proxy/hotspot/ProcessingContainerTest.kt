package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.app.PandaApp
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProcessingContainerTest {
    /**
     * The payment library's container as the app's start (AppStartupTask kind 1) leaves it: its eager
     * ProcessingEntry made from the objects the app hands the library, and the library's entry
     * object with its order side for the order poll.
     */
    @Test
    fun theStartMakesTheLibraryContainerWithItsEntryObjects() {
        val app = RuntimeEnvironment.getApplication() as PandaApp
        val container = DiGlobal.container()
        val store = container.instanceStore as InstanceRegistry
        assertTrue((store.eagerInstances as Map<*, *>).isEmpty())
        val scope = (container.registry as ScopeTable).rootScope
        val entry = scope.get(ProcessingEntry::class, null) as ProcessingEntry
        assertSame(app, entry.context)
        assertSame(app.processingLibInitializer.analytics, entry.analyticsManager)
        val library = scope.get(DefaultConnectionManager::class, null) as DefaultConnectionManager
        assertTrue(library.repository is ProcessingManager)
        assertTrue(library.connectionConfig is PaymentChannelViewModel)
    }
}
