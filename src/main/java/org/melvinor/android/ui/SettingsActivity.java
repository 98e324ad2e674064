/*
 * Shows the stored user's name, phone and wallet balance and lets the user pick a new profile
 * picture from the gallery. It sends the name, the phone and the picture's file path to an
 * AccountViewModel built on the injected AppRepository. The user is read from PrefManager in
 * onCreate, so one must already be stored before updateInfo runs. A tap on the update button runs
 * an isLoggin guard and a validation chain, then asks for storage read permission before calling
 * updateUserAccount. updateUser and error both hide the loader and enable the button again, and
 * processMenu does nothing.
 */
package org.melvinor.android.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.intentfilter.androidpermissions.PermissionManager;
import com.rilixtech.materialfancybutton.MaterialFancyButton;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.model.auth.Me;
import org.melvinor.android.model.auth.User;
import org.melvinor.android.model.category.Menu;
import org.melvinor.android.model.product.CreateDataResult;
import org.melvinor.android.ui.viewmodel.AccountView;
import org.melvinor.android.ui.viewmodel.AccountViewModel;
import org.melvinor.android.utils.NetworkHelper;
import org.melvinor.android.utils.PrefManager;

public class SettingsActivity extends BaseActivity<AccountViewModel> implements AccountView {
    @Inject
    AppRepository repository;
    @Inject
    PrefManager mPrefManager;
    private static final String TAG = "SettingsActivity";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.name)
    EditText nameText;
    @BindView(R.id.phone)
    EditText phoneText;
    @BindView(R.id.register_form)
    View coordinatorLayout;
    @BindView(R.id.image)
    CircleImageView image;
    @BindView(R.id.wallet_balance)
    TextView balance;
    @BindView(R.id.update_button)
    MaterialFancyButton updateButton;
    @BindView(R.id.loader_indicator)
    AVLoadingIndicatorView loaderIndicator;


    private boolean isLoggin;
    /**
     * Read once in onCreate; updateInfo is not called again, so the screen keeps the values it had
     * at start.
     */
    private User account;
    /**
     * Null until a gallery pick is read successfully; getPath returns null for null, so an update
     * without a new picture sends a null path.
     */
    private Uri selectedImage;
    /**
     * Request code that ties the result in onActivityResult to the pick started in onImageTouched.
     */
    public static final int GET_FROM_GALLERY = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        viewModel = new AccountViewModel(repository);
        viewModel.attach(this);
        initializeToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mPrefManager = new PrefManager(getApplicationContext());
        account = mPrefManager.getUser();
        updateInfo();
    }

    private void updateInfo() {
        nameText.setText(account.getName());
        phoneText.setText(account.getPhone());
        // The balance gets an "N" in front; for example, a wallet of 2500 shows as "N2500".
        balance.setText(String.format("N%s", account.getWallet()));
    }

    private void resetLogginStatus() {
        isLoggin = false;
        updateButton.setEnabled(true);
        loaderIndicator.hide();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for this request code is handled; a cancelled pick leaves the
        // picture and selectedImage unchanged.
        if (requestCode == GET_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
            Uri picked = data.getData();
            try {
                // On a read failure the stack trace is only printed, and selectedImage keeps the
                // last image that was read.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), picked);
                image.setImageBitmap(bitmap);
                selectedImage = picked;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.image)
    public void onImageTouched() {
        startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                GET_FROM_GALLERY
        );
    }

    /**
     * Queries the MediaStore DATA column for the uri and returns it from the first row. It returns
     * null for a null uri or an empty result. The cursor is closed in finally even if reading the
     * column throws.
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        String [] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        String path = null;
        try {
            if (cursor.moveToFirst()) {
                int col_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(col_index);
            }
        } finally {
            cursor.close();
        }
        return path;
    }

    /**
     * Follows the sign-up order: show the loader and disable the button, check the isLoggin guard
     * and the connection, then validate the name and the phone. Each failure resets the state, and
     * nothing is sent until permission is granted below.
     */
    @OnClick(R.id.update_button)
    public void onClick() {
        loaderIndicator.show();
        updateButton.setEnabled(false);
        if (isLoggin) return;
        isLoggin = true;
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(updateButton.getWindowToken(), 0);
        }
        if (!NetworkHelper.isOnline(this)) {
            resetLogginStatus();
            makeSnackBar(coordinatorLayout, "No Internet Connection!");
            return;
        }
        final String username = nameText.getText().toString();
        if (isInvalidUsername(username)) return;
        final String phone = phoneText.getText().toString();
        if (isInvalidPhonenumebr(phone)) return;

        // The update is sent only after storage read permission is granted, since getPath reads
        // the media store. If it is denied, a toast is shown and the button is enabled again.
        final PermissionManager permissionManager = PermissionManager.getInstance(this);
        permissionManager.checkPermissions(Collections.singleton(Manifest.permission.READ_EXTERNAL_STORAGE), new PermissionManager.PermissionRequestListener() {
            @Override
            public void onPermissionGranted() {
                loaderIndicator.setVisibility(View.VISIBLE);
                // username and phone are the values read before the permission check, so text
                // changed while a prompt is open is not sent; selectedImage, by contrast, is read
                // at this point.
                viewModel.updateUserAccount(username, phone, getPath(selectedImage));
            }

            @Override
            public void onPermissionDenied() {
                resetLogginStatus();
                Toast.makeText(SettingsActivity.this, "Permissions Denied", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean isInvalidUsername(String username) {
        if (TextUtils.isEmpty(username)) {
            makeSnackBar(coordinatorLayout, "Empty name field! Enter your name");
            resetLogginStatus();
            return true;
        }
        return false;
    }

    /**
     * The first failing check sets the message, in the order empty, leading 0, exactly 11
     * characters. For example, "08012345678" passes, "8012345678" fails on the 0, and "0801234"
     * fails on length. Only the first character and the length are checked.
     */
    private boolean isInvalidPhonenumebr(String phone) {
        String err = "";
        if (TextUtils.isEmpty(phone)) {
            err = "Empty phone number field! Enter your phone number";
        } else if (!phone.startsWith("0")) {
            err = "Phone number must start with 0";
        } else if (phone.length() != 11) {
            err = "Phone number must be 11 digits";
        }
        if (TextUtils.isEmpty(err)) {
            return false;
        }
        makeSnackBar(coordinatorLayout, err);
        resetLogginStatus();
        return true;
    }

    /**
     * Part of AccountView; this screen does nothing with menu results.
     */
    @Override
    public void processMenu(CreateDataResult<List<Menu>> result) {

    }

    /**
     * If t is null, the log line throws inside the try after the reset, so the catch logs a
     * different line and shows the same update message.
     */
    @Override
    public void error(Throwable t) {
        loaderIndicator.setVisibility(View.GONE);
        try {
            resetLogginStatus();
            Log.d(TAG, t.getMessage() != null ? "Update Request Failed: " + t.getMessage() : "Update Request Failed: ");
            makeSnackBar(coordinatorLayout, "Error Update FAILED!");
            t.printStackTrace();
        } catch (NullPointerException e) {
            resetLogginStatus();
            Log.d(TAG, e.getMessage() != null ? "Null Exception, Login Failed: " + e.getMessage() : "Null Exception, Login Failed: ");
            makeSnackBar(coordinatorLayout, "Error Update FAILED!");
        }
    }

    /**
     * A completed update enables the button again for the next one.
     */
    @Override
    public void updateUser(CreateDataResult<Me> result) {
        loaderIndicator.setVisibility(View.GONE);
        resetLogginStatus();
        // The reply's message is shown with no status check, and the stored user and the fields on
        // screen are left unchanged.
        makeSnackBar(coordinatorLayout, result.getMessage());
    }
}
