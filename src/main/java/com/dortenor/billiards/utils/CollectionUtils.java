/*
 * Null-safe emptiness check for any collection: null counts as empty.
 */
package com.dortenor.billiards.utils;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
