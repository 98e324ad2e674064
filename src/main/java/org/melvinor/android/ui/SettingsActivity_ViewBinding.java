/*
 * The constructor stores eight views into the activity's fields. It gives the image and the update
 * button click listeners that call onImageTouched and onClick. Both clickable views are also kept
 * in this class's own fields so that unbind can detach their listeners. Unbind sets every field
 * back to null and can run only once.
 */
package org.melvinor.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.melvinor.android.R;

/**
 * Binds SettingsActivity's form views, the photo pick and the update click.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * The two clickable views are held here only so that unbind can remove their listeners.
   */
  private View view2131296418;

  private View view2131296612;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The decor view covers the whole window, so every id is searched across the entire screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name appears in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", EditText.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneText'", EditText.class);
    target.coordinatorLayout = Utils.findRequiredView(source, R.id.register_form, "field 'coordinatorLayout'");
    // The image view is looked up once and used twice: it is cast into image and given the
    // listener that calls onImageTouched.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onImageTouched'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", CircleImageView.class);
    view2131296418 = view;
    // Quick repeat taps within the same frame are ignored, so one tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageTouched();
      }
    });
    target.balance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'balance'", TextView.class);
    // The update view is handled the same way: it becomes updateButton and its clicks call
    // onClick.
    view = Utils.findRequiredView(source, R.id.update_button, "field 'updateButton' and method 'onClick'");
    target.updateButton = Utils.castView(view, R.id.update_button, "field 'updateButton'", MaterialFancyButton.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.loaderIndicator = Utils.findRequiredViewAsType(source, R.id.loader_indicator, "field 'loaderIndicator'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second call throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.nameText = null;
    target.phoneText = null;
    target.coordinatorLayout = null;
    target.image = null;
    target.balance = null;
    target.updateButton = null;
    target.loaderIndicator = null;

    // Each anonymous listener captures the activity, so removing the listeners also drops those
    // references.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
