/*
 * Inflates an events screen and shows the events through EventsAdapter in a vertical RecyclerView.
 * newInstance stores the section number in the fragment's arguments.
 */
package org.melvinor.android.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import org.melvinor.android.R;
import org.melvinor.android.ui.adapter.EventsAdapter;

public class EventsFragment extends BaseMediaFragment {
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private ArrayList events;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static EventsFragment newInstance(int sectionNumber) {
        // The section number goes into the arguments Bundle, which the framework keeps when it
        // re-creates the fragment.
        EventsFragment fragment = new EventsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_events, container, false);
        // Binding must come before the next line, which reads recyclerView.
        ButterKnife.bind(this, rootView);
        recyclerView.setAdapter(new EventsAdapter(getContext(), events));
        // The list is vertical and not reversed, so the first event sits at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return rootView;

    }
}
