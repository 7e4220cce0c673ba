/*
 * Compose screens for linking a phone. linkPhoneScreen gets a PairingViewModel from the current
 * view-model owner and keeps seven values in saveable state. It also registers a launcher whose
 * result callback is bound to the view model, and passes all of these to ScreenContent inside an
 * ActionCard. environmentPicker draws a titled row with one radio-button item per Environment
 * entry and reports a tap through onSelect. Both functions use the same restart-group pattern:
 * build a dirty mask from their parameters, skip the body when nothing changed, and attach an
 * update block so the runtime can run them again with the same arguments.
 */
package app.ui2;

import app.api.ProviderFactory;
import app.container.AppContainer;
import app.dispatch.ActionWrapper;
import app.dispatch.LambdaDispatch;
import app.query.ValueSupplier;
import app.text.Environment;
import app.text.EnvironmentHelper;
import s0.LocalTextStyles;
import s0.RadioButton;
import s0.TextComponent;
import s0.TextStyles;

public abstract class PairingScreensKt {
    /**
     * Assigned once in the static initializer when the class loads, and only read after that.
     */
    public static final String baseUrl;

    static {
        EnvironmentHelper helper = Environment.helper;
        baseUrl = "https://server.example";
    }

    /**
     * i carries changed bits from the caller, and this call ORs its own check of baseUrl into
     * them; the same i is kept for the update block at the end.
     */
    public static final void linkPhoneScreen(final String baseUrl, final v0.Composer composer, int i) {
        v0.Composer $composer = composer;
        $composer.startRestartGroup(-385415339);
        // Bit value 4 means baseUrl changed and 2 means it did not. With i = 0 and a changed
        // baseUrl, $dirty is 4 and (4 & 3) is 0, not 2, so the body runs. With an unchanged
        // baseUrl, $dirty is 2 and the composer may skip.
        int $dirty = i | ($composer.changed(baseUrl) ? 4 : 2);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            // A CaptureRecord built from the current container is the factory passed to
            // getViewModel, so the view model is created from that container's dependencies.
            AppContainer container = FormCaptureKt.currentContainer($composer);
            CaptureRecord factory = new CaptureRecord(container, 0);
            androidx.lifecycle.b1_2 owner = c4.ViewModelOwners.current($composer);
            // Without an owner there is nowhere to keep the view model, so composition stops here
            // with an IllegalStateException.
            if (owner == null) {
                throw new IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // An owner that also implements k_2 supplies its own creation extras through d(); any
            // other owner gets the shared empty extras.
            b4.ViewModelExtras creationExtras =
                    owner instanceof androidx.lifecycle.k_2
                            ? ((androidx.lifecycle.k_2) owner).d()
                            : b4.EmptyExtras.instance;
            PairingViewModel vm =
                    (PairingViewModel)
                            i8.ConnectionUtils.getViewModel(
                                    g8.ClassReferences.get(PairingViewModel.class),
                                    owner,
                                    null,
                                    factory,
                                    creationExtras,
                                    $composer);
            // state is built from vm.uiState and passed to ScreenContent, which is how view-model
            // updates reach the card's content.
            final v0.MutableStateHolder state =
                    n5.StateProvider.observe(vm.uiState, $composer);
            // The initial value is supplied anew whenever baseUrl changes.
            boolean baseUrlChanged = ($dirty & 0xe) == 4;
            // On first composition rememberedValue returns the empty marker, so a ValueSupplier
            // over baseUrl is created and stored. A later pass with the same baseUrl reads that
            // same object back, and a change in the 0xe bits forces a fresh one.
            Object phoneInit = $composer.rememberedValue();
            v0.EmptyMarker empty = v0.Composers.empty;
            if (baseUrlChanged || phoneInit == empty) {
                phoneInit = new ValueSupplier(baseUrl, 1);
                $composer.updateRememberedValue(phoneInit);
            }
            v0.MutableStateHolder phone;
            // An empty key array is passed, so only the initializer object ties the phone value to
            // baseUrl; this call gets flags 0, while the six calls below pass 48.
            phone =
                    (v0.MutableStateHolder)
                            e1.SaveableStates.rememberSaveable(
                                    new Object[0],
                                    (f8.Clock) phoneInit,
                                    $composer,
                                    0);
            // The next six values share one pattern: a ProviderFactory with its own number is made
            // on first composition only, remembered, and handed to rememberSaveable as the
            // initializer. Unlike phone, none of them depends on a parameter, so they are never
            // rebuilt during recomposition.
            Object familyInit = $composer.rememberedValue();
            if (familyInit == empty) {
                familyInit = new ProviderFactory(15);
                $composer.updateRememberedValue(familyInit);
            }
            v0.MutableStateHolder family;
            family =
                    (v0.MutableStateHolder)
                            e1.SaveableStates.rememberSaveable(
                                    new Object[0],
                                    (f8.Clock) familyInit,
                                    $composer,
                                    48);
            Object givenInit = $composer.rememberedValue();
            if (givenInit == empty) {
                givenInit = new ProviderFactory(16);
                $composer.updateRememberedValue(givenInit);
            }
            v0.MutableStateHolder given;
            given =
                    (v0.MutableStateHolder)
                            e1.SaveableStates.rememberSaveable(
                                    new Object[0],
                                    (f8.Clock) givenInit,
                                    $composer,
                                    48);
            Object passInit = $composer.rememberedValue();
            if (passInit == empty) {
                passInit = new ProviderFactory(17);
                $composer.updateRememberedValue(passInit);
            }
            v0.MutableStateHolder pass;
            pass =
                    (v0.MutableStateHolder)
                            e1.SaveableStates.rememberSaveable(
                                    new Object[0],
                                    (f8.Clock) passInit,
                                    $composer,
                                    48);
            Object otpInit = $composer.rememberedValue();
            if (otpInit == empty) {
                otpInit = new ProviderFactory(18);
                $composer.updateRememberedValue(otpInit);
            }
            v0.MutableStateHolder otp;
            otp =
                    (v0.MutableStateHolder)
                            e1.SaveableStates.rememberSaveable(
                                    new Object[0],
                                    (f8.Clock) otpInit,
                                    $composer,
                                    48);
            Object envInit = $composer.rememberedValue();
            if (envInit == empty) {
                envInit = new ProviderFactory(19);
                $composer.updateRememberedValue(envInit);
            }
            v0.MutableStateHolder env;
            env =
                    (v0.MutableStateHolder)
                            e1.SaveableStates.rememberSaveable(
                                    new Object[0],
                                    (f8.Clock) envInit,
                                    $composer,
                                    48);
            Object unitInit = $composer.rememberedValue();
            if (unitInit == empty) {
                unitInit = new ProviderFactory(20);
                $composer.updateRememberedValue(unitInit);
            }
            v0.MutableStateHolder unit;
            unit =
                    (v0.MutableStateHolder)
                            e1.SaveableStates.rememberSaveable(
                                    new Object[0],
                                    (f8.Clock) unitInit,
                                    $composer,
                                    48);
            // A new contract object is built on every pass. The result callback, by contrast, is
            // remembered and rebuilt only when vm is a different instance, so the launcher keeps
            // the same callback for as long as the view model is the same.
            g.CursorUtils contract = new g.CursorUtils(1);
            boolean vmChanged = $composer.changedInstance(vm);
            Object onResult = $composer.rememberedValue();
            if (vmChanged || onResult == empty) {
                onResult = new LambdaDispatch(vm, 19);
                $composer.updateRememberedValue(onResult);
            }
            // The launcher goes to ScreenContent, and the remembered LambdaDispatch bound to vm is
            // the callback registered with it.
            d.Launcher launcher =
                    w5.ModifierUtils.rememberLauncher(
                            contract, (f8.Callback) onResult, $composer, 0);
            // ScreenContent captures every saveable value, the launcher, the view model and the
            // observed state. It is wrapped as a composable lambda under a fixed key so the card's
            // content keeps its slot between recompositions.
            FormCaptureKt.ActionCard(
                    "Vincular el tel\u00e9fono",
                    null,
                    null,
                    null,
                    d1.ComposableLambdas.composableLambda(
                            1157618197,
                            new ScreenContent(
                                    phone,
                                    env,
                                    launcher,
                                    family,
                                    vm,
                                    unit,
                                    given,
                                    pass,
                                    otp,
                                    state),
                            $composer),
                    $composer,
                    24630,
                    12);
        } else {
            // On the skip path none of the remembered values, the view model lookup or the
            // launcher is touched, and the earlier output stays in place.
            $composer.skipToGroupEnd();
        }
        // When a scope comes back, its block is set to a LinkPhoneUpdate holding baseUrl and i,
        // which is all that is needed to run this function again.
        v0.RecomposeScopeImpl scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LinkPhoneUpdate(baseUrl, i);
        }
    }

    /**
     * @param selected Current environment.
     * @param enabled When false, nothing is selectable.
     */
    public static final void environmentPicker(
            final Environment selected,
            boolean enabled,
            f8.Callback onSelect,
            v0.Composer composer,
            int i) {
        // selected may be null, in which case no item is selected; enabled is passed to every item
        // and radio button, and onSelect receives the tapped entry.
        v0.Composer $composer;
        $composer = composer;
        h1.VerticalAlignment alignCenterVertical = h1.Alignments.centerVertically;
        $composer.startRestartGroup(1237266825);
        int $dirty = i;
        // Each parameter takes its own pair of bits: selected by ordinal (null counts as -1),
        // enabled by value and onSelect by instance. If only enabled changed and i = 0, the mask
        // is 2|32|128 = 162, and 162 & 0x93 = 130, not 146, so the body runs. If all are
        // unchanged, the mask is 146 and the composer may skip.
        $dirty |= ($composer.changedInt(selected == null ? -1 : selected.ordinal()) ? 4 : 2);
        $dirty |= ($composer.changedBoolean(enabled) ? 32 : 16);
        $dirty |= ($composer.changedInstance(onSelect) ? 256 : 128);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            h1.UiModifier labeledModifier =
                    o2.ClickableModifier.apply(
                            androidx.compose.foundation.layout.b_2.a, false, new b0.EmptyLambda(0));
            // The row is tagged "environment", and each item below gets "environment-" followed by
            // its entry's name(), so items can be told apart by tag.
            h1.UiModifier modifier = androidx.compose.ui.platform.a_2.a(labeledModifier, "environment");
            v.RowPolicy rowPolicy = v.RowLayout.rowPolicy(v.Arrangements.start, alignCenterVertical, $composer, 0);
            int hash = Long.hashCode($composer.compoundKeyHash);
            v0.CompositionLocalMap localMap = $composer.currentCompositionLocalMap();
            h1.UiModifier materialized = h1.ModifierFactory.materialize(modifier, $composer);
            g2.ComposerCompanion.instance.getClass();
            g2.ComposerFactory constructor = g2.ComposerKeys.constructor;
            // Node setup runs in a fixed order: a new node is created while inserting, otherwise
            // the existing one is reused. Then the measure policy, locals, hash and modifier are
            // set. The same sequence repeats for each item column and its inner text row.
            $composer.startDefaults();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            v0.ComposerSetters.set(g2.ComposerKeys.setMeasurePolicy, rowPolicy, $composer);
            v0.ComposerSetters.set(g2.ComposerKeys.setLocals, localMap, $composer);
            g2.LayoutKey hashKey = g2.ComposerKeys.setHash;
            // The hash is written only while inserting or when the stored value differs, so an
            // unchanged compound key adds no update.
            if ($composer.inserting || !g8.Checks.areEqual($composer.rememberedValue(), Integer.valueOf(hash))) {
                a5.ComposeRuntime.updateHash(hash, $composer, hash, hashKey);
            }
            v0.ComposerSetters.set(g2.ComposerKeys.setModifier, materialized, $composer);
            r2.TextStyleData titleStyle = ((TextStyles) $composer.consume(LocalTextStyles.current)).titleSmall;
            Object headerSemantics = $composer.rememberedValue();
            v0.EmptyMarker empty = v0.Composers.empty;
            // The header callback captures nothing from the parameters, so it is created once and
            // reused on every later pass.
            if (headerSemantics == empty) {
                headerSemantics = new NoopCallback(3);
                $composer.updateRememberedValue(headerSemantics);
            }
            f8.Callback headerProperties = (f8.Callback) headerSemantics;
            h1.ModifierCompanion modifierBase = h1.ModifierCompanion.instance;
            TextComponent.show(
                    "Entorno",
                    o2.ClickableModifier.apply(modifierBase, false, headerProperties),
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    titleStyle,
                    $composer,
                    6,
                    0,
                    131068);
            // The whole loop runs inside one replaceable group, which endGroup(false) closes after
            // the last entry.
            $composer.startReplaceableGroup(-1493323953);
            y7.EntryList entries = Environment.entries;
            // Items are drawn in the order of Environment.entries, one per entry; with no entries
            // only the "Entorno" title appears.
            g8.SequenceIterator iterator = new g8.SequenceIterator(entries, 6);
            while (iterator.hasNext()) {
                Environment env = (Environment) iterator.next();
                h1.UiModifier cardLikeModifier =
                        androidx.compose.foundation.layout.b_2.e(
                                androidx.compose.foundation.layout.b_2.a, 48, 0.0F, 2);
                // Selection compares references with selected, so exactly the matching entry is
                // marked and a null selected marks none.
                boolean isSelected = env == selected;
                o2.SemanticRole role = new o2.SemanticRole(3);
                // Bits 7 to 9 of $dirty belong to onSelect, and 256 there means it changed. The
                // click lambda is rebuilt when onSelect or this entry's ordinal changed; otherwise
                // the remembered ActionWrapper is reused.
                boolean onSelectChanged = ($dirty & 0x380) == 256;
                boolean changed = $composer.changedInt(env.ordinal()) | onSelectChanged;
                Object onClick = $composer.rememberedValue();
                if (changed || onClick == empty) {
                    onClick = new ActionWrapper(16, onSelect, env);
                    $composer.updateRememberedValue(onClick);
                }
                // The item modifier is built from cardLikeModifier, isSelected, enabled, the role
                // and the click lambda, and then tagged with the entry's name.
                h1.UiModifier itemModifier =
                        androidx.compose.ui.platform.a_2.a(
                                androidx.compose.foundation.layout.a_2.k(
                                        androidx.compose.foundation.selection.b_2.b(
                                                cardLikeModifier,
                                                isSelected,
                                                enabled,
                                                role,
                                                (f8.Clock) onClick,
                                                8),
                                        0.0F,
                                        4,
                                        1),
                                "environment-" + env.name());
                h1.HorizontalAlignment alignCenterHorizontal = h1.Alignments.centerHorizontally;
                v.ColumnPolicy columnPolicy =
                        v.ColumnLayout.columnPolicy(
                                v.Arrangements.top,
                                alignCenterHorizontal,
                                $composer,
                                48);
                int itemHash = Long.hashCode($composer.compoundKeyHash);
                v0.CompositionLocalMap itemLocals = $composer.currentCompositionLocalMap();
                h1.UiModifier itemMaterialized = h1.ModifierFactory.materialize(itemModifier, $composer);
                g2.ComposerCompanion.instance.getClass();
                g2.ComposerFactory itemConstructor = g2.ComposerKeys.constructor;
                $composer.startDefaults();
                if ($composer.inserting) {
                    $composer.createNode(itemConstructor);
                } else {
                    $composer.useNode();
                }
                g2.LayoutKey setMeasurePolicy = g2.ComposerKeys.setMeasurePolicy;
                v0.ComposerSetters.set(setMeasurePolicy, columnPolicy, $composer);
                g2.LayoutKey setLocals = g2.ComposerKeys.setLocals;
                v0.ComposerSetters.set(setLocals, itemLocals, $composer);
                g2.LayoutKey itemHashKey = g2.ComposerKeys.setHash;
                if ($composer.inserting || !g8.Checks.areEqual($composer.rememberedValue(), Integer.valueOf(itemHash))) {
                    a5.ComposeRuntime.updateHash(itemHash, $composer, itemHash, itemHashKey);
                }
                g2.LayoutKey setModifier = g2.ComposerKeys.setModifier;
                v0.ComposerSetters.set(setModifier, itemMaterialized, $composer);
                // The radio button repeats the reference check and the enabled flag. Shifting
                // $dirty left by 6 and masking with 0x1c00 moves enabled's bits from positions 4–6
                // to 10–12; for example, changed enabled gives 32 << 6 = 2048, which lies inside
                // 0x1c00.
                RadioButton.show(
                        env == selected,
                        null,
                        enabled,
                        null,
                        $composer,
                        $dirty << 6 & 0x1c00 | 0x30,
                        52);
                h1.UiModifier sideBar =
                        androidx.compose.foundation.layout.a_2.l(
                                modifierBase, 8, 0.0F, 0.0F, 0.0F, 14);
                v.RowPolicy textPolicy =
                        v.RowLayout.rowPolicy(
                                v.Arrangements.start,
                                alignCenterVertical,
                                $composer,
                                0);
                int textHash = Long.hashCode($composer.compoundKeyHash);
                v0.CompositionLocalMap textLocals = $composer.currentCompositionLocalMap();
                h1.UiModifier textMaterialized = h1.ModifierFactory.materialize(sideBar, $composer);
                $composer.startDefaults();
                if ($composer.inserting) {
                    $composer.createNode(itemConstructor);
                } else {
                    $composer.useNode();
                }
                v0.ComposerSetters.set(setMeasurePolicy, textPolicy, $composer);
                v0.ComposerSetters.set(setLocals, textLocals, $composer);
                if ($composer.inserting || !g8.Checks.areEqual($composer.rememberedValue(), Integer.valueOf(textHash))) {
                    a5.ComposeRuntime.updateHash(textHash, $composer, textHash, itemHashKey);
                }
                v0.ComposerSetters.set(setModifier, textMaterialized, $composer);
                // Each item shows the entry's label in bodyLarge and then its detail in bodySmall.
                // The detail passes pa.Dimens.labelSpacing in the third argument, where the other
                // text calls pass 0L.
                String envLabel = env.label;
                v0.CompositionLocal textStylesLocal = LocalTextStyles.current;
                TextComponent.show(
                        envLabel,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        ((TextStyles) $composer.consume(textStylesLocal)).bodyLarge,
                        $composer,
                        0,
                        0,
                        131070);
                String envDetail = env.detail;
                r2.TextStyleData detailStyle = ((TextStyles) $composer.consume(textStylesLocal)).bodySmall;
                TextComponent.show(
                        envDetail,
                        null,
                        pa.Dimens.labelSpacing,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        detailStyle,
                        $composer,
                        0,
                        0,
                        131066);
                // These two calls close the inner text row and then the item column, the reverse
                // of the order they were opened, so every loop pass leaves the group stack as it
                // found it.
                $composer.endGroup(true);
                $composer.endGroup(true);
            }
            // After the loop, the replaceable group around it closes first and then the outer row
            // node.
            $composer.endGroup(false);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        v0.RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The update block keeps selected, enabled, onSelect and i, so a recomposition reruns
            // the picker with exactly these arguments.
            endRestartGroup.block = new EnvironmentPickerUpdate(selected, enabled, onSelect, i, 0);
        }
    }
}
