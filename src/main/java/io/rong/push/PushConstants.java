/*
 * Exposes the library's version name and version code as interface constants.
 */
package io.rong.push;

import io.rong.common.VersionInfo;

public interface PushConstants {
    String configString = VersionInfo.versionName;
    int configInt = VersionInfo.versionCode;
}
