/*
 * Holds item lists, a timestamp and a flag taken from a ParcelableItemState, plus a ConfigHolder
 * built from the context. mergeItems combines two item lists by key, and findById searches the
 * primary list.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ItemCollection {
   public final ConfigHolder configHolder;
   public final ArrayList primaryItems;
   public final List secondaryItems;
   public final List tertiaryItems;
   public final long timestamp;
   public final boolean flagged;

   public ItemCollection(final Context context, final ParcelableItemState state) {
      this.configHolder = new ConfigHolder(context, 8);
      // The lists are assigned by reference, so this object and the state share the same list
      // instances.
      this.primaryItems = state.primaryItems;
      this.secondaryItems = state.secondaryItems;
      this.tertiaryItems = state.tertiaryItems;
      this.timestamp = state.timestamp;
      this.flagged = state.flagged;
   }

   // Keeps the first list and puts in front of it, in their order, the items of the second list whose keys it lacks.
   public static ArrayList mergeItems(List first, List second) {
      HashSet keys = new HashSet<>(first.size());
      for (ListItem item : (List<ListItem>) first) {
         keys.add(item.key);
      }

      ArrayList merged = new ArrayList<>(first.size() + second.size());
      merged.addAll(first);

      // Walking the second list backwards while inserting at index 0 keeps its order: with first
      // [c] and second [a, b, c], c is skipped, b is inserted, then a, giving [a, b, c]. Keys
      // repeated within the second list are not removed.
      for (int i = second.size() - 1; i >= 0; --i) {
         ListItem item = (ListItem) second.get(i);
         if (!keys.contains(item.key)) {
            merged.add(0, item);
         }
      }

      return merged;
   }

   public final ActivityLaunch findById(final int id) {
      // Returns the first element with a matching id, or null; the cast assumes every primary item
      // is an ActivityLaunch.
      for (ActivityLaunch launch : (ArrayList<ActivityLaunch>) this.primaryItems) {
         if (launch.id == id) {
            return launch;
         }
      }

      return null;
   }
}
