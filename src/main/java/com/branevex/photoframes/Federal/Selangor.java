/*
 * Holds the ad key strings, the app's folder layout under external storage, and static helpers the
 * screens call directly: a frame-file check, a zip extractor, a rating dialog and a store search
 * link. isFrameFileFound looks under root + SDCardPath + frames + dirName. A zip unpacked by unzip
 * into that frames folder, with entries that begin with the frame's directory name, is then found
 * by it.
 */
package com.branevex.photoframes.Federal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Ad ids, the app's folders, and the helpers that the screens share.
 */
public class Selangor {

	public static final String AM_BANNER_ON_HOME = "admob-banner-home";
	public static final String AM_INTERTITIAL = "admob-interstitial";
	public static final String BG_Intertitial_KEY = "facebook-interstitial";
	public static final String TestDeviceID = "admob-test-device";
	public static final String TestDeviceFB = "facebook-test-device";

	/** The app's folder under external storage, and its frames folder inside it. */
	public static final String SDCardPath = "/PhotoFrames/";
	public static final String frames = "frames/";

	/**
	 * The path is built by plain concatenation, e.g. dirName "Love" and fileName "mask.png" give
	 * <root>/PhotoFrames/frames/Love/mask.png. Only existence is checked; the file is never
	 * opened.
	 */
	public static boolean isFrameFileFound(String dirName, String fileName) {
		return new File(Environment.getExternalStorageDirectory() + SDCardPath
				+ frames + dirName + "/" + fileName).exists();
	}

	/** Writes every entry of the zip, folders included, under targetDir. */
	public static void unzip(File zip, String targetDir) throws IOException {
		ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zip));
		try {
			byte[] buffer = new byte[8192];
			ZipEntry entry;
			// getNextEntry moves the stream to the next entry's data. The inner read loop then
			// returns -1 at the end of that entry, not of the archive, so each pass copies exactly
			// one entry.
			while ((entry = zipInputStream.getNextEntry()) != null) {
				File file = new File(targetDir, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// Parent folders are made here as well, because a zip may list a file before its
				// folder entry or leave the folder entry out.
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				int count;
				while ((count = zipInputStream.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
				out.close();
			}
		} finally {
			zipInputStream.close();
		}
	}

	/**
	 * Rate opens this app's store page through the market: scheme, built from getPackageName().
	 * Later has a null listener, so it only dismisses the dialog.
	 */
	public static void ratingDialog(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("Rate Us")
				.setMessage("If you enjoy this app, please take a moment to rate it.")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + activity.getPackageName())));
					}
				}).setNegativeButton("Later", null).show();
	}

	/**
	 * The search query is fixed, so every caller lands on the same publisher listing.
	 */
	public static void moreApps(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://search?q=pub:Branevex")));
	}
}
