package com.branevex.photoframes.Kulim;

import com.branevex.photoframes.R;

/**
 * 2D frames: the 3D frame screen with its own header, frames and Cat.
 */
public class KualaLangat extends Kangar {

	public KualaLangat() {
		headerName = "2D Frame";
		cat = 2;
		frames = new int[] { R.drawable.twod_frame1, R.drawable.twod_frame2,
				R.drawable.twod_frame3 };
	}
}
