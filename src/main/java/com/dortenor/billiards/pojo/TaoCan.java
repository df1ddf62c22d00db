package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * A package offered by a hall (OrderConfirmContract.showPackages).
 */
public class TaoCan implements Serializable {
}
