/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class VideoPojo implements Serializable {

}
