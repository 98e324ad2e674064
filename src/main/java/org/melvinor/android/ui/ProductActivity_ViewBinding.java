/*
 * Looks up the image, title, price, description and list views under the given root and stores
 * them in ProductActivity's fields. It also sends clicks on the add-to-cart control to addToCart.
 * Unbind sets the fields to null and removes the listener, and it can run only once.
 */
package org.melvinor.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.melvinor.android.R;

/**
 * Binds ProductActivity's detail views, the related list and the add-to-cart click.
 */
public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  /**
   * The activity has no field for the add-to-cart view, so it is kept here only so that unbind can
   * remove its listener.
   */
  private View view2131296297;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    // The decor view covers the whole window, so every id is searched across the entire screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has another type, and the
    // quoted field name appears in the message.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'mImageView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'mTitleView'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mPriceView'", TextView.class);
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'mDescriptionView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_to_cart, "method 'addToCart'");
    view2131296297 = view;
    // The listener captures the final target parameter, and quick repeat taps within the same
    // frame are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // A second call throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleView = null;
    target.mPriceView = null;
    target.mDescriptionView = null;
    target.mRecyclerView = null;

    // Removing the listener drops the reference to the activity that it captured.
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
  }
}
