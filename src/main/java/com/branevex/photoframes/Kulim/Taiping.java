/*
 * Shows the photo frames stored in the local database as a three-column grid and downloads the
 * missing ones. A frame counts as present only when both frame.jpg and mask.png exist in its
 * folder; its cell then shows the local preview, and a tap hands off to the gallery picker through
 * static SubangJaya fields. A tap on a missing frame adds its position to a queue. The adapter
 * downloads one zip at a time with DownloadManager, and a broadcast receiver unzips each finished
 * file, drops it from the queue and starts the next. The fragment also shows a banner and an
 * interstitial that tries Facebook first and falls back to AdMob when Facebook reports an error.
 */
package com.branevex.photoframes.Kulim;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.branevex.photoframes.Federal.Selangor;
import com.branevex.photoframes.Federal.Territories;
import com.branevex.photoframes.JohorBahruTengah.AlorSetar;
import com.branevex.photoframes.KualaLumpur.SubangJaya;
import com.branevex.photoframes.R;
import com.branevex.photoframes.ShahAlam.PetalingJaya;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Taiping extends Fragment implements InterstitialAdListener {

	RelativeLayout adViewContainer;
	Territories appPrefs;
	RecyclerView mainPip;
	public GridAdapter gridAdapter;
	String CategoryName;
	ArrayList<AlorSetar> arrayList;
	/**
	 * The external storage root, used by the receiver to find the downloaded zip. It must agree
	 * with the directory that Download builds from Environment.
	 */
	private static String path = Environment.getExternalStorageDirectory()
			.toString();
	long downloadId;
	GridLayoutManager gridLayoutManager;
	public InterstitialAd interstitial;
	public static ImageView imgButtonImage;
	String zipName;
	/**
	 * Adapter positions waiting to download, in tap order. Index 0 is the download in progress,
	 * and the receiver removes it when that download finishes or fails.
	 */
	ArrayList<Integer> stack;
	LinearLayout LL_Done;
	AdView adView;
	PetalingJaya databaseAdapter;
	DownloadManager downloadManager;
	DownloadManager.Request request;

	// FB
	private com.facebook.ads.InterstitialAd interstitialAd;

	public Taiping() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.frame_fragment_pip,
				container, false);

		// The SDK is initialised before activateApp and before any Facebook ad is created below.
		FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
		AppEventsLogger.activateApp(getActivity());

		AdSettings.addTestDevice(Selangor.TestDeviceFB);
		mainPip = rootView.findViewById(R.id.mainPip);
		imgButtonImage = rootView.findViewById(R.id.imgButtonImage);
		imgButtonImage.setVisibility(View.GONE);
		TextView txtHeaderText = rootView
				.findViewById(R.id.txtHeaderName);
		txtHeaderText.setText("Photo Frame");

		gridLayoutManager = new GridLayoutManager(getActivity(), 3);
		mainPip.setLayoutManager(gridLayoutManager);

		arrayList = new ArrayList<AlorSetar>();
		appPrefs = new Territories(getActivity());
		databaseAdapter = new PetalingJaya(getActivity());

		// The grid's contents come entirely from the database rows. Whether a frame is downloaded
		// is worked out per cell when it is bound.
		arrayList.addAll(databaseAdapter.getAllPhotoFrameData());

		gridAdapter = new GridAdapter(getActivity(), arrayList);
		mainPip.setAdapter(gridAdapter);
		stack = new ArrayList<Integer>();
		// Starts the interstitial chain: Facebook first, with onError switching to AdMob.
		loadInterstitialAd();

		adViewContainer = rootView
				.findViewById(R.id.RL_BannerAd);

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
					adViewContainer.removeAllViews();
					adViewContainer.addView(adView);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Each view makes its own banner, so the old one goes with its view.
		adView.destroy();
		super.onDestroyView();
	}

	/**
	 * The AdMob fallback. It creates and loads an interstitial, and its onAdLoaded shows the ad
	 * right away through displayInterstitial.
	 */
	public void displayAdMobInAd() {
		try {
			interstitial = new InterstitialAd(getActivity());
			interstitial.setAdUnitId(Selangor.AM_INTERTITIAL);
		} catch (NullPointerException e) {
		} catch (Exception e) {
		}
		AdRequest adRequest = new AdRequest.Builder()//
				.addTestDevice(Selangor.TestDeviceID)//
				.build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				displayInterstitial();
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}
		});
	}

	public void displayInterstitial() {

		try {
			// show is called only once the ad reports it is loaded.
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
		} catch (Exception e) {
		}
	}

	private void loadInterstitialAd() {
		interstitialAd = new com.facebook.ads.InterstitialAd(getActivity(),
				Selangor.BG_Intertitial_KEY);
		interstitialAd.setAdListener(this);
		interstitialAd.loadAd();
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onError(Ad ad, AdError adError) {
		// A Facebook load error is the only path that reaches the AdMob interstitial.
		displayAdMobInAd();
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// The Facebook interstitial is shown as soon as it loads, with no user action.
		interstitialAd.show();
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

	public class GridAdapter extends
			RecyclerView.Adapter<GridAdapter.ViewHolder> {
		private Context mContext;
		private ArrayList<AlorSetar> arrayList;
		private Activity activity;
		int height, width, w;
		Display display;

		/**
		 * True while a download is running and the receiver is registered. It is cleared only when
		 * the queue empties.
		 */
		boolean currentDownloadingFlag = false;

		public class ViewHolder extends RecyclerView.ViewHolder {

			protected ImageView imageView;
			protected ImageView download_icon;
			FrameLayout LL_Progress;

			public ViewHolder(View view) {
				super(view);

				this.imageView = view
						.findViewById(R.id.ThemePreviewImage);

				this.download_icon = view
						.findViewById(R.id.download_icon);

				LL_Progress = view
						.findViewById(R.id.LL_Progress);

			}
		}

		public GridAdapter(Context mContext, ArrayList<AlorSetar> _arrayList) {
			this.mContext = mContext;
			arrayList = _arrayList;
			activity = (Activity) mContext;

			display = activity.getWindowManager().getDefaultDisplay();

			height = display.getHeight();
			width = display.getWidth();

			w = (width * 28) / 100;

		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			// create a new view
			View itemLayoutView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.frame_home_sub_adapter_layout, parent,
							false);
			// The context is replaced with the parent's context, which Picasso then uses to load
			// previews.
			mContext = parent.getContext();

			// create ViewHolder
			return new ViewHolder(itemLayoutView);
		}

		@Override
		public void onBindViewHolder(final ViewHolder holder, final int position) {
			try {

				// The URL form of the folder name encodes spaces, while pipname keeps the raw name
				// for local paths. For example, "Love Frames" becomes "Love%20Frames" in the URL
				// but stays "Love Frames" on disk.
				String NewCategoryName = arrayList.get(position).getDirName()
						.trim().replaceAll(" ", "%20");

				String pipname = arrayList.get(position).getDirName().trim();

				holder.download_icon.setVisibility(View.VISIBLE);
				// The download icon shows by default and is hidden only when both required files
				// are present.
				if (Selangor.isFrameFileFound(pipname, "frame.jpg")
						&& Selangor.isFrameFileFound(pipname, "mask.png")) {
					holder.download_icon.setVisibility(View.GONE);

					String path = Environment.getExternalStorageDirectory()
							.toString();
					File file = new File(path + Selangor.SDCardPath
							+ Selangor.frames + pipname + "/preview.jpg");
					holder.imageView.setImageURI(Uri.fromFile(file));

				} else {
					Picasso.with(mContext)
							.load(appPrefs.getDownloadURL() + "PhotoFrames/"
									+ NewCategoryName + "/"
									+ arrayList.get(position).getSmallpreview())
							.into(holder.imageView);
				}

				// Download in progress
				if (stack.contains(position)) {
					holder.LL_Progress.setVisibility(View.VISIBLE);
				} else {
					holder.LL_Progress.setVisibility(View.GONE);
				}

				// The position is stored as a string tag so the click handler can read it back
				// from the view.
				holder.imageView.setTag("" + position);
				holder.imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						try {

							int pos = Integer.parseInt((v.getTag().toString()));
							String pipname = arrayList.get(pos).getDirName().trim();

							if (Selangor.isFrameFileFound(pipname, "frame.jpg")
									&& Selangor.isFrameFileFound(pipname,
											"mask.png")) {

								// Cat and counter are set before pickFromGallery so that call can
								// read them. The chosen frame name is then saved in prefs.
								SubangJaya.counter = 4;
								SubangJaya.Cat = 3;
								SubangJaya.pickFromGallery();
								appPrefs.setPipName(pipname);
							} else {
								// A second tap on a queued frame adds no duplicate entry.
								if (!stack.contains(pos)) {
									stack.add(pos);
								}

								// A download starts here only when none is running. Otherwise the
								// position waits in the queue until the receiver reaches it. An
								// idle adapter means the queue was empty, so pos is now at index
								// 0, which is the entry the receiver removes.
								if (currentDownloadingFlag == false) {
									currentDownloadingFlag = true;
									Download(pos);
									// Registered once for the whole queue, so each broadcast is
									// handled once.
									SubangJaya.activity.registerReceiver(downloadReceiver,
											new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
								}
								// The spinner is shown at once, without waiting for a rebind.
								holder.LL_Progress.setVisibility(View.VISIBLE);

							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public int getItemCount() {
			return arrayList.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			// Giving each position its own view type means a holder is only reused for the same
			// position.
			return position;
		}

		// Downloads

		private void Download(int position) {

			// Zips land in a temp folder under the frames directory, which the receiver unzips
			// into.
			File direct = new File(Environment.getExternalStorageDirectory()
					+ Selangor.SDCardPath + Selangor.frames + "temp/");

			if (!direct.exists()) {
				direct.mkdirs();
			}

			downloadManager = (DownloadManager) SubangJaya.activity
					.getSystemService(Context.DOWNLOAD_SERVICE);

			// The download URL uses the same base, folder encoding and layout as the preview URL,
			// but ends with the zip name.
			CategoryName = arrayList.get(position).getDirName().trim()
					.replaceAll(" ", "%20");
			zipName = arrayList.get(position).getZipName().trim();

			Uri downloadUri = Uri.parse(appPrefs.getDownloadURL()
					+ "PhotoFrames/" + CategoryName + "/" + zipName);

			request = new DownloadManager.Request(downloadUri);

			// Wi-Fi or mobile data is allowed, but roaming is not. The file goes to temp/zipName,
			// the path the receiver later rebuilds.
			request.setAllowedNetworkTypes(
					DownloadManager.Request.NETWORK_WIFI
							| DownloadManager.Request.NETWORK_MOBILE)
					.setAllowedOverRoaming(false).setTitle("Themes Downloading")
					.setDescription("Themes Downloading, Please Wait ...")
					.setDestinationUri(Uri.fromFile(new File(direct, zipName)));

			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			// downloadId, zipName and request hold only the current download, and each Download
			// call overwrites them.
			downloadId = downloadManager.enqueue(request);
		}

		private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				// The receiver gets every download-complete broadcast and looks only at the status
				// of downloadId.
				DownloadManager.Query query = new DownloadManager.Query();

				// Filtering by downloadId means that only the current download's row is read.
				query.setFilterById(downloadId);

				Cursor c = downloadManager.query(query);
				if (c.moveToFirst()) {
					int status = c
							.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
					if (status == DownloadManager.STATUS_SUCCESSFUL) {
						try {

							request.setDescription("Please Wait ...");

							// The zip path is rebuilt from zipName of the current download. It is
							// extracted into the frames folder, where isFrameFileFound then finds
							// frame.jpg and mask.png.
							File file = new File(path + Selangor.SDCardPath
									+ Selangor.frames + "temp/" + zipName);
							Selangor.unzip(file, path + Selangor.SDCardPath
									+ Selangor.frames);
							if (!file.delete()) {
								request.setDescription("Download Complete");
							}

							try {
								// The finished position leaves the queue. If the next position
								// exists, it is now at index 0.
								stack.remove(0);

								// continue with the next queued download, if any
								if (stack.size() != 0) {
									Download(stack.get(0));
								} else {
									currentDownloadingFlag = false;
									SubangJaya.activity
											.unregisterReceiver(downloadReceiver);
								}

							} catch (Exception e) {
								return;
							} finally {
								// This still runs on the early return, so the grid always
								// refreshes its icons and spinners.
								gridAdapter.notifyDataSetChanged();
							}

						} catch (IOException e) {
							e.printStackTrace();
							// A zip that can't be unzipped ends like a failed download.
							status = DownloadManager.STATUS_FAILED;
						}

					}
					// This branch also catches zips that failed to unzip, because the status was
					// changed to failed above.
					if (status == DownloadManager.STATUS_FAILED) {
						request.setDescription("Download failed");
						// The failed entry leaves the queue too, so the next one can start.
						stack.remove(0);
						if (stack.size() != 0) {
							Download(stack.get(0));
						} else {
							currentDownloadingFlag = false;
							SubangJaya.activity.unregisterReceiver(downloadReceiver);
						}
						gridAdapter.notifyDataSetChanged();
					}
				}
				// The cursor is closed whatever the status was.
				c.close();
			}
		};

	}
}
