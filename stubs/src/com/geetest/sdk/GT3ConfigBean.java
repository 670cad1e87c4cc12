// Part of the stand-in for the GeeTest GT3 captcha SDK (com.geetest.sdk, a sign-in service that
// can't be had): the captcha's settings, its listener and the api1 answer (challenge) the app got
// from its backend.
package com.geetest.sdk;

import org.json.JSONObject;

public class GT3ConfigBean {
    private GT3Listener listener;
    private JSONObject api1Json;

    /** 1: the app drives the flow itself (startCustomFlow, then api1, then getGeetest), the only one here. */
    public void setPattern(int pattern) {
    }

    public GT3Listener getListener() {
        return listener;
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    public JSONObject getApi1Json() {
        return api1Json;
    }

    public void setApi1Json(JSONObject api1Json) {
        this.api1Json = api1Json;
    }
}
