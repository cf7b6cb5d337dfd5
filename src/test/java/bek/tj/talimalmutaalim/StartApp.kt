package bek.tj.talimalmutaalim

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import wellalin.bek.tj.talimalmutaalim.MainActivity
import java.io.File

/**
 * Starts the app (README): launches MainActivity under Robolectric, prints the rows its list shows
 * and writes the screen to target/screen.png. Run through JUnitCore, not by the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The looper is idled so posted ad loads and layout finish before the rows are read and
        // the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        for (i in 0 until list.adapter!!.itemCount) println("row $i: " + MainActivity.items!![i].title)
        val root = activity.window.decorView
        // The decor view must already be laid out, because createBitmap throws on a width or
        // height of 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target folder must exist, or opening the file throws. The quality value is ignored
        // for PNG.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to target/screen.png")
    }
}
