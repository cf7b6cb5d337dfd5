/*
 * One class serves many callback interfaces, and the int mode passed at construction chooses what
 * each method does. apply, create, validate, isValid and then each switch on mode, and a number
 * means something different in each method: mode 2 runs a SQLite query in apply but returns
 * ExecutorsRegistrar.b.get() in create. apply serves the event store by running a query or reading
 * a Cursor, turning rows into lists, flags, longs or a byte array, and it raises
 * StoreTimeoutException for timeout causes. create builds components from a ComponentContainer,
 * validate checks Long or String values, and isValid checks lists.
 */
package app.json;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import callbacks.EventCallback;
import callbacks.StateCallback;
import checks.Checks;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.yandex.mobile.ads.impl.bo;
import components.ComponentContainer;
import components.InstanceFactory;
import components.RegistrarProcessor;
import contexts.TransportInfo;
import contexts.TransportInfoBuilder;
import errors.StoreTimeoutException;
import events.MessagingEvent;
import executors.MainThreadExecutor;
import messaging.EventEncoders;
import messaging.MessagingEventEncoder;
import platform.LibraryVersionInfo;
import platform.UserAgentBuilder;
import platform.ValueExtractor;
import platform.VersionRegistry;
import priority.PriorityCodes;
import storage.EventStore;
import storage.StoreFunction;
import validation.ListValidator;
import validation.ValueValidator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

public final class DispatchAdapter implements ValueValidator, ListValidator,
                                              StoreFunction,
                                              ValueExtractor, InstanceFactory, Continuation, bo,
                                              com.monetization.ads.exo.drm.g_2.b_2, com.monetization.ads.exo.drm.m_2.c_2, EventCallback, StateCallback,
                                              RegistrarProcessor
{
    /**
     * Selects the branch in every switching method and is final, so it stays fixed for the
     * object's lifetime.
     */
    public final int mode;

    public DispatchAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Any mode without its own case, 0 and 1 included, falls to the default branch and treats obj
     * as a MessagingEvent. An input of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public Object apply(Object obj)
    {
        switch (mode)
        {
            // Selects each transport context that has at least one row in events. The column order
            // _id, backend_name, priority, extras is what mode 6 reads by indexes 0 to 3. The
            // cursor goes to EventStore.withCursor together with a fresh mode-6 adapter.
            case 2:
            {
                SQLiteDatabase database = (SQLiteDatabase)obj;
                return EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new DispatchAdapter(6));
            }
            // Never returns normally: the cause is wrapped, so callers see a StoreTimeoutException
            // carrying the open-database message.
            case 3:
            {
                Throwable cause = (Throwable)obj;
                throw new StoreTimeoutException("Timed out while trying to open db.", cause);
            }
            // Reads column 0 of the first row only; an empty result gives 0.
            case 4:
            {
                Cursor cursor = (Cursor)obj;
                if (cursor.moveToNext())
                    return cursor.getLong(0);
                else
                    return Long.valueOf(0L);
            }
            // Like mode 3, always throws, here with the lock message.
            case 5:
            {
                Throwable cause = (Throwable)obj;
                throw new StoreTimeoutException("Timed out while trying to acquire the lock.", cause);
            }
            // Builds one TransportInfo per row. Column 1 is the backend name. Column 2 is an int
            // that PriorityCodes.fromValue turns into a priority. Column 3 is Base64 text decoded
            // to bytes. Column 0, the _id, is not read. A null extras column leaves builder.extras
            // null rather than an empty array.
            case 6:
            {
                Cursor cursor = (Cursor)obj;
                ArrayList contexts = new ArrayList();
                while (cursor.moveToNext())
                {
                    TransportInfoBuilder builder = TransportInfo.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityCodes.fromValue(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                    contexts.add(builder.build());
                }
                return contexts;
            }
            // Uses getCount without moving the cursor, so it gives true whenever the result has
            // one or more rows.
            case 7:
            {
                Cursor cursor = (Cursor)obj;
                return Boolean.valueOf(cursor.getCount() > 0);
            }
            // Advances the cursor as a side effect; true means a row was there.
            case 8:
                return Boolean.valueOf(((Cursor)obj).moveToNext());
            // Works in two passes: the first collects each row's column-0 blob and sums the
            // lengths, the second copies the blobs back to back. For blobs of 3 and 5 bytes, total
            // is 8 and the second copy starts at offset 3.
            case 9:
            {
                Cursor cursor = (Cursor)obj;
                ArrayList blobs = new ArrayList();
                int total = 0;
                while (cursor.moveToNext())
                {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    total += blob.length;
                }
                // concatenate all blobs into one array
                byte[] result = new byte[total];
                // offset grows by each part's length, so the parts keep row order with no gaps or
                // overlap.
                int offset = 0;
                for (int j = 0; j < blobs.size(); j++)
                {
                    byte[] part = (byte[])blobs.get(j);
                    System.arraycopy(part, 0, result, offset, part.length);
                    offset += part.length;
                }
                return result;
            }
            case 10:
            {
                Cursor cursor = (Cursor)obj;
                // No matching row returns null, unlike mode 4, which returns 0, so callers of this
                // mode must accept a null Long.
                if (!cursor.moveToNext())
                {
                    return null;
                }
                return Long.valueOf(cursor.getLong(0));
            }
            // Encodes the event with the shared EventEncoders.ENCODER into an in-memory stream. An
            // IOException is caught and ignored, so the call returns whatever bytes reached the
            // stream by then.
            default:
            {
                MessagingEvent event = (MessagingEvent)obj;
                MessagingEventEncoder encoder = EventEncoders.ENCODER;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try
                {
                    encoder.encode(event, stream);
                }
                catch (IOException ignored) { }
                return stream.toByteArray();
            }
        }
    }

    /**
     * Modes 0 to 3 ignore the container. Modes 4 to 6 pass it to a registrar, and the default
     * branch reads a set from it.
     */
    @Override
    public Object create(ComponentContainer container)
    {
        switch (mode)
        {
            case 0:
                return ExecutorsRegistrar.a.get();
            case 1:
                return ExecutorsRegistrar.c.get();
            case 2:
                return ExecutorsRegistrar.b.get();
            // Returns the shared MainThreadExecutor.INSTANCE rather than a new object.
            case 3:
            {
                return MainThreadExecutor.INSTANCE;
            }
            case 4:
                return TransportRegistrar.a(container);
            case 5:
                return FirebaseInstallationsRegistrar.a(container);
            case 6:
                return FirebaseMessagingRegistrar.a(container);
            // Builds a new UserAgentBuilder on each call from every LibraryVersionInfo in the
            // container, sharing one lazily created VersionRegistry.
            default:
            {
                Set versions = container.setOf(LibraryVersionInfo.class);
                VersionRegistry registry = VersionRegistry.instance;
                // Uses double-checked creation. The unlocked read avoids locking once the registry
                // exists. The second read under the VersionRegistry.class lock stops two threads
                // that both saw null from each creating one.
                if (registry == null)
                {
                    synchronized (VersionRegistry.class)
                    {
                        registry = VersionRegistry.instance;
                        if (registry == null)
                        {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new UserAgentBuilder(versions, registry);
            }
        }
    }

    /**
     * Ignores the flag in every mode.
     */
    @Override
    public void onStateChanged(boolean flag)
    {
    }

    /**
     * Modes 1 to 9 cast obj to Long and accept zero and above, so 0 passes and -1 fails. Every
     * other mode casts to String and accepts any non-empty text, so "" fails and "a" passes.
     * Passing the other type for a mode fails at the cast.
     */
    @Override
    public boolean validate(Object obj)
    {
        switch (mode)
        {
            case 1:
                return ((Long)obj).longValue() >= 0L;
            case 2:
            {
                long value = ((Long)obj).longValue();
                return value >= 0L;
            }
            case 3:
            {
                long value = ((Long)obj).longValue();
                return value >= 0L;
            }
            case 4:
            {
                long value = ((Long)obj).longValue();
                return value >= 0L;
            }
            case 5:
            {
                long value = ((Long)obj).longValue();
                return value >= 0L;
            }
            case 6:
            {
                long value = ((Long)obj).longValue();
                return value >= 0L;
            }
            case 7:
            {
                long value = ((Long)obj).longValue();
                return value >= 0L;
            }
            case 8:
            {
                long value = ((Long)obj).longValue();
                return value >= 0L;
            }
            case 9:
            {
                long value = ((Long)obj).longValue();
                return value >= 0L;
            }
            case 11:
            {
                String text = (String)obj;
                return text.length() >= 1;
            }
            case 13:
            {
                String text = (String)obj;
                return text.length() >= 1;
            }
            case 15:
            {
                String text = (String)obj;
                return text.length() >= 1;
            }
            case 16:
            {
                String text = (String)obj;
                return text.length() >= 1;
            }
            case 17:
            {
                String text = (String)obj;
                return text.length() >= 1;
            }
            case 18:
            {
                String text = (String)obj;
                return text.length() >= 1;
            }
            case 19:
            {
                String text = (String)obj;
                return text.length() >= 1;
            }
            case 20:
            {
                String text = (String)obj;
                return text.length() >= 1;
            }
            case 21:
            {
                String text = (String)obj;
                return text.length() >= 1;
            }
            case 23:
            {
                String text = (String)obj;
                return text.length() >= 1;
            }
            case 27:
            {
                String text = (String)obj;
                return text.length() >= 1;
            }
            default:
                return ((String)obj).length() >= 1;
        }
    }

    /**
     * Both branches are the same: the list goes through Checks.notNull and must hold at least one
     * element, so an empty list is rejected.
     */
    @Override
    public boolean isValid(List list)
    {
        switch (mode)
        {
            case 24:
            {
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            default:
            {
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
        }
    }

    @Override
    public void release()
    {
        com.monetization.ads.exo.drm.v_2.a();
    }

    /**
     * Returns the registrar's component list as is, in every mode.
     */
    @Override
    public List process(ComponentRegistrar registrar)
    {
        return registrar.getComponents();
    }

    @Override
    public void accept(Object obj)
    {
        ((com.monetization.ads.exo.drm.f_2.a_2)obj).a();
    }

    @Override
    public com.monetization.ads.exo.drm.m_2 a(UUID uuid) {
        return com.monetization.ads.exo.drm.n_2.d(uuid);
    }

    /**
     * The task is not read: mode 18 yields 403 and every other mode yields -1.
     */
    @Override
    public Object then(Task task)
    {
        switch (mode)
        {
            case 18:
            {
                return Integer.valueOf(403);
            }
            default:
            {
                return Integer.valueOf(-1);
            }
        }
    }
}
