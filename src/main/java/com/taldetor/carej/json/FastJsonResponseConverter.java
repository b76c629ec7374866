/*
 * Reads the whole response body as a string and has fastjson parse it into the target type with
 * the stored parser settings, closing the body in every case.
 */
package com.taldetor.carej.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Json响应转换器
 */
public class FastJsonResponseConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Used in place of a null feature array, so fastjson always receives an array.
     */
    private final static Feature[] EMPTY_FEATURES = new Feature[0];
    
    private Type type;
    private ParserConfig parserConfig;
    private int parserFeatures;
    private Feature[] features;
    
    FastJsonResponseConverter(Type type, ParserConfig parserConfig, int parserFeatures, Feature... features) {
        this.type = type;
        this.parserConfig = parserConfig;
        this.parserFeatures = parserFeatures;
        this.features = features;
    }
 
    @SuppressWarnings("unchecked")
    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // OkHttp's string() reads the entire body into memory and decodes it with the response
            // charset, falling back to UTF-8.
            String jsonString = value.string();
            return JSON.parseObject(jsonString, type, parserConfig, parserFeatures, features == null ? EMPTY_FEATURES : features);
        } finally {
            // Closing in finally releases the body even when reading or parsing throws.
            value.close();
        }
    }
}
