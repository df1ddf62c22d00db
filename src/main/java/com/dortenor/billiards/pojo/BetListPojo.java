/*
 * Holds one row of bet and ranking data as a flat bean. Lombok generates a getter and setter for
 * every field, so the class adds no logic, and each value keeps its Java default (0, false or
 * null) until it is set.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 投注列表
 */

public class BetListPojo implements Serializable{
	
	@Getter
	@Setter
	private int rankNo;
	
	@Getter
	@Setter
	private String rankName;
	
	@Getter
	@Setter
	private int totalScene;
	
	@Getter
	@Setter
	private String winning;
	
	
	@Getter
	@Setter
	private int allOpponent;
	
	@Getter
	@Setter
	private int mutualPerson;
	
	@Getter
	@Setter
	private int undefeat;
	
	@Getter
	@Setter
	private int defeat;
	
	/**
	 * For this boolean field, Lombok drops the leading "is" and generates isSelected() and
	 * setSelected(boolean), so mappers and callers must use those names.
	 */
	@Getter
	@Setter
	private boolean isSelected;
	
	@Getter
	@Setter
	private int id;
	
	@Getter
	@Setter
	private int userId;
	
	@Getter
	@Setter
	private int opponentUserId;
	
	@Getter
	@Setter
	private int seasonId;
	
	@Getter
	@Setter
	private String seasonName;
	
	@Getter
	@Setter
	private int competitionType;
	
	@Getter
	@Setter
	private String created;
	@Getter
	@Setter
	private int aggre;
	@Getter
	@Setter
	private int defent;
	@Getter
	@Setter
	private double vrt;
	@Getter
	@Setter
	private double gradeRate; 
	
	@Getter
	@Setter
	private int sceneTime;
	
	/**
	 * This field is an int, not a boolean, so Lombok generates getIsWin() and setIsWin(int).
	 */
	@Getter
	@Setter
	private int isWin;
	
	@Getter
	@Setter
	private String opponentName;
	
	@Getter
	@Setter
	private String opponentHeadImage;
	
	@Getter
	@Setter
	private String opponentDw;
	
	@Getter
	@Setter
	private int opponentPoint;
	
	@Getter
	@Setter
	private int allPoint;
	
	@Getter
	@Setter
	private int battleType;
	
	@Getter
	@Setter
	private long battleId;
}
