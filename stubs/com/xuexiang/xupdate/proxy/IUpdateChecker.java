// Stand-in for XUpdate 1.x IUpdateChecker: a version check the app can plug in.
package com.xuexiang.xupdate.proxy;

import java.util.Map;

public interface IUpdateChecker {

    void onBeforeCheck();

    void checkVersion(boolean isGet, String url, Map<String, Object> params, IUpdateProxy updateProxy);

    void processCheckResult(String result, IUpdateProxy updateProxy);

    void onAfterCheck();
}
