/*
 * Shows a dialog listing app names gathered from Common's four static lists, in the order allApps,
 * withBanners, commonAllApps, withoutBanners. Tapping a name opens that app's store page by
 * package name. Exit finishes this activity. Cancel starts SubangJaya and then finishes.
 */
package com.branevex.photoframes.exit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.branevex.photoframes.JohorBahruTengah.MalaccaCity;
import com.branevex.photoframes.KualaLumpur.SubangJaya;
import com.branevex.photoframes.exit.services.Common;

import java.util.ArrayList;

/**
 * The exit dialog: the promoted apps in Common's lists, each opening its store page, with Exit,
 * which closes the app, and Cancel, which starts the home screen again.
 */
public class SettingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ArrayList<MalaccaCity> apps = new ArrayList<MalaccaCity>();
		apps.addAll(Common.allAppsArrayList);
		apps.addAll(Common.withBannersArrayList);
		apps.addAll(Common.commonAllAppsArrayList);
		apps.addAll(Common.withoutBannersArrayList);
		// appNames shares its indices with apps, so the `which` passed to the item listener
		// indexes apps directly.
		String[] appNames = new String[apps.size()];
		for (int i = 0; i < appNames.length; i++) {
			appNames[i] = apps.get(i).getAppName();
		}

		// Not cancelable, so back and outside taps don't close the dialog; only the items and the
		// two buttons act.
		new AlertDialog.Builder(this).setTitle("Exit").setCancelable(false)
				.setItems(appNames, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
								"market://details?id=" + apps.get(which).getPackageName())));
					}
				}).setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// SubangJaya is started before finish() so the app returns to its home
						// screen instead of closing.
						startActivity(new Intent(SettingActivity.this, SubangJaya.class));
						finish();
					}
				}).show();
	}
}
