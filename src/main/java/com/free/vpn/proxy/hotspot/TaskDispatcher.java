/*
 * One adapter class that serves as an RxJava Consumer and Function, a Play services Task listener
 * and continuation, a fragment result listener, an activity result callback, an OkHttp
 * EventListener factory, a TaskMarker, and two Sentry callback types. Each instance holds one
 * target and an int kind. The methods that switch on kind cast target to the type their case
 * expects, so a kind must be paired with a matching target or the cast throws ClassCastException.
 * The remaining methods use target the same way whatever the kind.
 */
package com.free.vpn.proxy.hotspot;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse;
import com.free.vpn.proxy.hotspot.domain.account.SubscriptionRegisterWorker;
import com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker;
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM;
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionsFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.EventListener$Factory;
import okhttp3.internal._UtilJvmKt;

public final class TaskDispatcher
        implements Function,
        Consumer, FragmentResultListener, OnCompleteListener,
        TaskMarker, Continuation,
        ActivityResultCallback,
        EventListener$Factory, io.sentry.r5, io.sentry.p3 {
    /**
     * Selects the branch taken by accept, apply, execute and h; it is set once by a constructor.
     */
    public final int kind;
    public final Object target;

    /**
     * Always uses kind 28, which h routes to the ResultHandler branch; the integration argument is
     * not stored.
     */
    public TaskDispatcher(final ActivityLifecycleIntegration integration, final io.sentry.g1 target) {
        this.kind = 28;
        this.target = target;
    }

    public TaskDispatcher(final Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(final Object o) {
        switch (this.kind) {
            // Kinds with no case of their own here, such as 0 or 18, fall to this default and
            // treat target as an UpdateDownloadCallback.
            default: {
                UpdateSyncWorker.acceptDownloadError((UpdateDownloadCallback) this.target, o);
                return;
            }
            case 17: {
                UpdateSyncWorker.acceptDownloadFile((UpdateDownloadCallback) this.target, o);
                return;
            }
            case 15: {
                UpdateSyncWorker.acceptRetryFailure((UpdateSyncCallback) this.target, o);
                return;
            }
            case 14: {
                UpdateSyncWorker.acceptRetryResult((UpdateSyncCallback) this.target, o);
                return;
            }
            case 12: {
                UpdateSyncWorker.acceptConfigSync((UpdateSyncCallback) this.target, o);
                return;
            }
            case 11: {
                UpdateSyncWorker.acceptConfig((UpdateSyncCallback) this.target, o);
                return;
            }
            case 7: {
                SubscriptionVM.deliverCompletion((SubscriptionVmCallback) this.target, o);
                return;
            }
            case 6: {
                // Only this case casts the incoming value, so anything other than an
                // AccountResponse throws ClassCastException.
                SubscriptionVM.handleAccountResponse((SubscriptionVM) this.target, (AccountResponse) o);
                return;
            }
            case 4: {
                SubscriptionVM.deliverState((SubscriptionVmCallback) this.target, o);
                return;
            }
            case 3: {
                SubscriptionVM.deliverUpdate((SubscriptionVmCallback) this.target, o);
                return;
            }
            case 1: {
                SubscriptionVM.deliverResult((SubscriptionVmCallback) this.target, o);
                return;
            }
        }
    }

    @Override
    public Object apply(final Object o) {
        switch (this.kind) {
            // Kinds with no case in apply, such as 1 or 18, end here and treat target as an
            // UpdateSyncCallback.
            default: {
                return UpdateSyncWorker.applyVerificationCheck((UpdateSyncCallback) this.target, o);
            }
            case 16: {
                return UpdateSyncWorker.flatMapDownload((UpdateSyncInvoker) this.target, o);
            }
            case 13: {
                return UpdateSyncWorker.flatMapConfig((UpdateSyncCallback) this.target, o);
            }
            case 10: {
                return UpdateSyncWorker.mapVerificationResult((UpdateSyncInvoker) this.target, o);
            }
            case 5: {
                return SubscriptionVM.mapSubscription((SubscriptionSource) this.target, o);
            }
            case 2: {
                return SubscriptionVM.mapAction((ActionHandler) this.target, o);
            }
            case 0: {
                return SubscriptionRegisterWorker.mapRegistration((DispatchLambda) this.target, o);
            }
        }
    }

    @Override
    public EventListener create(final Call call) {
        // Kind is not read; target serves as the EventListener for every call.
        return _UtilJvmKt.b((EventListener) this.target, call);
    }

    @Override
    public Object execute() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            // Kinds other than 20, 21 and 22 reach this branch. target is read as a
            // PreferenceProperty whose second field holds the event store and whose third receives
            // each TransportContext returned by the transaction, scheduled with the arguments 1
            // and false.
            default: {
                final PreferenceProperty property = (PreferenceProperty) target;
                for (TransportContext transportContext : (Iterable<TransportContext>) ((EventDatabase) (StoreContext) property.second).runInTransaction(new ListPredicate(4))) {
                    ((CrashlyticsSession) property.third).schedule(transportContext, 1, false);
                }
                return null;
            }
            case 21: {
                final EventDatabase store = (EventDatabase) ((StoreContext) target);
                // With a clock time of 10,000 and an eventCleanUpAge of 3,000, the cutoff is
                // 7,000, so only rows whose timestamp_ms is below 7,000 are counted and deleted.
                final long cutoff = store.clock.getTime() - store.config.eventCleanUpAge;
                final SQLiteDatabase database = store.getWritableDatabase();
                database.beginTransaction();
                int delete;
                try {
                    final String[] selectionArgs = {String.valueOf(cutoff)};
                    // The rows are counted per transport before the delete, inside the same
                    // transaction, so the dropped counts recorded as MESSAGE_TOO_OLD match the
                    // rows the delete removes.
                    final Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs);
                    try {
                        while (rawQuery.moveToNext()) {
                            final int count = rawQuery.getInt(0);
                            final String transportName = rawQuery.getString(1);
                            store.recordLogEventDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        rawQuery.close();
                    }
                    delete = database.delete("events", "timestamp_ms < ?", selectionArgs);
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction in finally commits only if setTransactionSuccessful was
                    // reached, so an exception from the query, the recording or the delete rolls
                    // everything back.
                    database.endTransaction();
                }
                // Returns the number of event rows deleted.
                return delete;
            }
            case 20: {
                final StoreBase store = (StoreBase) target;
                final int defaultCount = DroppedEventCounts.DEFAULT_COUNT;
                final PreferenceProperty holder = new PreferenceProperty(7, false);
                holder.first = null;
                holder.second = new ArrayList();
                holder.third = null;
                holder.fourth = "";
                final HashMap m = new HashMap();
                final SQLiteDatabase database2 = ((EventDatabase) store).getWritableDatabase();
                database2.beginTransaction();
                try {
                    // The reader gets the store, the empty map m and holder; the value built from
                    // the cursor is returned as the DroppedEventCounts once the transaction has
                    // been marked successful.
                    final DroppedEventCounts droppedEventCounts = (DroppedEventCounts)
                            EventDatabase.tryWithCursor(database2.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new DroppedEventsReader((EventDatabase) store, m, holder, 7));
                    database2.setTransactionSuccessful();
                    return droppedEventCounts;
                } finally {
                    database2.endTransaction();
                }
            }
            case 22: {
                final EventDatabase store = (EventDatabase) (StoreBase) ((StoreWrapper) target).store;
                final SQLiteDatabase database = store.getWritableDatabase();
                database.beginTransaction();
                try {
                    // Clearing the dropped counts and stamping last_metrics_upload_ms with the
                    // current clock time share one transaction, so either both apply or neither
                    // does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }

    @Override
    public void h(final io.sentry.w0 scope) {
        switch (this.kind) {
            default: {
                // The stored time is filled only while the AtomicLong in target's field a is still
                // 0, and it is set from the millisecond value of a copy of the session's a_2 date.
                // A missing session or date leaves it at 0 for a later call.
                final AtomicLong startTimestamp = ((io.sentry.android.core.p0) this.target).a;
                if (startTimestamp.get() == 0L) {
                    final io.sentry.o5 session = scope.getSession();
                    if (session != null) {
                        final Date started = session.a_2;
                        Date date;
                        if (started == null) {
                            date = null;
                        } else {
                            date = (Date) started.clone();
                        }
                        if (date != null) {
                            startTimestamp.set((date).getTime());
                        }
                    }
                }
                return;
            }
            case 28: {
                final io.sentry.g1 hub = (io.sentry.g1) this.target;
                // Hands scope.E a new ResultHandler built with 20, the target and this same scope.
                scope.E(new ResultHandler(20, hub, scope));
                return;
            }
        }
    }

    @Override
    public void onActivityResult(final Object o) {
        // Kind is ignored, and when the controller has no resultCallback, the Boolean result is
        // dropped.
        final VpnPermissionController controller = (VpnPermissionController) this.target;
        final Boolean granted = (Boolean) o;
        final PermissionResultCallback callback = controller.resultCallback;
        if (callback != null) {
            callback.onActivityResult(granted);
        }
    }

    @Override
    public void onComplete(final Task task) {
        // Kind is ignored; target must be a CompletableDeferred, and it is passed with the
        // finished task to TasksKt.b.
        TasksKt.b((CompletableDeferred) this.target, task);
    }

    @Override
    public void onFragmentResult(final String s, final Bundle bundle) {
        // Kind is ignored; the request key and bundle go straight to the fragment's handler.
        SubscriptionsFragment.handleContinueClickResult((SubscriptionsFragment) this.target, s, bundle);
    }

    @Override
    public void b(final io.sentry.p5 span) {
        // Kind is ignored; target must be an io.sentry.m5, and the span first goes to the callback
        // in its field q when one is set.
        final io.sentry.m5 tracer = (io.sentry.m5) this.target;
        final io.sentry.m finishCallback = tracer.q;
        if (finishCallback != null) {
            finishCallback.a(span);
        }
        final io.sentry.l5 finishStatus = tracer.f;
        final io.sentry.y5 transactionOptions = tracer.r;
        // When g is set and f is true, the loop returns early at the first child in tracer.c whose
        // f is false and whose b is null, so tracer.n() runs only when no child is in that state.
        // When g is null, tracer.r is called with finishStatus.b only if finishStatus.a is true.
        if (transactionOptions.g != null) {
            if (transactionOptions.f) {
                final ListIterator iterator = tracer.c.listIterator();
                while (iterator.hasNext()) {
                    final io.sentry.p5 child = (io.sentry.p5) iterator.next();
                    if (!child.f) {
                        if (child.b == null) {
                            return;
                        }
                    }
                }
            }
            tracer.n();
        } else if (finishStatus.a) {
            tracer.r(finishStatus.b, null);
        }
    }

    @Override
    public Object then(final Task task) {
        ((CountDownLatch) this.target).countDown();
        // Kind and the task result are ignored; the latch counts down by one, and threads waiting
        // on it resume once its count reaches zero.
        return null;
    }
}
