/*
 * Robolectric tests for the downloadable-frames grid, Taiping, which the home screen shows after
 * the photoframe button. Before each test, the Love frame's files are put on disk, DownloadURL is
 * pointed at a local HttpServer that answers every path with the same PNG and records the path,
 * and the grid is opened. Downloads go through Robolectric's ShadowDownloadManager. finish and
 * report act as the download manager: they write the zip and broadcast ACTION_DOWNLOAD_COMPLETE,
 * which is how the tests move Taiping's download queue forward.
 */
package com.branevex.photoframes.Kulim;

import static com.branevex.photoframes.Kulim.HomeTest.idle;
import static com.branevex.photoframes.Kulim.HomeTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.branevex.photoframes.Federal.Selangor;
import com.branevex.photoframes.KualaLumpur.SubangJaya;
import com.branevex.photoframes.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TaipingTest {

	SubangJaya home;
	Taiping grid;
	HttpServer server;
	/**
	 * Synchronized because the server handler adds paths on its own threads while the test reads
	 * the list.
	 */
	List<String> paths = Collections.synchronizedList(new ArrayList<String>());
	File frames = new File(Environment.getExternalStorageDirectory(), "PhotoFrames/frames");

	/** A frames server on this machine, serving a picture at every path, and the frame grid. */
	@Before
	public void openTheGrid() throws Exception {
		// The preview is written first, since the handler reads its length and bytes on every
		// request.
		final File preview = new File(frames.getParentFile(), "served.png");
		picture(preview);
		// Port 0 lets the system pick a free port; it is read back through getAddress().getPort().
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			paths.add(exchange.getRequestURI().getRawPath());
			exchange.sendResponseHeaders(200, preview.length());
			OutputStream body = exchange.getResponseBody();
			Files.copy(preview.toPath(), body);
			body.close();
		});
		server.start();
		// frame.jpg, mask.png and preview.jpg make Love count as on disk, so its row shows no
		// download icon.
		picture(new File(frames, "Love/frame.jpg"));
		picture(new File(frames, "Love/mask.png"));
		picture(new File(frames, "Love/preview.jpg"));

		home = Robolectric.buildActivity(SubangJaya.class).setup().get();
		// commit() writes synchronously, so the URL is stored before the grid reads it. The
		// trailing slash matters because frame paths are appended directly.
		home.getSharedPreferences("photoframes", Context.MODE_PRIVATE).edit()
				.putString("DownloadURL", "http://127.0.0.1:" + server.getAddress().getPort() + "/")
				.commit();
		idle();
		home.findViewById(R.id.photoframe).performClick();
		idle();
		grid = (Taiping) home.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
		// Taiping reads the storage root once per JVM: point it at this test's.
		Field path = Taiping.class.getDeclaredField("path");
		path.setAccessible(true);
		// set takes null because the field is static; setAccessible is needed because it is
		// private.
		path.set(null, Environment.getExternalStorageDirectory().toString());
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	View frame(int position, int view) {
		// findViewHolderForAdapterPosition returns only rows already laid out; all four rows are
		// bound here.
		return grid.mainPip.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
	}

	@Test
	public void gridShowsLocalAndServedPreviews() throws Exception {
		// The four rows match the four CSV lines. Row 0 (Love) is on disk and hides its download
		// icon; row 2 (Happy Birthday) is not and shows it.
		assertEquals(4, grid.gridAdapter.getItemCount());
		assertEquals(View.GONE, frame(0, R.id.download_icon).getVisibility());
		assertEquals(View.VISIBLE, frame(2, R.id.download_icon).getVisibility());
		ImageView served = (ImageView) frame(2, R.id.ThemePreviewImage);
		// The served preview loads off the main thread. The loop waits up to 100 times, sleeping
		// 50 ms and advancing the looper, until the result is posted back.
		for (int i = 0; i < 100 && served.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(paths.toString(),
				paths.contains("/PhotoFrames/Happy%20Birthday/happy_birthday_small.jpg"));
		assertNotNull(served.getDrawable());
	}

	@Test
	public void tapOnAFrameOnDiskOpensThePicker() throws Exception {
		// Once frame.jpg and mask.png exist in the Happy Birthday folder, a tap on row 2 opens the
		// picker with Cat 3 and counter 4 and saves Happy Birthday as PipName.
		picture(new File(frames, "Happy Birthday/frame.jpg"));
		picture(new File(frames, "Happy Birthday/mask.png"));
		frame(2, R.id.ThemePreviewImage).performClick();
		assertEquals(3, SubangJaya.Cat);
		assertEquals(4, SubangJaya.counter);
		assertEquals(Intent.ACTION_PICK, shadowOf(home).getNextStartedActivity().getAction());
		assertEquals("Happy Birthday", home.getSharedPreferences("photoframes",
				Context.MODE_PRIVATE).getString("PipName", null));
		home.onBackPressed();
		idle();
		assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.MainContainer)
				instanceof Padawan);
	}

	@Test
	public void downloadsRunOneAtATimeInTapOrderAndUnzipIntoTheFramesFolder() throws Exception {
		DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
		ShadowDownloadManager shadowDownloads = shadowOf(downloads);

		// Taps on rows 2, 1 and then 2 again start only one request. Row 1 waits its turn, and the
		// repeat tap on row 2 adds nothing.
		frame(2, R.id.ThemePreviewImage).performClick();
		frame(1, R.id.ThemePreviewImage).performClick();
		frame(2, R.id.ThemePreviewImage).performClick();
		assertEquals(1, shadowDownloads.getRequestCount());
		// A queued row already shows its progress view before its download starts.
		assertEquals(View.VISIBLE, frame(1, R.id.LL_Progress).getVisibility());
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/PhotoFrames/";
		// The running request is the first tap's zip, ZipName under DirName.
		assertEquals(url + "Happy%20Birthday/happy_birthday.zip",
				shadowOf(shadowDownloads.getRequest(grid.downloadId)).getUri().toString());

		// Finishing the first download deletes the zip, unpacks its entries into the frames
		// folder, and starts the queued Nature download.
		File zip = finish(shadowDownloads, "Happy Birthday/");
		assertFalse(zip.exists());
		assertTrue(new File(frames, "Happy Birthday/frame.jpg").exists());
		assertTrue(Selangor.isFrameFileFound("Happy Birthday", "mask.png"));
		idle();
		assertEquals(View.GONE, frame(2, R.id.download_icon).getVisibility());
		assertEquals(2, shadowDownloads.getRequestCount());
		assertEquals(url + "Nature/nature.zip",
				shadowOf(shadowDownloads.getRequest(grid.downloadId)).getUri().toString());

		finish(shadowDownloads, "Nature/");
		assertTrue(Selangor.isFrameFileFound("Nature", "frame.jpg"));
		// Still two requests after Nature, so the repeat tap on row 2 was never queued.
		assertEquals(2, shadowDownloads.getRequestCount());
	}

	@Test
	public void aFailedDownloadOrAZipCutShortEndsItsTurnInTheQueue() throws Exception {
		ShadowDownloadManager downloads = shadowOf((DownloadManager) home
				.getSystemService(Context.DOWNLOAD_SERVICE));
		frame(2, R.id.ThemePreviewImage).performClick();
		frame(1, R.id.ThemePreviewImage).performClick();
		// A failed status starts the next queued download and hides the failed row's progress
		// view.
		report(downloads, DownloadManager.STATUS_FAILED);
		assertEquals(2, downloads.getRequestCount());
		assertEquals(View.GONE, frame(2, R.id.LL_Progress).getVisibility());

		// A zip cut short after its first entry's header.
		DownloadManager.Request request = downloads.getRequest(grid.downloadId);
		FileOutputStream cut = new FileOutputStream(shadowOf(request).getDestination().getPath());
		// The ZipOutputStream is never finished; closing the underlying file leaves only a local
		// header, no data and no central directory.
		new ZipOutputStream(cut).putNextEntry(new ZipEntry("Nature/frame.jpg"));
		cut.close();
		report(downloads, DownloadManager.STATUS_SUCCESSFUL);
		// A zip that can't be fully unpacked puts the row back to its download icon, clears its
		// progress, and leaves the row free to be tapped again. The third request count proves
		// that.
		assertEquals(View.VISIBLE, frame(1, R.id.download_icon).getVisibility());
		assertEquals(View.GONE, frame(1, R.id.LL_Progress).getVisibility());
		frame(2, R.id.ThemePreviewImage).performClick();
		assertEquals(3, downloads.getRequestCount());
	}

	/** DownloadManager's part: writes the frame's zip to the request's destination, reports it. */
	File finish(ShadowDownloadManager downloads, String folder) throws IOException {
		// grid.downloadId is the id of the download currently running.
		DownloadManager.Request request = downloads.getRequest(grid.downloadId);
		File zip = new File(shadowOf(request).getDestination().getPath());
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// A folder entry comes first, then two files whose bytes are just their own names; only
		// the files' existence is checked.
		for (String name : new String[] { folder, folder + "frame.jpg", folder + "mask.png" }) {
			out.putNextEntry(new ZipEntry(name));
			out.write(name.getBytes());
		}
		out.close();
		report(downloads, DownloadManager.STATUS_SUCCESSFUL);
		return zip;
	}

	/** DownloadManager's report of the current download's status. */
	void report(ShadowDownloadManager downloads, int status) {
		// The status is set before the broadcast so that the receiver's query sees it.
		shadowOf(downloads.getRequest(grid.downloadId)).setStatus(status);
		home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		idle();
	}

	@Test
	public void interstitialLoadsAndFallsBackToAdMobOnError() throws Exception {
		// interstitialAd is private, so reflection is the only way to check that it was created.
		Field facebook = Taiping.class.getDeclaredField("interstitialAd");
		facebook.setAccessible(true);
		assertNotNull(facebook.get(grid));
		// onError is called with nulls to trigger the error path, which must leave an AdMob
		// interstitial loaded.
		grid.onError(null, null);
		idle();
		assertTrue(grid.interstitial.isLoaded());
	}
}
