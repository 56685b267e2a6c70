package com.welrolor.context.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base of the app's view models. A view model asks its screen for UI work through the LiveData
 * below, which the base activities, fragments and dialog fragments observe: loading dialog
 * (with or without a message), toast, dismissing the dialog, session expiry, starting a screen
 * (by intent or by class), closing the screen now or after a delay.
 * <p>
 * A view model built for a screen gets the screen's intent (activities) or arguments (fragments);
 * {@link #getParamsByIntent(Intent)} reads what it needs from the intent. Subscriptions added to
 * {@link #disposables} end with the view model.
 */
public class BaseViewModel extends ViewModel {

    /** Show the loading dialog. */
    public final MutableLiveData<Boolean> showLoadingLiveData = new MutableLiveData<>();
    /** Show the loading dialog with this message. */
    public final MutableLiveData<String> showMsgLoadingLiveData = new MutableLiveData<>();
    /** Show this message. */
    public final MutableLiveData<String> showToastLiveData = new MutableLiveData<>();
    /** The session has expired. */
    public final MutableLiveData<Object> sessionExpiredLiveData = new MutableLiveData<>();
    /** Start the screen of this intent. */
    public final MutableLiveData<Intent> navigateLiveData = new MutableLiveData<>();
    /** Start the screen of this class. */
    public final MutableLiveData<Class<?>> navigateLiveData2 = new MutableLiveData<>();
    /** Close the screen. */
    public final MutableLiveData<Object> finishLiveData = new MutableLiveData<>();
    /** Close the screen after this many milliseconds. */
    public final MutableLiveData<Long> finishDelayedLiveData = new MutableLiveData<>();
    /** Close the loading dialog. */
    public final MutableLiveData<Object> dismissLiveData = new MutableLiveData<>();

    /**
     * Subscriptions that end (are disposed) when the view model is cleared.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel() {
    }

    /**
     * For an activity's view model: reads the parameters of the activity's intent.
     */
    public BaseViewModel(Intent intent) {
        if (intent != null) {
            getParamsByIntent(intent);
        }
    }

    /**
     * For a fragment's view model: the fragment's arguments, which subclasses read themselves.
     */
    public BaseViewModel(Bundle arguments) {
    }

    /**
     * Reads the screen's parameters from its (non-null) intent; called while the base is being
     * constructed.
     */
    protected void getParamsByIntent(Intent intent) {
    }

    /**
     * Called by the activity once its views are set up.
     */
    public void initUI() {
    }

    public void showLoading() {
        emit(showLoadingLiveData, true);
    }

    public void showLoading(String msg) {
        emit(showMsgLoadingLiveData, msg);
    }

    public void showMessage(String msg) {
        emit(showToastLiveData, msg);
    }

    public void dismiss() {
        emit(dismissLiveData, null);
    }

    public void sessionExpired() {
        emit(sessionExpiredLiveData, null);
    }

    public void navigate(Intent intent) {
        emit(navigateLiveData, intent);
    }

    public void navigate(Class<?> clazz) {
        emit(navigateLiveData2, clazz);
    }

    public void finish() {
        emit(finishLiveData, null);
    }

    public void finish(long delayMillis) {
        emit(finishDelayedLiveData, delayMillis);
    }

    /**
     * Sets the value at once on the main thread, posts it from any other.
     */
    protected <T> void emit(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
