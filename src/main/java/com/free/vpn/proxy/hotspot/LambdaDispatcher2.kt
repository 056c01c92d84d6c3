/*
 * Routes a one-argument callback to one small action, chosen by the integer kind fixed at
 * construction. Each branch casts the untyped input to the type it expects. It then does one of
 * these: forwards the input to a helper, edits a builder in place, formats or extracts a value, or
 * registers definitions in an InstanceRegistry. The registration branches build FactoryMapping
 * entries, wrap them in singleton or factory holders, declare them in the registry and then attach
 * interface types. Kind 22 does this by building more instances with kinds 23 and 24 as option
 * callbacks. A kind outside 0 to 28 falls into the default branch, which expects an
 * InstanceRegistry.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavControllerViewModelKt
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.PopUpToBuilder
import androidx.navigation.internal.NavGraphImpl
import androidx.work.impl.utils.PreferenceUtils
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.ui.base.NewBaseActivity
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PayMethodsBottomSheetFragment
import com.free.vpn.proxy.hotspot.ui.servers.personal.PersonalServersFragment
import okhttp3.OkHttpClient

/**
 * kind is read on every invoke and never changes, so one instance always performs the same action.
 * An input of the wrong type for that kind fails at its cast.
 */
class LambdaDispatcher2(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // Kinds 0 to 13 only cast and delegate. The value returned is whatever the helper returns,
        // so the result type differs from kind to kind.
        when (kind) {
            0 -> return NavControllerViewModelKt.a(input as CreationExtras)
            1 -> return NavDeepLinkBuilder.b(input as Context)
            2 -> return NavDeepLinkBuilder.a(input as Context)
            3 -> return NavDestination.Companion.a(input as NavDestination)
            4 -> return NavGraph.Companion.a(input as NavDestination)
            5 -> return NavGraphBuilder.a(input as NavDestination)
            6 -> return NavGraphImpl.a(input as NavDestination)
            7 -> return NavOptionsBuilder.c(input as PopUpToBuilder)
            8 -> return NavOptionsBuilder.b(input as PopUpToBuilder)
            9 -> return NavOptionsBuilder.a(input as PopUpToBuilder)
            10 -> return Navigation.a(input as View)
            11 -> return Navigation.b(input as View)
            12 -> return Navigator.a(input as NavOptionsBuilder)
            13 -> return NewBaseActivity.handleError(input as Throwable)
            // Mutates the passed builder rather than making a new one. Plain and TLS redirects are
            // both switched off, so 3xx responses reach the caller unfollowed, and failed
            // connections may be retried. The builder calls' own return values are ignored.
            14 -> {
                val builder = input as OkHttpClient.Builder
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                builder.retryOnConnectionFailure(true)
                return Unit
            }
            15 -> {
                input as OkHttpClient
                return Unit
            }
            // Joins the pair with an equals sign through string templates. For example,
            // Pair("lang", "en") gives "lang=en", and a null component prints as null.
            16 -> {
                val pair = input as Pair<*, *>
                return "${pair.first}=${pair.second}"
            }
            17 -> {
                // Adds one element named fields to the descriptor being built, using the
                // SerialFields serializer's descriptor and EmptyItems as the last argument. The
                // builder changes in place, so Unit is returned.
                val builder = input as SerialDescriptorBuilder
                val empty = EmptyItems.INSTANCE
                builder.element("fields", SerialFields.serializer().descriptor, empty)
                return Unit
            }
            18 -> {
                // The nullable cast lets a null account through. The safe calls then return null
                // when the account or its user is null, and the login otherwise.
                val account = input as Account?
                return account?.user?.login
            }
            19 -> return PayMethodsBottomSheetFragment.fromConfig(input as PayMethodsState)
            20 -> return PersonalServersFragment.buildItems(input as ServersState)
            21 -> return PersonalServersFragment.showEmptyState(input as ServersState)
            22 -> {
                // Two singletons, each bound to its interface through the options lambdas 23 and 24
                val module = input as InstanceRegistry
                val primaryOptions = LambdaDispatcher2(23)
                val primaryDefinition = ModuleDefinitions(8)
                val qualifier = ScopeDefaults.rootQualifier
                val singleKind = DefinitionKind.Singleton
                val empty = EmptyItems.INSTANCE
                val primaryMapping =
                    FactoryMapping(qualifier, PrimaryStoreImpl::class, null, primaryDefinition, singleKind, empty)
                val primaryHolder = SingletonHolder(primaryMapping)
                // The holder is declared in the registry before applyOptions is called on its
                // binding. The second singleton repeats these steps with the same root qualifier,
                // Singleton kind and EmptyItems.
                module.declare(primaryHolder)
                DefinitionOptions.applyOptions(DefinitionBinding(module, primaryHolder), primaryOptions)
                val secondaryOptions = LambdaDispatcher2(24)
                val secondaryDefinition = ModuleDefinitions(9)
                val secondaryMapping =
                    FactoryMapping(qualifier, SecondaryStoreImpl::class, null, secondaryDefinition, singleKind, empty)
                val secondaryHolder = SingletonHolder(secondaryMapping)
                module.declare(secondaryHolder)
                DefinitionOptions.applyOptions(DefinitionBinding(module, secondaryHolder), secondaryOptions)
                return Unit
            }
            // Calls prepare first, then appends PrimaryStore to secondaryTypes. List plus builds a
            // new list that keeps earlier entries, so running this twice on one mapping lists
            // PrimaryStore twice.
            23 -> {
                val mapping = input as FactoryMapping
                DefinitionOptions.prepare(mapping)
                mapping.secondaryTypes = mapping.secondaryTypes + PrimaryStore::class
                return Unit
            }
            // Same steps as kind 23, with SecondaryStore appended instead.
            24 -> {
                val mapping = input as FactoryMapping
                DefinitionOptions.prepare(mapping)
                mapping.secondaryTypes = mapping.secondaryTypes + SecondaryStore::class
                return Unit
            }
            25 -> return PreferenceUtils.a(input as Long)
            26 -> {
                // Declares SharedRepositoryImpl as a singleton. It is tied to SharedRepository
                // with Bindings.bind, not with an options callback as in kind 22.
                val module = input as InstanceRegistry
                val definition = ModuleDefinitions(10)
                val qualifier = ScopeDefaults.rootQualifier
                val singleKind = DefinitionKind.Singleton
                val empty = EmptyItems.INSTANCE
                val mapping = FactoryMapping(qualifier, SharedRepositoryImpl::class, null, definition, singleKind, empty)
                val holder = SingletonHolder(mapping)
                module.declare(holder)
                val binding = DefinitionBinding(module, holder)
                Bindings.bind(binding, SharedRepository::class)
                return Unit
            }
            27 -> {
                (input as Throwable).printStackTrace()
                return Unit
            }
            28 -> {
                val model = input as ProcessingModel
                return model.value
            }
            else -> {
                // Every kind not matched above reaches this branch, negative ones included. So an
                // unexpected kind runs this registration and fails at the cast if the input is not
                // an InstanceRegistry.
                val module = input as InstanceRegistry
                val mainDefinition = ModuleDefinitions(23)
                val qualifier = ScopeDefaults.rootQualifier
                val singleKind = DefinitionKind.Singleton
                val empty = EmptyItems.INSTANCE
                val mainMapping =
                    FactoryMapping(qualifier, MainRepositoryImpl::class, null, mainDefinition, singleKind, empty)
                val mainHolder = SingletonHolder(mainMapping)
                module.declare(mainHolder)
                val mainBinding = DefinitionBinding(module, mainHolder)
                Bindings.bind(mainBinding, MainRepository::class)

                // The load and save use cases are factories, and like the main repository they are
                // bound to their interfaces.
                val loadDefinition = ModuleDefinitions(14)
                val factoryKind = DefinitionKind.Factory
                val loadMapping =
                    FactoryMapping(qualifier, LoadUseCaseImpl::class, null, loadDefinition, factoryKind, empty)
                val loadHolder = FactoryHolder(loadMapping)
                module.declare(loadHolder)
                val loadBinding = DefinitionBinding(module, loadHolder)
                Bindings.bind(loadBinding, LoadUseCase::class)

                val saveDefinition = ModuleDefinitions(15)
                val saveMapping =
                    FactoryMapping(qualifier, SaveUseCaseImpl::class, null, saveDefinition, factoryKind, empty)
                val saveHolder = FactoryHolder(saveMapping)
                module.declare(saveHolder)
                val saveBinding = DefinitionBinding(module, saveHolder)
                Bindings.bind(saveBinding, SaveUseCase::class)

                // From here on, definitions are declared under their concrete class only. A
                // DefinitionBinding is built, but no Bindings.bind call adds an interface.
                // LocalCache is the only singleton among them.
                val cacheDefinition = ModuleDefinitions(24)
                val cacheMapping = FactoryMapping(qualifier, LocalCache::class, null, cacheDefinition, singleKind, empty)
                val cacheHolder = SingletonHolder(cacheMapping)
                module.declare(cacheHolder)
                DefinitionBinding(module, cacheHolder)

                // The ten use cases from here to the end are all of Factory kind, declared in this
                // order.
                val statusDefinition = ModuleDefinitions(16)
                val statusMapping =
                    FactoryMapping(qualifier, StatusUseCase::class, null, statusDefinition, factoryKind, empty)
                val statusHolder = FactoryHolder(statusMapping)
                module.declare(statusHolder)
                DefinitionBinding(module, statusHolder)

                val itemsDefinition = ModuleDefinitions(17)
                val itemsMapping =
                    FactoryMapping(qualifier, ItemsUseCase::class, null, itemsDefinition, factoryKind, empty)
                val itemsHolder = FactoryHolder(itemsMapping)
                module.declare(itemsHolder)
                DefinitionBinding(module, itemsHolder)

                val refreshDefinition = ModuleDefinitions(18)
                val refreshMapping =
                    FactoryMapping(qualifier, RefreshUseCase::class, null, refreshDefinition, factoryKind, empty)
                val refreshHolder = FactoryHolder(refreshMapping)
                module.declare(refreshHolder)
                DefinitionBinding(module, refreshHolder)

                val detailsDefinition = ModuleDefinitions(19)
                val detailsMapping =
                    FactoryMapping(qualifier, DetailsUseCase::class, null, detailsDefinition, factoryKind, empty)
                val detailsHolder = FactoryHolder(detailsMapping)
                module.declare(detailsHolder)
                DefinitionBinding(module, detailsHolder)

                val observeDefinition = ModuleDefinitions(20)
                val observeMapping =
                    FactoryMapping(qualifier, ObserveUseCase::class, null, observeDefinition, factoryKind, empty)
                val observeHolder = FactoryHolder(observeMapping)
                module.declare(observeHolder)
                DefinitionBinding(module, observeHolder)

                val clearDefinition = ModuleDefinitions(21)
                val clearMapping =
                    FactoryMapping(qualifier, ClearUseCase::class, null, clearDefinition, factoryKind, empty)
                val clearHolder = FactoryHolder(clearMapping)
                module.declare(clearHolder)
                DefinitionBinding(module, clearHolder)

                val checkDefinition = ModuleDefinitions(22)
                val checkMapping =
                    FactoryMapping(qualifier, CheckUseCase::class, null, checkDefinition, factoryKind, empty)
                val checkHolder = FactoryHolder(checkMapping)
                module.declare(checkHolder)
                DefinitionBinding(module, checkHolder)

                val updateDefinition = ModuleDefinitions(11)
                val updateMapping =
                    FactoryMapping(qualifier, UpdateUseCase::class, null, updateDefinition, factoryKind, empty)
                val updateHolder = FactoryHolder(updateMapping)
                module.declare(updateHolder)
                DefinitionBinding(module, updateHolder)

                val syncDefinition = ModuleDefinitions(12)
                val syncMapping =
                    FactoryMapping(qualifier, SyncUseCase::class, null, syncDefinition, factoryKind, empty)
                val syncHolder = FactoryHolder(syncMapping)
                module.declare(syncHolder)
                DefinitionBinding(module, syncHolder)

                val validateDefinition = ModuleDefinitions(13)
                val validateMapping =
                    FactoryMapping(qualifier, ValidateUseCase::class, null, validateDefinition, factoryKind, empty)
                val validateHolder = FactoryHolder(validateMapping)
                module.declare(validateHolder)
                DefinitionBinding(module, validateHolder)
                // Registration works through the registry, so the branch itself only returns Unit.
                return Unit
            }
        }
    }
}
