/*
 * Application subclass whose onCreate stores the application context and this instance in static
 * fields, then builds a PetalingJaya over that context and calls createDatabase.
 */
package com.branevex.photoframes;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.branevex.photoframes.ShahAlam.PetalingJaya;

/*
Application class - creates the database at startup
*/
public class Pahat extends android.app.Application {

    private RequestQueue mRequestQueue;
    private static Pahat mInstance;
    private static Context mContext;
    PetalingJaya objDb;

    @Override
    public void onCreate() {
        super.onCreate();
        // Any exception thrown here is caught and only printed, so startup continues even if
        // createDatabase fails.
        try {
            mContext = getApplicationContext();
            mInstance = this;
            objDb = new PetalingJaya(getApplicationContext());
            objDb.createDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
