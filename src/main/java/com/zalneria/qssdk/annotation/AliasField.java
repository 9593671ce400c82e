/*
 * Source-only field annotation holding a free-text description; the compiler drops it, so nothing
 * can read it at runtime.
 */
package com.zalneria.qssdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注字段的别名说明，仅保留在源码中
 * */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface AliasField {
    String description() default "";
}
