// Stand-in for the Umeng share SDK's UMWeb: a link to share, with its title.
package com.umeng.socialize.media;

public class UMWeb {

    private final String mUrl;
    private String mTitle;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
