package binding

import android.os.Handler

/** Runs delayed tasks on [handler]; each task is posted with a token that can drop it again. */
class DelayedTaskRunner(val handler: Handler)
