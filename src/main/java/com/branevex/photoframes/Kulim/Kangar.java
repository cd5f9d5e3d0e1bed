/*
 * Shows a header and a three-column grid of frame drawables bundled with the app. Tapping any
 * frame stores this screen's cat in SubangJaya.Cat and starts the gallery picker through
 * SubangJaya's static activity. headerName, cat and frames are read only in onCreateView, so a
 * subclass that sets them in its constructor, as KualaLangat does, changes the screen without
 * overriding a method.
 */
package com.branevex.photoframes.Kulim;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branevex.photoframes.JohorBahruTengah.KotaKinabalu;
import com.branevex.photoframes.KualaLumpur.SubangJaya;
import com.branevex.photoframes.R;

import java.util.ArrayList;

/**
 * 3D frames: a three-column grid of the frames that ship with the app. A tap sets Cat and opens
 * the gallery picker. KualaLangat shows the 2D frames the same way.
 */
public class Kangar extends Fragment {

	String headerName = "3D Frame";
	/**
	 * Value written to SubangJaya.Cat on a tap; 1 here and 2 in KualaLangat.
	 */
	int cat = 1;
	int[] frames = { R.drawable.threed_frame1, R.drawable.threed_frame2,
			R.drawable.threed_frame3 };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.frame_fragment_pip,
				container, false);
		// The shared frame_fragment_pip layout has an image button that this screen hides.
		rootView.findViewById(R.id.imgButtonImage).setVisibility(View.GONE);
		((TextView) rootView.findViewById(R.id.txtHeaderName)).setText(headerName);

		// Each drawable id is wrapped in a KotaKinabalu, and onBindViewHolder reads it back
		// through getImage().
		final ArrayList<KotaKinabalu> arrayList = new ArrayList<KotaKinabalu>();
		for (int frame : frames) {
			arrayList.add(new KotaKinabalu(frame));
		}
		RecyclerView mainPip = rootView.findViewById(R.id.mainPip);
		mainPip.setLayoutManager(new GridLayoutManager(getActivity(), 3));
		mainPip.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				ImageView imageView = new ImageView(parent.getContext());
				imageView.setAdjustViewBounds(true);
				imageView.setPadding(8, 8, 8, 8);
				// The empty body is needed because RecyclerView.ViewHolder is abstract.
				return new RecyclerView.ViewHolder(imageView) {
				};
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				((ImageView) holder.itemView).setImageResource(arrayList.get(position).getImage());
				// The listener is set again on every bind. Every position stores the same cat, so
				// which frame was tapped is not recorded.
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Cat must be set before the picker starts, since the result is handled
						// elsewhere by reading it.
						SubangJaya.Cat = cat;
						SubangJaya.pickFromGallery();
					}
				});
			}

			@Override
			public int getItemCount() {
				return arrayList.size();
			}
		});
		return rootView;
	}
}
