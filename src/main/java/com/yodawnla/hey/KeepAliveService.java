/*
 * Service meant to be started so the process keeps running; every bind gets a new KeepAliveBinder
 * built around this service.
 */
package com.yodawnla.hey;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.KeepAliveBinder;

/** Started by the activity to keep the process alive; binding returns a KeepAliveBinder. */
public class KeepAliveService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return new KeepAliveBinder(this);
	}
}
