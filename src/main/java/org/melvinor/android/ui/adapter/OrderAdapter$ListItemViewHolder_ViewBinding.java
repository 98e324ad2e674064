/*
 * Attaches the four views of an OrderAdapter row holder to its fields: the date, quantity and
 * price texts, plus a MaterialFancyButton that shows the status. Each view is found by id inside
 * the row and checked against its type. unbind clears the holder once, and a second call throws.
 */
package org.melvinor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;

import org.melvinor.android.R;

public class OrderAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ListItemViewHolder target;

  @UiThread
  public OrderAdapter$ListItemViewHolder_ViewBinding(OrderAdapter.ListItemViewHolder target,
      View source) {
    this.target = target;

    target.mDatView = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'mDatView'", TextView.class);
    target.mQtyView = Utils.findRequiredViewAsType(source, R.id.order_qty, "field 'mQtyView'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mPriceView'", TextView.class);
    // Because the status is looked up as a MaterialFancyButton, the order_status view in the
    // layout must be that type and not a plain TextView.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mStatusView'", MaterialFancyButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDatView = null;
    target.mQtyView = null;
    target.mPriceView = null;
    target.mStatusView = null;
  }
}
