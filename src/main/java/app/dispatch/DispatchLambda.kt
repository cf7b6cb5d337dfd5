/*
 * Routes many unrelated callbacks through one function object. The integer kind picks a branch of
 * invoke, and that branch casts the held target and the single argument to the types it expects.
 * Some branches hand off to helper methods that switch on kind again, so each helper's behaviour
 * depends on which kind reached it. Kinds 2 and 3 notify listeners, 7 and 10 go through
 * setEnabled, 8 and 9 through applyText, 20 and 22 through describeElement, and 19, 21 and 23
 * through buildDescriptor. The kind and target must be paired correctly at construction, since the
 * branches cast without checking and a mismatched pair fails with a ClassCastException.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import bek.tj.talimalmutaalim.R

import binding.BindingEvent
import binding.DelayedTaskRunner

import builders.DescriptorFactory

import controls.Controller

import data.Variable

import errors.DetailsAction
import errors.ErrorBinder
import errors.ErrorCounterClickListener
import errors.ErrorDetailsView
import errors.ErrorModel
import errors.ErrorViewController
import errors.ObserverSubscription

import expressions.ExpressionEvaluator

import generated.AnnotatedSerializer
import generated.GeneratedDescriptor
import generated.StringDescriptorHolder
import generated.TripleTypeSerializer

import images.ImageDrawable

import items.IndexedItem

import kotlin.jvm.internal.Lambda

import layouts.EllipsisTextView
import layouts.ShadowFrameLayout

import observers.ObserverIterator

import schema.ClassDescriptor
import schema.ContextualKind
import schema.Descriptor
import schema.DescriptorBuilder

import serializers.BaseSerializer
import serializers.PolymorphicTypeSerializer

import storage.DatabaseSession

import util.DisplayUnits

import variables.VariableSource
import variables.VariableStore

import views.GridContainerView
import views.InterceptHandler
import views.InterceptTouchLayout

import widgets.ColumnLayout

// Shared one-argument function object: [kind] selects which callback body runs against [target].
class DispatchLambda(val kind: Int, val target: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Copies the store's listeners while holding the lock on the item collection, then calls each
     * one after releasing it. A listener can therefore add or remove listeners without disturbing
     * this loop, and no listener runs while the lock is held.
     */
    @Suppress("unchecked_cast")
    private fun notifyStoreListeners(variableName: String) {
        val listenerSet = (target as VariableStore).listeners
        val listeners = synchronized(listenerSet.items) {
            listenerSet.items.toList()
        }
        for (listener in listeners) {
            (listener as (String) -> Any?).invoke(variableName)
        }
    }

    /**
     * Builds "name: serialName" for the element at index. Kind 20 reads a ClassDescriptor's
     * arrays, and every other kind asks a GeneratedDescriptor; for example, an element named id
     * whose descriptor has serial name kotlin.Int gives "id: kotlin.Int". The index must be within
     * the element names.
     */
    fun describeElement(index: Int): String {
        when (kind) {
            20 -> {
                val descriptor = target as ClassDescriptor
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
            }

            else -> {
                val descriptor = target as GeneratedDescriptor
                return descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).serialName
            }
        }
    }

    /**
     * Kind 8 passes the text to the ellipsis setter of an EllipsisTextView; any other kind (9 from
     * invoke) sets it as plain NORMAL-buffer text on a TextView.
     */
    fun applyText(text: CharSequence) {
        when (kind) {
            8 -> (target as EllipsisTextView).setEllipsis(text)
            else -> (target as TextView).setText(text, TextView.BufferType.NORMAL)
        }
    }

    /**
     * Kind 2 notifies a VariableSource's listeners with the same copy-then-call pattern as
     * notifyStoreListeners; any other kind, reached from invoke as kind 3, treats the target as a
     * VariableStore.
     */
    @Suppress("unchecked_cast")
    fun notifyVariableChanged(variableName: String) {
        when (kind) {
            2 -> {
                val listenerSet = (target as VariableSource).listeners
                val listeners = synchronized(listenerSet.items) {
                    listenerSet.items.toList()
                }
                for (listener in listeners) {
                    (listener as (String) -> Any?).invoke(variableName)
                }
            }

            else -> notifyStoreListeners(variableName)
        }
    }

    fun buildDescriptor(builder: DescriptorBuilder) {
        when (kind) {
            // Kind 19 describes a two-field type/value pair. The value element is contextual and
            // named after the base class, so a base class whose simple name is Shape yields
            // "kotlinx.serialization.Polymorphic<Shape>". The serializer's annotations are copied
            // onto the builder.
            19 -> {
                DescriptorBuilder.addElement(builder, "type", StringDescriptorHolder.descriptor)
                val serializer = target as PolymorphicTypeSerializer
                DescriptorBuilder.addElement(
                    builder, "value",
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        ContextualKind, arrayOf<Descriptor>(), {}
                    )
                )
                builder.annotations = serializer.annotations
            }

            // Kind 21 adds no elements and only carries the annotations over.
            21 -> {
                builder.annotations = (target as AnnotatedSerializer).annotations
            }

            else -> {
                // Any other kind (23 from invoke) adds three elements in the order first, second,
                // third, each taking its child serializer's descriptor.
                val serializer = target as TripleTypeSerializer
                DescriptorBuilder.addElement(builder, "first", serializer.firstSerializer.descriptor)
                DescriptorBuilder.addElement(builder, "second", serializer.secondSerializer.descriptor)
                DescriptorBuilder.addElement(builder, "third", serializer.thirdSerializer.descriptor)
            }
        }
    }

    fun setEnabled(enabled: Boolean) {
        when (kind) {
            // Kind 7 installs an intercepting touch handler while enabled and clears it with null
            // when disabled.
            7 -> (target as InterceptTouchLayout).setOnInterceptTouchEventListener(if (enabled) InterceptHandler(1) else null)
            else -> target as Controller
        }
    }

    @Suppress("unchecked_cast")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Kind 0 finishes a file store. A non-null error is recorded as a final state, and in
            // both the error and the success case the file's absolute path is removed from the
            // shared open-files set under that set's lock.
            0 -> {
                val error = arg as Throwable?
                if (error != null) {
                    (target as FileDataStore).state.value = FinalState(error)
                }
                val store = target as FileDataStore
                synchronized(FileDataStore.openFilesLock) { FileDataStore.openFiles.remove(store.file.absolutePath) }
            }

            // Kind 1 reacts to a variable change. Every expression that mentions the variable
            // first loses its cached result, and only then are that expression's observers called,
            // so an observer that reads the expression again does not find the old cached entry. A
            // variable with no registered expressions does nothing.
            1 -> {
                val variable = arg as Variable
                val evaluator = target as ExpressionEvaluator
                val expressions = evaluator.variableExpressions.get(variable.name)
                if (expressions != null) {
                    val expressionIterator = expressions.iterator()
                    while (expressionIterator.hasNext()) {
                        val expression = expressionIterator.next()
                        evaluator.evaluationCache.remove(expression)
                        val observers = evaluator.expressionObservers.get(expression)
                        if (observers != null) {
                            val observerIterator = ObserverIterator(observers)
                            while (observerIterator.hasNext()) {
                                (observerIterator.next() as () -> Any?).invoke()
                            }
                        }
                    }
                }
            }

            2 -> {
                notifyVariableChanged(arg as String)
            }

            3 -> {
                notifyVariableChanged(arg as String)
            }

            // Kind 4 cancels every callback and message posted to the runner's handler with this
            // map as the token; other pending work stays queued.
            4 -> {
                val token = arg as Map<*, *>
                (target as DelayedTaskRunner).handler.removeCallbacksAndMessages(token)
            }

            // Kind 5 swaps in the new bitmap, flags it as changed for the next draw and requests a
            // redraw.
            5 -> {
                val bitmap = arg as Bitmap
                val drawable = target as ImageDrawable
                drawable.bitmap = bitmap
                drawable.bitmapChanged = true
                drawable.invalidateSelf()
            }

            // Kind 6 clamps a long column count into Int range. Shifting right by 31 leaves 0 or
            // -1 only when the value fits: 3,000,000,000 shr 31 is 1, so Int.MAX_VALUE is used,
            // while -3,000,000,000 gives -2 and Int.MIN_VALUE.
            6 -> {
                val longValue = (arg as Number).toLong()
                val grid: ColumnLayout = target as GridContainerView
                val high = longValue shr 31
                grid.setColumnCount(if (high != 0L && high != -1L) (if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE) else longValue.toInt())
            }

            10 -> {
                setEnabled(arg as Boolean)
            }

            20 -> {
                return describeElement((arg as Number).toInt())
            }

            22 -> {
                return describeElement((arg as Number).toInt())
            }

            // Kind 11 renders an error model either as a full details panel or as a small counter
            // badge, depending on showDetails.
            11 -> {
                val model = arg as ErrorModel
                val controller = target as ErrorViewController
                val lastModel = controller.lastModel
                val showDetails = model.showDetails
                val root = controller.root
                // On the first model, or on a switch between details and counter mode, both views
                // are dropped so only the view for the new mode is rebuilt below.
                if (lastModel == null || lastModel.showDetails != showDetails) {
                    controller.counterView?.let { root.removeView(it) }
                    controller.counterView = null
                    controller.detailsView?.let { root.removeView(it) }
                    controller.detailsView = null
                }
                val warningCount = model.warningCount
                val errorCount = model.errorCount
                if (showDetails) {
                    if (controller.detailsView == null) {
                        val newDetailsView = ErrorDetailsView(root.context, DetailsAction(controller, 0), DetailsAction(controller, 1))
                        root.addView(newDetailsView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        controller.detailsView = newDetailsView
                    }
                    val detailsView = controller.detailsView
                    if (detailsView != null) {
                        var details = model.warningDetails
                        val errorDetails = model.errorDetails
                        // When both counts are positive, errors come first, then a blank line,
                        // then warnings. With no warnings only the error details are shown, and
                        // warnings alone keep the warning details.
                        if (errorCount > 0 && warningCount > 0) {
                            details = errorDetails + "\n\n" + details
                        } else if (warningCount <= 0) {
                            details = errorDetails
                        }
                        detailsView.detailsText.setText(details)
                    }
                } else {
                    var background = R.drawable.error_counter_background
                    // An empty counter text removes the badge entirely. Otherwise the badge is
                    // created once, as a 24dp square with 8dp margins inside a shadow frame, and
                    // later models only update it.
                    if (model.counterText.length > 0) {
                        if (controller.counterView == null) {
                            val counter = AppCompatTextView(root.context, null)
                            counter.setBackgroundResource(R.drawable.error_counter_background)
                            counter.setTextSize(12.0f)
                            counter.setTextColor(Color.BLACK)
                            counter.setGravity(Gravity.CENTER)
                            counter.setElevation(counter.getResources().getDimension(R.dimen.div_shadow_elevation))
                            counter.setOnClickListener(ErrorCounterClickListener(4, controller))
                            val metrics = root.context.resources.displayMetrics
                            val size = DisplayUnits.dpToPx(24, metrics)
                            val params = ViewGroup.MarginLayoutParams(size, size)
                            val margin = DisplayUnits.dpToPx(8, metrics)
                            params.topMargin = margin
                            params.leftMargin = margin
                            params.rightMargin = margin
                            params.bottomMargin = margin
                            val frame = ShadowFrameLayout(root.context, null, 0)
                            frame.addView(counter, params)
                            root.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            controller.counterView = frame
                        }
                    } else {
                        controller.counterView?.let { root.removeView(it) }
                        controller.counterView = null
                    }
                    // The frame is what gets stored, so the text view is found again as the
                    // frame's first child.
                    val counterFrame: ViewGroup? = controller.counterView
                    val child = if (counterFrame != null) counterFrame.getChildAt(0) else null
                    val counter = child as? AppCompatTextView
                    if (counter != null) {
                        counter.setText(model.counterText)
                        // Errors and warnings together use the combined background, warnings alone
                        // use the warning one, and anything else keeps the error background.
                        if (warningCount > 0 && errorCount > 0) {
                            background = R.drawable.warning_error_counter_background
                        } else if (warningCount > 0) {
                            background = R.drawable.warning_counter_background
                        }
                        counter.setBackgroundResource(background)
                    }
                }
                // Kept so the next model can detect a change of mode.
                controller.lastModel = model
            }

            // Kind 12 moves the holder's observer to the collector for the new event. The old
            // subscription is closed first so the observer is not left on the previous collector.
            // The observer is then called at once with the current errors and warnings, and the
            // new subscription is stored so the next event can close it.
            12 -> {
                val event = arg as BindingEvent
                val holder = (target as ErrorBinder).holder
                holder.subscription?.close()
                val collector = holder.collectors.getOrCreate(event.tag, event.data)
                val observer = holder.observer
                collector.observers.add(observer)
                observer.invoke(collector.errors, collector.warnings)
                holder.subscription = ObserverSubscription(collector, observer, 0)
            }

            7 -> {
                setEnabled(arg as Boolean)
            }

            8 -> {
                applyText(arg as CharSequence)
            }

            // Kind 14 inverts the wrapped index predicate, returning true for the items it
            // rejects.
            14 -> {
                val item = arg as IndexedItem
                return !(target as (Int) -> Boolean)(item.index)
            }

            17 -> {
                java.util.Objects.requireNonNull(arg)
                throw NullPointerException()
            }

            // Kind 18 cuts the target text by an inclusive range, so 2..4 returns three
            // characters.
            18 -> {
                val range = arg as IntRange
                return (target as CharSequence).substring(range)
            }

            19 -> {
                buildDescriptor(arg as DescriptorBuilder)
            }

            21 -> {
                buildDescriptor(arg as DescriptorBuilder)
            }

            23 -> {
                buildDescriptor(arg as DescriptorBuilder)
            }

            // Kind 15 reads the raw JSON rows whose ids are in the target set. The ids are written
            // into the IN list itself, for example ids a and b give ('a', 'b'), so the selection
            // argument array stays empty.
            15 -> {
                val session = arg as DatabaseSession
                // Ids are embedded as quoted SQL literals, so embedded quotes are doubled.
                val query = "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n "
                    .plus((target as Set<*>).joinToString("', '", "('", "')") { it.toString().replace("'", "''") })
                val selectionArgs = arrayOf<String>()
                return session.mDb.rawQuery(query, selectionArgs)
            }

            9 -> {
                applyText(arg as CharSequence)
            }

            // Kind 13 makes the given list share the target's pool of recycled views.
            13 -> {
                val view = arg as RecyclerView
                view.setRecycledViewPool(target as RecyclerView.RecycledViewPool)
            }

            // Kind 16 formats one element while a collection prints itself. An element that is the
            // collection itself prints as "(this Collection)" instead of recursing, and a null
            // element prints as "null".
            16 -> {
                val collection = target as AbstractCollection<*>?
                if (arg === collection) {
                    return "(this Collection)"
                } else {
                    return arg.toString()
                }
            }

            else -> {
                arg as List<*>
                return target as BaseSerializer
            }
        }
        // Branches that produce no value of their own return Unit.
        return Unit
    }
}
