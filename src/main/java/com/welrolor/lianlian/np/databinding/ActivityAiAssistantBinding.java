/*
 * Declares the typed handle for the AI assistant layout, exposing its message list and sliding-up
 * panel as final fields set once by the subclass constructor. Each inflate and bind method passes
 * R.layout.activity_ai_assistant to inflateInternal or to the base bind and casts the result back
 * to this type. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated versions that take it.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jiguang.imui.messages.MessageList;

import com.welrolor.lianlian.np.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class ActivityAiAssistantBinding extends ViewDataBinding {

    @NonNull
    public final MessageList msgList;

    @NonNull
    public final SlidingUpPanelLayout slidingLayout;

    /**
     * The concrete binding decides which mapped view becomes msgList and which becomes
     * slidingLayout; this constructor only stores them.
     */
    protected ActivityAiAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount, MessageList msgList, SlidingUpPanelLayout slidingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.msgList = msgList;
        this.slidingLayout = slidingLayout;
    }

    @NonNull
    public static ActivityAiAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityAiAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAiAssistantBinding)inflateInternal(inflater, R.layout.activity_ai_assistant, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityAiAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must place the returned root view itself.
        return (ActivityAiAssistantBinding)inflateInternal(inflater, R.layout.activity_ai_assistant, null, false, component);
    }

    public static ActivityAiAssistantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAiAssistantBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view came from the AI assistant layout.
        return (ActivityAiAssistantBinding)bind(component, view, R.layout.activity_ai_assistant);
    }
}
