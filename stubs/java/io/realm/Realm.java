// Stand-in for Realm's Realm: a small in-memory store per model class, shared by all instances, with write
// transactions, upsert by the @PrimaryKey field (found by reflection), queries and change listeners.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {
    static final Map<Class<?>, List<Object>> STORE = new HashMap<>();
    private static final ReentrantLock WRITE = new ReentrantLock();
    private static final List<Realm> OPEN = new CopyOnWriteArrayList<>();
    /** Bumped on every write; RealmResults re-run their query when it moved. */
    static volatile int changes;
    private static Handler main;

    private final List<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();
    private Map<Class<?>, List<Object>> backup;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /**
     * Does nothing in this stub, whereas Realm's init sets up the library and must run before any
     * other Realm call.
     */
    public static void init(Context context) {
    }

    /**
     * Ignored here, unlike Realm, where getDefaultInstance then opens the file this configuration
     * describes.
     */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    /**
     * Creates a new instance on every call, whereas Realm hands back a cached, reference-counted
     * instance per thread.
     */
    public static Realm getDefaultInstance() {
        Realm realm = new Realm();
        OPEN.add(realm);
        return realm;
    }

    /** Test hook: forget every stored object. */
    public static void reset() {
        synchronized (STORE) {
            STORE.clear();
            changes++;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        WRITE.lock();
        synchronized (STORE) {
            backup = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : STORE.entrySet())
                backup.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    public void commitTransaction() {
        backup = null;
        WRITE.unlock();
        for (final Realm realm : OPEN) {
            if (realm.listeners.isEmpty()) continue;
            post(() -> {
                if (!realm.closed)
                    for (RealmChangeListener<Realm> l : realm.listeners) l.onChange(realm);
            });
        }
    }

    public void cancelTransaction() {
        synchronized (STORE) {
            STORE.clear();
            STORE.putAll(backup);
            changes++;
        }
        backup = null;
        WRITE.unlock();
    }

    public boolean isInTransaction() {
        return backup != null && WRITE.isHeldByCurrentThread();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        executeTransactionAsync(transaction, null, onError);
    }

    /** Runs the block at once in its own Realm; the callbacks arrive on the main looper. */
    public void executeTransactionAsync(Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        // Blocks the caller until the write has ended and returns nothing, whereas Realm runs the
        // block on a background thread and returns a RealmAsyncTask at once.
        Realm bg = new Realm();
        try {
            bg.executeTransaction(transaction);
        } catch (final Throwable e) {
            if (onError != null) post(() -> onError.onError(e));
            else e.printStackTrace();
            return;
        }
        if (onSuccess != null) post(onSuccess::onSuccess);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        Class<?> clazz = object.getClass();
        Field key = key(clazz);
        synchronized (STORE) {
            List<Object> table = table(clazz);
            // A class without a @PrimaryKey field always gets a new row here, whereas Realm's
            // copyToRealmOrUpdate throws IllegalArgumentException for such a class.
            if (key != null) {
                Object id = read(key, object);
                for (Object row : table) {
                    if (row.getClass() == clazz && eq(read(key, row), id)) {
                        copyFields(object, row);
                        changes++;
                        // The stored row itself is returned, and setting its fields outside a
                        // transaction is not checked, unlike a Realm managed object, which throws
                        // IllegalStateException.
                        return cast(row);
                    }
                }
            }
            Object row = newInstance(clazz);
            copyFields(object, row);
            table.add(row);
            changes++;
            return cast(row);
        }
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(copyToRealmOrUpdate(o));
        return out;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        synchronized (STORE) {
            table(clazz).clear();
            changes++;
        }
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
        listeners.clear();
        OPEN.remove(this);
    }

    // ---- store helpers used by RealmQuery / RealmResults ----

    static void checkWrite() {
        if (!WRITE.isHeldByCurrentThread())
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    static List<Object> table(Class<?> clazz) {
        List<Object> t = STORE.get(clazz);
        if (t == null) STORE.put(clazz, t = new ArrayList<>());
        return t;
    }

    static void remove(List<?> rows) {
        checkWrite();
        synchronized (STORE) {
            for (Object row : rows) {
                List<Object> t = table(row.getClass());
                for (int i = 0; i < t.size(); i++)
                    if (t.get(i) == row) {
                        t.remove(i);
                        break;
                    }
            }
            changes++;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean eq(Object a, Object b) {
        if (a instanceof Number && b instanceof Number)
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return a == null ? b == null : a.equals(b);
    }

    private static Field key(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
        return null;
    }

    private static void copyFields(Object from, Object to) {
        for (Class<?> c = from.getClass(); c != null && c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) != 0) continue;
                f.setAccessible(true);
                try {
                    f.set(to, f.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("No public no-arg constructor in " + clazz.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E cast(Object o) {
        return (E) o;
    }

    private static synchronized void post(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }
}
