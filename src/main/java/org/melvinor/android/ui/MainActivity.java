/*
 * When the user is logged in, onCreate builds the drawer and bottom navigation and creates an
 * AccountViewModel with this activity attached as its AccountView. The menus list is filled from
 * the local cache at once, and then the server's menu is requested. Its answer comes back through
 * processMenu, which refills the same list that NavMenuAdapter reads, so every change must be
 * followed by a notify call. Bottom navigation taps go through showPage. The options menu starts
 * other screens, and logout wipes local data and the login flag before returning to the login
 * screen.
 */
package org.melvinor.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.data.local.AppLocalDataStore;
import org.melvinor.android.model.auth.Me;
import org.melvinor.android.model.category.Menu;
import org.melvinor.android.model.product.CreateDataResult;
import org.melvinor.android.ui.adapter.NavMenuAdapter;
import org.melvinor.android.ui.fragment.AudioFragment;
import org.melvinor.android.ui.fragment.AudiosFragment;
import org.melvinor.android.ui.fragment.HeaderCarouselFragment;
import org.melvinor.android.ui.fragment.HomeFragment;
import org.melvinor.android.ui.fragment.MoreMessageFragment;
import org.melvinor.android.ui.fragment.VidoesFragment;
import org.melvinor.android.ui.viewmodel.AccountView;
import org.melvinor.android.ui.viewmodel.AccountViewModel;
import org.melvinor.android.utils.PrefManager;

/**
 * Launcher. A user who is not logged in goes straight to LoginActivity; otherwise the main screen:
 * home page and category pages, the menus drawer, the mini player and the options menu.
 */
public class MainActivity extends BasePlaybackActivity<AccountViewModel> implements AccountView {

    /**
     * App.getComponent().inject fills both injected fields in onCreate, and they are null before
     * that call.
     */
    @Inject
    PrefManager prefManager;

    @Inject
    AppRepository repository;

    /**
     * The same list instance is handed to NavMenuAdapter, so it is changed in place and never
     * replaced.
     */
    private final List<Menu> menus = new ArrayList<>();
    private RecyclerView navList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the login check, because that check reads prefManager.
        App.getComponent().inject(this);
        if (!prefManager.isLogin()) {
            // Returning right after openLogin skips setContentView, so for a logged-out user none
            // of the views below are created.
            openLogin();
            return;
        }
        setContentView(R.layout.activity_main);
        initializeToolbar();

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        mToolbar.setNavigationIcon(new DrawerArrowDrawable(this));
        // The listener captures drawerLayout, and tapping the navigation icon opens the drawer
        // from the start edge.
        mToolbar.setNavigationOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));

        viewModel = new AccountViewModel(repository);
        // Attaching gives the view model this activity as the AccountView that its results are
        // delivered to.
        viewModel.attach(this);
        // Cached menus show at once; the server's list replaces them in processMenu.
        menus.addAll(viewModel.getLocalMenu());
        navList = findViewById(R.id.nav_list);
        navList.setLayoutManager(new LinearLayoutManager(this));
        navList.setAdapter(new NavMenuAdapter(this, menus));
        // The request is made only after navList has its adapter, because processMenu notifies
        // that adapter.
        viewModel.getMenu();

        // On recreation the fragment manager restores these fragments itself, so adding them again
        // would stack duplicates in each container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.carousel_container, new HeaderCarouselFragment())
                    .add(R.id.home_container, new HomeFragment())
                    .add(R.id.more_messages_container, new MoreMessageFragment())
                    .commit();
        }
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(item -> {
            // Returning true marks the tapped item as selected in the bar.
            showPage(item.getItemId());
            return true;
        });
    }

    /**
     * The home page stays in the layout and is only hidden; the other pages go into page_container.
     */
    private void showPage(int itemId) {
        // For example, page_videos creates a VidoesFragment and shows page_container, while any
        // other id leaves page null and shows home_page again.
        Fragment page = null;
        if (itemId == R.id.page_videos) page = new VidoesFragment();
        else if (itemId == R.id.page_audios) page = new AudiosFragment();
        else if (itemId == R.id.page_series) page = new AudioFragment();
        findViewById(R.id.home_page).setVisibility(page == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.page_container).setVisibility(page == null ? View.GONE : View.VISIBLE);
        if (page != null) {
            // Replace removes whatever page was already in the container, so only one page
            // fragment lives there at a time.
            getSupportFragmentManager().beginTransaction().replace(R.id.page_container, page).commit();
        }
    }

    private void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes this screen, so pressing Back on the login screen does not return to
        // it.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_account:
                startActivity(new Intent(this, AccountActivity.class));
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.action_orders:
                startActivity(new Intent(this, OrderActivity.class));
                return true;
            case R.id.action_pay_card:
                startActivity(new Intent(this, PayCardActivity.class));
                return true;
            case R.id.action_pay_bank:
                startActivity(new Intent(this, PayBankActivity.class));
                return true;
            case R.id.action_logout:
                // The local database and the login flag are both cleared before leaving, so the
                // next launch of this activity goes straight to login.
                AppLocalDataStore.clearDatabase();
                prefManager.setIsLogin(false);
                openLogin();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This screen ignores user updates.
     */
    @Override
    public void updateUser(CreateDataResult<Me> data) {
    }

    @Override
    public void processMenu(CreateDataResult<List<Menu>> response) {
        // A null data value keeps the current entries, which may be the cached ones, while an
        // empty list would clear the drawer.
        if (response.getData() == null) return;
        menus.clear();
        menus.addAll(response.getData());
        // The adapter has to be notified because menus is the list it reads from.
        navList.getAdapter().notifyDataSetChanged();
    }
}
