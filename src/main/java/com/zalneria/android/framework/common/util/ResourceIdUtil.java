package com.zalneria.android.framework.common.util;

import org.xutils.x;

/**
 * Looks resources up by name in the application package, so the SDK needs no R class of its own.
 * A name that does not exist gives id 0.
 */
public class ResourceIdUtil {

    public static int getLayout(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getDrawable(String name) {
        return getIdentifier(name, "drawable");
    }

    public static int getString(String name) {
        return getIdentifier(name, "string");
    }

    public static int getStyle(String name) {
        return getIdentifier(name, "style");
    }

    /**
     * 获取字符串内容
     */
    public static String getStringInfo(String name) {
        // Unlike the id lookups, this throws Resources.NotFoundException for a missing name,
        // because id 0 is not a valid string resource.
        return x.app().getResources().getString(getString(name));
    }

    private static int getIdentifier(String name, String type) {
        // Only the host app's own package is searched, so every SDK resource must be merged into
        // the app under these exact names.
        return x.app().getResources().getIdentifier(name, type, x.app().getPackageName());
    }
}
