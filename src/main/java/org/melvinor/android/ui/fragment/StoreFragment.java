/*
 * Lists the messages of one Category in a vertical list. newInstance stores the category as a
 * Parcelable in the arguments bundle, and onCreateView reads it back and hands its message list to
 * a MostPlayedMessagesAdapter. getCategory returns null until the view has been created.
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

import org.melvinor.android.R;
import org.melvinor.android.model.category.Category;
import org.melvinor.android.ui.adapter.MostPlayedMessagesAdapter;

public class StoreFragment extends BaseFragment {
    private static final String ARG_CATEGORY = "cat";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private Category category;

    /**
     * Returns a new instance of this fragment for the given category.
     */
    public static StoreFragment newInstance(Category category) {
        StoreFragment fragment = new StoreFragment();
        Bundle args = new Bundle();
        // Storing the category in the arguments bundle lets it survive recreation by the system,
        // which is why Category must be Parcelable.
        args.putParcelable(ARG_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, rootView);
        // A fragment not created through newInstance has no arguments, so getArguments() returns
        // null here.
        category = getArguments().getParcelable(ARG_CATEGORY);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MostPlayedMessagesAdapter mostPlayed =
                new MostPlayedMessagesAdapter(getActivity(), category.getMessages());
        mRecyclerView.setAdapter(mostPlayed);
        return rootView;
    }

    public Category getCategory() {
        return category;
    }
}
