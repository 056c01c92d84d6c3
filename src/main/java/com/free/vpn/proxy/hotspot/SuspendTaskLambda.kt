/*
 * Runs one of three coroutine bodies chosen by kind: decoding a JSON stream from a channel into a
 * lazy sequence, posting a push notification with a deep-link intent and an analytics event, or
 * setting the title and subtitle of a lifetime subscription row. The three untyped fields hold a
 * different receiver, payload and extra for each kind. create casts them back to those types and
 * copies them into a fresh instance bound to the new continuation. invoke goes through create and
 * then calls invokeSuspend with a success Unit result, which none of the branches reads.
 */
package com.free.vpn.proxy.hotspot

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import com.lanvenor.vpn.oxy.dot.hot.databinding.SubscriptionListItemLifetimeBinding
import com.free.vpn.proxy.hotspot.data.model.config.Action
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountType
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageEntity
import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.SubscriptionsAdapter
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import io.ktor.util.reflect.TypeInfo
import kotlin.random.Random
import kotlinx.io.asInputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import kotlinx.serialization.serializer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body shared by three tasks, chosen by [kind]:
 * 0 decodes a JSON stream into a sequence, 1 shows a push notification,
 * 2 fills the texts of a lifetime subscription list item.
 */
class SuspendTaskLambda(
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambdaBase(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value argument is ignored; only the completion and this instance's fields carry into
        // the copy.
        val continuation = completion as Continuation<Any?>
        // Any kind other than 0 or 1 falls to the list item case, and a field of the wrong type
        // throws here. A null field passes these nullable casts but fails the non-null casts in
        // invokeSuspend.
        return (when (kind) {
            0 -> SuspendTaskLambda(receiver as ChannelEndpoint?, payload as TypeInfo?, extra as Json?, continuation, 0)
            1 -> SuspendTaskLambda(receiver as NotificationChannelManager?, payload as PushMessageEntity?, extra as String?, continuation, 1)
            else -> SuspendTaskLambda(receiver as SubscriptionListItemLifetimeBinding?, payload as SubscriptionItemVM?, extra as SubscriptionsAdapter?, continuation, 2)
        }) as Continuation<Unit>
    }

    /**
     * Each start runs on a copy made by create, so this instance's fields are reused but its
     * coroutine state is not.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (create(scope, continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {
        0 -> {
            val channel = receiver as ChannelEndpoint
            val format = extra as Json
            // The double-bang throws if the TypeInfo carries no Kotlin type; the serializer is
            // looked up in the format's module, so contextual registrations apply.
            val serializer = format.serializersModule.serializer((payload as TypeInfo).kotlinType!!)
            // An array-wrapped stream or whitespace-separated values, told by the first token; the
            // rest of the stream is left to the sequence, which can be iterated once.
            format.decodeToSequence(channel.channel.asInputStream(), serializer)
        }
        1 -> {
            val manager = receiver as NotificationChannelManager
            val context = manager.appContext
            val message = payload as PushMessageEntity
            // A one-time message always goes to one_time_channel; otherwise ends-soon or expired
            // wins over trial or retention. For example, a non-one-time retention message gets
            // trial_channel, and a non-one-time message with none of the four flags gets
            // one_time_channel.
            val channelId = when {
                !message.isOneTime -> when {
                    (message.isSubscriptionEndsSoonMessage || message.isSubscriptionExpiredMessage) -> "subscriptions_channel"
                    message.isTrialExpiredMessage || message.isRetentionMessage -> "trial_channel"
                    else -> "one_time_channel"
                }
                else -> "one_time_channel"
            }
            // A push without an action opens the main action's key.
            val key = (message.item.action ?: Action.MAIN).key
            val discount = message.shouldTriggerDiscount
            // Retention and one-time pushes with no matching flag still report SBS_ENDS_SOON,
            // since that is the fallback.
            val discountType = when {
                message.isSubscriptionEndsSoonMessage -> DiscountType.SBS_ENDS_SOON
                message.isSubscriptionExpiredMessage -> DiscountType.SBS_EXPIRED
                message.isTrialExpiredMessage -> DiscountType.TRIAL_EXPIRED
                else -> DiscountType.SBS_ENDS_SOON
            }
            val intent = Intent(context, MainActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.addFlags(268468224)
            intent.putExtra("action_intent", key)
            intent.putExtra("notification_discount_flag", discount)
            intent.putExtra("notification_discount_type_flag", discountType.name)
            intent.putExtra("notification_id", StringUtils2.orDefault(message.item.id, ""))
            intent.putExtra("notification_type", StringUtils2.orDefault(message.item.type?.type, ""))
            // A random request code keeps this PendingIntent from matching an earlier one, which
            // FLAG_UPDATE_CURRENT would otherwise overwrite with these extras.
            val pendingIntent = PendingIntent.getActivity(context.applicationContext, Random.nextInt(), intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val title = if (AppPrefs.isChineseLocale) message.item.titleCn else message.item.titleEn
            val content = if (AppPrefs.isChineseLocale) message.item.subtitleCn else message.item.subtitleEn
            var outTitle = title
            // Only the title is checked for the END_DATE placeholder, case-sensitively. With no
            // active general subscription it becomes empty, so "Ends ${END_DATE}" shows as "Ends
            // ".
            if (StringUtils2.orDefault(title, "").contains("\${END_DATE}", false)) {
                val endAt = StringUtils2.orDefault((manager.settings as AccountRepository2).getActiveGeneralSubscription()?.endAt, "")
                outTitle = StringUtils2.orDefault(title, "").replace("\${END_DATE}", endAt)
            }
            val drawable = ContextCompat.getDrawable(context, 2131234437)
            // Rendered at 128 by 128; a missing drawable leaves the large icon null.
            val largeIcon = drawable?.toBitmapOrNull(128, 128)
            val notification = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(2131234566)
                .setLargeIcon(largeIcon)
                .setContentTitle(outTitle)
                .setBadgeIconType(1)
                .setContentText(content)
                .setPriority(0)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .build()
            val nm = manager.notificationManager
            // A random id makes each push a new notification rather than replacing the previous
            // one.
            nm.notify(Random.nextInt(), notification)
            val analytics = manager.analytics
            // When the item has no id, the extra string is reported as the notification id.
            val eventParams = MapUtils.mapOfPairs(
                "notificationId" to (message.item.id ?: extra as String),
                "event" to "PushShowed",
                "action" to StringUtils2.orDefault(message.item.action?.key, ""),
                "notificationType" to StringUtils2.orDefault(message.item.type?.type, ""))
            analytics.logEvent(AnalyticsEventImpl(620, "PushNotificationEvent", eventParams))
            Unit
        }
        else -> {
            val binding = receiver as SubscriptionListItemLifetimeBinding
            val item = payload as SubscriptionItemVM
            // The cast here smart-casts extra, so the next line calls getContext on it directly.
            binding.title.setText(item.buildT1Text((extra as SubscriptionsAdapter).getContext()))
            binding.subtitle.setText(item.buildSub1Text(extra.getContext()))
        }
    }
}
