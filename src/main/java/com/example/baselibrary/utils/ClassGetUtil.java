package com.example.baselibrary.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassGetUtil {
    /**
     * The first type argument of o's generic superclasses that is base or a subclass of it
     * (e.g. the VM of BaseActivity&lt;V, VM&gt;); base itself when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getClass(Object o, Class<?> base) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class && base.isAssignableFrom((Class<?>) arg)) {
                    return (Class<T>) arg;
                }
            }
        }
        return (Class<T>) base;
    }
}
