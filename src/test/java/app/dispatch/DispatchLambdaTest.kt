/*
 * Tests DispatchLambda, which picks an action by its kind number and applies it to the target it
 * was made with; the call argument is that action's input. Each test builds a target, runs one or
 * more kinds on it, then checks the target's state. Some tests bind one DispatchLambda and call it
 * repeatedly. Robolectric supplies the Android framework, so views can be measured, the main
 * looper's clock can be advanced, an in-memory SQLite database can be opened and resources can be
 * loaded. Kinds 19, 21 and 23 are also passed to DescriptorFactory.build as its builder step.
 */
package app.dispatch

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.FrameLayout
import bek.tj.talimalmutaalim.R
import binding.BindingEvent
import binding.DelayedTaskRunner
import errors.*
import layouts.ShadowFrameLayout
import controls.Controller
import data.Variable
import expressions.ExpressionEvaluator
import generated.*
import images.ImageDrawable
import items.IndexedItem
import layouts.EllipsisTextView
import observers.ObserverList
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import schema.*
import serializers.BaseSerializer
import serializers.PolymorphicTypeSerializer
import storage.DatabaseSession
import variables.VariableSource
import variables.VariableStore
import views.GridContainerView
import views.InterceptTouchLayout
import java.io.File
import java.lang.ref.Reference

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A new DispatchLambda is made for every call, with the kind choosing the action, the target
     * being what it acts on and arg its only input.
     */
    private fun run(kind: Int, target: Any?, arg: Any?) = DispatchLambda(kind, target).invoke(arg)

    @Test fun storeEndsWithOrWithoutError() {
        for (e in listOf(IllegalStateException(), null)) {
            // The file name embeds e, so the error case and the null case use different files.
            val store = FileDataStore(File("s$e"))
            // Kind 0 finishes the store, with arg as its final error; null stands for a finish
            // without an error.
            run(0, store, e)
            assertEquals(e, (store.state.value as FinalState?)?.error)
            // A finished store's file must no longer be listed among the open files.
            assertFalse(store.file.absolutePath in FileDataStore.openFiles)
        }
    }

    @Test fun variableChangeDropsCacheBeforeObservers() {
        val ev = ExpressionEvaluator()
        ev.variableExpressions["v"] = mutableSetOf("a", "b")
        ev.evaluationCache.putAll(mapOf("a" to 1, "b" to 2, "c" to 3))
        val seen = ArrayList<Any?>()
        // This observer records what the cache holds for "a" at the moment it is called, so the
        // null it sees proves the entry was dropped before observers ran.
        ev.expressionObservers["a"] = ObserverList().apply { items.add({ seen.add(ev.evaluationCache["a"]) }) }
        run(1, ev, Variable("v"))
        // A variable that no expression uses changes neither the cache nor the observers, so seen
        // keeps a single entry.
        run(1, ev, Variable("none"))
        assertEquals(listOf<Any?>(null), seen)
        // Only "c" survives, because it does not depend on "v".
        assertEquals(mapOf("c" to 3), ev.evaluationCache)
    }

    @Test fun listenersHearNameWhileSetChanges() {
        val source = VariableSource()
        val store = VariableStore()
        // Kind 2 notifies a VariableSource's listeners and kind 3 notifies a VariableStore's, each
        // with the name passed as arg.
        for ((kind, target, list) in listOf(Triple(2, source, source.listeners.items), Triple(3, store, store.listeners.items))) {
            val heard = ArrayList<String>()
            val late: (String) -> Unit = { heard.add("late $it") }
            lateinit var first: (String) -> Unit
            // While handling "x", first removes itself and adds late. The expected list shows both
            // changes take effect only from the next notification: late does not hear "x", and
            // first does not hear "y".
            first = { heard.add("1 $it"); list.remove(first); list.add(late) }
            list.add(first)
            list.add { s: String -> heard.add("2 $s") }
            run(kind, target, "x")
            run(kind, target, "y")
            assertEquals(listOf("1 x", "2 x", "2 y", "late y"), heard)
        }
    }

    @Test fun runnerDropsTokenCallbacks() {
        val handler = Handler(Looper.getMainLooper())
        val ran = ArrayList<String>()
        val token = mapOf("t" to 1)
        // Both callbacks are due in 10 ms, but only this one is posted with the token.
        handler.postAtTime({ ran.add("dropped") }, token, SystemClock.uptimeMillis() + 10)
        handler.postDelayed({ ran.add("kept") }, 10)
        // Kind 4 removes the handler's callbacks that were posted with arg as their token;
        // callbacks without a token stay queued.
        run(4, DelayedTaskRunner(handler), token)
        // Advancing the main looper's clock by 20 ms runs every callback still queued and due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        assertEquals(listOf("kept"), ran)
    }

    @Test fun drawableTakesBitmapAndRedraws() {
        val drawable = ImageDrawable()
        var invalidated = 0
        // A Drawable holds its callback weakly: the local keeps it reachable to the test's end.
        val callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) { invalidated++ }
            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}
            override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
        }
        drawable.callback = callback
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        // Kind 5 hands the bitmap to the drawable, which marks it changed and asks its callback to
        // redraw exactly once.
        run(5, drawable, bitmap)
        assertSame(bitmap, drawable.bitmap)
        assertTrue(drawable.bitmapChanged)
        assertEquals(1, invalidated)
        drawable.setBounds(0, 0, 4, 4)
        // Drawing clears the change flag set when the bitmap arrived.
        drawable.draw(Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        assertFalse(drawable.bitmapChanged)
        Reference.reachabilityFence(callback)
    }

    @Test fun gridColumnCountClamps() {
        val grid = GridContainerView(context)
        // Int.MIN_VALUE leaves the count undefined: the grid then has as many columns as its children use.
        for ((value, count) in listOf(5 to 5, 3_000_000_000L to Int.MAX_VALUE, -3_000_000_000L to 0)) {
            // Kind 6 sets the column count from a Long. 5 reads back as 5, a value above the Int
            // range reads back as Int.MAX_VALUE, and one below it reads back as 0 on this
            // childless grid.
            run(6, grid, value)
            assertEquals(count, grid.columnCount)
        }
    }

    @Test fun interceptionOnAndOff() {
        val layout = InterceptTouchLayout(context)
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        // Kind 7 sets the layout's interception from the flag; with true, the layout takes even a
        // plain down event.
        run(7, layout, true)
        assertTrue(layout.onInterceptTouchEvent(down))
        run(7, layout, false)
        // A childless FrameLayout also declines an ordinary down event, so the false case reads
        // false.
        assertFalse(layout.onInterceptTouchEvent(down))
        // Kind 10 on a bare Controller implementation returns Unit.
        assertEquals(Unit, run(10, object : Controller {}, true))
    }

    @Test fun textOnEllipsisViewAndTextView() {
        val view = EllipsisTextView(context)
        view.layoutParams = ViewGroup.LayoutParams(-1, -2)
        view.text = "one two\nthree"
        view.maxLines = 1
        // Kind 8 sets the marker that EllipsisTextView puts where it cuts text; with one line
        // allowed, "three" is dropped and "~" ends the first line.
        run(8, view, "~")
        // The cut is made while measuring, so the text is checked only after a measure at an exact
        // 200 px width; a height spec of 0 is UNSPECIFIED.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), 0)
        assertEquals("one two~", view.text.toString())
        val text = TextView(context)
        // Kind 9 on a plain TextView just sets its text.
        run(9, text, "plain")
        assertEquals("plain", text.text.toString())
    }

    @Test fun poolFilterSubstringAndElementText() {
        val view = RecyclerView(context)
        val pool = RecyclerView.RecycledViewPool()
        // Kind 13 installs the pool as the RecyclerView's recycled view pool.
        run(13, pool, view)
        assertSame(pool, view.recycledViewPool)
        val odd: (Int) -> Boolean = { it % 2 == 1 }
        // The expected results are the opposite of odd applied to the raw numbers: 2 gives true
        // and 3 gives false.
        assertEquals(listOf(true, false), listOf(2, 3).map { run(14, odd, IndexedItem(it)) })
        // Kind 18 takes the substring over an inclusive range, so 2..4 of "abcdef" is "cde"; a
        // range ending past the last index throws.
        assertEquals("cde", run(18, "abcdef", 2..4))
        assertThrows(IndexOutOfBoundsException::class.java) { run(18, "abc", 2..3) }
        assertThrows(NullPointerException::class.java) { run(17, null, "x") }
        val collection = intArrayOf().asList()
        // Kind 16 renders an element as text, and renders the collection itself as "(this
        // Collection)", as AbstractCollection.toString does for a self-reference.
        assertEquals(listOf("(this Collection)", "7"), listOf(collection, 7).map { run(16, collection, it) })
    }

    @Test fun rawJsonRowsForIds() {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE raw_json (raw_json_id TEXT, raw_json_data TEXT)")
        // One id contains a quote, doubled as SQL literals require.
        db.execSQL("INSERT INTO raw_json VALUES ('a', '{a}'), ('o''k', '{o''k}'), ('b', '{b}')")
        // Kind 15 queries raw_json for the rows whose id is in the target set. "c" has no row and
        // "b" is not asked for, so two rows come back; use closes the cursor.
        val rows = (run(15, setOf("o'k", "a", "c"), DatabaseSession(db)) as android.database.Cursor).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) + c.getString(1) else null }.toSet()
        }
        assertEquals(setOf("a{a}", "o'k{o'k}"), rows)
    }

    /**
     * A serializer whose descriptor has only a serial name, which is what describe prints for it.
     */
    private fun leaf(name: String) = object : BaseSerializer {
        override val descriptor = object : Descriptor { override val serialName = name }
    }

    /**
     * The kind decides how DescriptorFactory.build fills the descriptor's builder.
     */
    private fun build(kind: Int, target: Any) =
        builders.DescriptorFactory.build("d", ContextualKind, arrayOf(), DispatchLambda(kind, target)) as ClassDescriptor
    /**
     * Kind 20 describes element i of a ClassDescriptor as "name: serialName".
     */
    private fun describe(d: ClassDescriptor) = d.elementNames.indices.map { run(20, d, it) }

    @Test fun descriptorsBuiltAndDescribed() {
        val annotations = listOf<Annotation>(Deprecated("x"))
        val poly = build(19, PolymorphicTypeSerializer(Variable::class, annotations))
        // Kind 19 gives a polymorphic serializer two elements: type, as a string, and value, as a
        // contextual Polymorphic descriptor named after the base class.
        assertEquals(listOf("type: kotlin.String", "value: kotlinx.serialization.Polymorphic<Variable>"), describe(poly))
        assertSame(ContextualKind, (poly.elementDescriptors[1] as ClassDescriptor).kind)
        assertEquals(annotations, poly.annotations)
        // Kind 21 passes the serializer's annotations on to the descriptor.
        assertEquals(annotations, build(21, AnnotatedSerializer(annotations)).annotations)
        // Kind 23 adds elements first, second and third, described by the three serializers in
        // order.
        assertEquals(listOf("first: A", "second: B", "third: C"), describe(build(23, TripleTypeSerializer(leaf("A"), leaf("B"), leaf("C")))))
        val serializer = leaf("S")
        // Kind 24 returns the serializer itself when given an empty argument list.
        assertSame(serializer, run(24, serializer, emptyList<Any>()))
        assertEquals("y: Y", run(22, GeneratedDescriptor("G", arrayOf("y"), arrayOf(leaf("Y"))), 0))
        // Index 2 is past the polymorphic descriptor's two elements.
        assertThrows(IndexOutOfBoundsException::class.java) { run(20, poly, 2) }
    }

    @Test fun binderMovesObserverToTagCollector() {
        val collectors = ErrorCollectors()
        val calls = ArrayList<Any?>()
        val observer: (Any?, Any?) -> Any? = { e, w -> calls.add(listOf(e, w)) }
        val binder = ErrorBinder(ErrorBinder.Holder(collectors, null, observer))
        // Kind 12 attaches the observer to the collector for the event's tag and calls it at once
        // with that collector's errors and warnings, both empty here.
        run(12, binder, BindingEvent("a", 1))
        collectors.getOrCreate("b", 2).errors.add(Exception())
        // A new tag moves the observer: it leaves a's collector and is called with b's lists,
        // which hold the error added just before.
        run(12, binder, BindingEvent("b", 3))
        assertEquals(emptySet<Any>(), collectors.getOrCreate("a", null).observers)
        val b = collectors.getOrCreate("b", null)
        assertEquals(setOf(observer), b.observers)
        assertEquals(listOf(listOf(emptyList<Any>(), emptyList<Any>()), listOf(b.errors, b.warnings)), calls)
    }

    /**
     * The counter is the first child of the frame that root holds first.
     */
    private fun counter(root: ViewGroup) = (root.getChildAt(0) as ViewGroup).getChildAt(0) as TextView

    @Test fun counterBySeverityRemovedWhenEmpty() {
        val root = FrameLayout(context)
        val show = DispatchLambda(11, ErrorViewController(root))
        // The first model with a count adds one frame to root.
        show(ErrorModel(errorCount = 3, counterText = "3"))
        val frame = root.getChildAt(0)
        for ((model, bg) in listOf(
            ErrorModel(errorCount = 1, warningCount = 1, counterText = "1/1") to R.drawable.warning_error_counter_background,
            ErrorModel(warningCount = 2, counterText = "2") to R.drawable.warning_counter_background,
            ErrorModel(errorCount = 1, counterText = "1") to R.drawable.error_counter_background)) {
            show(model)
            // Later models update the same frame instead of adding another.
            assertSame(frame, root.getChildAt(0))
            assertEquals(model.counterText, counter(root).text.toString())
            // The background follows the counts: errors with warnings, warnings only and errors
            // only each get their own drawable. The drawables are compared by constantState
            // because getDrawable returns a new instance each time.
            assertSame(context.getDrawable(bg)!!.constantState, counter(root).background.constantState)
        }
        // A model with no errors and no warnings removes the frame entirely.
        show(ErrorModel())
        assertEquals(0, root.childCount)
    }

    @Test fun detailsOrderAndActions() {
        val root = FrameLayout(context)
        val controller = ErrorViewController(root)
        val show = DispatchLambda(11, controller)
        show(ErrorModel(errorCount = 1, warningCount = 1, errorDetails = "E", warningDetails = "W", counterText = "2"))
        // Clicking the counter replaces it with the details view as root's only child.
        counter(root).performClick()
        val details = root.getChildAt(0) as ErrorDetailsView
        assertEquals(1, root.childCount)
        // Error details come before warning details, separated by a blank line.
        assertEquals("E\n\nW", details.detailsText.text.toString())
        for ((errors, text) in listOf(1 to "E", 0 to "W")) {
            // When only one count is non-zero, the same details view shows only that kind's text.
            show(ErrorModel(true, errors, 1 - errors, "E", "W", "1"))
            assertSame(details, root.getChildAt(0))
            assertEquals(text, details.detailsText.text.toString())
        }
        // Action 1 copies the details shown, here "W", to the clipboard.
        DetailsAction(controller, 1)()
        assertEquals("W", context.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // Action 0 puts a ShadowFrameLayout back in place of the details, still as root's only
        // child.
        DetailsAction(controller, 0)()
        assertTrue(root.getChildAt(0) is ShadowFrameLayout)
        assertEquals(1, root.childCount)
    }
}
