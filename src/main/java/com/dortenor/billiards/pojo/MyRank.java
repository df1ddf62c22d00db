/*
 * Declares an empty Serializable class with no fields or methods.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class MyRank implements Serializable {

}
