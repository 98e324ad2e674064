/*
 * Base for activities that own a view model of type T. It provides toolbar setup, up navigation, a
 * snackbar helper, a subscribe prompt and a subscription check in front of the full-screen player,
 * and it releases the view model on destroy. Subclasses assign viewModel and call
 * initializeToolbar after setContentView, because the toolbar is looked up in the inflated layout.
 * The default error handlers only print the trace or do nothing, so subclasses override them to
 * update their screens.
 */
package org.melvinor.android.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;


import java.util.ArrayList;

import org.parceler.Parcels;
import org.melvinor.android.R;
import org.melvinor.android.model.auth.User;
import org.melvinor.android.model.content.Message;
import org.melvinor.android.ui.viewmodel.BaseViewModel;
import org.melvinor.android.ui.viewmodel.IView;
import org.melvinor.android.utils.PrefManager;
import org.melvinor.android.utils.ToolbarColorizeHelper;

public class BaseActivity<T extends BaseViewModel> extends AppCompatActivity implements IView {
    protected Toolbar mToolbar;
    /**
     * Set by subclasses; it stays null if a subclass never creates one, which onDestroy allows
     * for.
     */
    protected T viewModel;

    public void makeSnackBar(View source, String message) {

        // LENGTH_INDEFINITE keeps the bar up until dismissed. The DISMISS action's empty listener
        // is enough, because tapping a Snackbar action dismisses the bar.
        Snackbar snackBar = Snackbar.make(source, message, Snackbar.LENGTH_INDEFINITE);
        snackBar.setActionTextColor(Color.WHITE);
        View.OnClickListener onClickListener = v -> {};
        snackBar.setAction("DISMISS", onClickListener);
        View snackBarView = snackBar.getView();
        snackBarView.setBackgroundColor(Color.BLUE);
        snackBar.show();
    }

    /**
     * Shows a dialog prompting the user to subscribe; the positive button opens PayActivity.
     */
    public void showSubscribeDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        builder.setTitle("Not subscribed");
        builder.setMessage("You have to subscribe to view content");
        // The positive button closes the dialog and then starts PayActivity; the negative button
        // only closes it.
        builder.setPositiveButton("Subscribe", (dialog, which) -> {

            dialog.cancel();
            Intent intent = new Intent(this, PayActivity.class);
            startActivity(intent);

        });

        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.cancel();
        });
        builder.show();

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Subscriptions are cleared before detach, so no work stays registered once the view
            // reference is dropped.
            viewModel.clearSubscriptions();
            viewModel.detach();
        }
    }

    @Override
    public void error(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void error() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow finishes the activity, with a shared-element return transition if
                // one is set. Returning true marks the item as handled.
                supportFinishAfterTransition();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected void initializeToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar == null) {
            // Failing here, when the layout lacks a toolbar, stops setup before
            // setSupportActionBar and colorizeToolbar run with a null toolbar.
            throw new IllegalStateException("Layout is required to include a Toolbar with id " +
                    "'toolbar'");
        }
        setSupportActionBar(mToolbar);
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, getResources().getColor(R.color.colorAccent), this);
    }

    public void startPlayerActivity(final ArrayList<Message> list, int position) {

        PrefManager prefManager = new PrefManager(this.getApplicationContext());
        User user = prefManager.getUser();
        // A paid message for a user who is not subscribed shows the subscribe prompt. Free
        // messages, or any message for a subscribed user, open the player. position must be a
        // valid index, because list.get runs before the try block.
        if (list.get(position).isPaid() && !user.isSubscribed()) {
            showSubscribeDialog();

        } else {
            try {
                System.out.println("...........................................................pos = " + position);

                final Intent intent = new Intent(this, FullScreenPlayerActivity.class);
                // The whole list and the starting index are passed, not just the selected message.
                intent.putExtra("messages", Parcels.wrap(list));
                intent.putExtra("position", position);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
