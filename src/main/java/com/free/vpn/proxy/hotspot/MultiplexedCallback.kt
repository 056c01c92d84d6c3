/*
 * Combines several unrelated callbacks in one class. As a one-argument function it picks a
 * behaviour by type and reads first and second as values specific to that type. As an OkHttp
 * Callback it resumes the coroutine continuation held in second with the call's outcome. Every
 * cast is unchecked, so first and second must hold exactly the types the chosen branch expects, or
 * the cast throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import zendesk.support.Request

@Suppress("UNCHECKED_CAST")
class MultiplexedCallback(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : Callback, Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (type) {
        0 -> {
            // Type 0 hangs the element below the horizontal anchor in second and aligns its start
            // and end with the reference in first, so it spans the same width.
            val constraints = input as ConstrainScope
            val mention =
                this@MultiplexedCallback.first as ConstrainedLayoutReference
            constraints.end.linkTo(
                mention.end,
                margin = 0.dp,
            )
            constraints.top.linkTo(this@MultiplexedCallback.second as HorizontalAnchor, margin = 0.dp)
            constraints.start.linkTo(
                mention.start,
                margin = 0.dp,
            )
            Unit
        }

        1 -> {
            val constraints = input as ConstrainScope
            val center =
                this@MultiplexedCallback.first as ConstrainedLayoutReference
            val mention: ConstrainedLayoutReference =
                this@MultiplexedCallback.second as ConstrainedLayoutReference
            // With start linked to center's end and end linked to mention's start, a bias of 0
            // pushes a narrower element against the start side.
            constraints.horizontalBias = 0f
            // Linking both top and bottom to the parent centres the element vertically.
            constraints.top.linkTo(constraints.parent.top, margin = 0.dp)
            constraints.bottom.linkTo(
                constraints.parent.bottom,
                margin = 0.dp
            )
            constraints.start.linkTo(
                center.end,
                margin = 0.dp
            )
            constraints.end.linkTo(
                mention.start,
                margin = 0.dp
            )
            Unit
        }

        // Type 2: copies the error label and the email error from the Ref holders as they are at
        // call time.
        2 -> {
            // The result is a new SignUpState; the input state is left unchanged.
            val state = input as SignUpState
            state.copy(
                errorLabel = (this@MultiplexedCallback.first as Ref.ObjectRef<TextData?>).element,
                emailError = SignupError((this@MultiplexedCallback.second as Ref.ObjectRef<SignupErrorCode>).element),
            )
        }

        3 -> {
            // Type 3 cancels the Call in first, swallows any Throwable it raises and returns Unit.
            try {
                (this@MultiplexedCallback.first as Call).cancel()
            } catch (ignored: Throwable) {
                // Failures while cancelling are ignored
            }
            Unit
        }

        else -> {
            // This default branch keeps requests updated no more than one day (86,400,000 ms)
            // before helper's calendar time. For example, an update 3,600,000 ms earlier is kept.
            // It then resumes the continuation in first with the kept list.
            val list = input as List<Request>
            val helper = this@MultiplexedCallback.second as SupportHelper
            val recent = list.filter {
                isTrue(
                    it.publicUpdatedAt?.let { date ->
                        helper.calendar.timeInMillis - date.time <= TimeUnit.DAYS.toMillis(
                            1
                        )
                    },
                )
            }
            (this@MultiplexedCallback.first as Continuation<List<Request>>).resumeWith(Result.success(recent))
            Unit
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // The failure of a call that was already cancelled is not delivered, so the continuation
        // is not resumed here in that case.
        if (!call.isCanceled()) {
            with(this@MultiplexedCallback.second as Continuation<Response>) {
                resumeWith(Result.failure(e))
            }
        }
    }

    /**
     * The continuation receives the open Response; it is not closed here.
     */
    override fun onResponse(call: Call, response: Response) {
        with(this@MultiplexedCallback.second as Continuation<Response>) {
            resumeWith(Result.success(response))
        }
    }
}
