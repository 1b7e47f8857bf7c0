/*
 * Fixed version name and code for this library, exposed as static fields.
 */
package io.rong.common;

public class VersionInfo {

    public static String versionName = "2.3.5";
    public static int versionCode = 15;

}
