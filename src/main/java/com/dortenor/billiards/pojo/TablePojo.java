package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * Table information handed to showTableInfo; the screens read nothing from it.
 */
public class TablePojo implements Serializable {
}
