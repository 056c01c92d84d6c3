package com.free.vpn.proxy.hotspot

import io.ktor.util.pipeline.InvalidPhaseException
import kotlin.coroutines.coroutineContext

/**
 * A [Pipeline] runs interceptors ordered by [PipelinePhase] for a [TSubject] in a [TContext].
 */
abstract class Pipeline<TSubject : Any, TContext : Any> {

    /**
     * Registered phases, each either a plain [PipelinePhase] or its [PhaseContent].
     */
    public val phases: MutableList<Any>

    /**
     * Cached flat list of interceptors for execution, or null when it has to be rebuilt.
     */
    @Volatile
    private var interceptors: List<suspend PipelineContext<TSubject, TContext>.(TSubject) -> Unit>? = null

    /**
     * Number of interceptors added so far.
     */
    private var state = 0

    /**
     * Whether the cached interceptor list has been handed out for execution and must not be changed.
     */
    private var executing = false

    /**
     * Phase whose own interceptor list is used as the cached list, if any.
     */
    private var currentPhase: PipelinePhase? = null

    /**
     * Create a pipeline with the given phases.
     */
    public constructor(vararg phases: PipelinePhase) {
        PipelineSupport.initialize()
        this.phases = mutableListOf<Any>(*phases)
    }

    /**
     * Execute this pipeline for a given [context]
     */
    public suspend fun execute(context: TContext, subject: TSubject): TSubject {
        val interceptors = interceptorsForExecution()
        val callContext = coroutineContext

        // The InterceptorChain is used when the subclass asks for a copy or the flag is set;
        // otherwise the lighter SuspendInterceptorChain runs the same list.
        val chain: PipelineContext<TSubject, TContext> = if (needsCopy() || KtorFlags.sfgDisabled) {
            InterceptorChain(context, interceptors, subject, callContext)
        } else {
            SuspendInterceptorChain(interceptors, subject, context)
        }

        return chain.restartWith(subject)
    }

    /**
     * Adds the specified [interceptor] to the given [phase].
     * Throws [InvalidPhaseException] if the phase is not registered.
     */
    public fun addInterceptor(phase: PipelinePhase, interceptor: suspend PipelineContext<TSubject, TContext>.(TSubject) -> Unit) {
        val relation = findPhase(phase)
            ?: throw InvalidPhaseException("Phase $phase was not registered for this pipeline")
        val el2 = interceptor
        @Suppress("UNCHECKED_CAST")
        val real = interceptors as? MutableList<suspend PipelineContext<TSubject, TContext>.(TSubject) -> Unit>

        // When there is no cache, or the cache was handed to an execution, it must not be changed.
        // The interceptor goes into its phase list and the cache is dropped.
        if (phases.isEmpty() || real == null || executing) {
            // A shared phase list may be the one a running execution holds, so it is copied before
            // the add.
            if (relation.shared) {
                relation.interceptors = relation.interceptors.toMutableList()
                relation.shared = false
            }

            relation.interceptors.add(el2)
            changePhasesState()
            return
        }

        // The cache is this phase's own list, so one add updates both the phase and the cache.
        if (currentPhase == phase) {
            real.add(el2)
            state++
            return
        }

        val lastPhase = phases.last()
        // The last phase's interceptors sit at the end of the flat list, so adding to both keeps
        // the order without a rebuild.
        if (phase == lastPhase || indexOfPhase(phase) == phases.lastIndex) {
            val target = findPhase(phase)!!
            if (target.shared) {
                target.interceptors = target.interceptors.toMutableList()
                target.shared = false
            }
            target.interceptors.add(el2)
            real.add(el2)
            state++
            return
        }

        // In an earlier phase, appending to the flat list would break phase order, so the cache is
        // rebuilt instead.
        if (relation.shared) {
            relation.interceptors = relation.interceptors.toMutableList()
            relation.shared = false
        }

        relation.interceptors.add(el2)
        changePhasesState()
    }

    /**
     * Checks whether this pipeline contains the specified [phase].
     * It also returns true if the phase was provided as a [PipelinePhase] when the pipeline was created.
     */
    public fun hasPhase(phase: PipelinePhase): Boolean {
        // A phase matches whether it is stored plainly or wrapped in a PhaseContent.
        return phases.any { it == phase || (it as? PhaseContent)?.phase == phase }
    }

    private fun interceptorsForExecution(): List<suspend PipelineContext<TSubject, TContext>.(TSubject) -> Unit> {
        val blocks = interceptors

        if (blocks == null) {
            when (state) {
                0 -> {
                    // With no interceptors every execution gets the same empty list.
                    interceptors = EmptyLists
                    executing = false
                    currentPhase = null
                }

                else -> run fill@{
                    // With one interceptor, the list of the only non-empty phase is reused as the
                    // cache.
                    if (state == 1) {
                        // With a single interceptor its phase list can be shared without copying.
                        val lastIndex = phases.lastIndex
                        if (lastIndex >= 0) {
                            for (i in 0..lastIndex) {
                                val relation = phases[i] as? PhaseContent
                                if (relation != null && relation.interceptors.isNotEmpty()) {
                                    val last = relation.interceptors

                                    interceptors = last
                                    executing = false
                                    currentPhase = relation.phase

                                    // This is marked shared so the next add to this phase copies
                                    // the list first.
                                    relation.shared = true
                                    return@fill
                                }
                            }
                        }
                    }

                    val interceptors = ArrayList<suspend PipelineContext<TSubject, TContext>.(TSubject) -> Unit>()
                    val lastIndex = phases.lastIndex
                    if (lastIndex >= 0) {
                        for (i in 0..lastIndex) {
                            (phases[i] as? PhaseContent)?.let { relation -> interceptors.addAll(relation.interceptors) }
                        }
                    }

                    setInterceptors(interceptors)
                    executing = false
                    currentPhase = null
                }
            }
        }

        // From here the cache counts as in use, so later adds never mutate it.
        executing = true

        @Suppress("UNCHECKED_CAST")
        return interceptors as List<suspend PipelineContext<TSubject, TContext>.(TSubject) -> Unit>
    }

    private fun changePhasesState() {
        // This counts interceptors. Setting the cache to null forces the next execute to rebuild
        // it.
        state++
        setInterceptors(null)
        executing = false
        currentPhase = null
    }

    private fun setInterceptors(value: List<suspend PipelineContext<TSubject, TContext>.(TSubject) -> Unit>?) {
        interceptors = value
    }

    /**
     * Whether execution has to use [InterceptorChain] instead of [SuspendInterceptorChain].
     */
    public abstract fun needsCopy(): Boolean

    public fun findPhase(phase: PipelinePhase): PhaseContent? {
        var relation: PhaseContent? = null

        for ((index, existing) in phases.withIndex()) {
            // On first lookup a plain phase is replaced in place by a PhaseContent, so this call
            // changes phases.
            if (existing == phase) {
                relation = PhaseContent(phase, PhaseRelation.Last)
                phases[index] = relation
                break
            }

            if (existing is PhaseContent && existing.phase == phase) {
                relation = existing
                break
            }
        }

        return relation
    }

    public fun indexOfPhase(phase: PipelinePhase): Int {
        phases.forEachIndexed { index, current ->
            if (current == phase) return index
            if (current is PhaseContent && current.phase == phase) return index
        }
        return -1
    }

}
