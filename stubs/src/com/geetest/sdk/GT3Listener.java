// Part of the stand-in for the GeeTest GT3 captcha SDK (com.geetest.sdk, a sign-in service that
// can't be had): what the captcha tells the app. Each step does nothing unless overridden.
package com.geetest.sdk;

public abstract class GT3Listener {
    public void onStatistics(String result) {
    }

    public void onClosed(int num) {
    }

    public void onSuccess(String result) {
    }

    public void onFailed(GT3ErrorBean errorBean) {
    }

    public void onReceiveCaptchaCode(int code) {
    }

    /** The captcha button was pressed: the app now fetches api1 (challenge) from its backend. */
    public void onButtonClick() {
    }

    public void onDialogReady(String duration) {
    }

    /** The solved captcha: JSON with geetest_challenge, geetest_validate and geetest_seccode. */
    public void onDialogResult(String result) {
    }
}
