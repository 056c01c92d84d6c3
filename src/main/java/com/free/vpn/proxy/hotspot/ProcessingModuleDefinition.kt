package com.free.vpn.proxy.hotspot

import android.content.Context

/**
 * The processing library's module: the context and the three objects the app hands the library are
 * root singletons (as KoinModuleFunction's module kind declares them), and ProcessingEntry is a
 * root singleton created when the container starts.
 */
class ProcessingModuleDefinition(
    private val context: Context,
    private val analyticsManager: Any,
    private val appDataProvider: Any,
    private val acknowledgementHandler: Any,
) : (InstanceRegistry) -> Unit {
    override fun invoke(module: InstanceRegistry) {
        val root = ScopeTable.rootScopeQualifier
        val singleton = DefinitionKind.Singleton
        module.register(SingletonProvider(FactoryMapping(root, Context::class, null, { _, _ -> context }, singleton, emptyList())))
        for (value in listOf(analyticsManager, appDataProvider, acknowledgementHandler)) {
            module.register(SingletonProvider(FactoryMapping(root, value::class, null, { _, _ -> value }, singleton, emptyList())))
        }
        val entry = SingletonProvider(
            FactoryMapping(root, ProcessingEntry::class, null, { scope, _ ->
                ProcessingEntry(scope.get(Context::class, null) as Context, analyticsManager, appDataProvider, acknowledgementHandler)
            }, singleton, emptyList()),
        )
        module.register(entry)
        module.markEager(entry)
    }
}
