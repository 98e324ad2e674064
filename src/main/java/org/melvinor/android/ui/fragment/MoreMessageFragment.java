/*
 * Shows two message sections: a horizontal strip for new messages and a vertical list for most
 * played ones. Each has a "see all" button that opens AllLatestActivity for its type. onCreateView
 * wires each list to its adapter and then asks the view model for the latest audio and video.
 * showLatestAudio fills mostPlayedMessages and showLatestVideo fills newMessages. Each list object
 * is shared with its adapter, so the screen updates by replacing the list's contents in place and
 * calling notifyDataSetChanged.
 */
package org.melvinor.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.model.content.Message;
import org.melvinor.android.model.product.DataResult;
import org.melvinor.android.ui.AllLatestActivity;
import org.melvinor.android.ui.adapter.MostPlayedMessagesAdapter;
import org.melvinor.android.ui.adapter.NewMessagesAdapter;
import org.melvinor.android.ui.viewmodel.LatestMessageView;
import org.melvinor.android.ui.viewmodel.LatestMessageViewModel;
import org.melvinor.android.utils.LogHelper;

public class MoreMessageFragment extends BaseFragment<LatestMessageViewModel>
        implements LatestMessageView {
    private static final String TAG = LogHelper.makeLogTag(MoreMessageFragment.class);
    /**
     * This exact list object is given to NewMessagesAdapter, so it must be changed in place;
     * reassigning it would leave the adapter showing the old list.
     */
    private List<Message> newMessages = new ArrayList<>();
    /**
     * Backs MostPlayedMessagesAdapter and is filled from the audio results, with the same in-place
     * rule.
     */
    private List<Message> mostPlayedMessages = new ArrayList<>();
    @BindView(R.id.new_videos_recyclerView)
    RecyclerView newMsgRecyclerView;
    @BindView(R.id.new_msg_recyclerView)
    RecyclerView mostPlayedRecyclerView;
    @BindView(R.id.new_msg_view)
    View newMsgView;
    @BindView(R.id.most_played_view)
    View mostPlayedView;
    @Inject
    AppRepository repository;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more_messages, container, false);

        ButterKnife.bind(this, rootView);
        // repository is non-null here because onAttach injected it before the view was created.
        viewModel = new LatestMessageViewModel(repository);
        viewModel.attach(this);
        // The new-messages strip scrolls horizontally and is not reversed, while the most-played
        // list below uses the default vertical layout.
        newMsgRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        NewMessagesAdapter newVideoAdapter = new NewMessagesAdapter(getContext(), newMessages);
        newMsgRecyclerView.setAdapter(newVideoAdapter);
        mostPlayedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MostPlayedMessagesAdapter mostPlayed =
                new MostPlayedMessagesAdapter(getContext(), mostPlayedMessages);
        mostPlayedRecyclerView.setAdapter(mostPlayed);
        // Both requests are made every time the view is created, even if the lists already hold
        // data.
        viewModel.getLatestAudio(5, 1);
        viewModel.getLatestVideo(5, 1);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        App.getComponent().inject(this);
    }

    @OnClick(R.id.see_all)
    public void onSeeAllVideoClicked() {
        viewAll("video");
    }

    @OnClick(R.id.see_all2)
    public void onSeeAllAudioClicked() {
        viewAll("audio");
    }

    private void viewAll(String type) {
        Intent intent = new Intent(getActivity(), AllLatestActivity.class);
        // The "type" extra tells AllLatestActivity to list "video" or "audio".
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void populateNewMessages() {
        // An empty list hides the whole section instead of showing an empty strip.
        if (!newMessages.isEmpty()) {
            newMsgView.setVisibility(View.VISIBLE);
            // getAdapter() is non-null because onCreateView set it before any results are handled.
            newMsgRecyclerView.getAdapter().notifyDataSetChanged();
        } else {
            newMsgView.setVisibility(View.GONE);
        }

    }

    private void populateMostPlayedMessages() {
        if (!mostPlayedMessages.isEmpty()) {
            mostPlayedView.setVisibility(View.VISIBLE);
            mostPlayedRecyclerView.getAdapter().notifyDataSetChanged();
        } else {
            mostPlayedView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLatestAudio(DataResult<Message> messageDataResult) {
        if (messageDataResult != null) {
            // An empty result changes nothing: the old items and the section's visibility stay as
            // they were.
            if (!messageDataResult.getData().getData().isEmpty()) {
                // Clearing and then adding keeps the adapter's list reference and fully replaces
                // the old items.
                mostPlayedMessages.clear();
                mostPlayedMessages.addAll(messageDataResult.getData().getData());
                populateMostPlayedMessages();
            }
        }
    }

    @Override
    public void showLatestVideo(DataResult<Message> messageDataResult) {
        if (messageDataResult != null){
            // Same as the audio path, but fills newMessages and the horizontal strip.
            if (!messageDataResult.getData().getData().isEmpty()) {
                newMessages.clear();
                newMessages.addAll(messageDataResult.getData().getData());
                populateNewMessages();
            }
        }
    }
}
