/*
 * Builds a UrlRequest from the client info's URL and returns it at once without suspending; the
 * same string fills both constructor arguments.
 */
package com.free.vpn.proxy.hotspot;

public final class UrlResolver implements RequestResolver {

    @Override
    public final Object resolve(ActionRequest actionRequest, ProcessingModel processingModel, ClientInfo clientInfo, ActionContext actionContext, kotlin.coroutines.Continuation<? super ClientInfo> continuation) {

        String url;

        // For OrderRequestV2Get, the query built from its params is appended to its URL; any other
        // client info supplies its URL unchanged.
        if (clientInfo instanceof OrderRequestV2Get) {
            OrderRequestV2Get orderRequest = (OrderRequestV2Get) clientInfo;

            url = MiscUtils.concatStrings(orderRequest.getUrl(), RequestUtils.buildQuery(orderRequest.getParams()));
        } else {
            url = clientInfo.getUrl();
        }

        return new UrlRequest(url, url);
    }
}
