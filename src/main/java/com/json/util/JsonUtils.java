/*
 * Both methods only cast fastjson's results to the caller's generic types, so element types are
 * unchecked, and a wrong type argument fails later where the value is used.
 */
package com.json.util;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;

/**
 * The app's JSON helper, on fastjson: an object comes back as a map, an array as a list of maps,
 * strings as String and whole numbers as Integer or Long. Bad text throws a RuntimeException.
 */
public class JsonUtils {
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> parseMap(String json) {
        return (Map<K, V>) (Map<?, ?>) JSON.parseObject(json);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> parseList(String json) {
        return (List<T>) (List<?>) JSON.parseArray(json);
    }
}
