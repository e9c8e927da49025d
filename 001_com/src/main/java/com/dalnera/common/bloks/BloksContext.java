package com.dalnera.common.bloks;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.GuardedBy;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;
import com.meta.foa.shared.IsDarkModeProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Context Wrapper for the Bloks system
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class BloksContext implements IsDarkModeProvider {
    private final Context mAndroidContext;
    private final Host mHost;
    private final SparseArray<Object> mMap;
    private final boolean mIsDarkMode;
    
    @GuardedBy("mAssociatedObjectsByClientId")
    private final Map<Integer, SparseArray> mAssociatedObjectsByClientId =
            Collections.synchronizedMap(new HashMap<>(4));

    @GuardedBy("this")
    private final Map<Integer, Object> mCreateAssociatedObjectTreeLock = new HashMap<>(4);

    private volatile boolean mIsDestroyed = false;
    private final boolean mClearAssocObjsOnDestruction;

    public BloksContext(
            Context context,
            Host host,
            SparseArray<Object> map) {
        this(context, host, map, false);
    }

    public BloksContext(
            Context context,
            Host host,
            SparseArray<Object> map,
            boolean clearAssociatedObjectsOnDestruction) {
        mAndroidContext = context;
        mHost = host;

        // Dark mode is computed once here, so a later theme change is not seen by this context.
        mIsDarkMode = mHost.getBloksConfig().calculateDarkMode(mAndroidContext);
        mClearAssocObjsOnDestruction = clearAssociatedObjectsOnDestruction;
        mMap = map;
    }

    public Context getAndroidContext() {
        return mAndroidContext;
    }

    public <T extends Host> T getHost() {
        return (T) mHost;
    }

    @Override
    public boolean isDarkMode() {
        return mIsDarkMode;
    }

    public <T> T get(@IdRes int id) {
        T ref = (T) mMap.get(id);
        if (ref != null) {
            return ref;
        }

        // The message looks up the id's resource entry name, so ids that are not resources fail
        // with the resource lookup's exception instead of this one.
        throw new NullPointerException(
                "Null value associated with key: "
                        + mAndroidContext.getResources().getResourceEntryName(id));
    }

    /** Return the reference stored under @id, null if the key cannot be found. */
    public @Nullable <T> T getNullable(@IdRes int id) {
        return (T) mMap.get(id);
    }

    /** Destroy the context, causing it to no longer cache associated objects */
    void destroy() {
        // The flag is volatile, so other threads see it without locking. Clearing only happens
        // when the context was built with clearing enabled. Otherwise destroyed contexts keep
        // caching.
        mIsDestroyed = true;
        if (mClearAssocObjsOnDestruction) {
            synchronized (this) {
                mCreateAssociatedObjectTreeLock.clear();
            }
            synchronized (mAssociatedObjectsByClientId) {
                mAssociatedObjectsByClientId.clear();
            }
        }
    }

    boolean isDestroyed() {
        return mIsDestroyed;
    }

    boolean canCacheAssociatedObjects() {
        // Caching is off only when the context is destroyed and clearing was requested.
        return !mIsDestroyed || !mClearAssocObjsOnDestruction;
    }

    /** What hosts a Bloks tree; gives the config the tree runs with. */
    public interface Host {
        BloksConfig getBloksConfig();
    }

    /**
     * Typedef for a Creator for the associated object. It exists to make it clearer as to which
     * variables go where
     */
    public interface BloksModelAssociatedObjectCreator {
        @Nullable Object newObject(BloksContext context, BKSharedModel<?> model);
    }

    /**
     * Returns the associated object of type T with the associated key. If none exists, it will be
     * constructed using the provided creator. Associated objects live as long as the BKSharedModel
     * object, and then vanish, allowing objects that are constructed to be expensive to be cached.
     *
     * <p>Do NOT use AssociatedObjects to associate different objects between different models
     * (which aren't the same objects). It will not work. Cache them if you need to associated
     * objects between models.
     *
     * <p>associatedObjects are thread safe.
     *
     * <p>Associated objects are created as needed, and there is no guarantee as to what thread does
     * the creation. Please be careful to make sure your code is thread safe.
     */
    public <T> T associatedObjectForModel(
            BKSharedModel<?> model, int key, BloksModelAssociatedObjectCreator creator) {
        // With caching off, the creator runs on every call and nothing is stored.
        if (!canCacheAssociatedObjects()) {
            return (T) creator.newObject(this, model);
        }

        // Lock based on client ID
        int clientId = model.getClientId();
        Object lock;
        // The per-client lock is looked up and created under this, so every caller for one client
        // id gets the same lock object.
        synchronized (this) {
            lock = mCreateAssociatedObjectTreeLock.get(clientId);
            if (lock == null) {
                lock = new Object();
                mCreateAssociatedObjectTreeLock.put(clientId, lock);
            }
        }

        // Check cache, and insert object if needed
        synchronized (lock) {
            SparseArray objects = (SparseArray<Object>) mAssociatedObjectsByClientId.get(clientId);
            if (objects == null) {
                objects = new SparseArray<Object>(2);
                mAssociatedObjectsByClientId.put(clientId, objects);
            }

            T obj = (T) objects.get(key);
            // A null from the creator is stored as null and reads back as missing, so it is
            // recreated on each later call.
            if (obj == null) {
                obj = (T) creator.newObject(this, model);
            }
            objects.put(key, obj);
            return obj;
        }
    }
}
