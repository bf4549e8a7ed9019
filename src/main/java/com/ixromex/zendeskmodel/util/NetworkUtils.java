/*
 * Reports whether the device has an active network that is connected or connecting. It answers
 * false when the context is null, the connectivity service is unavailable, or ACCESS_NETWORK_STATE
 * is not granted.
 */
package com.ixromex.zendeskmodel.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	public static boolean isConnectedOrConnecting(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null ? info.isConnectedOrConnecting() : false;
	}

	static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager manager = getConnectivityManager(context);
		// The permission is checked before the network info is read. Any null along the way makes
		// isConnectedOrConnecting report not connected.
		return manager != null && (context != null && context
				.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
				== PackageManager.PERMISSION_GRANTED) ?
				manager.getActiveNetworkInfo() : null;
	}

	static ConnectivityManager getConnectivityManager(Context context) {
		return context == null ? null : (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

}
