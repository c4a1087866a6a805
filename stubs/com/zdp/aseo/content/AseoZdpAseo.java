// Stand-in for the ad service, which is not rebuilt here: it starts nothing and shows no ad.
package com.zdp.aseo.content;

import android.content.Context;

public class AseoZdpAseo {

	public static final int SCREEN_TYPE = 0;

	public static void initFinalTimer(Context context, int type) {
	}
}
