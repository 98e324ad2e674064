/*
 * Builds the home screen as a two-column grid of four fixed tiles, each pairing a label with a
 * drawable. When the device is online, it also asks the AccountViewModel for the profile; for
 * users past the first run, it registers the OneSignal push subscription as well. onAttach, which
 * Android runs before onCreateView, injects repository and prefManager, so both are set by the
 * time the view model is built from them. updateUser stores the returned user in PrefManager, and
 * onCreateView reads that user back to get the email.
 */
package org.melvinor.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.model.Event;
import org.melvinor.android.model.auth.Me;
import org.melvinor.android.model.auth.User;
import org.melvinor.android.model.category.Menu;
import org.melvinor.android.model.product.CreateDataResult;
import org.melvinor.android.ui.adapter.HomeEventAdapter;
import org.melvinor.android.ui.viewmodel.AccountView;
import org.melvinor.android.ui.viewmodel.AccountViewModel;
import org.melvinor.android.utils.LogHelper;
import org.melvinor.android.utils.NetworkHelper;
import org.melvinor.android.utils.PrefManager;

public class HomeFragment extends BaseMediaFragment<AccountViewModel> implements AccountView {
	private static final String TAG = LogHelper.makeLogTag(HomeFragment.class);
	@Inject
	AppRepository repository;
	@Inject
	PrefManager prefManager;
	@BindView(R.id.event_list)
	RecyclerView eventRecyclerView;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		LogHelper.d(TAG, "fragment.onCreateView");
		View rootView = inflater.inflate(R.layout.fragment_home, container, false);
		// Binding must come first, because eventRecyclerView is still null until this call fills
		// it.
		ButterKnife.bind(this, rootView);
		viewModel = new AccountViewModel(repository);
		viewModel.attach(this);
		List<Event> events = new ArrayList<>();
		events.add(new Event("Pastor's Corner", R.drawable.pastors_corner));
		events.add(new Event("Upcoming Events", R.drawable.upcoming_events));
		events.add(new Event("Tithe's & Donations", R.drawable.tithes_donations));
		events.add(new Event("Shop Online", R.drawable.shop_online));


		HomeEventAdapter eventAdapter = new HomeEventAdapter(getActivity(), events);
		// A span count of 2 lays the four tiles out as two rows of two.
		eventRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
		eventRecyclerView.setAdapter(eventAdapter);
		// When offline, neither the profile request nor the subscription step runs, but the grid
		// is still shown.
		if (NetworkHelper.isOnline(getContext())) {
			viewModel.getProfile();
			// On the first run only the profile is requested; the email and device id are sent
			// only on later runs.
			if (!prefManager.isFirstRun()) {
				User user = prefManager.getUser();
				OneSignal.setEmail(user.getEmail());
				OSPermissionSubscriptionState status =
						OneSignal.getPermissionSubscriptionState();
				// The OneSignal subscription user id is what the view model receives as the device
				// id.
				String userId = status.getSubscriptionStatus().getUserId();
				viewModel.addDeviceId(userId);
			}
		}
		return rootView;
	}







	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Injection has to happen here, before onCreateView reads repository and prefManager.
		App.getComponent().inject(this);
	}

	// Decides whether an error should be shown to the user and logs the decision.
	// If force is true, the error is shown regardless of the playback state.
	private void checkForUserVisibleErrors(boolean force) {
		// showError starts from force, and the check below can only raise it to true, never clear
		// it.
		boolean showError = force;
		// when online, a playback error reported by the controller also counts
		if (NetworkHelper.isOnline(getActivity())) {
			MediaControllerCompat controller = MediaControllerCompat
					.getMediaController(getActivity());
			if (controller != null && controller.getMetadata() != null
					&& controller.getPlaybackState() != null
					&& controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_ERROR
					&& controller.getPlaybackState().getErrorMessage() != null) {
				showError = true;
			}
		}

		// Logs the forced flag, the computed flag and a fresh online check.
		LogHelper.d(TAG, "checkForUserVisibleErrors. forceError=", force, " showError=", showError,
				" isOnline=", NetworkHelper.isOnline(getActivity()));

	}



	@Override
	public void updateUser(CreateDataResult<Me> meResult) {
		// The Me payload carries the user that is saved, and the flag records that a profile is
		// now stored.
		User user = meResult.getData().getUser();
		prefManager.setHasUserProfile(true);
		prefManager.setUser(user);
	}

	@Override
	public void processMenu(CreateDataResult<List<Menu>> menuResult) {

	}
}
