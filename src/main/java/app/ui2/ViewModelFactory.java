/*
 * Creates one of three view models from the shared AppContainer, selected by the kind fixed at
 * construction.
 */
package app.ui2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.container.AppContainer;

// ViewModelFactory: builds PairingViewModel, SyncViewModel and FormsViewModel.
public final class ViewModelFactory implements ViewModelProvider.Factory {
    // Which ViewModel this factory builds: 0 = Pairing, 1 = Sync, anything else = Forms.
    public final int kind;
    public final AppContainer container;

    public ViewModelFactory(AppContainer container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    /**
     * The requested class is ignored and only kind decides, so a caller must pair kind with the
     * class it asks for.
     */
    @Override
    public final ViewModel create(Class cls) {
        switch (kind) {
            case 0:
                // The pairing view model gets only the client holder, while the other two receive
                // the whole container.
                return new PairingViewModel(container.clientHolder);
            case 1:
                return new SyncViewModel(container);
            default:
                return new FormsViewModel(container);
        }
    }
}
