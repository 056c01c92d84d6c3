package com.free.vpn.proxy.hotspot

import org.robolectric.RuntimeEnvironment
import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProcessingContainerTest {
    /** The container start of AppStartupTask: load the module, create the eager instances, resolve ProcessingEntry. */
    @Test
    fun startCreatesEagerInstancesAndResolvesProcessingEntry() {
        val context = RuntimeEnvironment.getApplication()
        val analyticsManager = StringBuilder("analytics")
        val appDataProvider = ArrayList<String>()
        val acknowledgementHandler = HashMap<String, String>()
        val modules = arrayOf(
            DslUtils.module(ProcessingModuleDefinition(context, analyticsManager, appDataProvider, acknowledgementHandler)),
        )
        val application = DiApplication()
        ModuleInstaller(modules.copyOf(1), 9).invoke(application)
        val container = application.container
        val store = container.instanceStore as InstanceRegistry
        @Suppress("UNCHECKED_CAST")
        val eagerInstances = store.eagerInstances as ConcurrentHashMap<Any, EagerFactory>
        val factories = ArrayList(eagerInstances.values)
        eagerInstances.clear()
        val owner = store.owner as RegistryHolder
        val instanceContext = InstanceContext(owner.logger as AppLogger, (owner.registry as ScopeTable).rootScope, EagerMarker::class, null)
        val created = factories.map { it.create(instanceContext) }
        assertEquals(1, created.size)

        DiGlobal.application = application
        assertSame(container, LazyHolder.instance.value)
        val entry = (DiGlobal.container().registry as ScopeTable).rootScope.get(ProcessingEntry::class, null) as ProcessingEntry
        assertSame(created[0], entry)
        assertSame(context, entry.context)
        assertSame(analyticsManager, entry.analyticsManager)
        assertSame(acknowledgementHandler, entry.acknowledgementHandler)
        assertTrue(eagerInstances.isEmpty())
    }
}
