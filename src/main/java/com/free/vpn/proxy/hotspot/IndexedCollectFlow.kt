/*
 * Wraps a source flow so that, when collected, its values reach the downstream collector through
 * an AccountStateCollector whose code is chosen by kind. Kind 5 is the exception and passes values
 * straight through. The kind is fixed at construction, and each collect call builds a fresh
 * wrapper, so repeated collections behave alike.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IndexedCollectFlow(private val source: Flow<Any?>,
    private val kind: Int
) : Flow<Any?> {

    /**
     * Defaults kind to 5, the pass-through case, so this constructor adds no wrapper.
     */
    constructor(source: Flow<Any?>) : this(source, 5)

    /**
     * Suspends until the source completes; exceptions from the source or the wrapper propagate to
     * the caller.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Codes are not the kind itself: kinds 0 to 4 map to 0, 3, 4, 5 and 6; kinds 6 to 14 map
        // to kind plus one; kinds 15 to 22 map to kind plus two; anything else, negatives
        // included, gets 25.
        when (kind) {
            // Kind 0 is the only case whose code equals its kind.
            0 -> source.collect(AccountStateCollector(collector, 0))
            // No kind yields code 1, 2 or 16.
            1 -> source.collect(AccountStateCollector(collector, 3))
            2 -> {
                source.collect(AccountStateCollector(collector, 4))
            }

            3 -> {
                source.collect(AccountStateCollector(collector, 5))
            }

            4 -> {
                source.collect(AccountStateCollector(collector, 6))
            }

            5 -> {
                // No wrapper here: values reach the caller's collector exactly as the source emits
                // them.
                source.collect(collector)
            }

            6 -> {
                source.collect(AccountStateCollector(collector, 7))
            }

            7 -> {
                source.collect(AccountStateCollector(collector, 8))
            }

            8 -> {
                source.collect(
                    AccountStateCollector(
                        collector,
                        9
                    )
                )
            }

            9 -> {
                source.collect(AccountStateCollector(collector, 10))
            }

            10 -> {
                source.collect(
                    AccountStateCollector(
                        collector,
                        11
                    )
                )
            }

            11 -> {
                source.collect(AccountStateCollector(collector, 12))
            }

            12 -> {
                source.collect(
                    AccountStateCollector(
                        collector,
                        13
                    )
                )
            }

            13 -> {
                source.collect(
                    AccountStateCollector(
                        collector,
                        14
                    )
                )
            }

            14 -> {
                source.collect(AccountStateCollector(collector, 15))
            }

            // From here the code skips 16, so kind 15 gives 17 and kind 16 gives 18.
            15 -> {
                source.collect(AccountStateCollector(collector, 17))
            }

            16 -> {
                source.collect(
                    AccountStateCollector(
                        collector,
                        18
                    )
                )
            }

            17 -> {
                source.collect(
                    AccountStateCollector(
                        collector,
                        19
                    )
                )
            }

            18 -> {
                source.collect(
                    AccountStateCollector(
                        collector,
                        20
                    )
                )
            }

            19 -> {
                source.collect(
                    AccountStateCollector(
                        collector,
                        21
                    )
                )
            }

            20 -> {
                source.collect(
                    AccountStateCollector(
                        collector,
                        22
                    )
                )
            }

            21 -> {
                source.collect(
                    AccountStateCollector(
                        collector,
                        23
                    )
                )
            }

            22 -> {
                source.collect(
                    AccountStateCollector(
                        collector,
                        24
                    )
                )
            }

            else -> {
                // Covers kinds above 22 and below 0; for example, kind 30 and kind -1 both give
                // code 25.
                source.collect(
                    AccountStateCollector(
                        collector,
                        25
                    )
                )
            }
        }
    }
}
