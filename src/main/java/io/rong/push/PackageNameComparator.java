/*
 * Orders ResolveInfo entries by their service's package name, using the default-locale Collator,
 * so PushContext can build a package string in a stable order.
 */
package io.rong.push;

import android.content.pm.ResolveInfo;

import java.text.Collator;
import java.util.Comparator;

class PackageNameComparator implements Comparator {
    final PushContext pushContext;
    private final Collator collator;

    PackageNameComparator(PushContext pushContext) {
        this.pushContext = pushContext;
        this.collator = Collator.getInstance();
    }
    
    public int compareResolveInfo(ResolveInfo o1, ResolveInfo o2) {
        return this.collator.compare(o1.serviceInfo.packageName, o2.serviceInfo.packageName);
    }

    @Override
    public int compare(Object o1, Object o2) {
        // These casts are unchecked, so sorting a list that holds anything other than ResolveInfo
        // throws ClassCastException.
        return compareResolveInfo((ResolveInfo) o1, (ResolveInfo) o2);
    }
}
