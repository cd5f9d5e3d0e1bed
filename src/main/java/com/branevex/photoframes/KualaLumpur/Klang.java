/*
 * Lists the pictures saved directly in the app's external-storage folder and shows them in a
 * three-column grid. Only regular files ending in .jpg or .png, in any letter case, are kept, so
 * pictures inside subfolders such as frames never appear.
 */
package com.branevex.photoframes.KualaLumpur;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.branevex.photoframes.Federal.Selangor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * My Work: a grid of the pictures (.jpg, .png) saved in the app's folder.
 */
public class Klang extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<File> pictures = new ArrayList<File>();
		// listFiles returns null when the folder is missing or unreadable; the grid is then just
		// empty.
		File[] files = new File(Environment.getExternalStorageDirectory()
				+ Selangor.SDCardPath).listFiles();
		if (files != null) {
			// File sorts by path name, so the grid is in alphabetical order.
			Arrays.sort(files);
			for (File file : files) {
				String name = file.getName().toLowerCase();
				if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".png"))) {
					pictures.add(file);
				}
			}
		}
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new ArrayAdapter<File>(this, 0, pictures) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// convertView is ignored, so each call makes a new ImageView and decodes the file
				// again.
				ImageView image = new ImageView(getContext());
				image.setImageURI(Uri.fromFile(getItem(position)));
				return image;
			}
		});
		setContentView(grid);
	}
}
