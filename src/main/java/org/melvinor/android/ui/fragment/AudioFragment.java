package org.melvinor.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.model.category.Category;
import org.melvinor.android.model.product.DataResult;
import org.melvinor.android.ui.viewmodel.CategoryMessageView;
import org.melvinor.android.ui.viewmodel.CategoryMessageViewModel;

/**
 * Shows audio categories as tabs, one page per category, each page built by StoreFragment.
 */
public class AudioFragment extends BaseMediaFragment<CategoryMessageViewModel> implements CategoryMessageView {

    @BindView(R.id.loader_indicator)
    AVLoadingIndicatorView indicatorView;
    /**
     * The {@link ViewPager} that will host the section contents.
     */
    @BindView(R.id.container)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @Inject
    AppRepository repository;
    /**
     * The {@link android.support.v4.view.PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory. If this becomes too memory intensive, it
     * may be best to switch to a
     * {@link android.support.v4.app.FragmentStatePagerAdapter}.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    List<Category> categories = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen before onCreateView, which reads repository.
        App.getComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in viewModel, so BaseFragment.onDestroy clears and detaches it.
        viewModel = new CategoryMessageViewModel(repository);
        viewModel.attach(this);
        View view = inflater.inflate(R.layout.fragment_audio, container, false);
        ButterKnife.bind(this, view);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        // Set up the ViewPager with the sections adapter.
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        // The two listeners keep the swiped page and the selected tab in step in both directions.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        viewModel.getAudioCategoryMessage(10, 1);

        // The spinner shows only on first load; a retained instance that already holds categories
        // skips it.
        if (categories.isEmpty())
            indicatorView.show();

        return view;
    }

    @Override
    public void error(Throwable throwable) {
        // On failure the spinner is hidden and nothing else changes.
        indicatorView.hide();
    }

    @Override
    public void showVideoCategory(DataResult<Category> mCategoryDataResult) {

    }

    @Override
    public void showAudioCategory(DataResult<Category> mCategoryDataResult) {
        indicatorView.hide();
        // Null or empty results keep the current tabs.
        if (mCategoryDataResult == null || mCategoryDataResult.getData() == null || mCategoryDataResult.getData().getData() == null || mCategoryDataResult.getData().getData().isEmpty()) {
            return;
        }
        // The local list is reset only once it holds more than two entries, but the pager's own
        // list is never reset, so each new result adds more tabs.
        if (categories.size() > 2)
            categories.clear();
        for (Category category : mCategoryDataResult.getData().getData()) {
            categories.add(category);
            mSectionsPagerAdapter.addTabPage(category);
        }
        // FragmentPagerAdapter keeps fragments it has already created, so existing pages are not
        // rebuilt by this call.
        mSectionsPagerAdapter.notifyDataSetChanged();
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        List<Category> cats = new ArrayList<>();

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Positions index into cats in insertion order.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return StoreFragment.newInstance(cats.get(position));
        }

        @Override
        public int getCount() {
            return cats.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return cats.get(position).getName();
        }

        void addTabPage(Category category) {
            cats.add(category);
        }
    }


}
