/*
 * Holds one yyyyMMddHHmm SimpleDateFormat per thread; child threads start with their parent's
 * instance.
 */
package com.zenvono.cailaia.util;

import java.text.SimpleDateFormat;

final class CompactDateTimeFormatThreadLocal extends InheritableThreadLocal {

    protected SimpleDateFormat createCompactFormat() {
        return new SimpleDateFormat("yyyyMMddHHmm");
    }

    @Override
    protected Object initialValue() {
        return createCompactFormat();
    }
}
