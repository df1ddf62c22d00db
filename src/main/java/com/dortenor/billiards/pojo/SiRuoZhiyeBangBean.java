package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * Row of the professional ranking board; its rows show only the layout.
 */
public class SiRuoZhiyeBangBean implements Serializable {
}
