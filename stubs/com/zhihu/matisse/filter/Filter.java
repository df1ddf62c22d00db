// Stand-in for Matisse 0.5.x Filter: a rule that can refuse an item the user picks.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * Checks an item of the types it constrains; a non-null cause refuses the item.
 */
public abstract class Filter {

    public static final int MIN = 0;
    public static final int MAX = Integer.MAX_VALUE;
    public static final int K = 1024;

    /**
     * The types this filter looks at.
     */
    protected abstract Set<MimeType> constraintTypes();

    /**
     * @return why the item cannot be picked, or null when it can
     */
    public abstract IncapableCause filter(Context context, Item item);

    /**
     * Whether the item is of one of the constrained types.
     */
    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.checkType(context.getContentResolver(), item.getContentUri())) {
                return true;
            }
        }
        return false;
    }
}
