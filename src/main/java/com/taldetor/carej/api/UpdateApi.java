package com.taldetor.carej.api;

import com.taldetor.carej.entity.BaseBean;

import java.util.Map;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 软件升级API
 */
public interface UpdateApi {

    /**
     * 检查软件版本
     */
    @POST("app/common/getVersion.do")
    Observable<BaseBean> getVersion(@Body Map<String, Object> params);

    /**
     * 获取配置属性信息
     */
    @POST("app/common/getProps.do")
    Observable<BaseBean> getProps(@Body Map<String, Object> params);
}
