/** Stand-in for RxBusResultDisposable of the RxGalleryFinal library (not served by any registry here): the caller's receiver of a picker result, run on the main thread. */
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

/**
 * In the library this class is an RxJava observer fed by its RxBus. Here it is a plain class, and
 * deliver is the only way a result reaches onEvent.
 */
public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;

    /** Hands the result to onEvent; an exception thrown there is logged. */
    public final void deliver(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Log.e("RxGalleryFinal", "onEvent failed", e);
        }
    }
}
