/*
 * Shows a horizontal slider of Slider items that snaps one page at a time and scrolls by itself.
 * The view first shows the sliders the view model already holds locally, then asks it to fetch
 * fresh ones, which come back through processSlider. Both paths refill the same list the adapter
 * reads. A handler timer started in onCreateView moves the page back and forth every speedScroll
 * milliseconds until onDestroyView stops it.
 */
package org.melvinor.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.model.Slider;
import org.melvinor.android.model.product.DataResult;
import org.melvinor.android.ui.adapter.HomePagerAdapter;
import org.melvinor.android.ui.viewmodel.SliderView;
import org.melvinor.android.ui.viewmodel.SliderViewModel;
import org.melvinor.android.ui.widget.CustomLinearLayoutManager;
import org.melvinor.android.ui.widget.LinePagerIndicatorDecoration;
import org.melvinor.android.utils.LogHelper;

public class HeaderCarouselFragment extends BaseFragment<SliderViewModel> implements SliderView {
    private static final String TAG = LogHelper.makeLogTag(HeaderCarouselFragment.class);
    @BindView(R.id.view_pager)
    RecyclerView pagerView;
    /**
     * Delay in milliseconds between auto-scroll steps, also used before the first step.
     */
    @BindInt(R.integer.scrollDelay)
    int speedScroll;
    @Inject
    AppRepository repository;

    /**
     * Backing list of HomePagerAdapter; it is cleared and refilled in place so the adapter keeps
     * seeing it.
     */
    List<Slider> sliders = new ArrayList<>();
    /**
     * Shared by the auto-scroll runnable and onDestroyView, which removes everything posted to it.
     */
    private final Handler handler = new Handler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects repository, which onCreateView needs to build the view model.
        App.getComponent().inject(this);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.latest_carousel_header, container, false);
        ButterKnife.bind(this, view);

        viewModel = new SliderViewModel(repository);
        viewModel.attach(this);
        HomePagerAdapter adapter = new HomePagerAdapter(getActivity(), sliders);
        // Stays hidden until a processSlider call shows it with data.
        pagerView.setVisibility(View.GONE);
        pagerView.setAdapter(adapter);

        pagerView.setLayoutManager(new CustomLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pagerView);
        pagerView.addItemDecoration(new LinePagerIndicatorDecoration());

        //Auto Scroll
        handler.postDelayed(new Runnable() {
            // Current page index and scroll direction, kept inside the runnable from one tick to
            // the next.
            int count = 0;
            boolean flag = true;

            @Override
            public void run() {
                // With one item or none the slider stays put, and the next tick looks again, so
                // data that arrives later still scrolls.
                if (count < adapter.getItemCount() && adapter.getItemCount() > 1) {
                    // The direction flips at either end, so the slider goes back and forth: with 3
                    // items the scroll targets run 1, 2, 1, 0, 1, 2.
                    if (count == adapter.getItemCount() - 1) {
                        flag = false;
                    } else if (count == 0) {
                        flag = true;
                    }

                    if (flag)
                        count++;
                    else count--;

                    pagerView.smoothScrollToPosition(count);
                }
                // Posted again on the same handler until onDestroyView removes it.
                handler.postDelayed(this, speedScroll);
            }
        }, speedScroll);

        // Local sliders go in first so the slider can show before the fetch below answers;
        // processSlider(List) ignores null or empty input.
        processSlider(viewModel.getLocalSliders());

        // The fetched result arrives through processSlider(DataResult).
        viewModel.getSliders();


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending callback, which stops the auto-scroll loop before the
        // view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void error(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void processSlider(DataResult<Slider> mSliderDataResult) {
        System.out.println("..........................................................got here");

        pagerView.setVisibility(View.VISIBLE);
        sliders.clear();
        // The fetched list replaces the current slides all at once.
        sliders.addAll(mSliderDataResult.getData().getData());
        pagerView.getAdapter().notifyDataSetChanged();
    }

    public void processSlider(List<Slider> slider) {
        // Null or empty local data leaves the list and its visibility as they are.
        if (slider == null || slider.isEmpty())
            return;

        pagerView.setVisibility(View.VISIBLE);
        sliders.clear();
        sliders.addAll(slider);
        pagerView.getAdapter().notifyDataSetChanged();
    }
}
