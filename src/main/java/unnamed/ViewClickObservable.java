package unnamed;

import android.view.View;


import kotlin.Unit;

/**
 * Once set as the view's click listener, sends Unit to the observer on every click until disposed.
 * Disposing clears the view's click listener, and MainThreadDisposable runs that step on the main
 * thread.
 */
public final class ViewClickObservable
   extends io.reactivex.android.MainThreadDisposable
   implements View.OnClickListener
{
    public final View view;
    
    public final io.reactivex.Observer observer;
    
    public ViewClickObservable(View view, io.reactivex.Observer observer)
    {
       view.getClass();
       observer.getClass();
       this.view = view;
       this.observer = observer;
    }
    
    @Override
    public final void onDispose()
    {
       this.view.setOnClickListener((View.OnClickListener) null);
    }
    
    @Override
    public final void onClick(View clicked)
    {
       clicked.getClass();
       // Drops clicks that arrive after disposal but before the listener is cleared.
       if(!isDisposed()) {
          observer.onNext(Unit.INSTANCE);
       }
    }
}
