/*
 * Plugs fastjson into Retrofit: every request body is serialized to JSON bytes, and every response
 * body is parsed into the method's declared return type. Both converters receive this factory's
 * settings. The serializer settings stay null, so requests use fastjson's defaults, while
 * responses use the global parser config and the default parser features.
 */
package com.taldetor.carej.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * FastJSON自定义转换工厂
 */
public class FastJsonConverterFactory extends Converter.Factory {

    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;
    private ParserConfig parserConfig = ParserConfig.getGlobalInstance();
    private int parserFeatures = JSON.DEFAULT_PARSER_FEATURE;
    private Feature[] features;
    
    /**
     * Private, so instances come only from create(), which sets nothing beyond the field defaults.
     */
    private FastJsonConverterFactory() {
        
    }
    
    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The target type is ignored, so every body, such as the Map params of the API methods,
        // goes through the same serializer.
        return new FastJsonRequestConverter<Object>(serializeConfig, serializerFeatures);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // Passing the declared type lets fastjson build that type directly, for example BaseBean.
        return new FastJsonResponseConverter<Object>(type, parserConfig, parserFeatures, features);
    }


}
