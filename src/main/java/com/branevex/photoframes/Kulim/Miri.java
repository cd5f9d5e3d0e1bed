/*
 * Builds the privacy screen in code rather than from a layout: the privacy_policy string in a
 * padded TextView, wrapped in a ScrollView so long text scrolls.
 */
package com.branevex.photoframes.Kulim;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branevex.photoframes.R;

/**
 * Privacy policy screen.
 */
public class Miri extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		TextView text = new TextView(getActivity());
		text.setPadding(32, 32, 32, 32);
		text.setText(R.string.privacy_policy);
		ScrollView scrollView = new ScrollView(getActivity());
		scrollView.addView(text);
		return scrollView;
	}
}
