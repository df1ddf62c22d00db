package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * One photo of a hall's album. AlbumAdapter binds nothing from it; each row shows the layout only.
 */
public class AlbumBean implements Serializable {
}
