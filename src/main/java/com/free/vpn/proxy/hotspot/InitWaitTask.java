/*
 * Background task that blocks until an init state is settled, then maps the outcome to a
 * TaskResult. getBody submits the task to a shared executor and bounds the wait. call() reports
 * the tag, then waits on a latch if init has not finished. It then returns a failure code or the
 * subclass's createResult.
 */
package com.free.vpn.proxy.hotspot;

import android.text.TextUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class InitWaitTask extends MultiValueStore implements Callable {
    /**
     * A null or empty string gives a WakeUpInfo with default fields. Missing keys leave their
     * field untouched. A non-JSON string throws JSONException to the caller.
     */
    public static WakeUpInfo parseChannelInfo(String str) throws JSONException {
        WakeUpInfo wakeUpInfo = new WakeUpInfo();
        if (!TextUtils.isEmpty(str)) {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.has("channelCode")) {
                wakeUpInfo.channelCode = jSONObject.optString("channelCode");
            }
            if (jSONObject.has("bind")) {
                wakeUpInfo.bind = jSONObject.optString("bind");
            }
        }
        return wakeUpInfo;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        reportInit();
        InitState initState = (InitState) ((SvgRenderer) this.data).state;
        String tag = getTag();
        long timeoutSeconds = getTimeoutSeconds();
        // The task waits only while status is null, NOT_STARTED or IN_PROGRESS. Otherwise it goes
        // straight to reading the result. It posts the message to the queue first, then waits on
        // the latch for at most the subclass's timeout.
        if (initState.status == null || initState.status == InitStatus.NOT_STARTED || initState.status == InitStatus.IN_PROGRESS) {
            initState.queue.offer(initState.message);
            try {
                initState.latch.await(timeoutSeconds, TimeUnit.SECONDS);
            } catch (InterruptedException unused) {
                // An interrupt is only logged, and the result below is still computed from
                // whatever state exists.
                CoroutineLauncher.warn("%s awaitInit interrupted", tag);
            }
        }
        // If init is not done, the result is failure code 6. If status is SUCCESS, the subclass
        // builds the result. Any other settled status returns code 2 with the stored FM_init_msg
        // text.
        return !((InitState) ((SvgRenderer) this.data).state).isInitialized() ? HashCombiner.failure(6) : ((InitState) ((SvgRenderer) this.data).state).status == InitStatus.SUCCESS ? createResult() : HashCombiner.failureWithMessage(2, ((ConnectionCallbackAdapter) ((SvgRenderer) this.data).prefs).getStringPref("FM_init_msg"));
    }

    @Override // com.free.vpn.proxy.hotspot.MultiValueStore
    public final TaskResult getBody() {
        // The outer get uses the same timeout as the latch wait inside call(), so a latch wait
        // that runs its full length can end here as code 6.
        Future submit = TaskExecutors.EXECUTOR.submit(this);
        try {
            return (TaskResult) submit.get(getTimeoutSeconds(), TimeUnit.SECONDS);
        } catch (TimeoutException unused) {
            // cancel(true) interrupts the worker thread, which call() catches and logs.
            submit.cancel(true);
            return HashCombiner.failure(6);
        } catch (Exception e) {
            // Execution failures and interrupts of this waiting thread become code 3, carrying the
            // exception message, which may be null.
            return HashCombiner.failureWithMessage(3, e.getMessage());
        }
    }

    public abstract TaskResult createResult();

    public abstract int getTimeoutSeconds();

    public void reportInit() {
        getReporter().report(getTag());
    }

    public InitWaitTask(Object obj, int i) {
        super(obj, i);
    }
}
