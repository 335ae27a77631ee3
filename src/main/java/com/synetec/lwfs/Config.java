/*
 * Integer codes for each account source a user can sign in with, plus the source-initialization
 * URL; the codes run 1 through 10 with no gaps or repeats.
 */
package com.synetec.lwfs;

public class Config 
{
	/**
	 * A plain HTTP endpoint, held as a compile-time constant.
	 */
	public static final String SOURCE_INIT_URL = "http://source.game.example/source/source";
	public static final int EUser_Source_Unic = 1;
	public static final int EUser_Source_Facebook = 2;
	public static final int EUser_Source_91 = 3;					//91账号
	public static final int EUser_Source_GameCenter = 4;			//游戏中心账号
	public static final int EUser_Source_Baidu = 5;
	public static final int EUser_Source_XiaoMi = 6;
	public static final int EUser_Source_91_IOS = 7;				//IOS SDK登录
	public static final int EUser_Source_91_Android = 8;           //安卓SDK登录
	public static final int EUser_Source_Wandoujia = 9;   			// 豌豆荚
	public static final int EUser_Source_Pada = 10;   				//pada
	
}
