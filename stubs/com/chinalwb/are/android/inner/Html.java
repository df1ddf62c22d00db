// Stand-in for the ARE rich text editor's inner Html: parses HTML by handing on to android.text.Html.
package com.chinalwb.are.android.inner;

import android.text.Spanned;

public class Html {

    public static Spanned fromHtml(String source) {
        return android.text.Html.fromHtml(source, android.text.Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned fromHtml(String source, int flags) {
        return android.text.Html.fromHtml(source, flags);
    }
}
