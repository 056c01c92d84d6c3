/*
 * Callback that receives a JSONObject together with the Retrofit Response it goes with.
 */
package com.free.vpn.proxy.hotspot;

import org.json.JSONObject;

import retrofit2.Response;

public interface JsonResponseListener {

    void onResponse(JSONObject responseJson, Response<?> response);
}
