// Stand-in for NetEase IM basesdk 3.x SDKOptions: options given to NIMClient.init; the app sets none.
package com.netease.nimlib.sdk;

public class SDKOptions {
}
