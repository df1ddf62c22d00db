/*
 * Models a counter cabinet together with its users and cost rule. The outer bean carries the
 * cabinet's own columns, a list of CabinetUser records, a single CabinetUser and a
 * CabinetCostRule. Every field gets Lombok-generated getters and setters, and the class holds no
 * logic.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 柜台模型
 */
public class Cabinet implements Serializable {
	
	@Getter@Setter
	private List<CabinetUser> billiardsCabinetUseUserList;
	
	//billiards_cabinet_cost_rule
	@Getter@Setter
	private CabinetCostRule billiardsCabinetCostRule;
	
	@Getter@Setter
	private CabinetUser billiardsCabinetUseUser;
	//用户使用柜台
	public class CabinetUser implements Serializable {
		
		/**
		 * CabinetUser and CabinetCostRule are non-static inner classes, so creating one outside
		 * Cabinet needs an enclosing instance, as in cabinet.new CabinetUser(). For the boolean
		 * fields main and curMain, Lombok generates isMain() and isCurMain().
		 */
		@Getter@Setter
		private boolean main;
		@Getter@Setter
		private boolean curMain;
		
		@Getter@Setter
		private int id;
		@Getter@Setter
		private int userId;
		@Getter@Setter
		private String userMobile;
		@Getter@Setter
		private String userName;
		@Getter@Setter
		private String userHeadImage;
		@Getter@Setter
		private int cabinetId;
		@Getter@Setter
		private String created;
		@Getter@Setter
		private int billiardsId;
		@Getter@Setter
		private String currentUuid;
	}
	
	
	//billiards_cabinet_cost_rule
	public class CabinetCostRule implements Serializable {
		@Getter@Setter
		private int id;
		@Getter@Setter
		private int dayOne;
		@Getter@Setter
		private double amount;
		@Getter@Setter
		private String costRule;
		@Getter@Setter
		private int billiardsId;
		@Getter@Setter
		private int lateFeeAmount;
		
	}
	
	
	
	@Getter
	@Setter
	private int id;
	@Getter
	@Setter
	private String cabinetName;
	@Getter
	@Setter
	private int deviceId;
	@Getter
	@Setter
	private int status;
	@Getter
	@Setter
	private int payUserId;
	@Getter
	@Setter
	private String payUserName;
	@Getter
	@Setter
	private String payUserHeadImage;
	@Getter
	@Setter
	private String payUserMobile;
	@Getter
	@Setter
	private String endDate;
	@Getter
	@Setter
	private String payDate;
	//创建时间
	@Getter
	@Setter
	private String created;
	
	/**
	 * The field itself is named getType, so Lombok generates getGetType() and setGetType(int).
	 */
	@Getter@Setter
	private int getType;
	//台球传来的ID
	@Getter
	@Setter
	private int billiardsId;
	
	@Getter@Setter
	private String currentUuid;
	@Getter
	@Setter
	private int costRuleId;
}
