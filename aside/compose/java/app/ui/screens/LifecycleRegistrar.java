/*
 * Tracks one observer in a shared list through lifecycle events: ON_START adds it, ON_STOP removes
 * it, and alwaysAdd makes every event add it first.
 */
package app.ui.screens;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import events.Observer;

import java.util.List;

public final class LifecycleRegistrar implements LifecycleEventObserver {
   public final boolean alwaysAdd;
   public final List observers;
   public final Observer observer;

   public LifecycleRegistrar(Observer observer, List observers, boolean alwaysAdd) {
      this.alwaysAdd = alwaysAdd;
      this.observers = observers;
      this.observer = observer;
   }

   // Keeps the observer in the list while started; alwaysAdd adds it on any event.
   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      boolean alwaysAdd = this.alwaysAdd;
      List observers = this.observers;
      Observer observer = this.observer;
      // The contains checks keep the observer from appearing twice. Even with alwaysAdd set,
      // ON_STOP ends with the observer removed, because the removal runs last.
      if (alwaysAdd && !observers.contains(observer)) {
         observers.add(observer);
      }
      if (event == Lifecycle.Event.ON_START && !observers.contains(observer)) {
         observers.add(observer);
      }
      if (event == Lifecycle.Event.ON_STOP) {
         observers.remove(observer);
      }
   }
}
