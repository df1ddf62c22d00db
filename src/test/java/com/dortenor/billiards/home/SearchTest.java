/*
 * Searches from the home tab's search button by typing into et_search and firing the keyboard's
 * search action, then reads the results list. The test keeps only the SearchItem entries of the
 * adapter's data and checks their subjects in order. It also reads the count rows for 球房 and ko学堂
 * and opens the hall's detail screen. A keyword with no hits shows the empty state instead.
 */
package com.dortenor.billiards.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.SearchItem;
import com.dortenor.billiards.ui.activity.merchant.MerchantDetailActivity;
import com.dortenor.billiards.ui.activity.search.RoomSearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SearchTest extends HomeTestCase {

    /** Opens the search from the home tab and searches for the keyword. */
    private RoomSearchActivity search(String keyword) {
        openHome();
        click(main.findViewById(R.id.btn));
        RoomSearchActivity search = next(main, RoomSearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText(keyword);
        // onEditorAction fires the search the way the keyboard's search key does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void searchShowsCountsAndHitsAndOpensAHit() {
        RoomSearchActivity search = search("星牌");
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Waiting for the hall's row means the results have arrived before the adapter's data is
        // read.
        waitFor(() -> find(list, "星牌台球会所(朝阳店)") != null);
        List<String> hits = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (item instanceof SearchItem) {
                hits.add(((SearchItem) item).getSubject());
            }
        }
        // The three hits come in adapter order: the hall first, then the match, then the cue.
        assertEquals(Arrays.asList("星牌台球会所(朝阳店)", "星牌周末九球赛", "星牌碳纤维球杆"), hits);
        assertNotNull(find(row(list, "球房"), "约1条"));
        assertNotNull(find(row(list, "ko学堂"), "约0条"));
        click(row(list, "星牌台球会所(朝阳店)"));
        // The detail screen receives the hall's id as a String extra, "1", not as an int.
        assertEquals("1", started(search, MerchantDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void aSearchWithNoHitsShowsTheEmptyState() {
        RoomSearchActivity search = search("斯诺克世锦赛");
        RecyclerView list = search.findViewById(R.id.recycler_view);
        waitFor(() -> find(list, "暂无数据") != null);
    }
}
