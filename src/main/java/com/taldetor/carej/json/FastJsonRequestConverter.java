/*
 * Serializes any value with fastjson and wraps the bytes in a UTF-8 JSON request body. It picks
 * the toJSONBytes overload according to which of the config and feature settings are non-null.
 */
package com.taldetor.carej.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Json请求转换器
 */
public class FastJsonRequestConverter<T> implements Converter<T, RequestBody> {
    /**
     * Content type sent with every request body built here.
     */
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;
    
    /**
     * When the factory passes its null feature array, the field stays null instead of becoming an
     * empty array, and the null checks in convert rely on that.
     */
    FastJsonRequestConverter(SerializeConfig serializeConfig, SerializerFeature... serializerFeatures) {
        this.serializeConfig = serializeConfig;
        this.serializerFeatures = serializerFeatures;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] content;
        // The four branches keep null settings from ever reaching fastjson; with the factory's
        // defaults the last branch, plain toJSONBytes(value), is the one taken.
        if(serializeConfig != null) {
            if(serializerFeatures != null) {
                content = JSON.toJSONBytes(value, serializeConfig, serializerFeatures);
            } else {
                content = JSON.toJSONBytes(value, serializeConfig);
            }
        } else {
            if(serializerFeatures != null) {
                content = JSON.toJSONBytes(value, serializerFeatures);
            } else {
                content = JSON.toJSONBytes(value);
            }
        }
        return RequestBody.create(JSON_MEDIA_TYPE, content);
    }
}
