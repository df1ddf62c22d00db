package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * Row of the professional ranking details; its rows show only the layout.
 */
public class SiRuoZhiyeBean implements Serializable {
}
