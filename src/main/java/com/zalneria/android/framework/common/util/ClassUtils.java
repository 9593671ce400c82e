/*
 * Creates and calls objects by class name through reflection. createInstance uses the no-argument
 * constructor and throws on failure, and getInstance calls a public static getInstance() and
 * returns null on failure. checkClass tests type compatibility, and invoke calls a single-Map
 * method on an existing object. Failures are logged through LogUtils, with the stack trace at
 * debug level.
 */
package com.zalneria.android.framework.common.util;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class ClassUtils {

    /**
     * The cast to T is unchecked, so a class of the wrong type only fails as a ClassCastException
     * where the caller assigns the result. An empty name returns null. A missing class, an
     * inaccessible no-argument constructor or an abstract class is rethrown wrapped in
     * RuntimeException.
     */
    @SuppressWarnings("unchecked")
    public static <T> T createInstance(String className) {

        LogUtils.d("createInstance start: " + className);

        if (TextUtils.isEmpty(className)) {
            LogUtils.w(className + " className is empty, failed");
            return null;
        }

        T instance = null;

        try {
            Class<?> clz = Class.forName(className);
            instance = (T) clz.newInstance();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);

        } catch (InstantiationException e) {
            throw new RuntimeException(e);

        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);

        }

        return instance;
    }

    /**
     * Unlike createInstance, every failure here returns null instead of throwing. The result is
     * never checked against t, so callers must pass a name whose getInstance() returns a T.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getInstance(String className, Class<T> t) {

        LogUtils.d("getInstance start: " + className + ", " + t);

        if (TextUtils.isEmpty(className)) {
            LogUtils.w(className + " className is empty, failed");
            return null;
        }

        Class<?> clz;
        try {
            clz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            LogUtils.w(className + " ClassNotFoundException, failed");
            LogUtils.d(Log.getStackTraceString(e));
            return null;
        }
        Method getInstance;
        try {
            getInstance = clz.getMethod("getInstance");
        } catch (NoSuchMethodException e) {
            LogUtils.w(className + " getInstance NoSuchMethodException, failed");
            LogUtils.d(Log.getStackTraceString(e));
            return null;
        }

        T instance = null;
        try {
            // getInstance must be static: invoke passes the Class object as the receiver, which
            // reflection ignores only for static methods.
            instance = (T) getInstance.invoke(clz);
            LogUtils.d("getInstance success");
        } catch (IllegalAccessException e) {
            LogUtils.w(className + " getInstance IllegalAccessException, failed");
            LogUtils.d(Log.getStackTraceString(e));
        } catch (IllegalArgumentException e) {
            LogUtils.w(className + " getInstance IllegalArgumentException, failed");
            LogUtils.d(Log.getStackTraceString(e));
        } catch (InvocationTargetException e) {
            LogUtils.w(className + " getInstance InvocationTargetException, failed");
            LogUtils.d(Log.getStackTraceString(e));
        }
        return instance;
    }

    public static boolean checkClass(String className, @SuppressWarnings("rawtypes") Class t) {
        try {
            // True when the named class is t itself or a subclass or implementer; for example,
            // checkClass("java.util.ArrayList", List.class) is true. A class that cannot be found
            // gives false.
            return t.isAssignableFrom(Class.forName(className));
        } catch (ClassNotFoundException e) {
            LogUtils.w(className + " ClassNotFoundException, Failed to checkClass, ignored");
            LogUtils.d(Log.getStackTraceString(e));
        }
        return false;
    }

    public static Object invoke(Object target, String methodName, Map<String, Object> params) {
        LogUtils.d("invoke: " + methodName);

        if (null == target) {
            LogUtils.w("target is null, failed");
            return null;
        }

        Class<?> clz = target.getClass();
        try {
            // getMethod finds only a public method, inherited ones included, whose single
            // parameter is exactly Map. Its return value is passed back, so a void target method
            // and every failure both return null.
            Method m = clz.getMethod(methodName, Map.class);
            if (null != m) {
                LogUtils.d("invoke success");
                return m.invoke(target, params);
            }
        } catch (NoSuchMethodException e) {
            LogUtils.w(methodName + " NoSuchMethodException, Failed to invoke, ignored");
            LogUtils.d(Log.getStackTraceString(e));
        } catch (IllegalAccessException e) {
            LogUtils.w(methodName + " IllegalAccessException, Failed to invoke, ignored");
            LogUtils.d(Log.getStackTraceString(e));
        } catch (IllegalArgumentException e) {
            LogUtils.w(methodName + " IllegalArgumentException, Failed to invoke, ignored");
            LogUtils.d(Log.getStackTraceString(e));
        } catch (InvocationTargetException e) {
            LogUtils.w(methodName + " InvocationTargetException, Failed to invoke, ignored");
            LogUtils.d(Log.getStackTraceString(e));
        }
        return null;
    }

}
