package com.welrolor.context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event bus over LiveData: one channel per string key, observed with a lifecycle owner
 * so observers go away with their screen or service.
 * <p>
 * Events are sticky, as LiveData is: an observer that subscribes late gets the last value posted
 * before it, then the ones after (callers that must not act on an old event carry a time stamp and
 * drop stale ones, as the member list's searches do). Values may be null (many keys are pure
 * signals). postValue may be called from any thread; as with LiveData, values posted faster than
 * the main thread delivers them collapse into the last one.
 */
public final class LiveDataBus {

    private final Map<String, BusLiveData<Object>> channels = new HashMap<>();

    private LiveDataBus() {
    }

    private static final class Holder {
        private static final LiveDataBus INSTANCE = new LiveDataBus();
    }

    public static LiveDataBus get() {
        return Holder.INSTANCE;
    }

    /**
     * The channel of a key, typed by the values the callers put on it.
     */
    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        synchronized (channels) {
            BusLiveData<Object> channel = channels.get(key);
            if (channel == null) {
                channel = new BusLiveData<>();
                channels.put(key, channel);
            }
            return (MutableLiveData<T>) channel;
        }
    }

    /**
     * The channel of a key, untyped.
     */
    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    /**
     * LiveData that delivers to each observer the last value set before it subscribed, then each new one.
     */
    private static final class BusLiveData<T> extends MutableLiveData<T> {

        /**
         * Number of values set so far (main thread only, like setValue).
         */
        private int version;

        private final Map<Observer<? super T>, Observer<? super T>> wrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            Observer<? super T> wrapper = wrap(observer);
            super.observe(owner, wrapper);
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            super.observeForever(wrap(observer));
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            Observer<? super T> wrapper = wrappers.remove(observer);
            super.removeObserver(wrapper != null ? wrapper : observer);
            if (wrapper == null) {
                // Called with a wrapper (LiveData removes an observer of a destroyed owner that way).
                wrappers.values().remove(observer);
            }
        }

        private Observer<? super T> wrap(Observer<? super T> observer) {
            Observer<? super T> existing = wrappers.get(observer);
            if (existing != null) {
                return existing;
            }
            final int startVersion = version > 0 ? version - 1 : 0;
            Observer<T> wrapper = new Observer<T>() {
                private int seenVersion = startVersion;

                @Override
                public void onChanged(T value) {
                    if (version > seenVersion) {
                        seenVersion = version;
                        observer.onChanged(value);
                    }
                }
            };
            wrappers.put(observer, wrapper);
            return wrapper;
        }
    }
}
