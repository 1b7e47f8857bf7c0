/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the database primary-key
 * marker. Written from this project's callers; the app uses it as a marker only.
 */
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
}
