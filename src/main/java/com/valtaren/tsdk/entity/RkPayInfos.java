/*
 * Carries the details of one payment request from the caller to the platform's pay call: player
 * role, server, VIP level, order id, product name, description, price, amount and a
 * caller-supplied string. It is a plain mutable holder with a getter and setter for every field
 * and no validation. String fields stay null until set, while price and amount default to zero.
 */
package com.valtaren.tsdk.entity;

public class RkPayInfos {

	private String _userVip;
	private String _userLv;
	private String _userParty;
	private String _userRoleName;
	private String _userRoleId;
	private String _userServer;
	private String _userBalance;
	private String _orderId;
	/**
	 * Price is a float and amount is an int count, and nothing here relates the two or checks that
	 * either is positive.
	 */
	private float _proPrice;
	private String _proName;
	private String _proDes;
	private int _proAmount;
	private String _cpUserInfo;
	private String _proId;

	public String get_userVip() {
		return _userVip;
	}

	public void set_userVip(String _userVip) {
		this._userVip = _userVip;
	}

	public String get_userLv() {
		return _userLv;
	}

	public void set_userLv(String _userLv) {
		this._userLv = _userLv;
	}

	public String get_userParty() {
		return _userParty;
	}

	public void set_userParty(String _userParty) {
		this._userParty = _userParty;
	}

	public String get_userRoleName() {
		return _userRoleName;
	}

	public void set_userRoleName(String _userRoleName) {
		this._userRoleName = _userRoleName;
	}

	public String get_userRoleId() {
		return _userRoleId;
	}

	public void set_userRoleId(String _userRoleId) {
		this._userRoleId = _userRoleId;
	}

	public String get_userServer() {
		return _userServer;
	}

	public void set_userServer(String _userServer) {
		this._userServer = _userServer;
	}

	public String get_userBalance() {
		return _userBalance;
	}

	public void set_userBalance(String _userBalance) {
		this._userBalance = _userBalance;
	}

	public String get_orderId() {
		return _orderId;
	}

	public void set_orderId(String _orderId) {
		this._orderId = _orderId;
	}

	public float get_proPrice() {
		return _proPrice;
	}

	public void set_proPrice(float _proPrice) {
		this._proPrice = _proPrice;
	}

	public String get_proName() {
		return _proName;
	}

	public void set_proName(String _proName) {
		this._proName = _proName;
	}

	public String get_proDes() {
		return _proDes;
	}

	public void set_proDes(String _proDes) {
		this._proDes = _proDes;
	}

	public String get_proId() {
		return _proId;
	}

	public void set_proId(String _proId) {
		this._proId = _proId;
	}

	public int get_proAmount() {
		return _proAmount;
	}

	public void set_proAmount(int _proAmount) {
		this._proAmount = _proAmount;
	}

	public String get_cpUserInfo() {
		return _cpUserInfo;
	}

	public void set_cpUserInfo(String _cpUserInfo) {
		this._cpUserInfo = _cpUserInfo;
	}

	@Override
	public String toString() {
		// Only the order fields, the product fields and the caller string are printed; the user
		// and role fields are left out. For example, an object with only the order id set to A1
		// prints
		// [RkPayInfos:]_cpUserInfo:null,_orderId:A1,_proAmount:0,_proDes:null,_proId:null,_proName:null,_proPrice:0.0.
		return "[RkPayInfos:]"+"_cpUserInfo:" + _cpUserInfo + ",_orderId:" + _orderId
				+ ",_proAmount:" + _proAmount + ",_proDes:" + _proDes
				+ ",_proId:" + _proId + ",_proName:" + _proName + ",_proPrice:"
				+ _proPrice ;
	}

}
