/*
 * Fills the seven view fields of a cart row holder from its inflated row view and empties them
 * again on unbind. Utils.findRequiredViewAsType needs each id to exist in the row and its view to
 * be of the stated type. The quoted string names the field in the error raised when either
 * requirement fails. Every id here must therefore exist in the shop_cart_item layout.
 */
package org.melvinor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

import org.melvinor.android.R;

public class CartAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.ListItemViewHolder target;

  @UiThread
  public CartAdapter$ListItemViewHolder_ViewBinding(CartAdapter.ListItemViewHolder target,
      View source) {
    this.target = target;

    // CartAdapter.onBindViewHolder fills the image, title, quantity and price views for each item.
    // It also attaches click listeners to the inc, dec and close controls.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mImageView'", SelectableRoundedImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitleView'", TextView.class);
    target.mQtyView = Utils.findRequiredViewAsType(source, R.id.item_qty, "field 'mQtyView'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'mPriceView'", TextView.class);
    target.mIncItemView = Utils.findRequiredViewAsType(source, R.id.item_inc, "field 'mIncItemView'", ImageButton.class);
    target.mDecItemView = Utils.findRequiredViewAsType(source, R.id.item_dec, "field 'mDecItemView'", ImageButton.class);
    target.mCloseView = Utils.findRequiredViewAsType(source, R.id.item_close, "field 'mCloseView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.ListItemViewHolder target = this.target;
    // Because target is dropped right after this check, the holder's fields are cleared at most
    // once and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleView = null;
    target.mQtyView = null;
    target.mPriceView = null;
    target.mIncItemView = null;
    target.mDecItemView = null;
    target.mCloseView = null;
  }
}
