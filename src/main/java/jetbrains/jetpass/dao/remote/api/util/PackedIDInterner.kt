package jetbrains.jetpass.dao.remote.api.util

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

import jetbrains.jetpass.dao.remote.api.util.packed.PackedID

/**
 * Gives back one shared instance for all equal ids. Keys and values are weak, so an entry
 * disappears once no caller holds it.
 */
class PackedIDInterner {
  // WeakHashMap.get purges collected entries, so the map is synchronized for lookups under the
  // shared read lock.
  private val pool: MutableMap<PackedID, WeakReference<PackedID>> = Collections.synchronizedMap(WeakHashMap<PackedID, WeakReference<PackedID>>())
  private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()

  public fun intern(id: PackedID): PackedID {
    val readLock: ReentrantReadWriteLock.ReadLock = lock.readLock();
    readLock.lock();
    try {
      val ref: WeakReference<PackedID>? = pool.get(id);
      val existing: PackedID? = ref?.get();
      if (existing != null) {
        return existing;
      }
    } finally {
      readLock.unlock();
    }
    // read holds of this thread must be released before the write lock can be taken
    val readLocks: Int = if (lock.writeHoldCount == 0) lock.readHoldCount else 0;
    for (i in 0 until readLocks) {
      readLock.unlock();
    }
    val writeLock: ReentrantReadWriteLock.WriteLock = lock.writeLock();
    writeLock.lock();
    try {
      // Checks again, because another thread may have added the id while no lock was held.
      val ref: WeakReference<PackedID>? = pool.get(id);
      val existing: PackedID? = ref?.get();
      if (existing == null) {
        // The value is weak so that it does not keep its own key alive.
        pool.put(id, WeakReference<PackedID>(id));
        return id;
      }
      return existing;
    } finally {
      // Takes back the caller's read holds before the write lock is released, so the caller's
      // locking state stays as it was.
      for (i in 0 until readLocks) {
        readLock.lock();
      }
      writeLock.unlock();
    }
  }

}
