/*
 * Looks up the web view and loading indicator in a WebActivity's view tree and stores them in the
 * activity's fields, then clears those fields on unbind. The one-argument constructor searches
 * from the window's decor view, and each binding can be unbound only once.
 */
package org.melvinor.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import org.melvinor.android.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.loader_indicator, "field 'indicatorView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // target is set to null right after this check, so a second unbind ends here with an exception
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.indicatorView = null;
  }
}
