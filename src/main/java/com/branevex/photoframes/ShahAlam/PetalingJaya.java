/*
 * Opens a SQLite database, photoframes.db at version 1. Its PhotoFrame table is created and filled
 * from the CSV asset only when the database file is first created. createDatabase forces that
 * first open. getAllPhotoFrameData then reads every row back as AlorSetar objects in insertion
 * order.
 */
package com.branevex.photoframes.ShahAlam;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.branevex.photoframes.JohorBahruTengah.AlorSetar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The local frames database. Its PhotoFrame table is created once and filled from
 * assets/photoframes.csv, one frame a line: DirName,ZipName,Smallpreview.
 */
public class PetalingJaya extends SQLiteOpenHelper {

	private Context mContext;

	public PetalingJaya(Context context) {
		super(context, "photoframes.db", null, 1);
		mContext = context;
	}

	/**
	 * Opening for writing runs onCreate if the file does not exist yet; close then releases the
	 * connection.
	 */
	public void createDatabase() {
		getWritableDatabase();
		close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE PhotoFrame (DirName TEXT, ZipName TEXT, Smallpreview TEXT)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					mContext.getAssets().open("photoframes.csv"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// The split is on a bare comma with no quoting, and spaces are kept. "Happy
				// Birthday,happy_birthday.zip,happy_birthday_small.jpg" gives three fields. A line
				// with fewer than three fields throws ArrayIndexOutOfBoundsException.
				String[] fields = line.split(",");
				ContentValues values = new ContentValues();
				values.put("DirName", fields[0]);
				values.put("ZipName", fields[1]);
				values.put("Smallpreview", fields[2]);
				db.insert("PhotoFrame", null, values);
			}
			reader.close();
		} catch (IOException e) {
			// SQLiteOpenHelper runs onCreate inside a transaction, so throwing here rolls back the
			// table and any inserted rows.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ArrayList<AlorSetar> getAllPhotoFrameData() {
		ArrayList<AlorSetar> arrayList = new ArrayList<AlorSetar>();
		// Ordering by rowid returns rows in CSV line order.
		Cursor c = getReadableDatabase().query("PhotoFrame", new String[] {
				"DirName", "ZipName", "Smallpreview" }, null, null, null, null, "rowid");
		while (c.moveToNext()) {
			arrayList.add(new AlorSetar(c.getString(0), c.getString(1), c.getString(2)));
		}
		c.close();
		return arrayList;
	}
}
