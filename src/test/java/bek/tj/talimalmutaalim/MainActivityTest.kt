package bek.tj.talimalmutaalim

import app.ui.ItemViewHolder
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import wellalin.bek.tj.talimalmutaalim.MainActivity

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startListsTheDatabaseRowsInOrder() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        val shown = (0 until list.adapter!!.itemCount).map {
            (list.findViewHolderForAdapterPosition(it) as ItemViewHolder).titleView.text.toString()
        }
        assertEquals(listOf("Introduction", "Chapter 1. Intention",
            "Chapter 2. Choosing the subject and the teacher", "Chapter 3. Diligence"), shown)
    }
}
