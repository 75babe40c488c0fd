package com.nathan.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds a view's presenter and model from the type arguments its class gives the base class.
 */
final class Reflections {

    private Reflections() {
    }

    /**
     * Returns {presenter, model}, or null when no class between the view's class and the base
     * class gives type arguments (raw subclasses).
     */
    static Object[] newPresenterAndModel(Object view, Class<?> baseClass) {
        for (Class<?> c = view.getClass(); c != null && c != baseClass; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length == 2 && args[0] instanceof Class && args[1] instanceof Class) {
                    return new Object[]{newInstance((Class<?>) args[0]), newInstance((Class<?>) args[1])};
                }
            }
        }
        return null;
    }

    private static Object newInstance(Class<?> cls) {
        try {
            return cls.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("cannot create " + cls.getName(), e);
        }
    }
}
