/*
 * onCreate creates a MenuViewModel with this activity attached as its MenuView and parses the menu
 * from the intent's JSON to set the title. It sets a two-column grid over the categories list,
 * shows the loader and requests that menu by id. The answer comes back through processSingleMenu,
 * which hides the loader and refills the list in place; error also hides the loader.
 */
package org.melvinor.android.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.model.category.Category;
import org.melvinor.android.model.category.Menu;
import org.melvinor.android.model.product.CreateDataResult;
import org.melvinor.android.ui.adapter.SingleMenuAdapter;
import org.melvinor.android.ui.viewmodel.MenuView;
import org.melvinor.android.ui.viewmodel.MenuViewModel;

/**
 * One drawer menu (the "menu" JSON extra): fetches it by id and lists its categories.
 */
public class SingleMenuActivity extends BaseActivity<MenuViewModel> implements MenuView {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.loader_indicator)
    AVLoadingIndicatorView indicatorView;
    @Inject
    AppRepository repository;

    /**
     * SingleMenuAdapter reads this list, so it is refilled in place and never replaced.
     */
    List<Category> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        setContentView(R.layout.activity_events);
        ButterKnife.bind(this);

        viewModel = new MenuViewModel(repository);
        // The view model gets this activity as its view before any request is made.
        viewModel.attach(this);

        initializeToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Menu menu = new Gson().fromJson(getIntent().getStringExtra("menu"), Menu.class);
        getSupportActionBar().setTitle(menu.getName());

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(new SingleMenuAdapter(this, categories));

        // The loader is shown just before the request and hidden again in processSingleMenu or in
        // error.
        indicatorView.show();
        viewModel.getSingleMenu(menu.getId());
    }

    @Override
    public void processSingleMenu(CreateDataResult<Menu> singleMenu) {
        indicatorView.hide();
        // A null at any level keeps the previous categories, while an empty category list clears
        // the grid.
        if (singleMenu != null && singleMenu.getData() != null && singleMenu.getData().getCategories() != null) {
            categories.clear();
            categories.addAll(singleMenu.getData().getCategories());
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void error(Throwable e) {
        // The loader is hidden before the base handling runs, so a failed request does not leave
        // it spinning.
        indicatorView.hide();
        super.error(e);
    }
}
