/*
 * Holds a separate yyyy-MM-dd HH:mm:ss SimpleDateFormat for each thread, built in the default
 * locale.
 */
package com.zenvono.cailaia.util;

import java.text.SimpleDateFormat;

final class DateTimeFormatThreadLocal extends ThreadLocal {
    protected SimpleDateFormat createDateTimeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected Object initialValue() {
        return createDateTimeFormat();
    }
}
