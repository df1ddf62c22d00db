/*
 * Builds a paged keyword search around a latitude and longitude and sends it to the SEARCH_INDEX
 * endpoint, returning the Observable.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.search.SearchContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SearchModel extends BaseModel implements SearchContract.ISearchModel {

    @Override
    public Observable<HttpResult> getResult(String queryWord,double lat,double lon,int pageNo) {

        BizContent bizContent = new BizContent();
        bizContent.buildPageQueryDto(pageNo);
        // A new map is made on each call and carries the extra queryLevel flag, always "main", so
        // calls never share params.
        Map<String,Object> params = new HashMap<>();
        params.put("queryLevel","main");

        bizContent.setKeyword(queryWord);
        bizContent.setParams(params);
        // lat arrives before lon in the signature, but each goes to its own setter.
        bizContent.setLongitude(lon);
        bizContent.setLatitude(lat);

        RequestParam requestParam = new RequestParam(UrlConstant.SEARCH_INDEX,convertBizContent(bizContent));
        return mService.simpleRequest(requestParam);
    }

}
