package com.dortenor.billiards.pojo;

/**
 * A collected news entry. Same data as VideoItem; its row type follows consultationType (0
 * article, 1 small video, 2 video), the row types ColletListAdapter lays out as VideoItem.
 */
public class NewsItem extends VideoItem {
    @Override
    public int getItemType() {
        return getConsultationType();
    }
}
