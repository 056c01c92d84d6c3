package com.free.vpn.proxy.hotspot

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.FragmentNavigator
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.free.vpn.proxy.hotspot.data.model.country.CountryEntity
import com.free.vpn.proxy.hotspot.ui.faq.FaqAdapter
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment

import kotlin.collections.CollectionsKt
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl

/**
 * Behaviour is picked by caseIndex. Each case casts p1 to one fixed type, so a wrong argument
 * throws ClassCastException. Indices with no case return Unit.
 */
class ConfigBlockLambda(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Building from a ClientConfig always selects case 15. The config itself is not kept.
     */
    constructor(config: ClientConfig) : this(15)

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> { val o = p1 as ClientPluginBuilder
            val config = o.config as ConverterConfig
            val registrations = config.registrations
            val ignoredTypes = config.ignoredTypes
            // Request and response conversion share the same registrations and ignoredTypes lists.
            o.install(RequestBodyHooks.hook, RequestConversion(o, registrations, ignoredTypes, null))
            o.install(ContextKey.transformHook, ResponseConversion(o, registrations, ignoredTypes, null))
            Unit }
        1 -> (p1 as ConfigHolder).value.toString()
        // LIMIT caps the result at 20 countries. An empty table gives an empty list.
        3 -> { val st0 = (p1 as SQLiteConnection).prepare("SELECT * FROM countries LIMIT 20")
            try {
                // A missing column throws here, before any row is read.
                val nameIndex = getColumnIndexOrThrow(st0, "name")
                val codeIndex = getColumnIndexOrThrow(st0, "code")
                val flagIndex = getColumnIndexOrThrow(st0, "flag")
                val listBuilder = ArrayList<CountryEntity>()
                while (st0.step()) {
                    listBuilder.add(CountryEntity(st0.getText(nameIndex), st0.getText(codeIndex), st0.getText(flagIndex)))
                }
                // The statement is closed even when a column lookup or step throws.
                listBuilder } finally { st0.close() } }
        4 -> CountryServersFragment.selectCountries(p1 as ServersState)
        5 -> CountryServersFragment.selectServerLists(p1 as ServersState)
        6 -> CountryServersFragment.selectUiError(p1 as ServersState)
        // Descriptor element indices follow declaration order, so reordering these lines renumbers
        // the fields. n supplies the per-element annotations.
        8 -> { val o = p1 as ClassDescriptorBuilder; val n = EmptyLists.instance
            val text = TextSerializer.descriptor
            o.element("type", text, n); o.element("response_keys", JsonObjectValue.serializer().descriptor, n)
            o.element("code", text, n); o.element("message", text, n)
            // code_success and status_success are lists of strings, not single values.
            o.element("code_success", CollectionDescriptor(text, 1), n)
            o.element("status", text, n); o.element("transaction_id", text, n)
            o.element("status_success", CollectionDescriptor(text, 1), n)
            o.element("payment_url", text, n)
            o.element("qr_step", JsonObjectValue.serializer().descriptor, n)
            o.element("alipay", JsonObjectValue.serializer().descriptor, n)
            o.element("wechat", JsonObjectValue.serializer().descriptor, n)
            o.element("target", text, n); o.element("scraping_js", text, n)
            o.element("user_agent", text, n); o.element("url_trigger", text, n)
            o.element("post_processing", text, n)
            val stepSerializer = JsonObjectValue.serializer()
            o.element("intermediate_steps", CollectionDescriptor(stepSerializer.descriptor, 1), n)
            Unit }
        7 -> CountryServersFragment.resetSelection(p1 as ServersState)
        // Cases 2 and 18 share this branch and split again on caseIndex.
        2, 18 -> when (caseIndex) { 2 -> CoroutineDispatcher.Key.a(p1 as CoroutineContext.Element); else -> ExecutorCoroutineDispatcher.Key.a(p1 as CoroutineContext.Element) }
        // OrderDao, BillingRepository and BillingInteractor are registered as factories.
        // BillingStore and both ChannelOwner entries are registered as singletons.
        9 -> { val registry = p1 as InstanceRegistry
            val root = ScopeQualifiers.root
            val factoryKind = DefinitionKind.Factory
            val n = EmptyLists.instance
            val orderDao = FactoryProvider(BeanSpec(root, OrderDao::class, null, DefinitionFactory(11), factoryKind, n))
            registry.register(orderDao)
            val repository = FactoryProvider(BeanSpec(root, BillingRepository::class, null, DefinitionFactory(12), factoryKind, n))
            registry.register(repository)
            val singletonKind = DefinitionKind.Singleton
            val store = SingletonProvider(BeanSpec(root, BillingStore::class, null, DefinitionFactory(13), singletonKind, n))
            registry.register(store)
            val interactor = FactoryProvider(BeanSpec(root, BillingInteractor::class, null, DefinitionFactory(14), factoryKind, n))
            registry.register(interactor)
            val client = SingletonProvider(BeanSpec(root, ChannelOwner::class, null, DefinitionFactory(15), singletonKind, n))
            registry.register(client)
            // Both ChannelOwner singletons are marked eager. Only the qualifier tells the two
            // definitions apart.
            registry.markEager(client)
            // Second client instance, looked up by its qualifier name
            val plainClient = SingletonProvider(BeanSpec(root, ChannelOwner::class, NamedQualifier("no_analytics_client"), DefinitionFactory(16), singletonKind, n))
            registry.register(plainClient)
            registry.markEager(plainClient)
            val modules = arrayOf(BillingDataModule.module, BillingNetworkModule.module, BillingPaymentModule.module, BillingAnalyticsModule.module)
            CollectionUtils.addAll(registry.includes, modules)
            Unit }
        10 -> { val o = p1 as JsonConfigBuilder
            // Unknown keys are ignored, defaults are written, and null properties are omitted on
            // encode. Values that do not fit, such as null for a non-null field, fall back to
            // defaults.
            o.ignoreUnknownKeys = true; o.isLenient = true; o.encodeDefaults = true; o.explicitNulls = false; o.coerceInputValues = true
            Unit }
        // Cases 11 and 12 are identical. All three timeouts become 10 000 ms (10 s), and each is
        // checked before it is assigned.
        11, 12 -> { val o = p1 as TimeoutConfiguration; val timeout: Long = 10_000L
            TimeoutConfiguration.checkTimeoutValue(timeout); o.requestTimeoutMs = timeout
            TimeoutConfiguration.checkTimeoutValue(timeout); o.connectTimeoutMs = timeout
            TimeoutConfiguration.checkTimeoutValue(timeout); o.socketTimeoutMs = timeout; Unit }
        13 -> { (p1 as ToggleState).enabled = true; Unit }
        14 -> DebugProbesImpl.b(p1 as DebugProbesImpl.CoroutineOwner<*>)
        // Validation is switched off, but a validator is still appended to the list.
        15 -> { val o = p1 as ResponseValidatorConfig; o.validationEnabled = false; o.responseValidators.add(ValidatorBlock(2, null)); Unit }
        16 -> { val o = p1 as ClientPluginBuilder
            o.client.requestPipeline.intercept(Dispatchers2.phase, HandlerCoroutine(3, null)); Unit }
        // The cast only checks the config type. This plugin does nothing except log a warning.
        17 -> { val o = p1 as ClientPluginBuilder; o.config as PlaceholderHolder
            ClientLogging.logger().warn("The SaveBodyPlugin plugin is deprecated and can be safely removed. Request bodies are now saved in memory by default for all non-streaming responses.")
            Unit }
        19 -> FaqAdapter.mapFaqItem(p1 as FaqItem)
        // The string argument is ignored in cases 20 to 23; each returns a constant.
        20 -> { p1 as String; "1.0" }
        21 -> { p1 as String; ClientIdentity.id.value as String }
        22 -> { p1 as String; "mobile" }
        23 -> { p1 as String; "order" }
        24 -> FragmentNavigator.f(p1 as Pair<*, *>)
        25 -> FragmentNavigator.k(p1 as CreationExtras)
        27 -> {
            val sc = p1 as ChannelOwner
            val sl = AppLogger.logger
            sc.sendPipeline.intercept(SendPhases.phase, RequestTransformContinuation(3, 0, null))
            val receivePipeline = sc.receivePipeline
            val receivePhase = ReceivePhases.phase
            // Both interceptors share one phase and run in the order they are added, so
            // DataTransform runs first.
            receivePipeline.intercept(receivePhase, DataTransform(sc, null))
            receivePipeline.intercept(receivePhase, RequestTransformContinuation(3, 1, null))
            Unit
        }
        28 -> Unit
        // validationEnabled is read once, at install time.
        26 -> { val sc = p1 as ClientPluginBuilder; val v1 = CollectionsKt.f0((sc.config as ResponseValidatorConfig).responseValidators); val v2 = CollectionsKt.f0((sc.config as ResponseValidatorConfig).exceptionHandlers); val ve = (sc.config as ResponseValidatorConfig).validationEnabled
            sc.install(ConfigSession.hook, EffectCoroutine(ve, null))
            sc.install(ImageLoaderProvider.hook, RequestPipelineLambda(0, v1, null))
            sc.install(ContextKey.errorHook, ValidationLambda(v2, null, 0))
            sc.install(InteropResult.hook, ValidationLambda(v2, null, 1)); Unit }
        else -> Unit
    }
}
