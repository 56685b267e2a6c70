/*
 * Binds the WebView and ProgressBar of H5OpenAccountActivity by id when constructed, and unbind
 * clears both fields and the stored target so binding and clearing happen once per instance.
 */
package com.lanleren.copenaccount.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanleren.copenaccount.R;

public class H5OpenAccountActivity_ViewBinding implements Unbinder {
  private H5OpenAccountActivity target;

  public H5OpenAccountActivity_ViewBinding(H5OpenAccountActivity target) {
    // With only the activity given, views are looked up from its window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public H5OpenAccountActivity_ViewBinding(H5OpenAccountActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.open_webview, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    H5OpenAccountActivity target = this.target;
    // A second unbind call fails here because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
