/*
 * Bean for one ranked winner of a match, holding ids, rank and bonus along with this package's
 * top-level BilliardsUsers, through Lombok accessors.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 冠军pojo
 */
public class ChampionPoJo implements Serializable {

	@Getter@Setter
	private int id;
	
	@Getter@Setter
	private int matchInfoId;
	
	@Getter@Setter
	private int userId;
	
	@Getter@Setter
	private int rankingNo;
	
	@Getter@Setter
	private int bonus;
	
	@Getter@Setter
	private BilliardsUsers billiardsUsers;
}
