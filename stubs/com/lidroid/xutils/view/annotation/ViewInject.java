/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: marks a field that
 * ViewUtils.inject sets to the view with this id. Written from this project's callers.
 */
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    int value();
}
