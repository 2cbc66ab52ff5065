// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics.MobclickAgent): analytics are
// not sent anywhere from this build, so nothing is recorded.
package com.umeng.analytics;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onProfileSignIn(String userId) {
    }
}
