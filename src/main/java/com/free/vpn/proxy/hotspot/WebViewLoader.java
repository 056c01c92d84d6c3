/*
 * Coroutine body that sets callbacks on a WebPageLoader and starts loading a URL in its WebView
 * with a given user agent. invoke builds a fresh copy through create and runs invokeSuspend at
 * once. invokeSuspend sets the loaded, failed and updated callbacks before it sets the user agent
 * and sends the request, so the callbacks are in place when loading starts. It never suspends and
 * returns Unit.
 */
package com.free.vpn.proxy.hotspot;

import android.webkit.WebView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WebViewLoader extends SuspendLambdaBase implements Function2 {
    public final WebPageLoader holder;
    public final Function2 onStart;
    public final Function2 onFinish;
    public final WebViewRedirectHandler onReceive;
    public final String userAgent;
    public final String url;
    public final byte[] postData;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies every stored value into a new instance bound to the given continuation.
        return ((WebViewLoader)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public WebViewLoader(WebPageLoader webPageLoader, Function2 startCallback, Function2 finishCallback, WebViewRedirectHandler webViewRedirectHandler, String str, String str2, byte[] bArr, Continuation continuation) {
        super(2, continuation);
        this.holder = webPageLoader;
        this.onStart = startCallback;
        this.onFinish = finishCallback;
        this.onReceive = webViewRedirectHandler;
        this.userAgent = str;
        this.url = str2;
        this.postData = bArr;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        WebPageLoader webPageLoader = this.holder;
        // onStart is set as the loaded callback and onFinish as the failed callback.
        webPageLoader.setOnLoaded(this.onStart);
        webPageLoader.setOnFailed(this.onFinish);
        webPageLoader.setOnUpdated(this.onReceive);
        WebView webView = webPageLoader.getWebView();
        webView.getSettings().setUserAgentString(this.userAgent);
        String str = this.url;
        byte[] bArr = this.postData;
        // Without a body the page is loaded with GET, otherwise posted
        if (bArr == null || bArr.length == 0) {
            webView.loadUrl(str);
        } else {
            webView.postUrl(str, bArr);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.url;
        byte[] bArr = this.postData;
        return new WebViewLoader(this.holder, this.onStart, this.onFinish, this.onReceive, this.userAgent, str, bArr, continuation);
    }
}
