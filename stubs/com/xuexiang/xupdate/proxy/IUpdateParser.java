// Stand-in for XUpdate 1.x IUpdateParser: turns a version-check reply into an UpdateEntity.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

public interface IUpdateParser {

    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    /**
     * True selects parseJson(String, IUpdateParseCallback).
     */
    boolean isAsyncParser();
}
