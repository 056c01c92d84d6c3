/*
 * Represents one key of a file-backed cache with two value slots, each having a clean file and a
 * temporary dirty file in the cache directory. newSnapshot hands out a read snapshot only when the
 * entry is readable, has no current editor and is not writable, and removes the entry from the
 * cache if any clean file is missing. Each snapshot handed out raises lockingSourceCount.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskCacheEntry {
   public boolean readable;
   public boolean writable;
   public BlockedSocketsManager currentEditor;
   public int lockingSourceCount;
   public final TunnelSession cache;
   public final String key;
   public final long[] lengths;
   public final ArrayList cleanFiles;
   public final ArrayList dirtyFiles;

   public DiskCacheEntry(TunnelSession cache, String key) {
      this.cache = cache;
      this.key = key;
      this.lengths = new long[2];
      this.cleanFiles = new ArrayList<>(2);
      this.dirtyFiles = new ArrayList<>(2);
      // File names are key, a dot and the slot index, so key "abc" gives abc.0 and abc.0.tmp, then
      // abc.1 and abc.1.tmp.
      StringBuilder builder = new StringBuilder(key);
      builder.append('.');
      int prefixLength = builder.length();

      for (int i = 0; i < 2; ++i) {
         builder.append(i);
         this.cleanFiles.add(this.cache.directory.resolve(builder.toString()));
         builder.append(".tmp");
         this.dirtyFiles.add(this.cache.directory.resolve(builder.toString()));
         // Truncating back to the prefix lets the next slot reuse the builder without keeping the
         // previous index or the .tmp suffix.
         builder.setLength(prefixLength);
      }

   }

   public final CacheSnapshot newSnapshot() {
      if (!this.readable) {
         return null;
      } else if (this.currentEditor == null && !this.writable) {
         ArrayList files = this.cleanFiles;
         int size = files.size();

         for (int i = 0; i < size; ++i) {
            FileSource file = (FileSource) files.get(i);
            TunnelSession cache = this.cache;
            // a missing clean file invalidates the whole entry
            if (!cache.fileSystem.exists(file)) {
               try {
                  cache.removeEntry(this);
               } catch (IOException e) {
                  // ignored, the entry is unusable either way
               }

               return null;
            }
         }

         // The count goes up once per snapshot returned; nothing here lowers it.
         ++this.lockingSourceCount;
         return new CacheSnapshot(this.cache, this);
      } else {
         return null;
      }
   }
}
