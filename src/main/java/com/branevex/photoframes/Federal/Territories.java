package com.branevex.photoframes.Federal;

import android.content.Context;
import android.content.SharedPreferences;

import com.branevex.photoframes.R;

/**
 * The app's preferences: the frames server's base URL and the name of the chosen frame.
 */
public class Territories {

	private SharedPreferences preferences;
	private Context mContext;

	public Territories(Context context) {
		mContext = context;
		preferences = context.getSharedPreferences("photoframes", Context.MODE_PRIVATE);
	}

	/** The stored "DownloadURL", or else the download_url string; it ends in "/". */
	public String getDownloadURL() {
		return preferences.getString("DownloadURL", mContext.getString(R.string.download_url));
	}

	public void setPipName(String pipName) {
		preferences.edit().putString("PipName", pipName).apply();
	}
}
