package com.velvozo.qfxm.api;

import com.velvozo.qfxm.api.bean.BaseBean;
import com.velvozo.qfxm.api.bean.NewVersionBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 所有网络接口的定义
 */
public interface ApiService {
    /**
     * 获取新版本
     */
    @POST(Urls.newVersionPath)
    Observable<BaseBean<NewVersionBean>> getNewVersion(@Body Map<String,Object> params);

}
