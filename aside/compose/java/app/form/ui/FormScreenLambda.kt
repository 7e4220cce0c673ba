/*
 * Implements one three-argument function whose behavior is chosen by the integer type, with data
 * and extra holding the values each branch needs. Types 1 through 8 emit Compose content for the
 * form screens: a remeasure list grouped by community, a notice list, form filter chips, an
 * icon-and-label row, the main pairing form body, a review list, a remeasure prompt and a
 * server-error list. Type 0 applies a typeface span, and any other type feeds pointer drag deltas
 * into a channel read by a coroutine it starts on first use. Each Compose branch treats the second
 * argument as the Composer and the third as change flags, then either emits its content or calls
 * skipToGroupEnd. Callbacks are kept in remembered slots and rebuilt only when the values they
 * capture change. Branches that build a layout node set measure policy, locals, key hash and
 * modifier in that order, then close the node with end(true).
 */
package app.form.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import channels.Channels
import composable.ComposableLambdas
import composeutil.ClickableList
import composeutil.StateCollectors
import coroutines.Launcher
import font.FontResolver
import font.FontWeightSpec
import font.ResolvedTypeface
import fontcache.TypefaceCache
import formscreen.CommonComposables
import formscreen.FormParts
import app.ui2.FormScreens
import app.ui2.FormViewModel
import app.ui2.PairingUiState
import app.ui2.PendingItem
import formscreen.SemanticsLambda
import formscreen.TextContentLambda
import app.form.AddRepeat
import app.form.Ask
import app.form.NoValue
import geometry.OffsetBox
import gestures.DragDelta
import gestures.DragEventLoop
import gestures.DragNode
import graphics.IconSource
import helpers.ComposeHelpers
import app.core.StateHolder
import lambdas.ActionLambda
import lambdas.ListContentLambda
import lambdas.ReferenceLambda
import lambdas.RemeasureCardContent
import lambdas.ReviewItemContent
import layout.ContentPadding
import layout.ModifierFactoryLambda
import layout.RowLayout
import layout.Spacing
import material.ButtonComponent
import material.CardComponents
import material.ColorPalette
import material.ColorsLocal
import material.IconComponent
import material.ProgressIndicator
import material.TextComponent
import material.TextStyles
import material.TypographyLocal
import modifiers.ModifierUtils
import node.ComposerKeys
import pointer.PointerChange
import references.AdaptedFunctionReference
import remeasure.ManualRemeasure
import runtime.Composer
import runtime.ComposerSetters
import runtime.EmptyComposerMarker
import runtime.MutableStateHolder
import app.ui.screens.ContentLambda
import semantics.SemanticsModifiers
import spanning.SpanHolder
import spans.TypefaceSpan
import strings.StringUtils
import text.TextRunSpec
import textstyle.TextAlignValue
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import updates.VersionStatus
import velocity.VelocityRecorder
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Composable bodies and handlers of the form screens, picked by [type].
 */
class FormScreenLambda(@JvmField val type: Int, @JvmField val data: Any?, @JvmField val extra: Any?) :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * The three arguments mean different things in each branch. In Compose branches, first is the
     * content padding or is unused, second is the Composer and third is an Int of flags. In type 0
     * they are the text style, span start and span end. In the fallback they are two pointer
     * changes and an offset. Each branch casts data and extra to the types it expects, so a
     * mismatch throws ClassCastException. The result is always Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val companion = ModifierCompanion.instance
        val marker = EmptyComposerMarker.EMPTY
        when (type) {
            7 -> {
                val remeasures = data as List<*>
                val onOpen = extra as Function2<*, *, *>
                val padding = first as ContentPadding
                val composer = second as Composer
                var flags = third as Int
                // When both bits of mask 6 are clear, the padding bits are filled in here: 4 if
                // the composer reports a changed padding, otherwise 2. For example, third = 0 with
                // unchanged padding gives flags = 2.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(padding)) 4 else 2
                }
                // The second argument is false only when flags masked with 0x13 equals 18. For
                // example, flags 18 gives 18 and therefore false, while flags 17 gives 17 and
                // therefore true. When shouldExecute returns false, the else branch skips the
                // whole group.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // With no remeasures, only the status message is shown, padded by the content
                    // padding and without the scrolling column.
                    if (remeasures.isEmpty()) {
                        composer.startReplaceGroup(-553155387)
                        CommonComposables.statusMessage("No hay mediciones por tomar de nuevo.", androidx.compose.foundation.layout.a_2.h(companion, padding), composer, 6, 0)
                        composer.end(false)
                    } else {
                        // The non-empty path opens and closes an empty group under its own key
                        // before building the column, so each path has a distinct group while
                        // start and end stay balanced.
                        composer.startReplaceGroup(-566258560)
                        composer.end(false)
                        // Padding is applied first, then vertical scrolling with a scroll state
                        // obtained from the composer, then a_2.i with 12.
                        val modifier = androidx.compose.foundation.layout.a_2.i(ModifierUtils.verticalScroll(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.b_2.b, padding), ModifierUtils.rememberScrollState(composer)), 12.0f)
                        val measurePolicy = RowLayout.measurePolicy(Spacing.START, Alignments.START, composer, 0)
                        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                        val locals = composer.currentCompositionLocalMap()
                        val materialized = ComposedModifiers.materialize(modifier, composer)
                        val nodeConstructor = ComposerKeys.CONSTRUCTOR
                        // Node setup runs in a fixed order: start a reusable node, create it when
                        // inserting or reuse it otherwise, then set the measure policy, locals,
                        // key hash and modifier. The matching end(true) comes after the community
                        // groups are emitted.
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(nodeConstructor) else composer.useNode()
                        ComposerSetters.set(ComposerKeys.SET_MEASURE_POLICY, measurePolicy, composer)
                        ComposerSetters.set(ComposerKeys.SET_LOCALS, locals, composer)
                        val setKeyHash = ComposerKeys.SET_KEY_HASH
                        // The key hash is reapplied only on insert or when the remembered value
                        // differs from the current compound key hash.
                        if (composer.inserting || composer.rememberedValue() != keyHash) ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        ComposerSetters.set(ComposerKeys.SET_MODIFIER, materialized, composer)
                        composer.startReplaceGroup(-1880268232)
                        // Group the remeasures by community, keeping their order.
                        val groups = LinkedHashMap<String, MutableList<Any?>>()
                        // For example, communities A, null, A, B in that order give A with the
                        // first and third items, the empty key with the second, and B with the
                        // fourth. Null and an empty string share one group.
                        for (item in remeasures) {
                            val community = (item as ManualRemeasure).community ?: ""
                            val group = groups[community] ?: ArrayList<Any?>().also { groups[community] = it }
                            group.add(item)
                        }
                        for (entry in groups.entries) {
                            val key = entry.key
                            val group = entry.value
                            // A blank key, including the empty key that null communities fall
                            // into, is shown as "Sin comunidad". Any other key is shown as is.
                            val label = if (StringUtils.isBlank(key)) "Sin comunidad" else key
                            val style = (composer.consume(TypographyLocal.local) as TextStyles).titleSmall
                            val color = (composer.consume(ColorsLocal.local) as ColorPalette).primary
                            val headerModifier = androidx.compose.foundation.layout.a_2.l(companion, 0.0f, 8.0f, 0.0f, 0.0f, 13)
                            // The semantics lambda captures no inputs, so it is created once,
                            // while the slot still holds the empty marker, and reused afterwards.
                            var semantics = composer.rememberedValue()
                            if (semantics == marker) {
                                semantics = SemanticsLambda(1)
                                composer.updateRememberedValue(semantics)
                            }
                            TextComponent.Text(label, SemanticsModifiers.semantics(headerModifier, false, semantics as (Any?) -> Unit), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064)
                            composer.startReplaceGroup(-1880260031)
                            // Cards follow the order the remeasures had within the original list,
                            // because each group list is appended in iteration order.
                            for (element in group) {
                                val remeasure = element as ManualRemeasure
                                val rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.b_2.a, 0.0f, 4.0f, 1)
                                // Only remeasures with a formRef become clickable. The others get
                                // the bare companion modifier, and both paths open their own
                                // replace group so start and end stay paired.
                                val clickModifier = if (remeasure.formRef != null) {
                                    composer.startReplaceGroup(-1370250769)
                                    // The open callback is rebuilt when onOpen changes, when the
                                    // remeasure instance changes, or when the slot is still empty.
                                    // Otherwise the stored ActionLambda is reused.
                                    val changed = composer.changed(onOpen) or composer.changedInstance(remeasure)
                                    var onClick = composer.rememberedValue()
                                    if (changed || onClick == marker) {
                                        onClick = ActionLambda(23, onOpen, remeasure)
                                        composer.updateRememberedValue(onClick)
                                    }
                                    val clickable = androidx.compose.foundation.a_2.c(companion, false, null, onClick as () -> Unit, 15)
                                    composer.end(false)
                                    clickable
                                } else {
                                    composer.startReplaceGroup(-1370249143)
                                    composer.end(false)
                                    companion
                                }
                                // The string passed here is built from the remeasure id; for
                                // example, id 42 gives "remeasure-42".
                                val tagged = androidx.compose.ui.platform.a_2.a(rowModifier.then(clickModifier), "remeasure-${remeasure.id}")
                                // The card body is remembered under a fixed key and wraps the
                                // current remeasure.
                                val content = ComposableLambdas.remember(-1329567565, RemeasureCardContent(remeasure, 8), composer)
                                ButtonComponent.card(tagged, null, null, null, content, composer, 196608, 30)
                            }
                            // Closes the per-community group opened before the item loop.
                            composer.end(false)
                        }
                        // Closes the group around all communities. The following end(true) closes
                        // the layout node started above.
                        composer.end(false)
                        composer.end(true)
                    }
                } else {
                    // Nothing changed that this branch depends on, so its previous output is kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // The holder's value is the notice list. It is read on each composition, so the
                // empty check follows the current list.
                val notices = data as MutableStateHolder
                val context = extra as Context
                val padding = first as ContentPadding
                val composer = second as Composer
                var flags = third as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // With no notices, only the status message is shown, padded by the content
                    // padding.
                    if ((notices.value as List<*>).isEmpty()) {
                        composer.startReplaceGroup(1309009794)
                        CommonComposables.statusMessage("Sin avisos. Llegan al sincronizar.", androidx.compose.foundation.layout.a_2.h(companion, padding), composer, 6, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1309134538)
                        // Padding is applied first, then a_2.k with 12.
                        val listModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.b_2.b, padding), 12.0f, 0.0f, 2)
                        // The list content lambda is rebuilt when the holder or the context
                        // instance changes. It receives the holder itself rather than a snapshot
                        // of the list.
                        val changed = composer.changed(notices) or composer.changedInstance(context)
                        var content = composer.rememberedValue()
                        if (changed || content == marker) {
                            content = ListContentLambda(22, notices, context)
                            composer.updateRememberedValue(content)
                        }
                        // The list is handed only the modifier and the content lambda; every other
                        // parameter is passed as null or false.
                        ClickableList.show(listModifier, null, null, null, null, null, false, null, content as (Any?) -> Unit, composer, 0)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // Each element must be a Pair of key and label, both Strings, or the casts throw.
                val forms = data as List<*>
                val selected = extra as MutableStateHolder
                val composer = second as Composer
                val flags = third as Int
                // This branch does no padding check because first is unused. The second argument
                // is false only when flags masked with 0x11 equals 16, for example flags 16.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    for (item in forms) {
                        val pair = item as Pair<*, *>
                        val key = pair.first as String
                        val label = pair.second as String
                        // The holder's value must be a non-null String, or the cast throws. A chip
                        // is selected when that value equals its key.
                        val isSelected = (selected.value as String) == key
                        // The click callback captures the key and the holder, so it is rebuilt
                        // when either changes.
                        val changed = composer.changed(selected) or composer.changed(key)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick == marker) {
                            onClick = ActionLambda(24, key, selected)
                            composer.updateRememberedValue(onClick)
                        }
                        // The string passed here is built from the key; for example, key "salud"
                        // gives "form-salud". The chip label is remembered under a fixed key.
                        CardComponents.filterChip(isSelected, onClick as () -> Unit, ComposableLambdas.remember(643674626, TextContentLambda(label, 5, 0.toByte()), composer), androidx.compose.ui.platform.a_2.a(companion, "form-$key"), false, null, null, null, null, composer, 384)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val icon = data as IconSource
                val label = extra as String
                val composer = second as Composer
                val flags = third as Int
                // Same skip rule as the other branches without padding: false only when flags
                // masked with 0x11 equals 16.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val centerVertically = Alignments.CENTER_VERTICALLY
                    // The row's measure policy uses vertical centering, so the icon and the label
                    // line up on their centers.
                    val measurePolicy = RowLayout.measurePolicy(Spacing.START, centerVertically, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(companion, composer)
                    val nodeConstructor = ComposerKeys.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeConstructor) else composer.useNode()
                    ComposerSetters.set(ComposerKeys.SET_MEASURE_POLICY, measurePolicy, composer)
                    ComposerSetters.set(ComposerKeys.SET_LOCALS, locals, composer)
                    val setKeyHash = ComposerKeys.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    ComposerSetters.set(ComposerKeys.SET_MODIFIER, materialized, composer)
                    // The icon gets no content description, and its modifier is b_2.k applied with
                    // 32.
                    IconComponent.icon(icon, null, androidx.compose.foundation.layout.b_2.k(companion, 32.0f), 0L, composer, 432, 8)
                    val style = (composer.consume(TypographyLocal.local) as TextStyles).labelLarge
                    // The label uses the labelLarge style from the current typography.
                    TextComponent.Text(label, null, 0L, 0L, null, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 130046)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val viewModel = data as FormViewModel
                // The holder's value is a PairingUiState. It is read again at each check below, so
                // every check sees the current value.
                val uiState = extra as MutableStateHolder
                val padding = first as ContentPadding
                val composer = second as Composer
                var flags = third as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Padding is applied first, then a modifier composed by
                    // ModifierFactoryLambda(0), then vertical scrolling with a composer-held
                    // scroll state, and last a_2.i with 16.
                    val modifier = androidx.compose.foundation.layout.a_2.i(ModifierUtils.verticalScroll(ComposedModifiers.composed(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.b_2.b, padding), ModifierFactoryLambda(0)), ModifierUtils.rememberScrollState(composer)), 16.0f)
                    // Children of this column are spaced 12 apart.
                    val measurePolicy = RowLayout.measurePolicy(Spacing.spacedBy(12.0f), Alignments.START, composer, 6)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(modifier, composer)
                    val nodeConstructor = ComposerKeys.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeConstructor) else composer.useNode()
                    ComposerSetters.set(ComposerKeys.SET_MEASURE_POLICY, measurePolicy, composer)
                    ComposerSetters.set(ComposerKeys.SET_LOCALS, locals, composer)
                    val setKeyHash = ComposerKeys.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    ComposerSetters.set(ComposerKeys.SET_MODIFIER, materialized, composer)
                    // The checks have a fixed priority: loading shows only a progress indicator,
                    // submitted shows only the read-only notice, and only the remaining case shows
                    // the editable form parts.
                    if ((uiState.value as PairingUiState).loading) {
                        composer.startReplaceGroup(-806191698)
                        ProgressIndicator.circular(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                        composer.end(false)
                    } else if ((uiState.value as PairingUiState).submitted) {
                        composer.startReplaceGroup(-806189631)
                        TextComponent.Text("Este formulario ya se envió y no se puede cambiar en el teléfono. Las correcciones se hacen en la web.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(778077799)
                        // A non-null error message is shown in the primary color and titleSmall
                        // style. A null message still opens and closes an empty group under an
                        // adjacent key.
                        val errorMessage = (uiState.value as PairingUiState).errorMessage
                        if (errorMessage == null) {
                            composer.startReplaceGroup(778096646)
                        } else {
                            composer.startReplaceGroup(778096647)
                            val style = (composer.consume(TypographyLocal.local) as TextStyles).titleSmall
                            TextComponent.Text(errorMessage, null, (composer.consume(ColorsLocal.local) as ColorPalette).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                        }
                        composer.end(false)
                        // When showUpdate is set, the banner shows the version status collected as
                        // state from the app container, so it updates as that flow emits.
                        if ((uiState.value as PairingUiState).showUpdate) {
                            composer.startReplaceGroup(-806179521)
                            FormParts.versionBanner(StateCollectors.collectAsState(CommonComposables.currentApp(composer).container.versionStatus, composer).value as VersionStatus, composer, 0)
                        } else {
                            composer.startReplaceGroup(772431087)
                        }
                        composer.end(false)
                        // Server errors are listed only when non-empty. Tapping one calls the view
                        // model's goTo with the field key.
                        if ((uiState.value as PairingUiState).serverErrors.isNotEmpty()) {
                            composer.startReplaceGroup(-806175264)
                            val serverErrors = (uiState.value as PairingUiState).serverErrors
                            // The goTo reference is bound to this view model instance, so it is
                            // rebuilt when a different instance arrives.
                            val changed = composer.changedInstance(viewModel)
                            var onGoTo = composer.rememberedValue()
                            if (changed || onGoTo == marker) {
                                onGoTo = ReferenceLambda(1, viewModel, FormViewModel::class.java, "goTo", "goTo(Ljava/lang/String;)V", 0, 0, 6)
                                composer.updateRememberedValue(onGoTo)
                            }
                            FormScreens.serverErrors(serverErrors, onGoTo as (String) -> Unit, composer, 0)
                        } else {
                            composer.startReplaceGroup(772431087)
                        }
                        composer.end(false)
                        // Ask shows the question step with its question and the full state.
                        // AddRepeat shows the add-repeat step. NoValue shows the review step with
                        // the review items. A null step emits an empty group, and any other step
                        // type throws.
                        val step = (uiState.value as PairingUiState).step
                        if (step is Ask) {
                            composer.startReplaceGroup(-806170786)
                            val question = step.question
                            val state = uiState.value as PairingUiState
                            val formatter = FormViewModel.dateFormatter
                            FormScreens.questionStep(question, state, viewModel, composer, 584)
                            composer.end(false)
                        } else if (step is AddRepeat) {
                            composer.startReplaceGroup(-806167957)
                            val addRepeat = step
                            val formatter = FormViewModel.dateFormatter
                            FormScreens.addRepeatStep(addRepeat, viewModel, composer, 64)
                            composer.end(false)
                        } else if (step == NoValue) {
                            composer.startReplaceGroup(-806166000)
                            val reviewItems = (uiState.value as PairingUiState).reviewItems
                            val formatter = FormViewModel.dateFormatter
                            FormScreens.reviewStep(reviewItems, viewModel, composer, 64)
                            composer.end(false)
                        } else {
                            // An unmatched non-null step closes its group before throwing, so
                            // start and end stay paired up to the throw.
                            if (step != null) {
                                composer.startReplaceGroup(-806172885)
                                composer.end(false)
                                throw NoWhenBranchMatchedException()
                            }
                            composer.startReplaceGroup(-806164041)
                            composer.end(false)
                        }
                        // Closes the group that holds the editable form parts.
                        composer.end(false)
                    }
                    // Closes the layout node started at the top of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Each review item gets its own clickable card, listed in list order under the
                // heading.
                val reviewItems = data as List<PendingItem>
                val viewModel = extra as FormViewModel
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The column gets a_2.i with 12 and spaces its children 4 apart.
                    val modifier = androidx.compose.foundation.layout.a_2.i(companion, 12.0f)
                    val measurePolicy = RowLayout.measurePolicy(Spacing.spacedBy(4.0f), Alignments.START, composer, 6)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(modifier, composer)
                    val nodeConstructor = ComposerKeys.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeConstructor) else composer.useNode()
                    ComposerSetters.set(ComposerKeys.SET_MEASURE_POLICY, measurePolicy, composer)
                    ComposerSetters.set(ComposerKeys.SET_LOCALS, locals, composer)
                    val setKeyHash = ComposerKeys.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    ComposerSetters.set(ComposerKeys.SET_MODIFIER, materialized, composer)
                    TextComponent.Text("Revise antes de enviar:", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(TypographyLocal.local) as TextStyles).titleSmall, composer, 6, 0, 131070)
                    composer.startReplaceGroup(1557076933)
                    for (item in reviewItems) {
                        // The click callback captures both the view model and the item, so it is
                        // rebuilt when either instance changes.
                        val changed = composer.changedInstance(viewModel) or composer.changedInstance(item)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick == marker) {
                            onClick = ActionLambda(17, viewModel, item)
                            composer.updateRememberedValue(onClick)
                        }
                        // The card body is remembered under a fixed key and renders the current
                        // item.
                        CardComponents.clickableCard(onClick as () -> Unit, ComposableLambdas.remember(1837635832, ReviewItemContent(item, 8), composer), null, false, null, null, null, null, composer, 48, 2044)
                    }
                    // Closes the group around the item loop. The following end(true) closes the
                    // column node.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // The value is the message that precedes the fixed instruction.
                val value = data as String
                val viewModel = extra as FormViewModel
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.i(companion, 16.0f)
                    // The column gets a_2.i with 16 and spaces its children 8 apart.
                    val measurePolicy = RowLayout.measurePolicy(Spacing.spacedBy(8.0f), Alignments.START, composer, 6)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(modifier, composer)
                    val nodeConstructor = ComposerKeys.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeConstructor) else composer.useNode()
                    ComposerSetters.set(ComposerKeys.SET_MEASURE_POLICY, measurePolicy, composer)
                    ComposerSetters.set(ComposerKeys.SET_LOCALS, locals, composer)
                    val setKeyHash = ComposerKeys.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    ComposerSetters.set(ComposerKeys.SET_MODIFIER, materialized, composer)
                    TextComponent.Text("Mida de nuevo", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(TypographyLocal.local) as TextStyles).titleMedium, composer, 6, 0, 131070)
                    // The value and the instruction are joined directly, and the instruction
                    // starts with a space. For example, "Valor fuera de rango." becomes "Valor
                    // fuera de rango. Corrija el valor, …".
                    TextComponent.Text(ComposeHelpers.concat(value, " Corrija el valor, o confírmelo si lo midió otra vez y es el mismo."), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    val changed = composer.changedInstance(viewModel)
                    var onConfirm = composer.rememberedValue()
                    if (changed || onConfirm == marker) {
                        // The confirm handler is a reference to the view model's confirmMeasure,
                        // rebuilt only when the view model instance changes.
                        onConfirm = AdaptedFunctionReference(0, viewModel, FormViewModel::class.java, "confirmMeasure", "confirmMeasure()V", 0, 0, 14)
                        composer.updateRememberedValue(onConfirm)
                    }
                    // The button's content is FormParts.confirmContent, and its modifier carries
                    // the string "confirm".
                    ButtonComponent.button(onConfirm as () -> Unit, androidx.compose.ui.platform.a_2.a(companion, "confirm"), false, null, null, null, null, FormParts.confirmContent, composer, 805306416, 508)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Keys are field identifiers and values are lists of error messages for that
                // field. Cards follow the map's own iteration order.
                val serverErrors = data as Map<*, *>
                val onOpen = extra as Function1<*, *>
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The column gets a_2.i with 12 and spaces its children 4 apart.
                    val modifier = androidx.compose.foundation.layout.a_2.i(companion, 12.0f)
                    val measurePolicy = RowLayout.measurePolicy(Spacing.spacedBy(4.0f), Alignments.START, composer, 6)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(modifier, composer)
                    val nodeConstructor = ComposerKeys.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeConstructor) else composer.useNode()
                    ComposerSetters.set(ComposerKeys.SET_MEASURE_POLICY, measurePolicy, composer)
                    ComposerSetters.set(ComposerKeys.SET_LOCALS, locals, composer)
                    val setKeyHash = ComposerKeys.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    ComposerSetters.set(ComposerKeys.SET_MODIFIER, materialized, composer)
                    TextComponent.Text("Corrija lo que el servidor rechazó:", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(TypographyLocal.local) as TextStyles).titleSmall, composer, 6, 0, 131070)
                    composer.startReplaceGroup(-257288912)
                    for (entry in serverErrors.entries) {
                        val key = entry.key as String
                        val errors = entry.value as List<*>
                        // The click callback passes this entry's key to onOpen. It is rebuilt when
                        // onOpen or the key changes.
                        val changed = composer.changed(onOpen) or composer.changed(key)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick == marker) {
                            onClick = ActionLambda(19, onOpen, key)
                            composer.updateRememberedValue(onClick)
                        }
                        // Each card body is remembered under a fixed key and shows the key
                        // together with its error list.
                        CardComponents.clickableCard(onClick as () -> Unit, ComposableLambdas.remember(236159827, ContentLambda(key, errors), composer), null, false, null, null, null, null, composer, 48, 2044)
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            0 -> {
                // The span covers the range from start to end of the given spannable. The font
                // comes from the style through the typeface cache held by the span holder.
                val spannable = data as Spannable
                val spanHolder = extra as SpanHolder
                val style = first as TextRunSpec
                val start = second as Int
                val end = third as Int
                val fontFamily = style.fontFamily
                // Missing values fall back to defaults: a null weight becomes NORMAL, a null style
                // becomes 0, and null synthesis becomes 65535.
                val fontWeight = style.fontWeight ?: FontWeightSpec.NORMAL
                val fontStyleValue = style.fontStyle
                val fontStyle = if (fontStyleValue != null) fontStyleValue.value else 0
                val synthesisValue = style.fontSynthesis
                val fontSynthesis = if (synthesisValue != null) synthesisValue.value else 65535
                val cache = spanHolder.typefaceCache as TypefaceCache
                // The resolver is asked for a typeface from family, weight, style and synthesis.
                // The result is either already resolved or must be wrapped.
                val result = (cache.fontResolver as FontResolver).resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // An unresolved result is wrapped with the cache's previous state, and the wrapper
                // is stored back into the cache before its value is read. The next call therefore
                // sees the new state as its previous one.
                if (result !is ResolvedTypeface) {
                    val previous = cache.resolvedState
                    val holder = StateHolder(result, previous)
                    cache.resolvedState = holder
                    typeface = holder.value as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                // The span is given the typeface and mode 1, with flag 33 for the range from start
                // to end.
                spannable.setSpan(TypefaceSpan(typeface, 1), start, end, 33)
                return Unit
            }
            else -> {
                // Fallback branch for every type not listed above. It handles one pointer event
                // for a drag node.
                val dragNode = data as DragNode
                val tracker = extra as VelocityRecorder
                val change = first as PointerChange
                val previousChange = second as PointerChange
                val offset = third as OffsetBox
                // lastValue is reset on every event, including events that canDrag then rejects.
                dragNode.lastValue = 0L
                // Events rejected by canDrag are neither tracked nor sent.
                if (dragNode.canDrag.invoke(change) as Boolean) {
                    // The first accepted event starts the event loop. The channel is created only
                    // when none exists, so a channel created earlier is reused.
                    if (!dragNode.isListening) {
                        if (dragNode.channel == null) {
                            dragNode.channel = Channels.create(Int.MAX_VALUE, 6, null)
                        }
                        // isListening is set before the launch, so later events reaching this
                        // point do not start a second loop.
                        dragNode.isListening = true
                        Launcher.launch(dragNode.coroutineScope(), null, null, DragEventLoop(dragNode, null), 3)
                    }
                    // Only accepted events are added to the velocity tracker.
                    ModifierUtils.trackChange(tracker, change, 0L)
                    // The delta is the previous change's position minus the offset's packed value.
                    val delta = OffsetBox.minus(previousChange.position, offset.packedValue)
                    val channel = dragNode.channel
                    if (channel != null) {
                        // invoke is not a suspending function, so the delta is offered with
                        // trySend instead of a suspending send. Nothing is sent if the channel is
                        // null.
                        channel.trySend(DragDelta(delta))
                    }
                }
                return Unit
            }
        }
    }
}
