/*
 * Launches the app the way a device does. It reads the package's launch intent, builds whichever
 * activity the manifest names there and idles the main looper. It then prints the Application
 * class, the activity, and the position and size of each home-screen view, with no assertions.
 */
package com.branevex.photoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): Robolectric runs the manifest's Application, then the manifest's launcher
 * activity, and this prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest, so no activity class is hard-coded here.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent()
				.getClassName()).asSubclass(Activity.class), launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(app.getClass().getSimpleName() + " started " + home.getLocalClassName());
		for (String name : new String[] { "logo", "threed", "twod", "photoframe", "photoeditor",
				"mywork", "ad", "rateus", "privacy", "moreapp", "adViewContainer" }) {
			// getIdentifier resolves each view id by name at run time. A name missing from the
			// resources gives 0, findViewById then returns null, and the printf below throws.
			View view = home.findViewById(app.getResources().getIdentifier(name, "id",
					app.getPackageName()));
			// %4.0f rounds the float coordinates to whole pixels, padded to four characters so the
			// columns line up.
			System.out.printf("%-16s x=%4.0f y=%4.0f  %dx%d%n", name, view.getX(), view.getY(),
					view.getWidth(), view.getHeight());
		}
	}
}
