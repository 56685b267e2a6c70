package com.lanleren.copenaccount.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanleren.copenaccount.R;

/**
 * Binds NetProtocolActivity's protocol WebView and confirm Button by id on construction, and
 * unbind nulls them and the target, allowing only one unbind.
 */
public class NetProtocolActivity_ViewBinding implements Unbinder {
  private NetProtocolActivity target;

  public NetProtocolActivity_ViewBinding(NetProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetProtocolActivity_ViewBinding(NetProtocolActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not the expected type; the
    // quoted field name goes into that error.
    target.webProtocol = Utils.findRequiredViewAsType(source, R.id.web_protocol, "field 'webProtocol'", WebView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.bus_btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  public void unbind() {
    NetProtocolActivity target = this.target;
    // The target is nulled below, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webProtocol = null;
    target.btn_confirm = null;
  }
}
