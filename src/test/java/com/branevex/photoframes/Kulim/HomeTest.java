/*
 * Robolectric tests that start SubangJaya the way the launcher does and drive the home screen
 * through its buttons. They check which fragment MainContainer shows, which intent the activity
 * starts next, and what the frames database holds. Each test gets a fresh activity from startApp.
 * The helpers idle the main looper after clicks, so committed fragment transactions and shown
 * dialogs are in place before any assertion.
 */
package com.branevex.photoframes.Kulim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.branevex.photoframes.JohorBahruTengah.AlorSetar;
import com.branevex.photoframes.JohorBahruTengah.MalaccaCity;
import com.branevex.photoframes.KualaLumpur.Klang;
import com.branevex.photoframes.KualaLumpur.SubangJaya;
import com.branevex.photoframes.Pahat;
import com.branevex.photoframes.R;
import com.branevex.photoframes.ShahAlam.PetalingJaya;
import com.branevex.photoframes.exit.SettingActivity;
import com.branevex.photoframes.exit.services.Common;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	SubangJaya home;

	@Before
	public void startApp() {
		// setup() runs create, start, resume and visible, so the home fragment is already
		// committed.
		home = Robolectric.buildActivity(SubangJaya.class).setup().get();
		idle();
	}

	@After
	public void emptyPromotedApps() {
		// The static list outlives a test, so clearing it stops one test's promoted app from
		// reaching the next.
		Common.allAppsArrayList.clear();
	}

	static void idle() {
		// Runs every task queued on the main looper up to now.
		shadowOf(Looper.getMainLooper()).idle();
	}

	Fragment shown() {
		return home.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
	}

	void tap(int button) {
		// performClick calls the listener synchronously; the idle afterwards lets any fragment
		// transaction it commits take effect.
		home.findViewById(button).performClick();
		idle();
	}

	Intent nextStarted() {
		// Removes and returns the oldest started intent, so each call consumes one.
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void appStartCreatesTheDatabaseFromTheShippedFrames() {
		// The test never creates the database, so its existence proves startup did, under the
		// Pahat application.
		assertTrue(RuntimeEnvironment.getApplication() instanceof Pahat);
		assertTrue(home.getDatabasePath("photoframes.db").exists());
		ArrayList<String> names = new ArrayList<String>();
		for (AlorSetar frame : new PetalingJaya(home).getAllPhotoFrameData()) {
			names.add(frame.getDirName() + "|" + frame.getZipName() + "|" + frame.getSmallpreview());
		}
		// The rows must match the CSV lines in order, joined as DirName|ZipName|Smallpreview.
		assertEquals("[Love|love.zip|love_small.jpg, Nature|nature.zip|nature_small.jpg, "
				+ "Happy Birthday|happy_birthday.zip|happy_birthday_small.jpg, "
				+ "Flowers|flowers.zip|flowers_small.jpg]", names.toString());
	}

	@Test
	public void homeScreenPlacesTheButtonsFromTheWidthAndAddsTheBanner() {
		Padawan padawan = (Padawan) shown();
		int width = home.getWindowManager().getDefaultDisplay().getWidth();
		// Sizes and positions are integer percentages of the display width. A width of 320 gives a
		// logo 320*48/100 = 153 wide and twod at x = 124, y = 182.
		assertEquals(width * 48 / 100, padawan.logo.getLayoutParams().width);
		assertEquals(width * 22 / 100, padawan.moreapp.getLayoutParams().width);
		assertEquals(width * 39 / 100, padawan.twod.getX(), 0);
		assertEquals(width * 57 / 100, padawan.twod.getY(), 0);
		assertEquals(width * 67 / 100, padawan.ad.getX(), 0);
		assertEquals(width * 86 / 100, padawan.ad.getY(), 0);
		assertEquals(width * 116 / 100, padawan.rateus.getY(), 0);
		// The banner container must hold an AdView as its first child.
		assertTrue(padawan.RL_BannerAd.getChildAt(0) instanceof AdView);
	}

	@Test
	public void photoEditorOpensTheImagePicker() {
		tap(R.id.photoeditor);
		// The photo editor button sets Cat 4 and counter 1 before opening the picker.
		assertEquals(4, SubangJaya.Cat);
		assertEquals(1, SubangJaya.counter);
		assertEquals(Intent.ACTION_PICK, nextStarted().getAction());
	}

	@Test
	public void framesScreensOpenThePickerWithTheirCat() {
		// Pairs of button id and expected Cat; the header text is checked from the same number.
		int[][] screens = { { R.id.threed, 1 }, { R.id.twod, 2 } };
		for (int[] screen : screens) {
			tap(screen[0]);
			View frames = shown().getView();
			assertEquals(screen[1] == 1 ? "3D Frame" : "2D Frame",
					((TextView) frames.findViewById(R.id.txtHeaderName)).getText().toString());
			RecyclerView grid = (RecyclerView) frames.findViewById(R.id.mainPip);
			assertEquals(3, grid.getAdapter().getItemCount());
			// The third cell is tapped, but every cell stores the same Cat, so any cell would
			// pass.
			grid.getChildAt(2).performClick();
			assertEquals(screen[1], SubangJaya.Cat);
			assertEquals(Intent.ACTION_PICK, nextStarted().getAction());
			// Back returning to Padawan shows the frames screen was pushed onto the back stack.
			home.onBackPressed();
			idle();
			assertTrue(shown() instanceof Padawan);
		}
	}

	@Test
	public void myWorkShowsThePicturesInTheAppsFolder() throws Exception {
		tap(R.id.mywork);
		Intent myWork = nextStarted();
		// The My Work intent is kept and replayed after files are written, because Klang reads the
		// folder only in onCreate.
		assertEquals(0, count(myWork));
		File folder = new File(Environment.getExternalStorageDirectory(), "PhotoFrames");
		picture(new File(folder, "frames/Love/one.jpg"));
		picture(new File(folder, "one.jpg"));
		picture(new File(folder, "two.png"));
		// Four files are written, but the count is 2. The frames/Love picture sits in a subfolder,
		// and notes.txt has neither extension.
		picture(new File(folder, "notes.txt"));
		assertEquals(2, count(myWork));
	}

	/** Writes a picture (a PNG that ships with the app) to the file. */
	static void picture(File file) throws IOException {
		file.getParentFile().mkdirs();
		InputStream in = RuntimeEnvironment.getApplication().getResources()
				.openRawResource(R.drawable.threed_frame1);
		// Files.copy fails if the target exists, so each file may be written only once per test
		// run.
		Files.copy(in, file.toPath());
		in.close();
	}

	int count(Intent myWork) {
		Klang klang = Robolectric.buildActivity(Klang.class, myWork).setup().get();
		// The GridView is the only child of the content frame, because Klang passes it straight to
		// setContentView.
		return ((GridView) ((ViewGroup) klang.findViewById(android.R.id.content)).getChildAt(0))
				.getAdapter().getCount();
	}

	@Test
	public void rateUsOpensThisAppsStorePage() {
		tap(R.id.rateus);
		// The positive button of the newest dialog is Rate.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		idle();
		assertEquals("market://details?id=com.branevex.photoframes", nextStarted().getDataString());
	}

	@Test
	public void moreAppsAndAnEmptyAdButtonOpenThePublishersPage() {
		tap(R.id.moreapp);
		// With every promoted-app list empty, both moreapp and ad lead to the same publisher
		// search.
		assertEquals("market://search?q=pub:Branevex", nextStarted().getDataString());
		tap(R.id.ad);
		assertEquals("market://search?q=pub:Branevex", nextStarted().getDataString());
	}

	@Test
	public void adButtonWithPromotedAppsShowsTheExitDialog() {
		// One promoted app is enough to make the ad button finish home and start the exit dialog.
		Common.allAppsArrayList.add(new MalaccaCity("", "", "com.example.cards", "Cards", "", "",
				"", ""));
		tap(R.id.ad);
		assertTrue(home.isFinishing());
		// The exit activity is built from the intent home started, so the test follows the real
		// hand-over.
		SettingActivity exit = Robolectric.buildActivity(SettingActivity.class, nextStarted())
				.setup().get();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ListView apps = dialog.getListView();
		assertEquals("Cards", apps.getAdapter().getItem(0));
		// Item 0 opens the store page for the package of the app added above.
		apps.performItemClick(null, 0, 0);
		assertEquals("market://details?id=com.example.cards",
				shadowOf(exit).getNextStartedActivity().getDataString());
		// Cancel must start SubangJaya and finish the exit activity.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(SubangJaya.class.getName(),
				shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
		assertTrue(exit.isFinishing());
		// A second exit activity is built to test Exit, which finishes without starting anything.
		exit = Robolectric.buildActivity(SettingActivity.class).setup().get();
		((AlertDialog) ShadowAlertDialog.getLatestDialog())
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(exit.isFinishing());
		assertEquals(null, shadowOf(exit).getNextStartedActivity());
	}

	@Test
	public void privacyShowsThePolicyAndBackReturnsHome() {
		tap(R.id.privacy);
		// The privacy screen's root is a ScrollView whose first child is the TextView.
		assertTrue(((TextView) ((ViewGroup) shown().getView()).getChildAt(0)).getText().toString()
				.startsWith("Privacy Policy"));
		home.onBackPressed();
		idle();
		assertTrue(shown() instanceof Padawan);
	}
}
