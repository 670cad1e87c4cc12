// Stand-in for the GeeTest GT3 captcha SDK's GT3GeetestUtils (com.geetest.sdk, a sign-in service
// that can't be had). No one solves a picture here: once the app hands over its api1 answer,
// getGeetest() counts the captcha as solved and gives the app the result to send to its backend
// (api2): the api1 challenge, a validate made from it (its MD5 in hex) and the seccode
// "<validate>|jordan". Without an api1 answer the captcha fails.
package com.geetest.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class GT3GeetestUtils {
    private GT3ConfigBean config;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /** The captcha button: asks the app for api1. */
    public void startCustomFlow() {
        if (config != null && config.getListener() != null) config.getListener().onButtonClick();
    }

    /** Runs the captcha on the api1 answer set in the config. */
    public void getGeetest() {
        if (config == null || config.getListener() == null) return;
        GT3Listener listener = config.getListener();
        JSONObject api1 = config.getApi1Json();
        if (api1 == null) {
            listener.onFailed(new GT3ErrorBean("_201", "api1 answer missing"));
            return;
        }
        String challenge = api1.optString("challenge");
        if (challenge.isEmpty()) challenge = UUID.randomUUID().toString().replace("-", "");
        String validate = md5(challenge);
        listener.onDialogReady("0");
        try {
            listener.onDialogResult(new JSONObject()
                    .put("geetest_challenge", challenge)
                    .put("geetest_validate", validate)
                    .put("geetest_seccode", validate + "|jordan")
                    .toString());
        } catch (JSONException e) {
            listener.onFailed(new GT3ErrorBean("_202", e.getMessage()));
        }
    }

    /** The backend accepted the result. */
    public void showSuccessDialog() {
        if (config != null && config.getListener() != null) config.getListener().onSuccess("");
    }

    /** The backend refused the result. */
    public void showFailedDialog() {
        if (config != null && config.getListener() != null) {
            config.getListener().onFailed(new GT3ErrorBean("_203", "api2 refused the result"));
        }
    }

    /** Closes the captcha window; the stand-in shows none. */
    public void dismissGeetestDialog() {
    }

    /** Lets go of the config (the SDK's own spelling). */
    public void destory() {
        config = null;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
