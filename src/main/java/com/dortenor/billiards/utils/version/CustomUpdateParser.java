/*
 * Logs a raw update response, rejects it if it is not JSON, and otherwise returns a fixed update
 * entity regardless of what the JSON holds.
 */
package com.dortenor.billiards.utils.version;

import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import org.json.JSONObject;

public class CustomUpdateParser implements IUpdateParser {
    @Override
    public UpdateEntity parseJson(String s) throws Exception {
        Log.d("CustomUpdateParser", s);

        // Throws if the response is not valid JSON
        new JSONObject(s);

        // Every valid JSON input, even "{}", yields the same non-forced update named v1.0.5.
        return new UpdateEntity().setHasUpdate(true).setForce(false)
                .setVersionName("v1.0.5").setUpdateContent("更新内容更新内容");
    }

    @Override
    public void parseJson(String s, IUpdateParseCallback iUpdateParseCallback) throws Exception {
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }
}
