/*
 * Picks one of many two-argument operations by a fixed arity code, so one Function2 class covers
 * dependency factories, coroutine context fold steps, character lookups, a dialog composable and
 * server-cascade checks. Factory cases read their dependencies from the InjectionScope passed
 * first, and the other cases cast both arguments to the types that case expects. A wrong argument
 * type fails with ClassCastException, and any code outside 0 to 28 falls through to selectServer1.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.room.Room
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel
import com.superior.billing.impl.data.action.order.OrdersDB
import com.superior.billing.impl.data.preference_impl.SettingsDB
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.reactive.b as publishB
import kotlinx.coroutines.b
import kotlinx.coroutines.c

/**
 * arity is fixed at construction and only selects the branch, so each instance always performs the
 * same operation.
 */
class DependencyDefinitions(val arity: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (arity) {
            0 -> {
                val scope = p1 as InjectionScope
                // Context is looked up with a null qualifier; on a schema change with no
                // migration, Room drops all tables and rebuilds, so stored settings are lost.
                Room.databaseBuilder<SettingsDB>(
                    scope.get(Context::class, null) as Context,
                    "SETTINGS_DB_ROOM"
                ).fallbackToDestructiveMigration(true).build()
            }

            1 -> {
                val scope = p1 as InjectionScope
                // Built the same way as the settings database but under its own file name, so the
                // two databases keep separate storage.
                Room.databaseBuilder<OrdersDB>(
                    scope.get(Context::class, null) as Context,
                    "ORDERS_DB_ROOM"
                ).fallbackToDestructiveMigration(true).build()
            }

            2 -> {
                SharedConfig.instance
            }

            3 -> {
                val p11 = p1 as CharSequence
                val p21 = p2 as Int
                // Throws IndexOutOfBoundsException when the index is outside 0 until length.
                p11[p21]
            }

            4 -> (p1 as TextMatch).text[p2 as Int]
            5 -> {
                val p11 = p1 as String
                val element = p2 as CoroutineContext.Element
                // Fold step for rendering a context: an empty accumulator yields the element
                // alone, so folding A then B gives "A" and then "A, B".
                if (p11.isEmpty()) element.toString() else "${p11}, $element"
            }

            6 -> ConcurrentWeakMap.b(p1, p2)

            7 -> ConcurrentWeakMap.c(p1, p2)

            8 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the element's key first means a later element replaces an earlier one
                // with the same key instead of appearing twice.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // Keeps the interceptor last so it is found quickly
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            // Example: acc holds A and the interceptor and element is B; left is
                            // A, so the result is ((A, B), interceptor).
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }

            9 -> c(p1 as Boolean, p2 as CoroutineContext.Element)

            10 -> b(p1 as CoroutineContext, p2 as CoroutineContext.Element)

            // Needs the OrdersDB built by case 1 to be registered in the same scope; case 12
            // likewise needs the SettingsDB from case 0.
            11 -> ((p1 as InjectionScope).get(OrdersDB::class, null) as OrdersDB).dao
            12 -> ((p1 as InjectionScope).get(SettingsDB::class, null) as SettingsDB).dao
            13 -> {
                val block = OptionsBlock(13)
                // Each run creates a fresh scope on Dispatchers.Default and hands it to the new
                // DefaultConnectivity.
                val scope = CoroutineScope(Dispatchers.Default)
                val builder = ConnectivityOptionsBuilder()
                // The block must fill the builder before its settings are copied into
                // ConnectivityOptions; reversing these steps would capture unfilled settings.
                block.invoke(builder)
                val options = ConnectivityOptions(builder.settings)
                // Throws IllegalStateException if no ContextProvider instance exists yet, so this
                // case must run after that provider is set up.
                val contextProvider = ContextProvider.instance
                    ?: throw IllegalStateException("ContextProvider has not been initialized")
                DefaultConnectivity(
                    scope,
                    ConfigDispatcher(contextProvider.context),
                    options
                )
            }

            14 -> {
                ClientFactory.create(ClientEngine.instance, OptionsBlock(10))
            }

            15 -> {
                // Cases 15 and 16 differ only in the ScopedBlock code; both wrap the injection
                // scope passed as the first argument.
                ServiceFactory.create(ScopedBlock(p1 as InjectionScope, 2))
            }

            16 -> {
                ServiceFactory.create(ScopedBlock(p1 as InjectionScope, 3))
            }

            17 -> {
                // A composable lambda is invoked with the Composer and the change flags
                val content: @Composable () -> Unit = { ProcessingDialogContent() }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
            }

            18 -> publishB(p1 as Throwable, p2 as CoroutineContext)

            19 -> SafeCollector.a(p1 as Int, p2 as CoroutineContext.Element)
            // Cases 20 to 28 and the fallback pass the cascade config first; the second argument
            // is cast to Long or Int depending on the call, so passing the other boxed type throws
            // ClassCastException.
            20 -> SandboxViewModel.isServerLocked(p1 as ServersCascadeConfig, p2 as Long)

            21 -> SandboxViewModel.isServerSelectable(p1 as ServersCascadeConfig, p2 as Long)

            22 -> SandboxViewModel.cascadeOn(p1 as ServersCascadeConfig, p2 as Int)
            23 -> SandboxViewModel.isNotEntryServer(p1 as ServersCascadeConfig, p2 as Long)

            24 -> SandboxViewModel.isNotExitServer(p1 as ServersCascadeConfig, p2 as Long)

            25 -> SandboxViewModel.isServerUnused(p1 as ServersCascadeConfig, p2 as Long)

            26 -> SandboxViewModel.isServerAtIndexEntry(p1 as ServersCascadeConfig, p2 as Int)

            27 -> SandboxViewModel.cascadeOff(p1 as ServersCascadeConfig, p2 as Int)
            28 -> SandboxViewModel.otherServerId(p1 as ServersCascadeConfig, p2 as Long)

            else -> SandboxViewModel.selectServer1(p1 as ServersCascadeConfig, p2 as Long)
        }
    }
}

/**
 * Draws the loading dialog body: a 260dp rounded card holding an 80dp image, a progress bar, a
 * bold title and a smaller please-wait line, all centered horizontally.
 */
@Composable
private fun ProcessingDialogContent() {
    Column(
        modifier = Modifier
            .width(260.dp)
            .background(colorResource(R.color.dialog), RoundedCornerShape(12.dp))
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 36.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_loading_dialog_top),
            contentDescription = "loading_dialog_top_image",
            modifier = Modifier.size(80.dp)
        )
        // No progress value is given, so the bar keeps animating for as long as the dialog is
        // shown.
        LinearProgressIndicator(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.progress_bar)
        )
        Text(
            text = stringResource(id = R.string.dialog_loading_title),
            color = colorResource(R.color.text_active),
            fontFamily = Fonts.mainFont,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            style = MiscVals.DefaultTextStyle
        )
        Text(
            text = stringResource(id = R.string.dialog_please_wait),
            modifier = Modifier.padding(top = 12.dp),
            color = colorResource(R.color.text),
            fontFamily = Fonts.mainFont,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            style = MiscVals.DefaultTextStyle
        )
    }
}
