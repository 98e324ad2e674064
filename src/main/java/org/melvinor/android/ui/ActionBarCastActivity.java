package org.melvinor.android.ui;

import android.content.Intent;

import org.melvinor.android.Constants;
import org.melvinor.android.ui.viewmodel.BaseViewModel;

/**
 * Base for screens with the app bar; also opens the pastor's corner series from the home tiles.
 */
public class ActionBarCastActivity<T extends BaseViewModel> extends BaseActivity<T> {

    /**
     * The extras go by key, so "category", "title" and "type" must match the keys AllVideoActivity
     * reads.
     */
    public void openPastorsCorner() {
        Intent intent = new Intent(this, AllVideoActivity.class);
        intent.putExtra("category", Constants.Pastors_Corner);
        intent.putExtra("title", "Pastor's Corner");
        intent.putExtra("type", "video");
        startActivity(intent);
    }
}
