/*
 * Stand-in for androidx.room:room-rxjava3 (not served here), written for this project.
 * Only what the checked-in *_Dao_Impl classes call.
 */
package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Observable queries over Room's InvalidationTracker. The query runs once at subscribe and again
 * each time one of the given tables is written through the database; the tracker observer is
 * removed when the subscription is disposed. A query that yields null emits nothing for that run.
 */
public final class RxRoom {

    /** The value sent down the change stream; only its arrival matters. */
    private static final Object CHANGED = new Object();

    private RxRoom() {
    }

    public static <T> Observable<T> createObservable(RoomDatabase database, boolean inTransaction,
                                                     String[] tableNames, Callable<T> callable) {
        Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
        Scheduler scheduler = Schedulers.from(executor);
        Maybe<T> query = Maybe.fromCallable(callable);
        // observeOn keeps the re-runs in order: one query at a time, one per change signal.
        return changes(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(signal -> query);
    }

    /** Emits once at subscribe and once per invalidation of any of the tables. */
    private static Observable<Object> changes(RoomDatabase database, String[] tableNames) {
        return Observable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(CHANGED);
                    }
                }
            };
            InvalidationTracker tracker = database.getInvalidationTracker();
            tracker.addObserver(observer);
            emitter.setDisposable(Disposable.fromAction(() -> tracker.removeObserver(observer)));
            emitter.onNext(CHANGED);
        });
    }
}
