package com.free.vpn.proxy.hotspot;

import org.json.JSONObject;

/**
 * Callback that receives a parsed JSON body together with its response.
 */
public interface JsonResponseListener {

    void onResponse(JSONObject responseJson, ApiResponse response);
}
