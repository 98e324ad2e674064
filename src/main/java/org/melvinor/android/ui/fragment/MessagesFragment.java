/*
 * Shows the messages layout and binds its RecyclerView. newInstance records a section number in
 * the arguments bundle, and onCreateView only inflates the layout and binds the list.
 */
package org.melvinor.android.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.melvinor.android.R;
import org.melvinor.android.utils.LogHelper;

public class MessagesFragment extends BaseMediaFragment {
	private static final String TAG = LogHelper.makeLogTag(MessagesFragment.class);
	/**
	 * The fragment argument representing the section number for a
	 * fragment.
	 */
	private static final String ARG_SECTION_NUMBER = "section_number";
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	/**
	 * Returns a new instance of this fragment for the given section
	 * number.
	 */
	public static MessagesFragment newInstance(int sectionNumber) {
		MessagesFragment fragment = new MessagesFragment();
		// Keeping the number in the arguments bundle rather than in a field means the system
		// restores it when it recreates the fragment.
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_messages, container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}
}
