package unnamed;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * Emits Unit for each click until disposed. Disposal also removes the listener from the view.
 */
public final class ViewClickObservable
   extends Executor2
   implements View.OnClickListener
{
    public final View view;
    
    public final ClickSubject observer;
    
    public ViewClickObservable(View view, ClickSubject observer)
    {
       super((byte) 1);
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
       // Clicks that arrive after disposal are dropped.
       if(!((AtomicBoolean) disposed).get()) {
          observer.onNext(Unit.INSTANCE);
       }
    }
}
