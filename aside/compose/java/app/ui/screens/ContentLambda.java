/*
 * Bundles many small two-argument callbacks into one BiFunction. The constructor stores a kind
 * plus two captured values, and invoke switches on kind to run the matching body. Most kinds hand
 * the captured pair and the composer from arg to a screen or layout function. A few render inline,
 * gating their work on the changed flags in arg2 and caching helpers with rememberedValue. Kind 5
 * fills a text-selection menu, kind 24 sorts entries being released from a slot, and any other
 * kind outside 0 to 24 runs a mapper instead of composing.
 */
package app.ui.screens;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.compose.ui.platform.TestTagKt;

import actions.MenuActions;

import app.api.ApiClient;
import app.api.Person;
import app.api.Problem;

import checks.CallableReference;
import checks.NullChecks;

import collections.ArrayUtils;
import collections.IterableUtils;
import collections.JoinUtils;

import components.ButtonComponent;
import components.Dialog;
import components.DialogState;
import components.ListItem;
import components.TextComponent;

import composables.ComposableContent;
import composables.ComposableLambdas;
import composables.Slot;

import app.container.AppContainer;

import containers.ColumnArea;

import core.UnitResult;

import coroutines.TaskScope;

import app.form.AddRepeat;
import form.FormStep;
import app.form.Limits;
import app.form.Question;
import app.form.QuestionKind;
import form.QuestionStep;

import functions.Action;
import functions.BiFunction;
import functions.Callback;

import graphics.GraphicSpec;

import inputs.Input;

import items.ItemModel;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import json.ElementReader;
import json.JsonCodec;
import json.JsonObjectValue;
import json.JsonValue;

import layout.Layouts;

import mapping.Mapper;
import mapping.Source;
import mapping.Wrapper;

import menu.MenuBuilder;

import modifiers.BaseModifier;
import modifiers.ViewModifier;

import nodes.Node;

import painters.DrawableRenderer;
import painters.Painters;

import refs.MethodReference;

import render.RenderScope;
import render.Renderer;

import runtime.ComposerConstants;
import runtime.Disposable;
import runtime.EmptyComposerMarker;
import runtime.LocalKey;
import runtime.MutableStateHolder;
import runtime.ObserverEntry;
import runtime.RuntimeHelpers;
import runtime.ScopeEntry;
import runtime.ScopeOwner;
import runtime.SlotOperations;
import runtime.SlotWriter;
import runtime.StateHolder;
import runtime.UiComposer;

import selection.ClassifyingMenuProvider;
import selection.MenuLocals;
import selection.MenuProvider;
import selection.SelectionManager;

import semantics.SemanticsModifiers;

import share.ShareHelper;

import app.store.CaptureEntity;

import text.PackedPair;
import text.StyledText;
import text.TextRange;

import theme.Colors;

import tokens.Token;

import units.OffsetMapper;

import validation.Validator;

import views.Answer;
import views.CommonScreens;
import app.ui2.FormScreens;
import views.FormUiState;
import app.ui2.FormViewModel;
import views.MultiAnswer;
import views.ProblemText;
import views.SemanticsBlock;
import views.StateContent;
import app.ui2.SubmissionScreens;

import widgets.ListSections;
import widgets.Toolbar;

// One class for several small lambdas; kind picks the body to run.
public final class ContentLambda implements BiFunction {
   /**
    * Selects the branch in invoke; values 0 to 24 have their own case and every other value falls
    * to the mapper branch.
    */
   public final int kind;
   /**
    * First captured value; its type depends on kind (a list, a modifier, a view model, a capture
    * and so on), and each case casts it without checking.
    */
   public final Object first;
   /**
    * Second captured value, cast per kind like first; kind 11 keeps its text prefix here.
    */
   public final Object second;

   // The leading int is not used.
   public ContentLambda(int ignored, int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Sets all three fields directly; nothing checks that kind matches the types of first and
    * second, so a wrong pairing fails with a ClassCastException only when invoke runs.
    */
   public ContentLambda(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Fixed to kind 11: second is the prefix handed to ProblemText.describe and first is the list
    * of Problem objects whose codes are listed.
    */
   public ContentLambda(String second, List first) {
      kind = 11;
      this.second = second;
      this.first = first;
   }

   /**
    * arg is usually the UiComposer and arg2 the boxed changed flags. Kind 5 instead takes a
    * MenuBuilder and a Context, kind 24 a slot index and an entry, and the default branch a Node
    * and an Input. Every case from 0 to 24 returns the unit result.
    */
   @Override
   public final Object invoke(Object arg, Object arg2) {
      int kind = this.kind;
      BaseModifier modifier = BaseModifier.INSTANCE;
      EmptyComposerMarker empty = ComposerConstants.EMPTY;
      // Holds the mapped selection in kind 5 so its packed value can be reused by both menu paths.
      TextRange range = null;
      String label = null;
      // Used as a set-or-not marker: kind 5 sets it when a selection exists, kind 9 when a title
      // was drawn, and kinds 10 and 13 when a label was built.
      Object result = null;
      // Never changes, so the ternaries in kinds 11, 13 and 14 reduce to (changed & 3) != 2.
      boolean fallback = false;
      // Starts true and is cleared in kind 10 when the state has an error or the answer fails
      // validation.
      boolean canAdvance = true;
      UnitResult unit = UnitResult.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         // This is the delegating pattern shared by many kinds. Casting arg2 to Integer and
         // calling getClass throws if arg2 is null or not an Integer. The captured pair and the
         // composer then go to the target function, along with updateChangedFlags applied to a
         // fixed constant, here 1.
         case 0:
            {
               List list = (List) first;
               Collection collection = (Collection) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               ListSections.sections(list, collection, composer, RuntimeHelpers.updateChangedFlags(1));
               return unit;
            }
         case 1:
            {
               ColumnArea column = (ColumnArea) first;
               ComposableContent content = (ComposableContent) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               Layouts.column(column, content, composer, RuntimeHelpers.updateChangedFlags(1));
               return unit;
            }
         case 2:
            {
               GraphicSpec spec = (GraphicSpec) first;
               Token token = (Token) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               Painters.paint(spec, token, composer, RuntimeHelpers.updateChangedFlags(1));
               return unit;
            }
         case 3:
            {
               DrawableRenderer renderer = (DrawableRenderer) first;
               Drawable drawable = (Drawable) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               // Kinds 3 and 4 pass 49 to updateChangedFlags instead of 1, and kinds 7 and 8 pass
               // 65.
               renderer.render(drawable, composer, RuntimeHelpers.updateChangedFlags(49));
               return unit;
            }
         case 4:
            {
               ViewModifier viewModifier = (ViewModifier) first;
               ComposableContent content = (ComposableContent) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               Layouts.box(viewModifier, content, composer, RuntimeHelpers.updateChangedFlags(49));
               return unit;
            }
         case 5:
            {
               // Builds the context menu for a text selection: arg is the MenuBuilder to fill and
               // arg2 the Android Context.
               SelectionManager manager = (SelectionManager) first;
               TaskScope scope = (TaskScope) second;
               MenuBuilder builder = (MenuBuilder) arg;
               Context context = (Context) arg2;
               // Read up front so the share items know whether the text can be edited.
               boolean editable = (Boolean) manager.editable.getValue();
               StyledText selected = manager.selectedText();
               String text;
               if (selected != null) {
                  text = selected.text;
               } else {
                  text = null;
               }
               TextRange selection = manager.selection;
               // With no selection, range and result stay null and neither path adds share items.
               if (selection != null) {
                  long packed = selection.packed;
                  OffsetMapper mapper = manager.offsetMapper;
                  // Maps start (high 32 bits) and end (low 32 bits) and packs them again.
                  long mappedRange = PackedPair.of(mapper.map((int) (packed >> 32)), mapper.map((int) (packed & 0xffffffffL)));
                  // Menu items get the mapped offsets, not the raw ones stored in the selection.
                  range = new TextRange(mappedRange);
                  result = range;
               }
               MenuProvider provider = manager.menuProvider;
               // The standard menu actions for this manager, applied directly on the fallback path
               // and handed to the classifying provider otherwise.
               MenuActions actions = new MenuActions(manager, scope, context, 9);
               LocalKey local = MenuLocals.LOCAL;
               // The classifying provider is used only when all of these hold: API level 28 or
               // newer, selected text, a mapped range, and a provider of that subtype. If any
               // check fails, the fallback path runs.
               if (Build.VERSION.SDK_INT >= 28 && text != null && result != null && provider != null && provider instanceof ClassifyingMenuProvider) {
                  ((ClassifyingMenuProvider) provider).addItems(builder, text, range.packed, actions);
                  ShareHelper.addItems(builder, context, editable, text, range.packed);
               } else {
                  // Fallback: the plain actions fill the menu first, and share items follow only
                  // when both text and range are present.
                  actions.apply(builder);
                  if (text != null && result != null) {
                     ShareHelper.addItems(builder, context, editable, text, range.packed);
                  }
               }
               return unit;
            }
         case 6:
            {
               Map map = (Map) first;
               Callback callback = (Callback) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               FormScreens.optionMap(map, callback, composer, RuntimeHelpers.updateChangedFlags(1));
               return unit;
            }
         case 7:
            {
               AddRepeat addRepeat = (AddRepeat) first;
               FormViewModel viewModel = (FormViewModel) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               FormScreens.addRepeat(addRepeat, viewModel, composer, RuntimeHelpers.updateChangedFlags(65));
               return unit;
            }
         case 8:
            {
               List list = (List) first;
               FormViewModel viewModel = (FormViewModel) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               FormScreens.repeatList(list, viewModel, composer, RuntimeHelpers.updateChangedFlags(65));
               return unit;
            }
         // Form header: draws the title when present, otherwise a description of the limits, and
         // draws no text when both are null.
         case 9:
            {
               String title = (String) first;
               Limits limits = (Limits) second;
               UiComposer composer = (UiComposer) arg;
               int changed = (Integer) arg2;
               // When shouldExecute returns false, skipToGroupEnd skips the whole body; for
               // example changed equal to 2 makes the second argument false.
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  if (title == null) {
                     composer.startReplaceGroup(-586791262);
                     composer.endGroup(false);
                  } else {
                     composer.startReplaceGroup(-586791261);
                     // The semantics callback is created only when the slot still holds the EMPTY
                     // marker, so later passes reuse the same instance.
                     Object block = composer.rememberedValue();
                     if (block == empty) {
                        block = new SemanticsBlock(12);
                        composer.updateRememberedValue(block);
                     }
                     TextComponent.text(title, SemanticsModifiers.semantics(modifier, false, (Callback) block), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                           null, composer, 0, 0, 262140);
                     composer.endGroup(false);
                     result = unit;
                  }
                  // Without a title the limits are shown instead.
                  if (result == null) {
                     composer.startReplaceGroup(-586694324);
                     // A null limits still opens a group so that the endGroup below stays paired.
                     if (limits == null) {
                        composer.startReplaceGroup(-586694325);
                     } else {
                        composer.startReplaceGroup(-586694324);
                        // The description is computed from the current date each time this body
                        // runs.
                        LocalDate date = LocalDate.now();
                        NullChecks.checkExpressionNotNull(date, "now(...)");
                        TextComponent.text(limits.describe(date), TestTagKt.testTag(modifier, "limits"), 0L, 0L, null, 0L,
                              null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                     }
                     composer.endGroup(false);
                  } else {
                     composer.startReplaceGroup(1505091713);
                  }
                  // Closes the group opened at the limits branch or at the branch taken after a
                  // title; every path opens exactly one such group.
                  composer.endGroup(false);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 10:
            {
               // Shows the current question page; second is the mutable UI state, read afresh with
               // getValue at each use.
               FormViewModel viewModel = (FormViewModel) first;
               StateHolder state = (MutableStateHolder) second;
               UiComposer composer = (UiComposer) arg;
               int changed = (Integer) arg2;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  FormStep step = ((FormUiState) state.getValue()).step;
                  // Only a state that is loaded, not finished and on a QuestionStep gets a page;
                  // anything else opens an empty group that the endGroup below closes.
                  if (!((FormUiState) state.getValue()).loading && !((FormUiState) state.getValue()).finished && step instanceof QuestionStep) {
                     composer.startReplaceGroup(-2028461687);
                     Question question = ((QuestionStep) step).question;
                     // The next button is disabled when the state carries an error, and also when
                     // Validator.errorFor reports a problem with the current answer.
                     if (((FormUiState) state.getValue()).error == null) {
                        DateTimeFormatter dateFormatter = FormViewModel.DATE_FORMATTER;
                        if (Validator.errorFor(question, ((FormUiState) state.getValue()).answer) != null) {
                           canAdvance = false;
                        }
                     } else {
                        canAdvance = false;
                     }
                     // Each of the three callbacks is rebuilt only when the view model instance
                     // changed or nothing was remembered yet. With an unchanged view model, the
                     // same references are kept across passes.
                     boolean noDataChanged = composer.changedInstance(viewModel);
                     Object noData = composer.rememberedValue();
                     if (noDataChanged || noData == empty) {
                        MethodReference reference = new MethodReference(0, viewModel, FormViewModel.class, "noData", "noData()V", 0, 0, 9);
                        composer.updateRememberedValue(reference);
                        noData = reference;
                     }
                     CallableReference onNoData = (CallableReference) noData;
                     boolean backChanged = composer.changedInstance(viewModel);
                     Object back = composer.rememberedValue();
                     if (backChanged || back == empty) {
                        MethodReference reference = new MethodReference(0, viewModel, FormViewModel.class, "back", "back()V", 0, 0, 10);
                        composer.updateRememberedValue(reference);
                        back = reference;
                     }
                     CallableReference onBack = (CallableReference) back;
                     boolean nextChanged = composer.changedInstance(viewModel);
                     Object next = composer.rememberedValue();
                     if (nextChanged || next == empty) {
                        next = new MethodReference(0, viewModel, FormViewModel.class, "next", "next()V", 0, 0, 11);
                        composer.updateRememberedValue(next);
                     }
                     CallableReference onNext = (CallableReference) next;
                     Answer answer = ((FormUiState) state.getValue()).answer;
                     // Count label for questions that take several answers.
                     countLabel: {
                        // Only MANY questions get a label; an answer that is not a MultiAnswer, or
                        // has no values list, counts as zero.
                        if (question.kind == QuestionKind.MANY) {
                           MultiAnswer multiAnswer;
                           if (answer instanceof MultiAnswer) {
                              multiAnswer = (MultiAnswer) answer;
                           } else {
                              multiAnswer = null;
                           }
                           List values;
                           int size;
                           if (multiAnswer != null && (values = multiAnswer.values) != null) {
                              size = values.size();
                           } else {
                              size = 0;
                           }
                           Number required = question.required;
                           // With a required count, the label is set and includes that count even
                           // for zero answers. For example, two answers and three required give
                           // countLabel(2) followed by " · 3 necesarias".
                           if (required != null) {
                              int requiredCount = required.intValue();
                              String text = FormScreens.countLabel(size) + " \u00b7 " + requiredCount + " necesarias";
                              if (text != null) {
                                 label = text;
                                 break countLabel;
                              }
                           }
                           // Without a required count, the label appears only once at least one
                           // answer exists; otherwise it stays null.
                           if (size > 0) {
                              label = FormScreens.countLabel(size);
                              result = label;
                           }
                        }
                     }
                     // The view model's noData, back and next methods reach the page as Actions
                     // through the remembered references.
                     FormScreens.questionPage(question, canAdvance, label, (Action) onNoData, (Action) onBack, (Action) onNext, composer, 8);
                  } else {
                     composer.startReplaceGroup(-2033194271);
                  }
                  composer.endGroup(false);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 11:
            {
               // Lists the codes of the reported problems under a prefix; this kind is built by
               // the two-argument constructor.
               String prefix = (String) second;
               Iterable problems = (List) first;
               UiComposer composer = (UiComposer) arg;
               int changed = (Integer) arg2;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                  // The list is presized from the iterable, with 10 as the default. It then gets
                  // each problem's code in iteration order, duplicates included.
                  ArrayList codes = new ArrayList<>(IterableUtils.sizeOrDefault(problems, 10));
                  for (Problem problem : (Iterable<Problem>) problems) {
                     codes.add(problem.code);
                  }
                  // ProblemText.describe turns the prefix and the collected codes into the one
                  // line of text shown.
                  TextComponent.text(ProblemText.describe(prefix, codes), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 12:
            {
               String text = (String) first;
               Callback callback = (Callback) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               FormScreens.textInput(text, callback, composer, RuntimeHelpers.updateChangedFlags(1));
               return unit;
            }
         case 13:
            {
               // Shows a name line, adding the formatted birth date when one is known.
               String name = (String) first;
               Person person = (Person) second;
               UiComposer composer = (UiComposer) arg;
               int changed = (Integer) arg2;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                  String birthDate = person.birthDate;
                  // A null birthDate leaves label null, so the birth part is dropped and only the
                  // name is shown.
                  if (birthDate != null) {
                     label = "naci\u00f3 ".concat(CommonScreens.formatDate(birthDate));
                     result = label;
                  }
                  // Name and birth text are joined with " · ". With both present, the line reads
                  // the name, the separator, then "nació" and the formatted date.
                  TextComponent.text(JoinUtils.joinToString(ArrayUtils.listOfNotNull(new String[]{name, label}), " \u00b7 ", null, null, null, 62), null, 0L,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 14:
            {
               // A button tagged "notices" whose content lambda reads the captured state through
               // StateContent.
               Action onClick = (Action) first;
               StateHolder state = (StateHolder) second;
               UiComposer composer = (UiComposer) arg;
               int changed = (Integer) arg2;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                  ButtonComponent.button(onClick, TestTagKt.testTag(modifier, "notices"), false, null, null,
                        ComposableLambdas.lambda(-960546964, new StateContent(state, 1), composer), composer, 1572912, 60);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 15:
            {
               Action action = (Action) first;
               BiFunction content = (BiFunction) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               CommonScreens.frame(action, content, composer, RuntimeHelpers.updateChangedFlags(1));
               return unit;
            }
         case 16:
            {
               Action action = (Action) first;
               Callback callback = (Callback) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               SubmissionScreens.actionBar(action, callback, composer, RuntimeHelpers.updateChangedFlags(1));
               return unit;
            }
         case 17:
            {
               // Summarises one saved capture: its produced answers when available, otherwise a
               // draft preview or a not-finished note.
               CaptureEntity capture = (CaptureEntity) first;
               AppContainer container = (AppContainer) second;
               UiComposer composer = (UiComposer) arg;
               int changed = (Integer) arg2;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  String data = capture.data;
                  JsonObjectValue draft;
                  // capture.data is decoded with the shared ApiClient JSON codec; a null string,
                  // or a value that is not a JSON object, leaves draft null.
                  if (data != null) {
                     JsonCodec json = ApiClient.json;
                     json.getClass();
                     JsonValue parsed = (JsonValue) json.decode(ElementReader.INSTANCE, data);
                     if (parsed instanceof JsonObjectValue) {
                        draft = (JsonObjectValue) parsed;
                     } else {
                        draft = null;
                     }
                  } else {
                     draft = null;
                  }
                  String captureId = capture.captureId;
                  String instanceXml = capture.instanceXml;
                  // The producer is rebuilt when the capture changes or the container instance
                  // changes. Because | is used rather than ||, both changed checks run on every
                  // pass.
                  boolean inputsChanged = composer.changed(capture) | composer.changedInstance(container);
                  Object producer = composer.rememberedValue();
                  if (inputsChanged || producer == empty) {
                     producer = new androidx.lifecycle.f0_2(capture, container, null, 13);
                     composer.updateRememberedValue(producer);
                  }
                  // captureId and instanceXml are passed next to the producer, and the returned
                  // holder is read below.
                  StateHolder answers = RuntimeHelpers.produceState(null, captureId, instanceXml, (BiFunction) producer, composer, 6);
                  // Answers take priority over the draft; while the produced value is null, the
                  // draft preview or the note is shown instead.
                  if ((List) answers.getValue() != null) {
                     composer.startReplaceGroup(2065785906);
                     List value = (List) answers.getValue();
                     NullChecks.checkNotNull(value);
                     SubmissionScreens.answerList(value, composer, 0);
                     composer.endGroup(false);
                  } else if (draft == null) {
                     composer.startReplaceGroup(2065787900);
                     TextComponent.text("Sin terminar.", null, Colors.MUTED, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                           390, 0, 262138);
                     composer.endGroup(false);
                  } else {
                     composer.startReplaceGroup(2065789926);
                     SubmissionScreens.draftPreview(draft, null, composer, 0, 2);
                     composer.endGroup(false);
                  }
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 18:
            {
               String label1 = (String) first;
               String label2 = (String) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               SubmissionScreens.labeledValue(label1, label2, composer, RuntimeHelpers.updateChangedFlags(1));
               return unit;
            }
         case 19:
            {
               CaptureEntity capture = (CaptureEntity) first;
               Callback callback = (Callback) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               SubmissionScreens.captureRow(capture, callback, composer, RuntimeHelpers.updateChangedFlags(1));
               return unit;
            }
         case 20:
            {
               ViewModifier viewModifier = (ViewModifier) first;
               Callback callback = (Callback) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               Toolbar.toolbar(viewModifier, callback, composer, RuntimeHelpers.updateChangedFlags(1));
               return unit;
            }
         case 21:
            {
               Renderer renderer = (Renderer) first;
               RenderScope scope = (RenderScope) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               renderer.render(scope, composer, RuntimeHelpers.updateChangedFlags(1));
               return unit;
            }
         case 22:
            {
               ListItem listItem = (ListItem) first;
               ItemModel item = (ItemModel) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               listItem.render(item, composer, RuntimeHelpers.updateChangedFlags(1));
               return unit;
            }
         case 23:
            {
               Dialog dialog = (Dialog) first;
               DialogState state = (DialogState) second;
               UiComposer composer = (UiComposer) arg;
               ((Integer) arg2).getClass();
               dialog.show(state, composer, RuntimeHelpers.updateChangedFlags(1));
               return unit;
            }
         case 24:
            {
               // Handles one entry leaving a slot: arg is the index and arg2 the entry, and
               // nothing is composed.
               Slot slot = (Slot) first;
               SlotWriter writer = (SlotWriter) second;
               int index = (Integer) arg;
               // Observer entries are kept by adding them to the slot's observer list rather than
               // being released.
               if (arg2 instanceof ObserverEntry) {
                  ObserverEntry entry = (ObserverEntry) arg2;
                  slot.observers.add(entry);
               } else if (arg2 instanceof ScopeEntry) {
                  ScopeEntry entry = (ScopeEntry) arg2;
                  // A scope entry is released and forgotten only when its owner is not a
                  // ScopeOwner; otherwise it is left as is.
                  if (!(entry.owner instanceof ScopeOwner)) {
                     SlotOperations.releaseSlot(writer, index, arg2);
                     slot.forget(entry);
                  }
               } else if (arg2 instanceof Disposable) {
                  // Disposables are released from the writer before dispose is called; entries of
                  // any other type are ignored.
                  SlotOperations.releaseSlot(writer, index, arg2);
                  ((Disposable) arg2).dispose();
               }
               return unit;
            }
         // Any kind outside 0 to 24 lands here: arg is a Node and arg2 an Input, and the mapper's
         // result is returned instead of the unit value.
         default:
            {
               Source source = (Source) first;
               Mapper mapper = (Mapper) second;
               Node node = (Node) arg;
               Input input = (Input) arg2;
               // The node is wrapped together with the captured source, and only the input's value
               // field is passed to the mapper.
               return mapper.map(new Wrapper(source, node), input.value);
            }
      }
   }
}
