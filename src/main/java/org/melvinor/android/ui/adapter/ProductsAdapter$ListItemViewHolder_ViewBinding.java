/*
 * Binds the image, title and subtitle views of a ProductsAdapter row holder by id and type within
 * the row. Whichever of the two row layouts the adapter inflates must therefore contain all three
 * ids. unbind releases the holder and nulls its view fields, and a repeat call throws because the
 * holder reference is already gone.
 */
package org.melvinor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

import org.melvinor.android.R;

public class ProductsAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  private ProductsAdapter.ListItemViewHolder target;

  @UiThread
  public ProductsAdapter$ListItemViewHolder_ViewBinding(ProductsAdapter.ListItemViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mImageView'", SelectableRoundedImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitleView'", TextView.class);
    // item_subtitle is the view the adapter fills with the product's price.
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.item_subtitle, "field 'mDescriptionView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsAdapter.ListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleView = null;
    target.mDescriptionView = null;
  }
}
