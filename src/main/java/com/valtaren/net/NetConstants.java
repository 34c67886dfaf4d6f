/*
 * Login-check request settings: a fixed plat value, a game id set during init, the base address
 * and the query parameter names.
 */
package com.valtaren.net;

/**
 *	网络连接的常量类<br> gid,登录地址,入参
 * 
 */
public class NetConstants {
	
	public static final String plat = "39";
	
	public static int gid ;
	
	public static String baseUrl = "https://message.loginserver.example/login/?";
	
	public static String[] field = {"plat","gid","uid","sid"};

}
