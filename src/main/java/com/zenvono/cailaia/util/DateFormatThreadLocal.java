/*
 * Holds a separate yyyy-MM-dd SimpleDateFormat for each thread, created on that thread's first
 * get.
 */
package com.zenvono.cailaia.util;

import java.text.SimpleDateFormat;

final class DateFormatThreadLocal extends ThreadLocal {

    protected SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected Object initialValue() {
        return createDateFormat();
    }

}
