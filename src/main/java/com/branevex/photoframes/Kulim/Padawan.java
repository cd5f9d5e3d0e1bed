/*
 * Builds the app's home screen as a fragment: it inflates the main layout, looks up nine image
 * buttons plus a logo, and places them at positions computed from the screen width. FindControls
 * wires the click listeners and starts a banner ad, and PlaceControls then sizes and places the
 * views it found. Each click goes one of three ways: it replaces the main container with another
 * fragment, starts an activity, or calls static helpers on Selangor and SubangJaya.
 */
package com.branevex.photoframes.Kulim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.branevex.photoframes.Federal.Selangor;
import com.branevex.photoframes.KualaLumpur.Klang;
import com.branevex.photoframes.KualaLumpur.SubangJaya;
import com.branevex.photoframes.R;
import com.branevex.photoframes.exit.SettingActivity;
import com.branevex.photoframes.exit.services.Common;

public class Padawan extends Fragment implements View.OnClickListener {
	AdView adView;
	RelativeLayout RL_BannerAd;

	ImageView logo, threed, twod, photoframe, photoeditor, mywork, ad, rateus,
			privacy, moreapp;

	LinearLayout llone, lltwo, llthree;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_main, container,
				false);

		// FindControls must run first because PlaceControls reads the view fields it assigns. An
		// exception from either is only printed, and the inflated view is still returned.
		try {

			FindControls(rootView);
			PlaceControls();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Each view makes its own banner, so the old one goes with its view.
		adView.destroy();
		super.onDestroyView();
	}

	private void FindControls(View rootView) {

		logo = rootView.findViewById(R.id.logo);
		threed = rootView.findViewById(R.id.threed);
		twod = rootView.findViewById(R.id.twod);
		photoframe = rootView.findViewById(R.id.photoframe);
		photoeditor = rootView.findViewById(R.id.photoeditor);
		mywork = rootView.findViewById(R.id.mywork);
		ad = rootView.findViewById(R.id.ad);
		rateus = rootView.findViewById(R.id.rateus);
		privacy = rootView.findViewById(R.id.privacy);
		moreapp = rootView.findViewById(R.id.moreapp);

		threed.setOnClickListener(this);
		twod.setOnClickListener(this);
		photoframe.setOnClickListener(this);
		photoeditor.setOnClickListener(this);
		mywork.setOnClickListener(this);
		ad.setOnClickListener(this);
		rateus.setOnClickListener(this);
		privacy.setOnClickListener(this);
		moreapp.setOnClickListener(this);

		// Banner Ad
		RL_BannerAd = rootView
				.findViewById(R.id.adViewContainer);

		// setupAd
		adView = new AdView(getActivity());
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(Selangor.AM_BANNER_ON_HOME);

		AdRequest adRequest = new AdRequest.Builder()//
				.addTestDevice(Selangor.TestDeviceID)//
				.build();
		adView.loadAd(adRequest);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				try {
					// The container is emptied before the banner is added, so it holds only this
					// AdView. A view that already has a parent cannot be added again if onAdLoaded
					// fires more than once.
					RL_BannerAd.removeAllViews();
					RL_BannerAd.addView(adView);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

	}

	private void PlaceControls() {

		// Every size and position below comes from the width alone. The height is only logged.
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		Log.e("width", "" + width);
		Log.e("hight", "" + height);

		// Logo

		RelativeLayout.LayoutParams logoParam = new RelativeLayout.LayoutParams(
				(width * 48) / 100, (width * 48) / 100);
		// The logo is a square 48% of the screen width, with 8% margins on each side. At a width
		// of 1080 that gives 1080*48/100 = 518 px per side and 86 px margins. Multiplying before
		// dividing means the integer division truncates only once.
		logoParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		logoParam.setMargins((width * 8) / 100, (width * 8) / 100,
				(width * 8) / 100, (width * 8) / 100);

		logo.setLayoutParams(logoParam);

		// Buttons

		RelativeLayout.LayoutParams Param = new RelativeLayout.LayoutParams(
				(width * 22) / 100,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// All nine buttons share this one LayoutParams object: 22% of the width wide (237 px at
		// 1080) with wrap-content height. A change to it affects every button.
		threed.setLayoutParams(Param);
		twod.setLayoutParams(Param);
		photoframe.setLayoutParams(Param);
		photoeditor.setLayoutParams(Param);
		mywork.setLayoutParams(Param);
		ad.setLayoutParams(Param);
		rateus.setLayoutParams(Param);
		privacy.setLayoutParams(Param);
		moreapp.setLayoutParams(Param);

		// First Row
		threed.setX((width * 10) / 100);
		// The columns sit at 10, 39 and 67% of the width and the rows at 57, 86 and 116%. At 1080
		// that gives x = 108, 421, 723 and y = 615, 928, 1252. The first row starts just below the
		// logo's 8% top margin plus its 48% side, which come to 56%.
		threed.setY((width * 57) / 100);

		twod.setX((width * 39) / 100);
		twod.setY((width * 57) / 100);

		photoframe.setX((width * 67) / 100);
		photoframe.setY((width * 57) / 100);

		// Second Row
		photoeditor.setX((width * 10) / 100);
		photoeditor.setY((width * 86) / 100);

		mywork.setX((width * 39) / 100);
		mywork.setY((width * 86) / 100);

		ad.setX((width * 67) / 100);
		ad.setY((width * 86) / 100);
		// Three Row

		rateus.setX((width * 10) / 100);
		rateus.setY((width * 116) / 100);

		privacy.setX((width * 39) / 100);
		privacy.setY((width * 116) / 100);

		moreapp.setX((width * 67) / 100);
		moreapp.setY((width * 116) / 100);

	}

	@Override
	public void onClick(View v) {
		FragmentManager fragmentManager = getFragmentManager();
		switch (v.getId()) {
		// Each fragment replaces the contents of MainContainer and is added to the back stack, so
		// Back returns to this screen.
		case R.id.threed:
			Kangar threeDframefragment = new Kangar();
			fragmentManager.beginTransaction()
					.replace(R.id.MainContainer, threeDframefragment)
					.addToBackStack(null).commit();
			break;
		case R.id.twod:
			KualaLangat twoDframefragment = new KualaLangat();
			fragmentManager.beginTransaction()
					.replace(R.id.MainContainer, twoDframefragment)
					.addToBackStack(null).commit();
			break;
		case R.id.photoframe:

			Taiping photoFrameFragment = new Taiping();
			fragmentManager.beginTransaction()
					.replace(R.id.MainContainer, photoFrameFragment).addToBackStack(null)
					.commit();
			break;
		case R.id.photoeditor:
			// Cat and counter are static fields set before pickFromGallery is called, so that call
			// can read them. The editor uses Cat 4 with counter 1, while the frame grid uses Cat 3
			// with counter 4.
			SubangJaya.Cat = 4;
			SubangJaya.counter = 1;
			SubangJaya.pickFromGallery();
			break;
		case R.id.mywork:
			startActivity(new Intent(getActivity(), Klang.class));
			getActivity().overridePendingTransition(R.anim.right_in,
					R.anim.left_out);
			break;
		case R.id.ad:
			// When all four lists in Common are empty, the button behaves like the more-apps
			// button. Otherwise it closes the host activity and opens SettingActivity with the
			// "Exit Dialog" extra set to "OnClick".
			if (Common.allAppsArrayList.size() == 0 &&
					Common.withBannersArrayList.size() == 0 &&
					Common.commonAllAppsArrayList.size() == 0 &&
					Common.withoutBannersArrayList.size() == 0) {

				Selangor.moreApps(getActivity());

			} else {

				getActivity().finish();
				Intent intent = new Intent(getActivity(), SettingActivity.class);
				intent.putExtra("Exit Dialog", "OnClick");
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.right_in,
						R.anim.left_out);
				getActivity().finish();

			}
			break;

		case R.id.rateus:
			Selangor.ratingDialog(getActivity());
			break;
		case R.id.privacy:

			Miri privacyPolicyFragment = new Miri();
			fragmentManager.beginTransaction()
					.replace(R.id.MainContainer, privacyPolicyFragment)
					.addToBackStack(null).commit();
			break;
		case R.id.moreapp:

			Selangor.moreApps(getActivity());

			break;

		}
	}

}
