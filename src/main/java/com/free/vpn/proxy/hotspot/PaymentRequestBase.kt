package com.free.vpn.proxy.hotspot

abstract class PaymentRequestBase(
    val order: ActionRequest,
    val appData: ActionContext,
    val processing: ProcessingModel,
    val payMethodsMapping: Map<String, Any>
) {
    /**
     * A set processingAmount takes precedence over order.originalAmount.
     */
    protected val amount = order.processingAmount ?: order.originalAmount
    protected val templateFunctions: MapBuilder2<String, FunctionDescriptor> = MapUtils.newMapBuilder<String, FunctionDescriptor>()

    /**
     * Fixed when the request is built, so "time" stays the same across every render.
     */
    val createdAtMillis: Long = System.currentTimeMillis()
    /**
     * Each lambda runs at render time, so user and app fields are read then. String templates turn
     * a null into the text "null".
     */
    protected val resolvers: Map<String, PlaceholderResolver> = MapUtils.of<String, PlaceholderResolver>(
        "merchant_id" to PlaceholderResolver { order.merchantId },
        "type" to PlaceholderResolver { order.type },
        "order_ref" to PlaceholderResolver { order.orderRef },
        "notify_url" to PlaceholderResolver { order.notifyUrl },
        "return_url" to PlaceholderResolver { order.returnUrl },
        "product_name" to PlaceholderResolver { order.productName },
        "amount" to PlaceholderResolver { "${amount.takeIf { it % 1 > 0.00f } ?: amount.toInt()}" },
        "amount_int" to PlaceholderResolver { "${amount.toInt()}" },
        "ip" to PlaceholderResolver { BuildConfig.VERSION_CODE.toString() },
        "param" to PlaceholderResolver { "" },
        "version" to PlaceholderResolver { BuildConfig.VERSION_NAME },
        "time" to PlaceholderResolver { createdAtMillis.toString() },
        "token" to PlaceholderResolver { "${appData.user.token}" },
        "device" to PlaceholderResolver { "android" },
        "action" to PlaceholderResolver { "subscribe" },
        "subscription_name" to PlaceholderResolver { "${appData.user.user_plan?.plan_details?.subscription_name}" },
        "login_key" to PlaceholderResolver { "" },
        "login" to PlaceholderResolver { "${appData.user.token}" },
        "email" to PlaceholderResolver { "${appData.user.email}" },
        "phone" to PlaceholderResolver { "" },
        "account_token" to PlaceholderResolver { "${appData.user.accountToken}" },
        "source" to PlaceholderResolver { "android" },
        "traffic_source" to PlaceholderResolver { "organic" },
        "click_id" to PlaceholderResolver { appData.clickId },
        "invite_code" to PlaceholderResolver { appData.inviteCode },
        "referral_code" to PlaceholderResolver { appData.referralCode },
        "device_id" to PlaceholderResolver { appData.deviceId },
        "has_alipay" to PlaceholderResolver { "${processing.hasAlipay}" },
        "has_wechat" to PlaceholderResolver { "${processing.hasWeChat}" },
        "app_version" to PlaceholderResolver { BuildConfig.VERSION_NAME },
        "install_date" to PlaceholderResolver { appData.installDate },
        "platform" to PlaceholderResolver { BuildConfig.FLAVOR },
        "app_name" to PlaceholderResolver { appData.appName },
        "subscription_id" to PlaceholderResolver { "${appData.user.user_plan?.plan_id}" }
    )

    /**
     * For "base64('abc')", start is "abc')", and depth reaches 0 at the ')' (index 4). That gives
     * "abc'" before dropLastChar. Nested parentheses are counted, so the match is the balanced
     * closing one.
     */
    private fun extractTemplateArgument(template: String, fnName: String): String {
        val start = template.substringAfter("$fnName('")
        var depth = 1
        val end = start.indexOfFirst { char ->
            when (char) {
                '(' -> depth++
                ')' -> depth--
            }
            depth <= 0
        }
        // Without a closing parenthesis the whole remainder is kept
        return (if (end < 0) start else start.substring(0, end)).dropLastChar()
    }

    /**
     * Placeholders and functions are built again on each call, so the results reflect the current
     * additionalResolvers().
     */
    fun renderTemplate(text: String): String {
        val placeholdersMap = MapUtils.merge(resolvers, additionalResolvers())
        val funMap = MapUtils.of<String, FunctionDescriptor>(
            "base64" to FunctionDescriptor { expression, _ -> extractTemplateArgument(expression, "base64")  },
            "urlEncoded" to FunctionDescriptor { expression, _ -> extractTemplateArgument(expression, "urlEncoded")  },
            "uppercase" to FunctionDescriptor { expression, _ -> extractTemplateArgument(expression, "uppercase")  },
            "lowercase" to FunctionDescriptor { expression, _ -> extractTemplateArgument(expression, "lowercase")  },
            "urlDecoded" to FunctionDescriptor { expression, _ -> extractTemplateArgument(expression, "urlDecoded")  },
            "md5" to FunctionDescriptor { expression, _ -> extractTemplateArgument(expression, "md5")  },
            "sha1" to FunctionDescriptor { expression, _ -> extractTemplateArgument(expression, "sha1")  },
            "sha256" to FunctionDescriptor { expression, _ -> extractTemplateArgument(expression, "sha256")  },
        )

        return ContextUtils.replacePlaceholders(text, MapUtils.merge(placeholdersMap, funMap))
    }

    /**
     * Subclasses override this, or fill templateFunctions, to add extra placeholder entries.
     */
    open fun additionalResolvers(): Map<String, FunctionDescriptor> {
        return templateFunctions
    }
}
