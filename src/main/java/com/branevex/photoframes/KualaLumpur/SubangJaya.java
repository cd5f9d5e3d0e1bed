package com.branevex.photoframes.KualaLumpur;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.branevex.photoframes.Kulim.Padawan;
import com.branevex.photoframes.R;

/**
 * Launcher activity. It shows the home screen in MainContainer and opens the gallery picker for
 * the screens, which set Cat and counter first.
 */
public class SubangJaya extends FragmentActivity {

	public static Activity activity;
	public static int Cat, counter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		activity = this;
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.MainContainer, new Padawan()).commit();
		}
	}

	public static void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 1);
	}
}
