/*
 * Holds shared constants: string keys, the flag strings "1" and "0", integer command codes in a
 * native group (1 to 5) and a second group (6 to 11, plus 88), a test switch, and two parallel
 * sets of ad unit IDs. MainActivity reads IS_TEST on each ad call to choose between PLAT_TEST and
 * PLAT_AD. Because it reads the same field name from either set, the two nested classes declare
 * matching names.
 */
package com.ixbevan;

public class Const {

	public static final String KEY_IS_NATIVE = "native";
	public static final String GAME_TIME = "game_time";

	public static final String CMD = "cmd";
	public static final String FLAG = "flag";
	public static final String EXIT = "exit";

	// ===>>>>>>>>>> native cmd;
	public static final int NATIVE_CMD_INIT = 1;
	public static final int NATIVE_CMD_INIT_AD = 2;
	public static final int NATIVE_CMD_HIDE_COVER = 3;
	public static final int NATIVE_CMD_VIBRATE = 4;
	public static final int NATIVE_CMD_SHOW_MORE = 5;

	// ===>>>>>>>>>> unity cmd;
	public static final int CMD_SHOW_VIEDO = 6;
	public static final int CMD_SHOW_INTERSTITIAL = 7;
	public static final int CMD_CLOSE_VIEDO = 8;
	public static final int CMD_CLOSE_INTERSTITIAL = 9;
	public static final int CMD_SHOW_BANNER = 10;
	public static final int CMD_HIDE_BANNER = 11;
	/**
	 * 88 sits outside the 6 to 11 run, so these codes do not form one contiguous range, and a
	 * range check over 6 to 11 would miss it.
	 */
	public static final int CMD_SHOW_INTERSTITIAL_VEDIO = 88;

	/**
	 * Flags are strings rather than booleans, so a comparison has to match these exact texts.
	 */
	public static final String FLAG_TRUE = "1";
	public static final String FLAG_FALSE = "0";



	// ================ TEST =======

	public static final Boolean IS_TEST = false;

	/**
	 * An inner class, not a static nested one, may still declare these because they are
	 * compile-time constants. Callers read them as Const.PLAT_TEST.X without any instance.
	 */
	public class PLAT_TEST {
		public static final String APP_ID = "YOUR_ADMOB_APP_ID";
		public static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
		public static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
		public static final String VEDIO_ID = "ca-app-pub-3940256099942544/5224354917";
		public static final String SPLASH_ID = "ca-app-pub-3940256099942544/3419835294";
		public static final String INTERSTITIAL_NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";
		public static final String INTERSTITIAL_VEDIO_ID = "YOUR_ADMOB_INTERSTITIAL_VIDEO_ID";
	}
	/**
	 * Each field that MainActivity reads from PLAT_TEST must also exist here under the same name,
	 * because IS_TEST picks one class or the other at every call site.
	 */
	public class PLAT_AD {
		public static final String APP_ID = "";
		public static final String BANNER_ID = "YOUR_ADMOB_BANNER_ID";
		public static final String INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
		public static final String VEDIO_ID = "YOUR_ADMOB_VIDEO_ID";
		public static final String INTERSTITIAL_VEDIO_ID = "";
		public static final String SPLASH_ID = "YOUR_ADMOB_SPLASH_ID";
		public static final String INTERSTITIAL_NATIVE_ID = "";
	}

	public static final String LAST_LOGIN_TIME = "last_login_time";

}
